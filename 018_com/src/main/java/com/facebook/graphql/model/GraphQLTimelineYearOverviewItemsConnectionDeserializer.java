/*
 * Deserializes GraphQLTimelineYearOverviewItemsConnection from JSON using a one-entry map from
 * "items" to the model's list field, and registers an instance in GlobalAutoGenDeserializerCache
 * when the class initializes. Keys that are not in the map are passed to the base
 * FbJsonDeserializer.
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

public class GraphQLTimelineYearOverviewItemsConnectionDeserializer extends FbJsonDeserializer {
  static {
    GlobalAutoGenDeserializerCache.register(GraphQLTimelineYearOverviewItemsConnection.class, new GraphQLTimelineYearOverviewItemsConnectionDeserializer());
  }

  public final static Map<String, FbJsonField> fieldMap = Collections.unmodifiableMap(generateFieldMap());

  @Override
  public FbJsonField getField(String fieldName) {
    FbJsonField field = fieldMap.get(fieldName);
    return field == null ? super.getField(fieldName) : field;
  }

  private static Map<String, FbJsonField> generateFieldMap() {
    Map<String, FbJsonField> map;
    try {
      map = Maps.newHashMap();
      // The extra class argument names the list's element type, GraphQLTimelineYearOverviewItem,
      // alongside the field, unlike the single-object fields in the other deserializers.
      map.put("items", FbJsonField.jsonField(GraphQLTimelineYearOverviewItemsConnection.class.getDeclaredField("items"), GraphQLTimelineYearOverviewItem.class));
    } catch (Exception e) {
      throw Throwables.propagate(e);
    }
    return map;
  }

  public static Set<String> getJsonFields() {
    Set<String> set = Sets.newHashSet();
    // The result holds "items" plus any names the base class reports, each of them once.
    set.addAll(fieldMap.keySet());
    Set<String> deserializerFieldSet = FbJsonDeserializer.getJsonFields();
    if (deserializerFieldSet != null) {
      set.addAll(deserializerFieldSet);
    }
    return set;
  }

  public GraphQLTimelineYearOverviewItemsConnectionDeserializer() {
    init(GraphQLTimelineYearOverviewItemsConnection.class);
  }
}
