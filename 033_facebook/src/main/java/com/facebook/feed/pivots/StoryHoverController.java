/*
 * Watches a scrolling feed list and, after a delay, announces the story that fills most of the
 * visible area. On each scroll, and only while the experiment is enabled, it cancels any pending
 * hover and recomputes the visible y range into minY and maxY. It then groups consecutive list
 * rows that share a feed-unit id into StoryView objects, whose heights are clipped to that range.
 * It picks one story and posts the single reused HoverRunnable after a delay, shortened by the
 * story's age. When that runnable fires, it posts a StoryHoverEvent to the event bus. The
 * experiment config is read once, in the constructor.
 */
package com.facebook.feed.pivots;

import android.os.Handler;
import android.view.View;

import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.common.time.Clock;
import com.facebook.common.time.SystemClockMethodAutoProvider;
import com.facebook.feed.rows.abtest.CommentEngagementExperiment;
import com.facebook.feed.util.FeedStoryUtil;
import com.facebook.feed.util.event.FeedEventBus;
import com.facebook.feed.util.event.StoryEvents;
import com.facebook.graphql.model.FeedEdge;
import com.facebook.graphql.model.FeedUnit;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.inject.InjectorLike;
import com.facebook.widget.listview.BetterListView;
import com.google.common.collect.Lists;

import java.util.List;

import javax.inject.Inject;
import com.facebook.feed.rows.abtest.CommentEngagementExperiment$Config;

public class StoryHoverController {
  /**
   * When false, onScroll and cancel both return at once, so no hover is ever scheduled.
   */
  private final boolean enabled;
  /**
   * minY and maxY are package-visible so that StoryView can clamp against them; onScroll sets both
   * before any measuring.
   */
  int minY;
  int maxY;
  final FeedEventBus eventBus;
  private final FeedStoryUtil storyUtil;
  private final Clock clock;
  /**
   * Tied to the looper of the thread that builds the controller, so the hover event is posted on
   * that thread.
   */
  private Handler handler = new Handler();
  /**
   * A single instance is reused for every story, so removeCallbacks on it clears whatever hover is
   * pending.
   */
  private HoverRunnable hoverRunnable = new HoverRunnable(this);
  private final long hoverDelay;
  /**
   * The milliseconds floor below which the age-adjusted hover delay is never allowed to fall.
   */
  private final long minHoverDelay;

  static class HoverRunnable implements Runnable {
    final StoryHoverController controller;
    private GraphQLStory story;

    HoverRunnable(StoryHoverController controller) {
      this.controller = controller;
    }

    public void setStory(GraphQLStory story) {
      this.story = story;
    }

    @Override
    public void run() {
      // Uses the story from the latest setStory; the feedback id is null when the story has no
      // feedback.
      this.controller.eventBus.post(new StoryEvents.StoryHoverEvent(this.story.getId(), this.story.getFeedback() != null ? this.story.getFeedback().getId() : null));
    }
  }

  static class StoryView {
    final StoryHoverController controller;
    private GraphQLStory story;
    private int totalHeight;

    /**
     * Total height is the sum of each row's height clipped to [minY, maxY]. With minY 0 and maxY
     * 800, rows spanning 700–900 and 900–1000 add 100 and 0, for a total of 100.
     */
    public StoryView(StoryHoverController controller, GraphQLStory story, List<View> views) {
      this.controller = controller;
      this.story = story;
      this.totalHeight = 0;
      for (View view : views) {
        this.totalHeight += getVisibleHeight(view);
      }
    }

    public GraphQLStory getStory() {
      return this.story;
    }

    public int getHeight() {
      return this.totalHeight;
    }

    private int getVisibleHeight(View view) {
      int top = clampToBounds(view.getTop());
      return clampToBounds(view.getBottom()) - top;
    }

    // Limits y to the visible range of the list.
    private int clampToBounds(int y) {
      if (y < this.controller.minY) {
        return this.controller.minY;
      }
      if (y > this.controller.maxY) {
        return this.controller.maxY;
      }
      return y;
    }
  }

  private static StoryHoverController createInstance(InjectorLike injector) {
    return new StoryHoverController((Clock) SystemClockMethodAutoProvider.getInstance(injector), FeedEventBus.getInstance(injector), FeedStoryUtil.getInstance(injector), injector.getInstance(QuickExperimentController.class), CommentEngagementExperiment.getInstance(injector));
  }

  /**
   * No caching: each call builds a new controller with its own handler and its own config
   * snapshot.
   */
  public static StoryHoverController getInstance(InjectorLike injector) {
    return createInstance(injector);
  }

  @Inject
  public StoryHoverController(Clock clock, FeedEventBus eventBus, FeedStoryUtil storyUtil, QuickExperimentController experimentController, CommentEngagementExperiment experiment) {
    this.clock = clock;
    this.storyUtil = storyUtil;
    this.eventBus = eventBus;
    CommentEngagementExperiment$Config config = experimentController.getConfig(experiment);
    this.enabled = config.isEnabled();
    this.hoverDelay = config.getHoverDelay();
    this.minHoverDelay = config.getMinHoverDelay();
  }

  public void onScroll(BetterListView listView) {
    if (this.enabled) {
      // Cancelling first leaves at most one hover pending, aimed at whatever story is chosen after
      // this scroll.
      cancel();
      // Example: a list top of -100 gives minY 100; with a bottom of 1100, maxY is 1200.
      this.minY = Math.abs(listView.getTop());
      this.maxY = listView.getBottom() + this.minY;
      showHoveredStory(listView);
    }
  }

  public void cancel() {
    if (this.enabled) {
      this.handler.removeCallbacks(this.hoverRunnable);
    }
  }

  // Picks the story that takes most of the screen: the larger of two, else the second of three or more.
  private void showHoveredStory(BetterListView listView) {
    GraphQLStory story;
    List<StoryView> storyViews = collectStoryViews(listView);
    switch (storyViews.size()) {
      case 0:
        return;
      case 1:
        // Can be null when the rows do not wrap a GraphQLStory; scheduleHover then does nothing.
        story = storyViews.get(0).getStory();
        break;
      case 2:
        // On a tie the first story wins, so heights of 300 and 300 pick the upper one.
        if (storyViews.get(0).getHeight() >= storyViews.get(1).getHeight()) {
          story = storyViews.get(0).getStory();
          break;
        } else {
          story = storyViews.get(1).getStory();
          break;
        }
      default:
        story = storyViews.get(1).getStory();
        break;
    }
    scheduleHover(story);
  }

  private void scheduleHover(GraphQLStory story) {
    // All four conditions must hold; otherwise nothing is posted and any earlier hover stays
    // cancelled.
    if (story != null && story.canShowHover() && this.enabled && this.storyUtil.hasPreviewComments(story)) {
      long minHoverDelay = this.minHoverDelay;
      long hoverDelay = this.hoverDelay;
      this.hoverRunnable.setStory(story);
      // Time already passed since the story was fetched counts towards the delay, down to the minimum.
      hoverDelay -= this.clock.now() - story.getFetchTimeMs();
      // Example: with a delay of 2000 and a minimum of 300, a story fetched 500 ms ago waits 1500.
      // A story fetched 5000 ms ago would get -3000, which is raised to 300.
      if (hoverDelay <= minHoverDelay) {
        hoverDelay = minHoverDelay;
      }
      this.handler.postDelayed(this.hoverRunnable, hoverDelay);
    }
  }

  /**
   * Rows whose item is not a FeedEdge are skipped one at a time. The walk then jumps past each
   * group of matching rows, and since a group holds at least its first row, every pass moves
   * forward.
   */
  private List<StoryView> collectStoryViews(BetterListView listView) {
    List<StoryView> storyViews = Lists.newArrayList();
    int position = listView.getFirstVisiblePosition();
    while (position <= listView.getLastVisiblePosition()) {
      String storyId = getStoryIdAt(listView, position);
      if (storyId == null) {
        position++;
      } else {
        List<View> views = collectViewsForStory(listView, storyId, position);
        storyViews.add(new StoryView(this, getStoryAt(listView, position), views));
        position += views.size();
      }
    }
    return storyViews;
  }

  /**
   * Collects rows starting at position until the id changes, a non-edge row appears or the last
   * visible row is passed.
   */
  private List<View> collectViewsForStory(BetterListView listView, String storyId, int position) {
    List<View> views = Lists.newArrayList();
    while (position <= listView.getLastVisiblePosition()) {
      String id = getStoryIdAt(listView, position);
      if (id == null || !storyId.equals(id)) {
        return views;
      }
      views.add(listView.getViewForPosition(position));
      position++;
    }
    return views;
  }

  private String getStoryIdAt(BetterListView listView, int position) {
    Object adapter = listView.getItemAtPosition(position);
    // A null id marks the row as not part of any story.
    return !(adapter instanceof FeedEdge) ? null : ((FeedEdge) adapter).getFeedUnit().getId();
  }

  private GraphQLStory getStoryAt(BetterListView listView, int position) {
    Object adapter = listView.getItemAtPosition(position);
    FeedUnit feedUnit;
    // Returns null unless the FeedEdge wraps a GraphQLStory, so a group of non-story feed units
    // still yields a StoryView, holding a null story.
    return !(adapter instanceof FeedEdge) ? null : (!((feedUnit = ((FeedEdge) adapter).getFeedUnit()) instanceof GraphQLStory) ? null : (GraphQLStory) feedUnit);
  }
}
