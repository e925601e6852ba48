package com.facebook.timeline;

import android.os.Bundle;

import com.facebook.R;
import com.facebook.api.feed.service.GraphPostService;
import com.facebook.common.executors.DefaultAndroidThreadUtil;
import com.facebook.fbservice.ops.BlueServiceOperationFactory;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.feed.util.event.FeedEventBus;
import com.facebook.feed.util.event.HideEvents$StoryDeleteEvent;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.inject.FbInjector;
import com.facebook.timeline.cache.TimelineCachePlan;
import com.facebook.timeline.cache.TimelineClearCacheParams;
import com.facebook.timeline.event.StoryMenuEvents$DeleteStoryClickedEvent;
import com.facebook.timeline.event.TimelineStoryEventSubscriber;
import com.facebook.timeline.services.TimelineServiceHandler;
import com.facebook.ui.toaster.ToastBuilder;
import com.facebook.ui.toaster.Toaster;
import com.google.common.util.concurrent.FutureCallback;

/**
 * Delete on a timeline story's menu, once confirmed (the menu posts it on the timeline's story
 * bus), as the news feed's menu deletes: the story leaves the timeline at once, the delete goes to
 * the server, and a delete the server refuses puts the story back with a message.
 */
class TimelineFragment$DeleteStorySubscriber
    extends TimelineStoryEventSubscriber<StoryMenuEvents$DeleteStoryClickedEvent> {
  final TimelineFragment fragment;

  TimelineFragment$DeleteStorySubscriber(TimelineFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public Class<StoryMenuEvents$DeleteStoryClickedEvent> getEventClass() {
    return StoryMenuEvents$DeleteStoryClickedEvent.class;
  }

  @Override
  public void onEvent(StoryMenuEvents$DeleteStoryClickedEvent event) {
    for (int i = 0; fragment.sectionData != null && i < fragment.sectionData.size(); i++) {
      Object row = fragment.sectionData.get(i);
      if (row instanceof GraphQLStory && event.storyId != null
          && event.storyId.equals(((GraphQLStory) row).getId())) {
        delete((GraphQLStory) row);
        return;
      }
    }
  }

  private void delete(GraphQLStory story) {
    final FbInjector injector = fragment.getInjector();
    final Runnable putBack = fragment.sectionData.removeStory(story);
    fragment.notifyDataChanged();
    DefaultAndroidThreadUtil.getInstance(injector).addUiThreadCallback(
        GraphPostService.getInstance(injector).deleteStory(story),
        new FutureCallback<OperationResult>() {
          @Override
          public void onSuccess(OperationResult result) {
            clearCachedFirstSection(injector);
            FeedEventBus.getInstance(injector).post(new HideEvents$StoryDeleteEvent(story));
          }

          @Override
          public void onFailure(Throwable refused) {
            putBack.run();
            fragment.notifyDataChanged();
            Toaster.getInstance(injector).show(new ToastBuilder(R.string.feed_delete_story_failed));
          }
        });
  }

  /**
   * Drops the profile's first section from the timeline caches once the server has taken the
   * delete (or a story of it changed), on the section queue so that the timeline opened again
   * fetches it after the clear.
   */
  void clearCachedFirstSection(FbInjector injector) {
    Bundle bundle = new Bundle();
    bundle.putParcelable("operationParams", new TimelineClearCacheParams(
        TimelineServiceHandler.FETCH_FIRST_SECTION, fragment.timelineContext.getProfileId()));
    BlueServiceOperationFactory.getInstance(injector)
        .newInstance(TimelineCachePlan.CLEAR_CACHE, bundle).start();
  }
}
