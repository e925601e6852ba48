/*
 * Builds a TimelineComposerLauncherFactory. The caller supplies the timeline context and header
 * data for one timeline, and the launcher provider is taken from the injector.
 */
package com.facebook.timeline.publish;

import com.facebook.feed.util.composer.launch.FeedComposerLauncherProvider;
import com.facebook.inject.AbstractAssistedProvider;
import com.facebook.timeline.header.TimelineHeaderUserData;
import com.facebook.timeline.ipc.TimelineContext;

public class TimelineComposerLauncherFactoryProvider extends
    AbstractAssistedProvider<TimelineComposerLauncherFactory> {
  public final TimelineComposerLauncherFactory createFactory(TimelineContext timelineContext,
      TimelineHeaderUserData headerUserData) {
    // The feed launcher provider is fetched on demand each time a factory is created, and the two
    // assisted values are passed through unchanged.
    return new TimelineComposerLauncherFactory(getOnDemandAssistedProviderForStaticDi(
        FeedComposerLauncherProvider.class), timelineContext, headerUserData);
  }
}
