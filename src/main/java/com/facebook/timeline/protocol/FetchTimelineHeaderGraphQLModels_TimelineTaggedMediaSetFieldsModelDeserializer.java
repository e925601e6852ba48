/*
 * Maps the JSON keys of a tagged-media-set model to its Java fields for FbJsonDeserializer. The
 * static block registers an instance in GlobalAutoGenDeserializerCache, then builds an
 * unmodifiable key-to-field table by reflection. getField looks in that table first and otherwise
 * asks the superclass. getJsonFields joins the table's keys with the superclass's names.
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

public class FetchTimelineHeaderGraphQLModels_TimelineTaggedMediaSetFieldsModelDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> fieldNameToJsonField;

  static {
    GlobalAutoGenDeserializerCache.register(FetchTimelineHeaderGraphQLModels$TimelineTaggedMediaSetFieldsModel.class, new FetchTimelineHeaderGraphQLModels_TimelineTaggedMediaSetFieldsModelDeserializer());
    try {
      Map<String, FbJsonField> fieldsByKey = Maps.newHashMap();
      // The JSON key __type__ fills the field graphqlObjectType, so here the key and the field
      // name differ.
      fieldsByKey.put("__type__", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineTaggedMediaSetFieldsModel.class.getDeclaredField("graphqlObjectType")));
      fieldsByKey.put("media", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineTaggedMediaSetFieldsModel.class.getDeclaredField("media")));
      fieldNameToJsonField = Collections.unmodifiableMap(fieldsByKey);
    } catch (Exception e) {
      // If a declared field is missing, class initialization fails with an unchecked exception
      // instead of leaving the table unset.
      throw Throwables.propagate(e);
    }
  }

  public static Set<String> getJsonFields() {
    Set<String> names = Sets.newHashSet();
    names.addAll(fieldNameToJsonField.keySet());
    // When the superclass reports null, only __type__ and media come back.
    Set<String> superNames = FbJsonDeserializer.getJsonFields();
    if (superNames != null) {
      names.addAll(superNames);
    }
    return names;
  }

  @Override
  public FbJsonField getField(String fieldName) {
    FbJsonField field = fieldNameToJsonField.get(fieldName);
    if (field != null) {
      return field;
    }
    return super.getField(fieldName);
  }

  public FetchTimelineHeaderGraphQLModels_TimelineTaggedMediaSetFieldsModelDeserializer() {
    init(FetchTimelineHeaderGraphQLModels$TimelineTaggedMediaSetFieldsModel.class);
  }
}
