package com.facebook.videoads.analytics;

import com.facebook.analytics.AnalyticsLoggerMethodAutoProvider;
import com.facebook.analytics.logger.AnalyticsLogger;
import com.facebook.analytics.logger.HoneyClientEvent;
import com.facebook.inject.InjectorLike;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Reports what happens to the video ads kept on the device: fetches, downloads, deletions and
 * failures of the local video ads database.
 */
public class VideoAdsLogger {

  static final String MODULE = "video_ads";
  static final String DB_ERROR_EVENT = "video_ads_db_error";

  /** Which database operation failed. */
  public enum VideoAdDbErrCode {
    QUERY_GET_VIDEOADS,
    QUERY_GET_VIDEOAD_WITH_DOWNLOADID,
    QUERY_GET_VIDEOAD_WITH_VIDEOID,
    REPLACE_ERROR,
    UPDATE_ERROR,
    DELETE_ERROR
  }

  private final AnalyticsLogger analyticsLogger;

  @Inject
  public VideoAdsLogger(AnalyticsLogger analyticsLogger) {
    this.analyticsLogger = analyticsLogger;
  }

  public static VideoAdsLogger getInstance(InjectorLike injector) {
    return new VideoAdsLogger((AnalyticsLogger) AnalyticsLoggerMethodAutoProvider.getInstance(injector));
  }

  public static Provider<VideoAdsLogger> getProvider(InjectorLike injector) {
    return new Provider_VideoAdsLogger__com_facebook_videoads_analytics_VideoAdsLogger__INJECTED_BY_TemplateInjector(
        injector, false);
  }

  /** Reports a failed database operation with the exception's class and message. */
  public void logError(VideoAdDbErrCode errCode, Exception exception) {
    HoneyClientEvent event = new HoneyClientEvent(DB_ERROR_EVENT)
        .setModule(MODULE)
        .addParameter("error_code", errCode.name())
        .addParameter("exception", exception.getClass().getName())
        .addParameter("message", exception.getMessage());
    analyticsLogger.reportEvent(event);
  }
}
