/*
 * Base for navigation tile views: a CustomFrameLayout that passes both constructors through.
 * Subclasses must bind TimelineNavtileData together with the timeline and profile-viewer contexts,
 * and each subclass decides what the returned boolean means.
 */
package com.facebook.timeline.navtiles;

import android.content.Context;
import android.util.AttributeSet;

import com.facebook.profile.api.ProfileViewerContext;
import com.facebook.timeline.ipc.TimelineContext;
import com.facebook.widget.CustomFrameLayout;

public abstract class AbstractNavTileView extends CustomFrameLayout {
  public AbstractNavTileView(Context context) {
    super(context);
  }

  public AbstractNavTileView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /**
   * Bind a data model to a nav tile.
   */
  public abstract boolean bind(
      TimelineContext timelineContext,
      ProfileViewerContext profileViewerContext,
      TimelineNavtileData data);
}
