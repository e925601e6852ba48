/*
 * Two stacked publisher rows of three buttons each, where the third button of the top row slides
 * the bottom row in and out. setButtonConfig splits six specs between the rows and installs the
 * toggle listener; expand and collapse animate the bottom row's translationY and tell the
 * scroll-away controller how the bar height changes. The expanded flag is shared by the toggle,
 * the broadcast receiver and hideSecondaryRow. setScrollAwayBarController and setButtonConfig must
 * both run before the toggle is first pressed, because expand and hideSecondaryRow use the
 * controller.
 */
package com.facebook.caspian.ui.publisherbar;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

import com.facebook.R;
import com.facebook.analytics.AnalyticsLoggerMethodAutoProvider;
import com.facebook.analytics.logger.AnalyticsLogger;
import com.facebook.base.broadcast.FbBroadcastManager;
import com.facebook.base.broadcast.LocalBroadcast;
import com.facebook.base.broadcast.LocalFbBroadcastManager;
import com.facebook.content.ActionReceiver;
import com.facebook.content.BroadcastReceiverLike;
import com.facebook.feed.analytics.NewsFeedAnalyticsEventBuilder;
import com.facebook.inject.FbInjector;
import com.facebook.widget.CustomLinearLayout;
import com.facebook.widget.animatablebar.ScrollAwayBarOverListViewController;
import com.google.common.base.Preconditions;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.ObjectAnimator;

import java.util.List;

import javax.inject.Inject;

/**
 * Publisher bar whose bottom row can be expanded & collapsed by a button on the top row.
 */
public class ExpandablePublisherBar extends CustomLinearLayout implements PublisherBarInterface {
  /**
   * One static interpolator is reused by both the expand and collapse animations.
   */
  private static final Interpolator decelerateInterpolator = new DecelerateInterpolator();

  private final FbPublisherBar mainRow;
  private final FbPublisherBar secondaryRow;
  @Inject @LocalBroadcast
  FbBroadcastManager broadcastManager;
  @Inject
  AnalyticsLogger analyticsLogger;
  @Inject
  NewsFeedAnalyticsEventBuilder analyticsEventBuilder;
  /**
   * Built in the constructor, registered only while the view is attached, and unregistered on
   * detach.
   */
  private final FbBroadcastManager.SelfRegistrableReceiver broadcastReceiver;
  private List<FbPublisherBarButtonSpec> mainRowButtonSpecs;
  private List<FbPublisherBarButtonSpec> secondaryRowButtonSpecs;
  private ScrollAwayBarOverListViewController scrollAwayController;
  /**
   * Read from the bottom row's layout params, so it is a pixel count only when the layout gives
   * that row a fixed height. It serves both as the slide distance and as the scroll offset.
   */
  private int secondaryRowHeight;

  ObjectAnimator slideAnimator;
  /**
   * Set to true by the toggle right after expand starts, and set to false only in
   * hideSecondaryRow, so it stays true while the collapse animation runs.
   */
  boolean expanded;

  public ExpandablePublisherBar(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Must come before the receiver is built below, because that builder is obtained from the
    // injected broadcastManager.
    inject(this);

    setContentView(R.layout.publisher_expandable_bar_content_view);

    mainRow = (FbPublisherBar) getView(R.id.publisherBarMainRow);
    secondaryRow = (FbPublisherBar) getView(R.id.publisherBarSecondaryRow);
    secondaryRowHeight = secondaryRow.getLayoutParams().height;
    // INVISIBLE, unlike GONE, keeps the row's space in the layout while it is hidden.
    secondaryRow.setVisibility(View.INVISIBLE);
    broadcastReceiver = broadcastManager.obtainReceiverBuilder()
        .addActionReceiver("com.facebook.widget.animatablebar.PUBLISHER_VISIBILITY_CHANGED",
            new ActionReceiver() {
              @Override
              public void onReceive(Context context, Intent intent, BroadcastReceiverLike receiver) {
                // A missing extra reads as false, so such an intent also hides an expanded row.
                boolean isPublisherVisible = intent.getBooleanExtra("visibility", false);
                if (!isPublisherVisible && expanded) {
                  // Hides the row at once with no animation, for example when the bar scrolls away
                  // while it is expanded.
                  hideSecondaryRow();
                }
              }
            })
        .build();
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    broadcastReceiver.register();
  }

  @Override
  protected void onDetachedFromWindow() {
    broadcastReceiver.unregister();
    super.onDetachedFromWindow();
  }

  @Override
  public void setScrollAwayBarController(ScrollAwayBarOverListViewController scrollAwayBarController) {
    this.scrollAwayController = scrollAwayBarController;
  }

  /**
   * Shows the row first so it can be seen while it slides, then shifts the list for the taller
   * bar, then animates. The caller sets expanded afterwards.
   */
  public final void expand() {
    secondaryRow.setVisibility(View.VISIBLE);

    // Set list position to account for adding a larger set of menu items
    scrollAwayController.onScrolled(scrollAwayController.getBarHeight() - secondaryRowHeight);

    // With a row height of 48 px, the row starts 48 px below its place and decelerates up to 0
    // over 300 ms.
    slideAnimator = ObjectAnimator.ofFloat(secondaryRow, "translationY",
                                     secondaryRowHeight, 0.0F);
    slideAnimator.setDuration(300L);
    slideAnimator.setInterpolator(decelerateInterpolator);
    slideAnimator.start();

    logExpandEvent("slide_up");
  }

  public final void collapse() {
    secondaryRow.clearAnimation();
    slideAnimator = ObjectAnimator.ofFloat(secondaryRow, "translationY", 0.0F, secondaryRowHeight);
    slideAnimator.setDuration(300L);
    // The row is hidden and the scroll offset restored only when the slide-down finishes, through
    // hideSecondaryRow.
    slideAnimator.addListener(new AnimatorListenerAdapter() {

      @Override
      public void onAnimationEnd(Animator animation) {
        hideSecondaryRow();
      }
    });
    slideAnimator.setInterpolator(decelerateInterpolator);
    slideAnimator.start();

    logExpandEvent("slide_down");
  }

  private void logExpandEvent(String action) {
    analyticsLogger.reportEvent(analyticsEventBuilder.createEvent("vertical_publisher_bar_expand", action));
  }

  /**
   * Reverses expand's scroll shift: expand passes bar height minus row height, and this passes bar
   * height plus row height.
   */
  final void hideSecondaryRow() {
    expanded = false;
    secondaryRow.setVisibility(View.INVISIBLE);
    scrollAwayController.onScrolled(
        scrollAwayController.getBarHeight() + secondaryRowHeight);
  }

  @Override
  protected void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);

    // Re-read the row height for the new configuration.
    secondaryRowHeight = secondaryRow.getLayoutParams().height;

    // Set the position of the bar to account for changed row height.
    scrollAwayController.onScrolled(scrollAwayController.getBarHeight() - secondaryRowHeight);
  }

  @Override
  public void setButtonConfig(List<FbPublisherBarButtonSpec> buttonSpecs) {
    // For example, six specs A to F: A, B and C go to the top row, D, E and F go to the bottom
    // row, and C becomes the toggle. Any other count throws IllegalArgumentException.
    Preconditions.checkArgument(buttonSpecs.size() == 6,
        "Expected exactly 6 button specs to be passed to expandable publisher bar, actually " +
            buttonSpecs.size() + " were passed");
    // subList returns a view backed by the caller's list, not a copy.
    mainRowButtonSpecs = buttonSpecs.subList(0, 3);
    mainRow.setButtonConfig(mainRowButtonSpecs);

    secondaryRowButtonSpecs = buttonSpecs.subList(3, 6);
    secondaryRow.setButtonConfig(secondaryRowButtonSpecs);

    FbPublisherBarButtonSpec moreSpec = buttonSpecs.get(2);
    // Calling setButtonClickListener later with this same spec would replace the toggle listener,
    // since FbPublisherBar keeps one listener per button.
    mainRow.setButtonClickListener(moreSpec, new OnClickListener() {
      @Override
      public void onClick(View v) {

        if (expanded) {
          collapse();
        } else {
          expand();
          expanded = true;
        }
      }
    });
  }

  @Override
  public final void setButtonClickListener(
      FbPublisherBarButtonSpec spec,
      OnClickListener clickListener) {
    // contains uses equals, and the spec class defines none, so only the same spec instances
    // match. Any other spec goes to the bottom row, which throws when it does not hold that spec.
    // setButtonConfig must have run first, or mainRowButtonSpecs is null.
    if (mainRowButtonSpecs.contains(spec)) {
      mainRow.setButtonClickListener(spec, clickListener);
    } else {
      secondaryRow.setButtonClickListener(spec, clickListener);
    }
  }

  @Override
  public View getView() {
    return this;
  }

  private static <T extends View> void inject(T view) {
    injectFields(view, view.getContext());
  }

  private static void injectFields(Object target, Context context) {
    FbInjector injector = FbInjector.get(context);
    ExpandablePublisherBar bar = (ExpandablePublisherBar) target;
    bar.broadcastManager = (FbBroadcastManager) LocalFbBroadcastManager.getInstance(injector);
    bar.analyticsLogger = AnalyticsLoggerMethodAutoProvider.getInstance(injector);
    bar.analyticsEventBuilder =
        NewsFeedAnalyticsEventBuilder.getInstance(injector);
  }
}
