/*
 * Opens comment, likers, profile-list, edit and edit-history views as popovers, and other flyout
 * fragments with an animation, from an Android context. Each public entry point first checks that
 * the context can host fragments, builds the target fragment with arguments from UFIParamsBuilder
 * or its own factory, then passes it to showPopover or showFlyoutAnimated. Those two helpers
 * refuse to start while an animation is running: popovers consult the injected
 * PopoverAnimationState, and flyouts consult a static flag shared by every instance. One instance
 * is kept per process through getInstance, which the generated provider class also calls.
 */
package com.facebook.ufiservices.flyout;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;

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
import com.facebook.ufiservices.flyout.params.FlyoutAggrEntParams;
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

@Singleton
public class FlyoutAnimationHandler implements IFlyoutAnimationHandler {
  /**
   * Spring settings built once from Origami-style values and exposed as a public constant for
   * other callers.
   */
  public static final SpringConfig DEFAULT_SPRING_CONFIG = SpringConfig.fromOrigamiValues(40.0, 7.0);

  private static int sCounter = 0;

  private final FlyoutHelper flyoutHelper;
  private final PopoverAnimationState popoverAnimationState;
  private final UfiFlyoutQuickExperimentController quickExperimentController;

  /**
   * Set by the first getInstance call that gets a non-null injector, and only read or written
   * under the class lock.
   */
  private static FlyoutAnimationHandler sInstance = null;
  /**
   * Receives the injector unwrapped by getInjector and runs inside the singleton scope entered by
   * getInstance, so its three dependencies resolve as singletons.
   */
  private static FlyoutAnimationHandler createInstance(InjectorLike injector) {
    return new FlyoutAnimationHandler(
        FlyoutHelper.getInstance(injector),
        PopoverAnimationState.getInstance(injector),
        UfiFlyoutQuickExperimentController.getInstance(injector));
  }
  /**
   * With a null injector this only returns the existing instance, or null if none was built yet;
   * the generated provider relies on that to probe before creating. The class lock makes two
   * racing first calls build just one instance.
   */
  public static FlyoutAnimationHandler getInstance(@Nullable InjectorLike injector) {
    synchronized(FlyoutAnimationHandler.class)  {
      if(((sInstance == null) && (injector != null))) {
        ScopeSet scopeSet = ScopeSet.get();
        // The saved scope is restored in the outer finally and the singleton scope is exited in
        // the inner one, so a failure in createInstance does not leave either scope entered on
        // this thread.
        byte savedState = scopeSet.getScope();
        try  {
          SingletonScope scope = injector.getInstance(SingletonScope.class);
          InjectorThreadStack stack = scope.enterScope();
          try  {
            FlyoutAnimationHandler instance = createInstance(injector.getInjector());
            sInstance = instance;
          }
          finally  {
            scope.exitScope(stack);
          }
        }
        finally  {
          scopeSet.exitScope(savedState);
        }
      }
      FlyoutAnimationHandler result = sInstance;
      return result;
    }
  }

  /**
   * The false flag gives a provider that holds no scope-aware injector; getLazy passes true
   * instead.
   */
  public static Provider<FlyoutAnimationHandler> getProvider(InjectorLike injector) {
    return new Provider_FlyoutAnimationHandler__com_facebook_ufiservices_flyout_FlyoutAnimationHandler__INJECTED_BY_TemplateInjector(
        injector,
        false);
  }

  public static Lazy<FlyoutAnimationHandler> getLazy(InjectorLike injector) {
    return new Provider_FlyoutAnimationHandler__com_facebook_ufiservices_flyout_FlyoutAnimationHandler__INJECTED_BY_TemplateInjector(
        injector,
        true);
  }

  /**
   * Every show path later casts the context to FragmentManagerHost to reach its fragment manager,
   * so this check guards that cast; for any other context the caller returns without showing
   * anything.
   */
  private static boolean isHostContext(Context context) {
    if (context instanceof FragmentManagerHost) {
      return true;
    }
    return false;
  }

  // Flag that makes sure we never animate 2 flyouts at once
  static boolean isAnimating = false;

  @Inject
  public FlyoutAnimationHandler(
      FlyoutHelper flyoutHelper,
      PopoverAnimationState popoverAnimationState,
      UfiFlyoutQuickExperimentController quickExperimentController) {
    this.flyoutHelper = flyoutHelper;
    this.popoverAnimationState = popoverAnimationState;
    this.quickExperimentController = quickExperimentController;
  }

  /**
   * Displays the particular flyout.
   *
   * @param flyoutFragment which is going to be displayed
   * @param context from where the flyout is being displayed
   * @param position to which the flyout is anchored
   */
  @Override
  public void showFlyoutFragment(
      FlyoutFragment flyoutFragment,
      Context context,
      final Point position) {
    // Returns silently for a context that cannot host fragments, so the caller gets no signal that
    // nothing was shown.
    if (!isHostContext(context)) {
      return;
    }

    // A null position leaves the fragment at whatever position it already holds.
    if (position != null) {
      flyoutFragment.setPosition(position);
    }
    showFlyoutAnimated(context, flyoutFragment);
  }

  @Override
  public void showPhotoFlyout(
      Context context, String feedbackId, Point touchPoint, AnalyticsTag analyticsTag) {
    if (!isHostContext(context)) {
      return;
    }

    // The id received as feedbackId is passed as the photo id, and the fragment gets only that id
    // and the module name.
    UFIFragment ufiFragment = new UFIFragment();
    Bundle args = new UFIParamsBuilder()
        .setModuleName(analyticsTag)
        .setPhotoId(feedbackId)
        .build();
    ufiFragment.setArguments(args);

    showPopover(context, ufiFragment);
  }


  /**
   * The composer flags map onto the popover's options: focusing the composer shows the keyboard,
   * and scrolling to it scrolls to the bottom of the comments.
   */
  @Override
  public void showFeedbackFlyout(
      Context context,
      GraphQLFeedback feedbackObject,
      FeedbackLoggingParams params,
      Point clickSource,
      boolean scrollToComposer,
      boolean autoFocusComposer,
      AnalyticsTag moduleName) {
    // Sticker popover and likers-only stay false here, so this path always builds a full
    // UFIFragment.
    showFeedbackWithOptions(
        context,
        feedbackObject,
        params,
        null, // GroupId
        autoFocusComposer,
        scrollToComposer,
        false,
        false,
        moduleName);
  }

  /**
   * Forwards with scrollToBottom and showStickerPopover both false; setting likersOnly swaps the
   * comment view for the likers list.
   */
  public void showFeedback(
      Context context,
      GraphQLFeedback feedbackObject,
      FeedbackLoggingParams params,
      Long groupId,
      boolean showKeyboard,
      boolean likersOnly,
      AnalyticsTag moduleName) {
    showFeedbackWithOptions(
        context,
        feedbackObject,
        params,
        groupId,
        showKeyboard,
        false,
        false,
        likersOnly,
        moduleName);
  }

  /**
   * With likersOnly the result is a standalone likers list keyed only by the feedback id, and the
   * logging params, group id, module name and composer flags are not passed on in that branch;
   * otherwise a UFIFragment receives all of them.
   */
  public void showFeedbackWithOptions(
      Context context,
      GraphQLFeedback feedbackObject,
      FeedbackLoggingParams params,
      Long groupId,
      boolean showKeyboard,
      boolean scrollToBottom,
      boolean showStickerPopover,
      boolean likersOnly,
      AnalyticsTag moduleName) {
    if (!isHostContext(context)) {
      return;
    }

    UFIContentFragment ufiContentFragment;
    if (likersOnly) {
      UFIProfileListFragment likersFragment = new UFIProfileListFragment();
      ufiContentFragment = likersFragment;

      Bundle args = new UFIParamsBuilder()
          .setFeedbackId(feedbackObject.getId())
          .setParamType(ProfileListParamType.LIKERS_FOR_FEEDBACK_ID)
          .setStandalone(true)
          .setShowHeader(true)
          .build();
      likersFragment.setArguments(args);
    } else {
      UFIFragment ufiFragment = new UFIFragment();
      ufiContentFragment = ufiFragment;

      Bundle args = new UFIParamsBuilder()
          .setModuleName(moduleName)
          .setFeedback(feedbackObject)
          .setLoggingParams(params)
          .setShowKeyboard(showKeyboard)
          .setScrollToBottom(scrollToBottom)
          .setShowStickerPopover(showStickerPopover)
          .setGroupId(groupId)
          .build();
      ufiFragment.setArguments(args);
    }

    // Both fragment types implement UFIContentFragment, so one popover path serves either branch.
    showPopover(context, ufiContentFragment);
  }

  public void showProfileList(
      Context context,
      List<GraphQLActor> profileList) {
    if (!isHostContext(context)) {
      return;
    }

    UFIProfileListFragment likersFragment = new UFIProfileListFragment();

    // PROFILES lists the given actors directly with the header hidden, unlike the likers list in
    // showFeedbackWithOptions, which is keyed by feedback id and shows its header.
    Bundle args = new UFIParamsBuilder()
        .setProfileList(profileList)
        .setParamType(ProfileListParamType.PROFILES)
        .setStandalone(true)
        .setShowHeader(false)
        .build();
    likersFragment.setArguments(args);
    showPopover(context, likersFragment);
  }

  @Override
  public void showFlyout(
      Context context, FlyoutParams params, Point touchPoint, AnalyticsTag moduleName) {
    // The params are turned into a feedback object, and only their logging params and the module
    // name carry over; the touch point is not forwarded, and the view opens with no keyboard,
    // group or likers-only mode.
    showFeedback(
        context,
        FlyoutParams.toFeedback(params),
        params.loggingParams,
        null, // GroupId
        false, // showKeyboard
        false, // likersOnly
        moduleName);
  }

  @Override
  public void showCommentEditHistory(
      Context context,
      GraphQLComment comment,
      Point touchPoint,
      AnalyticsTag moduleName) {
    if (isHostContext(context)) {
      // Built through the fragment's own factory from the comment id and the module name as text,
      // rather than through UFIParamsBuilder.
      UFIContentFragment commentEditHistoryFragment =
          CommentEditHistoryFragment.newInstance(
              comment.getId(),
              moduleName.toString(),
              true);
      showPopover(context, commentEditHistoryFragment);
    }
  }

  @Override
  public void showEditCommentFlyout(
      Context context,
      GraphQLFeedback feedback,
      GraphQLComment comment,
      Point touchPoint,
      AnalyticsTag moduleName) {
    if (isHostContext(context)) {
      // A standalone edit view that receives both the feedback and the comment being edited.
      final EditCommentFragment editCommentFragment = new EditCommentFragment();

      Bundle args = new UFIParamsBuilder()
        .setModuleName(moduleName)
        .setFeedback(feedback)
        .setComment(comment)
        .setStandalone(true)
        .build();
      editCommentFragment.setArguments(args);

      showPopover(context, editCommentFragment);
    }
  }

  @Override
  public void showAggregatedEntitiesFlyout(
      Context context, FlyoutAggrEntParams aggrEntParams, Point clickPoint) {
    // There is no host check here; showFlyoutFragment performs it before anything is shown, and a
    // non-null click point becomes the fragment's anchor.
    AggregatedEntitiesFlyoutFragment fragment = new AggregatedEntitiesFlyoutFragment();
    fragment.setParams(aggrEntParams);
    showFlyoutFragment(fragment, context, clickPoint);
  }

  private void showPopover(
      Context context,
      UFIContentFragment contentFragment) {
    // Requests made while a popover animation runs are dropped, not queued. The context must also
    // be an Activity, since its window is passed to the popover together with its root view.
    if (!popoverAnimationState.isAnimating()) {
      UFIPopoverFragment.show(
          contentFragment,
          flyoutHelper.getFragmentManager((FragmentManagerHost) context),
          ((Activity) context).getWindow(),
          FbRootViewUtil.getRootView(context));
    }
  }

  private void showFlyoutAnimated(Context context, FlyoutFragment flyoutFragment) {
    // The shared flag is set before showing, so a second request during the animation is ignored;
    // it is cleared by a listener on the value that show returns.
    if (!isAnimating) {
      isAnimating = true;
      flyoutFragment.show(context, flyoutHelper.getFragmentManager((FragmentManagerHost) context))
          .addListener(
              new Runnable() {
                @Override
                public void run() {
                  // The direct executor runs this reset on whatever thread completes the show,
                  // with no hop to another thread; until it runs, every other flyout request is
                  // skipped.
                  isAnimating = false;
                }
              },
              MoreExecutors.directExecutor());
    }
  }
}
