/*
 * Maps the three JSON names of GraphQLAdsInterest to reflective handles on its fields and
 * registers a deserializer with GlobalAutoGenDeserializerCache. The static block builds the map
 * once, when the class loads. getField looks a name up there first and falls back to the parent
 * class. getJsonFields returns the union of both name sets.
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

public class GraphQLAdsInterestDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> jsonFields;
  
  static {
    // This instance is created before jsonFields is assigned below.
    GlobalAutoGenDeserializerCache.register(GraphQLAdsInterest.class, new GraphQLAdsInterestDeserializer());
    
    Map<String, FbJsonField> fields;
    try {
      fields = Maps.newHashMap();
      fields.put("id", FbJsonField.jsonField(GraphQLAdsInterest.class.getDeclaredField("id")));
      fields.put("name", FbJsonField.jsonField(GraphQLAdsInterest.class.getDeclaredField("name")));
      // The JSON name url is bound to the Java field urlString, so renaming that field breaks this
      // lookup.
      fields.put("url", FbJsonField.jsonField(GraphQLAdsInterest.class.getDeclaredField("urlString")));
    } catch (Exception e) {
      // A missing field makes getDeclaredField throw NoSuchFieldException. It is rethrown
      // unchecked here, which fails class initialization.
      throw Throwables.propagate(e);
    }
    
    jsonFields = Collections.unmodifiableMap(fields);
  }
  
  public GraphQLAdsInterestDeserializer() {
    init(GraphQLAdsInterest.class);
  }
  
  @Override
  public FbJsonField getField(String fieldId) {
    FbJsonField field = jsonFields.get(fieldId);
    return field == null ? super.getField(fieldId) : field;
  }
  
  public static Set<String> getJsonFields() {
    // A fresh set is built on each call, so callers can change it without touching the shared map.
    Set<String> jsonFields = Sets.newHashSet();
    jsonFields.addAll(GraphQLAdsInterestDeserializer.jsonFields.keySet());
    Set<String> parentJsonFields = FbJsonDeserializer.getJsonFields();
    if (parentJsonFields != null) {
      jsonFields.addAll(parentJsonFields);
    }
    return jsonFields;
  }
}
