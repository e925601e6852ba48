/*
 * Tells the shared FbJsonDeserializer machinery how to fill a GraphQLFriendsConnection from JSON
 * by mapping each JSON key to a reflected field declared on GeneratedGraphQLFriendsConnection.
 * When the class loads, one static block registers an instance in GlobalAutoGenDeserializerCache
 * and another builds the key-to-field table. getField looks a key up in that table first and falls
 * back to the superclass. getJsonFields joins the table's keys with the base class's set.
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

public class GraphQLFriendsConnectionDeserializer extends FbJsonDeserializer {
  static {
    GlobalAutoGenDeserializerCache.register(GraphQLFriendsConnection.class, new GraphQLFriendsConnectionDeserializer());
  }

  public GraphQLFriendsConnectionDeserializer() {
    init(GraphQLFriendsConnection.class);
  }

  public static final Map<String, FbJsonField> jsonFieldMap;

  static {
    Map<String, FbJsonField> map;
    try {
      map = Maps.newHashMap();
      // Three keys (closeFriends, edges and nodes) pass FbJsonField a model class along with the
      // field, GraphQLUser or GraphQLFriendsEdge. The other three keys pass only the field.
      map.put("closeFriends", FbJsonField.jsonField(GeneratedGraphQLFriendsConnection.class.getDeclaredField("closeFriends"), GraphQLUser.class));
      map.put("count", FbJsonField.jsonField(GeneratedGraphQLFriendsConnection.class.getDeclaredField("count")));
      map.put("edges", FbJsonField.jsonField(GeneratedGraphQLFriendsConnection.class.getDeclaredField("edges"), GraphQLFriendsEdge.class));
      // The map key has to match the snake_case name in the incoming JSON, while getDeclaredField
      // has to match the Java field name exactly. The two names differ here.
      map.put("friends_who_used_contact_importer_count", FbJsonField.jsonField(GeneratedGraphQLFriendsConnection.class.getDeclaredField("friendsWhoUsedContactImporterCount")));
      map.put("nodes", FbJsonField.jsonField(GeneratedGraphQLFriendsConnection.class.getDeclaredField("nodes"), GraphQLUser.class));
      map.put("page_info", FbJsonField.jsonField(GeneratedGraphQLFriendsConnection.class.getDeclaredField("pageInfo")));
    } catch (Exception e) {
      // A renamed or missing field makes getDeclaredField throw, and propagate rethrows it, so
      // class initialization fails instead of the key being dropped quietly.
      throw Throwables.propagate(e);
    }
    jsonFieldMap = Collections.unmodifiableMap(map);
  }

  @Override
  public FbJsonField getField(String fieldName) {
    FbJsonField field = jsonFieldMap.get(fieldName);
    if (null == field) {
      // Only keys missing from this class's table reach the superclass lookup, so the local
      // entries win.
      field = super.getField(fieldName);
    }
    return field;
  }

  public static Set<String> getJsonFields() {
    Set<String> fieldSet = Sets.newHashSet();
    fieldSet.addAll(jsonFieldMap.keySet());
    // Each call returns a new mutable set. When the base set is null, the result holds only the
    // six local keys.
    Set<String> childFields = FbJsonDeserializer.getJsonFields();
    if (null != childFields) {
      fieldSet.addAll(childFields);
    }
    return fieldSet;
  }
}
