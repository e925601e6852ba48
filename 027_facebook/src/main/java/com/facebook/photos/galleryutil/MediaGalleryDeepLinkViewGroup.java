/*
 * Builds a horizontal row holding a circular app icon followed by a line of white text, and lets
 * callers fill in the text or point the icon at a drawable resource or an image URI. Each
 * constructor ends by calling initViews, so both child views exist before any setter runs.
 */
package com.facebook.photos.galleryutil;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.common.callercontext.CallerContext;
import com.facebook.common.util.SizeUtil;
import com.facebook.drawablehierarchy.pyrosome.SimpleDrawableHierarchyView;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.widget.CustomLinearLayout;

import javax.annotation.Nullable;

public class MediaGalleryDeepLinkViewGroup extends CustomLinearLayout {

  private TextView textView;
  private SimpleDrawableHierarchyView appIconView;
  /**
   * Shared by every instance and passed with each URI load, so image requests are tagged with the
   * photo gallery analytics module.
   */
  private static final CallerContext callerContext =
      new CallerContext(MediaGalleryDeepLinkViewGroup.class, AnalyticsTag.MODULE_PHOTO_GALLERY);
  private GenericDraweeHierarchy hierarchy;

  public MediaGalleryDeepLinkViewGroup(Context context) {
    super(context);

    initViews();
  }

  public MediaGalleryDeepLinkViewGroup(Context context, AttributeSet attrs) {
    super(context, attrs);

    initViews();
  }

  public MediaGalleryDeepLinkViewGroup(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    initViews();
  }

  private void initViews() {
    setOrientation(LinearLayout.HORIZONTAL);
    appIconView = new SimpleDrawableHierarchyView(getContext());
    int margin = getResources().getDimensionPixelSize(R.dimen.deep_link_gallery_padding);
    // Padding only on the right side puts the margin between the icon and the text that follows
    // it.
    appIconView.setPadding(0, 0, margin, 0);
    RoundingParams roundingParams = new RoundingParams();
    roundingParams.setRoundAsCircle(true);
    // Circular rounding is set in the hierarchy before it is attached, so every icon loaded later,
    // from a resource or a URI, is drawn as a circle.
    hierarchy = new GenericDraweeHierarchyBuilder(getResources())
        .setRoundingParams(roundingParams)
        .build();
    appIconView.setHierarchy(hierarchy);
    // Adding the icon before the text places it to the left of the text in the horizontal row.
    addView(appIconView);
    textView = new TextView(getContext());
    // The dimension is converted to sp because the single-argument setTextSize reads its value in
    // sp units.
    textView.setTextSize(SizeUtil.dimensionToSp(getResources(), R.dimen.fbui_text_size_medium));
    textView.setTextColor(getResources().getColor(R.color.white));

    addView(textView);
  }

  public void setText(String text) {
    textView.setText(text);
  }

  public void setText(int resId) {
    textView.setText(resId);
  }

  public void setAppIconDrawableFromResource(int attribution_logo) {
    appIconView.setImageDrawable(getResources().getDrawable(attribution_logo));
  }

  public void setAppIconUrlString(String attributionLogo) {
    Uri imageUri = Uri.parse(attributionLogo);
    appIconView.setImageUri(imageUri, callerContext);
  }
}
