/*
 * Registers a deserializer for the year-overview section fields model and maps four JSON keys to
 * its declared fields. The static block registers an instance with the global cache and then
 * builds a read-only table that getField consults before the parent. getJsonFields returns a fresh
 * union of these keys and the parent's.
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

public class FetchTimelineSectionListGraphQLModels_TimelineYearOverviewSectionFieldsModelDeserializer
  extends FbJsonDeserializer
{
  public static final Map<String, FbJsonField> JSON_FIELDS;
  
  static
  {
    // Runs once per class load; the table below is filled after this registration.
    GlobalAutoGenDeserializerCache.register(FetchTimelineSectionListGraphQLModels$TimelineYearOverviewSectionFieldsModel.class, new FetchTimelineSectionListGraphQLModels_TimelineYearOverviewSectionFieldsModelDeserializer());
    // Maps JSON keys to the model's declared fields
    Map<String, FbJsonField> fields;
    try
    {
      fields = Maps.newHashMap();
      fields.put("year", FbJsonField.jsonField(FetchTimelineSectionListGraphQLModels$TimelineYearOverviewSectionFieldsModel.class.getDeclaredField("year")));
      // The JSON key and the Java field name differ here: JSON {"year_overview": ...} fills the
      // field yearOverview. The other three keys use the same name on both sides.
      fields.put("year_overview", FbJsonField.jsonField(FetchTimelineSectionListGraphQLModels$TimelineYearOverviewSectionFieldsModel.class.getDeclaredField("yearOverview")));
      fields.put("id", FbJsonField.jsonField(FetchTimelineSectionListGraphQLModels$TimelineYearOverviewSectionFieldsModel.class.getDeclaredField("id")));
      fields.put("label", FbJsonField.jsonField(FetchTimelineSectionListGraphQLModels$TimelineYearOverviewSectionFieldsModel.class.getDeclaredField("label")));
    }
    catch (Exception e)
    {
      // If any of the four names is missing from the model, the whole class fails to initialize,
      // not just that entry.
      throw Throwables.propagate(e);
    }
    JSON_FIELDS = Collections.unmodifiableMap(fields);
  }
  
  @Override
  public FbJsonField getField(String key)
  {
    FbJsonField field = JSON_FIELDS.get(key);
    FbJsonField result = field;
    // For example, "label" resolves locally, while a key outside these four goes to
    // super.getField.
    if (field == null) {
      result = super.getField(key);
    }
    return result;
  }
  
  public static Set<String> getJsonFields()
  {
    // The returned set is new and mutable, and a null parent set adds nothing to it.
    Set fields = Sets.newHashSet();
    fields.addAll(JSON_FIELDS.keySet());
    Set parentFields = FbJsonDeserializer.getJsonFields();
    if (parentFields != null) {
      fields.addAll(parentFields);
    }
    return fields;
  }
  
  public FetchTimelineSectionListGraphQLModels_TimelineYearOverviewSectionFieldsModelDeserializer()
  {
    init(FetchTimelineSectionListGraphQLModels$TimelineYearOverviewSectionFieldsModel.class);
  }
}
