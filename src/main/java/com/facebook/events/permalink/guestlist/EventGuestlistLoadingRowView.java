package com.facebook.events.permalink.guestlist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.facebook.widget.CustomFrameLayout;

/**
 * The last row of a guest or birthday list while its next page loads: a spinner in the middle.
 */
public class EventGuestlistLoadingRowView extends CustomFrameLayout {
  public EventGuestlistLoadingRowView(Context context) {
    this(context, null);
  }

  public EventGuestlistLoadingRowView(Context context, AttributeSet attrs) {
    super(context, attrs);
    ProgressBar spinner = new ProgressBar(context);
    spinner.setIndeterminate(true);
    addView(spinner, new FrameLayout.LayoutParams(
        LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
  }
}
