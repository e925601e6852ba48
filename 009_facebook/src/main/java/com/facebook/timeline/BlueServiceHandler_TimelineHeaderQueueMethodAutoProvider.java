/*
 * Supplies the BlueServiceHandler for the timeline header queue by passing a
 * viewer-context-awareness handler and a header service handler to
 * TimelineModule.provideTimelineHeaderQueueHandler. get() resolves both through this provider,
 * while getInstance resolves them through the injector it is given. Nothing is cached in this
 * class.
 */
package com.facebook.timeline;

import com.facebook.fbservice.service.BlueServiceHandler;
import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.timeline.service.TimelineHeaderServiceHandler;
import com.facebook.timeline.service.TimelineViewerContextAwarenessHandler;

public final class BlueServiceHandler_TimelineHeaderQueueMethodAutoProvider extends AbstractProvider<BlueServiceHandler> {
  @Override
  public final BlueServiceHandler get() {
    return TimelineModule.provideTimelineHeaderQueueHandler(TimelineViewerContextAwarenessHandler.getInstance(this), TimelineHeaderServiceHandler.getInstance(this));
  }

  private static BlueServiceHandler create(InjectorLike injector) {
    return TimelineModule.provideTimelineHeaderQueueHandler(TimelineViewerContextAwarenessHandler.getInstance(injector), TimelineHeaderServiceHandler.getInstance(injector));
  }

  public static BlueServiceHandler getInstance(InjectorLike injector) {
    return create(injector);
  }
}
