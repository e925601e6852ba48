/*
 * Maps the JSON keys of a TimelineHeaderUserOnlyFieldsModel to the model's Java fields for
 * FbJsonDeserializer. The static block registers an instance with GlobalAutoGenDeserializerCache,
 * then builds jsonFieldMap from snake_case keys to fields found by reflection. getField looks a
 * key up in that map and falls back to the base class, and getJsonFields reports the union of both
 * key sets.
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

public class FetchTimelineHeaderGraphQLModels_TimelineHeaderUserOnlyFieldsModelDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> jsonFieldMap;

  static {
    GlobalAutoGenDeserializerCache.register(FetchTimelineHeaderGraphQLModels$TimelineHeaderUserOnlyFieldsModel.class, new FetchTimelineHeaderGraphQLModels_TimelineHeaderUserOnlyFieldsModelDeserializer());
    // getDeclaredField throws if a Java field is renamed or removed, and Throwables.propagate
    // rethrows that unchecked. The class then fails to initialize instead of running with a
    // partial map.
    try {
      Map<String, FbJsonField> fieldsByKey = Maps.newHashMap();
      fieldsByKey.put("featured_about_profiles", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderUserOnlyFieldsModel.class.getDeclaredField("featuredAboutProfiles")));
      fieldsByKey.put("featured_friends", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderUserOnlyFieldsModel.class.getDeclaredField("featuredFriends")));
      fieldsByKey.put("recent_photo", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderUserOnlyFieldsModel.class.getDeclaredField("recentPhoto")));
      fieldsByKey.put("tagged_mediaset", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderUserOnlyFieldsModel.class.getDeclaredField("taggedMediaset")));
      // bylines and all_phones carry an extra class argument, TimelineUserBylineFieldsModel and
      // TimelinePhoneFieldsModel, which the other four entries lack.
      fieldsByKey.put("bylines", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderUserOnlyFieldsModel.class.getDeclaredField("bylines"), FetchTimelineHeaderGraphQLModels$TimelineUserBylineFieldsModel.class));
      fieldsByKey.put("all_phones", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderUserOnlyFieldsModel.class.getDeclaredField("allPhones"), FetchTimelineHeaderGraphQLModels$TimelinePhoneFieldsModel.class));
      jsonFieldMap = Collections.unmodifiableMap(fieldsByKey);
    } catch (Exception e) {
      throw Throwables.propagate(e);
    }
  }

  /**
   * Returns a fresh HashSet on every call, so callers may change it. A null base set is skipped,
   * and a key present in both sets appears once.
   */
  public static Set<String> getJsonFields() {
    Set<String> names = Sets.newHashSet();
    names.addAll(jsonFieldMap.keySet());
    Set<String> superNames = FbJsonDeserializer.getJsonFields();
    if (superNames != null) {
      names.addAll(superNames);
    }
    return names;
  }

  @Override
  public FbJsonField getField(String fieldName) {
    // A key in this map wins over any base-class mapping of the same name, and unknown keys go to
    // super.getField.
    FbJsonField field = jsonFieldMap.get(fieldName);
    if (field != null) {
      return field;
    }
    return super.getField(fieldName);
  }

  public FetchTimelineHeaderGraphQLModels_TimelineHeaderUserOnlyFieldsModelDeserializer() {
    init(FetchTimelineHeaderGraphQLModels$TimelineHeaderUserOnlyFieldsModel.class);
  }
}
