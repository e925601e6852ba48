package com.facebook.timeline.inforeview;

import android.content.Context;

import com.facebook.inject.AbstractAssistedProvider;
import com.facebook.timeline.event.TimelineHeaderEventBus;
import com.facebook.timeline.ipc.TimelineContext;

/**
 * Builds the info review adapter of a header from its context and data; the handler and event bus
 * come from the injector.
 */
public class TimelineInfoReviewAdapterProvider
    extends AbstractAssistedProvider<TimelineInfoReviewAdapter> {
  public final TimelineInfoReviewAdapter create(
      Context context, TimelineContext timelineContext, TimelineInfoReviewData data) {
    return new TimelineInfoReviewAdapter(context, timelineContext, data,
        InfoReviewHandler.getInstance(this), TimelineHeaderEventBus.getInstance(this));
  }
}
