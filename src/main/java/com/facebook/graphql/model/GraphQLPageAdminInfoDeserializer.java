/*
 * Resolves the JSON keys of page admin info to reflective handles on fields declared by the
 * generated class. They sit in a static table built once when the class loads, right after a
 * shared instance is registered. getField answers from that table and falls back to the superclass
 * for other keys; getJsonFields reports the union of both key sets.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.facebook.graphql.enums.GraphQLBoostedPostAudienceOption;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * Maps the JSON keys of GraphQLPageAdminInfo to the fields GeneratedGraphQLPageAdminInfo declares. Loading the class registers one
 * shared instance.
 */
public class GraphQLPageAdminInfoDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> jsonFields;

  static {
    GlobalAutoGenDeserializerCache.register(GraphQLPageAdminInfo.class, new GraphQLPageAdminInfoDeserializer());
    Map<String, FbJsonField> fields;
    try {
      // Each key is the snake_case form of its camelCase field, such as can_anyone_post for
      // canAnyonePost; there are thirteen keys in all.
      fields = Maps.newHashMap();
      fields.put("ad_accounts_for_boosted_post", FbJsonField.jsonField(GeneratedGraphQLPageAdminInfo.class.getDeclaredField("adAccountsForBoostedPost")));
      fields.put("all_scheduled_posts", FbJsonField.jsonField(GeneratedGraphQLPageAdminInfo.class.getDeclaredField("allScheduledPosts")));
      fields.put("boosted_page_like_promotion_status_description", FbJsonField.jsonField(GeneratedGraphQLPageAdminInfo.class.getDeclaredField("boostedPageLikePromotionStatusDescription")));
      fields.put("boosted_post_default_audience", FbJsonField.jsonField(GeneratedGraphQLPageAdminInfo.class.getDeclaredField("boostedPostDefaultAudience")));
      fields.put("can_anyone_post", FbJsonField.jsonField(GeneratedGraphQLPageAdminInfo.class.getDeclaredField("canAnyonePost")));
      fields.put("can_post_og_actions", FbJsonField.jsonField(GeneratedGraphQLPageAdminInfo.class.getDeclaredField("canPostOgActions")));
      fields.put("can_viewer_promote_for_page", FbJsonField.jsonField(GeneratedGraphQLPageAdminInfo.class.getDeclaredField("canViewerPromoteForPage")));
      fields.put("can_viewer_promote_for_page_likes", FbJsonField.jsonField(GeneratedGraphQLPageAdminInfo.class.getDeclaredField("canViewerPromoteForPageLikes")));
      fields.put("is_viewer_business_manager_admin", FbJsonField.jsonField(GeneratedGraphQLPageAdminInfo.class.getDeclaredField("isViewerBusinessManagerAdmin")));
      fields.put("last_used_targeting", FbJsonField.jsonField(GeneratedGraphQLPageAdminInfo.class.getDeclaredField("lastUsedTargeting")));
      fields.put("mobile_push_notifications_enabled", FbJsonField.jsonField(GeneratedGraphQLPageAdminInfo.class.getDeclaredField("mobilePushNotificationsEnabled")));
      fields.put("page_scheduled_deletion_time", FbJsonField.jsonField(GeneratedGraphQLPageAdminInfo.class.getDeclaredField("pageScheduledDeletionTime")));
      // Keys map one to one onto fields. A new JSON key needs a line here with the exact field
      // name, or getDeclaredField throws.
      fields.put("post_budget_recommendations", FbJsonField.jsonField(GeneratedGraphQLPageAdminInfo.class.getDeclaredField("postBudgetRecommendations")));
    } catch (Exception e) {
      // NoSuchFieldException is checked, so propagate wraps it in a RuntimeException. Thrown from
      // a static initializer, it surfaces as ExceptionInInitializerError, and later uses of the
      // class fail.
      throw Throwables.propagate(e);
    }
    // The HashMap is reachable only through this read-only view, so the table stays fixed after
    // loading.
    jsonFields = Collections.unmodifiableMap(fields);
  }

  @Override
  public FbJsonField getField(String fieldName) {
    FbJsonField field = jsonFields.get(fieldName);
    // For example "page_scheduled_deletion_time" resolves here to pageScheduledDeletionTime, while
    // a key absent from the table is left to the superclass.
    return (field == null) ? super.getField(fieldName) : field;
  }

  /**
   * A static method that hides the superclass's; a null superclass set is treated as empty, and
   * each call returns a new set.
   */
  public static Set<String> getJsonFields() {
    Set<String> allFields = Sets.newHashSet();
    allFields.addAll(jsonFields.keySet());
    Set<String> superFields = FbJsonDeserializer.getJsonFields();
    if (superFields != null) {
      allFields.addAll(superFields);
    }
    return allFields;
  }

  public GraphQLPageAdminInfoDeserializer() {
    init(GraphQLPageAdminInfo.class);
  }
}
