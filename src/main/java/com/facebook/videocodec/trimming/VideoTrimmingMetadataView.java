package com.facebook.videocodec.trimming;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One line of the trimming screen that describes a version of the video (the original or the
 * edited one): its duration and its size.
 */
public class VideoTrimmingMetadataView extends LinearLayout {
  private final TextView durationText;
  private final TextView sizeText;

  public VideoTrimmingMetadataView(Context context) {
    this(context, null);
  }

  public VideoTrimmingMetadataView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOrientation(HORIZONTAL);
    durationText = new TextView(context);
    sizeText = new TextView(context);
    addView(durationText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    addView(sizeText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
  }

  public void setDurationString(String duration) {
    durationText.setText(duration);
  }

  public void setSizeString(String size) {
    sizeText.setText(size);
  }
}
