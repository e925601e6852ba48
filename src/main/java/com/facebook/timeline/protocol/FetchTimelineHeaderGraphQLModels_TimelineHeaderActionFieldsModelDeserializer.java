/*
 * Maps the eleven JSON keys of a timeline header action model to its Java fields: the object type,
 * the viewer permissions, and the subscribe, friendship and privacy statuses. The static block
 * registers an instance in GlobalAutoGenDeserializerCache, then builds an unmodifiable table keyed
 * by JSON name. getField looks a key up there before asking the superclass, and getJsonFields
 * returns those keys together with the superclass's. Each key here also appears in the common
 * header fields deserializer, under the same Java field name.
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

public class FetchTimelineHeaderGraphQLModels_TimelineHeaderActionFieldsModelDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> jsonFields;

  static {
    // The cached instance is registered before the table exists, so it must not look up fields
    // until this block completes.
    GlobalAutoGenDeserializerCache.register(FetchTimelineHeaderGraphQLModels$TimelineHeaderActionFieldsModel.class, new FetchTimelineHeaderGraphQLModels_TimelineHeaderActionFieldsModelDeserializer());
    try {
      Map<String, FbJsonField> fieldsByKey = Maps.newHashMap();
      // The JSON key __type__ differs from its Java name, graphqlObjectType; the remaining keys
      // are snake_case forms of their field names.
      fieldsByKey.put("__type__", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderActionFieldsModel.class.getDeclaredField("graphqlObjectType")));
      fieldsByKey.put("can_viewer_message", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderActionFieldsModel.class.getDeclaredField("canViewerMessage")));
      fieldsByKey.put("can_viewer_post", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderActionFieldsModel.class.getDeclaredField("canViewerPost")));
      fieldsByKey.put("can_viewer_poke", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderActionFieldsModel.class.getDeclaredField("canViewerPoke")));
      fieldsByKey.put("can_viewer_report", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderActionFieldsModel.class.getDeclaredField("canViewerReport")));
      fieldsByKey.put("can_viewer_block", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderActionFieldsModel.class.getDeclaredField("canViewerBlock")));
      fieldsByKey.put("can_viewer_act_as_memorial_contact", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderActionFieldsModel.class.getDeclaredField("canViewerActAsMemorialContact")));
      fieldsByKey.put("secondary_subscribe_status", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderActionFieldsModel.class.getDeclaredField("secondarySubscribeStatus")));
      fieldsByKey.put("friendship_status", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderActionFieldsModel.class.getDeclaredField("friendshipStatus")));
      fieldsByKey.put("subscribe_status", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderActionFieldsModel.class.getDeclaredField("subscribeStatus")));
      fieldsByKey.put("posted_item_privacy_scope", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderActionFieldsModel.class.getDeclaredField("postedItemPrivacyScope")));
      // The unmodifiable view means later code cannot add or drop keys; the backing map stays
      // local to this block.
      jsonFields = Collections.unmodifiableMap(fieldsByKey);
    } catch (Exception e) {
      throw Throwables.propagate(e);
    }
  }

  public static Set<String> getJsonFields() {
    Set<String> names = Sets.newHashSet();
    names.addAll(jsonFields.keySet());
    Set<String> superNames = FbJsonDeserializer.getJsonFields();
    if (superNames != null) {
      names.addAll(superNames);
    }
    return names;
  }

  @Override
  public FbJsonField getField(String fieldName) {
    // For example, "can_viewer_poke" returns its entry directly, while a key outside the eleven,
    // such as "name", is resolved by super.getField.
    FbJsonField field = jsonFields.get(fieldName);
    if (field != null) {
      return field;
    }
    return super.getField(fieldName);
  }

  public FetchTimelineHeaderGraphQLModels_TimelineHeaderActionFieldsModelDeserializer() {
    init(FetchTimelineHeaderGraphQLModels$TimelineHeaderActionFieldsModel.class);
  }
}
