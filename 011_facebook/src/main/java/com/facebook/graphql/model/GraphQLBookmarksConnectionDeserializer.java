/*
 * Maps the JSON key "edges" to the edges field of GeneratedGraphQLBookmarksConnection, letting the
 * base deserializer fill GraphQLBookmarksConnection. getField checks this single entry first.
 * getJsonFields returns it plus the base's names.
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

public class GraphQLBookmarksConnectionDeserializer extends FbJsonDeserializer {
  private static final Map<String, FbJsonField> jsonFieldMap;
  
  static {
    try {
      Map builder = Maps.newHashMap();
      // Field is read from the generated class because getDeclaredField ignores inherited members.
      builder.put("edges",
          FbJsonField.jsonField(
          GeneratedGraphQLBookmarksConnection.class.getDeclaredField("edges")));
    
      jsonFieldMap = Collections.unmodifiableMap(builder);
    } catch (Exception e) {
      throw Throwables.propagate(e);
    }
  }

  @Override
  public FbJsonField getField(String fieldName) {
    FbJsonField f = jsonFieldMap.get(fieldName);
    if (f == null) {
      f = super.getField(fieldName);
    }
    return f;
  }

  /**
   * The null check lets a base with no names still yield the single key "edges".
   */
  public static Set<String> getJsonFields() {
    Set<String> deserFields = Sets.newHashSet();
    deserFields.addAll(jsonFieldMap.keySet());
    Set thisFields = FbJsonDeserializer.getJsonFields();
    if (thisFields != null) {
      deserFields.addAll(thisFields);
    }
    return deserFields;
  }

  public GraphQLBookmarksConnectionDeserializer() {
    init(GraphQLBookmarksConnection.class);
  }
}
