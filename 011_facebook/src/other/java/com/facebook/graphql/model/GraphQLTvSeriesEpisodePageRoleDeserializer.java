/*
 * Maps the JSON keys "id", "season_number", "number" and "url" to reflected fields so that
 * GraphQLTvSeriesEpisodePageRole can be read from JSON. getField looks up this table and falls
 * back to the parent deserializer when a key is absent. getJsonFields returns a fresh set holding
 * these keys and the parent's.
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

public class GraphQLTvSeriesEpisodePageRoleDeserializer extends FbJsonDeserializer {
  private static final Map<String, FbJsonField> fieldsByJsonName;

  static {
    try {
      Map fields = Maps.newHashMap();
      fields.put("id", FbJsonField.jsonField(GeneratedGraphQLTvSeriesEpisodePageRole.class.getDeclaredField("id")));
      // JSON "season_number" binds to the field seasonNumber, while "number" keeps its own name.
      fields.put("season_number", FbJsonField.jsonField(GeneratedGraphQLTvSeriesEpisodePageRole.class.getDeclaredField("seasonNumber")));
      fields.put("number", FbJsonField.jsonField(GeneratedGraphQLTvSeriesEpisodePageRole.class.getDeclaredField("number")));
      // The key "url" binds to the field urlString.
      fields.put("url", FbJsonField.jsonField(GeneratedGraphQLTvSeriesEpisodePageRole.class.getDeclaredField("urlString")));
      fieldsByJsonName = Collections.unmodifiableMap(fields);
    } catch (Exception e) {
      // If any of the four fields cannot be found, the exception is rethrown unchecked and the
      // class fails to initialize.
      throw Throwables.propagate(e);
    }
  }

  @Override
  public FbJsonField getField(String jsonName)
  {
    FbJsonField field = fieldsByJsonName.get(jsonName);
    // For example, getField("season_number") is answered here, and a key outside the four goes to
    // super.getField.
    if (field == null) {
      field = super.getField(jsonName);
    }
    return field;
  }

  public static Set<String> getJsonFields() {
    Set jsonFields = Sets.newHashSet();
    // For example, with an empty parent set, the result holds exactly these four keys.
    jsonFields.addAll(fieldsByJsonName.keySet());
    Set parentFields = FbJsonDeserializer.getJsonFields();
    if (parentFields != null) {
      jsonFields.addAll(parentFields);
    }
    return jsonFields;
  }

  public GraphQLTvSeriesEpisodePageRoleDeserializer()
  {
    init(GraphQLTvSeriesEpisodePageRole.class);
  }
}
