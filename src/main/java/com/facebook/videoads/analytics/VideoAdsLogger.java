package com.facebook.videoads.analytics;

import com.facebook.analytics.AnalyticsLoggerMethodAutoProvider;
import com.facebook.analytics.logger.AnalyticsLogger;
import com.facebook.analytics.logger.HoneyClientEvent;
import com.facebook.downloader.event.DownloadErrorEvent;
import com.facebook.inject.InjectorLike;
import com.facebook.videoads.graphql.GraphQLPduVideoAdUnit;

import java.util.List;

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
    return new VideoAdsLogger(AnalyticsLoggerMethodAutoProvider.getInstance(injector));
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

  /** The parameters that name the ad of an event. */
  public VideoAdsLogger$VideoAdsLoggingParam createLoggingParam(
      VideoAdsLogger$VideoAdsLoggingParam$Builder builder) {
    return builder.build();
  }

  /** Reports a failed step of a fetch with the exception's class and message. */
  public void logFetchError(VideoAdsLogger$VideoAdFetchErrCode errCode, Exception exception) {
    report(new HoneyClientEvent("video_ads_fetch_error")
        .addParameter("error_code", errCode.name())
        .addParameter("exception", exception.getClass().getName())
        .addParameter("message", exception.getMessage()));
  }

  /** Reports the units of the server's list that lack a video, a video id or a time range. */
  public void logInvalidAds(List<GraphQLPduVideoAdUnit> invalidUnits) {
    report(new HoneyClientEvent("video_ads_invalid")
        .addParameter("count", invalidUnits.size()));
  }

  /** Reports the units of the server's list whose time range ended before {@code nowMillis}. */
  public void logExpiredAds(long nowMillis, List<GraphQLPduVideoAdUnit> expiredUnits) {
    StringBuilder videoIds = new StringBuilder();
    for (GraphQLPduVideoAdUnit unit : expiredUnits) {
      if (videoIds.length() > 0) {
        videoIds.append(',');
      }
      videoIds.append(unit.video.id);
    }
    report(new HoneyClientEvent("video_ads_expired")
        .addParameter("now_ms", nowMillis)
        .addParameter("count", expiredUnits.size())
        .addParameter("video_ids", videoIds.toString()));
  }

  public void logDelete(
      VideoAdsLogger$VideoAdsLoggingParam param, VideoAdsLogger$VideoAdDeleteReason reason) {
    report(forAd("video_ads_delete", param).addParameter("reason", reason.name()));
  }

  public void logFileDeleted(
      VideoAdsLogger$VideoAdsLoggingParam param, VideoAdsLogger$VideoAdsDeleteParams deleteParams) {
    HoneyClientEvent event = forAd("video_ads_file_deleted", param)
        .addParameter("reason", deleteParams.reason.name());
    if (deleteParams.expirationTime != 0) {
      event.addParameter("expiration_time_ms", deleteParams.expirationTime);
    }
    report(event);
  }

  public void logDownloadQueued(VideoAdsLogger$VideoAdsLoggingParam param) {
    report(forAd("video_ads_download_queued", param));
  }

  /** {@code downloadStatus}: the download manager's status of the refused download. */
  public void logDownloadQueueFailed(VideoAdsLogger$VideoAdsLoggingParam param, int downloadStatus) {
    report(forAd("video_ads_download_queue_failed", param)
        .addParameter("download_status", downloadStatus));
  }

  /** Reports a download that stayed queued too long and was dropped to be queued again. */
  public void logStaleDownloadRemoved(String videoId) {
    report(new HoneyClientEvent("video_ads_stale_download_removed")
        .addParameter("video_id", videoId));
  }

  public void logDownloadError(DownloadErrorEvent errorEvent) {
    report(new HoneyClientEvent("video_ads_download_error")
        .addParameter("video_id", errorEvent.getIdentifier())
        .addParameter("download_id", errorEvent.getDownloadId())
        .addParameter("reason", errorEvent.getReason()));
  }

  public void logDownloadCompleted(VideoAdsLogger$VideoAdsLoggingParam param, long fileSize) {
    report(forAd("video_ads_download_completed", param).addParameter("file_size", fileSize));
  }

  /** The file was left where the system downloaded it, outside the app's own folder. */
  public void logDownloadAtExternalDestination(VideoAdsLogger$VideoAdsLoggingParam param) {
    report(forAd("video_ads_download_at_external_destination", param));
  }

  public void logFileCreated(VideoAdsLogger$VideoAdsLoggingParam param) {
    report(forAd("video_ads_file_created", param));
  }

  /** The download finished but its file could not be found. */
  public void logDownloadFileMissing(VideoAdsLogger$VideoAdsLoggingParam param, long fileSize) {
    report(forAd("video_ads_download_file_missing", param).addParameter("file_size", fileSize));
  }

  public void logDownloadException(VideoAdsLogger$VideoAdsLoggingParam param, Exception exception) {
    report(forAd("video_ads_download_exception", param)
        .addParameter("exception", exception.getClass().getName())
        .addParameter("message", exception.getMessage()));
  }

  public void logDownloadFailed(VideoAdsLogger$VideoAdsLoggingParam param) {
    report(forAd("video_ads_download_failed", param));
  }

  private static HoneyClientEvent forAd(String eventName, VideoAdsLogger$VideoAdsLoggingParam param) {
    return new HoneyClientEvent(eventName).addParameter("video_id", param.videoId);
  }

  private void report(HoneyClientEvent event) {
    analyticsLogger.reportEvent(event.setModule(MODULE));
  }
}
