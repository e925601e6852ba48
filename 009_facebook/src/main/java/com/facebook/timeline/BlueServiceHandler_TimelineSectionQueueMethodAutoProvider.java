/*
 * Supplies the BlueServiceHandler for the timeline section queue. It resolves five handlers
 * (privacy cache, composer publish DB cache, composer publish, viewer-context awareness and
 * section service) and passes them in that order to
 * TimelineModule.provideTimelineSectionQueueHandler. get() resolves them through this provider as
 * the injector, getInstance through the given one; neither caches.
 */
package com.facebook.timeline;

import com.facebook.composer.publish.ComposerPublishDbCacheServiceHandler;
import com.facebook.composer.publish.ComposerPublishServiceHandler;
import com.facebook.fbservice.service.BlueServiceHandler;
import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.privacy.service.PrivacyCacheServiceHandler;
import com.facebook.timeline.service.TimelineSectionServiceHandler;
import com.facebook.timeline.service.TimelineViewerContextAwarenessHandler;

public final class BlueServiceHandler_TimelineSectionQueueMethodAutoProvider extends AbstractProvider<BlueServiceHandler> {
  @Override
  public final BlueServiceHandler get() {
    // get() and create() must pass the same five handlers in the same order as the module method's
    // parameters.
    return TimelineModule.provideTimelineSectionQueueHandler(PrivacyCacheServiceHandler.getInstance(this), ComposerPublishDbCacheServiceHandler.getInstance(this), ComposerPublishServiceHandler.getInstance(this), TimelineViewerContextAwarenessHandler.getInstance(this), TimelineSectionServiceHandler.getInstance(this));
  }

  private static BlueServiceHandler create(InjectorLike injector) {
    return TimelineModule.provideTimelineSectionQueueHandler(PrivacyCacheServiceHandler.getInstance(injector), ComposerPublishDbCacheServiceHandler.getInstance(injector), ComposerPublishServiceHandler.getInstance(injector), TimelineViewerContextAwarenessHandler.getInstance(injector), TimelineSectionServiceHandler.getInstance(injector));
  }

  public static BlueServiceHandler getInstance(InjectorLike injector) {
    return create(injector);
  }
}
