/*
 * Keeps a feed's notify-me state in step with notify-me events on the feed event bus. subscribe
 * registers an inner subscriber and records the feed collection and optional listener that the
 * subscriber and the update method later read, so it must be called before any event can be
 * handled. Each matching story is swapped for a mutated copy and the listener is told at once, and
 * only then is the server request started. If that request fails other than by cancellation, the
 * original story object is put back and the listener is told again.
 */
package com.facebook.feedcontrollers;

import com.facebook.api.feed.data.FeedUnitCollection;
import com.facebook.api.feed.mutators.FeedStoryMutator;
import com.facebook.api.ufiservices.common.SetNotifyMeParams;
import com.facebook.common.futures.AbstractDisposableFutureCallback;
import com.facebook.feed.data.FeedOnDataChangeListener;
import com.facebook.feed.util.event.FeedEventBus;
import com.facebook.graphql.model.FeedEdge;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.inject.InjectorLike;
import com.facebook.ufiservices.UFIService;
import com.facebook.feed.util.event.UfiEvents;
import com.facebook.ui.futures.TasksManager;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * This controller is responsible for setting Notify Me event for Newsfeed stories.
 */
public class FeedSetNotifyMeController {

  /**
   * Bus that the subscriber is registered on and unregistered from.
   */
  private final FeedEventBus eventBus;
  private final FeedStoryMutator storyMutator;
  private final TasksManager<String> tasksManager;
  private final UFIService ufiService;
  /**
   * Set by subscribe; unsubscribe unregisters only the subscriber made by the latest subscribe
   * call.
   */
  private SetNotifyMeSubscriber notifyMeSubscriber;
  /**
   * Shared with the inner subscriber and the failure callback; null until subscribe runs.
   */
  FeedUnitCollection feedUnits;
  /**
   * May be null, so every call on it is guarded.
   */
  FeedOnDataChangeListener dataChangeListener;

  /**
   * Finds the story(ies) named by a notify-me event and applies the new value. Without a top-level
   * story cache id, the story is looked up by its own cache id. Otherwise, every feed edge with the
   * unit's cache id is searched for that nested story.
   */
  private class SetNotifyMeSubscriber extends UfiEvents.SetNotifyMeEventSubscriber {
    /**
     * Runs for each notify-me event the bus delivers, and updates every match it finds.
     */
    public final void onEvent(UfiEvents.SetNotifyMeEvent event) {
      String topLevelStoryCacheId = event.getTopLevelStoryCacheId();
      if (topLevelStoryCacheId == null) {
        GraphQLStory story = feedUnits.getStoryByCacheId(event.getStoryCacheId());
        if (story != null) {
          updateStoryNotifyMe(story, event);
        }
      } else {
        // A unit id on the event wins; otherwise the top-level story's cache id is the edge key.
        // With unit id null and top-level id "t1", edges cached under "t1" are searched.
        String unitId = event.getUnitId() != null ? event.getUnitId() : topLevelStoryCacheId;
        // Several edges can share one cache id, and each holding a match gets its own update and
        // its own server request.
        for (FeedEdge edge : feedUnits.getEdgesByCacheId(unitId)) {
          // Units that are not stories are skipped, because only a story can hold the nested
          // story.
          if (edge.getFeedUnit() instanceof GraphQLStory) {
            GraphQLStory story =
                ((GraphQLStory) edge.getFeedUnit()).findStory(event.getStoryCacheId());
            if (story != null) {
              updateStoryNotifyMe(story, event);
            }
          }
        }
      }
    }
  }

  @Inject
  public FeedSetNotifyMeController(
      FeedEventBus eventBus,
      FeedStoryMutator storyMutator,
      TasksManager tasksManager,
      UFIService ufiService) {
    this.eventBus = eventBus;
    this.storyMutator = storyMutator;
    this.tasksManager = tasksManager;
    this.ufiService = ufiService;
  }

  /**
   * Replaces any earlier subscriber reference and feed collection with new ones.
   */
  public final void subscribe(
      FeedUnitCollection feedUnitCollection,
      @Nullable FeedOnDataChangeListener dataChangeListener) {
    notifyMeSubscriber = new SetNotifyMeSubscriber();
    eventBus.register(notifyMeSubscriber);
    this.feedUnits = feedUnitCollection;
    this.dataChangeListener = dataChangeListener;
  }

  /**
   * Does nothing if subscribe was never called, and leaves the feed collection and listener in
   * place.
   */
  public final void unsubscribe() {
    if (notifyMeSubscriber != null) {
      eventBus.unregister(notifyMeSubscriber);
    }
  }

  /**
   * Update the given story with <code>event.isNotifyMe()</code>.
   */
  private void updateStoryNotifyMe(GraphQLStory story, UfiEvents.SetNotifyMeEvent event) {
    final boolean newValue = event.isNotifyMe();
    String storyCacheId = event.getStoryCacheId();
    String tracking = event.getTracking();
    String nectarModule = event.getNectarModule();
    // The mutator returns an updated copy; the original story stays untouched and is what the
    // failure path restores.
    final GraphQLStory newStory =
        storyMutator.setNotifyMe(story, newValue).getUpdatedStory();
    // The local update happens before the network call, so the UI shows the new value right away.
    feedUnits.updateFeedUnit(newStory);

    if (dataChangeListener != null) {
      dataChangeListener.onDataChanged();
    }

    // Story id, legacy post id and source surface come from the original story and the event.
    SetNotifyMeParams params = SetNotifyMeParams.newBuilder()
        .setNotifyEnabled(newValue)
        .setStoryId(story.getId())
        .setLegacyApiPostId(story.getLegacyApiStoryId())
        .setSourceSurface(nectarModule)
        .build();
    // The task key is the prefix plus the event's tracking string, e.g. tracking "abc" gives
    // "task_key_newsfeed_set_notify_me_abc".
    tasksManager.startTask(
        "task_key_newsfeed_set_notify_me_" + tracking,
        ufiService.setNotifyMe(params),
        new AbstractDisposableFutureCallback() {

      // The local state already matches the server, so success needs no further step.
      public final void onSuccessfulResult(Object result) {
        // Our work here is done
      }

      // Rolls back by reinstating the story captured before mutation; a cancelled request keeps
      // the new value.
      protected final void onNonCancellationFailure(Throwable throwable) {
        feedUnits.updateFeedUnit(story);
        if (dataChangeListener != null) {
          dataChangeListener.onDataChanged();
        }
      }
    });
  }

  /**
   * Gets an instance of FeedSetNotifyMeController.
   */
  public static FeedSetNotifyMeController getInstance(InjectorLike injector) {
    // Each call builds a new controller; nothing is cached here.
    return newInstance(injector);
  }

  /**
   * @return An instance of FeedSetNotifyMeController.
   */
  private static FeedSetNotifyMeController newInstance(InjectorLike injector) {
    return new FeedSetNotifyMeController(
        FeedEventBus.getInstance(injector),
        FeedStoryMutator.getInstance(injector),
        TasksManager.getInstance(injector),
        UFIService.getInstance(injector));
  }
}
