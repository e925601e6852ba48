/*
 * Lets the JSON reader fill a GraphQLFeedback. The static block registers one shared deserializer,
 * then maps 23 JSON keys to reflected fields of GeneratedGraphQLFeedback in fieldMap. getField
 * answers from fieldMap and passes unknown keys to FbJsonDeserializer, and getJsonFields merges
 * both key sets into a new set.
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
 * Maps the JSON keys of GraphQLFeedback to the fields of GeneratedGraphQLFeedback. Loading the class registers one
 * shared instance.
 */
public class GraphQLFeedbackDeserializer extends FbJsonDeserializer {
  /**
   * Named fieldMap here, unlike the jsonFields of the sibling deserializers; it is read-only once
   * the static block finishes.
   */
  public static final Map<String, FbJsonField> fieldMap;

  static {
    GlobalAutoGenDeserializerCache.register(GraphQLFeedback.class, new GraphQLFeedbackDeserializer());
    Map<String, FbJsonField> fields;
    try {
      // The device-only fields that GraphQLFeedback declares itself (fetchTimeMs, appendHere and
      // readLikelihood) have no entry in this table. fetchTimeMs is set only through
      // GraphQLFeedback$Builder.
      fields = Maps.newHashMap();
      // can_viewer_comment feeds isCommentAppendDisabled in GraphQLFeedback, which returns its
      // negation.
      fields.put("can_viewer_comment", FbJsonField.jsonField(GeneratedGraphQLFeedback.class.getDeclaredField("canViewerComment")));
      fields.put("can_viewer_comment_with_photo", FbJsonField.jsonField(GeneratedGraphQLFeedback.class.getDeclaredField("canViewerCommentWithPhoto")));
      fields.put("can_viewer_comment_with_sticker", FbJsonField.jsonField(GeneratedGraphQLFeedback.class.getDeclaredField("canViewerCommentWithSticker")));
      fields.put("can_viewer_like", FbJsonField.jsonField(GeneratedGraphQLFeedback.class.getDeclaredField("canViewerLike")));
      fields.put("can_viewer_subscribe", FbJsonField.jsonField(GeneratedGraphQLFeedback.class.getDeclaredField("canViewerSubscribe")));
      // comments and top_level_comments fill separate fields. GraphQLFeedback reads the count and
      // page info of each on its own, giving 0 or null when that connection is absent.
      fields.put("comments", FbJsonField.jsonField(GeneratedGraphQLFeedback.class.getDeclaredField("comments")));
      fields.put("comments_mirroring_domain", FbJsonField.jsonField(GeneratedGraphQLFeedback.class.getDeclaredField("commentsMirroringDomain")));
      fields.put("default_comment_ordering", FbJsonField.jsonField(GeneratedGraphQLFeedback.class.getDeclaredField("defaultCommentOrdering")));
      fields.put("does_viewer_like", FbJsonField.jsonField(GeneratedGraphQLFeedback.class.getDeclaredField("doesViewerLike")));
      fields.put("has_viewer_commented_recently", FbJsonField.jsonField(GeneratedGraphQLFeedback.class.getDeclaredField("hasViewerCommentedRecently")));
      // id, together with likers and comments, decides GraphQLFeedback.isIncomplete. A JSON object
      // with no id, or with neither likers nor comments, yields a feedback that reports itself
      // incomplete.
      fields.put("id", FbJsonField.jsonField(GeneratedGraphQLFeedback.class.getDeclaredField("id")));
      fields.put("interactors", FbJsonField.jsonField(GeneratedGraphQLFeedback.class.getDeclaredField("interactors")));
      fields.put("is_viewer_subscribed", FbJsonField.jsonField(GeneratedGraphQLFeedback.class.getDeclaredField("isViewerSubscribed")));
      // legacy_api_post_id is the value GraphQLFeedback.getFeedbackKey returns.
      fields.put("legacy_api_post_id", FbJsonField.jsonField(GeneratedGraphQLFeedback.class.getDeclaredField("legacyApiPostId")));
      fields.put("like_sentence", FbJsonField.jsonField(GeneratedGraphQLFeedback.class.getDeclaredField("likeSentence")));
      fields.put("likers", FbJsonField.jsonField(GeneratedGraphQLFeedback.class.getDeclaredField("likers")));
      fields.put("reshares", FbJsonField.jsonField(GeneratedGraphQLFeedback.class.getDeclaredField("reshares")));
      fields.put("seen_by", FbJsonField.jsonField(GeneratedGraphQLFeedback.class.getDeclaredField("seenBy")));
      fields.put("top_level_comments", FbJsonField.jsonField(GeneratedGraphQLFeedback.class.getDeclaredField("topLevelComments")));
      // The wire key "url" fills the Java field urlString. Because the names differ, the JSON must
      // carry the key string, not the field name.
      fields.put("url", FbJsonField.jsonField(GeneratedGraphQLFeedback.class.getDeclaredField("urlString")));
      fields.put("viewer_acts_as_page", FbJsonField.jsonField(GeneratedGraphQLFeedback.class.getDeclaredField("viewerActsAsPage")));
      fields.put("viewer_does_not_like_sentence", FbJsonField.jsonField(GeneratedGraphQLFeedback.class.getDeclaredField("viewerDoesNotLikeSentence")));
      fields.put("viewer_likes_sentence", FbJsonField.jsonField(GeneratedGraphQLFeedback.class.getDeclaredField("viewerLikesSentence")));
    } catch (Exception e) {
      // Any missing field name aborts loading of this class, so a partly filled table is never
      // published.
      throw Throwables.propagate(e);
    }
    fieldMap = Collections.unmodifiableMap(fields);
  }

  @Override
  public FbJsonField getField(String fieldName) {
    FbJsonField field = fieldMap.get(fieldName);
    return (field == null) ? super.getField(fieldName) : field;
  }

  public static Set<String> getJsonFields() {
    Set<String> allFields = Sets.newHashSet();
    allFields.addAll(fieldMap.keySet());
    Set<String> superFields = FbJsonDeserializer.getJsonFields();
    // Tolerates a null from the base class.
    if (superFields != null) {
      allFields.addAll(superFields);
    }
    return allFields;
  }

  public GraphQLFeedbackDeserializer() {
    init(GraphQLFeedback.class);
  }
}
