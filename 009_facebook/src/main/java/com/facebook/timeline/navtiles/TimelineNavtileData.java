/*
 * Navtile data source whose hasNavtiles is true only when data is loaded and reports navtiles.
 */
package com.facebook.timeline.navtiles;

import com.facebook.timeline.data.TimelineDataSource;

public class TimelineNavtileData extends TimelineDataSource<TimelineNavtileSource> {

  public final boolean hasNavtiles() {
    return data != null && data.hasNavtiles();
  }
}
