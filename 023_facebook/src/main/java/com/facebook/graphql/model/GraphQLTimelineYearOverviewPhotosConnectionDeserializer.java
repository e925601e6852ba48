/*
 * Maps the JSON key "photos" to a reflected field and registers a deserializer instance for
 * GraphQLTimelineYearOverviewPhotosConnection in a global cache. The static block runs once, when
 * the class loads. getField then resolves incoming keys against this one-entry map before falling
 * back to the superclass lookup, and getJsonFields reports the union of both key sets.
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

public class GraphQLTimelineYearOverviewPhotosConnectionDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> jsonFieldMap;

  static {
    GlobalAutoGenDeserializerCache.register(GraphQLTimelineYearOverviewPhotosConnection.class, new GraphQLTimelineYearOverviewPhotosConnectionDeserializer());
    try {
      Map<String, FbJsonField> builder = Maps.newHashMap();
      // Reflects on the class where "photos" is declared; renaming that field makes
      // class loading fail.
      builder.put("photos", FbJsonField.jsonField(GraphQLTimelineYearOverviewPhotosConnection.class.getDeclaredField("photos")));
      jsonFieldMap = Collections.unmodifiableMap(builder);
    } catch (Exception ex) {
      // getDeclaredField throws a checked NoSuchFieldException, and propagate rethrows it
      // unchecked. A missing field therefore surfaces as an ExceptionInInitializerError the first
      // time this class is used.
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

  public GraphQLTimelineYearOverviewPhotosConnectionDeserializer() {
    init(GraphQLTimelineYearOverviewPhotosConnection.class);
  }
}
