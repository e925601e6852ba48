package com.facebook.photos.base.analytics.bugreporter;

import com.facebook.photos.base.analytics.PhotoFlowLogger;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One recorded event: when it happened (by the collector's clock), what it was and its extras.
 */
class PhotosBugReportExtraDataCollector$EventData {
  final long timestamp;
  final PhotoFlowLogger.Event event;
  final Map<String, String> extras;

  PhotosBugReportExtraDataCollector$EventData(
      PhotosBugReportExtraDataCollector collector,
      PhotoFlowLogger.Event event,
      Map<String, String> extras) {
    this.timestamp = collector.clock.now();
    this.event = event;
    this.extras = extras == null
        ? Collections.<String, String>emptyMap()
        : new LinkedHashMap<String, String>(extras);
  }
}
