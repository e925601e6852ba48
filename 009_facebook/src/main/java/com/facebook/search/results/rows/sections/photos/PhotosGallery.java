/*
 * A horizontal strip of search result images that sizes and pads each new image by how many are
 * already present and whether it is marked primary. addImage creates a center-cropped image view,
 * loads its URI, applies sizing and padding, wires the click listener if one was set, and appends
 * the view. All widths and paddings come from the params given at construction.
 */
package com.facebook.search.results.rows.sections.photos;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.common.callercontext.CallerContext;
import com.facebook.drawablehierarchy.pyrosome.SimpleDrawableHierarchyView;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.graphql.model.GraphQLImage;
import com.facebook.widget.HorizontalImageGallery;

public class PhotosGallery extends HorizontalImageGallery {
  private static final CallerContext CALLER_CONTEXT =
      new CallerContext(PhotosGallery.class, AnalyticsTag.MODULE_KEYWORD_SEARCH);

  private final PhotosGallery$PhotosGalleryParams params;

  private View.OnClickListener imageClickListener;

  public PhotosGallery(Context context, PhotosGallery$PhotosGalleryParams params) {
    super(context);
    this.params = params;
    setOverScrollMode(View.OVER_SCROLL_NEVER);
  }

  public final void addImage(GraphQLImage image, String tag, boolean isPrimary) {
    final SimpleDrawableHierarchyView view = new SimpleDrawableHierarchyView(getContext());

    view.setAdjustViewBounds(true);
    view.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);
    view.loadImage(image.getUri(), CALLER_CONTEXT);

    sizeItem(view, isPrimary);
    padItem(view, isPrimary);

    // The listener and tag are attached only if setOnImageClickListener ran before this image was
    // added; images added earlier get neither.
    if (imageClickListener != null) {
      view.setOnClickListener(imageClickListener);
      view.setTag(tag);
    }

    addItem(view);
  }

  private void sizeItem(SimpleDrawableHierarchyView view, boolean isPrimary) {
    // getCount is the number of images already present, since addItem runs later. The first image
    // uses firstItemWidth and the second uses itemWidth, which also wins for a primary second
    // image because both branches run. Later images change the width only when primary.
    if (getCount() == 0 || isPrimary) {
      setItemWidth(params.firstItemWidth);
    }

    if (getCount() == 1) {
      setItemWidth(params.itemWidth);
    }

    view.setLayoutParams(new FrameLayout.LayoutParams(params.imageSize, params.imageSize));
  }

  private void padItem(SimpleDrawableHierarchyView view, boolean isPrimary) {
    int paddingLeft = 0;
    // Only the first image gets edgePadding on the left; a primary image gets edgePadding on the
    // right in place of itemSpacing, and both amounts add to the view's existing padding.
    if (getCount() == 0) {
      paddingLeft = params.edgePadding;
    }

    int paddingRight = params.itemSpacing;
    if (isPrimary) {
      paddingRight = params.edgePadding;
    }

    view.setPadding(
        paddingLeft + view.getPaddingLeft(),
        view.getPaddingTop(),
        paddingRight + view.getPaddingRight(),
        view.getPaddingBottom());
  }

  /**
   * Returns 0 regardless of scroll position.
   */
  public int getFirstVisiblePosition() {
    return 0;
  }

  public int getCount() {
    return getItemCount();
  }

  public void setOnImageClickListener(View.OnClickListener onClickListener) {
    imageClickListener = onClickListener;
  }
}
