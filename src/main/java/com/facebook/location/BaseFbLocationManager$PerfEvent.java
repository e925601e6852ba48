package com.facebook.location;

/**
 * The performance markers of a location request: each ends when a location of its granularity
 * first arrives.
 */
enum BaseFbLocationManager$PerfEvent {
  CITY_GRANULARITY("LocationCityGranularity"),
  BLOCK_GRANULARITY("LocationBlockGranularity"),
  EXACT_GRANULARITY("LocationExactGranularity");

  final String perfLoggerName;

  BaseFbLocationManager$PerfEvent(String perfLoggerName) {
    this.perfLoggerName = perfLoggerName;
  }
}
