/*
 * Reacts to a request for more contextual items by loading the full item list. It does nothing
 * when the controller was built without a data fetcher. Otherwise it marks the shared data as
 * loading, starts the fetch with a TimelineContextualInfoController$2$1 callback, and posts a
 * change event so the adapter shows the loading state. The callback later ends loading and either
 * stores the items or leaves them as they were.
 */
package com.facebook.timeline.contextual;

import android.os.ParcelUuid;

import com.facebook.content.event.FbEvent;
import com.facebook.timeline.event.HeaderDataEvents$AdapterDataChangedEvent;
import com.facebook.timeline.event.NavigationEvents$MoreContextualItemsNavigationEventSubscriber;
import com.facebook.timeline.event.NavigationEvents$MoreContextualItemsNavigationEvent;
import com.facebook.timeline.event.TimelineHeaderEventBus;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.MoreExecutors;

class TimelineContextualInfoController$2 extends NavigationEvents$MoreContextualItemsNavigationEventSubscriber {
    final TimelineContextualInfoController controller;

    TimelineContextualInfoController$2(TimelineContextualInfoController timelineContextualInfoController, ParcelUuid parcelUuid) {
        super();
        this.controller = timelineContextualInfoController;
    }

    public final void onEvent(NavigationEvents$MoreContextualItemsNavigationEvent fbEvent) {
        // The controller accepts a null fetcher, and this check is the only guard before using it.
        if (this.controller.dataFetcher != null) {
            // Marks the data as loading, starts the fetch, and posts a change event so the adapter
            // redraws in its loading state.
            this.controller.contextualInfoData.startLoading();
            // startLoading runs before the fetch starts. A future that is already done can
            // therefore run finishLoading right here on the direct executor without racing it.
            // Otherwise the callback runs on whichever thread completes the future.
            Futures.addCallback(this.controller.dataFetcher.fetchContextItems(), new TimelineContextualInfoController$2$1(this), MoreExecutors.directExecutor());
            TimelineHeaderEventBus eventBus = (TimelineHeaderEventBus) this.controller.eventBusProvider.get();
            this.controller.timelineContext.getFragmentUuid();
            eventBus.post(new HeaderDataEvents$AdapterDataChangedEvent());
        }
    }
}
