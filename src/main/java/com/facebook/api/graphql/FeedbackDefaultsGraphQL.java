package com.facebook.api.graphql;

import com.facebook.graphql.query.GraphQlFragmentString;

/**
 * The feedback fragments that the story fragments of NewsFeedDefaultsGraphQL spread.
 */
public final class FeedbackDefaultsGraphQL {
  private FeedbackDefaultsGraphQL() {
  }

  /**
   * The feedback of a feed story: the base fields and the counts the feed footer shows.
   */
  public static final GraphQlFragmentString simpleFeedFeedbackFragment() {
    return new GraphQlFragmentString("SimpleFeedFeedback", "QueryFragment SimpleFeedFeedback : Feedback {@BaseFeedbackFields,likers{count},comments.unless(<enable_comment_replies>){count},top_level_comments.if(<enable_comment_replies>){count},reshares{count}}");
  }

  /**
   * What the viewer may do with a feedback object, and the ids it is known by.
   */
  public static final GraphQlFragmentString baseFeedbackFieldsFragment() {
    return new GraphQlFragmentString("BaseFeedbackFields", "QueryFragment BaseFeedbackFields : Feedback {id,legacy_api_post_id,url,can_viewer_like,can_viewer_comment,can_viewer_comment_with_photo,can_viewer_comment_with_sticker,can_viewer_subscribe,does_viewer_like,is_viewer_subscribed,default_comment_ordering,comments_mirroring_domain}");
  }
}
