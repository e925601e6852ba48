/*
 * Registers a deserializer for the page-header model and builds a read-only table that ties each
 * of its 38 JSON keys to a reflected field of that model. The table is built once, in the static
 * initializer, and any failure there aborts class initialization. getField answers from this table
 * first and falls back to the base class. getJsonFields merges these keys with the base class's
 * names into a new set. The serializer for the same model writes exactly these keys, in the same
 * order.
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

public class FetchTimelineHeaderGraphQLModels_TimelineHeaderPageFieldsModelDeserializer extends FbJsonDeserializer {
  /**
   * Read-only map of 38 entries keyed by JSON name; it is assigned only after every reflection
   * lookup below succeeds, and the view rejects any later change.
   */
  public static final Map<String, FbJsonField> FIELD_MAP;

  static {
    // The instance is created and registered in the same static block that fills the map, so both
    // are in place once this class finishes initializing without error.
    GlobalAutoGenDeserializerCache.register(FetchTimelineHeaderGraphQLModels$TimelineHeaderPageFieldsModel.class, new FetchTimelineHeaderGraphQLModels_TimelineHeaderPageFieldsModelDeserializer());
    try {
      // The plain HashMap is filled locally and exposed only through the unmodifiable view, so no
      // outside code holds a writable reference to it.
      Map<String, FbJsonField> fieldsByKey = Maps.newHashMap();
      // JSON keys are not always a mechanical rename of the Java field: "__type__" is bound to
      // graphqlObjectType, while the others turn snake_case into camelCase, e.g. "page_likers"
      // into pageLikers.
      fieldsByKey.put("__type__", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderPageFieldsModel.class.getDeclaredField("graphqlObjectType")));
      fieldsByKey.put("structured_name", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderPageFieldsModel.class.getDeclaredField("structuredName")));
      fieldsByKey.put("posted_item_privacy_scope", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderPageFieldsModel.class.getDeclaredField("postedItemPrivacyScope")));
      fieldsByKey.put("profile_picture", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderPageFieldsModel.class.getDeclaredField("profilePicture")));
      fieldsByKey.put("profile_photo", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderPageFieldsModel.class.getDeclaredField("profilePhoto")));
      fieldsByKey.put("cover_photo", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderPageFieldsModel.class.getDeclaredField("coverPhoto")));
      // Only this entry passes a second class, TimelineHeaderPageHourFieldsModel, to jsonField,
      // which links the "hours" value to the model that the hour deserializer registers.
      fieldsByKey.put("hours", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderPageFieldsModel.class.getDeclaredField("hours"), FetchTimelineHeaderGraphQLModels$TimelineHeaderPageHourFieldsModel.class));
      fieldsByKey.put("location", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderPageFieldsModel.class.getDeclaredField("location")));
      fieldsByKey.put("address", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderPageFieldsModel.class.getDeclaredField("address")));
      fieldsByKey.put("page_likers", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderPageFieldsModel.class.getDeclaredField("pageLikers")));
      fieldsByKey.put("page_visits", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderPageFieldsModel.class.getDeclaredField("pageVisits")));
      fieldsByKey.put("people_talking_about", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderPageFieldsModel.class.getDeclaredField("peopleTalkingAbout")));
      fieldsByKey.put("phone_number", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderPageFieldsModel.class.getDeclaredField("phoneNumber")));
      fieldsByKey.put("recent_event", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderPageFieldsModel.class.getDeclaredField("recentEvent")));
      fieldsByKey.put("admin_info", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderPageFieldsModel.class.getDeclaredField("adminInfo")));
      // Reflected names must match the model's declared fields exactly; renaming a field such as
      // canViewerPostPhotoToTimeline without updating this string makes getDeclaredField throw.
      fieldsByKey.put("can_viewer_post_photo_to_timeline", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderPageFieldsModel.class.getDeclaredField("canViewerPostPhotoToTimeline")));
      fieldsByKey.put("category_names", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderPageFieldsModel.class.getDeclaredField("categoryNames")));
      fieldsByKey.put("price_range_description", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderPageFieldsModel.class.getDeclaredField("priceRangeDescription")));
      fieldsByKey.put("super_category_type", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderPageFieldsModel.class.getDeclaredField("superCategoryType")));
      fieldsByKey.put("viewer_acts_as_profile", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderPageFieldsModel.class.getDeclaredField("viewerActsAsProfile")));
      fieldsByKey.put("viewer_profile_permissions", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderPageFieldsModel.class.getDeclaredField("viewerProfilePermissions")));
      fieldsByKey.put("profile_picture_is_silhouette", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderPageFieldsModel.class.getDeclaredField("profilePictureIsSilhouette")));
      fieldsByKey.put("can_viewer_message", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderPageFieldsModel.class.getDeclaredField("canViewerMessage")));
      fieldsByKey.put("can_viewer_post", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderPageFieldsModel.class.getDeclaredField("canViewerPost")));
      fieldsByKey.put("can_viewer_poke", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderPageFieldsModel.class.getDeclaredField("canViewerPoke")));
      fieldsByKey.put("can_viewer_report", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderPageFieldsModel.class.getDeclaredField("canViewerReport")));
      fieldsByKey.put("can_viewer_block", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderPageFieldsModel.class.getDeclaredField("canViewerBlock")));
      fieldsByKey.put("can_viewer_act_as_memorial_contact", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderPageFieldsModel.class.getDeclaredField("canViewerActAsMemorialContact")));
      fieldsByKey.put("secondary_subscribe_status", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderPageFieldsModel.class.getDeclaredField("secondarySubscribeStatus")));
      fieldsByKey.put("friendship_status", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderPageFieldsModel.class.getDeclaredField("friendshipStatus")));
      fieldsByKey.put("subscribe_status", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderPageFieldsModel.class.getDeclaredField("subscribeStatus")));
      fieldsByKey.put("id", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderPageFieldsModel.class.getDeclaredField("id")));
      fieldsByKey.put("name", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderPageFieldsModel.class.getDeclaredField("name")));
      fieldsByKey.put("alternate_name", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderPageFieldsModel.class.getDeclaredField("alternateName")));
      fieldsByKey.put("is_partial", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderPageFieldsModel.class.getDeclaredField("isPartial")));
      fieldsByKey.put("is_verified", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderPageFieldsModel.class.getDeclaredField("isVerified")));
      fieldsByKey.put("is_work_user", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderPageFieldsModel.class.getDeclaredField("isWorkUser")));
      fieldsByKey.put("is_memorialized", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderPageFieldsModel.class.getDeclaredField("isMemorialized")));
      // Assigning the final field inside try compiles because the catch never completes normally;
      // it always throws.
      FIELD_MAP = Collections.unmodifiableMap(fieldsByKey);
    } catch (Exception e) {
      // Throwables.propagate rethrows runtime exceptions and errors unchanged and wraps checked
      // ones such as NoSuchFieldException in a RuntimeException; thrown from a static initializer,
      // this makes class initialization fail.
      throw Throwables.propagate(e);
    }
  }

  /**
   * Static, so it hides rather than overrides the base version; each call builds a fresh mutable
   * set holding the 38 keys plus any base names, with duplicates collapsing into one.
   */
  public static Set<String> getJsonFields() {
    Set<String> names = Sets.newHashSet();
    names.addAll(FIELD_MAP.keySet());
    // A null base set is treated as contributing no extra names.
    Set<String> superNames = FbJsonDeserializer.getJsonFields();
    if (superNames != null) {
      names.addAll(superNames);
    }
    return names;
  }

  @Override
  public FbJsonField getField(String fieldName) {
    // Lookup order is this class's map first, then the base class: "hours" returns the entry built
    // with the hour model class, while a key absent here goes to super.getField.
    FbJsonField field = FIELD_MAP.get(fieldName);
    if (field != null) {
      return field;
    }
    return super.getField(fieldName);
  }

  /**
   * Binds this instance to the page model class through the base init; the static block uses this
   * constructor for the instance it caches.
   */
  public FetchTimelineHeaderGraphQLModels_TimelineHeaderPageFieldsModelDeserializer() {
    init(FetchTimelineHeaderGraphQLModels$TimelineHeaderPageFieldsModel.class);
  }
}
