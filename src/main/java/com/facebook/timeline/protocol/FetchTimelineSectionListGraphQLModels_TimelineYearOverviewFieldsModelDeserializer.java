/*
 * Reads TimelineYearOverviewFieldsModel from JSON through two keys, items and photos, each mapped
 * to the model field of the same name. The static block registers an instance with
 * GlobalAutoGenDeserializerCache and fills JSON_FIELDS. getField tries that map before the
 * FbJsonDeserializer fallback.
 */
package com.facebook.timeline.protocol;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class FetchTimelineSectionListGraphQLModels_TimelineYearOverviewFieldsModelDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> JSON_FIELDS;

  static {
    GlobalAutoGenDeserializerCache.register(FetchTimelineSectionListGraphQLModels$TimelineYearOverviewFieldsModel.class, new FetchTimelineSectionListGraphQLModels_TimelineYearOverviewFieldsModelDeserializer());
    try {
      Map<String, FbJsonField> fields = Maps.newHashMap();
      // Unlike the connection deserializers, these two fields are given with no second class
      // argument.
      fields.put("items", FbJsonField.jsonField(FetchTimelineSectionListGraphQLModels$TimelineYearOverviewFieldsModel.class.getDeclaredField("items")));
      fields.put("photos", FbJsonField.jsonField(FetchTimelineSectionListGraphQLModels$TimelineYearOverviewFieldsModel.class.getDeclaredField("photos")));
      JSON_FIELDS = Collections.unmodifiableMap(fields);
    } catch (Exception e) {
      // A missing declared field ends up here and is rethrown unchecked, so the class fails to
      // initialize.
      throw Throwables.propagate(e);
    }
  }

  /**
   * Returns a fresh mutable set, the union of this map's keys and the base class's names when
   * those are not null.
   */
  public static Set<String> getJsonFields() {
    Set<String> names = Sets.newHashSet();
    names.addAll(JSON_FIELDS.keySet());
    Set<String> superNames = FbJsonDeserializer.getJsonFields();
    if (superNames != null) {
      names.addAll(superNames);
    }
    return names;
  }

  @Override
  public FbJsonField getField(String fieldName) {
    FbJsonField field = JSON_FIELDS.get(fieldName);
    if (field != null) {
      return field;
    }
    return super.getField(fieldName);
  }

  public FetchTimelineSectionListGraphQLModels_TimelineYearOverviewFieldsModelDeserializer() {
    init(FetchTimelineSectionListGraphQLModels$TimelineYearOverviewFieldsModel.class);
  }
}
