/*
 * Row type whose createView makes a new FullScreenSectionView from the parent's context on each
 * call; the parent only lends its context and is not added to.
 */
package com.facebook.timeline.feed.parts;

import android.view.View;
import android.view.ViewGroup;

import com.facebook.feed.ui.rowtype.FeedRowType;
import com.facebook.timeline.feed.ui.FullScreenSectionView;

final class TimelineFullScreenSectionPartDefinition$1 extends FeedRowType {
  @Override
  public final View createView(ViewGroup parent) {
    return new FullScreenSectionView(parent.getContext());
  }
}
