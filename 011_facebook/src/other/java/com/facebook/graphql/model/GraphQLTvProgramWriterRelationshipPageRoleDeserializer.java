/*
 * Maps the JSON keys "id", "writer" and "url" to reflected fields so that
 * GraphQLTvProgramWriterRelationshipPageRole can be read from JSON. The table is created once at
 * class initialization and is read-only afterwards. getField answers from it first and otherwise
 * from the parent deserializer. getJsonFields merges its keys with the parent's.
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

public class GraphQLTvProgramWriterRelationshipPageRoleDeserializer extends FbJsonDeserializer {
  private static final Map<String, FbJsonField> fieldsByJsonName;

  static {
    try {
      Map fields = Maps.newHashMap();
      fields.put("id", FbJsonField.jsonField(GeneratedGraphQLTvProgramWriterRelationshipPageRole.class.getDeclaredField("id")));
      fields.put("writer", FbJsonField.jsonField(GeneratedGraphQLTvProgramWriterRelationshipPageRole.class.getDeclaredField("writer")));
      // JSON "url" binds to the field urlString, while "id" and "writer" keep their names.
      fields.put("url", FbJsonField.jsonField(GeneratedGraphQLTvProgramWriterRelationshipPageRole.class.getDeclaredField("urlString")));
      fieldsByJsonName = Collections.unmodifiableMap(fields);
    } catch (Exception e) {
      throw Throwables.propagate(e);
    }
  }

  @Override
  public FbJsonField getField(String jsonName)
  {
    // For example, getField("writer") returns the writer entry here, and an unknown key such as
    // "title" is passed to super.getField.
    FbJsonField field = fieldsByJsonName.get(jsonName);
    if (field == null) {
      field = super.getField(jsonName);
    }
    return field;
  }

  public static Set<String> getJsonFields() {
    Set jsonFields = Sets.newHashSet();
    jsonFields.addAll(fieldsByJsonName.keySet());
    // The parent's key set is static, so the merged result does not depend on any instance.
    Set parentFields = FbJsonDeserializer.getJsonFields();
    if (parentFields != null) {
      jsonFields.addAll(parentFields);
    }
    return jsonFields;
  }

  public GraphQLTvProgramWriterRelationshipPageRoleDeserializer()
  {
    // The constructor must call init with the model class.
    init(GraphQLTvProgramWriterRelationshipPageRole.class);
  }
}
