package com.facebook.timeline.units.storymenu;

import com.facebook.inject.AbstractAssistedProvider;
import com.facebook.timeline.ipc.TimelineContext;

/**
 * Assisted provider: the timeline's list gives its timeline, the rest comes from this injector.
 */
public class NonSelfTimelineFeedStoryMenuHelperProvider
    extends AbstractAssistedProvider<NonSelfTimelineFeedStoryMenuHelper> {

  public final NonSelfTimelineFeedStoryMenuHelper create(TimelineContext timelineContext) {
    return new NonSelfTimelineFeedStoryMenuHelper(timelineContext, this);
  }
}
