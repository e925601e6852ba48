/*
 * A horizontally scrolling row of square photo cells built from a list of photos. It starts hidden
 * and becomes visible only once at least one photo with an image URI has a cell. setPhotos
 * rebuilds the row from scratch on each call, and each cell passes its own photo to the listener
 * when tapped.
 */
package com.facebook.localcontent.menus;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.facebook.R;
import com.facebook.common.callercontext.CallerContext;
import com.facebook.drawablehierarchy.pyrosome.SimpleDrawableHierarchyView;
import com.facebook.graphql.model.GraphQLPhoto;

import java.util.List;

import javax.annotation.Nullable;

/**
 * A row of a place's food photos that scrolls sideways; hidden while there are none.
 */
public class FoodPhotosHscrollView extends HorizontalScrollView {
  private static final CallerContext CALLER_CONTEXT =
      new CallerContext(FoodPhotosHscrollView.class);

  /**
   * Told which photo of the row was tapped.
   */
  public interface OnPhotoClickListener {
    void onPhotoClick(GraphQLPhoto photo);
  }

  private final LinearLayout photosContainer;

  public FoodPhotosHscrollView(Context context) {
    this(context, null);
  }

  public FoodPhotosHscrollView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    setHorizontalScrollBarEnabled(false);
    photosContainer = new LinearLayout(context);
    photosContainer.setOrientation(LinearLayout.HORIZONTAL);
    // A HorizontalScrollView takes a single child, so every photo cell goes into this horizontal
    // container.
    addView(photosContainer);
    // Hidden until setPhotos adds at least one cell.
    setVisibility(View.GONE);
  }

  /**
   * The size of a photo of the row, in pixels.
   */
  public int getPhotoSize() {
    return getResources().getDimensionPixelSize(R.dimen.food_photos_photo_size);
  }

  public void setPhotos(List<GraphQLPhoto> photos, final OnPhotoClickListener listener) {
    // Clearing first makes each call replace the previous row instead of appending to it.
    photosContainer.removeAllViews();
    int size = getPhotoSize();
    int margin = getResources().getDimensionPixelSize(R.dimen.feed_story_row_padding);
    for (final GraphQLPhoto photo : photos) {
      // Photos without an image URI get no cell, so the row can have fewer cells than the list has
      // photos.
      if (photo.getImage() == null || photo.getImage().getUriString() == null) {
        continue;
      }
      SimpleDrawableHierarchyView photoView = new SimpleDrawableHierarchyView(getContext());
      LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
      // Margins go left, top and bottom but not right, so neighbouring cells are one margin apart
      // and the last cell ends flush.
      params.setMargins(margin, margin, 0, margin);
      photoView.setLayoutParams(params);
      photoView.setImageUri(Uri.parse(photo.getImage().getUriString()), CALLER_CONTEXT);
      photoView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          listener.onPhotoClick(photo);
        }
      });
      photosContainer.addView(photoView);
    }
    // Visibility follows the cells actually added: a list made only of image-less photos still
    // leaves the row hidden.
    setVisibility(photosContainer.getChildCount() > 0 ? View.VISIBLE : View.GONE);
  }
}
