/*
 * Turns picker selection changes into HoneyClientEvents in the "simple_picker" module and reports
 * them through the AnalyticsLogger. Each public method picks an event name and passes a count,
 * plus the media item only when detail is wanted, to newEvent, which builds every event.
 */
package com.facebook.photos.simplepicker;

import com.facebook.analytics.AnalyticsLoggerMethodAutoProvider;
import com.facebook.analytics.logger.AnalyticsLogger;
import com.facebook.analytics.logger.HoneyClientEvent;
import com.facebook.inject.InjectorLike;
import com.facebook.ipc.media.MediaItem;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Logs the picks made in the simple picker to analytics.
 */
public class SimplePickerFlowLogger {
  private static final String MODULE = "simple_picker";

  private final AnalyticsLogger analyticsLogger;

  public static SimplePickerFlowLogger getInstance(InjectorLike injector) {
    return new SimplePickerFlowLogger(AnalyticsLoggerMethodAutoProvider.getInstance(injector));
  }

  @Inject
  public SimplePickerFlowLogger(AnalyticsLogger analyticsLogger) {
    this.analyticsLogger = analyticsLogger;
  }

  /**
   * @param detailed the item itself is named only when true
   */
  public void logItemSelected(MediaItem mediaItem, int selectedCount, boolean detailed) {
    analyticsLogger.reportEvent(
        newEvent("simple_picker_item_selected", detailed ? mediaItem : null, selectedCount));
  }

  /**
   * The count is the number picked after the change; PickerSelectionController passes the size
   * after removal, so unpicking the only picked item logs 0.
   */
  public void logItemDeselected(MediaItem mediaItem, int selectedCount, boolean detailed) {
    analyticsLogger.reportEvent(
        newEvent("simple_picker_item_deselected", detailed ? mediaItem : null, selectedCount));
  }

  /** An item was refused because the most that may be picked already are. */
  public void logSelectionLimitReached(int limit) {
    // The limit goes into the selected_count parameter, so for this event that field holds the cap
    // and not a live count; for example, a limit of 30 logs selected_count 30.
    analyticsLogger.reportEvent(newEvent("simple_picker_limit_reached", null, limit));
  }

  private static HoneyClientEvent newEvent(
      String name, @Nullable MediaItem mediaItem, int selectedCount) {
    HoneyClientEvent event = new HoneyClientEvent(name).setModule(MODULE);
    event.addParameter("selected_count", selectedCount);
    // With no item, only the count is sent; media_id and media_type are always added together or
    // not at all.
    if (mediaItem != null) {
      event.addParameter("media_id", mediaItem.getId());
      event.addParameter("media_type", mediaItem.getType().name());
    }
    return event;
  }
}
