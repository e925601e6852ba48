/*
 * Builds and sends photo flow analytics events. Each public method names one event, adds its own
 * parameters and passes the event through newEvent and then report. newEvent stamps every event
 * with the shared context, and report hands it to AnalyticsLogger, turning a runtime failure into
 * a soft error report. logOpen is the only method that changes state: it sets the flow start time
 * from which later events measure elapsed_ms. Events logged before it carry no elapsed_ms.
 */
package com.facebook.photos.base.analytics;

import com.facebook.analytics.logger.AnalyticsLogger;
import com.facebook.analytics.logger.HoneyClientEvent;
import com.facebook.auth.annotations.LoggedInUserId;
import com.facebook.common.appstate.AppStateManager;
import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.hardware.FbNetworkManager;
import com.facebook.common.time.MonotonicClock;
import com.facebook.inject.Lazy;
import com.facebook.photos.base.analytics.bugreporter.PhotosBugReportExtraDataCollector;
import com.facebook.photos.base.analytics.upload.PhotoUploadResizeScheme;
import com.facebook.photos.upload.operation.UploadOperation;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Logs each photo flow event to analytics, module "photos", with the time since the flow was
 * opened, the connection, whether the app was in the foreground, the upload resize scheme and
 * the user.
 */
public class DefaultPhotoFlowLogger implements PhotoFlowLogger {
  private static final String MODULE = "photos";

  private final AnalyticsLogger analyticsLogger;
  private final FbErrorReporter errorReporter;
  private final FbNetworkManager networkManager;
  private final MonotonicClock monotonicClock;
  /**
   * get() is called on each event, so the foreground state is read when the event is built.
   */
  private final Lazy<AppStateManager> appStateManager;
  /**
   * Queried on every event, so a change in the resize scheme shows up in the next event.
   */
  private final Provider<String> resizeSchemeProvider;
  private final PhotosBugReportExtraDataCollector bugReportCollector;
  /**
   * May be null, and is passed as the user_id parameter unchanged.
   */
  @Nullable private final String loggedInUserId;

  /**
   * The monotonic time the flow was opened at; -1 until logOpen.
   */
  private long flowStartTime = -1;

  @Inject
  public DefaultPhotoFlowLogger(
      AnalyticsLogger analyticsLogger,
      FbErrorReporter errorReporter,
      FbNetworkManager networkManager,
      MonotonicClock monotonicClock,
      Lazy<AppStateManager> appStateManager,
      @PhotoUploadResizeScheme Provider<String> resizeSchemeProvider,
      PhotosBugReportExtraDataCollector bugReportCollector,
      @LoggedInUserId @Nullable String loggedInUserId) {
    this.analyticsLogger = analyticsLogger;
    this.errorReporter = errorReporter;
    this.networkManager = networkManager;
    this.monotonicClock = monotonicClock;
    this.appStateManager = appStateManager;
    this.resizeSchemeProvider = resizeSchemeProvider;
    this.bugReportCollector = bugReportCollector;
    this.loggedInUserId = loggedInUserId;
  }

  @Override
  public void logEvent(String event) {
    report(newEvent(event));
  }

  @Override
  public void logOpen() {
    // Set before the open event is built, so that event carries an elapsed_ms near zero. Calling
    // logOpen again restarts the clock for later events.
    flowStartTime = monotonicClock.now();
    report(newEvent("photo_flow_open"));
  }

  @Override
  public void logMetric(int i, int j) {
    report(newEvent("photo_flow_metric").addParameter("metric", i).addParameter("value", j));
  }

  @Override
  public void logDone() {
    report(newEvent("photo_flow_done"));
  }

  @Override
  public void logCancel() {
    report(newEvent("photo_flow_cancel"));
  }

  @Override
  public void logAddPhotos() {
    report(newEvent("photo_flow_add_photos"));
  }

  @Override
  public void logRemove() {
    report(newEvent("photo_flow_remove"));
  }

  @Override
  public void logMediaSelection(boolean selected, long mediaId) {
    report(newEvent(selected ? "photo_flow_media_selected" : "photo_flow_media_deselected")
        .addParameter("media_id", mediaId));
  }

  @Override
  public void logCounts(int initialCount, int finalCount) {
    report(newEvent("photo_flow_counts")
        .addParameter("initial_count", initialCount)
        .addParameter("final_count", finalCount));
  }

  @Override
  public void logTagCreated(
      boolean isTextTag, int position, TagSource tagSource, TagScreen tagScreen) {
    // tagSource and tagScreen are dereferenced while the event is built, outside report's try, so
    // a null for either throws out of this method instead of being soft-reported.
    report(newEvent("photo_tag_created")
        .addParameter("is_text_tag", isTextTag)
        .addParameter("position", position)
        .addParameter("tag_source", tagSource.name())
        .addParameter("tag_screen", tagScreen.name()));
  }

  @Override
  public void logTagRemoved(TagScreen tagScreen) {
    report(newEvent("photo_tag_removed").addParameter("tag_screen", tagScreen.name()));
  }

  @Override
  public void logTypeaheadShown(TagScreen tagScreen) {
    report(newEvent("photo_tag_typeahead_shown").addParameter("tag_screen", tagScreen.name()));
  }

  @Override
  public void logCancelSurveyResult(
      String surveyVersion,
      String uploadId,
      String status,
      UploadOperation operation,
      String result,
      long elapsedMs) {
    // operation must be non-null, since getType and getMediaCount are called before report runs.
    // upload_type logs the type's enum name.
    report(newEvent("media_upload_cancel_survey_result")
        .addParameter("survey_version", surveyVersion)
        .addParameter("upload_id", uploadId)
        .addParameter("upload_status", status)
        .addParameter("upload_type", operation.getType().name())
        .addParameter("media_count", operation.getMediaCount())
        .addParameter("result", result)
        .addParameter("upload_elapsed_ms", elapsedMs));
  }

  private HoneyClientEvent newEvent(String name) {
    HoneyClientEvent event = new HoneyClientEvent(name).setModule(MODULE);
    // elapsed_ms is skipped until logOpen has set a start time. For example, a flow opened at 1000
    // with an event built at 1350 gives elapsed_ms 350.
    if (flowStartTime >= 0) {
      event.addParameter("elapsed_ms", monotonicClock.now() - flowStartTime);
    }
    // Three-way choice: not connected gives none, connected over Wi-Fi gives wifi, and any other
    // connection gives mobile.
    event.addParameter("connection", !networkManager.isConnected()
        ? "none"
        : networkManager.isConnectedToWifi() ? "wifi" : "mobile");
    event.addParameter("app_foreground", appStateManager.get().isAppInForeground());
    event.addParameter("resize_scheme", resizeSchemeProvider.get());
    event.addParameter("user_id", loggedInUserId);
    return event;
  }

  /**
   * Only RuntimeException is caught. Failures while building the event happen in the caller before
   * this method runs, so they are not covered here.
   */
  private void report(HoneyClientEvent event) {
    try {
      analyticsLogger.reportEvent(event);
    } catch (RuntimeException e) {
      // A logging failure must not end the photo flow.
      errorReporter.softReport(MODULE, "Could not log a photo flow event", e);
    }
  }
}
