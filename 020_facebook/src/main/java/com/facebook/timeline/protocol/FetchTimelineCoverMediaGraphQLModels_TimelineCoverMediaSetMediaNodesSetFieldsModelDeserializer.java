/*
 * Lets the FbJsonDeserializer machinery resolve the single JSON key "timeline_media" to the
 * timelineMedia field of a TimelineCoverMediaSetMediaNodesSetFields model. Loading the class
 * registers an instance with GlobalAutoGenDeserializerCache and builds a one-entry unmodifiable
 * table. getField reads that table before the base class, and getJsonFields adds the base keys.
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
 * JSON deserializer for the TimelineCoverMediaSetMediaNodesSetFields model.
 */
public class FetchTimelineCoverMediaGraphQLModels_TimelineCoverMediaSetMediaNodesSetFieldsModelDeserializer extends FbJsonDeserializer {

  public static final Map<String, FbJsonField> fieldsByJsonName;

  static {
    GlobalAutoGenDeserializerCache.register(FetchTimelineCoverMediaGraphQLModels$TimelineCoverMediaSetMediaNodesSetFieldsModel.class, new FetchTimelineCoverMediaGraphQLModels_TimelineCoverMediaSetMediaNodesSetFieldsModelDeserializer());
    try {
      Map map = Maps.newHashMap();
      // As in the connection deserializer, this entry also names
      // TimelineCoverMediaFieldsModel.class for timelineMedia.
      map.put("timeline_media", FbJsonField.jsonField(FetchTimelineCoverMediaGraphQLModels$TimelineCoverMediaSetMediaNodesSetFieldsModel.class.getDeclaredField("timelineMedia"), FetchTimelineCoverMediaGraphQLModels$TimelineCoverMediaFieldsModel.class));
      fieldsByJsonName = Collections.unmodifiableMap(map);
    } catch (Exception ex) {
      throw Throwables.propagate(ex);
    }
  }

  @Override
  public FbJsonField getField(String fieldName) {
    FbJsonField result = fieldsByJsonName.get(fieldName);
    if (result == null) {
      return super.getField(fieldName);
    } else {
      return result;
    }
  }

  public static Set<String> getJsonFields() {
    Set<String> jsonFields = Sets.newHashSet();
    jsonFields.addAll(fieldsByJsonName.keySet());
    Set<String> superFields = FbJsonDeserializer.getJsonFields();
    // The base set may be null. This check keeps addAll from receiving null, which would throw a
    // NullPointerException.
    if (superFields != null) {
      jsonFields.addAll(superFields);
    }
    return jsonFields;
  }

  public FetchTimelineCoverMediaGraphQLModels_TimelineCoverMediaSetMediaNodesSetFieldsModelDeserializer() {

    // init is given the model class. It runs during the static block's registration, before
    // fieldsByJsonName is assigned.
    init(FetchTimelineCoverMediaGraphQLModels$TimelineCoverMediaSetMediaNodesSetFieldsModel.class);
    
  }
}
