package com.facebook.timeline.header;

import com.facebook.timeline.ipc.TimelineContext;
import com.facebook.timeline.prefs.TimelineConfig;

/**
 * The view at the top of a timeline that shows its header data.
 */
public interface TimelineHeaderView {
  /** Shows the data; true once final (not preliminary) data has been bound in full. */
  boolean bindHeaderData(TimelineContext context, TimelineHeaderData data, TimelineConfig config);

  /** Lets go of the bound data and the views' images. */
  void unbindHeader();
}
