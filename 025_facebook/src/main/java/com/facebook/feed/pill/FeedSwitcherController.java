/*
 * Turns a layout holding two buttons into a feed switcher that runs on FeedPillUIController.
 * attachToListView hands the view to the pill controller, locks its scrolling, ties its
 * scroll-away position to this object and then labels both buttons. After that, callers attach
 * click listeners, call updateSwitcher to mark the active feed and call updateButtonPadding to
 * re-anchor the view. The listener and switcher methods log an error and do nothing when called
 * before attaching.
 */
package com.facebook.feed.pill;

import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.api.feed.FeedType;
import com.facebook.debug.log.BLog;
import com.facebook.inject.InjectorLike;
import com.facebook.ui.animations.ViewAnimatorFactory;
import com.facebook.widget.listview.BetterListView;

import javax.inject.Inject;

/**
 * Manages the Feed Switcher pill over a list view.
 */
public class FeedSwitcherController {

  private static final Class<?> TAG = FeedSwitcherController.class;

  private View switcherView;
  private LinearLayout newsfeedButton;
  private LinearLayout recentButton;
  private FeedPillUIController pillController;
  private Context context;
  /**
   * Set only after attachToListView has finished; updateButtonPadding does nothing until then.
   */
  private boolean initialized;

  private static FeedSwitcherController createInstance(InjectorLike injector) {
    return new FeedSwitcherController(
        (Context) injector.getInstance(Context.class),
        FeedPillUIController.getInstance(injector));
  }

  /**
   * Each call builds a new switcher with its own new pill controller.
   */
  public static FeedSwitcherController getInstance(InjectorLike injector) {
    return createInstance(injector);
  }

  @Inject
  public FeedSwitcherController(
      Context context,
      FeedPillUIController pillController) {
    this.context = context;
    this.pillController = pillController;
    initialized = false;
  }

  public final void attachToListView(
      BetterListView listView,
      View switcherView,
      ViewAnimatorFactory viewAnimatorFactory) {
    pillController.attachToListView(
        listView,
        switcherView,
        viewAnimatorFactory);

    this.switcherView = switcherView;
    // Each button layout must hold an ImageView at child 0 and a TextView at child 1, because
    // setButtonContent and styleButton cast them that way.
    newsfeedButton = (LinearLayout) this.switcherView.findViewById(R.id.switcher_newsfeed_button);
    recentButton = (LinearLayout) this.switcherView.findViewById(R.id.switcher_recent_button);

    // Runs after the pill controller's own attach, so the hideaway height set here replaces the
    // one set there.
    pillController.lockScroll();
    pillController.setScrollAwayHeight(R.dimen.feed_switcher_hideaway);
    // Scroll-away position tied to this Feed Switcher
    pillController.setScrollAwayPosition(new FeedSwitcherScrollAwayPosition(this));

    setLabels();
    initialized = true;
  }

  private void setLabels() {
    setButtonContent(newsfeedButton, R.drawable.switcher_newsfeed, R.string.news_feed);
    setButtonContent(recentButton, R.drawable.switcher_recent, R.string.news_feed_most_recent);
  }

  private void setButtonContent(LinearLayout layout, int imageResourceId, int textResourceId) {
    ((ImageView) layout.getChildAt(0)).setImageDrawable(
        context.getResources().getDrawable(imageResourceId));
    ((TextView) layout.getChildAt(1)).setText(
        context.getResources().getText(textResourceId));
  }

  public final void show() {
    pillController.show();
  }

  public final void destroy() {
    pillController.destroy();
  }

  public final void setNewsfeedButtonClickListener(View.OnClickListener clickListener) {
    if (newsfeedButton == null) {
      BLog.error(TAG, "setNewsfeedButtonClickListener: Feed Switcher was not initialized.");
    } else {
      newsfeedButton.setOnClickListener(clickListener);
    }
  }

  public final void setMostRecentButtonClickListener(View.OnClickListener clickListener) {
    if (recentButton == null) {
      BLog.error(TAG, "setMostRecentButtonClickListener: Feed Switcher was not initialized.");
    } else {
      recentButton.setOnClickListener(clickListener);
    }
  }

  public final void updateButtonPadding() {
    if (initialized) {
      if (switcherView == null) {
        BLog.error(TAG, "updateButtonPadding: Feed Switcher was not initialized.");
      } else {
        // Keep the original side and top margins and take the bottom margin from resources.
        ViewGroup.MarginLayoutParams originalParams =
            (ViewGroup.MarginLayoutParams) switcherView.getLayoutParams();
        // New FrameLayout params replace the old ones, so the parent is expected to be a
        // FrameLayout, and the current params must be MarginLayoutParams for the cast above; size
        // becomes wrap_content on both axes.
        FrameLayout.LayoutParams newParams =
            new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        int bottomMargin = getBottomMargin();

        newParams.setMargins(
            originalParams.leftMargin,
            originalParams.topMargin,
            originalParams.rightMargin,
            bottomMargin);
        // Anchors the switcher at the bottom centre, so the bottom margin from resources sets its
        // gap above the parent's bottom edge.
        newParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        switcherView.setLayoutParams(newParams);
      }
    }
  }

  private int getBottomMargin() {
   return context.getResources().getDimensionPixelSize(R.dimen.feed_switcher_bottom_margin);
  }

  public final void updateSwitcher(FeedType feedType) {
    if (switcherView == null) {
      BLog.error(TAG, "updateSwitcher: Feed Switcher was not initialized.");
    } else {
      // Update the switcher context on news feed vs. recent switch.
      if (feedType == FeedType.NEWS_FEED) {
        // One button is highlighted per call; any feed type other than NEWS_FEED or MOST_RECENT
        // leaves both buttons as they were.
        dimButton(recentButton);
        highlightButton(newsfeedButton);
      } else if (feedType == FeedType.MOST_RECENT) {
        dimButton(newsfeedButton);
        highlightButton(recentButton);
      }
    }
  }

  private void dimButton(LinearLayout layout) {
    // Dimmed buttons keep 80% opacity and take the blue-grey tint on both icon and label;
    // highlighted buttons are fully opaque in the accent blue.
    styleButton(layout, 0.8f, R.color.fbui_bluegrey_50, R.color.fbui_bluegrey_50);
  }

  private void highlightButton(LinearLayout layout) {
    styleButton(layout, 1, R.color.fbui_accent_blue, R.color.fbui_accent_blue);
  }

  private void styleButton(LinearLayout layout, float alpha, int icon, int text) {
    // View.setAlpha exists only from Honeycomb on, so older devices show the colour change without
    // the opacity change.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
      layout.setAlpha(alpha);
    }

    ((ImageView) layout.getChildAt(0)).setColorFilter(context.getResources()
        .getColor(icon));
    ((TextView) layout.getChildAt(1))
        .setTextColor(context.getResources()
            .getColor(text));
  }
}
