/*
 * Maps four JSON keys (title, value, type and key) to same-named fields of
 * GeneratedGraphQLAttachmentProperty, so the base deserializer can fill GraphQLAttachmentProperty.
 * The static block reflects them once and freezes the table. getField tries it before the base,
 * and getJsonFields returns a new union of its keys and the base's.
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

public class GraphQLAttachmentPropertyDeserializer extends FbJsonDeserializer {
  private static final Map<String, FbJsonField> jsonFieldMap;
  
  static {
    try {
      // JSON names and field names match one for one here, so no key needs renaming.
      Map builder = Maps.newHashMap();
      builder.put("title",
          FbJsonField.jsonField(
          GeneratedGraphQLAttachmentProperty.class.getDeclaredField("title")));
    
      builder.put("value",
          FbJsonField.jsonField(
          GeneratedGraphQLAttachmentProperty.class.getDeclaredField("value")));
    
      builder.put("type",
          FbJsonField.jsonField(
          GeneratedGraphQLAttachmentProperty.class.getDeclaredField("type")));
    
      builder.put("key",
          FbJsonField.jsonField(
          GeneratedGraphQLAttachmentProperty.class.getDeclaredField("key")));
    
      // Wrapped read-only after all four lookups succeed. A failed lookup skips this line and
      // fails class initialization instead.
      jsonFieldMap = Collections.unmodifiableMap(builder);
    } catch (Exception e) {
      throw Throwables.propagate(e);
    }
  }

  @Override
  public FbJsonField getField(String fieldName) {
    // For "type", the local field wins even if the base also knows a field by that name.
    FbJsonField f = jsonFieldMap.get(fieldName);
    if (f == null) {
      f = super.getField(fieldName);
    }
    return f;
  }

  /**
   * The result holds four names when the base supplies none, more when it adds names of its own.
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

  public GraphQLAttachmentPropertyDeserializer() {
    init(GraphQLAttachmentProperty.class);
  }
}
