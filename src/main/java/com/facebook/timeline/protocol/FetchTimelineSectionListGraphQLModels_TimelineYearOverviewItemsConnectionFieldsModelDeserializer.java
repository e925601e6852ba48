/*
 * Reads TimelineYearOverviewItemsConnectionFieldsModel from JSON through one key, items. Loading
 * the class registers an instance with GlobalAutoGenDeserializerCache and builds JSON_FIELDS.
 * getField consults that map before falling back to FbJsonDeserializer.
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

public class FetchTimelineSectionListGraphQLModels_TimelineYearOverviewItemsConnectionFieldsModelDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> JSON_FIELDS;

  static {
    GlobalAutoGenDeserializerCache.register(FetchTimelineSectionListGraphQLModels$TimelineYearOverviewItemsConnectionFieldsModel.class, new FetchTimelineSectionListGraphQLModels_TimelineYearOverviewItemsConnectionFieldsModelDeserializer());
    try {
      Map<String, FbJsonField> fields = Maps.newHashMap();
      // The field is given together with TimelineYearOverviewItemsFieldsModel as a second class
      // argument; the name passed to getDeclaredField must match the model's Java field.
      fields.put("items", FbJsonField.jsonField(FetchTimelineSectionListGraphQLModels$TimelineYearOverviewItemsConnectionFieldsModel.class.getDeclaredField("items"), FetchTimelineSectionListGraphQLModels$TimelineYearOverviewItemsFieldsModel.class));
      JSON_FIELDS = Collections.unmodifiableMap(fields);
    } catch (Exception e) {
      // A failed lookup becomes an unchecked exception, so class initialization fails.
      throw Throwables.propagate(e);
    }
  }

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
    // Keys other than items go to the base class's getField.
    FbJsonField field = JSON_FIELDS.get(fieldName);
    if (field != null) {
      return field;
    }
    return super.getField(fieldName);
  }

  /**
   * init is given the model class this deserializer produces.
   */
  public FetchTimelineSectionListGraphQLModels_TimelineYearOverviewItemsConnectionFieldsModelDeserializer() {
    init(FetchTimelineSectionListGraphQLModels$TimelineYearOverviewItemsConnectionFieldsModel.class);
  }
}
