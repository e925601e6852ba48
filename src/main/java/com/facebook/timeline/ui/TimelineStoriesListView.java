package com.facebook.timeline.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * The list of a timeline's rows: the header, then the sections with their stories.
 */
public class TimelineStoriesListView extends ListView {
  public TimelineStoriesListView(Context context) {
    super(context);
  }

  public TimelineStoriesListView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public TimelineStoriesListView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  /** Scrolls so that the row at this position starts offset pixels below the list's top. */
  public void scrollToPosition(int position, int offset) {
    setSelectionFromTop(position, offset);
  }
}
