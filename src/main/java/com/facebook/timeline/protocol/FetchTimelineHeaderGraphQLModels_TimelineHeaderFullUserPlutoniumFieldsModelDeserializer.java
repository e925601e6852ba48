/*
 * Tells a reflection-driven JSON reader how each of 26 keys in a full user header object maps onto
 * a field of the full user model. Loading the class registers one instance with
 * GlobalAutoGenDeserializerCache and then builds the read-only jsonFields table. getField answers
 * from that table before falling back to the base deserializer, and getJsonFields reports the
 * union of both key sets. The keys are the same ones the full user serializer writes, so a rename
 * on one side needs the same rename on the other.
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

public class FetchTimelineHeaderGraphQLModels_TimelineHeaderFullUserPlutoniumFieldsModelDeserializer extends FbJsonDeserializer {
  /**
   * Assigned once in the static block and read-only afterwards; keys are JSON names, and values
   * wrap declared fields of the model.
   */
  public static final Map<String, FbJsonField> jsonFields;

  static {
    // The instance is built before jsonFields is assigned, so while its constructor runs the table
    // is still null.
    GlobalAutoGenDeserializerCache.register(FetchTimelineHeaderGraphQLModels$TimelineHeaderFullUserPlutoniumFieldsModel.class, new FetchTimelineHeaderGraphQLModels_TimelineHeaderFullUserPlutoniumFieldsModelDeserializer());
    try {
      // Keys go into a HashMap, where a repeated key would replace the earlier entry; all 26 keys
      // here are distinct.
      Map<String, FbJsonField> fieldsByKey = Maps.newHashMap();
      // getDeclaredField finds the field by reflection and throws NoSuchFieldException if the
      // model field is renamed or removed.
      fieldsByKey.put("__type__", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderFullUserPlutoniumFieldsModel.class.getDeclaredField("graphqlObjectType")));
      fieldsByKey.put("structured_name", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderFullUserPlutoniumFieldsModel.class.getDeclaredField("structuredName")));
      fieldsByKey.put("posted_item_privacy_scope", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderFullUserPlutoniumFieldsModel.class.getDeclaredField("postedItemPrivacyScope")));
      fieldsByKey.put("profile_picture", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderFullUserPlutoniumFieldsModel.class.getDeclaredField("profilePicture")));
      fieldsByKey.put("profile_photo", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderFullUserPlutoniumFieldsModel.class.getDeclaredField("profilePhoto")));
      fieldsByKey.put("cover_photo", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderFullUserPlutoniumFieldsModel.class.getDeclaredField("coverPhoto")));
      // The only entry that passes a second argument, the phone fields model class, together with
      // the allPhones field.
      fieldsByKey.put("all_phones", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderFullUserPlutoniumFieldsModel.class.getDeclaredField("allPhones"), FetchTimelineHeaderGraphQLModels$TimelinePhoneFieldsModel.class));
      fieldsByKey.put("timeline_context_items", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderFullUserPlutoniumFieldsModel.class.getDeclaredField("timelineContextItems")));
      fieldsByKey.put("timeline_cover_carousel_mediaset", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderFullUserPlutoniumFieldsModel.class.getDeclaredField("timelineCoverCarouselMediaset")));
      fieldsByKey.put("profile_picture_is_silhouette", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderFullUserPlutoniumFieldsModel.class.getDeclaredField("profilePictureIsSilhouette")));
      fieldsByKey.put("can_viewer_message", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderFullUserPlutoniumFieldsModel.class.getDeclaredField("canViewerMessage")));
      fieldsByKey.put("can_viewer_post", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderFullUserPlutoniumFieldsModel.class.getDeclaredField("canViewerPost")));
      fieldsByKey.put("can_viewer_poke", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderFullUserPlutoniumFieldsModel.class.getDeclaredField("canViewerPoke")));
      fieldsByKey.put("can_viewer_report", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderFullUserPlutoniumFieldsModel.class.getDeclaredField("canViewerReport")));
      fieldsByKey.put("can_viewer_block", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderFullUserPlutoniumFieldsModel.class.getDeclaredField("canViewerBlock")));
      fieldsByKey.put("can_viewer_act_as_memorial_contact", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderFullUserPlutoniumFieldsModel.class.getDeclaredField("canViewerActAsMemorialContact")));
      fieldsByKey.put("secondary_subscribe_status", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderFullUserPlutoniumFieldsModel.class.getDeclaredField("secondarySubscribeStatus")));
      fieldsByKey.put("friendship_status", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderFullUserPlutoniumFieldsModel.class.getDeclaredField("friendshipStatus")));
      fieldsByKey.put("subscribe_status", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderFullUserPlutoniumFieldsModel.class.getDeclaredField("subscribeStatus")));
      fieldsByKey.put("id", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderFullUserPlutoniumFieldsModel.class.getDeclaredField("id")));
      fieldsByKey.put("name", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderFullUserPlutoniumFieldsModel.class.getDeclaredField("name")));
      fieldsByKey.put("alternate_name", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderFullUserPlutoniumFieldsModel.class.getDeclaredField("alternateName")));
      fieldsByKey.put("is_partial", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderFullUserPlutoniumFieldsModel.class.getDeclaredField("isPartial")));
      fieldsByKey.put("is_verified", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderFullUserPlutoniumFieldsModel.class.getDeclaredField("isVerified")));
      fieldsByKey.put("is_work_user", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderFullUserPlutoniumFieldsModel.class.getDeclaredField("isWorkUser")));
      fieldsByKey.put("is_memorialized", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderFullUserPlutoniumFieldsModel.class.getDeclaredField("isMemorialized")));
      // Only the wrapper leaves the block, so the table cannot be changed after initialization.
      jsonFields = Collections.unmodifiableMap(fieldsByKey);
    } catch (Exception e) {
      // Throwables.propagate rethrows unchecked exceptions unchanged and wraps checked ones in
      // RuntimeException. Thrown from a static initializer, this becomes
      // ExceptionInInitializerError and leaves the class unusable.
      throw Throwables.propagate(e);
    }
  }

  /**
   * Returns a new mutable set on each call, so changing it leaves jsonFields alone. Names found in
   * both sets appear once, giving 26 plus however many base names are not already among them.
   */
  public static Set<String> getJsonFields() {
    Set<String> names = Sets.newHashSet();
    names.addAll(jsonFields.keySet());
    Set<String> superNames = FbJsonDeserializer.getJsonFields();
    // A null base set is skipped, which leaves just the 26 own keys.
    if (superNames != null) {
      names.addAll(superNames);
    }
    return names;
  }

  @Override
  public FbJsonField getField(String fieldName) {
    // Own keys take precedence: "is_verified" returns the isVerified mapping without consulting
    // super. An unknown key or null misses the map and goes to super.getField.
    FbJsonField field = jsonFields.get(fieldName);
    if (field != null) {
      return field;
    }
    return super.getField(fieldName);
  }

  public FetchTimelineHeaderGraphQLModels_TimelineHeaderFullUserPlutoniumFieldsModelDeserializer() {
    // Binds this instance to the full user model class.
    init(FetchTimelineHeaderGraphQLModels$TimelineHeaderFullUserPlutoniumFieldsModel.class);
  }
}
