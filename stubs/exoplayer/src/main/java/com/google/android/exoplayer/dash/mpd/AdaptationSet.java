/*
 * Stand-in for ExoPlayer r1's dash.mpd.AdaptationSet (com.google.android.exoplayer), which Maven
 * Central does not serve. Written from this project's callers: one AdaptationSet element of a
 * DASH manifest, with the kind of media its representations carry.
 */
package com.google.android.exoplayer.dash.mpd;

import java.util.Collections;
import java.util.List;

public final class AdaptationSet {
  public static final int TYPE_UNKNOWN = -1;
  public static final int TYPE_VIDEO = 0;
  public static final int TYPE_AUDIO = 1;
  public static final int TYPE_TEXT = 2;

  public final int id;
  /** One of the TYPE_ constants. */
  public final int type;
  public final List<Representation> representations;

  public AdaptationSet(int id, int type, List<Representation> representations) {
    this.id = id;
    this.type = type;
    this.representations = Collections.unmodifiableList(representations);
  }
}
