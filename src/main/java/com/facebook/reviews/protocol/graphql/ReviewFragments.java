package com.facebook.reviews.protocol.graphql;

import com.facebook.graphql.query.GraphQlFragmentString;

/**
 * The query fragments of one review (a page recommendation), read into ReviewFragmentsModels.
 * Their fields are the ones the models read; the viewer's review and every review of a list use
 * ReviewWithFeedback.
 */
public final class ReviewFragments {
  private ReviewFragments() {
  }

  /**
   * A review with its author, its feedback and the story it was posted as: read into
   * ReviewWithFeedbackModel.
   */
  public static final GraphQlFragmentString getReviewWithFeedbackString() {
    return new GraphQlFragmentString("ReviewWithFeedback", "QueryFragment ReviewWithFeedback : ContactRecommendationField {@ReviewBasicFields,@ReviewCreator,feedback{@ReviewFeedback},story{@ReviewStory}}");
  }

  /**
   * The rating, the text and the selected privacy option of a review.
   */
  public static final GraphQlFragmentString getReviewBasicFieldsString() {
    return new GraphQlFragmentString("ReviewBasicFields", "QueryFragment ReviewBasicFields : ContactRecommendationField {page_rating,value{@ConvertibleTextWithEntitiesFields},privacy_scope{icon_image{@PrivacyIconFields},privacy_options.is_selected_option(){edges{is_currently_selected,node{@PrivacyOptionFields}}}}}");
  }

  /**
   * The review's id, the page it is about and its author.
   */
  public static final GraphQlFragmentString getReviewCreatorString() {
    return new GraphQlFragmentString("ReviewCreator", "QueryFragment ReviewCreator : ContactRecommendationField {id,page{id},creator{id,name,profile_picture.size(<profile_picture_size>){uri,width,height}}}");
  }

  /**
   * The likes and comments of a review: read into ConvertibleFeedbackFieldsModel.
   */
  public static final GraphQlFragmentString getReviewFeedbackString() {
    return new GraphQlFragmentString("ReviewFeedback", "QueryFragment ReviewFeedback : Feedback {id,can_viewer_comment,can_viewer_like,can_viewer_share,does_viewer_like,summary,comments.unless(<enable_comment_replies>){count},top_level_comments.if(<enable_comment_replies>){count},likers{count}}");
  }

  public static final GraphQlFragmentString getReviewStoryString() {
    return new GraphQlFragmentString("ReviewStory", "QueryFragment ReviewStory : Story {id}");
  }
}
