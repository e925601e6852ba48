/*
 * Maps JSON for the icon picker query result onto its model class. Loading the class registers an
 * instance in the global deserializer cache and builds FIELDS. That map ties the JSON key
 * taggable_activities to the model's taggableActivities field and its element type, and getField
 * checks it before falling back to the base class.
 */
package com.facebook.composer.minutiae.graphql;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class FetchTaggableActivitiesGraphQLModels_FetchTaggableActivitiesQueryForIconPickerModelDeserializer extends FbJsonDeserializer {

  public static final Map<String, FbJsonField> FIELDS;

  static {
    GlobalAutoGenDeserializerCache.register(FetchTaggableActivitiesGraphQLModels$FetchTaggableActivitiesQueryForIconPickerModel.class, new FetchTaggableActivitiesGraphQLModels_FetchTaggableActivitiesQueryForIconPickerModelDeserializer());
    Map<String, FbJsonField> fields;
    try {
      fields = Maps.newHashMap();
      // getDeclaredField throws if the model field is renamed, and propagate turns that into an
      // unchecked exception, so class initialization fails.
      fields.put("taggable_activities", FbJsonField.jsonField(FetchTaggableActivitiesGraphQLModels$FetchTaggableActivitiesQueryForIconPickerModel.class.getDeclaredField("taggableActivities"), MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityForIconPickerModel.class));
    } catch (Exception e) {
      throw Throwables.propagate(e);
    }
    FIELDS = Collections.unmodifiableMap(fields);
  }

  @Override
  public FbJsonField getField(String jsonFieldName) {
    // Names in FIELDS take precedence; any other name falls back to the base deserializer.
    FbJsonField field = FIELDS.get(jsonFieldName);
    if (field != null)
    {
      return field;
    }
    return super.getField(jsonFieldName);
  }

    public static Set<String> getJsonFields() {
      Set<String> jsonFields = Sets.newHashSet();
      jsonFields.addAll(FIELDS.keySet());
      Set<String> superFields = FbJsonDeserializer.getJsonFields();
      // The base set may be null, in which case only this class's names are returned.
      if (superFields != null) {
        jsonFields.addAll(superFields);
      }
      return jsonFields;
    }

  public FetchTaggableActivitiesGraphQLModels_FetchTaggableActivitiesQueryForIconPickerModelDeserializer() {
    this.init(FetchTaggableActivitiesGraphQLModels$FetchTaggableActivitiesQueryForIconPickerModel.class);
  }

}
