/*
 * Stand-in for ExoPlayer r1's dash.mpd.Period (com.google.android.exoplayer), which Maven Central
 * does not serve. Written from this project's callers: one Period element of a DASH manifest.
 */
package com.google.android.exoplayer.dash.mpd;

import java.util.Collections;
import java.util.List;

public final class Period {
  public final String id;
  public final List<AdaptationSet> adaptationSets;

  public Period(String id, List<AdaptationSet> adaptationSets) {
    this.id = id;
    this.adaptationSets = Collections.unmodifiableList(adaptationSets);
  }
}
