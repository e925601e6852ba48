/*
 * ON_PHOTO_AUTO_ENHANCED asks for a blue tooltip on the enhance button of the first attachment. If
 * the button sits under the title bar, show gives up and drops the tooltip. If the button reaches
 * below the footer, show animates the scroll view first and shows the tooltip when the animation
 * ends. On dismissal the tooltip logs how long it was shown and marks the tip as seen only after
 * at least 500 ms. setVisible dismisses but keeps the instance, and a later show reuses it without
 * measuring positions again.
 */
package com.facebook.composer.tip;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ScrollView;

import com.facebook.R;
import com.facebook.common.time.MonotonicClock;
import com.facebook.composer.ComposerEvent;
import com.facebook.composer.ComposerTip;
import com.facebook.composer.ComposerTip$Action;
import com.facebook.composer.prefs.ComposerPrefKeys;
import com.facebook.fbui.popover.PopoverWindow;
import com.facebook.fbui.tooltip.Tooltip;
import com.facebook.inject.Assisted;
import com.facebook.photos.creativeediting.CreativeEditingLogger;
import com.facebook.uicontrib.tipseentracker.TipSeenTracker;
import com.facebook.ui.animations.BaseAnimatorListener;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ObjectAnimator;

import javax.inject.Inject;
import com.facebook.fbui.tooltip.Tooltip$Theme;

/**
 * Tip anchored to the enhance button of the first attachment, shown after a photo
 * has been auto-enhanced.
 */
public class AutoEnhancePhotoTipController implements ComposerTip {
  private final Context context;
  final TipSeenTracker tipSeenTracker;
  private final ViewGroup container;
  Tooltip tooltip;
  /**
   * Set from clock.now on every show path and read by the dismiss listener to measure duration.
   */
  long shownAtMillis;
  final MonotonicClock clock;
  final CreativeEditingLogger editingLogger;

  @Inject
  public AutoEnhancePhotoTipController(
      @Assisted ViewGroup container,
      TipSeenTracker tipSeenTracker,
      Context context,
      MonotonicClock clock,
      CreativeEditingLogger editingLogger) {
    this.container = container;
    this.tipSeenTracker = tipSeenTracker;
    this.editingLogger = editingLogger;
    this.context = context;
    this.clock = clock;
    tipSeenTracker.setPrefKey(ComposerPrefKeys.AUTO_ENHANCE_PHOTO_TIP);
  }

  @Override
  public void hide() {
  }

  @Override
  public void show() {
    // Nothing happens without a container or once the tracker rules the tip out.
    if (container == null || !tipSeenTracker.shouldShow()) {
      return;
    }

    // An existing tooltip keeps its earlier anchor; only the start time is reset.
    if (tooltip != null) {
      tooltip.show();
      shownAtMillis = clock.now();
      return;
    }

    // The container must hold a view tagged first_attachment_view that has an enhance_button
    // child.
    final View view = container.findViewWithTag("first_attachment_view")
        .findViewById(R.id.enhance_button);

    tooltip = new Tooltip(context);
    tooltip.setTitle(context.getString(R.string.composer_auto_enhance_tip_title));
    tooltip.setDescription(context.getString(R.string.composer_auto_enhance_tip));
    tooltip.setTheme(Tooltip$Theme.BLUE);
    tooltip.setThumbnailResource(R.drawable.creative_editing_sprite);
    tooltip.setAutoHideDelay(-1);
    tooltip.setOnDismissListener(new PopoverWindow.OnDismissListener() {
      @Override
      public boolean onDismiss(PopoverWindow popoverWindow) {
        // Shown at 1000 and dismissed at 1300 gives 300, which is logged but does not mark the tip
        // as seen. Dismissed at 1600 gives 600, which is logged and marks it as seen.
        long timeTillElapsed = clock.now() - shownAtMillis;
        if (timeTillElapsed >= 500) {
          tipSeenTracker.markSeen();
        }
        editingLogger.logTipDuration(timeTillElapsed);
        return true;
      }
    });

    DisplayMetrics metrics = new DisplayMetrics();
    int[] xy = new int[2];
    ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay()
        .getMetrics(metrics);
    int titleBarHeight = context.getResources().getDimensionPixelSize(R.dimen.harrison_title_bar_height);
    int footerHeight = context.getResources().getDimensionPixelSize(R.dimen.composer_footer_bar_height);
    // Screen rows above the footer. With heightPixels 1920 and a footer of 144, 1776 rows are
    // available.
    int pixelsAvailable = metrics.heightPixels - footerHeight;
    view.getLocationOnScreen(xy);
    int bottomPixels = xy[1] + view.getMeasuredHeight();
    // Dropping the tooltip means the next show builds and measures it from scratch.
    if (xy[1] < titleBarHeight) {
      // The anchor is hidden under the title bar.
      tooltip = null;
      return;
    }
    if (bottomPixels > pixelsAvailable) {
      // Scroll so that the anchor ends up above the footer bar.
      final int pixelsToScroll = bottomPixels - pixelsAvailable + 20;
      // The container must hold a ScrollView tagged tag_scroll_View.
      ScrollView scrollView = (ScrollView) container.findViewWithTag("tag_scroll_View");
      ObjectAnimator animator =
          ObjectAnimator.ofInt(scrollView, "scrollY", scrollView.getScrollY() + pixelsToScroll);
      animator.setDuration(200L);
      animator.addListener(new BaseAnimatorListener() {
        @Override
        public void onAnimationEnd(Animator animator) {
          // The tooltip is anchored and shown only after the scroll ends, so it attaches to the
          // button at its new position.
          tooltip.setAnchorView(view);
          tooltip.show();
          shownAtMillis = clock.now();
          super.onAnimationEnd(animator);
        }
      });
      animator.start();
    } else {
      tooltip.setAnchorView(view);
      tooltip.show();
      shownAtMillis = clock.now();
    }
  }

  @Override
  public void setVisible(boolean visible) {
    // The tooltip is dismissed but kept, so the next show call shows the same instance again.
    if (tooltip != null) {
      tooltip.dismiss();
    }
  }

  @Override
  public ComposerTip$Action handleEvent(ComposerEvent event) {
    switch(event) {
      // This is the only event that requests the tip.
      case ON_PHOTO_AUTO_ENHANCED:
        return ComposerTip$Action.SHOW;
      default:
        return ComposerTip$Action.NONE;
    }
  }
}
