/*
 * Assisted provider that builds a TimelineNavtileController from caller-supplied context, logger,
 * timeline params, navtile data, header data and log key.
 */
package com.facebook.timeline.navtiles;

import android.content.Context;

import com.facebook.analytics.NavigationLogger;
import com.facebook.common.uri.FbUriIntentHandler;
import com.facebook.inject.AbstractAssistedProvider;
import com.facebook.timeline.header.TimelineHeaderUserData;
import com.facebook.timeline.ipc.TimelineContext;
import com.facebook.timeline.logging.TimelineAnalyticsLogger;

public class TimelineNavtileControllerProvider extends AbstractAssistedProvider<TimelineNavtileController> {

    public final TimelineNavtileController get(Context context, TimelineAnalyticsLogger timelineAnalyticsLogger, TimelineContext timelineParams, TimelineNavtileData timelineNavtileData, TimelineHeaderUserData headerData, String tlogKey) {
        // The URI intent handler and navigation logger are taken from this provider's injector on
        // each get call, not from the caller.
        FbUriIntentHandler uriIntentHandler = FbUriIntentHandler.getInstance(this);
        return new TimelineNavtileController(context, timelineAnalyticsLogger, timelineParams, timelineNavtileData, headerData, tlogKey, uriIntentHandler, NavigationLogger.getInstance(this));
    }
}
