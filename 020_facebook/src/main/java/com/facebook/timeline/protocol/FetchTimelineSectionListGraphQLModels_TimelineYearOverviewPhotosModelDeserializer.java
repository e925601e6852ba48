/*
 * Registers a deserializer for the year-overview photos model and maps its single "photos" key to
 * the model's declared field. The static block registers one instance with the global cache and
 * then builds the read-only key table. getField and getJsonFields both take this class's keys
 * first and then add or fall back to the parent's.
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

public class FetchTimelineSectionListGraphQLModels_TimelineYearOverviewPhotosModelDeserializer
  extends FbJsonDeserializer
{
  public static final Map<String, FbJsonField> JSON_FIELDS;
  
  static
  {
    // Runs once, at class load, before the key table is assigned.
    GlobalAutoGenDeserializerCache.register(FetchTimelineSectionListGraphQLModels$TimelineYearOverviewPhotosModel.class, new FetchTimelineSectionListGraphQLModels_TimelineYearOverviewPhotosModelDeserializer());
    // Maps JSON keys to the model's declared fields
    Map<String, FbJsonField> fields;
    try
    {
      fields = Maps.newHashMap();
      // Binds only the reflected field, with no extra model class as the connection deserializer
      // passes.
      fields.put("photos", FbJsonField.jsonField(FetchTimelineSectionListGraphQLModels$TimelineYearOverviewPhotosModel.class.getDeclaredField("photos")));
    }
    catch (Exception e)
    {
      // A missing "photos" field makes getDeclaredField fail, and the unchecked rethrow makes
      // class initialization fail.
      throw Throwables.propagate(e);
    }
    JSON_FIELDS = Collections.unmodifiableMap(fields);
  }
  
  @Override
  public FbJsonField getField(String key)
  {
    FbJsonField field = JSON_FIELDS.get(key);
    FbJsonField result = field;
    if (field == null) {
      // Falls back to the parent only when the key is not in this table.
      result = super.getField(key);
    }
    return result;
  }
  
  public static Set<String> getJsonFields()
  {
    // Each call returns a fresh set that joins the local keys with the parent's; a null parent set
    // is skipped.
    Set fields = Sets.newHashSet();
    fields.addAll(JSON_FIELDS.keySet());
    Set parentFields = FbJsonDeserializer.getJsonFields();
    if (parentFields != null) {
      fields.addAll(parentFields);
    }
    return fields;
  }
  
  public FetchTimelineSectionListGraphQLModels_TimelineYearOverviewPhotosModelDeserializer()
  {
    init(FetchTimelineSectionListGraphQLModels$TimelineYearOverviewPhotosModel.class);
  }
}
