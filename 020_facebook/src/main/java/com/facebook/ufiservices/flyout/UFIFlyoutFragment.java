/*
 * Hosts a UFI content fragment inside a flyout bubble that the user can drag down to dismiss, and
 * keeps the host window, margins and analytics in step with the flyout's life. Content fragments
 * enter through a child fragment back stack, and when that stack empties the flyout dismisses
 * itself. Touches on the drag handle and drag frame feed handleTouch, which moves the root view's
 * top margin through marginAnimator and fades the background mask. It then either snaps back or
 * calls endDrag to dismiss. While dragging, a bitmap of the content can stand in for the live
 * view; it is captured on demand or scheduled when the list goes idle. Views are looked up in
 * buildView and onFlyoutShown, and initDrag needs both to have run.
 */
package com.facebook.ufiservices.flyout;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.facebook.R;
import com.facebook.analytics.NavigationLogger;
import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.common.android.KeyguardManagerMethodAutoProvider;
import com.facebook.common.async.DeferredHandler;
import com.facebook.content.event.FbEventSubscriberListManager;
import com.facebook.debug.log.BLog;
import com.facebook.graphql.model.GraphQLFeedback;
import com.facebook.inject.FbInjector;
import com.facebook.inject.InjectableComponentWithContext;
import com.facebook.tablet.Boolean_IsTabletMethodAutoProvider;
import com.facebook.tablet.IsTablet;
import com.facebook.ufiperf.perf.UfiPerfUtil;
import com.facebook.ufiservices.event.FlyoutEventBus;
import com.facebook.ufiservices.event.FlyoutEvents$FeedbackUpdatedEvent;
import com.facebook.ufiservices.event.FlyoutEvents$FlyoutOnDismissEvent;
import com.facebook.ufiservices.event.FlyoutEvents$FlyoutOnPauseEvent;
import com.facebook.ufiservices.event.FlyoutEvents$FlyoutOnResumeEvent;
import com.facebook.ufiservices.flyout.params.FlyoutParams;
import com.facebook.ui.animations.MarginObjectAnimatorObject;
import com.facebook.ui.flyout.FlyoutFragment;
import com.facebook.ui.futures.TasksManager;
import com.facebook.ui.keyboard.KeyboardUtils;
import com.google.common.annotations.VisibleForTesting;
import com.google.common.util.concurrent.ListenableFuture;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.view.ViewHelper;

import javax.inject.Inject;

public class UFIFlyoutFragment extends FlyoutFragment implements UFIContainerFragment {

  /**
   * Margin values in dp; interpolate blends them and setMargins converts them to pixels.
   */
  private static final int                   TOP_MARGIN_DEFAULT                                     = 32;
  private static final int                   LANDSCAPE_ADJUSTED_TOP_MARGIN                          = 36;
  private static final int                   ADJUSTED_TOP_MARGIN_OFFSET                             = -6;
  /**
   * Screen heights in inches (heightPixels / densityDpi). At or below the first, the compact
   * margins apply; at or above the second, the full ones apply; in between they are blended
   * linearly.
   */
  private static final float                 MIN_HEIGHT_TO_EXPAND_FLYOUT_SIZE                       = 3.0f;
  private static final float                 MAX_HEIGHT_TO_USE_CUSTOM_LANDSCAPE_DIMENSIONS          = 3.8f;
  private static final int                   LANDSCAPE_ADJUSTED_BOTTOM_MARGIN_OFFSET                = -28;
  /**
   * interpolate treats a scale within this distance of 0 or 1 as exactly 0 or 1.
   */
  private static final float                 FULL_SCALE_THRESHOLD                                   = 0.001f;

  /**
   * Set by injection and overwritten from saved state. It decides the bubble width and alignment
   * in setupViews and whether onShown paints the mask black.
   */
  private boolean                  isTablet;

  /**
   * Only written to and read from the saved state bundle here.
   */
  private String                   requestId;

  /**
   * Receives the injected services. It is called from onCreate through injectInto, so every field
   * set here is null before onCreate. The subscriber list manager is created fresh here and
   * registered in onResume.
   */
  @Inject
  public final void inject(
      FlyoutEventBus flyoutEventBus,
      NavigationLogger navigationLogger,
      DeferredHandler deferredHandler,
      FlyoutUtil flyoutUtil,
      KeyguardManager keyguardManager,
      UfiPerfUtil ufiPerfUtil,
      @IsTablet Boolean isTablet,
      TasksManager tasksManager) {
    this.eventBus = flyoutEventBus;
    this.navigationLogger = navigationLogger;
    this.deferredHandler = deferredHandler;
    this.flyoutUtil = flyoutUtil;
    this.keyguardManager = keyguardManager;
    this.ufiPerfUtil = ufiPerfUtil;
    this.isTablet = isTablet;
    this.tasksManager = tasksManager;
    this.subscriberListManager = new FbEventSubscriberListManager();
  }

  private FbEventSubscriberListManager subscriberListManager;
  private TasksManager<String>         tasksManager;
  private FlyoutParams                 flyoutParams;
  private FlyoutUtil                   flyoutUtil;
  private FlyoutEventBus               eventBus;
  private NavigationLogger             navigationLogger;
  private UFIContentFragment           contentFragment;
  private GraphQLFeedback              feedback;
  private View                         rootView;

  /**
   * Container for flyout (head + content)
   */
  private RelativeLayout               bubbleView;

  /**
   * Flyout background; its bottom bounds the drag
   */
  private View                         backgroundView;

  /**
   * Mask view behind the flyout
   */
  private View                         backgroundMaskView;

  /**
   * Image View to display screenshot
   */
  private ImageView                    cachedBitmapView;

  /**
   * Loading spinner
   */
  private ProgressBar                  loadingView;

  /**
   * Drag handle for flyout top
   */
  private View                         dragHandle;

  /**
   * Drag handle frame
   */
  private View                         dragFrame;

  /**
   * Nub view for flyout
   */
  private View                         nubView;

  /**
   * VelocityTracker for drag
   */
  private VelocityTracker              velocityTracker;

  /**
   * Created in initDrag around rootView. Its top margin is the current drag offset in pixels, and
   * 0 means the flyout is at rest.
   */
  MarginObjectAnimatorObject           marginAnimator;

  /**
   * Starting point for drag
   */
  private float                        dragStartY     = Float.NaN;

  /**
   * Set to 0 by computeDimensions; it is the smallest top margin a drag can reach.
   */
  private int                          topBound;
  /**
   * One third of the display height. A drag past this distance moves at half speed.
   */
  private int                          maxDragDistance;

  /**
   * Minimum distance from top for the drag to dismiss flyout. Drag must pass
   * snapThreshold to dismiss, otherwise flyout snaps back to 0 margin position
   */
  private int                          snapThreshold;
  /**
   * Platform touch slop in pixels. A first move from rest no longer than this leaves the flyout in
   * place.
   */
  private int                          touchSlop;
  /**
   * Bottom of the background view, recorded at drag start. A move whose raw Y reaches it while
   * past snapThreshold dismisses at once.
   */
  private int                          bottomPosition;
  /**
   * Alpha of the mask color as a value from 0 to 1, or 0 when the flyout type uses no mask.
   * computeAlpha fades toward it.
   */
  private float                        backgroundMaskAlpha;
  private DeferredHandler              deferredHandler;

  /**
   * Cached bitmap of the flyout content
   */
  Bitmap                               cachedBitmap;

  /**
   * Set when creating the bitmap ran out of memory
   */
  private boolean                      bitmapCreationFailed = false;

  /**
   * Runnable to handle screen capture
   */
  Runnable                             drawingCacheRunnable;

  private KeyguardManager              keyguardManager;

  private UfiPerfUtil                  ufiPerfUtil;

  /**
   * Tracks list idle state
   */
  private boolean                      listIdle                = true;
  /**
   * Set when a fling starts and cleared when the list goes idle. While it is set, showCachedBitmap
   * captures a new bitmap instead of reusing the held one.
   */
  private boolean                      listScrolling           = false;

  /**
   * When set, the next drag back to the top makes the drag frame swallow the rest of the gesture
   */
  private boolean                      pendingReset            = false;

  /**
   * Set while the drag frame ignores touches until the current gesture ends
   */
  boolean                              swallowTouches          = false;

  /**
   * Set by dismiss while resumed. It stops handleTouch and scheduleDrawingCache from acting during
   * the exit.
   */
  private boolean                      dismissing              = false;

  /**
   * Chooses the layout, the content container id, mask use and view caching. It is saved by
   * ordinal.
   */
  private UFIFlyoutFragment$FlyoutType flyoutType              = UFIFlyoutFragment$FlyoutType.FLYOUT_NEWSFEED;

  /**
   * Recorded in onShown when the window was fullscreen, so that restoreWindow re-adds the flags
   * onShown cleared.
   */
  private boolean                      fullScreenActivity      = false;

  /**
   * If flyout code changes the soft input mode, save the activity's soft input mode in order to reset it when the flyout is hidden.
   */
  private boolean                      resetSoftInputMode      = false;

  /**
   * Together with bitmapCreationFailed and the flyout type, this gates all bitmap caching through
   * canCacheView.
   */
  private boolean                      cachingDisabled         = false;

  /**
   * True between onShown and onHidden.
   */
  private boolean                      flyoutShowing           = false;
  
  /**
   * scheduleDrawingCache posts nothing while this is false.
   */
  private boolean                      cacheRequested          = false;

  /**
   * Saved and restored as a string along with the rest of the flyout state.
   */
  private AnalyticsTag                 moduleTag               = AnalyticsTag.MODULE_UNKNOWN;

  public UFIFlyoutFragment() {
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Injection must come before replaceContent and before any lifecycle method uses the injected
    // services.
    injectInto(UFIFlyoutFragment.class, this);

    // A content fragment passed to setContentFragment before this fragment was added is committed
    // here, without an enter animation.
    if (contentFragment != null) {
      replaceContent(contentFragment, false);
    }
  }

  /**
   * With attachToRoot true, LayoutInflater returns container itself. rootView is therefore the
   * container holding the inflated layout, and later lookups and the margin animator work on it.
   */
  protected void buildView(LayoutInflater inflater, ViewGroup container) {
    rootView = inflater.inflate(
        flyoutType.layoutId,
        container,
        true);

    setupViews();
  }

  @Override
  public void restoreState(Bundle savedInstanceState) {
    super.restoreState(savedInstanceState);
    if (savedInstanceState != null) {
      flyoutParams = savedInstanceState.getParcelable("flyoutParams");
      fullScreenActivity = savedInstanceState.getBoolean("fullScreenActivity", false);
      resetSoftInputMode = savedInstanceState.getBoolean("resetSoftInputMode", false);
      // Restored by ordinal. A bundle without the key yields ordinal 0, the first flyout type.
      flyoutType = UFIFlyoutFragment$FlyoutType.values()[savedInstanceState.getInt("flyoutTypeOrdinal")];
      moduleTag = AnalyticsTag.getTagFromString(savedInstanceState.getString("moduleName"));
      isTablet = savedInstanceState.getBoolean("isTablet");
      requestId = savedInstanceState.getString("requestId");
    }

    // replaceContent adds each content fragment to the back stack, so an empty stack means the
    // last content was popped and the flyout closes.
    getChildFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
      @Override
      public void onBackStackChanged() {
        if (getChildFragmentManager().getBackStackEntryCount() == 0) {
          dismiss();
        }
      }
    });

    // Stays disabled until onResume sets it back to true.
    flyoutUtil.setEnabled(false);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();

    // Stops outstanding tasks so none completes against a destroyed fragment.
    tasksManager.cancelAll();

    if (velocityTracker != null) {
      velocityTracker.recycle();
    }
    // Drops view references; onHidden checks rootView for null because of this.
    clearViews();
    clearDrawingCacheRunnable();
  }

  @Override
  public void onDismissEvent() {
    super.onDismissEvent();
    
    if (eventBus != null) {
      // Posted after the base class has handled the dismiss.
      eventBus.post(new FlyoutEvents$FlyoutOnDismissEvent());
    }
  }

  private void clearViews() {
    bubbleView = null;
    rootView = null;
    backgroundMaskView = null;
    loadingView = null;
    dragHandle = null;
    dragFrame = null;
    nubView = null;
  }

  private void clearDrawingCacheRunnable() {
    drawingCacheRunnable = null;
  }

  /**
   * Resets margins and scroll pos
   */
  private void resetLayout() {
    if (nubView != null) {
      nubView.setVisibility(View.VISIBLE);
    }

    // Reapplies the resting bubble margins for the current screen height each time the fragment
    // resumes.
    updateLayout(getResources().getConfiguration());

    if (backgroundMaskView != null && flyoutType.useBackgroundMask) {
      backgroundMaskView.setBackgroundResource(R.color.flyout_background_mask);
    }

    rootView.requestFocus();
  }

  @Override
  public void saveState(Bundle state) {
    super.saveState(state);
    // restoreState reads back every value written here, using the same keys.
    state.putParcelable("flyoutParams", flyoutParams);
    state.putBoolean("fullScreenActivity", fullScreenActivity);
    state.putBoolean("resetSoftInputMode", resetSoftInputMode);
    state.putInt("flyoutTypeOrdinal", flyoutType.ordinal());
    state.putString("moduleName", moduleTag.toString());
    state.putBoolean("isTablet", isTablet);
    state.putString("requestId", requestId);
  }

  @Override
  public void onResume() {
    super.onResume();
    // Subscribers are registered on resume and unregistered in onPause, after the pause event is
    // posted.
    subscriberListManager.register(eventBus);
    navigationLogger.enterModule(AnalyticsTag.MODULE_STORY_FEEDBACK_FLYOUT, false);
    resetLayout();
    
    if (eventBus != null) {
      eventBus.post(new FlyoutEvents$FlyoutOnResumeEvent());
    }

    // Re-enables what restoreState disabled.
    flyoutUtil.setEnabled(true);
  }

  @Override
  public void onPause() {
    stopPerfTracking();

    // Window flags and the soft input mode are put back before the rest of the pause work runs.
    restoreWindow();

    tasksManager.cancelAll();

    // Lets listeners refresh the feedback item by its id. This is skipped when there is no
    // feedback or no id.
    if (feedback != null && feedback.getId() != null) {
      eventBus.post(new FlyoutEvents$FeedbackUpdatedEvent(feedback.getId()));
    }

    eventBus.post(new FlyoutEvents$FlyoutOnPauseEvent());
    subscriberListManager.unregister(eventBus);

    // Drops the bitmap so the next drag captures a new one.
    cachedBitmap = null;

    navigationLogger.exitModule(AnalyticsTag.MODULE_STORY_FEEDBACK_FLYOUT);

    KeyboardUtils.hideSoftKeyboard((Activity) getContext());

    // The base class pauses last, after all flyout cleanup.
    super.onPause();
  }

  private void stopPerfTracking() {
    ufiPerfUtil.stopFlyoutOpenTracking();

    ufiPerfUtil.stopFlyoutLoadTracking();

    ufiPerfUtil.stopFlyoutRenderTracking();
  }

  public void onConfigurationChanged(Configuration newConfig) {
    // If the flyout is actively being shown, we need to make sure we are moving the
    // elements to the proper location when the device is rotated
    if (flyoutShowing) {
      updateNubPosition();
    } else {
      updateLayout(newConfig);
    }
    // Drag distances depend on the display height, so they are recomputed after rotation.
    computeDimensions();
  }

  /**
   * Set bubble view margins based on orientation
   */
  private void setMargins(int top, int bottom, int sides) {
    // Converts dp to pixels with +0.5 rounding: 12 dp at density 3.0 gives 36.5, stored as 36. The
    // cast truncates toward zero, so -6 dp gives -17.5 and is stored as -17. Left and right
    // margins are always equal.
    if (bubbleView != null) {
      float scale = getResources().getDisplayMetrics().density;
      RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) bubbleView.getLayoutParams();
      params.topMargin = (int) (top * scale + 0.5f);
      params.bottomMargin = (int) (bottom * scale + 0.5f);
      params.leftMargin = (int) (sides * scale + 0.5f);
      params.rightMargin = params.leftMargin;
      bubbleView.setLayoutParams(params);
      bubbleView.requestLayout();
      // The margin change alters how the content looks, so a new cached bitmap may be scheduled.
      scheduleDrawingCache();
    }
  }

  @Override
  public boolean isContentExpanded() {
    // If there is no content or the content is scrolled away from its top, this backs out one
    // content level, or dismisses when only one level is left. Both branches return true.
    if (getContentFragment() == null || !getContentFragment().isAtTop()) {
      if (getChildFragmentManager().getBackStackEntryCount() > 1) {
        getChildFragmentManager().popBackStack();
      } else {
        dismiss();
      }

      return true;
    } else {
      return true;
    }
  }

  /**
   * Compute the scale needed to interpolate between vertical/horizontal layouts
   */
  private float computeScale(Configuration newConfig) {
    // Reads the current display metrics; newConfig is not used. For example, 1600 px at 480 dpi is
    // 3.33 inches, giving (3.33 - 3.0) / 0.8 ≈ 0.417, while 1920 px at 480 dpi is 4.0 inches and
    // gives 1.
    DisplayMetrics metrics = getResources().getDisplayMetrics();
    // Stays 1 when densityDpi is 0.
    float scale = 1.0f;

    // Guard against divide by zero when dpi isn't set
    if (metrics.densityDpi != 0) {
      float adjustedHeightInches = (float) metrics.heightPixels / (float) metrics.densityDpi;

      if (adjustedHeightInches <= MIN_HEIGHT_TO_EXPAND_FLYOUT_SIZE) {
        scale = 0;
      } else if (adjustedHeightInches >= MAX_HEIGHT_TO_USE_CUSTOM_LANDSCAPE_DIMENSIONS) {
        scale = 1;
      } else {
        // Interpolate linearly between the two height thresholds
        scale = (adjustedHeightInches - MIN_HEIGHT_TO_EXPAND_FLYOUT_SIZE)
            / (MAX_HEIGHT_TO_USE_CUSTOM_LANDSCAPE_DIMENSIONS - MIN_HEIGHT_TO_EXPAND_FLYOUT_SIZE);
      }
    }

    return scale;
  }

  /**
   * A scale of 1 yields portMetric and a scale of 0 yields landMetric; in between, the weighted
   * sum is rounded. At scale 0.417 with the top values 36 and -6: 36 × 0.417 + 0.583 × -6 = 11.5,
   * which rounds to 12.
   */
  private int interpolate(float scale, int portMetric, int landMetric) {
    if (scale < FULL_SCALE_THRESHOLD) {
      return landMetric;
    } else if (scale > (1 - FULL_SCALE_THRESHOLD)) {
      return portMetric;
    } else {
      return Math.round(portMetric * scale + (1 - scale) * landMetric);
    }
  }

  private void updateLayout(Configuration newConfig) {
    // Compute a view scale based on the available space on the screen
    float scale = computeScale(newConfig);

    int computedTopMargin = interpolate(scale, LANDSCAPE_ADJUSTED_TOP_MARGIN, ADJUSTED_TOP_MARGIN_OFFSET);
    // The dash flyout keeps a fixed 32 dp bottom margin. Other layouts blend from 32 to -28 dp,
    // giving -3 at scale 0.417.
    int computedBottomMargin = flyoutType.layoutId != R.layout.fragment_dash_flyout
        ? interpolate(scale, TOP_MARGIN_DEFAULT, LANDSCAPE_ADJUSTED_BOTTOM_MARGIN_OFFSET)
        : TOP_MARGIN_DEFAULT;

    setMargins(computedTopMargin, computedBottomMargin, ADJUSTED_TOP_MARGIN_OFFSET);
  }

  private void setupViews() {
    // Set click listener on root view in order to dismiss flyout when the background mask is touched.
    rootView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dismiss();
      }
    });
    // The mask is the fragment's own root view from getView; its background color provides the
    // dimming.
    backgroundMaskView = getView();

    if (!flyoutType.useBackgroundMask && backgroundMaskView != null) {
      backgroundMaskView.setBackgroundResource(R.color.transparent);
    }

    bubbleView = (RelativeLayout) rootView.findViewById(R.id.feed_flyout_bubble);
    cachedBitmapView = (ImageView) rootView.findViewById(R.id.flyout_cached_bitmap_view);

    // On tablets the bubble gets a fixed width. On a screen 1280 px wide, an anchor at x 800 is
    // past the 640 midpoint, so the bubble is right-aligned and padded on the right; otherwise it
    // is padded on the left.
    if (isTablet) {
      final RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) bubbleView.getLayoutParams();

      params.width = getResources().getDimensionPixelSize(R.dimen.flyout_tablet_width);

      // Right align flyout if the anchor point is on the right half of the screen
      final float xMidPoint = (getResources().getDisplayMetrics().widthPixels) * 0.5f;
      if (anchorPoint.x > xMidPoint) {
        bubbleView.setPadding(0, 0, getResources().getDimensionPixelSize(R.dimen.flyout_tablet_padding), 0);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

      } else {
        bubbleView.setPadding(getResources().getDimensionPixelSize(R.dimen.flyout_tablet_padding), 0, 0, 0);
      }
    }

    bubbleView.setClickable(false);
    backgroundView = rootView.findViewById(R.id.feed_flyout_background);

    backgroundView.setClickable(false);
    nubView = rootView.findViewById(R.id.feed_flyout_nub);

    // Applies the resting margins once the bubble reference exists.
    updateLayout(getResources().getConfiguration());
  }

  /* Initialize the flyout drag behavior */
  private void initDrag() {
    computeDimensions();

    // For example, a mask color with alpha byte 153 gives 0.6.
    backgroundMaskAlpha = !flyoutType.useBackgroundMask ? 0 : Color.alpha(getResources().getColor(R.color.flyout_background_mask)) / 255f;

    // Obtained here and recycled in onDestroy.
    velocityTracker = VelocityTracker.obtain();
    marginAnimator = new MarginObjectAnimatorObject(rootView);

    // The drag handle always runs handleTouch; an up or cancel first clears any swallowing.
    dragHandle.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        boolean handled = false;

        if (isVisible()) {
          if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            swallowTouches = false;
          }

          handled = handleTouch(event);
        }

        return handled;
      }
    });

    // While swallowing, the drag frame skips handleTouch until the gesture ends. Whenever the
    // flyout rests at margin 0, it also forwards events to the content so the list still gets
    // them.
    dragFrame.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        boolean handled = false;

        if (isVisible()) {
          if (!swallowTouches) {
            handled = handleTouch(event);
          } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            swallowTouches = false;
          }

          if (marginAnimator.getTopMargin() == 0) {
            dispatchTouch(event);
          }
        }

        return handled;
      }
    });

  }

  /**
   * Compute Flyout drag dimensions
   */
  private void computeDimensions() {
    touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    topBound = 0;
    // A display 1920 px high gives maxDragDistance 640 and snapThreshold 160, one twelfth of the
    // height.
    maxDragDistance = ((Activity) getContext()).getWindowManager().getDefaultDisplay().getHeight() / 3;
    snapThreshold = (topBound + maxDragDistance) / 4;
  }

  /**
   * Compute opacity for background mask as the flyout is dragged
   */
  private float computeAlpha(float height) {
    // Alpha is 1 at rest and falls linearly to backgroundMaskAlpha at snapThreshold, staying there
    // beyond it. With threshold 160, mask alpha 0.6 and height 80: the covered fraction is 0.5, so
    // alpha is 0.6 + 0.4 × 0.5 = 0.8.
    float percentCovered = Math.min(1, height / snapThreshold);
    return backgroundMaskAlpha + ((1 - backgroundMaskAlpha) * (1 - percentCovered));
  }

  /**
   * Handle MotionEvents to translate the flyout along the y-axis
   */
  private boolean handleTouch(MotionEvent event) {
    boolean handled = false;
    // Returns true for every action while added and not dismissing, except where a move dismisses
    // or starts swallowing and returns false.
    if (isAdded() && !dismissing) {
      handled = true;
      switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        startDrag(event);
        break;
      case MotionEvent.ACTION_CANCEL:
      case MotionEvent.ACTION_UP:
        // Clearing the start point makes the next move begin a fresh drag.
        dragStartY = Float.NaN;
        // Velocity is in pixels per second, positive downward.
        velocityTracker.computeCurrentVelocity(1000);
        // Dismisses when past snapThreshold and not moving up faster than 600 px/s, or when moving
        // down faster than 800 px/s from any offset.
        if ((marginAnimator.getTopMargin() > snapThreshold && velocityTracker.getYVelocity() > -600)
            || velocityTracker.getYVelocity() > 800) {
          endDrag();
        } else {
          if (marginAnimator.getTopMargin() > 0) {
            // Animate snapping the view back into place.
            ObjectAnimator anim = ObjectAnimator.ofInt(marginAnimator, "topMargin", new int[] { 0 });
            anim.setDuration(100L).start();
            // Once the 100 ms snap-back ends, the live content replaces the bitmap.
            anim.addListener(new AnimatorListenerAdapter() {
              @Override
              public void onAnimationEnd(Animator animation) {
                hideCachedBitmap();
              }
            });

            if (flyoutShowing && backgroundMaskView != null) {
              // Restores full mask opacity alongside the snap-back.
              ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(backgroundMaskView, "alpha",
                  new float[] { ViewHelper.getAlpha(backgroundMaskView), 1 });
              alphaAnim.setDuration(100L).start();
            }
          }
        }
        break;
      case MotionEvent.ACTION_MOVE:
        // Moves with no recorded start skip this block and reach startDrag below.
        if (!Float.isNaN(dragStartY)) {
          velocityTracker.addMovement(event);
          float newPos = event.getRawY() - dragStartY;
          // Example: with maxDragDistance 640, a raw offset of 740 becomes 740 - 100 / 2 = 690, so
          // only half of the excess is applied.
          float newTopMargin = Math.max(topBound, newPos);
          if (newTopMargin > maxDragDistance) {
            float diff = newTopMargin - maxDragDistance;
            newTopMargin -= diff / 2.0f;
          }

          // A first small move from rest within the touch slop is ignored, so taps and list
          // scrolls do not nudge the flyout.
          if (newTopMargin > 0 && newTopMargin <= touchSlop && marginAnimator.getTopMargin() == 0) {
            break;
          } else if (event.getRawY() >= bottomPosition && newTopMargin > snapThreshold) {
            dragStartY = Float.NaN;
            endDrag();
            return false;
          }

          // On the first move away from rest, the live content is swapped for a bitmap and
          // receives a cancel so it drops its own gesture.
          if (newTopMargin > 0 && marginAnimator.getTopMargin() == 0) {
            showCachedBitmap();

            // Cancel the touch event on the content view
            event.setAction(MotionEvent.ACTION_CANCEL);
            dispatchTouch(event);
          }

          marginAnimator.setTopMargin((int) newTopMargin);

          if (flyoutShowing && backgroundMaskView != null) {
            ViewHelper.setAlpha(backgroundMaskView, computeAlpha(newTopMargin));
          }

          // Back at rest, the live content returns. If pendingReset is set, the drag frame ignores
          // the rest of this gesture.
          if (newTopMargin == topBound) {
            hideCachedBitmap();

            if (pendingReset) {
              pendingReset = false;
              swallowTouches = true;

              return false;
            }
          }
        }

        if (Float.isNaN(dragStartY)) {
          startDrag(event);
        }
        break;
      default:
        break;
      }
    }
    return handled;
  }

  private void startDrag(MotionEvent event) {
    // Record the drag start and reset the velocity tracker
    dragStartY = event.getRawY();
    // Recorded per drag, so the dismiss edge follows the background's current position.
    bottomPosition = backgroundView.getBottom();

    // Clears velocity left from the previous gesture.
    velocityTracker.clear();
    velocityTracker.addMovement(event);
  }

  private boolean canCacheView() {
    return flyoutType.enableViewCaching && !bitmapCreationFailed && !cachingDisabled;
  }

  /*
   * Pre-cache the content view when the list goes into idle state
   */
  private void scheduleDrawingCache() {
    // Runs only when no content view exists, or when the content is visible and no capture is
    // already pending. The old bitmap is cleared first so it is not shown while the new capture
    // waits.
    if (isAdded() && !dismissing && cacheRequested && canCacheView()
        && (getContentView() == null
            || (getContentView().getVisibility() == View.VISIBLE && drawingCacheRunnable == null))) {
      cachedBitmap = null;

      drawingCacheRunnable = new Runnable() {
        @Override
        public void run() {
          cachedBitmap = captureBitmap(getContentView());
          drawingCacheRunnable = null;
        }
      };

      // The deferred handler runs the capture later instead of in this call.
      deferredHandler.post(drawingCacheRunnable);
    }
  }

  /*
   * Cancel a previously scheduled drawing cache runnable
   */
  private void cancelDrawingCache() {
    if (drawingCacheRunnable != null) {
      // Requires a content fragment in the container.
      getContentView().destroyDrawingCache();

      deferredHandler.remove(drawingCacheRunnable);
      drawingCacheRunnable = null;
    }
  }

  private Bitmap captureBitmap(View view) {
    Bitmap bitmap = null;

    try {
      try {
        view.buildDrawingCache();

        Bitmap cache = view.getDrawingCache();
        if (cache != null) {
          // The drawing cache is copied so it can be destroyed right after.
          bitmap = Bitmap.createBitmap(cache);
          view.destroyDrawingCache();
        }
      } catch (OutOfMemoryError e) {
        BLog.error(UFIFlyoutFragment.class, "OutOfMemoryError while trying to create bitmap for drag in" +
            "UfiFlyoutFragment.");
        // Turns caching off for this fragment's lifetime through canCacheView.
        bitmapCreationFailed = true;
      }
    } catch (Throwable t) {
      // Any other failure leaves the bitmap null
    }

    return bitmap;
  }

  private void showCachedBitmap() {
    // Acts only once the loading spinner exists and is not visible. loadingView stays null until
    // onFlyoutShown.
    if (canCacheView() && loadingView != null && loadingView.getVisibility() != View.VISIBLE) {
      // Reuses the held bitmap only when no capture is pending, no fling has happened since the
      // list was idle, and the bitmap is at least as tall as the content.
      if (cachedBitmap != null && drawingCacheRunnable == null && !listScrolling &&
          cachedBitmap.getHeight() >= getContentView().getHeight()) {
        // Show the cached bitmap
        getCachedBitmapView().setImageBitmap(cachedBitmap);
      } else {
        // Otherwise any pending capture is dropped and the content is captured now, during the
        // touch.
        cancelDrawingCache();
        cachedBitmap = captureBitmap(getContentView());
        getCachedBitmapView().setImageBitmap(cachedBitmap);
      }

      getCachedBitmapView().setVisibility(View.VISIBLE);
      setContentVisibility(View.GONE);
    }
  }

  private void setContentVisibility(int visibility) {
    getContentFragment().getContentView().setVisibility(visibility);
  }

  final void hideCachedBitmap() {
    // Uses the same spinner condition as showCachedBitmap, so the swap is undone only when it
    // could have been made.
    if (loadingView != null && loadingView.getVisibility() != View.VISIBLE) {
      getCachedBitmapView().setVisibility(View.GONE);
      setContentVisibility(View.VISIBLE);
    }
  }

  /**
   * For example, an anchor at y 900 with a 200 px drag becomes y 700.
   */
  private void endDrag() {
    // Move the anchor point up by the dragged distance
    anchorPoint.set(anchorPoint.x, anchorPoint.y - marginAnimator.getTopMargin());

    // The mask is shown fully opaque, or hidden when unused, before the base dismiss runs.
    if (backgroundMaskView != null) {
      if (flyoutType.useBackgroundMask) {
        backgroundMaskView.setBackgroundResource(R.color.flyout_background_mask);
        ViewHelper.setAlpha(backgroundMaskView, 1);
      } else {
        backgroundMaskView.setVisibility(View.GONE);
      }
    }

    dismiss();
  }

  private void dispatchTouch(MotionEvent event) {
    View contentView = getContentView();
    // Events are dropped when the content has no view.
    if (contentView != null) {
      contentView.dispatchTouchEvent(event);
    }
  }

  /**
   * Requires a content fragment in the container.
   */
  final View getContentView() {
    return getContentFragment().getContentView();
  }

  private ImageView getCachedBitmapView() {
    return cachedBitmapView;
  }

  @Override
  public ListenableFuture<Void> dismiss() {
    // The base dismiss runs first, and its future is returned unchanged.
    ListenableFuture<Void> result = super.dismiss();

    // dismissing is set only while resumed, so a dismiss from another state does not block touch
    // handling.
    if (isResumed()) {
      dismissing = true;

      KeyboardUtils.hideSoftKeyboard((Activity) getContext());
    }

    return result;
  }

  @Override
  public void onShown(View rootView) {
    flyoutShowing = true;

    Activity activity = (Activity) getContext();
    if (activity != null) {
      WindowManager.LayoutParams windowParams = activity.getWindow().getAttributes();

      // Switches pan to resize while shown and records this, so restoreWindow can switch back.
      if ((windowParams.softInputMode & WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
          == WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN) {
        resetSoftInputMode = true;
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
      }

      // Leave fullscreen while the flyout is shown; restoreWindow() adds the flags back.
      if ((windowParams.flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) == WindowManager.LayoutParams.FLAG_FULLSCREEN) {
        fullScreenActivity = true;

        // On Samsung devices at the lock screen, the fullscreen and no-limits flags are cleared;
        // otherwise the layout-in-screen and no-limits flags are cleared.
        if (Build.BRAND.equals("samsung") && keyguardManager.inKeyguardRestrictedInputMode()) {
          activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS |
              WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
          activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN |
              WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
      }
    }

    // Phones get a black backdrop while shown; tablets keep the current one.
    if (backgroundMaskView != null && !isTablet) {
      backgroundMaskView.setBackgroundResource(R.color.black);
    }

    if (nubView != null) {
      nubView.setVisibility(View.GONE);
    }

    // Applies the margins used while shown.
    updateNubPosition();
  }

  @Override
  public void onHidden(View hiddenView) {
    flyoutShowing = false;

    // Skipped once onDestroy has cleared the views.
    if (rootView != null) {
      restoreWindow();

      if (backgroundMaskView != null) {
        if (flyoutType.useBackgroundMask) {
          backgroundMaskView.setBackgroundResource(R.color.flyout_background_mask);
        } else {
          backgroundMaskView.setBackgroundResource(R.color.transparent);
        }
      }

      if (nubView != null) {
        nubView.setVisibility(View.VISIBLE);
      }

      // Returns to the resting margins for the current screen height.
      updateLayout(getResources().getConfiguration());
    }
  }

  // Restores the soft input mode and window flags changed in onShown()
  private void restoreWindow() {
    Activity activity = (Activity) getContext();

    // Nothing is restored on a finishing activity.
    if (activity != null && !activity.isFinishing()) {
      if (resetSoftInputMode) {
        resetSoftInputMode = false;
        // Puts back the pan mode that onShown replaced.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
      }

      if (fullScreenActivity) {
        if (Build.BRAND.equals("samsung") && keyguardManager.inKeyguardRestrictedInputMode()) {
          activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS |
              WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
          activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN |
              WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
      }
    }
  }

  private void updateDragHandleVisibility(AbsListView view) {
    if (dragFrame != null) {
      // The drag frame is shown only when the list is at its top: either it is empty, or its first
      // child's top equals the top padding. Lower in the list, touches scroll the list instead.
      if (view.getChildCount() == 0) {
        dragFrame.setVisibility(View.VISIBLE);
      } else {
        if (view.getChildAt(0).getTop() == view.getPaddingTop()) {
          dragFrame.setVisibility(View.VISIBLE);
        } else {
          dragFrame.setVisibility(View.GONE);
        }
      }
    }
  }

  // Margins used while the flyout is shown
  private void updateNubPosition() {
    // Values are in dp: the dash layout uses top 5, bottom -17 and sides -6; other layouts use
    // -12, -34 and -15.
    if (flyoutType.layoutId == R.layout.fragment_dash_flyout) {
      setMargins(5, -17, -6);
    } else {
      setMargins(-12, -34, -15);
    }
  }

  private void bringControlsToFront() {
    // Raised above the content so they receive touches first.
    dragFrame.bringToFront();
    dragHandle.bringToFront();
  }

  @Override
  public void setContentFragment(UFIContentFragment contentFragment) {
    // Before the fragment is added, the content is held until onCreate commits it.
    if (isAdded()) {
      replaceContent(contentFragment, true);
    } else {
      this.contentFragment = contentFragment;
    }
  }

  private void replaceContent(UFIContentFragment contentFragment, boolean animate) {
    getChildFragmentManager()
        .beginTransaction()
        .setCustomAnimations(
            animate ? R.anim.in_from_right : 0,
            R.anim.out_to_left,
            R.anim.in_from_left,
            animate ? R.anim.out_to_right : 0)
        .replace(flyoutType.containerId, (Fragment) contentFragment)
        .addToBackStack((String) null)
        .commit();
    // Runs the transaction now so getContentFragment finds the new fragment right away.
    getChildFragmentManager().executePendingTransactions();
  }

  @Override
  public void onFlyoutShown() {
    // These views are looked up only here, and initDrag needs dragHandle and dragFrame to be set.
    loadingView = (ProgressBar) rootView.findViewById(R.id.loading_view);
    dragHandle = rootView.findViewById(R.id.feed_flyout_drag_handle);
    dragFrame = rootView.findViewById(R.id.feed_flyout_drag_frame);
    initDrag();
    bringControlsToFront();
  }

  @Override
  public void onFlyoutHidden() {
  }

  @Override
  public void dismissContent() {
    if (loadingView != null) {
      // Hiding the spinner lets showCachedBitmap and hideCachedBitmap start swapping views.
      loadingView.setVisibility(View.GONE);
    }
  }

  @Override
  public void navigateBack() {
    // Popping the last entry triggers dismiss through the back stack listener.
    getChildFragmentManager().popBackStack();
  }

  // The flyout keeps its size and position while the soft keyboard is shown or hidden.
  @Override
  public void onSoftKeyboardShown(View view) {
  }

  @Override
  public void onSoftKeyboardHidden(View view) {
  }

  @Override
  public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    updateDragHandleVisibility(view);
    // The content has moved, so a pending capture would be stale.
    cancelDrawingCache();
  }

  @Override
  public void onScrollStateChanged(AbsListView view, int scrollState) {
    if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
      listIdle = true;
      listScrolling = false;
      
      // A capture is scheduled only once the list has settled.
      scheduleDrawingCache();
    } else {
      listIdle = false;
      // Touch scrolling leaves listScrolling as it was.
      if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_FLING) {
        listScrolling = true;
      }
    }
  }

  @VisibleForTesting
  public UFIContentFragment getContentFragment() {
    // Looked up on every call; null when the container holds no fragment.
    return (UFIContentFragment) getChildFragmentManager().findFragmentById(
        flyoutType.containerId);
  }

  /**
   * Injects using the component's own context.
   */
  private static <T extends InjectableComponentWithContext> void injectInto(Class<T> clazz, T instance) {
    injectInto(clazz, instance, instance.getContext());
  }

  private static void injectInto(Class clazz, Object instance, Context context) {
    // Resolves each service from the injector for this context and passes them in inject's
    // parameter order.
    FbInjector injector = FbInjector.get(context);
    ((UFIFlyoutFragment) instance).inject(
        FlyoutEventBus.getInstance(injector),
        NavigationLogger.getInstance(injector),
        DeferredHandler.getInstance(injector),
        FlyoutUtil.getInstance(injector),
        KeyguardManagerMethodAutoProvider.getKeyguardManager(injector),
        UfiPerfUtil.getInstance(injector),
        Boolean_IsTabletMethodAutoProvider.getInstance(injector),
        TasksManager.getInstance(injector));
  }
}
