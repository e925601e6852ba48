/*
 * JSON deserializer for GraphQLMovieGenrePageRole. On class load it registers one instance in the
 * global cache and builds an unmodifiable table mapping "id" to the field id and "url" to the
 * field urlString. The model's own getJsonFields returns this same table.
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

public class GraphQLMovieGenrePageRoleDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> fieldsByJsonName;
  
  static {
    GlobalAutoGenDeserializerCache.register(GraphQLMovieGenrePageRole.class, new GraphQLMovieGenrePageRoleDeserializer());
    
    try {
    Map<String, FbJsonField> temp1 = Maps.newHashMap();
    temp1.put("id", FbJsonField.jsonField(GraphQLMovieGenrePageRole.class.getDeclaredField("id")));
    // The JSON key "url" maps to the Java field urlString, so renaming that field makes class
    // loading fail here.
    temp1.put("url", FbJsonField.jsonField(GraphQLMovieGenrePageRole.class.getDeclaredField("urlString")));
      fieldsByJsonName = Collections.unmodifiableMap(temp1);
    } catch (Exception e) {
      throw Throwables.propagate(e);
    }
  }
  
  @Override
  public FbJsonField getField(String jsonName) {
    // For example, "url" resolves to urlString from the table, and an unknown key is passed to the
    // base class.
    FbJsonField field = fieldsByJsonName.get(jsonName);
    if (field == null) {
      field = super.getField(jsonName);
    }
    
    return field;
  }

  /**
   * Builds a new set on each call, the union of this table's keys and the base class keys; a null
   * base set is skipped.
   */
  public static Set<String> getJsonFields() {
    Set<String> retSet = Sets.newHashSet();
    retSet.addAll(fieldsByJsonName.keySet());
    
    Set<String> superFields = FbJsonDeserializer.getJsonFields();
    if (superFields != null) {
      retSet.addAll(superFields);
    }
    
    return retSet;
  }
  
  public GraphQLMovieGenrePageRoleDeserializer() {
    init(GraphQLMovieGenrePageRole.class);
  }
}
