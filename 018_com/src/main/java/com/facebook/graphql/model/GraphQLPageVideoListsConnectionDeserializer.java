/*
 * Supplies the JSON field table for GraphQLPageVideoListsConnection and registers a deserializer
 * instance in GlobalAutoGenDeserializerCache during class initialization. getField looks keys up
 * in this table first and defers to the parent deserializer for any other key.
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

public class GraphQLPageVideoListsConnectionDeserializer extends FbJsonDeserializer {
  // Registers this deserializer in the global cache.
  static {
    GlobalAutoGenDeserializerCache.register(GraphQLPageVideoListsConnection.class, new GraphQLPageVideoListsConnectionDeserializer());
  }

  public static final Map<String, FbJsonField> fields;

  static {
    Map<String, FbJsonField> map;
    try {
      map = Maps.newHashMap();
      map.put("count", FbJsonField.jsonField(GraphQLPageVideoListsConnection.class.getDeclaredField("count")));
      // The nodes entry passes GraphQLVideoList.class as the element type, because the list's
      // generic type is erased at runtime. Without it, the deserializer could not tell what to
      // build for each array item. page_info maps to the Java field pageInfo.
      map.put("nodes", FbJsonField.jsonField(GraphQLPageVideoListsConnection.class.getDeclaredField("nodes"), GraphQLVideoList.class));
      map.put("page_info", FbJsonField.jsonField(GraphQLPageVideoListsConnection.class.getDeclaredField("pageInfo")));
    } catch (Exception e) {
      throw Throwables.propagate(e);
    }
    fields = Collections.unmodifiableMap(map);
  }
  @Override
  public FbJsonField getField(String jsonField) {
    FbJsonField field = fields.get(jsonField);
    return field == null ? super.getField(jsonField) : field;
  }

  public static Set<String> getJsonFields() {
    // Builds a fresh set on each call, merging this class's keys with the parent's keys. A null
    // parent set adds nothing.
    Set<String> fieldsSet = Sets.newHashSet();
    fieldsSet.addAll(fields.keySet());
    Set<String> parentFields = FbJsonDeserializer.getJsonFields();
    if (parentFields != null) {
      fieldsSet.addAll(parentFields);
    }
    return fieldsSet;
  }

  public GraphQLPageVideoListsConnectionDeserializer() {
    init(GraphQLPageVideoListsConnection.class);
  }
}
