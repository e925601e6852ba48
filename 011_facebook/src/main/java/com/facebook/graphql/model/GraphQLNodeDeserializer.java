/*
 * Maps the snake_case keys of a JSON object describing a GraphQL node to reflected Java fields, so
 * the base FbJsonDeserializer can find where each parsed value belongs. A static initializer
 * builds the whole table once, during class initialization. It looks each field up with
 * getDeclaredField, wraps it with FbJsonField.jsonField, and then freezes the table behind an
 * unmodifiable view. getField checks that table first and falls back to the superclass only for
 * names it does not hold, and getJsonFields reports the union of both key sets. The constructor
 * binds each instance to GraphQLNode through init, and every instance shares the one static table.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * Has no per-instance state of its own. The lookup table is static and final, so every instance
 * reads the same map, and Java's class-initialization guarantees make it visible to all threads
 * once initialization completes, with no extra locking on reads.
 */
public class GraphQLNodeDeserializer extends FbJsonDeserializer {
  /**
   * Keyed by the exact JSON name as it appears in the input, such as "phone_number", never by the
   * Java field name. Lookups are case-sensitive because HashMap compares String keys with equals,
   * so "Phone_Number" would not match.
   */
  private static final Map<String, FbJsonField> fieldsByJsonName;
  static {
    // Each getDeclaredField call below throws the checked NoSuchFieldException if the named field
    // is not declared directly on the given class, so one renamed or removed Java field makes the
    // whole block fail. getDeclaredField does not search superclasses, so each entry must name the
    // class that itself declares the field.
    try {
      // A plain mutable HashMap is filled first and wrapped only at the end. A key that is put
      // twice silently replaces the earlier FbJsonField, so each JSON name needs exactly one put
      // or the earlier mapping is lost without any error.
      Map<String, FbJsonField> fields = Maps.newHashMap();
      // When the JSON key and the Java field name are identical, as with "summary", the key is
      // used verbatim. Multi-word keys instead follow the snake_case to camelCase pattern, with
      // each segment after the first capitalized.
      fields.put("summary",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("summary")));
      // Worked lookup: getField("phone_number") finds this entry and returns the FbJsonField for
      // the Java field phoneNumber, and the superclass is never consulted for that name.
      fields.put("phone_number",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("phoneNumber")));
      // A three-segment key converts segment by segment, so price_range_description becomes
      // priceRangeDescription. This is the shape to check when adding a new key: drop each
      // underscore and capitalize the letter after it.
      fields.put("price_range_description",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("priceRangeDescription")));
      fields.put("visibility",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("visibility")));
      fields.put("nonfriend_recommendations",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("nonfriendRecommendations")));
      fields.put("profile_photo",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("profilePhoto")));
      fields.put("photos_taken_here",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("photosTakenHere")));
      fields.put("feedback",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("feedback")));
      fields.put("can_viewer_message",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("canViewerMessage")));
      // The conversion pattern breaks here: privacy_url maps to privacyUrlString, not privacyUrl.
      // A mechanically converted name would make getDeclaredField throw, so the right-hand name
      // must always be copied from the declared field rather than derived from the key.
      fields.put("privacy_url",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("privacyUrlString")));
      // Same String-suffix pairing as privacy_url. Renaming either the JSON key or the Java field
      // means changing this one line in step, because nothing else ties the two names together.
      fields.put("survey_start_url",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("surveyStartUrlString")));
      fields.put("work_project",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("workProject")));
      fields.put("substories",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("substories")));
      fields.put("timeline_collection_app_sections",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("timelineCollectionAppSections")));
      fields.put("secondary_actions",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("secondaryActions")));
      fields.put("viewer_has_authorized",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("viewerHasAuthorized")));
      fields.put("image",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("image")));
      fields.put("can_viewer_delete",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("canViewerDelete")));
      fields.put("detailed_description",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("detailedDescription")));
      // Long keys follow the same rule regardless of length: six segments give
      // canShowNativeMobileFriendInviter. A typo in any segment surfaces only at class
      // initialization, as a failure of the whole table.
      fields.put("can_show_native_mobile_friend_inviter",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("canShowNativeMobileFriendInviter")));
      fields.put("thumb_images",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("thumbImages")));
      fields.put("like_sentence",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("likeSentence")));
      fields.put("timeline_sections",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("timelineSections")));
      fields.put("roles",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("roles")));
      fields.put("viewer_profile_permissions",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("viewerProfilePermissions")));
      // The is_ prefix is kept in the Java name (isAlwaysOpen) and is not stripped. The same holds
      // for is_owned, is_verified and the other is_ keys below.
      fields.put("is_always_open",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("isAlwaysOpen")));
      fields.put("skus",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("skus")));
      fields.put("supported_collections",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("supportedCollections")));
      fields.put("can_viewer_edit",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("canViewerEdit")));
      fields.put("attribution",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("attribution")));
      fields.put("screenshots_android",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("screenshotsAndroid")));
      fields.put("choose_sku_line",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("chooseSkuLine")));
      fields.put("explicit_place",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("explicitPlace")));
      fields.put("raters",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("raters")));
      fields.put("privacy_scope",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("privacyScope")));
      fields.put("primary_object_node",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("primaryObjectNode")));
      fields.put("recent_event",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("recentEvent")));
      fields.put("can_viewer_send_gift",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("canViewerSendGift")));
      fields.put("social_context",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("socialContext")));
      fields.put("global_usage_summary_sentence",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("globalUsageSummarySentence")));
      fields.put("curation_search_placeholder",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("curationSearchPlaceholder")));
      fields.put("group_members",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("groupMembers")));
      fields.put("stories_at_child_pages",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("storiesAtChildPages")));
      // Unlike privacy_url, this _url key maps to a field without the String suffix
      // (smallPictureUrl), and huge_picture_url and big_picture_url do the same. _url keys
      // therefore follow no single rule, and each new one must be matched against its actual field
      // declaration.
      fields.put("small_picture_url",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("smallPictureUrl")));
      fields.put("average_star_rating",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("averageStarRating")));
      fields.put("activity_suggested_privacy",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("activitySuggestedPrivacy")));
      fields.put("is_owned",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("isOwned")));
      fields.put("comments",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("comments")));
      fields.put("edit_history",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("editHistory")));
      // Short keys such as "to" and, further down, "with" are mapped verbatim. They are ordinary
      // identifiers in Java, so the field names need no escaping.
      fields.put("to",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("to")));
      fields.put("body",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("body")));
      fields.put("can_viewer_comment",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("canViewerComment")));
      fields.put("cover_photo",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("coverPhoto")));
      fields.put("page_info_sections",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("pageInfoSections")));
      fields.put("supports_suggestions",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("supportsSuggestions")));
      fields.put("icon_image",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("iconImage")));
      fields.put("album",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("album")));
      fields.put("first_section",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("firstSection")));
      fields.put("alternate_name",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("alternateName")));
      fields.put("plain_body",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("plainBody")));
      fields.put("social_context_for_non_liking_viewer",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("socialContextForNonLikingViewer")));
      fields.put("description_attribution",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("descriptionAttribution")));
      fields.put("friends",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("friends")));
      fields.put("app_center_categories",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("appCenterCategories")));
      fields.put("sponsored_data",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("sponsoredData")));
      fields.put("description",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("description")));
      fields.put("group_icon",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("groupIcon")));
      fields.put("gender",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("gender")));
      fields.put("overall_rating",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("overallRating")));
      // terms_of_service_url follows the String-suffix form (termsOfServiceUrlString), including
      // the lowercase-preserving conversion of "of" to "Of" inside the name.
      fields.put("terms_of_service_url",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("termsOfServiceUrlString")));
      fields.put("place_type",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("placeType")));
      fields.put("open_table_id",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("openTableId")));
      // image_medium, image_high and image_low are three independent keys bound to three separate
      // fields. Each resolution is looked up by its own full name, never by a shared image_
      // prefix.
      fields.put("image_medium",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("imageMedium")));
      fields.put("friends_who_recently_used",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("friendsWhoRecentlyUsed")));
      fields.put("viewer_acts_as_profile",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("viewerActsAsProfile")));
      fields.put("image_high",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("imageHigh")));
      // Keys that share a prefix, like profile_picture, profile_picture_high_res and
      // profile_picture_is_silhouette, are distinct exact-match entries. HashMap lookup does no
      // prefix matching, so getField("profile_picture_high") would miss all three and go to the
      // superclass.
      fields.put("profile_picture_high_res",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("profilePictureHighRes")));
      fields.put("friends_here_now",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("friendsHereNow")));
      fields.put("label",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("label")));
      fields.put("has_viewer_saved",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("hasViewerSaved")));
      // The bare "url" key maps to urlString. It is another case where the Java name is not the
      // camelCase form of the key.
      fields.put("url",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("urlString")));
      fields.put("viewer_acts_as_page",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("viewerActsAsPage")));
      fields.put("graph_api_write_id",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("graphApiWriteId")));
      // This entry and child_locations_without_viewer_location further down differ by one word and
      // map to childLocationsWithViewerLocation and childLocationsWithoutViewerLocation
      // respectively. Swapping the two field names would still compile and initialize but would
      // store each value in the other field.
      fields.put("child_locations_with_viewer_location",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("childLocationsWithViewerLocation")));
      fields.put("best_description",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("bestDescription")));
      fields.put("items",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("items")));
      fields.put("represented_profile",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("representedProfile")));
      fields.put("has_viewer_commented_recently",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("hasViewerCommentedRecently")));
      fields.put("set_type",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("setType")));
      fields.put("attached_story",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("attachedStory")));
      fields.put("max_price",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("maxPrice")));
      fields.put("viewer_rating",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("viewerRating")));
      fields.put("stories_about",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("storiesAbout")));
      fields.put("topics_context",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("topicsContext")));
      fields.put("open_graph_node",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("openGraphNode")));
      fields.put("timeline_context_items",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("timelineContextItems")));
      fields.put("people_talking_about",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("peopleTalkingAbout")));
      fields.put("owned_events",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("ownedEvents")));
      // source_url maps to sourceUrlString in the suffixed form, as do android_store_url,
      // canvas_url, standalone_url, curation_url and mobile_canvas_url below.
      fields.put("source_url",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("sourceUrlString")));
      fields.put("followup_feed_units",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("followupFeedUnits")));
      fields.put("rating_privacy_options",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("ratingPrivacyOptions")));
      fields.put("viewer_join_state",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("viewerJoinState")));
      fields.put("employer",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("employer")));
      fields.put("about",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("about")));
      fields.put("author",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("author")));
      fields.put("short_description",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("shortDescription")));
      fields.put("taggable_activity_suggestions",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("taggableActivitySuggestions")));
      fields.put("huge_picture_url",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("hugePictureUrl")));
      fields.put("name",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("name")));
      fields.put("viewer_visits",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("viewerVisits")));
      fields.put("must_pick_sku",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("mustPickSku")));
      fields.put("overall_star_rating",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("overallStarRating")));
      fields.put("recent_photo",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("recentPhoto")));
      fields.put("hideable_token",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("hideableToken")));
      fields.put("page_visits",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("pageVisits")));
      // all_phones and email_addresses below are ordinary entries. The table binds names to fields
      // only, and what value shape each field accepts is left to FbJsonField and the base class.
      fields.put("all_phones",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("allPhones")));
      fields.put("bylines",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("bylines")));
      fields.put("is_on_viewer_contact_list",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("isOnViewerContactList")));
      fields.put("android_store_url",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("androidStoreUrlString")));
      fields.put("icon",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("icon")));
      fields.put("liked_profiles",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("likedProfiles")));
      fields.put("featured_friends",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("featuredFriends")));
      fields.put("admin_display_preference",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("adminDisplayPreference")));
      fields.put("banner_logo",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("bannerLogo")));
      fields.put("time_range",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("timeRange")));
      fields.put("choose_sku_sentence",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("chooseSkuSentence")));
      fields.put("message",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("message")));
      fields.put("social_usage_summary_sentence",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("socialUsageSummarySentence")));
      fields.put("school",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("school")));
      fields.put("tracking",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("tracking")));
      fields.put("friends_who_visited",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("friendsWhoVisited")));
      fields.put("added_time",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("addedTime")));
      fields.put("categories",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("categories")));
      fields.put("page_products",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("pageProducts")));
      fields.put("friends_who_like",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("friendsWhoLike")));
      fields.put("via",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("via")));
      // This lookup and the next two go to GraphQLNode.class rather than
      // GeneratedGraphQLNode.class. Because getDeclaredField only sees fields declared on that
      // exact class, playableUrlString, avatarImage and secondaryText must be declared in
      // GraphQLNode itself. Moving any of them into the other class without updating its line here
      // makes class initialization throw.
      fields.put("playable_url",
          FbJsonField.jsonField(GraphQLNode.class.getDeclaredField("playableUrlString")));
      fields.put("avatar_image",
          FbJsonField.jsonField(GraphQLNode.class.getDeclaredField("avatarImage")));
      fields.put("secondary_text",
          FbJsonField.jsonField(GraphQLNode.class.getDeclaredField("secondaryText")));
      // Lookups return to GeneratedGraphQLNode from here on. The class named in each entry is
      // chosen per field, not per block, so each one must be checked individually.
      fields.put("can_viewer_post_photo_to_timeline",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("canViewerPostPhotoToTimeline")));
      fields.put("category_names",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("categoryNames")));
      fields.put("menu_info",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("menuInfo")));
      fields.put("page",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("page")));
      fields.put("inline_activities",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("inlineActivities")));
      fields.put("friends_you_may_invite",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("friendsYouMayInvite")));
      fields.put("focus",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("focus")));
      fields.put("mutual_friends",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("mutualFriends")));
      fields.put("does_viewer_like",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("doesViewerLike")));
      fields.put("can_viewer_join",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("canViewerJoin")));
      fields.put("all_users",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("allUsers")));
      fields.put("subscriptions",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("subscriptions")));
      fields.put("hours",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("hours")));
      fields.put("business_info",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("businessInfo")));
      fields.put("set_items",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("setItems")));
      fields.put("viewer_recommendation",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("viewerRecommendation")));
      // canvas_url and mobile_canvas_url are separate keys with separate suffixed fields,
      // canvasUrlString and mobileCanvasUrlString. One does not fall back to the other.
      fields.put("canvas_url",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("canvasUrlString")));
      fields.put("viewer_marked_as_open_or_closed",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("viewerMarkedAsOpenOrClosed")));
      fields.put("have_collections",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("haveCollections")));
      fields.put("display_name",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("displayName")));
      fields.put("photos_taken_of",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("photosTakenOf")));
      fields.put("short_category_names",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("shortCategoryNames")));
      fields.put("albums",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("albums")));
      fields.put("subscribers",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("subscribers")));
      fields.put("interactors",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("interactors")));
      fields.put("can_viewer_poke",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("canViewerPoke")));
      fields.put("can_viewer_post",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("canViewerPost")));
      fields.put("super_category_type",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("superCategoryType")));
      fields.put("android_app_config",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("androidAppConfig")));
      // cache_id and the plain id further down are unrelated entries. Each is found only by its
      // own exact key.
      fields.put("cache_id",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("cacheId")));
      fields.put("viewer_does_not_like_sentence",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("viewerDoesNotLikeSentence")));
      fields.put("can_viewer_like",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("canViewerLike")));
      fields.put("is_facebook_app",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("isFacebookApp")));
      fields.put("screenshots_mobile_web",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("screenshotsMobileWeb")));
      fields.put("title",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("title")));
      fields.put("min_price",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("minPrice")));
      fields.put("friends_here_now_social_context",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("friendsHereNowSocialContext")));
      fields.put("seen_by",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("seenBy")));
      fields.put("event_cover_photo",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("eventCoverPhoto")));
      fields.put("timeline_moments",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("timelineMoments")));
      fields.put("subscribe_status",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("subscribeStatus")));
      fields.put("sender_must_prepay",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("senderMustPrepay")));
      fields.put("permanently_closed_status",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("permanentlyClosedStatus")));
      fields.put("profile_picture",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("profilePicture")));
      fields.put("shareable",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("shareable")));
      fields.put("recent_posters",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("recentPosters")));
      fields.put("viewer_post_status",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("viewerPostStatus")));
      fields.put("standalone_url",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("standaloneUrlString")));
      fields.put("filter_values",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("filterValues")));
      // "__type__" is the only key here with leading and trailing underscores, and it maps to
      // objectType, a name not derived from the key at all. Any change to either side must be made
      // by hand on this line.
      fields.put("__type__",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("objectType")));
      // The plural key "websites" maps to websitesString. android_urls below likewise maps to
      // androidUrlsString, keeping the plural and adding the suffix.
      fields.put("websites",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("websitesString")));
      fields.put("suggestions",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("suggestions")));
      fields.put("action_links",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("actionLinks")));
      fields.put("friendship_status",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("friendshipStatus")));
      fields.put("creation_story",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("creationStory")));
      fields.put("curation_url",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("curationUrlString")));
      fields.put("is_viewer_friend",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("isViewerFriend")));
      fields.put("insights",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("insights")));
      fields.put("brand",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("brand")));
      fields.put("category_type",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("categoryType")));
      fields.put("page_payment_options",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("pagePaymentOptions")));
      fields.put("seen_state",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("seenState")));
      fields.put("posted_photos",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("postedPhotos")));
      fields.put("is_permanently_closed",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("isPermanentlyClosed")));
      fields.put("phonetic_name",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("phoneticName")));
      fields.put("curation_title",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("curationTitle")));
      fields.put("is_verified",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("isVerified")));
      fields.put("page_likers",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("pageLikers")));
      fields.put("location",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("location")));
      fields.put("school_class",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("schoolClass")));
      fields.put("map_zoom_level",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("mapZoomLevel")));
      fields.put("report_info",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("reportInfo")));
      fields.put("coupons",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("coupons")));
      fields.put("timeline_nav_app_sections",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("timelineNavAppSections")));
      fields.put("is_viewer_notified_about",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("isViewerNotifiedAbout")));
      fields.put("short_summary",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("shortSummary")));
      fields.put("style_list",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("styleList")));
      fields.put("item_type",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("itemType")));
      fields.put("email_addresses",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("emailAddresses")));
      fields.put("legacy_api_post_id",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("legacyApiPostId")));
      fields.put("likers",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("likers")));
      // Counterpart of child_locations_with_viewer_location above. Keep the two field names
      // aligned with their matching keys.
      fields.put("child_locations_without_viewer_location",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("childLocationsWithoutViewerLocation")));
      fields.put("ineligibility_reason",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("ineligibilityReason")));
      fields.put("admin_info",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("adminInfo")));
      fields.put("viewer_timeline_saved_collection",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("viewerTimelineSavedCollection")));
      fields.put("featured_about_profiles",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("featuredAboutProfiles")));
      fields.put("legacy_api_story_id",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("legacyApiStoryId")));
      fields.put("android_urls",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("androidUrlsString")));
      fields.put("viewer_likes_sentence",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("viewerLikesSentence")));
      fields.put("friend_recommendations",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("friendRecommendations")));
      fields.put("substory_count",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("substoryCount")));
      fields.put("full_images",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("fullImages")));
      fields.put("square_logo",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("squareLogo")));
      fields.put("posted_item_privacy_scope",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("postedItemPrivacyScope")));
      fields.put("owner",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("owner")));
      fields.put("suggestions_search_results",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("suggestionsSearchResults")));
      fields.put("profile_picture_is_silhouette",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("profilePictureIsSilhouette")));
      fields.put("attached_action_links",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("attachedActionLinks")));
      fields.put("media",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("media")));
      fields.put("similar_pages",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("similarPages")));
      fields.put("has_comprehensive_title",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("hasComprehensiveTitle")));
      fields.put("viewer_timeline_collections_supported",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("viewerTimelineCollectionsSupported")));
      fields.put("negative_feedback_actions",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("negativeFeedbackActions")));
      fields.put("can_viewer_append_photos",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("canViewerAppendPhotos")));
      fields.put("section_type",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("sectionType")));
      fields.put("can_viewer_add_tags",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("canViewerAddTags")));
      fields.put("expressed_as_place",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("expressedAsPlace")));
      fields.put("render_modes",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("renderModes")));
      fields.put("promotion_status",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("promotionStatus")));
      fields.put("messenger_contact",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("messengerContact")));
      // The "id" key gets no special treatment in this table. It is an ordinary mapping like every
      // other, and getField resolves it locally before the superclass is asked.
      fields.put("id",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("id")));
      fields.put("mobile_canvas_url",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("mobileCanvasUrlString")));
      fields.put("structured_name",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("structuredName")));
      fields.put("birthdate",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("birthdate")));
      fields.put("creation_time",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("creationTime")));
      fields.put("actors",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("actors")));
      fields.put("save_collection",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("saveCollection")));
      fields.put("big_picture_url",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("bigPictureUrl")));
      fields.put("image_low",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("imageLow")));
      fields.put("app_center_cover_image",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("appCenterCoverImage")));
      fields.put("is_visitable",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("isVisitable")));
      fields.put("timeline_pinned_unit",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("timelinePinnedUnit")));
      fields.put("application",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("application")));
      fields.put("with",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("with")));
      fields.put("implicit_place",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("implicitPlace")));
      fields.put("display_explanation",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("displayExplanation")));
      fields.put("entity_card_actions",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("entityCardActions")));
      fields.put("event_place",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("eventPlace")));
      fields.put("suffix",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("suffix")));
      fields.put("viewer_timeline_collections_containing",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("viewerTimelineCollectionsContaining")));
      fields.put("concise_description",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("conciseDescription")));
      fields.put("address",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("address")));
      fields.put("is_game",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("isGame")));
      fields.put("subtitle",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("subtitle")));
      fields.put("rating",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("rating")));
      fields.put("created_time",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("createdTime")));
      // A new mapping can go anywhere among the puts, because a HashMap keeps no insertion order.
      // It must still come before the wrapping step that follows, since the local map is not
      // reachable afterward.
      fields.put("full_name",
          FbJsonField.jsonField(GeneratedGraphQLNode.class.getDeclaredField("fullName")));
      // unmodifiableMap returns a read-only view, and any put through it throws
      // UnsupportedOperationException. The only other reference is the local variable fields,
      // which goes out of scope here, so nothing can change the table afterward. The final field
      // is assigned only after every lookup has succeeded, so it is never seen half-filled.
      fieldsByJsonName = Collections.unmodifiableMap(fields);
    } catch (Exception e) {
      // Throwables.propagate rethrows a RuntimeException or Error unchanged and wraps a checked
      // exception such as NoSuchFieldException in a RuntimeException. Thrown from a static
      // initializer, this becomes an ExceptionInInitializerError on first use, and later attempts
      // to use the class fail with NoClassDefFoundError. The throw also ends the failure path, so
      // the final field needs no assignment there.
      throw Throwables.propagate(e);
    }
  }
  /**
   * Overrides the base lookup so that this class's table is consulted first for every field name
   * the base deserializer asks about.
   */
  @Override
  public FbJsonField getField(String fieldName) {
    // HashMap.get accepts any String, including null, and returns null when there is no mapping.
    // That null is the only signal the next line uses to decide whether to fall back.
    FbJsonField field = fieldsByJsonName.get(fieldName);
    // The local table wins over the superclass: a name present in both resolves to this class's
    // entry. For example, "name" returns the local FbJsonField for name, while an unlisted key
    // such as "extra_key" is passed to super.getField, whose result, whatever it is, is returned
    // unchanged.
    return (field != null) ? field : super.getField(fieldName);
  }

  /**
   * A static method, so it hides FbJsonDeserializer.getJsonFields instead of overriding it. The
   * version that runs depends on the compile-time type used in the call, and calling it through
   * the base class name gets only the base set.
   */
  public static Set<String> getJsonFields() {
    // A fresh HashSet is built on every call, so callers may add or remove elements freely without
    // affecting the frozen table or any other caller's result.
    Set<String> fields = Sets.newHashSet();
    fields.addAll(fieldsByJsonName.keySet());
    // Qualified with the base class name on purpose: an unqualified getJsonFields() inside this
    // class would resolve to this same static method and recurse until the stack overflows.
    Set<String> superFields = FbJsonDeserializer.getJsonFields();
    // Guards against the base method returning null, in which case only the local keys are
    // returned. Worked union: local keys {"id","name"} plus base keys {"id","extra"} give
    // {"id","name","extra"}, size 3, because the HashSet drops the duplicate "id".
    if (superFields != null) {
      fields.addAll(superFields);
    }
    // The returned set has no defined iteration order, since both sources are hash-based. Callers
    // must not rely on it matching the order of the puts above.
    return fields;
  }

  /**
   * Takes no arguments and builds no table, because the mapping is static and is already built by
   * the time any instance is created.
   */
  public GraphQLNodeDeserializer() {
    // Runs the base constructor before the binding step below, so init is always called on an
    // object whose superclass part is fully constructed.
    super();
    // Binds this instance to GraphQLNode.class through the inherited init. The first new of this
    // class triggers the static initializer, so a broken table fails here with
    // ExceptionInInitializerError before this line is reached.
    this.init(GraphQLNode.class);
  }
}
