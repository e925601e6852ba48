/*
 * Declares how flyout overlays are opened: from FlyoutParams, for a photo, for editing a comment,
 * for a feedback unit, for a comment's edit history, for an already built FlyoutFragment, and for
 * aggregated entities. Every method takes a Context and a screen Point. Five of the seven also
 * take an AnalyticsTag.
 */
package com.facebook.ufiservices.flyout.animation;

import android.content.Context;
import android.graphics.Point;

import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.api.ufiservices.common.FeedbackLoggingParams;
import com.facebook.graphql.model.GraphQLComment;
import com.facebook.graphql.model.GraphQLFeedback;
import com.facebook.ufiservices.flyout.params.FlyoutAggrEntParams;
import com.facebook.ufiservices.flyout.params.FlyoutParams;
import com.facebook.ui.flyout.FlyoutFragment;

public interface IFlyoutAnimationHandler {
  void showFlyout(Context context, FlyoutParams feedbackParams, Point displayPoint, AnalyticsTag analyticsTag);

  void showPhotoFlyout(Context context, String photoUri, Point clickSource, AnalyticsTag analyticsTag);

  void showEditCommentFlyout(Context context, GraphQLFeedback origFeedback, GraphQLComment feedbackComment, Point displayPoint, AnalyticsTag analyticsTag);

  /**
   * The scrollToComposer and autoFocusComposer flags are separate, so a caller can scroll to the
   * composer without focusing it.
   */
  void showFeedbackFlyout(Context context, GraphQLFeedback feedbackUnit, FeedbackLoggingParams loggingParams,
      Point clickSource, boolean scrollToComposer, boolean autoFocusComposer, AnalyticsTag analyticsTag);

  void showCommentEditHistory(Context context, GraphQLComment feedbackComment, Point displayPoint, AnalyticsTag analyticsTag);

  /**
   * The fragment is built by the caller, so this method takes no AnalyticsTag.
   */
  void showFlyoutFragment(FlyoutFragment flyoutFragment, Context context,
      Point displayPoint);

  void showAggregatedEntitiesFlyout(Context context,
      FlyoutAggrEntParams aggrEntParams, Point clickPoint);
}
