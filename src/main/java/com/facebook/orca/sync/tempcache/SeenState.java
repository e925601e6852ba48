package com.facebook.orca.sync.tempcache;

/**
 * How far a participant has seen a thread (a delivery watermark), and when that was recorded.
 */
class SeenState {
  final long deliveryWatermarkMs;
  final long updatedTimestampMs;

  SeenState(long deliveryWatermarkMs, long updatedTimestampMs) {
    this.deliveryWatermarkMs = deliveryWatermarkMs;
    this.updatedTimestampMs = updatedTimestampMs;
  }
}
