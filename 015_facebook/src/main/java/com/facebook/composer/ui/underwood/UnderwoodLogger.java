/*
 * Wraps a PhotoFlowLogger for the photo composer flow. Most methods forward directly to the flow
 * logger. The reorder and add-photo actions send fixed event names through logEvent, which rejects
 * empty names. One instance exists per context scope, and it can be fetched from any injector
 * through getInstance.
 */
package com.facebook.composer.ui.underwood;

import com.facebook.common.util.StringUtil;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.photos.base.analytics.PhotoFlowLogger;
import com.google.common.base.Preconditions;

import javax.inject.Inject;

@ContextScoped
public class UnderwoodLogger {

  private final PhotoFlowLogger flowLogger;

  @Inject
  public UnderwoodLogger(PhotoFlowLogger flowLogger) {
    this.flowLogger = flowLogger;
  }

  /**
   * The instance of the current context scope, through the binding the module installs.
   */
  public static UnderwoodLogger getInstance(InjectorLike injector) {
    return injector.getInstance(UnderwoodLogger.class);
  }

  public void logEvent(String event) {
    // An empty event name fails with IllegalArgumentException before anything is logged.
    Preconditions.checkArgument(!StringUtil.isEmpty((CharSequence) event));
    flowLogger.logEvent(event);
  }

  public void logOpen() {
    flowLogger.logOpen();
  }

  /**
   * Both values go to the flow logger unchanged; logReorder calls the same method.
   */
  public void logMetric(int i, int j) {
    flowLogger.logMetric(i, j);
  }

  public void logDone() {
    flowLogger.logDone();
  }

  public void logCancel() {
    flowLogger.logCancel();
  }

  public void logAddPhotos() {
    flowLogger.logAddPhotos();
  }

  public void logRemove() {
    flowLogger.logRemove();
  }

  public void logCounts(int initalCount, int finalCount) {
    flowLogger.logCounts(initalCount, finalCount);
  }

  public void logAddPhotoClicked() {
    logEvent("underwood_add_photo_clicked");
  }

  public void logReorderStart() {
    logEvent("underwood_reorder_start");
  }

  /**
   * A photo was dropped at another position; the two positions go out as the event's metric.
   */
  public void logReorder(int newIndex, int oldIndex) {
    logEvent("underwood_reorder");
    // The metric follows the reorder event, with the new index first and the old index second.
    flowLogger.logMetric(newIndex, oldIndex);
  }

  public void logReorderEnd() {
    logEvent("underwood_reorder_end");
  }
}
