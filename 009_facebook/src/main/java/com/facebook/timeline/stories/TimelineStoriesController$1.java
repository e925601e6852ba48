/*
 * Listens for the navigation event that invalidates recent stories and responds by asking the
 * owning controller's refresh-units controller to refresh its units. The subscriber is built and
 * registered by TimelineStoriesController, whose fields it reads directly.
 */
package com.facebook.timeline.stories;

import android.os.ParcelUuid;

import com.facebook.content.event.FbEvent;
import com.facebook.timeline.event.NavigationEvents$RecentStoriesInvalidatingNavigationEventSubscriber;
import com.facebook.timeline.event.NavigationEvents$RecentStoriesInvalidatingNavigationEvent;

class TimelineStoriesController$1 extends NavigationEvents$RecentStoriesInvalidatingNavigationEventSubscriber {
    final TimelineStoriesController controller;

    TimelineStoriesController$1(TimelineStoriesController timelineStoriesController, ParcelUuid uuid) {
        this.controller = timelineStoriesController;
    }

    public final void onEvent(NavigationEvents$RecentStoriesInvalidatingNavigationEvent event) {
        handleInvalidation();
    }

    private void handleInvalidation() {
        this.controller.refreshUnitsController.refreshUnits();
    }
}
