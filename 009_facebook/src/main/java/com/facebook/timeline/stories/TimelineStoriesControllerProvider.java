/*
 * Builds TimelineStoriesController instances, taking the seven per-timeline collaborators from the
 * caller and filling in the Android Context and FbUriIntentHandler itself.
 */
package com.facebook.timeline.stories;

import android.content.Context;

import com.facebook.common.uri.FbUriIntentHandler;
import com.facebook.inject.AbstractAssistedProvider;
import com.facebook.timeline.TimelineRefreshUnitsController;
import com.facebook.timeline.datafetcher.TimelineStoriesDataFetcher;
import com.facebook.timeline.header.TimelineHeaderUserData;
import com.facebook.timeline.ipc.TimelineContext;
import com.facebook.timeline.logging.TimelineAnalyticsLogger;
import com.facebook.timeline.units.model.TimelineAllSectionsData;

public class TimelineStoriesControllerProvider extends AbstractAssistedProvider<TimelineStoriesController> {
    public final TimelineStoriesController create(TimelineContext timelineContext, TimelineHeaderUserData headerUserData, TimelineRefreshUnitsController refreshUnitsController, TimelineStoriesDataFetcher storiesDataFetcher, TimelineAnalyticsLogger analyticsLogger, TimelineAllSectionsData allSectionsData, TimelineStoriesController$OnScrollToSectionListener scrollToSectionListener) {
        // getInstance(Context.class) resolves the context through this provider, and
        // FbUriIntentHandler.getInstance is passed this provider. The caller's arguments,
        // including a possibly null scroll listener, pass through unchanged.
        return new TimelineStoriesController(timelineContext, headerUserData, refreshUnitsController, storiesDataFetcher, analyticsLogger, allSectionsData, scrollToSectionListener, getInstance(Context.class), FbUriIntentHandler.getInstance(this));
    }
}
