/*
 * Assisted provider that builds a ProtilesActionEventProcessor from three caller-supplied values,
 * taking the URI handler, events stream and Context from the injector that this provider wraps.
 */
package com.facebook.timeline.feed.events;

import android.content.Context;

import com.facebook.common.uri.FbUriIntentHandler;
import com.facebook.feed.rows.core.events.EventsStream;
import com.facebook.inject.AbstractAssistedProvider;
import com.facebook.timeline.header.TimelineHeaderUserData;
import com.facebook.timeline.ipc.TimelineContext;
import com.facebook.timeline.logging.TimelineAnalyticsLogger;

public class ProtilesActionEventProcessorProvider
    extends AbstractAssistedProvider<ProtilesActionEventProcessor> {
  public final ProtilesActionEventProcessor createProcessor(
      final TimelineHeaderUserData userData,
      final TimelineContext timelineContext,
      final TimelineAnalyticsLogger analyticsLogger) {
    // Each call returns a new processor that is not yet subscribed; the caller must call
    // startListening on it.
    return new ProtilesActionEventProcessor(
        userData, timelineContext, analyticsLogger,
        FbUriIntentHandler.getInstance(this),
        EventsStream.getInstance(this),
        getInstance(Context.class));
  }
}
