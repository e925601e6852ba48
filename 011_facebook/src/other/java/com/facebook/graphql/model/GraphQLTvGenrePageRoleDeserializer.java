/*
 * Maps the JSON keys "id" and "url" to reflected fields so that GraphQLTvGenrePageRole can be read
 * from JSON. The key table is built once in a static block. getField searches it before the parent
 * deserializer, and getJsonFields returns its keys combined with any the parent supplies.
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

public class GraphQLTvGenrePageRoleDeserializer extends FbJsonDeserializer {
  private static final Map<String, FbJsonField> fieldsByJsonName;

  static {
    try {
      Map fields = Maps.newHashMap();
      fields.put("id", FbJsonField.jsonField(GeneratedGraphQLTvGenrePageRole.class.getDeclaredField("id")));
      // The JSON key "url" binds to the field urlString, so the JSON key and the Java field name
      // need not match.
      fields.put("url", FbJsonField.jsonField(GeneratedGraphQLTvGenrePageRole.class.getDeclaredField("urlString")));
      fieldsByJsonName = Collections.unmodifiableMap(fields);
    } catch (Exception e) {
      throw Throwables.propagate(e);
    }
  }

  @Override
  public FbJsonField getField(String jsonName)
  {
    FbJsonField field = fieldsByJsonName.get(jsonName);
    // For example, getField("url") returns the urlString entry, while getField("name") is not in
    // the table and goes to super.getField.
    if (field == null) {
      field = super.getField(jsonName);
    }
    return field;
  }

  public static Set<String> getJsonFields() {
    Set jsonFields = Sets.newHashSet();
    jsonFields.addAll(fieldsByJsonName.keySet());
    Set parentFields = FbJsonDeserializer.getJsonFields();
    if (parentFields != null) {
      jsonFields.addAll(parentFields);
    }
    return jsonFields;
  }

  public GraphQLTvGenrePageRoleDeserializer()
  {
    // The constructor must call init with the model class.
    init(GraphQLTvGenrePageRole.class);
  }
}
