/*
 * Maps JSON keys to the connection's Java fields so the shared reflective deserializer can fill a
 * connection from JSON. Loading the class registers an instance in the global deserializer cache
 * and builds the key map, which the model and the lookup methods then share. Lookups try this map
 * first and then fall back to the base class.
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

public class GraphQLGroupMembersConnectionDeserializer extends FbJsonDeserializer {

  public final static Map<String, FbJsonField> jsonFields;

  static {
    // Registration happens when this class is first initialized, so the cache holds this
    // deserializer only after something has loaded the class.
    GlobalAutoGenDeserializerCache.register(GraphQLGroupMembersConnection.class,
        new GraphQLGroupMembersConnectionDeserializer());
    try {
      Map<String, FbJsonField> jsonMap = Maps.newHashMap();
      // Keys are JSON names and values point at Java field names, for example "page_info" to
      // pageInfo. Renaming a field makes getDeclaredField throw, which surfaces as a failure of
      // this static initializer.
      jsonMap.put("count", FbJsonField.jsonField(GraphQLGroupMembersConnection.class.getDeclaredField("count")));
      // For list fields the element class is passed too, so entries of "edges" can be built as
      // member edge objects.
      jsonMap.put("edges", FbJsonField.jsonField(GraphQLGroupMembersConnection.class.getDeclaredField("edges"), GraphQLGroupMembersEdge.class));
      jsonMap.put("nodes", FbJsonField.jsonField(GraphQLGroupMembersConnection.class.getDeclaredField("nodes"), GraphQLUser.class));
      jsonMap.put("page_info", FbJsonField.jsonField(GraphQLGroupMembersConnection.class.getDeclaredField("pageInfo")));
      jsonFields = Collections.unmodifiableMap(jsonMap);
    } catch (Exception e) {
      throw Throwables.propagate(e);
    }
  }

  @Override
  public FbJsonField getField(String jsonField) {
    // Unknown keys fall through to the base class rather than failing here.
    FbJsonField field = jsonFields.get(jsonField);
    if (field != null) {
      return field;
    }
    return super.getField(jsonField);
  }

  public static Set<String> getJsonFields() {
    // Builds a fresh mutable set on each call, the union of this map's keys and the base class's
    // names; the local variable below hides the static map of the same name.
    Set<String> field = Sets.newHashSet();
    field.addAll(jsonFields.keySet());

    Set<String> jsonFields = FbJsonDeserializer.getJsonFields();
    if (jsonFields != null) {
      field.addAll(jsonFields);
    }

    return field;
  }

  public GraphQLGroupMembersConnectionDeserializer() {
    init(GraphQLGroupMembersConnection.class);
  }
}
