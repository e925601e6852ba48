/*
 * Stand-in for ExoPlayer r1's dash.mpd.MediaPresentationDescription (com.google.android.exoplayer),
 * which Maven Central does not serve. Written from this project's callers: a parsed DASH manifest,
 * as MediaPresentationDescriptionParser makes it.
 */
package com.google.android.exoplayer.dash.mpd;

import java.util.Collections;
import java.util.List;

public final class MediaPresentationDescription {
  public final List<Period> periods;

  public MediaPresentationDescription(List<Period> periods) {
    this.periods = Collections.unmodifiableList(periods);
  }
}
