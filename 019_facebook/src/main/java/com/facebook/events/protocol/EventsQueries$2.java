/*
 * Mirrors the result of the common-fields fetch into local storage. When data is present, the
 * event is rebuilt and saved; when data is absent, the stored copy with the same id is removed. It
 * reads its collaborators from the EventsQueries fields it was constructed with.
 */
package com.facebook.events.protocol;

import com.facebook.common.futures.AbstractDisposableFutureCallback;
import com.facebook.events.data.EventsProvider;
import com.facebook.events.graphql.EventsGraphQLInterfaces$EventCommonFragment;
import com.facebook.events.graphql.EventsGraphQLModels$EventCommonFragmentModel;
import com.facebook.events.model.Event;
import com.facebook.graphql.executor.GraphQLResult;

class EventsQueries$2 extends AbstractDisposableFutureCallback<GraphQLResult<EventsGraphQLModels$EventCommonFragmentModel>> {
    final String eventId;
    final EventsQueries queries;

    EventsQueries$2(EventsQueries queries, String eventId) {
        this.queries = queries;
        this.eventId = eventId;
    }

    @Override
    protected final void onSuccessfulResult(GraphQLResult<EventsGraphQLModels$EventCommonFragmentModel> result) {
        saveResult(result);
    }

    @Override
    protected final void onNonCancellationFailure(Throwable throwable) {
    }

    private void saveResult(GraphQLResult<EventsGraphQLModels$EventCommonFragmentModel> graphQLResult) {
        EventsGraphQLInterfaces$EventCommonFragment eventCommonFragment = (EventsGraphQLInterfaces$EventCommonFragment) graphQLResult.getData();
        if (eventCommonFragment != null) {
            // eventGraphQLModelHelper turns the fragment into an Event, which is then saved
            // through the shared content resolver, contract and executor.
            Event event = this.queries.eventGraphQLModelHelper.buildEvent(eventCommonFragment);
            EventsProvider.saveEvent(this.queries.contentResolver, this.queries.eventsCommonContract, event, this.queries.listeningExecutorService);
            return;
        }
        // The id kept from construction is needed here because a null result has no event to read
        // it from.
        EventsProvider.removeEvent(this.queries.contentResolver, this.queries.eventsCommonContract, this.eventId, this.queries.listeningExecutorService);
    }
}
