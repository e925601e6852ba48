/*
 * Shows a fixed row of seven center-cropped ImageViews holding film strip frames. onMeasure splits
 * the width left after padding and six separators evenly among them, and onLayout places them left
 * to right with separatorWidth between neighbours. Callers fill slots by index through
 * setPreviewImage, using getNumPreviewImages as the count.
 */
package com.facebook.videocodec.trimming;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.facebook.R;
import com.facebook.widget.CustomViewGroup;
import com.google.common.collect.Lists;

import java.util.List;

/**
 * Lays out the preview images of the film strip in a row, separated by a fixed gap.
 */
public class VideoTrimmingFilmStripClipsLayout extends CustomViewGroup {
  /**
   * Width of each thumbnail, recomputed on every onMeasure.
   */
  private int clipWidth;
  private int separatorWidth;
  private List<ImageView> thumbnails;

  public VideoTrimmingFilmStripClipsLayout(Context context) {
    super(context);
    initViews(context);
  }

  public VideoTrimmingFilmStripClipsLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    initViews(context);
  }

  public VideoTrimmingFilmStripClipsLayout(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    initViews(context);
  }

  private void initViews(Context context) {
    separatorWidth = getResources().getDimensionPixelSize(R.dimen.film_strip_separator_width);

    thumbnails = Lists.newArrayList();
    for (int i = 0; i < 7; i++) {
      ImageView thumb = new ImageView(context);
      thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
      addView(thumb, i);
      thumbnails.add(thumb);
    }
  }

  /**
   * Must match the seven views created in initViews, since callers use it to choose slot indexes.
   */
  int getNumPreviewImages() {
    return 7;
  }

  /**
   * pos must be 0 to 6, or the list lookup throws IndexOutOfBoundsException.
   */
  void setPreviewImage(int pos, Bitmap image) {
    thumbnails.get(pos).setImageBitmap(image);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    int specMode = View.MeasureSpec.getMode(widthMeasureSpec);
    int specSize = View.MeasureSpec.getSize(widthMeasureSpec);

    int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);
    int heightSize = View.MeasureSpec.getSize(heightMeasureSpec);

    int availableWidth = specSize - (getPaddingLeft() + getPaddingRight());
    // For example, 720 px with no padding and a 4 px separator gives (720 - 24) / 7 = 99 px per
    // clip. The remainder of the integer division is left unused.
    availableWidth -= separatorWidth * 6;
    clipWidth = availableWidth / 7;

    int clipWidthSpec = View.MeasureSpec.makeMeasureSpec(clipWidth, View.MeasureSpec.EXACTLY);
    for (ImageView thumb : thumbnails) {
      // Each thumbnail gets an exact width and the parent's own height spec.
      thumb.measure(clipWidthSpec, heightMeasureSpec);
    }
  }

  @Override
  protected void onLayout(boolean changed, int l, int t, int r, int b) {
    int left = getPaddingLeft();
    int right = getRight() - getLeft() - getPaddingRight();
    int top = getPaddingTop();
    int bottom = getBottom() - getTop() - getPaddingBottom();
    for (ImageView thumb : thumbnails) {
      int width = thumb.getMeasuredWidth();
      // Every thumbnail spans the full padded height, whatever height it measured to.
      thumb.layout(left, top, left + thumb.getMeasuredWidth(), bottom);
      left += width + separatorWidth;
    }
  }
}
