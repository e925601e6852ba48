package com.facebook.timeline.header.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.timeline.header.TimelineHeaderUserData;
import com.facebook.timeline.ipc.TimelineContext;
import com.facebook.timeline.prefs.TimelineConfig;

/**
 * The standard header that the standard header experiment puts in place of the cover photo,
 * profile picture and name: the profile's name in the app's plain header style.
 */
public class CaspianTimelineStandardHeader extends LinearLayout {
  private final TextView nameView;

  public CaspianTimelineStandardHeader(Context context) {
    this(context, null);
  }

  public CaspianTimelineStandardHeader(Context context, AttributeSet attrs) {
    super(context, attrs);
    nameView = new TextView(context);
    addView(nameView);
  }

  public void bind(TimelineContext timelineContext, TimelineHeaderUserData userData,
      TimelineConfig config) {
    nameView.setText(userData.getName());
  }
}
