/*
 * Opens UFI screens for a host context. Each public show method checks that the context is a
 * FragmentManagerHost, builds a fragment with UFIParamsBuilder arguments, and passes it to
 * showPopover or showAnimatedFlyout. Both paths drop a new request rather than queue it while an
 * earlier one is animating. Popovers consult the shared PopoverAnimationState for this, and
 * flyouts consult the static animationScheduled flag. One instance is built lazily inside the
 * injector's singleton scope.
 */
package com.facebook.ufiservices.flyout;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;

import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.api.ufiservices.common.FeedbackLoggingParams;
import com.facebook.base.activity.FbRootViewUtil;
import com.facebook.base.fragment.FragmentManagerHost;
import com.facebook.graphql.model.GraphQLActor;
import com.facebook.graphql.model.GraphQLComment;
import com.facebook.graphql.model.GraphQLFeedback;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.ipc.feed.ProfileListParamType;
import com.facebook.springs.SpringConfig;
import com.facebook.ufiservices.flyout.animation.IFlyoutAnimationHandler;
import com.facebook.ufiservices.flyout.history.CommentEditHistoryFragment;
import com.facebook.ufiservices.flyout.params.FlyoutParams;
import com.facebook.ufiservices.qe.UfiFlyoutQuickExperimentController;
import com.facebook.ui.flyout.FlyoutFragment;
import com.facebook.ui.flyout.FlyoutHelper;
import com.facebook.widget.popover.PopoverAnimationState;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.List;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

/**
 * Manages the flyout and popover animations for UFI content.
 */
@Singleton
public class FlyoutAnimationHandler implements IFlyoutAnimationHandler{

  private static int counter = 0;
  /**
   * Static and package visible, so every instance in the process shares it. It is true from the
   * start of a flyout show until that show's completion listener runs.
   */
  static boolean animationScheduled = false;

  public static final SpringConfig springConfig =
      SpringConfig.create(40.0, 7.0);

  private final FlyoutHelper flyoutHelper;
  private final PopoverAnimationState popoverAnimationState;
  private final UfiFlyoutQuickExperimentController quickExperimentController;

  private static FlyoutAnimationHandler instance;
  /**
   * Builds the instance once under the class lock inside the singleton scope, and restores both
   * scopes in finally blocks. A null injector before that returns null.
   */
  public static FlyoutAnimationHandler getInstance(@Nullable InjectorLike injector) {
    synchronized (FlyoutAnimationHandler.class) {
      if (instance == null && injector != null) {
        ScopeSet scopeSet = ScopeSet.get();
        byte previousScope = scopeSet.getScope();
        try {
          SingletonScope singletonScope = injector.getInstance(SingletonScope.class);
          InjectorThreadStack threadStack = singletonScope.enterScope();
          try {
            instance = createInstance(injector.getInjector());
          } finally {
            singletonScope.exitScope(threadStack);
          }
        } finally {
          scopeSet.exitScope(previousScope);
        }
      }
    }
    return instance;
  }

  /**
   * Each dependency is resolved through its own getInstance with the same injector.
   */
  private static FlyoutAnimationHandler createInstance(InjectorLike injector) {
    return new FlyoutAnimationHandler(
        FlyoutHelper.getInstance(injector),
        PopoverAnimationState.getInstance(injector),
        UfiFlyoutQuickExperimentController.getInstance(injector));
  }

  /**
   * getProvider and getLazy build the same provider class and differ only in the boolean flag
   * passed to it.
   */
  public static Provider<FlyoutAnimationHandler> getProvider(InjectorLike injector) {
    return new Provider_FlyoutAnimationHandler__com_facebook_ufiservices_flyout_FlyoutAnimationHandler__INJECTED_BY_TemplateInjector(injector, false);
  }

  public static Lazy<FlyoutAnimationHandler> getLazy(InjectorLike injector) {
    return new Provider_FlyoutAnimationHandler__com_facebook_ufiservices_flyout_FlyoutAnimationHandler__INJECTED_BY_TemplateInjector(injector, true);
  }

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
  public void showFlyout(FlyoutFragment fragment, Context context, Point startLocationOnScreen) {
    // A null context also fails this instanceof check, so the call is ignored.
    if (!isFragmentHost(context)) {
      return;
    }

    // Start the flyout from the given location when one is known
    if (startLocationOnScreen != null) {
      fragment.setStartLocation(startLocationOnScreen);
    }

    // Unlike the popover paths, this one does not consult PopoverAnimationState.
    showAnimatedFlyout(context, fragment);
  }

  @Override
  public void showUfiFragment(
      Context context,
      String entityKey,
      Point startLocationOnScreen,
      AnalyticsTag analyticsTag) {
    if (!isFragmentHost(context)) {
      return;
    }

    // The fragment receives only the entity key and analytics tag; no feedback object is passed
    // here.
    UFIFragment fragment = new UFIFragment();
    fragment.setArguments(new UFIParamsBuilder().setAnalyticsTag(analyticsTag).setEntityKey(entityKey).build());

    showPopover(context, fragment, startLocationOnScreen);
  }

  @Override
  public void showFeedbackFlyout(
      Context context,
      GraphQLFeedback feedback,
      FeedbackLoggingParams feedbackLoggingParams,
      Long highlightCommentId,
      Point startLocationOnScreen,
      boolean expandContent,
      boolean onlyShowLikes,
      AnalyticsTag analyticsTag) {
    if (!isFragmentHost(context)) {
      return;
    }

    UFIContentFragment fragment;
    // A likes-only request shows a standalone likers list that fetches by feedback id. Otherwise a
    // full UFI fragment gets the feedback itself, its logging params, the highlight id and the
    // expand flag.
    if (onlyShowLikes) {
      UFIProfileListFragment profileListFragment = new UFIProfileListFragment();
      profileListFragment.setArguments(new UFIParamsBuilder()
          .setFeedbackId(feedback.getId())
          .setProfileListParamType(ProfileListParamType.LIKERS_FOR_FEEDBACK_ID)
          .setStandalone(true)
          .setShouldFetch(true)
          .build());
      fragment = profileListFragment;
    } else {
      UFIFragment ufiFragment = new UFIFragment();
      ufiFragment.setArguments(new UFIParamsBuilder()
          .setAnalyticsTag(analyticsTag)
          .setFeedback(feedback)
          .setFeedbackLoggingParams(feedbackLoggingParams)
          .setExpandContent(expandContent)
          .setHighlightCommentId(highlightCommentId)
          .build());
      fragment = ufiFragment;
    }

    showPopover(context, fragment, startLocationOnScreen);
  }

  @Override
  public void showProfileList(Context context, List<GraphQLActor> actors, Point startLocationOnScreen) {
    if (!isFragmentHost(context)) {
      return;
    }

    UFIProfileListFragment fragment = new UFIProfileListFragment();
    fragment.setArguments(new UFIParamsBuilder().setProfiles(actors)
        .setProfileListParamType(ProfileListParamType.PROFILES)
        .setStandalone(true)
        .setShouldFetch(false)
        .build());

    showPopover(context, fragment, startLocationOnScreen);
  }

  @Override
  public void showFlyoutParams(
      Context context,
      FlyoutParams params,
      Point startLocationOnScreen,
      AnalyticsTag analyticsTag) {
    // Delegates with no highlighted comment and both flags false, so this path always builds a
    // UFIFragment.
    showFeedbackFlyout(
        context,
        FlyoutParams.getFeedback(params),
        params.feedbackLoggingParams,
        null,
        startLocationOnScreen,
        false,
        false,
        analyticsTag);
  }

  @Override
  public void showCommentHistory(
      Context context,
      GraphQLComment comment,
      Point startLocationOnScreen,
      AnalyticsTag analyticsTag) {

    if (!isFragmentHost(context)) {
      return;
    }

    // analyticsTag is dereferenced through toString here, so it must not be null for this call.
    CommentEditHistoryFragment commentEditHistoryFragment = CommentEditHistoryFragment.newInstance(
        comment.getId(),
        analyticsTag.toString(),
        true);

    showPopover(
        context,
        commentEditHistoryFragment,
        startLocationOnScreen);
  }

  @Override
  public void showEditComment(
      Context context,
      GraphQLFeedback feedback,
      GraphQLComment comment,
      Point startLocationOnScreen,
      AnalyticsTag analyticsTag) {

    if (!isFragmentHost(context)) {
      return;
    }

    EditCommentFragment editCommentFragment = new EditCommentFragment();
    editCommentFragment.setArguments(new UFIParamsBuilder()
        .setAnalyticsTag(analyticsTag)
        .setFeedback(feedback)
        .setComment(comment)
        .setStandalone(true)
        .build());

    showPopover(context, editCommentFragment, startLocationOnScreen);
  }

  /**
   * The context is cast to both FragmentManagerHost and Activity, so the host must be both. While
   * a popover is already animating, the fragment is dropped.
   */
  private void showPopover(
      Context context,
      UFIContentFragment fragment,
      Point startLocationOnScreen) {
    if (!popoverAnimationState.isAnimating()) {
      UFIPopoverFragment.show(
          fragment,
          flyoutHelper.getFragmentManager((FragmentManagerHost) context),
          ((Activity) context).getWindow(),
          FbRootViewUtil.getRootView(context));
    }
  }

  private void showAnimatedFlyout(Context context, FlyoutFragment fragment) {
    // Example: two taps before the first flyout finishes showing. The first sets the flag and
    // shows; the second sees the flag set and is ignored.
    if (!animationScheduled) {
      animationScheduled = true;
      fragment.show(
          context,
          flyoutHelper.getFragmentManager((FragmentManagerHost) context))
          .a(new Runnable() {
            @Override
            public void run() {
              animationScheduled = false;
            }
          },
          MoreExecutors.directExecutor());
    }
  }

  /**
   * Guards every public entry point except showFlyoutParams, which reaches it through
   * showFeedbackFlyout.
   */
  private static boolean isFragmentHost(Context context) {
    return context instanceof FragmentManagerHost;
  }
}
