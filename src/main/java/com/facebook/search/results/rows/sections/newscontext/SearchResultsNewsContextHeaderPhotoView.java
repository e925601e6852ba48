/*
 * A frame holding a photo that fills the width and a text line for the headline source, laid over
 * the photo's bottom start corner. The photo and the source line are set independently, so either
 * one can change without rebuilding the view.
 */
package com.facebook.search.results.rows.sections.newscontext;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.facebook.common.callercontext.CallerContext;
import com.facebook.drawablehierarchy.pyrosome.SimpleDrawableHierarchyView;

import javax.annotation.Nullable;

/**
 * The header of a news topic in search results: the topic's context photo, with the source of its
 * headline over its bottom edge.
 */
public class SearchResultsNewsContextHeaderPhotoView extends FrameLayout {
  /**
   * Width to height of the photo, here 16 to 9.
   */
  private static final float ASPECT_RATIO = 16f / 9f;

  private final SimpleDrawableHierarchyView photoView;
  private final TextView headlineSourceView;

  public SearchResultsNewsContextHeaderPhotoView(Context context) {
    super(context);
    photoView = new SimpleDrawableHierarchyView(context);
    photoView.setAspectRatio(ASPECT_RATIO);
    addView(photoView, new LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    // Because it is added after the photo, the frame draws it on top of the photo, pinned by its
    // gravity to the bottom start corner.
    headlineSourceView = new TextView(context);
    addView(headlineSourceView, new LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT,
        Gravity.BOTTOM | Gravity.START));
  }

  public final void setPhoto(@Nullable Uri photoUri, CallerContext callerContext) {
    photoView.setImageURI(photoUri, callerContext);
  }

  /**
   * Null or empty hides the source line.
   */
  public final void setHeadlineSource(@Nullable String headlineSource) {
    // The text is set even when the line is hidden, so a recycled view keeps no stale source.
    headlineSourceView.setText(headlineSource);
    headlineSourceView.setVisibility(TextUtils.isEmpty(headlineSource) ? View.GONE : View.VISIBLE);
  }
}
