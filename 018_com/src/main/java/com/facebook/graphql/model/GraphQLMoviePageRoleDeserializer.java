/*
 * Maps the JSON keys of a movie page role to the reflected fields of GraphQLMoviePageRole, so the
 * base FbJsonDeserializer can fill those fields. The static block first registers one instance in
 * GlobalAutoGenDeserializerCache and then builds the name-to-field table. getField checks that
 * table before falling back to the superclass, and getJsonFields merges both sets of names.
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

/**
 * Deserializer for GraphQLMoviePageRole
 */
public class GraphQLMoviePageRoleDeserializer extends FbJsonDeserializer {
  /**
   * Unmodifiable, and assigned once when the class loads. Keys are JSON names and can differ from
   * the Java field names: "url" maps to urlString and "movie_genres" maps to movieGenres.
   */
  public static final Map<String, FbJsonField> fieldsByJsonName;

  /**
   * Looks up the field by its JSON name, falling back to the superclass for names not in the map.
   */
  @Override
  public FbJsonField getField(String name) {
    FbJsonField field = fieldsByJsonName.get(name);
    // A name missing from this table is not an error here; the superclass decides what to do with
    // it.
    return field != null ? field : super.getField(name);
  }

  /**
   * Returns the JSON field names of this class together with those of the superclass.
   */
  public static Set<String> getJsonFields() {
    Set<String> jsonFields = Sets.newHashSet();
    jsonFields.addAll(fieldsByJsonName.keySet());
    Set<String> parentJsonFields = FbJsonDeserializer.getJsonFields();
    // The parent set may be null, so it is only merged when present.
    if (parentJsonFields != null) {
      jsonFields.addAll(parentJsonFields);
    }
    return jsonFields;
  }

  public GraphQLMoviePageRoleDeserializer() {
    init(GraphQLMoviePageRole.class);
  }

  static {
    GlobalAutoGenDeserializerCache.register(GraphQLMoviePageRole.class, new GraphQLMoviePageRoleDeserializer());

    Map<String, FbJsonField> fields;
    try {
      fields = Maps.newHashMap();
      // The extra GraphQLPage.class argument is given only for directors, music_contributors and
      // writers; id, movie_genres and url pass the field alone.
      fields.put("directors",
          FbJsonField.jsonField(GraphQLMoviePageRole.class.getDeclaredField("directors"), GraphQLPage.class));
      fields.put("id", FbJsonField.jsonField(GraphQLMoviePageRole.class.getDeclaredField("id")));
      fields.put("movie_genres", FbJsonField.jsonField(GraphQLMoviePageRole.class.getDeclaredField("movieGenres")));
      fields.put("music_contributors",
          FbJsonField.jsonField(GraphQLMoviePageRole.class.getDeclaredField("musicContributors"), GraphQLPage.class));
      fields.put("url", FbJsonField.jsonField(GraphQLMoviePageRole.class.getDeclaredField("urlString")));
      fields.put("writers",
          FbJsonField.jsonField(GraphQLMoviePageRole.class.getDeclaredField("writers"), GraphQLPage.class));
    } catch (Exception e) {
        // getDeclaredField throws NoSuchFieldException if a field named here is renamed or
        // removed. Throwables.propagate rethrows it wrapped in a RuntimeException, so class
        // initialization fails instead of leaving the table partly built.
        throw Throwables.propagate(e);
    }
    fieldsByJsonName = Collections.unmodifiableMap(fields);
  }
}
