package com.facebook.feed.ui;

import android.content.Context;
import android.graphics.Point;
import android.support.v4.app.FragmentActivity;

import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.common.util.ContextUtils;
import com.facebook.graphql.model.GraphQLComment;
import com.facebook.graphql.model.GraphQLFeedback;
import com.facebook.inject.InjectorLike;
import com.facebook.ufiservices.flyout.EditCommentFragment;
import com.facebook.ufiservices.flyout.UFIContentFragment;
import com.facebook.ufiservices.flyout.UFIParamsBuilder;
import com.facebook.ufiservices.flyout.UFIPopoverFragment;
import com.facebook.ufiservices.flyout.history.CommentEditHistoryFragment;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Opens the comment flyouts of a screen outside the feedback flyout itself (a permalink, the full
 * screen video player): editing a comment and a comment's edit history, each in the feedback
 * popover over the activity that the context belongs to.
 */
@Singleton
public class FlyoutLauncher {
  private static FlyoutLauncher instance;

  @Inject
  public FlyoutLauncher() {
  }

  public static synchronized FlyoutLauncher getInstance(@Nullable InjectorLike injector) {
    if (instance == null) {
      instance = new FlyoutLauncher();
    }
    return instance;
  }

  /**
   * Opens the comment's editor, for the feedback that holds it. {@code origin} is the point of the
   * screen the edit was asked from.
   */
  public void launchEditComment(
      Context context,
      GraphQLFeedback feedback,
      GraphQLComment comment,
      Point origin,
      AnalyticsTag analyticsTag) {
    EditCommentFragment fragment = new EditCommentFragment();
    fragment.setArguments(
        new UFIParamsBuilder()
            .setModuleName(analyticsTag)
            .setFeedback(feedback)
            .setComment(comment)
            .setShowKeyboard(false)
            .build());
    fragment.setComment(comment);
    show(context, fragment);
  }

  /** Opens the list of the comment's earlier versions. */
  public void launchEditHistory(
      Context context, GraphQLComment comment, GraphQLFeedback feedback, AnalyticsTag analyticsTag) {
    show(context, CommentEditHistoryFragment.newInstance(comment.getId(), analyticsTag.toString(), false));
  }

  private static void show(Context context, UFIContentFragment fragment) {
    FragmentActivity activity = ContextUtils.findContextOfType(context, FragmentActivity.class);
    if (activity == null) {
      return;
    }
    UFIPopoverFragment.show(
        fragment, activity.getSupportFragmentManager(), activity.getWindow(), null);
  }
}
