/*
 * Shows the people-you-may-know feed unit on a timeline as a horizontally scrolling feed view.
 * bindModel wraps bindModelInternal in a trace section. bindModelInternal hides the view when
 * input is missing or the unit is absent or invalid; otherwise it makes the view visible and hands
 * the unit to the injected feed-unit renderer. The last bound data, context and version are kept
 * so that a repeated bind with nothing new does nothing. cleanupFragments clears them so that the
 * next bind counts as a new session.
 */
package com.facebook.timeline.pymk;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.debug.tracer.Tracer;
import com.facebook.feed.renderer.StoryRenderContext;
import com.facebook.feed.renderer.DefaultFeedUnitRenderer;
import com.facebook.feed.renderer.FeedUnitViewStyle;
import com.facebook.feed.ui.itemlistfeedunits.HScrollFeedUnitView;
import com.facebook.graphql.model.GraphQLPeopleYouMayKnowFeedUnit;
import com.facebook.inject.FbInjector;
import com.facebook.timeline.data.NeedsFragmentCleanup;
import com.facebook.timeline.ipc.TimelineContext;
import com.google.common.base.Optional;

import javax.inject.Inject;
import javax.inject.Provider;

public class TimelinePeopleYouMayKnowView extends HScrollFeedUnitView implements NeedsFragmentCleanup {
  /**
   * Set by injectFields while the constructor runs, so it is ready before any bind can render.
   */
  @Inject Provider<DefaultFeedUnitRenderer> feedUnitRendererProvider;
  private TimelinePeopleYouMayKnowData data;
  private TimelineContext timelineContext;
  /**
   * Version of the data at the last bind that got past the skip check; compared with getVersion to
   * detect growth.
   */
  private int dataCount = 0;

  public TimelinePeopleYouMayKnowView(Context context) {
    super(context);
    init();
  }

  private void init() {
    injectView(this);
  }

  public final boolean bindModel(
      TimelinePeopleYouMayKnowData timelinePeopleYouMayKnowData,
      TimelineContext timelineContext,
      ViewGroup parent) {
    Tracer.start("TimelinePeopleYouMayKnow.bindModel");
    try {
      return bindModelInternal(timelinePeopleYouMayKnowData, timelineContext, parent);
    } finally {
      // Stopping in finally keeps trace sections balanced even when rendering throws.
      Tracer.stop();
    }
  }

  private boolean bindModelInternal(
      TimelinePeopleYouMayKnowData timelinePeopleYouMayKnowData,
      TimelineContext timelineContext,
      ViewGroup parent) {
    if (timelinePeopleYouMayKnowData == null || timelineContext == null) {
      hide();
      return false;
    }

    // Skip rebinding when the same data is bound and it has not grown since the last bind.
    boolean didSessionChange = this.data != timelinePeopleYouMayKnowData || this.timelineContext != timelineContext;
    // For example, if the last bind saw version 3 and the data now reports 5, it rebinds. With
    // equal versions and the same data and context objects, it returns false and leaves visibility
    // as it was.
    boolean didDataCountChange = dataCount < timelinePeopleYouMayKnowData.getVersion();
    if (!(didSessionChange || didDataCountChange)) {
      return false;
    }

    this.timelineContext = timelineContext;
    this.data = timelinePeopleYouMayKnowData;
    this.dataCount = timelinePeopleYouMayKnowData.getVersion();
    Optional<GraphQLPeopleYouMayKnowFeedUnit> model = timelinePeopleYouMayKnowData.getData();

    // dataCount now holds the new version. A new session whose data is at version 0 is hidden even
    // when a valid model is present.
    if ((didSessionChange && dataCount == 0) || !model.isPresent() || !model.get().isValid()) {
      hide();
      return false;
    }

    setVisibility(View.VISIBLE);
    feedUnitRendererProvider.get().render(
        model.get(), this,
        parent, FeedUnitViewStyle.NEWSFEED_STORY, StoryRenderContext.TIMELINE);
    return true;
  }

  private void hide() {
    setVisibility(GONE);
  }

  @Override
  public final void cleanupFragments() {
    // Resetting to null and zero makes the next bindModel see a session change.
    this.timelineContext = null;
    this.dataCount = 0;
    this.data = null;
  }

  private static <T extends View> void injectView(T view) {
    injectFields(view, view.getContext());
  }

  private static void injectFields(Object view, Context context) {
    FbInjector fbInjector = FbInjector.get(context);
    // The cast holds because init passes this view itself.
    TimelinePeopleYouMayKnowView v = (TimelinePeopleYouMayKnowView) view;
    v.feedUnitRendererProvider = DefaultFeedUnitRenderer.getProvider(fbInjector);
  }
}
