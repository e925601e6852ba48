/*
 * Maps the JSON keys count, nodes and page_info to fields for deserializing
 * GraphQLLikersOfContentConnection, and registers itself with GlobalAutoGenDeserializerCache when
 * the class is initialized. The field objects are looked up on
 * GeneratedGraphQLLikersOfContentConnection, not on the registered class. getField falls back to
 * the base class for any other key.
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

public class GraphQLLikersOfContentConnectionDeserializer extends FbJsonDeserializer {

  public static final Map<String, FbJsonField> jsonFields;

  static {
    GlobalAutoGenDeserializerCache.register(GraphQLLikersOfContentConnection.class, new GraphQLLikersOfContentConnectionDeserializer());
    try {
      Map map = Maps.newHashMap();
      // getDeclaredField finds only fields declared directly on
      // GeneratedGraphQLLikersOfContentConnection, so these names must match that class's fields
      // exactly.
      map.put("count", FbJsonField.jsonField(GeneratedGraphQLLikersOfContentConnection.class.getDeclaredField("count")));
      // nodes passes GraphQLActor as its element class, unlike the scalar count and the single
      // page_info object.
      map.put("nodes", FbJsonField.jsonField(GeneratedGraphQLLikersOfContentConnection.class.getDeclaredField("nodes"), GraphQLActor.class));
      map.put("page_info", FbJsonField.jsonField(GeneratedGraphQLLikersOfContentConnection.class.getDeclaredField("pageInfo")));
      jsonFields = Collections.unmodifiableMap(map);
    } catch (Exception e) {
      // A missing field becomes an unchecked exception, so initialization of this class fails.
      throw Throwables.propagate(e);
    }
  }

  @Override
  public FbJsonField getField(String jsonField) {
    FbJsonField fbJsonField = jsonFields.get(jsonField);
    if (fbJsonField == null) {
      return super.getField(jsonField);
    }
    return fbJsonField;
  }

  public static Set<String> getJsonFields() {
    Set<String> fields = Sets.newHashSet();
    fields.addAll(jsonFields.keySet());
    Set superMap = FbJsonDeserializer.getJsonFields();
    if (superMap != null) {
      fields.addAll(superMap);
    }
    return fields;
  }

  public GraphQLLikersOfContentConnectionDeserializer() {
    // init receives the registered class, GraphQLLikersOfContentConnection, while the field map
    // above is built from GeneratedGraphQLLikersOfContentConnection.
    init(GraphQLLikersOfContentConnection.class);
  }
}
