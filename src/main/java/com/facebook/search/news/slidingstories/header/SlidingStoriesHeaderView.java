/*
 * Lays out a story header in code, with no XML: a square picture on the left and a vertical column
 * holding the name above the time. setHeader fills all three views in one call.
 */
package com.facebook.search.news.slidingstories.header;

import android.content.Context;
import android.net.Uri;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.common.callercontext.CallerContext;
import com.facebook.drawablehierarchy.pyrosome.SimpleDrawableHierarchyView;
import com.facebook.widget.CustomLinearLayout;

import javax.annotation.Nullable;

/**
 * The header of a news story of a search module: the picture and name of who posted it, and when.
 */
public class SlidingStoriesHeaderView extends CustomLinearLayout {
  private static final CallerContext CALLER_CONTEXT =
      new CallerContext(SlidingStoriesHeaderView.class);

  private final SimpleDrawableHierarchyView pictureView;
  private final TextView nameView;
  private final TextView timeView;

  public SlidingStoriesHeaderView(Context context) {
    super(context);
    setOrientation(LinearLayout.HORIZONTAL);
    // Converts 40 dp to pixels. At a density of 2.0 the picture is 80 by 80 pixels, and at 1.5 it
    // is 60 by 60.
    int pictureSize = Math.round(40 * getResources().getDisplayMetrics().density);
    pictureView = new SimpleDrawableHierarchyView(context);
    addView(pictureView, new LinearLayout.LayoutParams(pictureSize, pictureSize));
    LinearLayout texts = new LinearLayout(context);
    texts.setOrientation(LinearLayout.VERTICAL);
    nameView = new TextView(context);
    timeView = new TextView(context);
    texts.addView(nameView);
    texts.addView(timeView);
    // A width of 0 with a weight of 1 lets the text column take all of the width left after the
    // picture.
    addView(texts, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
  }

  public final void setHeader(
      @Nullable Uri pictureUri, @Nullable String name, @Nullable CharSequence time) {
    // All three views are set on every call, so an earlier story's values are overwritten, and a
    // null argument is passed straight through.
    pictureView.loadImage(pictureUri, CALLER_CONTEXT);
    nameView.setText(name);
    timeView.setText(time);
  }
}
