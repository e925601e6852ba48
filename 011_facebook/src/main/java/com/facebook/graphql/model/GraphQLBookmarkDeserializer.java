/*
 * Maps fifteen JSON keys of a bookmark to the fields of GeneratedGraphQLBookmark, so the base
 * deserializer can fill GraphQLBookmark instances. The table is reflected once at class load and
 * then only read. getField prefers it over the base, and getJsonFields returns it merged with the
 * base's names in a new set.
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

public class GraphQLBookmarkDeserializer extends FbJsonDeserializer {
  private static final Map<String, FbJsonField> jsonFieldMap;
  
  static {
    try {
      // Keyed by JSON name. Values hold the field reflected from the generated class, where the
      // fields are declared.
      Map builder = Maps.newHashMap();
      builder.put("body",
          FbJsonField.jsonField(
          GeneratedGraphQLBookmark.class.getDeclaredField("body")));
    
      builder.put("image_medium",
          FbJsonField.jsonField(
          GeneratedGraphQLBookmark.class.getDeclaredField("imageMedium")));
    
      builder.put("image_high",
          FbJsonField.jsonField(
          GeneratedGraphQLBookmark.class.getDeclaredField("imageHigh")));
    
      builder.put("state",
          FbJsonField.jsonField(
          GeneratedGraphQLBookmark.class.getDeclaredField("state")));
    
      builder.put("creative_media",
          FbJsonField.jsonField(
          GeneratedGraphQLBookmark.class.getDeclaredField("creativeMedia")));
    
      builder.put("image",
          FbJsonField.jsonField(
          GeneratedGraphQLBookmark.class.getDeclaredField("image")));
    
      builder.put("detection_strings",
          FbJsonField.jsonField(
          GeneratedGraphQLBookmark.class.getDeclaredField("detectionStrings")));
    
      // The JSON key "url" fills urlString, not a field named url.
      builder.put("url",
          FbJsonField.jsonField(
          GeneratedGraphQLBookmark.class.getDeclaredField("urlString")));
    
      builder.put("id",
          FbJsonField.jsonField(
          GeneratedGraphQLBookmark.class.getDeclaredField("id")));
    
      // Key and field name are identical here, digits included.
      builder.put("image75",
          FbJsonField.jsonField(
          GeneratedGraphQLBookmark.class.getDeclaredField("image75")));
    
      builder.put("sponsored_data",
          FbJsonField.jsonField(
          GeneratedGraphQLBookmark.class.getDeclaredField("sponsoredData")));
    
      builder.put("name",
          FbJsonField.jsonField(
          GeneratedGraphQLBookmark.class.getDeclaredField("name")));
    
      builder.put("context_sentence",
          FbJsonField.jsonField(
          GeneratedGraphQLBookmark.class.getDeclaredField("contextSentence")));
    
      builder.put("image_low",
          FbJsonField.jsonField(
          GeneratedGraphQLBookmark.class.getDeclaredField("imageLow")));
    
      builder.put("bookmarked_node",
          FbJsonField.jsonField(
          GeneratedGraphQLBookmark.class.getDeclaredField("bookmarkedNode")));
    
      // Assigned only if all fifteen lookups succeed. One missing field leaves the class failing
      // to initialize.
      jsonFieldMap = Collections.unmodifiableMap(builder);
    } catch (Exception e) {
      throw Throwables.propagate(e);
    }
  }

  @Override
  public FbJsonField getField(String fieldName) {
    // A name found here never reaches super.getField; other names fall through unchanged.
    FbJsonField f = jsonFieldMap.get(fieldName);
    if (f == null) {
      f = super.getField(fieldName);
    }
    return f;
  }

  /**
   * Returns fifteen names plus any base names not already present, in a set separate from the
   * table.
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

  public GraphQLBookmarkDeserializer() {
    init(GraphQLBookmark.class);
  }
}
