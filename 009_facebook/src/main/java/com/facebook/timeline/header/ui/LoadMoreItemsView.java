/*
 * A header row that asks for more contextual items when tapped and shows a rotating spinner while
 * they load. The constructor injects the event bus and test config, inflates the layout, and
 * preloads both icons, the spinner animation and the padding. setLoadingState switches between the
 * loading and idle looks, and stores the context that the click listener later reads. A tap posts
 * a navigation event on the shared header event bus.
 */
package com.facebook.timeline.header.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.facebook.R;
import com.facebook.inject.FbInjector;
import com.facebook.timeline.abtest.AutoQESpecForTimelineAbTestModule;
import com.facebook.timeline.event.NavigationEvents$MoreContextualItemsNavigationEvent;
import com.facebook.timeline.event.TimelineHeaderEventBus;
import com.facebook.timeline.ipc.TimelineContext;
import com.facebook.widget.CustomFrameLayout;

import javax.inject.Inject;

// row that requests more contextual items when clicked, showing a spinner while loading
public class LoadMoreItemsView extends CustomFrameLayout {
  TimelineHeaderEventBus eventBus;
  TimelineContext timelineContext;
  /**
   * Built once and restarted each time the view enters the loading state.
   */
  private final Animation spinnerAnimation;
  private final ImageView icon;
  private final Drawable idleIcon;
  private final Drawable loadingIcon;
  private AutoQESpecForTimelineAbTestModule abTestModule;
  /**
   * Read once in the constructor, so later config changes do not reach an existing view.
   */
  private boolean reducedPadding;
  private int paddingPx;

  /**
   * Attached only in the idle state, so it reads the timelineContext stored by the latest
   * setLoadingState call.
   */
  private final View.OnClickListener clickListener = new View.OnClickListener() {
    @Override
    public void onClick(View v) {
      TimelineHeaderEventBus timelineHeaderEventBus = eventBus;
      timelineContext.getProfileId();
      timelineHeaderEventBus.post(new NavigationEvents$MoreContextualItemsNavigationEvent());
    }
  };

  @Inject
  private void setDependencies(
      TimelineHeaderEventBus eventBus,
      AutoQESpecForTimelineAbTestModule abTestModule) {
    this.eventBus = eventBus;
    this.abTestModule = abTestModule;
  }

  public LoadMoreItemsView(Context context) {
    super(context);
    // Must run before abTestModule is read further down, because that field stays null until
    // injection.
    injectMe(this);
    setContentView(R.layout.timeline_load_more_items);
    icon = (ImageView) getView(R.id.timeline_load_more_icon);
    spinnerAnimation = AnimationUtils.loadAnimation(getContext(), R.drawable.fbui_progress_comet);
    // Forces each cycle of the loaded animation to last 1000 ms, whatever the resource declares.
    spinnerAnimation.setDuration(1000);
    idleIcon = getResources().getDrawable(R.drawable.three_dots_light_grey_l);
    loadingIcon = getResources().getDrawable(R.drawable.fbui_progress_spinner);
    // White until setLoadingState picks the background for the current state.
    setBackgroundResource(R.color.white);
    paddingPx = getResources().getDimensionPixelSize(
        R.dimen.plutonium_timeline_more_context_items_padding);
    reducedPadding = abTestModule.getProtilesConfig().removeLoadMoreTopPadding;
    setContentDescription(getResources().getString(R.string.accessibility_more_items));
  }

  /**
   * If isLoading is true, shows the loading spinner and disables clicks, with default padding.
   * <p/>
   * If isLoading is false, shows the clickable "show more" button with the given timelineContext.
   * @return always true
   */
  public final boolean setLoadingState(TimelineContext timelineContext, boolean isLoading) {
    this.timelineContext = timelineContext;
    int padding;
    if (isLoading) {
      icon.setImageDrawable(loadingIcon);
      icon.startAnimation(spinnerAnimation);
      // With no listener, taps during loading post no event.
      setOnClickListener(null);
      setBackgroundResource(R.color.white);
      padding = paddingPx;
    } else {
      // Stops the spinner rotation before swapping in the static idle icon.
      icon.clearAnimation();
      icon.setImageDrawable(idleIcon);
      setOnClickListener(clickListener);
      setBackgroundResource(R.drawable.timeline_list_item_bg);
      // Only the top padding depends on the flag, and the bottom is always paddingPx. With
      // paddingPx 24, loading gives (0,24,0,24) and idle with the flag gives (0,0,0,24).
      if (reducedPadding) {
        padding = 0;
      } else {
        padding = paddingPx;
      }
    }
    setPadding(0, padding, 0, paddingPx);
    return true;
  }

  private static <T extends View> void injectMe(T view) {
    // Uses the view's own context to find the injector.
    injectMe(view, view.getContext());
  }

  private static void injectMe(Object view, Context context) {
    FbInjector injector = FbInjector.get(context);
    ((LoadMoreItemsView) view).setDependencies(
        TimelineHeaderEventBus.getInstance(injector),
        AutoQESpecForTimelineAbTestModule.getInstance(injector));
  }
}
