/*
 * Maps the nine JSON keys of a header identity object onto fields of the identity model, for a
 * reflection-driven reader. The static block registers one instance with
 * GlobalAutoGenDeserializerCache and builds the read-only FIELD_MAP. getField looks keys up there
 * before deferring to the base deserializer, and getJsonFields returns the union of both key sets.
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

public class FetchTimelineHeaderGraphQLModels_TimelineHeaderIdentityFieldsModelDeserializer extends FbJsonDeserializer {
  /**
   * Assigned once in the static block; it is still null while the registered instance is being
   * constructed.
   */
  public static final Map<String, FbJsonField> FIELD_MAP;

  static {
    GlobalAutoGenDeserializerCache.register(FetchTimelineHeaderGraphQLModels$TimelineHeaderIdentityFieldsModel.class, new FetchTimelineHeaderGraphQLModels_TimelineHeaderIdentityFieldsModelDeserializer());
    try {
      Map<String, FbJsonField> fieldsByKey = Maps.newHashMap();
      // Each lookup uses getDeclaredField, so a renamed model field throws NoSuchFieldException
      // and aborts class initialization through the catch below.
      fieldsByKey.put("alternate_name", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderIdentityFieldsModel.class.getDeclaredField("alternateName")));
      fieldsByKey.put("__type__", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderIdentityFieldsModel.class.getDeclaredField("graphqlObjectType")));
      fieldsByKey.put("id", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderIdentityFieldsModel.class.getDeclaredField("id")));
      fieldsByKey.put("name", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderIdentityFieldsModel.class.getDeclaredField("name")));
      fieldsByKey.put("is_memorialized", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderIdentityFieldsModel.class.getDeclaredField("isMemorialized")));
      fieldsByKey.put("is_partial", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderIdentityFieldsModel.class.getDeclaredField("isPartial")));
      fieldsByKey.put("is_verified", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderIdentityFieldsModel.class.getDeclaredField("isVerified")));
      fieldsByKey.put("is_work_user", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderIdentityFieldsModel.class.getDeclaredField("isWorkUser")));
      fieldsByKey.put("structured_name", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderIdentityFieldsModel.class.getDeclaredField("structuredName")));
      FIELD_MAP = Collections.unmodifiableMap(fieldsByKey);
    } catch (Exception e) {
      // Surfaces as ExceptionInInitializerError, and later uses of the class then fail with
      // NoClassDefFoundError.
      throw Throwables.propagate(e);
    }
  }

  /**
   * Builds a fresh set on each call: the nine own keys plus any base keys, with shared names
   * counted once. A null base set adds nothing.
   */
  public static Set<String> getJsonFields() {
    Set<String> names = Sets.newHashSet();
    names.addAll(FIELD_MAP.keySet());
    Set<String> superNames = FbJsonDeserializer.getJsonFields();
    if (superNames != null) {
      names.addAll(superNames);
    }
    return names;
  }

  @Override
  public FbJsonField getField(String fieldName) {
    // For "name" the own mapping is returned; a key missing from FIELD_MAP goes to super.getField.
    FbJsonField field = FIELD_MAP.get(fieldName);
    if (field != null) {
      return field;
    }
    return super.getField(fieldName);
  }

  public FetchTimelineHeaderGraphQLModels_TimelineHeaderIdentityFieldsModelDeserializer() {
    // Ties the instance to the identity model class.
    init(FetchTimelineHeaderGraphQLModels$TimelineHeaderIdentityFieldsModel.class);
  }
}
