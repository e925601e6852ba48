/*
 * Fetches the upcoming events of the subscribable source profile behind an event and delivers them
 * through a callback. The constructor builds one query string and one Callable that reads it when
 * run. requestUpcomingEvents writes the event id, a count of 15 and an image size onto that shared
 * query, then passes the Callable and a per-request result handler to TasksManager under a fixed
 * task name. getLazyInstance offers the same pager through a deferred wrapper.
 */
package com.facebook.events.permalink.subscribe;

import com.facebook.events.graphql.EventsGraphQL;
import com.facebook.events.graphql.EventsGraphQL$SubscribedUpsellEventsQueryString;
import com.facebook.events.graphql.EventsGraphQLModels$SubscribedUpsellEventsQueryModel;
import com.facebook.graphql.executor.GraphQLQueryExecutor;
import com.facebook.graphql.executor.GraphQLResult;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.ui.futures.TasksManager;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Callable;

import javax.inject.Inject;

public class EventPermalinkSubscribeCardPager {
    final GraphQLQueryExecutor queryExecutor;
    private final TasksManager tasksManager;
    /**
     * Created once per pager; every request overwrites its parameters rather than building a new
     * query.
     */
    EventsGraphQL$SubscribedUpsellEventsQueryString queryString;
    private Callable<ListenableFuture<GraphQLResult<EventsGraphQLModels$SubscribedUpsellEventsQueryModel>>> fetchCallable;

    public static EventPermalinkSubscribeCardPager getInstance(InjectorLike injector) {
        return new EventPermalinkSubscribeCardPager(GraphQLQueryExecutor.getInstance(injector), TasksManager.getInstance(injector));
    }

    @Inject
    public EventPermalinkSubscribeCardPager(GraphQLQueryExecutor queryExecutor, TasksManager tasksManager) {
        this.queryExecutor = queryExecutor;
        this.tasksManager = tasksManager;
        this.queryString = EventsGraphQL.subscribedUpsellEventsQuery();
        initFetchCallable();
    }

    public final void fetchUpcomingEvents(String event_id, EventPermalinkSubscribeCardPager$EventPermalinkSubscribeCardCallback callback) {
        requestUpcomingEvents(event_id, 15, callback);
    }

    /**
     * Returns a Lazy wrapper that builds the pager through getInstance on the first get and hands
     * back that same pager afterward.
     */
    public static Lazy<EventPermalinkSubscribeCardPager> getLazyInstance(InjectorLike injector) {
        return new Lazy_EventPermalinkSubscribeCardPager__com_facebook_events_permalink_subscribe_EventPermalinkSubscribeCardPager__INJECTED_BY_TemplateInjector(injector);
    }

    private void requestUpcomingEvents(String event_id, int count, EventPermalinkSubscribeCardPager$EventPermalinkSubscribeCardCallback callback) {
        // Parameters go on the shared queryString that fetchCallable reads, so they must be set
        // before runTask.
        this.queryString.setParam("event_id", event_id).setParam("count", String.valueOf(15)).setParam("profile_image_size", String.valueOf(0));
        // A new result handler is created for each request, so each result goes to the callback
        // passed with that request.
        tasksManager.runTask("FetchUpcomingEvents", this.fetchCallable, new EventPermalinkSubscribeCardPager$1(this, callback));
    }

    public final void cancelRequests() {
        // Cancels through cancelAll on the injected TasksManager rather than by the
        // FetchUpcomingEvents task name.
        tasksManager.cancelAll();
    }

    private void initFetchCallable() {
        this.fetchCallable = new EventPermalinkSubscribeCardPager$2(this);
    }
}
