/*
 * Deserializes GraphQLTimelineYearOverview from JSON by mapping the keys "items" and "photos" to
 * the model's private fields through reflection. One instance is registered in
 * GlobalAutoGenDeserializerCache when the class initializes. Names that are not in its map fall
 * through to the base FbJsonDeserializer.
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

public class GraphQLTimelineYearOverviewDeserializer extends FbJsonDeserializer {
  static {
    GlobalAutoGenDeserializerCache.register(GraphQLTimelineYearOverview.class, new GraphQLTimelineYearOverviewDeserializer());
  }

  public final static Map<String, FbJsonField> fieldMap = Collections.unmodifiableMap(generateFieldMap());

  @Override
  public FbJsonField getField(String fieldName) {
    FbJsonField field = fieldMap.get(fieldName);
    // A key that is not in this map, such as "title", misses the lookup and is resolved by the
    // base class.
    return field == null ? super.getField(fieldName) : field;
  }

  private static Map<String, FbJsonField> generateFieldMap() {
    Map<String, FbJsonField> map;
    try {
      map = Maps.newHashMap();
      map.put("items", FbJsonField.jsonField(GraphQLTimelineYearOverview.class.getDeclaredField("items")));
      map.put("photos", FbJsonField.jsonField(GraphQLTimelineYearOverview.class.getDeclaredField("photos")));
    } catch (Exception e) {
      // A renamed or missing field raises NoSuchFieldException, which is rethrown unchecked and so
      // makes initialization of this class fail.
      throw Throwables.propagate(e);
    }
    return map;
  }

  public static Set<String> getJsonFields() {
    Set<String> set = Sets.newHashSet();
    set.addAll(fieldMap.keySet());
    Set<String> deserializerFieldSet = FbJsonDeserializer.getJsonFields();
    if (deserializerFieldSet != null) {
      set.addAll(deserializerFieldSet);
    }
    return set;
  }

  public GraphQLTimelineYearOverviewDeserializer() {
    init(GraphQLTimelineYearOverview.class);
  }
}
