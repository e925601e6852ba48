/*
 * Builds the JSON field table for GraphQLPageVideoCollection and registers a deserializer instance
 * in GlobalAutoGenDeserializerCache when the class is initialized. The table maps each JSON key to
 * the reflected model field it fills. getField falls back to the parent deserializer for keys not
 * in the table.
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

public class GraphQLPageVideoCollectionDeserializer extends FbJsonDeserializer {
  // Registers this deserializer in the global cache.
  static {
    GlobalAutoGenDeserializerCache.register(GraphQLPageVideoCollection.class, new GraphQLPageVideoCollectionDeserializer());
  }

  public static final Map<String, FbJsonField> fields;

  static {
    // Keys must match the @JsonProperty names on the model, while the reflected names are Java
    // field names, so url maps to urlString. Renaming a model field makes getDeclaredField throw,
    // and Throwables.propagate turns that into an unchecked error that fails class initialization.
    Map<String, FbJsonField> map;
    try {
      map = Maps.newHashMap();
      map.put("id", FbJsonField.jsonField(GraphQLPageVideoCollection.class.getDeclaredField("id")));
      map.put("url", FbJsonField.jsonField(GraphQLPageVideoCollection.class.getDeclaredField("urlString")));
      map.put("video_lists", FbJsonField.jsonField(GraphQLPageVideoCollection.class.getDeclaredField("videoLists")));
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
    // Returns a new mutable set on each call, holding this class's three keys plus any keys the
    // parent reports. A null parent set is treated as empty.
    Set<String> fieldsSet = Sets.newHashSet();
    fieldsSet.addAll(fields.keySet());
    Set<String> parentFields = FbJsonDeserializer.getJsonFields();
    if (parentFields != null) {
      fieldsSet.addAll(parentFields);
    }
    return fieldsSet;
  }

  public GraphQLPageVideoCollectionDeserializer() {
    init(GraphQLPageVideoCollection.class);
  }
}
