/*
 * Maps the three JSON keys of a page admin info object onto fields of its model for a
 * reflection-driven reader. When the class loads, it registers one instance with
 * GlobalAutoGenDeserializerCache and builds the read-only fieldMap. getField checks fieldMap
 * before the base deserializer.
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

public class FetchTimelineHeaderGraphQLModels_TimelineHeaderPageAdminInfoFieldsModelDeserializer extends FbJsonDeserializer {
  /**
   * Filled once in the static block; it is still null while the registered instance is being
   * constructed.
   */
  public static final Map<String, FbJsonField> fieldMap;

  static {
    GlobalAutoGenDeserializerCache.register(FetchTimelineHeaderGraphQLModels$TimelineHeaderPageAdminInfoFieldsModel.class, new FetchTimelineHeaderGraphQLModels_TimelineHeaderPageAdminInfoFieldsModelDeserializer());
    try {
      Map<String, FbJsonField> fieldsByKey = Maps.newHashMap();
      // A renamed model field makes getDeclaredField throw, and the catch turns that into a failed
      // class initialization.
      fieldsByKey.put("all_scheduled_posts", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderPageAdminInfoFieldsModel.class.getDeclaredField("allScheduledPosts")));
      fieldsByKey.put("can_anyone_post", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderPageAdminInfoFieldsModel.class.getDeclaredField("canAnyonePost")));
      fieldsByKey.put("mobile_push_notifications_enabled", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderPageAdminInfoFieldsModel.class.getDeclaredField("mobilePushNotificationsEnabled")));
      fieldMap = Collections.unmodifiableMap(fieldsByKey);
    } catch (Exception e) {
      throw Throwables.propagate(e);
    }
  }

  /**
   * Returns a new set: the three own keys plus any base keys, each name once. A null base set adds
   * nothing.
   */
  public static Set<String> getJsonFields() {
    Set<String> names = Sets.newHashSet();
    names.addAll(fieldMap.keySet());
    Set<String> superNames = FbJsonDeserializer.getJsonFields();
    if (superNames != null) {
      names.addAll(superNames);
    }
    return names;
  }

  @Override
  public FbJsonField getField(String fieldName) {
    // Own keys such as "can_anyone_post" are answered here; anything else, null included, goes to
    // super.getField.
    FbJsonField field = fieldMap.get(fieldName);
    if (field != null) {
      return field;
    }
    return super.getField(fieldName);
  }

  public FetchTimelineHeaderGraphQLModels_TimelineHeaderPageAdminInfoFieldsModelDeserializer() {
    // Ties the instance to the page admin info model class.
    init(FetchTimelineHeaderGraphQLModels$TimelineHeaderPageAdminInfoFieldsModel.class);
  }
}
