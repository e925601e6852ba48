/*
 * Deserializes the preview-template fields model: a static map ties six snake_case JSON keys,
 * first through sixth preview template, to the model's camelCase fields. One instance is
 * registered in a global cache as the class loads. getField answers from the map before falling
 * back to the base class, and getJsonFields merges the map's keys with the base class's names.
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

public class MinutiaeDefaultsGraphQLModels_MinutiaeTaggableActivityPreviewTemplateFieldsModelDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> jsonFields;

  static {
    GlobalAutoGenDeserializerCache.register(MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityPreviewTemplateFieldsModel.class, new MinutiaeDefaultsGraphQLModels_MinutiaeTaggableActivityPreviewTemplateFieldsModelDeserializer());
    try {
      Map<String, FbJsonField> fields = Maps.newHashMap();
      // Keys go in fourth to sixth, then first to third; since the map is a HashMap, insertion
      // order has no effect on lookups.
      fields.put("fourth_preview_template", FbJsonField.jsonField(MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityPreviewTemplateFieldsModel.class.getDeclaredField("fourthPreviewTemplate")));
      fields.put("fifth_preview_template", FbJsonField.jsonField(MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityPreviewTemplateFieldsModel.class.getDeclaredField("fifthPreviewTemplate")));
      fields.put("sixth_preview_template", FbJsonField.jsonField(MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityPreviewTemplateFieldsModel.class.getDeclaredField("sixthPreviewTemplate")));
      fields.put("first_preview_template", FbJsonField.jsonField(MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityPreviewTemplateFieldsModel.class.getDeclaredField("firstPreviewTemplate")));
      fields.put("second_preview_template", FbJsonField.jsonField(MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityPreviewTemplateFieldsModel.class.getDeclaredField("secondPreviewTemplate")));
      fields.put("third_preview_template", FbJsonField.jsonField(MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityPreviewTemplateFieldsModel.class.getDeclaredField("thirdPreviewTemplate")));
      // Only the unmodifiable view is published, so later code cannot add or remove keys.
      jsonFields = Collections.unmodifiableMap(fields);
    } catch (Exception e) {
      // Any reflection failure, such as a model field that no longer has the expected name, is
      // rethrown unchecked and aborts class initialization.
      throw Throwables.propagate(e);
    }
  }

  public static Set<String> getJsonFields() {
    Set<String> names = Sets.newHashSet();
    names.addAll(jsonFields.keySet());
    // The base names may be null, in which case the result holds just the six keys from this
    // class; otherwise duplicates collapse in the set.
    Set<String> superNames = FbJsonDeserializer.getJsonFields();
    if (superNames != null) {
      names.addAll(superNames);
    }
    return names;
  }

  @Override
  public FbJsonField getField(String fieldName) {
    FbJsonField field = jsonFields.get(fieldName);
    if (field != null) {
      return field;
    }
    return super.getField(fieldName);
  }

  public MinutiaeDefaultsGraphQLModels_MinutiaeTaggableActivityPreviewTemplateFieldsModelDeserializer() {
    init(MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityPreviewTemplateFieldsModel.class);
  }
}
