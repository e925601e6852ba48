/*
 * Deserializes GraphQLTimelineYearOverviewItem from JSON by mapping four keys to the model's
 * private fields through reflection, and registers an instance in GlobalAutoGenDeserializerCache
 * when the class initializes. getField checks this map before asking the base FbJsonDeserializer,
 * and getJsonFields reports the union of the names from both.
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

public class GraphQLTimelineYearOverviewItemDeserializer extends FbJsonDeserializer {
  static {
    // Static initializers run in textual order, so this registration happens before fieldMap below
    // is assigned.
    GlobalAutoGenDeserializerCache.register(GraphQLTimelineYearOverviewItem.class, new GraphQLTimelineYearOverviewItemDeserializer());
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
      map.put("icon", FbJsonField.jsonField(GraphQLTimelineYearOverviewItem.class.getDeclaredField("icon")));
      map.put("node", FbJsonField.jsonField(GraphQLTimelineYearOverviewItem.class.getDeclaredField("node")));
      map.put("title", FbJsonField.jsonField(GraphQLTimelineYearOverviewItem.class.getDeclaredField("title")));
      // The JSON key "url" maps to the Java field urlString, so here the two names differ, unlike
      // the other three entries.
      map.put("url", FbJsonField.jsonField(GraphQLTimelineYearOverviewItem.class.getDeclaredField("urlString")));
    } catch (Exception e) {
      throw Throwables.propagate(e);
    }
    return map;
  }

  public static Set<String> getJsonFields() {
    Set<String> set = Sets.newHashSet();
    set.addAll(fieldMap.keySet());
    Set<String> deserializerFieldSet = FbJsonDeserializer.getJsonFields();
    // The base set may be null, and duplicate names collapse in the HashSet, so the result lists
    // each key once.
    if (deserializerFieldSet != null) {
      set.addAll(deserializerFieldSet);
    }
    return set;
  }

  public GraphQLTimelineYearOverviewItemDeserializer() {
    init(GraphQLTimelineYearOverviewItem.class);
  }
}
