/*
 * Fetches pages of events from calendars the viewer subscribes to and delivers them through
 * EventsSubscriptionsPager$EventsSubscriptionsCallback. fetchPage builds a GraphQL query from
 * cursor, count and image size and runs it through the TasksManager under the key
 * FetchSubscriptions. On success it filters the events and reports them with paging info; missing
 * data or a failure other than cancellation is reported as an empty page. cancelAll cancels
 * through the same TasksManager.
 */
package com.facebook.events.dashboard.subscriptions;

import com.facebook.events.graphql.EventsGraphQL;
import com.facebook.events.graphql.EventsGraphQLModels$FetchSubscribedEventsModel;
import com.facebook.events.graphql.EventsGraphQLModels$FetchSubscribedEventsModel$SubscribedProfileCalendarEventsModel$NodesModel;
import com.facebook.events.model.GuestStatus;
import com.facebook.events.protocol.EventGraphQLModelHelper;
import com.facebook.common.futures.AbstractDisposableFutureCallback;
import com.facebook.graphql.enums.GraphQLSavedState;
import com.facebook.graphql.executor.GraphQLQueryExecutor;
import com.facebook.graphql.executor.GraphQLRequest;
import com.facebook.graphql.executor.GraphQLResult;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.ui.futures.TasksManager;
import com.google.common.collect.Lists;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import javax.annotation.Nonnull;
import javax.inject.Inject;

public class EventsSubscriptionsPager {
  private final TasksManager tasksManager;
  final GraphQLQueryExecutor queryExecutor;

  private static EventsSubscriptionsPager newInstance(InjectorLike injector) {
    return new EventsSubscriptionsPager(GraphQLQueryExecutor.getInstance(injector),
        TasksManager.getInstance(injector));
  }

  public static EventsSubscriptionsPager getInstance(InjectorLike injector) {
    return newInstance(injector);
  }

  @Inject
  public EventsSubscriptionsPager(GraphQLQueryExecutor queryExecutor, TasksManager tasksManager) {
    this.queryExecutor = queryExecutor;
    this.tasksManager = tasksManager;
  }

  public final void fetchFirstPage(@Nonnull EventsSubscriptionsPager$EventsSubscriptionsCallback subscriptionsCallback) {
    // Starts from a null cursor with a page of 15, passing imageSize 0 unchanged as
    // profile_image_size.
    fetchPage(0, 15, null, subscriptionsCallback);
  }

  public static Lazy<EventsSubscriptionsPager> getLazy(InjectorLike injector) {
    return new Lazy_EventsSubscriptionsPager__com_facebook_events_dashboard_subscriptions_EventsSubscriptionsPager__INJECTED_BY_TemplateInjector(injector);
  }

  public final void fetchPage(
      final int imageSize,
      final int count,
      final String cursor,
      @Nonnull final EventsSubscriptionsPager$EventsSubscriptionsCallback subscriptionsCallback) {
    // The request is created inside call, so nothing is sent until the task manager runs the task.
    Callable fetchCallable = new Callable() {
      @Override
      public Object call() {
        return fetchSubscribedEvents();
      }

      private ListenableFuture<GraphQLResult<EventsGraphQLModels$FetchSubscribedEventsModel>>
          fetchSubscribedEvents() {
        // Count and image size are sent as strings; the cursor goes in as given, null for the
        // first page.
        GraphQLRequest request = GraphQLRequest.create(
            EventsGraphQL.fetchSubscribedEventsString()
                .setParam("end_cursor", cursor)
                .setParam("count", String.valueOf(count))
                .setParam("profile_image_size", String.valueOf(imageSize)));
        return queryExecutor.execute(request);
      }
    };

    AbstractDisposableFutureCallback callback
        = new AbstractDisposableFutureCallback<GraphQLResult<EventsGraphQLModels$FetchSubscribedEventsModel>>() {

      protected void onSuccessfulResult(
          GraphQLResult<EventsGraphQLModels$FetchSubscribedEventsModel> result) {
        List<EventsGraphQLModels$FetchSubscribedEventsModel$SubscribedProfileCalendarEventsModel$NodesModel> events = Lists.newArrayList();
        // A missing data object or events connection becomes an empty page with count 0, null
        // cursor and no next page.
        if (result.getData() == null || result.getData().getSubscribedProfileCalendarEvents() == null) {
          subscriptionsCallback.onResult(Collections.EMPTY_LIST, 0, null, false);
          return;
        }

        for (EventsGraphQLModels$FetchSubscribedEventsModel$SubscribedProfileCalendarEventsModel$NodesModel event
            : result.getData().getSubscribedProfileCalendarEvents().getNodes()) {
          GuestStatus status = EventGraphQLModelHelper.getViewerGuestStatus(event);
          // Keeps only events the viewer has neither joined nor saved: a NOT_GOING event that is
          // SAVED is dropped, as is one with any non-null status other than NOT_GOING.
          boolean isNotGoingAndNotSaved = (status == null || status == GuestStatus.NOT_GOING) &&
              event.getViewerSavedState() != GraphQLSavedState.SAVED;
          if (isNotGoingAndNotSaved) {
            events.add(event);
          }
        }
        // The count comes from the subscribed profiles connection, not the events, so the filter
        // does not change it: 20 fetched events all dropped, with 3 profiles, give an empty list
        // and 3.
        int totalCount = result.getData().getSubscribedCalendarProfiles().getCount();

        // Cursor and next-page flag come from the unfiltered connection, so the next page starts
        // after filtered-out events too.
        subscriptionsCallback.onResult(events, totalCount,
            result.getData().getSubscribedProfileCalendarEvents().getPageInfo().getEndCursor(),
            result.getData().getSubscribedProfileCalendarEvents().getPageInfo().getHasNextPage());
      }

      @Override
      protected final void onNonCancellationFailure(Throwable t) {
        // Reports the same empty page as missing data, so callers cannot tell a failure from an
        // empty result.
        subscriptionsCallback.onResult(Collections.EMPTY_LIST, 0, null, false);
      }
    };
    // Runs the callable and routes its future to the callback above.
    tasksManager.runTask("FetchSubscriptions", fetchCallable, callback);
  }

  public final void cancelAll() {
    // Cancels the tasks held by this pager's TasksManager, including any fetch it started.
    tasksManager.cancelAll();
  }
}
