/*
 * Maps JSON for the timeline header user with context onto
 * TimelineHeaderUserFieldsWithContextModel for FbJsonDeserializer. A static block registers an
 * instance in GlobalAutoGenDeserializerCache and builds a 29-entry table from JSON key to
 * reflected field, held in FIELD_NAME_TO_JSON_FIELD_MAP. getField consults that table before the
 * base class, and getJsonFields returns both key sets merged. Compared with the
 * TimelineHeaderUserFieldsModel table, it adds timeline_context_items and has no bylines entry.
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

public class FetchTimelineHeaderGraphQLModels_TimelineHeaderUserFieldsWithContextModelDeserializer extends FbJsonDeserializer {
  /**
   * Plays the same role as jsonFields in the other deserializers, under a different name. Its keys
   * are JSON names such as __type__, not Java field names.
   */
  public static final Map<String, FbJsonField> FIELD_NAME_TO_JSON_FIELD_MAP;

  static {
    // Registers during class initialization, ahead of building the table; the constructor calls
    // only init and does not read the table.
    GlobalAutoGenDeserializerCache.register(FetchTimelineHeaderGraphQLModels$TimelineHeaderUserFieldsWithContextModel.class, new FetchTimelineHeaderGraphQLModels_TimelineHeaderUserFieldsWithContextModelDeserializer());
    try {
      Map<String, FbJsonField> fieldsByKey = Maps.newHashMap();
      // __type__ is the one key that is not the snake_case of its field: it fills
      // graphqlObjectType.
      fieldsByKey.put("__type__", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderUserFieldsWithContextModel.class.getDeclaredField("graphqlObjectType")));
      fieldsByKey.put("structured_name", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderUserFieldsWithContextModel.class.getDeclaredField("structuredName")));
      fieldsByKey.put("posted_item_privacy_scope", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderUserFieldsWithContextModel.class.getDeclaredField("postedItemPrivacyScope")));
      fieldsByKey.put("profile_picture", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderUserFieldsWithContextModel.class.getDeclaredField("profilePicture")));
      fieldsByKey.put("profile_photo", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderUserFieldsWithContextModel.class.getDeclaredField("profilePhoto")));
      fieldsByKey.put("cover_photo", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderUserFieldsWithContextModel.class.getDeclaredField("coverPhoto")));
      // This key appears in this table but not in the TimelineHeaderUserFieldsModel one. It uses
      // the one-argument jsonField, so no model class is given for it.
      fieldsByKey.put("timeline_context_items", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderUserFieldsWithContextModel.class.getDeclaredField("timelineContextItems")));
      fieldsByKey.put("featured_about_profiles", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderUserFieldsWithContextModel.class.getDeclaredField("featuredAboutProfiles")));
      fieldsByKey.put("featured_friends", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderUserFieldsWithContextModel.class.getDeclaredField("featuredFriends")));
      fieldsByKey.put("recent_photo", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderUserFieldsWithContextModel.class.getDeclaredField("recentPhoto")));
      fieldsByKey.put("tagged_mediaset", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderUserFieldsWithContextModel.class.getDeclaredField("taggedMediaset")));
      // all_phones is the only entry here built with the two-argument jsonField, which also names
      // TimelinePhoneFieldsModel.
      fieldsByKey.put("all_phones", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderUserFieldsWithContextModel.class.getDeclaredField("allPhones"), FetchTimelineHeaderGraphQLModels$TimelinePhoneFieldsModel.class));
      fieldsByKey.put("profile_picture_is_silhouette", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderUserFieldsWithContextModel.class.getDeclaredField("profilePictureIsSilhouette")));
      fieldsByKey.put("can_viewer_message", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderUserFieldsWithContextModel.class.getDeclaredField("canViewerMessage")));
      fieldsByKey.put("can_viewer_post", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderUserFieldsWithContextModel.class.getDeclaredField("canViewerPost")));
      fieldsByKey.put("can_viewer_poke", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderUserFieldsWithContextModel.class.getDeclaredField("canViewerPoke")));
      fieldsByKey.put("can_viewer_report", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderUserFieldsWithContextModel.class.getDeclaredField("canViewerReport")));
      fieldsByKey.put("can_viewer_block", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderUserFieldsWithContextModel.class.getDeclaredField("canViewerBlock")));
      fieldsByKey.put("can_viewer_act_as_memorial_contact", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderUserFieldsWithContextModel.class.getDeclaredField("canViewerActAsMemorialContact")));
      fieldsByKey.put("secondary_subscribe_status", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderUserFieldsWithContextModel.class.getDeclaredField("secondarySubscribeStatus")));
      fieldsByKey.put("friendship_status", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderUserFieldsWithContextModel.class.getDeclaredField("friendshipStatus")));
      fieldsByKey.put("subscribe_status", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderUserFieldsWithContextModel.class.getDeclaredField("subscribeStatus")));
      // getDeclaredField finds only fields declared on the model class itself, not inherited ones,
      // so each of these names has to be declared there.
      fieldsByKey.put("id", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderUserFieldsWithContextModel.class.getDeclaredField("id")));
      fieldsByKey.put("name", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderUserFieldsWithContextModel.class.getDeclaredField("name")));
      fieldsByKey.put("alternate_name", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderUserFieldsWithContextModel.class.getDeclaredField("alternateName")));
      fieldsByKey.put("is_partial", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderUserFieldsWithContextModel.class.getDeclaredField("isPartial")));
      fieldsByKey.put("is_verified", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderUserFieldsWithContextModel.class.getDeclaredField("isVerified")));
      fieldsByKey.put("is_work_user", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderUserFieldsWithContextModel.class.getDeclaredField("isWorkUser")));
      fieldsByKey.put("is_memorialized", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderUserFieldsWithContextModel.class.getDeclaredField("isMemorialized")));
      // After this assignment the table is read-only; a put through this reference throws
      // UnsupportedOperationException.
      FIELD_NAME_TO_JSON_FIELD_MAP = Collections.unmodifiableMap(fieldsByKey);
    } catch (Exception e) {
      // Checked reflection failures are wrapped unchecked, so the class fails to initialize
      // instead of running with a partial table.
      throw Throwables.propagate(e);
    }
  }

  /**
   * Returns a new mutable set each time, holding the 29 keys above plus whatever
   * FbJsonDeserializer.getJsonFields gives, which is skipped when null. It calls the base method
   * by class name because static methods are hidden, not overridden.
   */
  public static Set<String> getJsonFields() {
    Set<String> names = Sets.newHashSet();
    names.addAll(FIELD_NAME_TO_JSON_FIELD_MAP.keySet());
    Set<String> superNames = FbJsonDeserializer.getJsonFields();
    if (superNames != null) {
      names.addAll(superNames);
    }
    return names;
  }

  /**
   * Checks this table first; for example, "timeline_context_items" resolves here, while a key not
   * listed is passed to super.getField.
   */
  @Override
  public FbJsonField getField(String fieldName) {
    FbJsonField field = FIELD_NAME_TO_JSON_FIELD_MAP.get(fieldName);
    if (field != null) {
      return field;
    }
    return super.getField(fieldName);
  }

  /**
   * Ties the instance to the model class through init; the table is static and shared by every
   * instance.
   */
  public FetchTimelineHeaderGraphQLModels_TimelineHeaderUserFieldsWithContextModelDeserializer() {
    init(FetchTimelineHeaderGraphQLModels$TimelineHeaderUserFieldsWithContextModel.class);
  }
}
