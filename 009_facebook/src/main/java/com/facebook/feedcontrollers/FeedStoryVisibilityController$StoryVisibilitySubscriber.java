/*
 * Reacts to story visibility events by setting the visibility on the matching feed units of its
 * controller, stamping each change with the controller's clock and then telling the controller's
 * data change listener. With no feed unit cache id the event names one story, by id if present or
 * else by cache id; otherwise every hideable unit on the edges with that cache id is updated.
 */
package com.facebook.feedcontrollers;

import com.facebook.feed.util.event.HideEvents;
import com.facebook.graphql.model.FeedEdge;
import com.facebook.graphql.model.FeedUnit;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.graphql.model.HideableUnit;

class FeedStoryVisibilityController$StoryVisibilitySubscriber
    extends HideEvents.StoryVisibilityEventSubscriber {
  final FeedStoryVisibilityController controller;

  FeedStoryVisibilityController$StoryVisibilitySubscriber(FeedStoryVisibilityController feedStoryVisibilityController) {
    this.controller = feedStoryVisibilityController;
  }

  public final void onEvent(HideEvents.StoryVisibilityEvent storyVisibilityEvent) {
    // No unit cache id means the event targets a single story.
    if (storyVisibilityEvent.feedUnitCacheId == null) {
      GraphQLStory story;
      // The story id is preferred; the cache id is used only when the id is null.
      if (storyVisibilityEvent.storyId != null) {
        story = this.controller.feedUnits.getStoryById(storyVisibilityEvent.storyId);
      } else {
        story = this.controller.feedUnits.getStoryByCacheId(storyVisibilityEvent.storyCacheId);
      }
      if (story != null) {
        applyVisibility(story, storyVisibilityEvent);
      }
      return;
    }
    // Each edge with this cache id is checked, and units that cannot be hidden are skipped.
    for (FeedEdge edge : this.controller.feedUnits.getEdgesByCacheId(storyVisibilityEvent.feedUnitCacheId)) {
      FeedUnit feedUnit = edge.getFeedUnit();
      if (feedUnit instanceof HideableUnit) {
        applyVisibility((HideableUnit) feedUnit, storyVisibilityEvent);
      }
    }
  }

  private void applyVisibility(HideableUnit unit, HideEvents.StoryVisibilityEvent storyVisibilityEvent) {
    // The current time from the controller's clock goes in with the new visibility and detail.
    unit.setVisibility(this.controller.clock.now(), storyVisibilityEvent.visibility,
        storyVisibilityEvent.visibilityDetail);
    this.controller.feedUnits.updateFeedUnit(unit);
    // Called after every unit updated, so one event can trigger several notifications.
    this.controller.dataChangeListener.onDataChanged();
  }
}
