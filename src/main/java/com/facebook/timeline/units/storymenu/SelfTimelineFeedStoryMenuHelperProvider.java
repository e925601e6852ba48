package com.facebook.timeline.units.storymenu;

import com.facebook.inject.AbstractAssistedProvider;
import com.facebook.timeline.ipc.TimelineContext;

/**
 * Assisted provider: the timeline's list gives its timeline, the rest comes from this injector.
 */
public class SelfTimelineFeedStoryMenuHelperProvider
    extends AbstractAssistedProvider<SelfTimelineFeedStoryMenuHelper> {

  public final SelfTimelineFeedStoryMenuHelper create(TimelineContext timelineContext) {
    return new SelfTimelineFeedStoryMenuHelper(timelineContext, this);
  }
}
