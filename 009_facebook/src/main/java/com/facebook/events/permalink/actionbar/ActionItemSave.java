/*
 * Sends a save or unsave request for one event to the timeline collection service and tracks it
 * through the task manager. Callers first pass the event to setEvent, which caches its id and seen
 * key. save and unsave then share one path: it builds the request parameters, starts the service
 * call, posts a saving or unsaving event on the events bus before the result is known, and
 * registers a callback. A successful result posts an update event, while a failure posts the
 * opposite saving event so listeners can roll back.
 */
package com.facebook.events.permalink.actionbar;

import com.facebook.analytics.CurationMechanism;
import com.facebook.analytics.CurationSurface;
import com.facebook.common.futures.AbstractDisposableFutureCallback;
import com.facebook.events.events.EventsEventBus;
import com.facebook.events.events.EventsEvents;
import com.facebook.events.model.Event;
import com.facebook.feed.server.TimelineGraphPostService;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.inject.InjectorLike;
import com.facebook.story.UpdateTimelineAppCollectionParams;
import com.facebook.story.UpdateTimelineAppCollectionParams$Action;
import com.facebook.ui.futures.TasksManager;
import com.google.common.util.concurrent.ListenableFuture;

import javax.inject.Inject;

/**
 * Action item that saves/unsaves events.
 */
public class ActionItemSave {
  private TimelineGraphPostService timelinePostService;
  private TasksManager tasksManager;
  private Event event;
  private String eventId;
  private String eventSeenKey;
  EventsEventBus eventBus;

  private static ActionItemSave createInstance(InjectorLike injector) {
    return new ActionItemSave(
        TimelineGraphPostService.getInstance(injector),
        TasksManager.getInstance(injector),
        EventsEventBus.getInstance(injector));
  }

  @Inject
  public ActionItemSave(
      TimelineGraphPostService timelinePostService,
      TasksManager tasksManager,
      EventsEventBus eventBus) {
    this.timelinePostService = timelinePostService;
    this.tasksManager = tasksManager;
    this.eventBus = eventBus;
  }

  /**
   * Must be called before save or unsave, and with a non-null event, since getId is called on it.
   * Until then, or if the id or seen key is null, both calls return without doing anything.
   */
  public final void setEvent(Event event) {
    this.event = event;
    this.eventId = event.getId();
    this.eventSeenKey = event.getEventSeenKey();
  }

  public final void save() {
    updateCollection(UpdateTimelineAppCollectionParams$Action.ADD);
  }

  public final void unsave() {
    updateCollection(UpdateTimelineAppCollectionParams$Action.REMOVE);
  }

  private void updateCollection(final UpdateTimelineAppCollectionParams$Action action) {
    if (event == null || eventId == null || eventSeenKey == null) {
      return;
    }

    UpdateTimelineAppCollectionParams params =
        new UpdateTimelineAppCollectionParams.Builder()
            .setEventId(eventId)
            .setLegacyId(event.getId())
            .setAction(action)
            .setCurationSurface(CurationSurface.NATIVE_EVENT)
            .setCurationMechanism(CurationMechanism.TOGGLE_BUTTON)
            .setEventSeenKey(eventSeenKey)
            .applyDefaults()
            .build();

    ListenableFuture<OperationResult> future = timelinePostService.updateAppCollection(params);

    // The task key is per event and per direction; for example, saving event 42 gives
    // "tasks-saveEvent:42". An action other than ADD or REMOVE leaves the key null and posts
    // nothing.
    String action_id = null;
    switch (action) {
      case ADD:
        action_id = "tasks-saveEvent:" + event.getId();
        // Posted before the request finishes, so listeners can show the new state at once and rely
        // on the failure callback to undo it.
        eventBus.post(new EventsEvents.EventSavingEvent());
        break;
      case REMOVE:
        action_id = "tasks-removeEvent:" + event.getId();
        eventBus.post(new EventsEvents.EventUnsavingEvent());
        break;
    }

    tasksManager.startTask(
        action_id,
        future,
        new AbstractDisposableFutureCallback<OperationResult>() {
          @Override
          protected final void onSuccessfulResult(OperationResult result) {
            // EventUpdatedEvent is posted only on success; on failure the opposite saving or
            // unsaving event is posted to restore the earlier state.
            postEventUpdated();
          }

          @Override
          protected final void onNonCancellationFailure(Throwable throwable) {
            if (action == UpdateTimelineAppCollectionParams$Action.ADD) {
              eventBus.post(new EventsEvents.EventUnsavingEvent());
            } else if (action == UpdateTimelineAppCollectionParams$Action.REMOVE) {
              eventBus.post(new EventsEvents.EventSavingEvent());
            }
          }

          private void postEventUpdated() {
            eventBus.post(new EventsEvents.EventUpdatedEvent());
          }
        }
    );
  }

  /**
   * Returns a new instance on every call through createInstance, so instances are not shared
   * between callers.
   */
  public static ActionItemSave getInstance(InjectorLike injector) {
    return createInstance(injector);
  }
}
