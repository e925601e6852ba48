/*
 * Base click listener for views that carry tracking codes. onClick finds the codes on the clicked
 * view or its ancestors, soft-reports when none are found, and hands the view and codes to the
 * subclass's onTrackingClick, which may call logTrackingEvent to send an analytics event.
 */
package com.facebook.feed.logging;

import android.view.View;

import com.facebook.analytics.logger.AnalyticsLogger;
import com.facebook.analytics.logger.HoneyClientEvent;
import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.graphql.model.TrackingCodes;

public abstract class TrackingCodesLogger$OnClickListener implements View.OnClickListener {
    private AnalyticsLogger analyticsLogger;
    private FbErrorReporter errorReporter;

    protected abstract void onTrackingClick(View view, TrackingCodes trackingCodes);

    public TrackingCodesLogger$OnClickListener(AnalyticsLogger analyticsLogger, FbErrorReporter fbErrorReporter) {
        this.analyticsLogger = analyticsLogger;
        this.errorReporter = fbErrorReporter;
    }

    @Override
    public final void onClick(View view) {
        TrackingCodes trackingCodes = TrackingCodesLogger.getTrackingCodes(view);
        if (trackingCodes == null) {
            // Reporting does not stop the click: onTrackingClick still runs and receives null, so
            // subclasses must handle that case.
            this.errorReporter.softReport("TrackingCodesLogger.OnClickListener", "Couldn't find TrackingCodes on views");
        }
        onTrackingClick(view, trackingCodes);
    }

    public void logTrackingEvent(HoneyClientEvent honeyClientEvent, TrackingCodes trackingCodes) {
        // trackingCodes must be non-null here, since both parameters are read from it before the
        // event is reported.
        honeyClientEvent.addParameter("sponsored", trackingCodes.isSponsoredUnit());
        honeyClientEvent.addParameter("tracking", trackingCodes.getTrackingNode());
        this.analyticsLogger.reportEvent(honeyClientEvent);
    }
}
