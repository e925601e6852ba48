package com.facebook.uicontrib.pivotcard;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.facebook.R;
import com.facebook.resources.ui.FbTextView;
import com.facebook.widget.CustomLinearLayout;
import com.facebook.widget.images.UrlImage;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * This card has three images on top and text below. This view requires at least three
 * PhotoPivotImageSpecs, where the first three PhotoPivotImageSpecs in the list are shown.
 */
public class PivotCardView extends CustomLinearLayout {
  /**
   * Shows three images above a title, filled from image specs sorted by width.
   */
  private FbTextView titleView;
  private ArrayList<UrlImage> imageViews;
  public static int minImageCount = 3;

  public PivotCardView(Context context) {
    super(context);
    init();
  }

  public PivotCardView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public PivotCardView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    init();
  }

  private void init() {
    // The layout must be inflated before the getView lookups below.
    setContentView(R.layout.fbui_pivot_card);
    setOrientation(LinearLayout.VERTICAL);
    // Order matters: index 0 gets the narrowest spec, then bottom-left, then bottom-right.
    imageViews = Lists.newArrayList(
        (UrlImage) getView(R.id.image_set_top_image),
        (UrlImage) getView(R.id.image_set_bottom_left_image),
        (UrlImage) getView(R.id.image_set_bottom_right_image));
    titleView = (FbTextView) getView(R.id.pivot_text);
    setBackgroundResource(R.drawable.fbui_pivotcard_shadow);
  }

  /**
   * Sets the pivotImageSpecs. The first three PivotImageSpecs are shown in the following order.
   *
   * <pre>
   *     -------
   *     | TOP |
   *     | PIC |
   *     -------
   *     | L | R |
   *     | B | B |
   *     | P | P |
   *     | I | I |
   *     | C | C |
   *     -------
   * </pre>
   *
   * @param pivotImageSpecs a list of image specs that should contain at least minImageCount.
   */
  public void setImageSpecs(List<PhotoPivotImageSpec> pivotImageSpecs) {
    // With fewer than minImageCount specs, the call does nothing and earlier images stay.
    if (pivotImageSpecs.size() < minImageCount) {
      return;
    }

    // Sorts the caller's list in place, ascending by image width.
    Collections.sort(pivotImageSpecs, new Comparator<PhotoPivotImageSpec>() {
      @Override
      public int compare(PhotoPivotImageSpec lhs, PhotoPivotImageSpec rhs) {
        return lhs.getWidth() - rhs.getWidth();
      }
    });

    // Assign the images in sequence.
    for (int index = 0; index < imageViews.size(); index++) {
      imageViews.get(index).setImageParams(pivotImageSpecs.get(index).getImageParams());
    }
  }

  public void setText(int titleStringId) {
    setText(getResources().getString(titleStringId));
  }


  public void setText(String title) {
    this.titleView.setText(title);
  }
}
