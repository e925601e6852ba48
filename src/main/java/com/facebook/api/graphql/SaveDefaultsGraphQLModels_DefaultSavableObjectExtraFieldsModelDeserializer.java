/*
 * A JSON deserializer that binds five JSON keys of the default savable object extra-fields model
 * to its declared fields: __type__, id, has_viewer_saved, viewer_saved_state and saved_collection.
 * Loading the class registers an instance in the global deserializer cache and builds the key map
 * once. getField consults that map first and falls back to the parent deserializer.
 */
package com.facebook.api.graphql;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class SaveDefaultsGraphQLModels_DefaultSavableObjectExtraFieldsModelDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> fieldMap;

  static {
    GlobalAutoGenDeserializerCache.register(SaveDefaultsGraphQLModels$DefaultSavableObjectExtraFieldsModel.class, new SaveDefaultsGraphQLModels_DefaultSavableObjectExtraFieldsModelDeserializer());
    // getDeclaredField throws if a model field is renamed or removed, and the exception is
    // rethrown unchecked, which fails class initialization, so each key here must track the
    // model's field names.
    try {
      Map<String, FbJsonField> fieldsByKey = Maps.newHashMap();
      fieldsByKey.put("__type__", FbJsonField.jsonField(SaveDefaultsGraphQLModels$DefaultSavableObjectExtraFieldsModel.class.getDeclaredField("graphqlObjectType")));
      fieldsByKey.put("id", FbJsonField.jsonField(SaveDefaultsGraphQLModels$DefaultSavableObjectExtraFieldsModel.class.getDeclaredField("id")));
      fieldsByKey.put("has_viewer_saved", FbJsonField.jsonField(SaveDefaultsGraphQLModels$DefaultSavableObjectExtraFieldsModel.class.getDeclaredField("hasViewerSaved")));
      fieldsByKey.put("viewer_saved_state", FbJsonField.jsonField(SaveDefaultsGraphQLModels$DefaultSavableObjectExtraFieldsModel.class.getDeclaredField("viewerSavedState")));
      fieldsByKey.put("saved_collection", FbJsonField.jsonField(SaveDefaultsGraphQLModels$DefaultSavableObjectExtraFieldsModel.class.getDeclaredField("savedCollection")));
      // Wrapping the map as unmodifiable keeps callers from changing this shared public map.
      fieldMap = Collections.unmodifiableMap(fieldsByKey);
    } catch (Exception e) {
      throw Throwables.propagate(e);
    }
  }

  /**
   * Builds a fresh set on each call: the union of this class's keys and the parent's static key
   * set, with the parent's set skipped when it is null.
   */
  public static Set<String> getJsonFields() {
    Set<String> names = Sets.newHashSet();
    names.addAll(fieldMap.keySet());
    Set<String> superNames = FbJsonDeserializer.getJsonFields();
    if (superNames != null) {
      names.addAll(superNames);
    }
    return names;
  }

  @Override
  public FbJsonField getField(String fieldName) {
    FbJsonField field = fieldMap.get(fieldName);
    if (field != null) {
      return field;
    }
    return super.getField(fieldName);
  }

  public SaveDefaultsGraphQLModels_DefaultSavableObjectExtraFieldsModelDeserializer() {
    init(SaveDefaultsGraphQLModels$DefaultSavableObjectExtraFieldsModel.class);
  }
}
