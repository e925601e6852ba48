/*
 * Logs a video-displayed event for a fullscreen video row when a scroll finds it in the visible
 * range. prepare readies the delegate, captures its player params and subscribes to ScrollEvent.
 * Each scroll checks the bound view's window position against the delegate's visible top and
 * bottom, then either logs or resets the logged state. displayedInfo carries that state between
 * scrolls, and bind clears it so a recycled view can log again.
 */
package com.facebook.feed.rows.sections.attachments.videos;

import android.view.View;

import com.facebook.attachments.videos.ui.BaseVideoAttachmentView;
import com.facebook.attachments.videos.ui.FullscreenVideoAttachmentView;
import com.facebook.feed.rows.core.binding.BaseBinder;
import com.facebook.feed.rows.core.binding.BinderAction;
import com.facebook.feed.rows.core.binding.BinderContext;
import com.facebook.feed.rows.core.events.ScrollEvent;
import com.facebook.feed.video.settings.VideoAutoPlaySettingsChecker;
import com.facebook.feed.video.util.VideoUtils;
import com.facebook.inject.Assisted;
import com.facebook.video.analytics.ChannelEligibility;
import com.facebook.video.analytics.VideoDisplayedInfo;
import com.facebook.video.engine.VideoLoggingUtils;
import com.facebook.video.engine.VideoPlayerParams;
import com.google.common.base.Optional;

import javax.inject.Inject;

/**
 * Handles logging when a fullscreen video is displayed.
 */
public class LogFullscreenVideoDisplayedBinder extends BaseBinder<View> {
  VideoAttachmentDelegate delegate;
  /**
   * One object per binder, shared by bind and the scroll handler.
   */
  VideoDisplayedInfo displayedInfo;
  VideoPlayerParams playerParams;
  final VideoLoggingUtils loggingUtils;
  final VideoAutoPlaySettingsChecker autoPlaySettingsChecker;

  @Inject
  public LogFullscreenVideoDisplayedBinder(
      @Assisted VideoAttachmentDelegate delegate,
      VideoLoggingUtils loggingUtils,
      VideoAutoPlaySettingsChecker autoPlaySettingsChecker) {
    this.delegate = delegate;
    this.loggingUtils = loggingUtils;
    this.autoPlaySettingsChecker = autoPlaySettingsChecker;
    displayedInfo = new VideoDisplayedInfo();
  }

  @Override
  public final void prepare(BinderContext binderContext) {
    delegate.prepare();
    // Read once here, so every later scroll logs with the params captured at prepare time.
    playerParams = delegate.getPlayerParams();
    binderContext.subscribe(
        ScrollEvent.class,
        ScrollEvent.NONE,
        new BinderAction<ScrollEvent, View>() {
          @Override
          public final void dispatch(ScrollEvent event, Optional<View> view) {
            logIfVisible(view);
          }
          private void logIfVisible(Optional<View> view) {
            // Scrolls can arrive with no view bound or with a view of another type; both are
            // ignored.
            if (!view.isPresent()) {
              return;
            }
            View v = view.get();
            if (!(v instanceof FullscreenVideoAttachmentView)) {
              return;
            }

            if (BaseVideoAttachmentView.isInVisibleRange(
                ((FullscreenVideoAttachmentView) v).getVerticalLocationInWindow(),
                delegate.getVisibleTop(),
                delegate.getVisibleBottom())) {
              // displayedInfo is passed in so the logged state carries across scroll events; the
              // tracking codes, video id and sponsored flag all come from the params captured in
              // prepare.
              VideoUtils.logVideoDisplayed(
                  displayedInfo,
                  autoPlaySettingsChecker,
                  false,
                  true,
                  loggingUtils,
                  playerParams.trackingCodes,
                  playerParams.videoId,
                  delegate.getPlayerOrigin(),
                  playerParams.isSponsored,
                  ChannelEligibility.WRONG_STORY_TYPE);
            } else {
              // Leaving the visible range resets the state, so the next time the view comes into
              // range it can be logged again.
              VideoUtils.resetLoggedState(displayedInfo);
            }
          }
        });
  }

  @Override
  public final void bind(View view) {
    displayedInfo.setLogged(false);
  }
}
