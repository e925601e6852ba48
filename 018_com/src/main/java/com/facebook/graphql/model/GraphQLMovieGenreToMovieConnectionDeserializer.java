/*
 * JSON deserializer for GraphQLMovieGenreToMovieConnection. On class load it registers one
 * instance in the global cache and builds an unmodifiable table mapping "count" and "nodes" to the
 * class's fields of the same names. getField tries the table first and then the base class, and
 * the static getJsonFields returns the union of both key sets.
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

public class GraphQLMovieGenreToMovieConnectionDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> fieldsByJsonName;
  
  static {
    GlobalAutoGenDeserializerCache.register(GraphQLMovieGenreToMovieConnection.class, new GraphQLMovieGenreToMovieConnectionDeserializer());
    
    try {
    Map<String, FbJsonField> temp1 = Maps.newHashMap();
    temp1.put("count", FbJsonField.jsonField(GraphQLMovieGenreToMovieConnection.class.getDeclaredField("count")));
    // Unlike count, which is a plain int, this entry also passes GraphQLCatchallNode as the
    // element type of the list.
    temp1.put("nodes", FbJsonField.jsonField(GraphQLMovieGenreToMovieConnection.class.getDeclaredField("nodes"), GraphQLCatchallNode.class));
      fieldsByJsonName = Collections.unmodifiableMap(temp1);
    } catch (Exception e) {
      // A missing field makes class loading fail with an unchecked exception.
      throw Throwables.propagate(e);
    }
  }
  
  @Override
  public FbJsonField getField(String jsonName) {
    FbJsonField field = fieldsByJsonName.get(jsonName);
    if (field == null) {
      field = super.getField(jsonName);
    }
    
    return field;
  }

  /**
   * Returns a new set each time; a null base set is skipped.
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
  
  public GraphQLMovieGenreToMovieConnectionDeserializer() {
    init(GraphQLMovieGenreToMovieConnection.class);
  }
}
