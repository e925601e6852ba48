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

/**
 * Deserializer for GraphQLMovieToGenreConnection
 */
public class GraphQLMovieToGenreConnectionDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> fieldsByJsonName;

  /**
   * Looks up the field by its JSON name, falling back to the superclass for names not in the map.
   */
  @Override
  public FbJsonField getField(String name) {
    FbJsonField field = fieldsByJsonName.get(name);
    return field != null ? field : super.getField(name);
  }

  /**
   * Returns the JSON field names of this class together with those of the superclass.
   */
  public static Set<String> getJsonFields() {
    Set<String> jsonFields = Sets.newHashSet();
    jsonFields.addAll(fieldsByJsonName.keySet());
    Set<String> parentJsonFields = FbJsonDeserializer.getJsonFields();
    if (parentJsonFields != null) {
      jsonFields.addAll(parentJsonFields);
    }
    return jsonFields;
  }

  public GraphQLMovieToGenreConnectionDeserializer() {
    init(GraphQLMovieToGenreConnection.class);
  }

  static {
    // Registered before fieldsByJsonName is assigned, so the map is still unset while register
    // runs.
    GlobalAutoGenDeserializerCache.register(GraphQLMovieToGenreConnection.class, new GraphQLMovieToGenreConnectionDeserializer());

    Map<String, FbJsonField> fields;
    try {
      fields = Maps.newHashMap();
      // If the nodes field is renamed, getDeclaredField throws and class initialization fails.
      fields.put("nodes", FbJsonField.jsonField(GraphQLMovieToGenreConnection.class.getDeclaredField("nodes"), GraphQLPage.class));
    } catch (Exception e) {
        throw Throwables.propagate(e);
    }
    // Read-only because every GraphQLMovieToGenreConnection returns this same map from
    // getJsonFields.
    fieldsByJsonName = Collections.unmodifiableMap(fields);
  }
}
