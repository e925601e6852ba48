/*
 * Shared helpers for commerce bubble views: binding a partner logo capped to size bounds from
 * dimension resources, swapping which of two view groups is visible, and sizing a group to its
 * parent. The logo bounds are read once in the constructor and are the only instance state; the
 * two static helpers use none. sizeGroupToView reads measured sizes, so it gives useful results
 * only after the parent has been measured.
 */
package com.facebook.messaging.commerceui.views.retail;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.R;
import com.facebook.common.android.ResourcesMethodAutoProvider;
import com.facebook.common.callercontext.CallerContext;
import com.facebook.drawablehierarchy.pyrosome.SimpleDrawableHierarchyView;
import com.facebook.inject.InjectorLike;
import com.facebook.messaging.commerce.model.retail.LogoImage;
import com.google.common.base.Preconditions;

import javax.inject.Inject;

public class CommerceViewHelpers {

  /**
   * Upper bounds in pixels for a logo's layout width and height, truncated from the dimension
   * values.
   */
  private final int mLogoWidth;
  private final int mLogoHeight;

  private Resources mResources;

  @Inject
  public CommerceViewHelpers(Resources resources) {
    mResources = resources;

    mLogoWidth = (int) mResources.getDimension(R.dimen.commerce_bubble_logo_width);
    mLogoHeight = (int) mResources.getDimension(R.dimen.commerce_bubble_logo_height);
  }

  /**
   * A null view is ignored. A view with no image or no image URI is set to GONE, so callers can
   * always pass the model's logo.
   */
  public final void bindLogo(SimpleDrawableHierarchyView view, LogoImage image, CallerContext callerContext) {
    if (view != null && image != null && image.imageUri != null) {
      view.setVisibility(View.VISIBLE);
      view.setImageURI(image.imageUri, callerContext);
      view.setBackgroundResource(R.color.commerce_bubble_image_background);
      // Each side is capped on its own, so the aspect ratio is not kept: a 300x40 image with
      // 120x60 bounds gets 120x40. If either size is not positive, the layout size from the XML is
      // left unchanged.
      if (image.width > 0 && image.height > 0) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = Math.min(image.width, mLogoWidth);
        layoutParams.height = Math.min(image.height, mLogoHeight);
        view.setLayoutParams(layoutParams);
      }
    } else if (view != null) {
      view.setVisibility(View.GONE);
    }
  }

  public static void toggleGroupVisibility(
      View parentView,
      ViewGroup showView,
      ViewGroup hideView,
      boolean show) {
    // Preconditions
    Preconditions.checkNotNull(parentView);
    Preconditions.checkNotNull(showView);
    Preconditions.checkNotNull(hideView);

    if (show) {
      showView.setVisibility(View.VISIBLE);
      hideView.setVisibility(View.GONE);
    } else {
      showView.setVisibility(View.GONE);
      hideView.setVisibility(View.VISIBLE);
    }

    // Asks the parent to lay out again so it is re-measured after the swap between VISIBLE and
    // GONE.
    parentView.requestLayout();
  }

  public static void sizeGroupToView(View parentView, ViewGroup groupView, int heightOffsetPx) {
    // Preconditions
    Preconditions.checkNotNull(parentView);
    Preconditions.checkNotNull(groupView);

    // Groups that are not VISIBLE keep their layout params unchanged.
    if (groupView.getVisibility() == View.VISIBLE) {
      ViewGroup.LayoutParams groupLayoutParams = groupView.getLayoutParams();
      groupLayoutParams.width = parentView.getMeasuredWidth();
      // The offset is subtracted from the parent's measured height; for example, 400 minus 48
      // gives 352.
      groupLayoutParams.height = parentView.getMeasuredHeight() - heightOffsetPx;
      groupView.setLayoutParams(groupLayoutParams);
    }
  }

  private static CommerceViewHelpers createFromInjector(InjectorLike injector) {
    return new CommerceViewHelpers(
      ResourcesMethodAutoProvider.getInstance(injector)
    );
  }

  public static CommerceViewHelpers getInstance(InjectorLike only) {
    return createFromInjector(only);
  }
}
