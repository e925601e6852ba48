/*
 * Registers a deserializer for the year-overview photos connection model and tells the JSON reader
 * which model field each key fills. Class loading runs the static block, which registers one
 * instance with the global deserializer cache and builds the key table. getField looks in that
 * table first and then asks the parent, and getJsonFields reports the same union of keys.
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

public class FetchTimelineSectionListGraphQLModels_TimelineYearOverviewPhotosConnectionFieldsModelDeserializer
  extends FbJsonDeserializer
{
  public static final Map<String, FbJsonField> JSON_FIELDS;
  
  static
  {
    // Runs once, when the class is loaded, so the registration exists only after something has
    // touched this class.
    GlobalAutoGenDeserializerCache.register(FetchTimelineSectionListGraphQLModels$TimelineYearOverviewPhotosConnectionFieldsModel.class, new FetchTimelineSectionListGraphQLModels_TimelineYearOverviewPhotosConnectionFieldsModelDeserializer());
    // Maps JSON keys to the model's declared fields
    Map<String, FbJsonField> fields;
    try
    {
      fields = Maps.newHashMap();
      // Unlike the photos model deserializer, this entry also passes the photo fields model class
      // along with the reflected "photos" field.
      fields.put("photos", FbJsonField.jsonField(FetchTimelineSectionListGraphQLModels$TimelineYearOverviewPhotosConnectionFieldsModel.class.getDeclaredField("photos"), FetchTimelineSectionListGraphQLModels$TimelineYearOverviewPhotoFieldsModel.class));
    }
    catch (Exception e)
    {
      // If the "photos" field is renamed, getDeclaredField throws NoSuchFieldException; propagate
      // rethrows it unchecked, so the class fails to initialize rather than keeping a partial
      // table.
      throw Throwables.propagate(e);
    }
    // The table is read-only after this point and is shared by every instance.
    JSON_FIELDS = Collections.unmodifiableMap(fields);
  }
  
  @Override
  public FbJsonField getField(String key)
  {
    FbJsonField field = JSON_FIELDS.get(key);
    FbJsonField result = field;
    // Only keys missing from this table reach the parent. For example, "photos" resolves here and
    // any other key goes to super.getField.
    if (field == null) {
      result = super.getField(key);
    }
    return result;
  }
  
  public static Set<String> getJsonFields()
  {
    // Builds a new mutable set on each call, so callers may change it without touching
    // JSON_FIELDS; a null parent set adds nothing.
    Set fields = Sets.newHashSet();
    fields.addAll(JSON_FIELDS.keySet());
    Set parentFields = FbJsonDeserializer.getJsonFields();
    if (parentFields != null) {
      fields.addAll(parentFields);
    }
    return fields;
  }
  
  public FetchTimelineSectionListGraphQLModels_TimelineYearOverviewPhotosConnectionFieldsModelDeserializer()
  {
    init(FetchTimelineSectionListGraphQLModels$TimelineYearOverviewPhotosConnectionFieldsModel.class);
  }
}
