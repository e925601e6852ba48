/*
 * Supplies the JSON key to field table used when reading GraphQLCatchallNode, whose fields are
 * declared on GraphQLCatchallNode itself rather than on a generated parent. The static block
 * registers a shared instance with GlobalAutoGenDeserializerCache, binds sixty-eight keys to
 * fields by reflection, and freezes the map. getField answers from that table and passes other
 * keys to FbJsonDeserializer, and getJsonFields returns both key sets merged into a new set. A
 * renamed or removed field makes the block throw, so GraphQLCatchallNode cannot be deserialised
 * until the table and the class agree again.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.facebook.graphql.enums.GraphQLFriendshipStatus;
import com.facebook.graphql.enums.GraphQLGender;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.enums.GraphQLPageSuperCategoryType;
import com.facebook.graphql.enums.GraphQLSubscribeStatus;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * Maps the JSON keys of GraphQLCatchallNode to the fields GraphQLCatchallNode declares. Loading the class registers one
 * shared instance.
 */
public class GraphQLCatchallNodeDeserializer extends FbJsonDeserializer {
  /**
   * Unmodifiable after the static block; the map it wraps is local to that block, so nothing else
   * can change it.
   */
  public static final Map<String, FbJsonField> jsonFields;

  static {
    // Registration precedes the table; the instance reads jsonFields only when getField is called,
    // not when it is constructed.
    GlobalAutoGenDeserializerCache.register(GraphQLCatchallNode.class, new GraphQLCatchallNodeDeserializer());
    Map<String, FbJsonField> fields;
    try {
      // This is a HashMap, so a second put with an existing key would silently replace the first
      // binding; every key below is distinct.
      fields = Maps.newHashMap();
      // JSON keys are snake_case and the fields are camelCase. getDeclaredField matches the Java
      // name exactly and looks only at fields declared on GraphQLCatchallNode, private ones
      // included.
      fields.put("can_viewer_message", FbJsonField.jsonField(GraphQLCatchallNode.class.getDeclaredField("canViewerMessage")));
      fields.put("can_viewer_send_gift", FbJsonField.jsonField(GraphQLCatchallNode.class.getDeclaredField("canViewerSendGift")));
      fields.put("does_viewer_like", FbJsonField.jsonField(GraphQLCatchallNode.class.getDeclaredField("doesViewerLike")));
      fields.put("is_viewer_notified_about", FbJsonField.jsonField(GraphQLCatchallNode.class.getDeclaredField("isViewerNotifiedAbout")));
      fields.put("profile_picture_is_silhouette", FbJsonField.jsonField(GraphQLCatchallNode.class.getDeclaredField("profilePictureIsSilhouette")));
      fields.put("id", FbJsonField.jsonField(GraphQLCatchallNode.class.getDeclaredField("id")));
      fields.put("name", FbJsonField.jsonField(GraphQLCatchallNode.class.getDeclaredField("name")));
      fields.put("profile_picture", FbJsonField.jsonField(GraphQLCatchallNode.class.getDeclaredField("profilePicture")));
      // The key "__type__" fills objectType, so the node's object type is read from the payload
      // like any other value.
      fields.put("__type__", FbJsonField.jsonField(GraphQLCatchallNode.class.getDeclaredField("objectType")));
      fields.put("mutual_friends", FbJsonField.jsonField(GraphQLCatchallNode.class.getDeclaredField("mutualFriends")));
      fields.put("birthdate", FbJsonField.jsonField(GraphQLCatchallNode.class.getDeclaredField("birthdate")));
      fields.put("timeline_context_items", FbJsonField.jsonField(GraphQLCatchallNode.class.getDeclaredField("timelineContextItems")));
      fields.put("friendship_status", FbJsonField.jsonField(GraphQLCatchallNode.class.getDeclaredField("friendshipStatus")));
      fields.put("subscribe_status", FbJsonField.jsonField(GraphQLCatchallNode.class.getDeclaredField("subscribeStatus")));
      fields.put("facepile_large", FbJsonField.jsonField(GraphQLCatchallNode.class.getDeclaredField("facepileLarge")));
      fields.put("facepile_small", FbJsonField.jsonField(GraphQLCatchallNode.class.getDeclaredField("facepileSmall")));
      fields.put("facepile_single", FbJsonField.jsonField(GraphQLCatchallNode.class.getDeclaredField("facepileSingle")));
      fields.put("timeline_sections", FbJsonField.jsonField(GraphQLCatchallNode.class.getDeclaredField("timelineSections")));
      fields.put("first_section", FbJsonField.jsonField(GraphQLCatchallNode.class.getDeclaredField("firstSection")));
      fields.put("timeline_nav_app_sections", FbJsonField.jsonField(GraphQLCatchallNode.class.getDeclaredField("timelineNavAppSections")));
      fields.put("timeline_moments", FbJsonField.jsonField(GraphQLCatchallNode.class.getDeclaredField("timelineMoments")));
      fields.put("profile_photo", FbJsonField.jsonField(GraphQLCatchallNode.class.getDeclaredField("profilePhoto")));
      fields.put("birthday", FbJsonField.jsonField(GraphQLCatchallNode.class.getDeclaredField("birthday")));
      fields.put("gender", FbJsonField.jsonField(GraphQLCatchallNode.class.getDeclaredField("gender")));
      fields.put("structured_name", FbJsonField.jsonField(GraphQLCatchallNode.class.getDeclaredField("structuredName")));
      fields.put("alternate_name", FbJsonField.jsonField(GraphQLCatchallNode.class.getDeclaredField("alternateName")));
      fields.put("is_verified", FbJsonField.jsonField(GraphQLCatchallNode.class.getDeclaredField("isVerified")));
      fields.put("featured_friends", FbJsonField.jsonField(GraphQLCatchallNode.class.getDeclaredField("featuredFriends")));
      fields.put("featured_about_profiles", FbJsonField.jsonField(GraphQLCatchallNode.class.getDeclaredField("featuredAboutProfiles")));
      fields.put("liked_profiles", FbJsonField.jsonField(GraphQLCatchallNode.class.getDeclaredField("likedProfiles")));
      fields.put("subscriptions", FbJsonField.jsonField(GraphQLCatchallNode.class.getDeclaredField("subscriptions")));
      fields.put("subscribers", FbJsonField.jsonField(GraphQLCatchallNode.class.getDeclaredField("subscribers")));
      fields.put("recent_photo", FbJsonField.jsonField(GraphQLCatchallNode.class.getDeclaredField("recentPhoto")));
      fields.put("background_image_low", FbJsonField.jsonField(GraphQLCatchallNode.class.getDeclaredField("backgroundImageLow")));
      fields.put("background_image_medium", FbJsonField.jsonField(GraphQLCatchallNode.class.getDeclaredField("backgroundImageMedium")));
      fields.put("background_image_high", FbJsonField.jsonField(GraphQLCatchallNode.class.getDeclaredField("backgroundImageHigh")));
      fields.put("cover_photo", FbJsonField.jsonField(GraphQLCatchallNode.class.getDeclaredField("coverPhoto")));
      fields.put("page_likers", FbJsonField.jsonField(GraphQLCatchallNode.class.getDeclaredField("pageLikers")));
      fields.put("page_visits", FbJsonField.jsonField(GraphQLCatchallNode.class.getDeclaredField("pageVisits")));
      fields.put("people_talking_about", FbJsonField.jsonField(GraphQLCatchallNode.class.getDeclaredField("peopleTalkingAbout")));
      // Eight entries pass FbJsonField a class as well as the field: this one, all_phones,
      // category_names, short_category_names, hours, viewer_profile_permissions,
      // name_search_tokens and email_addresses. The rest pass the field alone.
      fields.put("bylines", FbJsonField.jsonField(GraphQLCatchallNode.class.getDeclaredField("bylines"), GraphQLBylineFragment.class));
      fields.put("all_phones", FbJsonField.jsonField(GraphQLCatchallNode.class.getDeclaredField("allPhones"), GraphQLPhone.class));
      fields.put("timeline_collection_app_sections", FbJsonField.jsonField(GraphQLCatchallNode.class.getDeclaredField("timelineCollectionAppSections")));
      fields.put("friend_lists", FbJsonField.jsonField(GraphQLCatchallNode.class.getDeclaredField("friendLists")));
      fields.put("can_viewer_post", FbJsonField.jsonField(GraphQLCatchallNode.class.getDeclaredField("canViewerPost")));
      fields.put("can_viewer_poke", FbJsonField.jsonField(GraphQLCatchallNode.class.getDeclaredField("canViewerPoke")));
      fields.put("viewer_acts_as_profile", FbJsonField.jsonField(GraphQLCatchallNode.class.getDeclaredField("viewerActsAsProfile")));
      fields.put("posted_item_privacy_scope", FbJsonField.jsonField(GraphQLCatchallNode.class.getDeclaredField("postedItemPrivacyScope")));
      fields.put("about", FbJsonField.jsonField(GraphQLCatchallNode.class.getDeclaredField("about")));
      fields.put("can_viewer_post_photo_to_timeline", FbJsonField.jsonField(GraphQLCatchallNode.class.getDeclaredField("canViewerPostPhotoToTimeline")));
      fields.put("category_names", FbJsonField.jsonField(GraphQLCatchallNode.class.getDeclaredField("categoryNames"), String.class));
      fields.put("short_category_names", FbJsonField.jsonField(GraphQLCatchallNode.class.getDeclaredField("shortCategoryNames"), String.class));
      fields.put("phone_number", FbJsonField.jsonField(GraphQLCatchallNode.class.getDeclaredField("phoneNumber")));
      fields.put("price_range_description", FbJsonField.jsonField(GraphQLCatchallNode.class.getDeclaredField("priceRangeDescription")));
      fields.put("page", FbJsonField.jsonField(GraphQLCatchallNode.class.getDeclaredField("page")));
      fields.put("hours", FbJsonField.jsonField(GraphQLCatchallNode.class.getDeclaredField("hours"), GraphQLTimeRange.class));
      fields.put("location", FbJsonField.jsonField(GraphQLCatchallNode.class.getDeclaredField("location")));
      fields.put("super_category_type", FbJsonField.jsonField(GraphQLCatchallNode.class.getDeclaredField("superCategoryType")));
      fields.put("address", FbJsonField.jsonField(GraphQLCatchallNode.class.getDeclaredField("address")));
      fields.put("viewer_profile_permissions", FbJsonField.jsonField(GraphQLCatchallNode.class.getDeclaredField("viewerProfilePermissions"), String.class));
      fields.put("viewer_join_state", FbJsonField.jsonField(GraphQLCatchallNode.class.getDeclaredField("viewerJoinState")));
      fields.put("group_members", FbJsonField.jsonField(GraphQLCatchallNode.class.getDeclaredField("groupMembers")));
      fields.put("name_search_tokens", FbJsonField.jsonField(GraphQLCatchallNode.class.getDeclaredField("nameSearchTokens"), String.class));
      fields.put("admin_info", FbJsonField.jsonField(GraphQLCatchallNode.class.getDeclaredField("adminInfo")));
      fields.put("is_owned", FbJsonField.jsonField(GraphQLCatchallNode.class.getDeclaredField("isOwned")));
      fields.put("expressed_as_place", FbJsonField.jsonField(GraphQLCatchallNode.class.getDeclaredField("expressedAsPlace")));
      // The key "url" binds to a field named urlString, so when editing, search by JSON key rather
      // than by field name.
      fields.put("url", FbJsonField.jsonField(GraphQLCatchallNode.class.getDeclaredField("urlString")));
      fields.put("email_addresses", FbJsonField.jsonField(GraphQLCatchallNode.class.getDeclaredField("emailAddresses"), String.class));
    } catch (Exception e) {
      // A NoSuchFieldException from any of the sixty-eight lookups lands here.
      // Throwables.propagate rethrows it wrapped as a RuntimeException, class initialisation
      // fails, and the whole table is lost, not just the bad entry.
      throw Throwables.propagate(e);
    }
    // Assigned only after every put succeeds, so code outside this block never sees jsonFields
    // half filled.
    jsonFields = Collections.unmodifiableMap(fields);
  }

  @Override
  public FbJsonField getField(String fieldName) {
    FbJsonField field = jsonFields.get(fieldName);
    // For example, "gender" is found here, while "unknown_key" is absent, so the parent's getField
    // decides the result.
    return (field == null) ? super.getField(fieldName) : field;
  }

  /**
   * Static, so it hides FbJsonDeserializer.getJsonFields rather than overriding it; callers get
   * the merged set only when they name this class.
   */
  public static Set<String> getJsonFields() {
    Set<String> allFields = Sets.newHashSet();
    allFields.addAll(jsonFields.keySet());
    Set<String> superFields = FbJsonDeserializer.getJsonFields();
    // The parent set may be null. When present, its keys join this table's sixty-eight, and keys
    // found in both are kept once.
    if (superFields != null) {
      allFields.addAll(superFields);
    }
    return allFields;
  }

  public GraphQLCatchallNodeDeserializer() {
    // Binds this instance to GraphQLCatchallNode through the inherited init; the shared instance
    // built in the static block also passes through here.
    init(GraphQLCatchallNode.class);
  }
}
