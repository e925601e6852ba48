/*
 * Binds the JSON keys "timeline_media" and "page_info" to the timelineMedia and pageInfo fields of
 * a TimelineCoverMediaSetMediaConnectionFields model. Loading the class registers an instance with
 * GlobalAutoGenDeserializerCache and then builds the key table by reflection. getField serves that
 * table before the base class, and getJsonFields returns the merged key set.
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

/**
 * JSON deserializer for the TimelineCoverMediaSetMediaConnectionFields model.
 */
public class FetchTimelineCoverMediaGraphQLModels_TimelineCoverMediaSetMediaConnectionFieldsModelDeserializer extends FbJsonDeserializer {

  public static final Map<String, FbJsonField> fieldsByJsonName;

  static {
    GlobalAutoGenDeserializerCache.register(FetchTimelineCoverMediaGraphQLModels$TimelineCoverMediaSetMediaConnectionFieldsModel.class, new FetchTimelineCoverMediaGraphQLModels_TimelineCoverMediaSetMediaConnectionFieldsModelDeserializer());
    try {
      Map map = Maps.newHashMap();
      // Unlike "page_info", this entry also passes TimelineCoverMediaFieldsModel.class to
      // jsonField. The field description therefore carries that model class as well as the Field.
      map.put("timeline_media", FbJsonField.jsonField(FetchTimelineCoverMediaGraphQLModels$TimelineCoverMediaSetMediaConnectionFieldsModel.class.getDeclaredField("timelineMedia"), FetchTimelineCoverMediaGraphQLModels$TimelineCoverMediaFieldsModel.class));
      map.put("page_info", FbJsonField.jsonField(FetchTimelineCoverMediaGraphQLModels$TimelineCoverMediaSetMediaConnectionFieldsModel.class.getDeclaredField("pageInfo")));
      fieldsByJsonName = Collections.unmodifiableMap(map);
    } catch (Exception ex) {
      throw Throwables.propagate(ex);
    }
  }

  @Override
  public FbJsonField getField(String fieldName) {
    FbJsonField result = fieldsByJsonName.get(fieldName);
    if (result == null) {
      // A key the table lacks, for example "edges", goes to FbJsonDeserializer.getField.
      return super.getField(fieldName);
    } else {
      return result;
    }
  }

  /**
   * Example: if the base set is null, the result is {"timeline_media", "page_info"}. A key present
   * in both sets appears only once.
   */
  public static Set<String> getJsonFields() {
    Set<String> jsonFields = Sets.newHashSet();
    jsonFields.addAll(fieldsByJsonName.keySet());
    Set<String> superFields = FbJsonDeserializer.getJsonFields();
    if (superFields != null) {
      jsonFields.addAll(superFields);
    }
    return jsonFields;
  }

  public FetchTimelineCoverMediaGraphQLModels_TimelineCoverMediaSetMediaConnectionFieldsModelDeserializer() {

    init(FetchTimelineCoverMediaGraphQLModels$TimelineCoverMediaSetMediaConnectionFieldsModel.class);
    
  }
}
