/*
 * Opens UFI content from a context, but only when that context is a FragmentManagerHost; for any
 * other context each show method does nothing. The content can be photo comments, feedback
 * comments or likers, aggregated entities, comment edit history or a comment editor. Content
 * fragments go through showContentFragment, which either shows them in a UFIPopoverFragment or
 * wraps them in a UFIFlyoutFragment, depending on the experiment controller. Flyout fragments go
 * through startFlyoutAnimation, where a static flag lets only one flyout show run at a time across
 * every instance. The flag clears when the listener added to show's result runs. Arguments for
 * each content fragment are packed into a Bundle by UFIParamsBuilder.
 */
package com.facebook.ufiservices.flyout;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;

import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.api.ufiservices.FeedbackLoggingParams;
import com.facebook.base.activity.FbRootViewUtil;
import com.facebook.base.fragment.FragmentManagerHost;
import com.facebook.graphql.model.GraphQLComment;
import com.facebook.graphql.model.GraphQLFeedback;
import com.facebook.ipc.feed.ProfileListParamType;
import com.facebook.springs.SpringConfig;
import com.facebook.ufiservices.flyout.animation.IFlyoutAnimationHandler;
import com.facebook.ufiservices.flyout.history.CommentEditHistoryFragment;
import com.facebook.ufiservices.flyout.params.FlyoutAggrEntParams;
import com.facebook.ufiservices.flyout.params.FlyoutParams;
import com.facebook.ufiservices.qe.UfiFlyoutQuickExperimentController;
import com.facebook.ui.flyout.FlyoutFragment;
import com.facebook.ui.flyout.FlyoutHelper;
import com.facebook.widget.popover.PopoverAnimationState;
import com.google.common.util.concurrent.MoreExecutors;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Handles opening the UFI flyout
 */
@Singleton
public class FlyoutAnimationHandler implements IFlyoutAnimationHandler {

  private static int requestCount = 0;
  public static final SpringConfig springConfig = SpringConfig.create(40.0, 7.0);
  /**
   * Static, so it is shared by every handler instance. It is true from the start of a flyout show
   * until that show's completion listener runs, and while it is true startFlyoutAnimation drops
   * new requests.
   */
  static boolean animationStarted = false;

  private final FlyoutHelper flyoutHelper;
  private final PopoverAnimationState popoverAnimationState;
  private final UfiFlyoutQuickExperimentController quickExperimentController;

  /**
   * As a singleton, this one instance and its three collaborators serve every show call.
   */
  @Inject
  public FlyoutAnimationHandler(
      FlyoutHelper flyoutHelper,
      PopoverAnimationState popoverAnimationState,
      UfiFlyoutQuickExperimentController quickExperimentController) {
    this.flyoutHelper = flyoutHelper;
    this.popoverAnimationState = popoverAnimationState;
    this.quickExperimentController = quickExperimentController;
  }

  @Override
  public void showFlyoutFragment(
      final FlyoutFragment fragment,
      final Context context,
      final Point point) {
    // The later casts to FragmentManagerHost rely on this check; a context that is not a host is
    // ignored.
    if (isFragmentManagerHost(context)) {
      // A null point leaves whatever point the fragment already has.
      if (point != null) {
        fragment.setPoint(point);
      }
      startFlyoutAnimation(context, fragment);
    }
  }

  @Override
  public void showPhotoFlyout(
      final Context context,
      final String photoId,
      final Point point,
      final AnalyticsTag moduleName) {
    if (isFragmentManagerHost(context)) {
      final UFIFragment ufiFragment = new UFIFragment();
      ufiFragment.setArguments(new UFIParamsBuilder()
          .setModuleName(moduleName)
          .setPhotoId(photoId)
          .build());
      showContentFragment(context, ufiFragment, point);
    }
  }

  @Override
  public void showFeedbackFlyout(
      final Context context,
      final GraphQLFeedback feedback,
      final FeedbackLoggingParams loggingParams,
      final Point point,
      final boolean showKeyboard,
      final boolean likersOnly,
      final AnalyticsTag moduleName) {
    if (isFragmentManagerHost(context)) {
      final UFIContentFragment fragment;
      // likersOnly opens a standalone list of likers keyed by the feedback ID. Otherwise the full
      // comments fragment gets the feedback itself, the logging params and the keyboard choice.
      if (likersOnly) {
        final UFIProfileListFragment profileListFragment = new UFIProfileListFragment();
        fragment = profileListFragment;
        profileListFragment.setArguments(new UFIParamsBuilder()
            .setFeedbackId(feedback.getFeedbackId())
            .setParamType(ProfileListParamType.LIKERS_FOR_FEEDBACK_ID)
            .setStandalone(true)
            .build());
      } else {
        final UFIFragment ufiFragment = new UFIFragment();
        fragment = ufiFragment;
        ufiFragment.setArguments(new UFIParamsBuilder()
            .setModuleName(moduleName) // moduleName
            .setFeedback(feedback)
            .setLoggingParams(loggingParams)
            .setShowKeyboard(showKeyboard)
            .build());
      }
      showContentFragment(context, fragment, point);
    }
  }

  @Override
  public void showFlyout(final Context context, final FlyoutParams flyoutParams,
      final Point point, final AnalyticsTag moduleName) {
    // Converts the params to feedback and opens the full comments view with the keyboard hidden,
    // never the likers-only list.
    showFeedbackFlyout(
        context,
        FlyoutParams.toFeedback(flyoutParams),
        flyoutParams.loggingParams,
        point,
        false, // show keyboard
        false,
        moduleName);
  }

  @Override
  public void showAggregatedEntitiesFlyout(
      final Context context,
      final FlyoutAggrEntParams flyoutAggrEntParams,
      final Point point) {
    if (isFragmentManagerHost(context)) {
      final AggregatedEntitiesFlyoutFragment ufiAggrEntFragment =
          new AggregatedEntitiesFlyoutFragment();
      ufiAggrEntFragment.setParams(flyoutAggrEntParams);
      // Unlike showFlyoutFragment, the point is set even when it is null. This path also skips the
      // experiment check and always uses the flyout animation.
      ufiAggrEntFragment.setPoint(point);
      startFlyoutAnimation(context, ufiAggrEntFragment);
    }
  }

  @Override
  public void showCommentEditHistory(
      final Context context,
      final GraphQLComment comment,
      final Point point,
      final AnalyticsTag moduleName) {
    if (isFragmentManagerHost(context)) {
      // moduleName must be non-null here, because toString() is called on it.
      showContentFragment(
          context,
          CommentEditHistoryFragment.newInstance(
              comment.id,
              moduleName.toString(),
              true),
          point);
    }
  }

  @Override
  public void showEditCommentFlyout(
      final Context context,
      final GraphQLFeedback feedback,
      final GraphQLComment comment,
      final Point point,
      final AnalyticsTag moduleName) {
    if (isFragmentManagerHost(context)) {
      final EditCommentFragment editCommentFragment = new EditCommentFragment();
      editCommentFragment.setArguments(new UFIParamsBuilder()
          .setModuleName(moduleName)
          .setFeedback(feedback)
          .setComment(comment)
          .setStandalone(true)
          .build());
      showContentFragment(context, editCommentFragment, point);
    }
  }

  private static boolean isFragmentManagerHost(final Context context) {
    return context instanceof FragmentManagerHost;
  }

  private void showContentFragment(final Context context,
                                   final UFIContentFragment fragment,
                                   final Point point) {
    // With the experiment on, the content goes into a popover and is dropped if a popover
    // animation is already running; the point is unused on this branch. With it off, the content
    // is wrapped in a UFIFlyoutFragment at the point and passes through the single-show gate. The
    // popover branch casts the context to Activity, so the context must be one.
    if (quickExperimentController.shouldShowFlyout(context)) {
      if (!popoverAnimationState.isAnimating()) {
        UFIPopoverFragment.showPopover(
            fragment,
            flyoutHelper.getFragmentManager((FragmentManagerHost)context),
            ((Activity)context).getWindow(),
            FbRootViewUtil.getRootView(context));
      }
    } else {
      startFlyoutAnimation(
          context,
          new UFIFlyoutFragmentBuilder(this).withPoint(point).withContentFragment(fragment).build());
    }
  }

  private void startFlyoutAnimation(final Context context, final FlyoutFragment flyoutFragment) {
    // A request made while another show is in progress is dropped, not queued, so a double tap
    // opens one flyout.
    if (!animationStarted) {
      animationStarted = true;
      flyoutFragment
          .show(context, flyoutHelper.getFragmentManager((FragmentManagerHost)context))
          .addListener(new Runnable() {
            @Override
            public void run() {
              animationStarted = false;
            }
          }, MoreExecutors.directExecutor());
    }
  }

  /**
   * Creates one UFIFlyoutFragment up front and configures it in place. build() returns that same
   * instance, so each builder yields one fragment.
   */
  static class UFIFlyoutFragmentBuilder {

    final FlyoutAnimationHandler handler;
    private UFIFlyoutFragment fragment;

    public UFIFlyoutFragmentBuilder(final FlyoutAnimationHandler handler) {
      this.handler = handler;
      fragment = new UFIFlyoutFragment();
    }

    public UFIFlyoutFragmentBuilder withPoint(final Point point) {
      fragment.setPoint(point);
      return this;
    }

    public UFIFlyoutFragmentBuilder withContentFragment(final UFIContentFragment contentFragment) {
      fragment.setInitialContentFragment(contentFragment);
      return this;
    }

    public UFIFlyoutFragment build() {
      return fragment;
    }
  }
}
