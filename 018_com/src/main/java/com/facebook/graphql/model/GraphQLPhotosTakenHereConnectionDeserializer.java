/*
 * Maps the JSON names count, nodes and page_info onto the model's fields for the shared
 * deserializer base class. The static block runs once when the class loads. It registers an
 * instance with the global deserializer cache and builds the field map by reflection, which the
 * model's getJsonFields also returns. Names not in the map fall back to the base class.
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

public class GraphQLPhotosTakenHereConnectionDeserializer extends FbJsonDeserializer {
  static public final Map<String, FbJsonField> jsonFieldMap;

  static {
    GlobalAutoGenDeserializerCache.register(GraphQLPhotosTakenHereConnection.class, new GraphQLPhotosTakenHereConnectionDeserializer());

    Map<String, FbJsonField> _jsonFieldMap;
    try {
      _jsonFieldMap = Maps.newHashMap();
      _jsonFieldMap.put("count", FbJsonField.jsonField(com.facebook.graphql.model.GraphQLPhotosTakenHereConnection.class.getDeclaredField("count")));
      // The extra GraphQLPhoto argument supplies the element type, which the list field's erased
      // generic type cannot.
      _jsonFieldMap.put("nodes", FbJsonField.jsonField(com.facebook.graphql.model.GraphQLPhotosTakenHereConnection.class.getDeclaredField("nodes"), com.facebook.graphql.model.GraphQLPhoto.class));
      // The JSON name page_info differs from the Java field name pageInfo, so renaming the field
      // means updating this string.
      _jsonFieldMap.put("page_info", FbJsonField.jsonField(com.facebook.graphql.model.GraphQLPhotosTakenHereConnection.class.getDeclaredField("pageInfo")));
    } catch (Exception e) {
      // A renamed or missing field makes getDeclaredField throw; propagate rethrows it unchecked,
      // so class loading fails rather than leaving a partial map.
      throw Throwables.propagate(e);
    }

    // Wrapped read-only because the map is shared through a public static field.
    jsonFieldMap = Collections.unmodifiableMap(_jsonFieldMap);
  }

  @Override
  public FbJsonField getField(String jsonFieldName) {
    FbJsonField jsonField = jsonFieldMap.get(jsonFieldName);
    // Names missing from this model's map are looked up in the base deserializer.
    return (jsonField != null) ? jsonField : super.getField(jsonFieldName);
  }

  public static Set<String> getJsonFields() {
    Set<String> fields = Sets.newHashSet();
    fields.addAll(jsonFieldMap.keySet());

    // The base set may be null, hence the check; the result is a new set each call, so callers may
    // change it.
    Set<String> superFields = FbJsonDeserializer.getJsonFields();
    if (superFields != null) {
       fields.addAll(superFields);
    }
    return fields;
  }

  public GraphQLPhotosTakenHereConnectionDeserializer() {
    init(com.facebook.graphql.model.GraphQLPhotosTakenHereConnection.class);
  }
}
