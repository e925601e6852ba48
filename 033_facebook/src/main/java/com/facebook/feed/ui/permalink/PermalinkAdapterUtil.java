/*
 * Holds the row-binding and predicate logic shared by permalink adapters. It builds or reuses the
 * likes and seen-by row views, and picks their backgrounds from whether they end the list. It also
 * answers whether a more-comments, likes or seen-by row is needed. It keeps no state, so one
 * instance can serve several adapters.
 */
package com.facebook.feed.ui.permalink;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import com.facebook.R;
import com.facebook.graphql.model.FeedTrackable;
import com.facebook.graphql.model.Feedbackable;
import com.facebook.inject.InjectorLike;
import com.facebook.ufiservices.data.PagedCommentCollection;

import javax.inject.Inject;

public class PermalinkAdapterUtil {
  @Inject
  public PermalinkAdapterUtil() {
  }

  public static PermalinkAdapterUtil fromInjector(InjectorLike injector) {
    return newInstance(injector);
  }

  private static PermalinkAdapterUtil newInstance(InjectorLike injector) {
    return new PermalinkAdapterUtil();
  }

  public <T extends Feedbackable & FeedTrackable> View bindLikeSentence(
      View convertView,
      Context context,
      T feedbackable,
      PagedCommentCollection comments,
      boolean isLoading,
      boolean hasSeenByRow) {
    // Reuses convertView when given; the cast assumes the view came from the likes row type.
    PermalinkLikeSentenceView likeSentenceView =
      convertView != null ? (PermalinkLikeSentenceView) convertView : new PermalinkLikeSentenceView(context);

    likeSentenceView.bindFeedback(
        feedbackable.getFeedback(),
        feedbackable.getTrackingCodes());
    // The likes row is last only when there are no comments, no seen-by row below it and no loader
    // row, so only then does it get the bottom background.
    if (comments.isEmpty() && !hasSeenByRow && !isLoading) {
      likeSentenceView.setBottomBackground();
    } else {
      likeSentenceView.setNormalBackground();
    }
    return likeSentenceView;
  }

  public <T extends Feedbackable & FeedTrackable> View bindSeenByCount(
      View convertView,
      Context context,
      T feedbackable,
      PagedCommentCollection comments,
      boolean isLoading) {

    PermalinkSeenByCountView seenByCountView =
      convertView != null ? (PermalinkSeenByCountView) convertView : new PermalinkSeenByCountView(context);

    seenByCountView.setFeedback(feedbackable.getFeedback());
    // Same rule for the seen-by row, which has nothing below it when there are no comments and
    // nothing is loading.
    if (comments.isEmpty() && !isLoading) {
      seenByCountView.setBottomBackground();
    } else {
      seenByCountView.setMiddleBackground();
    }

    return seenByCountView;
  }

  public boolean shouldShowMoreComments(boolean isLoading, PagedCommentCollection comments) {
    // Example: not loading, canLoadMore true but an empty collection gives false; loading alone
    // gives true.
    return isLoading || (comments.canLoadMore() && !comments.isEmpty());
  }

  public boolean hasViews(Feedbackable feedbackable) {
    return feedbackable.getFeedback() != null && feedbackable.getFeedback().getSeenByCount() > 0;
  }

  public boolean hasLikes(Feedbackable feedbackable) {
    return feedbackable.getFeedback() != null &&
        feedbackable.getFeedback().getLikers() != null &&
        feedbackable.getFeedback().getLikers().getCount() > 0;
  }

  private boolean hasSeenByFlag(Feedbackable feedbackable) {
    return feedbackable.getFeedback() != null &&
        feedbackable.getFeedback().getSeenByCount() > 0;
  }

  public boolean hasLikeSentence(Feedbackable feedbackable) {
    // hasLikes and hasSeenByFlag both return false for null feedback, so the final getFeedback()
    // call only runs on non-null feedback.
    return (hasLikes(feedbackable) || hasSeenByFlag(feedbackable)) &&
      feedbackable.getFeedback().getViewerLikesSentence() != null;
  }

  /**
   * Applies the default top and bottom padding.
   */
  public static void applyDefaultPadding(View view) {
    Resources resources = view.getContext().getResources();
    // Only vertical padding comes from dimension resources; left and right are set to zero.
    view.setPadding(
        0,  // left
        resources.getDimensionPixelSize(R.dimen.top_padding), // top
        0,
        resources.getDimensionPixelSize(R.dimen.bottom_padding));
  }
}
