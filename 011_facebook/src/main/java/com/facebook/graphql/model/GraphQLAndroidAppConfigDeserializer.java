/*
 * Builds a fixed table from JSON key names to the fields of GeneratedGraphQLAndroidAppConfig, so
 * that the base deserializer, set up for GraphQLAndroidAppConfig, can fill each key. The table is
 * built once, when the class loads. getField looks a name up in this table before asking the base.
 * getJsonFields joins these four names with the base's own names.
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

public class GraphQLAndroidAppConfigDeserializer extends FbJsonDeserializer {
  /**
   * Public and read-only once the static block ends. Each value wraps a field reflected from the
   * Generated class, because getDeclaredField sees only fields declared on that exact class and
   * not inherited ones.
   */
  public static final Map<String, FbJsonField> jsonFieldMap;
  
  static {
    try {
      Map builder = Maps.newHashMap();
      builder.put("can_deeplink",
          FbJsonField.jsonField(
          GeneratedGraphQLAndroidAppConfig.class.getDeclaredField("canDeeplink")));
    
      builder.put("package_name",
          FbJsonField.jsonField(
          GeneratedGraphQLAndroidAppConfig.class.getDeclaredField("packageName")));
    
      builder.put("key_hashes",
          FbJsonField.jsonField(
          GeneratedGraphQLAndroidAppConfig.class.getDeclaredField("keyHashes")));
    
      builder.put("class_name",
          FbJsonField.jsonField(
          GeneratedGraphQLAndroidAppConfig.class.getDeclaredField("className")));
    
      jsonFieldMap = Collections.unmodifiableMap(builder);
    } catch (Exception e) {
      // A renamed or removed field makes getDeclaredField throw NoSuchFieldException, and
      // rethrowing it here fails class initialization. The mismatch therefore shows on first use
      // instead of leaving a key silently unmapped.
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

  public static Set<String> getJsonFields() {
    Set<String> deserFields = Sets.newHashSet();
    deserFields.addAll(jsonFieldMap.keySet());
    Set thisFields = FbJsonDeserializer.getJsonFields();
    if (thisFields != null) {
      deserFields.addAll(thisFields);
    }
    return deserFields;
  }

  public GraphQLAndroidAppConfigDeserializer() {
    init(GraphQLAndroidAppConfig.class);
  }
}
