/*
 * Shows a review attachment as a ReviewRowView filled by the shared review binder. A tap builds a
 * review intent from the review id and the reviewed page's id. Before each bind it subscribes the
 * hosting dialog fragment to review events for the story, when a fragment is present.
 */
package com.facebook.reaction.attachment.handler;

import android.view.View;

import com.facebook.R;
import com.facebook.content.DefaultSecureContextHelper;
import com.facebook.content.SecureContextHelper;
import com.facebook.graphql.enums.GraphQLReactionUnitType;
import com.facebook.inject.InjectorLike;
import com.facebook.reaction.ReactionIntentFactory;
import com.facebook.reaction.attachment.ReactionAttachmentIntent;
import com.facebook.reaction.fragment.ReactionDialogFragment;
import com.facebook.reaction.intent.ReactionReviewUpdateHandler;
import com.facebook.reaction.protocol.graphql.FetchReactionGraphQLInterfaces$ReactionStoryAttachmentFragment;
import com.facebook.reaction.protocol.graphql.FetchReactionGraphQLInterfaces$ReactionStoryFragment$ReactionAttachments;
import com.facebook.reviews.binder.ReviewRowViewBinder;
import com.facebook.reviews.protocol.graphql.ReviewFragmentsInterfaces$ReviewWithCreationFields;
import com.facebook.reviews.ui.ReviewRowView;

import javax.annotation.Nonnull;
import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Handler for attachments that carry a review, such as a rating on a page.
 */
public class ReactionRatingAttachmentHandler extends ReactionAttachmentHandler {

  private final ReactionIntentFactory intentFactory;
  private final ReviewRowViewBinder reviewRowViewBinder;

  /**
   * Subscribes the dialog fragment to review events in bindAttachments so that review changes can
   * reach this story.
   */
  private ReactionReviewUpdateHandler reviewUpdateHandler;

  @Inject
  public ReactionRatingAttachmentHandler(
      ReactionIntentFactory reactionIntentFactory,
      ReactionReviewUpdateHandler reactionReviewUpdateHandler,
      ReviewRowViewBinder reviewRowViewBinder,
      SecureContextHelper secureContextHelper) {
    super(secureContextHelper);
    this.intentFactory = reactionIntentFactory;
    this.reviewUpdateHandler = reactionReviewUpdateHandler;
    this.reviewRowViewBinder = reviewRowViewBinder;
  }

  public static ReactionRatingAttachmentHandler getInstance(InjectorLike injector) {
    return ReactionRatingAttachmentHandler.createFromInjector(injector);
  }

  private static ReactionRatingAttachmentHandler createFromInjector(InjectorLike injector) {
    return new ReactionRatingAttachmentHandler(
        ReactionIntentFactory.getInstance(injector),
        ReactionReviewUpdateHandler.getInstance(injector),
        ReviewRowViewBinder.getInstance(injector),
        (SecureContextHelper) DefaultSecureContextHelper.getInstance(injector));
  }

  public static Provider<ReactionRatingAttachmentHandler> getProvider(InjectorLike injector) {
    return new Provider_ReactionRatingAttachmentHandler__com_facebook_reaction_attachment_handler_ReactionRatingAttachmentHandler__INJECTED_BY_TemplateInjector(
        injector,
        false);
  }

  /**
   * The rating layout's root is cast to ReviewRowView, so the layout must keep that type as its
   * root. The binder receives the review as it comes from the attachment.
   */
  @Override
  public View createView(
      @Nonnull FetchReactionGraphQLInterfaces$ReactionStoryAttachmentFragment attachment) {
    View view = inflate(R.layout.reaction_attachment_rating);
    reviewRowViewBinder.bind(
        (ReviewRowView) view,
        attachment.getReview());
    return view;
  }

  /**
   * Returns an intent only when the review, its id, its page and the page id are all non-null. Any
   * missing link in that chain gives null and so no tap action.
   */
  @Override
  public ReactionAttachmentIntent createIntent(
      @Nonnull FetchReactionGraphQLInterfaces$ReactionStoryAttachmentFragment attachment,
      View view) {
    return attachment.getReview() != null &&
        attachment.getReview().getId() != null &&
        attachment.getReview().getPage() != null &&
        attachment.getReview().getPage().getId() != null ?
            intentFactory.createReviewIntent(
                attachment.getReview().getId(),
                attachment.getReview().getPage().getId()) :
            null;
  }

  /**
   * The subscription happens before the base class binds and is skipped when no dialog fragment is
   * attached yet. Each call subscribes again with the current story id.
   */
  @Override
  public boolean bindAttachments(
      @Nonnull String storyId,
      @Nonnull GraphQLReactionUnitType unitType,
      @Nonnull FetchReactionGraphQLInterfaces$ReactionStoryFragment$ReactionAttachments
          attachments) {
    ReactionDialogFragment dialogFragment = getFragment();
    if (dialogFragment != null) {
      reviewUpdateHandler.subscribeToReviewEvents(dialogFragment, storyId);
    }
    return super.bindAttachments(storyId, unitType, attachments);
  }
}
