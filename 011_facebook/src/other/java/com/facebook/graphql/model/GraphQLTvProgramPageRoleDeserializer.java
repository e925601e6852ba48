/*
 * Maps five JSON keys to reflected fields so that GraphQLTvProgramPageRole can be read from JSON.
 * The table is built in a static block, and a failed reflective lookup stops the class from
 * initializing. getField consults this table before the parent deserializer. getJsonFields returns
 * a new set that merges these keys with the parent's.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class GraphQLTvProgramPageRoleDeserializer extends FbJsonDeserializer {
  private static final Map<String, FbJsonField> fieldsByJsonName;

  static {
    try {
      Map fields = Maps.newHashMap();
      fields.put("creators", FbJsonField.jsonField(GeneratedGraphQLTvProgramPageRole.class.getDeclaredField("creators")));
      fields.put("id", FbJsonField.jsonField(GeneratedGraphQLTvProgramPageRole.class.getDeclaredField("id")));
      // Snake-case JSON keys bind to camel-case fields, for example tv_program_genres to
      // tvProgramGenres.
      fields.put("tv_program_genres", FbJsonField.jsonField(GeneratedGraphQLTvProgramPageRole.class.getDeclaredField("tvProgramGenres")));
      fields.put("tv_program_writers", FbJsonField.jsonField(GeneratedGraphQLTvProgramPageRole.class.getDeclaredField("tvProgramWriters")));
      // The key "url" binds to the field urlString.
      fields.put("url", FbJsonField.jsonField(GeneratedGraphQLTvProgramPageRole.class.getDeclaredField("urlString")));
      fieldsByJsonName = Collections.unmodifiableMap(fields);
    } catch (Exception e) {
      // Throwables.propagate rethrows the reflection exception unchecked, so a missing field
      // surfaces as a class-initialization error.
      throw Throwables.propagate(e);
    }
  }

  @Override
  public FbJsonField getField(String jsonName)
  {
    FbJsonField field = fieldsByJsonName.get(jsonName);
    if (field == null) {
      field = super.getField(jsonName);
    }
    return field;
  }

  public static Set<String> getJsonFields() {
    Set jsonFields = Sets.newHashSet();
    // For example, the result holds creators, id, tv_program_genres, tv_program_writers and url,
    // plus any parent keys. A duplicate key appears once, because the result is a Set.
    jsonFields.addAll(fieldsByJsonName.keySet());
    Set parentFields = FbJsonDeserializer.getJsonFields();
    if (parentFields != null) {
      jsonFields.addAll(parentFields);
    }
    return jsonFields;
  }

  public GraphQLTvProgramPageRoleDeserializer()
  {
    init(GraphQLTvProgramPageRole.class);
  }
}
