/*
 * A list row that shows a fixed number of photos, each placed at the bounds given by its
 * PhotoSpec. The constructor sets a white background and injects the layout inflater.
 * setPhotoSpecs then inflates one image child per spec the first time; later calls reuse those
 * children and require the same count. bindPhotos sizes each child, loads its URI and attaches a
 * click handler that reports the photo id, and onLayout places the children from the same specs.
 */
package com.facebook.search.results.rows.sections.photos;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.R;
import com.facebook.common.android.LayoutInflaterMethodAutoProvider;
import com.facebook.drawablehierarchy.pyrosome.SimpleDrawableHierarchyView;
import com.facebook.inject.FbInjector;
import com.facebook.widget.CustomViewGroup;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

import java.util.List;

import javax.inject.Inject;

/**
 * Represents a row in the Graph Search Results display with multiple photos
 * The number of photo displayed depends on the parameter photoSpecs
 */
public class PhotoResultsView extends CustomViewGroup {

  private List<PhotoSpec> photoSpecs;
  private LayoutInflater layoutInflater;
  /**
   * Read at click time, so a listener set after binding still receives clicks; while it is null,
   * clicks do nothing.
   */
  OnItemClickedListener itemClickListener;

  public PhotoResultsView(Context context) {
    super(context);
    init();
  }

  @Override
  protected void onLayout(boolean changed, int l, int t, int r, int b) {

    // Expects setPhotoSpecs to have run first. Child i sits at spec i's left edge and top 0, so
    // bounds with left 200, width 100 and height 100 lay out at 200,0,300,100 whatever the Rect's
    // top is.
    for (int i = 0; i < photoSpecs.size(); i++) {
      SimpleDrawableHierarchyView simpleDraweeView = (SimpleDrawableHierarchyView) getChildAt(i);
      Rect photoDimens = photoSpecs.get(i).getBounds();
      simpleDraweeView.layout(
          photoDimens.left,
          0,
          photoDimens.left + photoDimens.width(),
          photoDimens.height());
    }
  }

  private static <T extends View> void injectView(T instance) {
    injectLayoutInflater(instance, instance.getContext());
  }

  public void setOnItemClickedListener(OnItemClickedListener listener) {
    itemClickListener = listener;
  }

  /**
   * Looks up the injector from the context and sets the inflater directly; the cast limits this to
   * PhotoResultsView instances.
   */
  private static void injectLayoutInflater(Object instance, Context context) {
    FbInjector fbInjector = FbInjector.get(context);
    ((PhotoResultsView) instance).setLayoutInflater(
        LayoutInflaterMethodAutoProvider.getLayoutInflater(fbInjector));
  }

  @Inject
  private void setLayoutInflater(LayoutInflater layoutInflater) {
    this.layoutInflater = layoutInflater;
  }

  private void init() {
    ColorDrawable colorDrawable = new ColorDrawable(Color.WHITE);
    setBackgroundDrawable(colorDrawable);
    injectView(this);
  }


  public void setPhotoSpecs(ImmutableList<PhotoSpec> photoSpecs) {
    this.photoSpecs = photoSpecs;
    ensurePhotoViews();
    bindPhotos();
  }

  private void ensurePhotoViews() {
    // Children are inflated only once per view; a recycled view keeps them, and checkArgument
    // throws IllegalArgumentException on a count mismatch.
    if (getChildCount() > 0) {
      Preconditions.checkArgument(
          getChildCount() == photoSpecs.size(),
          "PhotoResultsView should not be reused with different number of photos than it was " +
              "initialized for. Add another viewType in the listView to avoid this.");
    } else {
      for (int i = 0; i < photoSpecs.size(); i++) {
        addView((SimpleDrawableHierarchyView) layoutInflater.inflate(
            R.layout.graph_search_photo_result_url_image, this, false));
      }
    }
  }

  private void bindPhotos() {
    int i = 0;

    for (; i < photoSpecs.size(); i++) {
      // Held in a final local so each click handler reports the id of its own spec, not the last
      // one bound.
      final PhotoSpec photoResult = photoSpecs.get(i);
      SimpleDrawableHierarchyView simpleDraweeView =
          (SimpleDrawableHierarchyView) getChildAt(i);
      Rect photoDimens = photoSpecs.get(i).getBounds();
      // Each child takes its spec's width and height as its layout size.
      simpleDraweeView.setLayoutParams(
          new ViewGroup.MarginLayoutParams(photoDimens.width(), photoDimens.height()));
      simpleDraweeView.setImageURI(photoSpecs.get(i).getUri());
      simpleDraweeView.setOnClickListener(
          new OnClickListener() {
            @Override
            public void onClick(View v) {
              if (itemClickListener != null) {
                itemClickListener.onItemClicked(photoResult.getId());
              }
            }
          });
    }
  }
}
