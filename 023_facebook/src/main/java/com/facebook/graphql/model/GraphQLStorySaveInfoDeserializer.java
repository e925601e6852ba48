/*
 * Maps the JSON keys of a story save info to fields of GeneratedGraphQLStorySaveInfo so the shared
 * deserializer can fill them by reflection. A static block first registers an instance in the
 * global deserializer cache, then builds the key-to-field table once per class load. getField
 * looks names up in that table and falls back to the base class, and getJsonFields reports the
 * union of both name sets.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class GraphQLStorySaveInfoDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> jsonFieldMap;
  static {
    GlobalAutoGenDeserializerCache.register(
        GraphQLStorySaveInfo.class, new GraphQLStorySaveInfoDeserializer());

    Map<String, FbJsonField> _jsonFieldMap;
    // Each getDeclaredField throws if its field is renamed or removed; propagate rethrows it
    // unchecked, so loading this class fails instead of leaving a key unmapped.
    try {
      _jsonFieldMap = Maps.newHashMap();
      _jsonFieldMap.put(
          "description_for_save_all",
          FbJsonField.jsonField(
              GeneratedGraphQLStorySaveInfo.class.getDeclaredField("descriptionForSaveAll")));
      _jsonFieldMap.put(
          "description_for_unsave_all",
          FbJsonField.jsonField(
              GeneratedGraphQLStorySaveInfo.class.getDeclaredField("descriptionForUnsaveAll")));
      _jsonFieldMap.put(
          "items_for_save_all",
          FbJsonField.jsonField(
              GeneratedGraphQLStorySaveInfo.class.getDeclaredField("itemsForSaveAll")));
      _jsonFieldMap.put(
          "title_for_save_all",
          FbJsonField.jsonField(
              GeneratedGraphQLStorySaveInfo.class.getDeclaredField("titleForSaveAll")));
      _jsonFieldMap.put(
          "title_for_unsave_all",
          FbJsonField.jsonField(
              GeneratedGraphQLStorySaveInfo.class.getDeclaredField("titleForUnsaveAll")));
      _jsonFieldMap.put(
          "viewer_save_state",
          FbJsonField.jsonField(
              GeneratedGraphQLStorySaveInfo.class.getDeclaredField("viewerSaveState")));
    } catch (Exception e) {
      throw Throwables.propagate(e);
    }
    // Wrapped read-only because this public static table is shared by every instance.
    jsonFieldMap = Collections.unmodifiableMap(_jsonFieldMap);
  }

  @Override
  public FbJsonField getField(String jsonFieldName) {
    FbJsonField jsonField = jsonFieldMap.get(jsonFieldName);
    // Unknown names go to FbJsonDeserializer, whose result is returned as is.
    return jsonField == null ? super.getField(jsonFieldName) : jsonField;
  }

  public static Set<String> getJsonFields() {
    // A new set each call, so callers can change it without touching jsonFieldMap; a null parent
    // set adds nothing.
    Set<String> jsonFields = Sets.newHashSet();
    jsonFields.addAll(jsonFieldMap.keySet());
    Set<String> parentFields = FbJsonDeserializer.getJsonFields();
    if (parentFields != null) {
      jsonFields.addAll(parentFields);
    }
    return jsonFields;
  }

  public GraphQLStorySaveInfoDeserializer() {
    // Binds this instance to the model class it builds.
    init(GraphQLStorySaveInfo.class);
  }
}
