/*
 * Tells the base deserializer which field of the application model each of 44 JSON keys fills, for
 * GraphQLApplication instances. The static block reflects each field once when the class loads and
 * freezes the table. After that, getField and getJsonFields only read it. getField checks this
 * table first and falls back to the base class. getJsonFields returns a fresh union of these keys
 * and the base's keys, so callers can change the set without touching the table.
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

public class GraphQLApplicationDeserializer extends FbJsonDeserializer {
  /**
   * Public, unlike the other deserializers' tables, so other code can read the key list directly.
   * The unmodifiable wrapper keeps any such reader from adding or removing keys.
   */
  public static final Map<String, FbJsonField> jsonFieldMap;
  
  static {
    try {
      // Raw HashMap holding one entry per JSON key. Putting the same key twice would keep only the
      // later field.
      Map builder = Maps.newHashMap();
      // Most keys reflect on GeneratedGraphQLApplication, because getDeclaredField finds only
      // fields declared on the named class, not inherited ones.
      builder.put("android_app_config",
          FbJsonField.jsonField(
          GeneratedGraphQLApplication.class.getDeclaredField("androidAppConfig")));
    
      builder.put("facepile_small",
          FbJsonField.jsonField(
          GeneratedGraphQLApplication.class.getDeclaredField("facepileSmall")));
    
      builder.put("facepile_single",
          FbJsonField.jsonField(
          GeneratedGraphQLApplication.class.getDeclaredField("facepileSingle")));
    
      builder.put("profile_photo",
          FbJsonField.jsonField(
          GeneratedGraphQLApplication.class.getDeclaredField("profilePhoto")));
    
      builder.put("is_facebook_app",
          FbJsonField.jsonField(
          GeneratedGraphQLApplication.class.getDeclaredField("isFacebookApp")));
    
      builder.put("id",
          FbJsonField.jsonField(
          GeneratedGraphQLApplication.class.getDeclaredField("id")));
    
      builder.put("screenshots_mobile_web",
          FbJsonField.jsonField(
          GeneratedGraphQLApplication.class.getDeclaredField("screenshotsMobileWeb")));
    
      // URL-valued keys such as this one map to fields with a String suffix, here
      // mobileCanvasUrlString. The JSON name and the Java name therefore differ by more than case
      // style.
      builder.put("mobile_canvas_url",
          FbJsonField.jsonField(
          GeneratedGraphQLApplication.class.getDeclaredField("mobileCanvasUrlString")));
    
      builder.put("username",
          FbJsonField.jsonField(
          GeneratedGraphQLApplication.class.getDeclaredField("username")));
    
      builder.put("app_center_categories",
          FbJsonField.jsonField(
          GeneratedGraphQLApplication.class.getDeclaredField("appCenterCategories")));
    
      builder.put("short_description",
          FbJsonField.jsonField(
          GeneratedGraphQLApplication.class.getDeclaredField("shortDescription")));
    
      builder.put("screenshots",
          FbJsonField.jsonField(
          GeneratedGraphQLApplication.class.getDeclaredField("screenshots")));
    
      builder.put("authorization_url",
          FbJsonField.jsonField(
          GeneratedGraphQLApplication.class.getDeclaredField("authorizationUrlString")));
    
      builder.put("huge_picture_url",
          FbJsonField.jsonField(
          GeneratedGraphQLApplication.class.getDeclaredField("hugePictureUrl")));
    
      builder.put("name",
          FbJsonField.jsonField(
          GeneratedGraphQLApplication.class.getDeclaredField("name")));
    
      builder.put("big_picture_url",
          FbJsonField.jsonField(
          GeneratedGraphQLApplication.class.getDeclaredField("bigPictureUrl")));
    
      builder.put("overall_star_rating",
          FbJsonField.jsonField(
          GeneratedGraphQLApplication.class.getDeclaredField("overallStarRating")));
    
      builder.put("app_center_cover_image",
          FbJsonField.jsonField(
          GeneratedGraphQLApplication.class.getDeclaredField("appCenterCoverImage")));
    
      builder.put("privacy_url",
          FbJsonField.jsonField(
          GeneratedGraphQLApplication.class.getDeclaredField("privacyUrlString")));
    
      builder.put("terms_of_service_url",
          FbJsonField.jsonField(
          GeneratedGraphQLApplication.class.getDeclaredField("termsOfServiceUrlString")));
    
      builder.put("android_store_url",
          FbJsonField.jsonField(
          GeneratedGraphQLApplication.class.getDeclaredField("androidStoreUrlString")));
    
      builder.put("profile_picture",
          FbJsonField.jsonField(
          GeneratedGraphQLApplication.class.getDeclaredField("profilePicture")));
    
      builder.put("global_usage_summary_sentence",
          FbJsonField.jsonField(
          GeneratedGraphQLApplication.class.getDeclaredField("globalUsageSummarySentence")));
    
      builder.put("friends_who_recently_used",
          FbJsonField.jsonField(
          GeneratedGraphQLApplication.class.getDeclaredField("friendsWhoRecentlyUsed")));
    
      builder.put("facepile_large",
          FbJsonField.jsonField(
          GeneratedGraphQLApplication.class.getDeclaredField("facepileLarge")));
    
      // objectType is declared on GraphQLApplication itself, not on the generated base, so it must
      // be looked up on this class or getDeclaredField would throw.
      builder.put("__type__",
          FbJsonField.jsonField(
          GraphQLApplication.class.getDeclaredField("objectType")));
    
      builder.put("profile_picture_high_res",
          FbJsonField.jsonField(
          GeneratedGraphQLApplication.class.getDeclaredField("profilePictureHighRes")));
    
      builder.put("viewer_has_authorized",
          FbJsonField.jsonField(
          GeneratedGraphQLApplication.class.getDeclaredField("viewerHasAuthorized")));
    
      builder.put("home_third_party_access_token",
          FbJsonField.jsonField(
          GeneratedGraphQLApplication.class.getDeclaredField("homeThirdPartyAccessToken")));
    
      builder.put("banner_logo",
          FbJsonField.jsonField(
          GeneratedGraphQLApplication.class.getDeclaredField("bannerLogo")));
    
      builder.put("detailed_description",
          FbJsonField.jsonField(
          GeneratedGraphQLApplication.class.getDeclaredField("detailedDescription")));
    
      builder.put("third_party_app_user_profile",
          FbJsonField.jsonField(
          GeneratedGraphQLApplication.class.getDeclaredField("thirdPartyAppUserProfile")));
    
      builder.put("canvas_url",
          FbJsonField.jsonField(
          GeneratedGraphQLApplication.class.getDeclaredField("canvasUrlString")));
    
      builder.put("url",
          FbJsonField.jsonField(
          GeneratedGraphQLApplication.class.getDeclaredField("urlString")));
    
      builder.put("social_usage_summary_sentence",
          FbJsonField.jsonField(
          GeneratedGraphQLApplication.class.getDeclaredField("socialUsageSummarySentence")));
    
      // Plural JSON key, singular field name plus String suffix: "android_urls" fills
      // androidUrlsString.
      builder.put("android_urls",
          FbJsonField.jsonField(
          GeneratedGraphQLApplication.class.getDeclaredField("androidUrlsString")));
    
      builder.put("small_picture_url",
          FbJsonField.jsonField(
          GeneratedGraphQLApplication.class.getDeclaredField("smallPictureUrl")));
    
      builder.put("is_game",
          FbJsonField.jsonField(
          GeneratedGraphQLApplication.class.getDeclaredField("isGame")));
    
      builder.put("square_logo",
          FbJsonField.jsonField(
          GeneratedGraphQLApplication.class.getDeclaredField("squareLogo")));
    
      builder.put("average_star_rating",
          FbJsonField.jsonField(
          GeneratedGraphQLApplication.class.getDeclaredField("averageStarRating")));
    
      builder.put("name_search_tokens",
          FbJsonField.jsonField(
          GeneratedGraphQLApplication.class.getDeclaredField("nameSearchTokens")));
    
      builder.put("activity_suggested_privacy",
          FbJsonField.jsonField(
          GeneratedGraphQLApplication.class.getDeclaredField("activitySuggestedPrivacy")));
    
      builder.put("profile_picture_is_silhouette",
          FbJsonField.jsonField(
          GeneratedGraphQLApplication.class.getDeclaredField("profilePictureIsSilhouette")));
    
      builder.put("screenshots_android",
          FbJsonField.jsonField(
          GeneratedGraphQLApplication.class.getDeclaredField("screenshotsAndroid")));
    
      // Built only after every put succeeds, so a failure partway leaves the field unassigned and
      // the class unusable, never half-filled.
      jsonFieldMap = Collections.unmodifiableMap(builder);
    } catch (Exception e) {
      // Any missing field aborts class initialization. The first use of this deserializer then
      // fails with an initializer error that carries the NoSuchFieldException.
      throw Throwables.propagate(e);
    }
  }

  /**
   * Local entries win. For "id", the field from the table above is returned and the base is never
   * consulted; an unknown name gets whatever the base returns.
   */
  @Override
  public FbJsonField getField(String fieldName) {
    FbJsonField f = jsonFieldMap.get(fieldName);
    if (f == null) {
      f = super.getField(fieldName);
    }
    return f;
  }

  /**
   * Result is a new set on each call. With the 44 keys here, a base set holding "id" and one other
   * name gives 45 entries, because the duplicate "id" collapses.
   */
  public static Set<String> getJsonFields() {
    Set<String> deserFields = Sets.newHashSet();
    deserFields.addAll(jsonFieldMap.keySet());
    // Static method, so this names FbJsonDeserializer's own list, not another subclass's. A null
    // result is treated as adding nothing.
    Set thisFields = FbJsonDeserializer.getJsonFields();
    if (thisFields != null) {
      deserFields.addAll(thisFields);
    }
    return deserFields;
  }

  public GraphQLApplicationDeserializer() {
    // Hands the base the concrete model class to build, while the table above names the fields
    // those instances carry.
    init(GraphQLApplication.class);
  }
}
