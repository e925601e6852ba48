/*
 * Reads the featured friends connection from JSON through a single "nodes" entry. That entry is
 * paired with FetchTimelineHeaderGraphQLModels$TimelineHeaderFacepileFieldsModel, whose
 * deserializer maps the three facepile keys. When the class loads, it registers an instance and
 * then fills fieldMap. getField and getJsonFields use that map before the parent.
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

public class FetchTimelineHeaderGraphQLModels_TimelineHeaderFeaturedFriendsConnectionFieldsModelDeserializer extends FbJsonDeserializer {

  public final static Map<String, FbJsonField> fieldMap;

  @Override
  public FbJsonField getField(String fieldName) {
    FbJsonField fbJsonField = fieldMap.get(fieldName);
    return fbJsonField != null ? fbJsonField : super.getField(fieldName);
  }

  static {
    // Registration precedes the map assignment, so fieldMap is null while this instance is built.
    GlobalAutoGenDeserializerCache.register(FetchTimelineHeaderGraphQLModels$TimelineHeaderFeaturedFriendsConnectionFieldsModel.class, new FetchTimelineHeaderGraphQLModels_TimelineHeaderFeaturedFriendsConnectionFieldsModelDeserializer());
    try {
      Map map = Maps.newHashMap();
      // Same shape as the about-profiles connection, but it names the facepile model class instead
      // of the featured about-profile model class.
      map.put("nodes", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderFeaturedFriendsConnectionFieldsModel.class.getDeclaredField("nodes"), FetchTimelineHeaderGraphQLModels$TimelineHeaderFacepileFieldsModel.class));
      fieldMap = Collections.unmodifiableMap(map);
    } catch (Exception e) {
      // A missing nodes field stops class loading here rather than leaving fieldMap unassigned.
      throw Throwables.propagate(e);
    }
  }

  /**
   * Union of "nodes" and the parent's names, returned as a new set each time; a null parent set
   * adds nothing.
   */
  public static Set<String> getJsonFields() {
    Set fields = Sets.newHashSet();
    fields.addAll(fieldMap.keySet());
    Set jsonFields = FbJsonDeserializer.getJsonFields();
    if (jsonFields != null) {
      fields.addAll(jsonFields);
    }
    return fields;
  }

  public FetchTimelineHeaderGraphQLModels_TimelineHeaderFeaturedFriendsConnectionFieldsModelDeserializer() {
    init(FetchTimelineHeaderGraphQLModels$TimelineHeaderFeaturedFriendsConnectionFieldsModel.class);
  }
}
