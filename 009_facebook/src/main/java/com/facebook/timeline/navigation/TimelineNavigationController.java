/*
 * Shows and hides a lazily inflated horizontal navigation strip as the timeline list scrolls, and
 * scrolls that strip so a tapped section sits fully on screen. updateNavVisibility is fed the
 * scroll amount and does nothing unless the navigation experiment is on. The first time the strip
 * must appear, it inflates the strip, routes section clicks to scrollToSection and adds all
 * sections. Showing and hiding run through slide animations that are created once and reused. The
 * isAnimating flag is set when an animation starts and cleared by its listener, which keeps a
 * second animation from starting over a running one.
 */
package com.facebook.timeline.navigation;

import android.content.res.Resources;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.HorizontalScrollView;

import com.facebook.R;
import com.facebook.device.ScreenUtil;
import com.facebook.inject.Assisted;
import com.facebook.timeline.ClassicTimelineAdapter;
import com.facebook.timeline.abtest.TimelineNavigationExperimentController;
import com.facebook.timeline.event.TimelineStoryEventBus;
import com.facebook.timeline.ipc.TimelineContext;
import com.facebook.timeline.units.model.TimelineAllSectionsData;
import com.facebook.widget.LazyView;
import com.facebook.widget.listview.ScrollingViewProxy;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * This class is responsible for properly creating the NavView, as well as showing/hiding it
 * as the user scrolls through the page.
 */
public class TimelineNavigationController {
  private final ScrollingViewProxy scrollingViewProxy;
  private final ClassicTimelineAdapter adapter;
  private @Nullable Animation slideUpAnimation;
  private @Nullable Animation slideDownAnimation;
  /**
   * True from the start of a slide animation until that animation's onAnimationEnd; checked on
   * each updateNavVisibility call.
   */
  boolean isAnimating;

  final TimelineContext timelineContext;
  final TimelineStoryEventBus storyEventBus;
  final LazyView<HorizontalScrollView> lazyNavView;

  private final TimelineAllSectionsData allSectionsData;
  private final TimelineNavigationExperimentController navigationExperimentController;
  private final ScreenUtil screenUtil;

  /**
   * Pixel threshold from resources that shouldShowNavView compares the first list row's bottom
   * edge against.
   */
  private int navTilesOffset;

  @Inject
  public TimelineNavigationController(
      @Assisted ScrollingViewProxy scrollingViewProxy,
      @Assisted TimelineContext timelineContext,
      @Assisted ClassicTimelineAdapter adapter,
      @Assisted TimelineAllSectionsData allSectionsData,
      @Assisted LazyView<HorizontalScrollView> lazyNavView,
      TimelineNavigationExperimentController navigationExperimentController,
      TimelineStoryEventBus storyEventBus,
      ScreenUtil screenUtil,
      Resources resources) {
    this.scrollingViewProxy = scrollingViewProxy;
    this.timelineContext = timelineContext;
    this.adapter = adapter;
    this.allSectionsData = allSectionsData;
    this.lazyNavView = lazyNavView;
    this.navigationExperimentController = navigationExperimentController;
    this.storyEventBus = storyEventBus;
    this.screenUtil = screenUtil;
    this.navTilesOffset =
        resources.getDimensionPixelSize(R.dimen.timeline_navtiles_offset);
  }

  /**
   * This controls the visibility of the nav view depending on how much the user has scrolled the
   * top of the list.
   */
  public final void updateNavVisibility(int linesScrolled) {
    // With the experiment off the strip is never inflated or shown, so the listener and sections
    // below are never set up.
    if (!navigationExperimentController.isEnabled()) {
      return;
    }

    if (shouldShowNavView(linesScrolled)) {
      // Don't waste time inflating the view if we don't need to show it
      if (!lazyNavView.isInflated()) {
        final HorizontalScrollView navScrollView = lazyNavView.get();
        final NavView navView = (NavView) navScrollView.findViewById(R.id.nav_view);

        // Setup the controller as a listener for click events on the navView
        navView.setOnNavClickedListener(new NavView.OnNavClickedListener() {
          @Override
          public void onNavItemClicked(NavSectionView sectionView, final String sectionTag) {
            scrollToSection(navScrollView, navView, sectionTag);
          }
        });

        navView.addSections(allSectionsData.getSections());
      }

      // The same view as above, whether it was just inflated or came from an earlier call.
      HorizontalScrollView navScrollView = lazyNavView.get();
      // Becomes VISIBLE as slide-up starts, so this check together with isAnimating stops a second
      // slide-up from starting.
      if (navScrollView.getVisibility() == View.GONE && !isAnimating) {
        isAnimating = true;
        if (slideUpAnimation == null) {
          slideUpAnimation = createSlideUpAnimation();
        }
        navScrollView.setVisibility(View.VISIBLE);
        lazyNavView.get().startAnimation(slideUpAnimation);
      }
    } else if (lazyNavView.isInflated()
        && lazyNavView.get().getVisibility() == View.VISIBLE
        && !isAnimating) {
      // Hiding happens only for a strip that is already inflated and visible, so scrolling back up
      // never forces inflation. The view turns GONE in the slide-down listener, not here.
      isAnimating = true;
      if (slideDownAnimation == null) {
        slideDownAnimation = createSlideDownAnimation();
      }
      lazyNavView.get().startAnimation(slideDownAnimation);
    }
  }

  /**
   * With a single adapter item and nothing scrolled, the choice comes from geometry: show once the
   * first row's bottom (top plus measured height) is at most navTilesOffset + 1. For example,
   * offset 100, top -50 and height 140 give 90 ≤ 101, so the strip shows. In every other case it
   * shows exactly when linesScrolled is above 0, so 0 lines with several items hides it.
   */
  private boolean shouldShowNavView(int linesScrolled) {
    if (adapter.getTotalCount() == 1
        && linesScrolled == 0
        && scrollingViewProxy != null
        && scrollingViewProxy.getChildAt(0) != null) {
      return scrollingViewProxy.getChildAt(0).getMeasuredHeight()
          + scrollingViewProxy.getChildAt(0).getTop() <= navTilesOffset + 1;
    } else {
      return (linesScrolled > 0);
    }
  }

  /**
   * Works in on-screen coordinates. A negative left edge scrolls left by that amount, and a right
   * edge past the screen width scrolls right by the overflow. For example, left 300, width 200 and
   * screen 480 give an overflow of 20, so smoothScrollBy(20, 0). An unknown tag finds no section
   * and nothing scrolls.
   */
  final void scrollToSection(HorizontalScrollView scrollView, NavView navView, String sectionTag) {
    NavSectionView section = navView.findSectionByTag(sectionTag);
    if (section != null) {
      int[] viewLocation = new int[2];
      section.getLocationOnScreen(viewLocation);
      int sectionLeft = viewLocation[0];
      int sectionWidth = section.getWidth();
      int screenWidth = screenUtil.getScreenWidth();

      int offScreenOnTheLeft = sectionLeft;
      int offScreenOnTheRight = sectionLeft + sectionWidth - screenWidth;

      if (offScreenOnTheLeft < 0) {
        scrollView.smoothScrollBy(offScreenOnTheLeft, 0);
      }
      if (offScreenOnTheRight > 0) {
        scrollView.smoothScrollBy(offScreenOnTheRight, 0);
      }
    }
  }

  /**
   * Calls lazyNavView.get() for its context; in updateNavVisibility it is reached only after the
   * strip has been fetched.
   */
  private Animation createSlideUpAnimation() {
    Animation anim = AnimationUtils.loadAnimation(
        lazyNavView.get().getContext(), R.anim.slide_up);
    anim.setAnimationListener(new Animation.AnimationListener() {
      @Override
      public void onAnimationStart(Animation animation) {
      }

      @Override
      public void onAnimationEnd(Animation animation) {
        // VISIBLE is already set as the slide-up starts, so that the animation is drawn; setting
        // it again here keeps the view shown.
        lazyNavView.get().setVisibility(View.VISIBLE);
        // Clearing the flag lets a later updateNavVisibility call start a slide-down.
        isAnimating = false;
      }

      @Override
      public void onAnimationRepeat(Animation animation) {
      }
    });
    return anim;
  }

  /**
   * Counterpart of the slide-up: built on the first hide and reused after that.
   */
  private Animation createSlideDownAnimation() {
    Animation anim = AnimationUtils.loadAnimation(
        lazyNavView.get().getContext(), R.anim.slide_down);
    anim.setAnimationListener(new Animation.AnimationListener() {
      @Override
      public void onAnimationStart(Animation animation) {
        // GONE is set as the slide-down starts, just as slide-up changes visibility at the
        // start.
        lazyNavView.get().setVisibility(View.GONE);
      }

      @Override
      public void onAnimationEnd(Animation animation) {
        // The flag is cleared at the end rather than the start, so a slide-up can't begin while
        // the slide-down is still running.
        isAnimating = false;
      }

      @Override
      public void onAnimationRepeat(Animation animation) {
      }
    });
    return anim;
  }
}
