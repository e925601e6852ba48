/*
 * Creates TimelineLoggingViewportListener instances. The caller supplies the session id, profile
 * id, performance logger and sections data, and this provider itself is passed to
 * TimelineAnalyticsLogger.getInstance to obtain the analytics logger.
 */
package com.facebook.timeline.header;

import com.facebook.inject.AbstractAssistedProvider;
import com.facebook.timeline.logging.TimelineAnalyticsLogger;
import com.facebook.timeline.logging.TimelinePerformanceLogger;
import com.facebook.timeline.units.model.TimelineAllSectionsData;

public class TimelineLoggingViewportListenerProvider extends AbstractAssistedProvider<TimelineLoggingViewportListener> {
    public final TimelineLoggingViewportListener get(String sessionId, Long profileId, TimelinePerformanceLogger timelinePerformanceLogger, TimelineAllSectionsData timelineAllSectionsData) {
        return new TimelineLoggingViewportListener(sessionId, profileId, timelinePerformanceLogger, timelineAllSectionsData, TimelineAnalyticsLogger.getInstance(this));
    }
}
