/*
 * Reads GraphQLProfile models from JSON by telling the shared FbJsonDeserializer machinery which
 * Java field each JSON key fills. Class loading runs the static block. It first registers a fresh
 * instance with GlobalAutoGenDeserializerCache, then builds the key-to-field table through
 * reflection and freezes it in jsonFields. At parse time getField answers from that table and
 * hands any other name to the base class, and getJsonFields reports the union of both key sets.
 * The instance is registered before jsonFields is assigned, so getField can only be used once the
 * static block has completed.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * Maps the JSON keys of GraphQLProfile to the fields of GeneratedGraphQLProfile. Loading the class registers one
 * shared instance.
 */
public class GraphQLProfileDeserializer extends FbJsonDeserializer {
  /**
   * Key-to-field table shared by every instance of this class; it is read-only once assigned and
   * null until the static block reaches its last statement.
   */
  public static final Map<String, FbJsonField> jsonFields;

  static {
    // Registration keys this deserializer by GraphQLProfile, not GeneratedGraphQLProfile, which
    // matches the class the constructor passes to init.
    GlobalAutoGenDeserializerCache.register(GraphQLProfile.class, new GraphQLProfileDeserializer());
    Map<String, FbJsonField> fields;
    try {
      // The entries go into a local map first, so jsonFields is assigned only after every lookup
      // below has succeeded.
      fields = Maps.newHashMap();
      // Each key is a JSON name in snake_case, and the field is looked up on
      // GeneratedGraphQLProfile because getDeclaredField sees only fields declared by that exact
      // class. Most keys become the camelCase field name, e.g. "action_text" becomes actionText.
      fields.put("action_text", FbJsonField.jsonField(GeneratedGraphQLProfile.class.getDeclaredField("actionText")));
      fields.put("address", FbJsonField.jsonField(GeneratedGraphQLProfile.class.getDeclaredField("address")));
      fields.put("all_phones", FbJsonField.jsonField(GeneratedGraphQLProfile.class.getDeclaredField("allPhones")));
      fields.put("alternate_name", FbJsonField.jsonField(GeneratedGraphQLProfile.class.getDeclaredField("alternateName")));
      fields.put("android_app_config", FbJsonField.jsonField(GeneratedGraphQLProfile.class.getDeclaredField("androidAppConfig")));
      // This is not a plain camelCase match. The keys "android_store_url", "playable_url", "url"
      // and "websites" fill fields ending in String, so renaming either side means updating the
      // pair here.
      fields.put("android_store_url", FbJsonField.jsonField(GeneratedGraphQLProfile.class.getDeclaredField("androidStoreUrlString")));
      fields.put("average_star_rating", FbJsonField.jsonField(GeneratedGraphQLProfile.class.getDeclaredField("averageStarRating")));
      fields.put("best_description", FbJsonField.jsonField(GeneratedGraphQLProfile.class.getDeclaredField("bestDescription")));
      fields.put("bio_text", FbJsonField.jsonField(GeneratedGraphQLProfile.class.getDeclaredField("bioText")));
      fields.put("bylines", FbJsonField.jsonField(GeneratedGraphQLProfile.class.getDeclaredField("bylines")));
      fields.put("can_viewer_message", FbJsonField.jsonField(GeneratedGraphQLProfile.class.getDeclaredField("canViewerMessage")));
      fields.put("can_viewer_poke", FbJsonField.jsonField(GeneratedGraphQLProfile.class.getDeclaredField("canViewerPoke")));
      fields.put("can_viewer_post", FbJsonField.jsonField(GeneratedGraphQLProfile.class.getDeclaredField("canViewerPost")));
      fields.put("category_names", FbJsonField.jsonField(GeneratedGraphQLProfile.class.getDeclaredField("categoryNames")));
      fields.put("category_type", FbJsonField.jsonField(GeneratedGraphQLProfile.class.getDeclaredField("categoryType")));
      fields.put("code", FbJsonField.jsonField(GeneratedGraphQLProfile.class.getDeclaredField("code")));
      fields.put("cover_photo", FbJsonField.jsonField(GeneratedGraphQLProfile.class.getDeclaredField("coverPhoto")));
      fields.put("does_viewer_like", FbJsonField.jsonField(GeneratedGraphQLProfile.class.getDeclaredField("doesViewerLike")));
      fields.put("email_addresses", FbJsonField.jsonField(GeneratedGraphQLProfile.class.getDeclaredField("emailAddresses")));
      fields.put("facepile_large", FbJsonField.jsonField(GeneratedGraphQLProfile.class.getDeclaredField("facepileLarge")));
      fields.put("facepile_single", FbJsonField.jsonField(GeneratedGraphQLProfile.class.getDeclaredField("facepileSingle")));
      fields.put("facepile_small", FbJsonField.jsonField(GeneratedGraphQLProfile.class.getDeclaredField("facepileSmall")));
      fields.put("feedback", FbJsonField.jsonField(GeneratedGraphQLProfile.class.getDeclaredField("feedback")));
      fields.put("friends_who_like", FbJsonField.jsonField(GeneratedGraphQLProfile.class.getDeclaredField("friendsWhoLike")));
      fields.put("friendship_status", FbJsonField.jsonField(GeneratedGraphQLProfile.class.getDeclaredField("friendshipStatus")));
      fields.put("global_usage_summary_sentence", FbJsonField.jsonField(GeneratedGraphQLProfile.class.getDeclaredField("globalUsageSummarySentence")));
      fields.put("group_members", FbJsonField.jsonField(GeneratedGraphQLProfile.class.getDeclaredField("groupMembers")));
      fields.put("id", FbJsonField.jsonField(GeneratedGraphQLProfile.class.getDeclaredField("id")));
      fields.put("is_messenger_user", FbJsonField.jsonField(GeneratedGraphQLProfile.class.getDeclaredField("isMessengerUser")));
      fields.put("is_playable", FbJsonField.jsonField(GeneratedGraphQLProfile.class.getDeclaredField("isPlayable")));
      fields.put("is_verified", FbJsonField.jsonField(GeneratedGraphQLProfile.class.getDeclaredField("isVerified")));
      fields.put("is_viewer_friend", FbJsonField.jsonField(GeneratedGraphQLProfile.class.getDeclaredField("isViewerFriend")));
      fields.put("is_work_user", FbJsonField.jsonField(GeneratedGraphQLProfile.class.getDeclaredField("isWorkUser")));
      fields.put("location", FbJsonField.jsonField(GeneratedGraphQLProfile.class.getDeclaredField("location")));
      fields.put("mutual_friends", FbJsonField.jsonField(GeneratedGraphQLProfile.class.getDeclaredField("mutualFriends")));
      fields.put("name", FbJsonField.jsonField(GeneratedGraphQLProfile.class.getDeclaredField("name")));
      fields.put("open_graph_composer_preview", FbJsonField.jsonField(GeneratedGraphQLProfile.class.getDeclaredField("openGraphComposerPreview")));
      fields.put("page", FbJsonField.jsonField(GeneratedGraphQLProfile.class.getDeclaredField("page")));
      fields.put("page_likers", FbJsonField.jsonField(GeneratedGraphQLProfile.class.getDeclaredField("pageLikers")));
      fields.put("page_visits", FbJsonField.jsonField(GeneratedGraphQLProfile.class.getDeclaredField("pageVisits")));
      fields.put("playable_url", FbJsonField.jsonField(GeneratedGraphQLProfile.class.getDeclaredField("playableUrlString")));
      fields.put("posted_item_privacy_scope", FbJsonField.jsonField(GeneratedGraphQLProfile.class.getDeclaredField("postedItemPrivacyScope")));
      fields.put("preliminary_profile_picture", FbJsonField.jsonField(GeneratedGraphQLProfile.class.getDeclaredField("preliminaryProfilePicture")));
      fields.put("profile_image_large", FbJsonField.jsonField(GeneratedGraphQLProfile.class.getDeclaredField("profileImageLarge")));
      fields.put("profile_image_small", FbJsonField.jsonField(GeneratedGraphQLProfile.class.getDeclaredField("profileImageSmall")));
      fields.put("profile_photo", FbJsonField.jsonField(GeneratedGraphQLProfile.class.getDeclaredField("profilePhoto")));
      fields.put("profile_picture", FbJsonField.jsonField(GeneratedGraphQLProfile.class.getDeclaredField("profilePicture")));
      fields.put("profile_picture_is_silhouette", FbJsonField.jsonField(GeneratedGraphQLProfile.class.getDeclaredField("profilePictureIsSilhouette")));
      fields.put("rating_privacy_options", FbJsonField.jsonField(GeneratedGraphQLProfile.class.getDeclaredField("ratingPrivacyOptions")));
      fields.put("related_article_title", FbJsonField.jsonField(GeneratedGraphQLProfile.class.getDeclaredField("relatedArticleTitle")));
      fields.put("requestable_fields", FbJsonField.jsonField(GeneratedGraphQLProfile.class.getDeclaredField("requestableFields")));
      fields.put("short_category_names", FbJsonField.jsonField(GeneratedGraphQLProfile.class.getDeclaredField("shortCategoryNames")));
      fields.put("social_context", FbJsonField.jsonField(GeneratedGraphQLProfile.class.getDeclaredField("socialContext")));
      fields.put("social_usage_summary_sentence", FbJsonField.jsonField(GeneratedGraphQLProfile.class.getDeclaredField("socialUsageSummarySentence")));
      fields.put("structured_name", FbJsonField.jsonField(GeneratedGraphQLProfile.class.getDeclaredField("structuredName")));
      fields.put("structured_names", FbJsonField.jsonField(GeneratedGraphQLProfile.class.getDeclaredField("structuredNames")));
      fields.put("subscribe_status", FbJsonField.jsonField(GeneratedGraphQLProfile.class.getDeclaredField("subscribeStatus")));
      fields.put("timeline_context_items", FbJsonField.jsonField(GeneratedGraphQLProfile.class.getDeclaredField("timelineContextItems")));
      fields.put("url", FbJsonField.jsonField(GeneratedGraphQLProfile.class.getDeclaredField("urlString")));
      fields.put("viewer_affinity", FbJsonField.jsonField(GeneratedGraphQLProfile.class.getDeclaredField("viewerAffinity")));
      fields.put("viewer_join_state", FbJsonField.jsonField(GeneratedGraphQLProfile.class.getDeclaredField("viewerJoinState")));
      fields.put("websites", FbJsonField.jsonField(GeneratedGraphQLProfile.class.getDeclaredField("websitesString")));
      // The "__type__" key fills objectType rather than a field named after the key.
      fields.put("__type__", FbJsonField.jsonField(GeneratedGraphQLProfile.class.getDeclaredField("objectType")));
    } catch (Exception e) {
      // A missing field name makes getDeclaredField throw NoSuchFieldException, and propagate
      // rethrows it wrapped in a RuntimeException. Because this runs in a static initializer, the
      // class then fails to load with ExceptionInInitializerError.
      throw Throwables.propagate(e);
    }
    // Wraps the 63-entry map read-only; the local map is kept nowhere else, so the table cannot
    // change after this point.
    jsonFields = Collections.unmodifiableMap(fields);
  }

  @Override
  public FbJsonField getField(String fieldName) {
    // Looks the name up in this class's table first; e.g. "bio_text" yields the entry for bioText.
    FbJsonField field = jsonFields.get(fieldName);
    // Names not in the table are resolved by FbJsonDeserializer.getField, whose answer is returned
    // unchanged.
    return (field == null) ? super.getField(fieldName) : field;
  }

  /**
   * Static, so it hides rather than overrides the base method; callers must name this class to get
   * the union of its 63 keys and the base class's names.
   */
  public static Set<String> getJsonFields() {
    // A new HashSet is built on each call, so callers may change the result without touching
    // jsonFields; a name present in both sources appears once.
    Set<String> allFields = Sets.newHashSet();
    allFields.addAll(jsonFields.keySet());
    Set<String> superFields = FbJsonDeserializer.getJsonFields();
    // When the base class reports null, only this class's keys are returned.
    if (superFields != null) {
      allFields.addAll(superFields);
    }
    return allFields;
  }

  public GraphQLProfileDeserializer() {
    // Binds the instance to GraphQLProfile, the same class the registration above uses as its key.
    init(GraphQLProfile.class);
  }
}
