/*
 * Registers a deserializer for GraphQLTimelineYearOverview and maps the JSON keys "items" and
 * "photos" to same-named fields of GeneratedGraphQLTimelineYearOverview. getField looks a key up
 * here first and defers to the superclass on a miss. getJsonFields returns a new set combining
 * these keys with the superclass set.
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
  public static final Map<String, FbJsonField> jsonFieldMap;

  static {
    GlobalAutoGenDeserializerCache.register(GraphQLTimelineYearOverview.class, new GraphQLTimelineYearOverviewDeserializer());
    try {
      Map<String, FbJsonField> builder = Maps.newHashMap();
      builder.put("items", FbJsonField.jsonField(GeneratedGraphQLTimelineYearOverview.class.getDeclaredField("items")));
      builder.put("photos", FbJsonField.jsonField(GeneratedGraphQLTimelineYearOverview.class.getDeclaredField("photos")));
      jsonFieldMap = Collections.unmodifiableMap(builder);
    } catch (Exception ex) {
      // A missing field makes the static block throw, so the class fails to initialise and every
      // later use of it fails as well.
      throw Throwables.propagate(ex);
    }
  }

  @Override
  public FbJsonField getField(String fieldName) {
    FbJsonField field = jsonFieldMap.get(fieldName);
    if (field != null) {
      return field;
    }
    return super.getField(fieldName);
  }

  public static Set<String> getJsonFields() {
    Set<String> fields = Sets.newHashSet();
    fields.addAll(jsonFieldMap.keySet());
    Set<String> superFields = FbJsonDeserializer.getJsonFields();
    if (superFields != null) {
      fields.addAll(superFields);
    }
    return fields;
  }

  public GraphQLTimelineYearOverviewDeserializer() {
    // The constructor runs once inside the static block, when register is called, before
    // jsonFieldMap is assigned.
    setModelClass(GraphQLTimelineYearOverview.class);
  }
}
