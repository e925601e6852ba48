/*
 * Callback for the fetch of the full context-item list, which reaches the controller through the
 * subscriber that started it. On success it ends the loading state and wraps the fetched nodes in
 * a connection model. It then stores that model with DataType.ALL and posts
 * AdapterDataChangedEvent so the adapter redraws. A failure other than cancellation only ends
 * loading: items are not touched and no change event is posted.
 */
package com.facebook.timeline.contextual;

import com.facebook.common.futures.AbstractDisposableFutureCallback;
import com.facebook.timeline.data.DataSource$DataType;
import com.facebook.timeline.event.HeaderDataEvents$AdapterDataChangedEvent;
import com.facebook.timeline.event.TimelineHeaderEventBus;
import com.facebook.timeline.protocol.FetchTimelineContextItemsGraphQLModels$TimelineContextItemsModel;
import com.facebook.timeline.protocol.FetchTimelineHeaderGraphQLModels;
import com.facebook.timeline.protocol.FetchTimelineHeaderGraphQLModels$TimelineContextListItemsConnectionFieldsModel;
import com.facebook.timeline.protocol.FetchTimelineHeaderGraphQLModels$TimelineContextListItemsConnectionFieldsModel$PageInfoModel;
import com.facebook.timeline.protocol.FetchTimelineHeaderGraphQLModels$TimelineContextListItemsConnectionFieldsModel$Builder;
import com.facebook.timeline.protocol.FetchTimelineHeaderGraphQLModels$TimelineContextListItemsConnectionFieldsModel$PageInfoModel$Builder;

class TimelineContextualInfoController$2$1 extends AbstractDisposableFutureCallback {
    final TimelineContextualInfoController$2 subscriber;

    TimelineContextualInfoController$2$1(TimelineContextualInfoController$2 subscriber) {
        super();
        this.subscriber = subscriber;
    }

    protected final void onSuccessfulResult(Object obj) {
        FetchTimelineContextItemsGraphQLModels$TimelineContextItemsModel timelineContextItemsModel = (FetchTimelineContextItemsGraphQLModels$TimelineContextItemsModel) obj;
        // Loading ends before the items are stored and the event is posted, so the redraw no
        // longer sees the loading state.
        this.subscriber.controller.contextualInfoData.finishLoading();
        // Page info comes from an empty builder, so the connection carries the fetched nodes with
        // no paging fields set.
        FetchTimelineHeaderGraphQLModels$TimelineContextListItemsConnectionFieldsModel connection = new FetchTimelineHeaderGraphQLModels$TimelineContextListItemsConnectionFieldsModel$Builder()
                .setNodes(timelineContextItemsModel.getNodes())
                .setPageInfo(new FetchTimelineHeaderGraphQLModels$TimelineContextListItemsConnectionFieldsModel$PageInfoModel$Builder()
                .build().toImmutable()).build();
        this.subscriber.controller.contextualInfoData.setItems(connection, DataSource$DataType.ALL);
        TimelineHeaderEventBus eventBus = (TimelineHeaderEventBus) this.subscriber.controller.eventBusProvider.get();
        this.subscriber.controller.timelineContext.getFragmentUuid();
        eventBus.post(new HeaderDataEvents$AdapterDataChangedEvent());
    }

    protected final void onNonCancellationFailure(Throwable th) {
        // Without this call, a failed fetch would leave the data in its loading state.
        this.subscriber.controller.contextualInfoData.finishLoading();
    }
}
