/*
 * Horizontal strip of photo thumbnails with an optional trailing +N tile for photos not shown. The
 * constructor injects dependencies, inflates the layout and picks thumbnail size and spacing from
 * the large-thumbnail experiment; setPhotos then rebuilds the strip from URL strings using those
 * fixed dimensions. The experiment flag is read at construction and again on every setPhotos call.
 */
package com.facebook.composer.ui;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.common.util.StringLocaleUtil;
import com.facebook.composer.abtest.ComposerLargeThumbnailQEManager;
import com.facebook.inject.FbInjector;
import com.facebook.widget.OverlayableHorizontalScrollView;
import com.facebook.widget.images.UrlImage;

import java.util.List;

import javax.inject.Inject;

public class ComposerEditPhotosView extends OverlayableHorizontalScrollView {
  private LinearLayout innerScroll;
  private Context context;
  private LinearLayout.LayoutParams thumbnailLayoutParams;
  private int thumbnailSize;
  private int thumbnailSpacing;
  private ComposerLargeThumbnailQEManager qeManager;

  @Inject
  public final void setLargeThumbnailQEManager(ComposerLargeThumbnailQEManager qeManager) {
    this.qeManager = qeManager;
  }

  public ComposerEditPhotosView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Must run before the qeManager check below, since qeManager is still null until injection
    // sets it.
    FbInjector.inject(ComposerEditPhotosView.class, this);

    this.context = context;

    setContentView(R.layout.composer_media_attachments);
    innerScroll = (LinearLayout) getView(R.id.inner_scroll);
    final Resources resources = context.getResources();
    if (qeManager.isEnabled()) {
      thumbnailSize = resources.getDimensionPixelSize(R.dimen.composer_attachment_large_thumbnails_size);
      thumbnailSpacing = resources.getDimensionPixelSize(R.dimen.composer_attachment_large_thumbnails_spacing);
    } else {
      thumbnailSize = resources.getDimensionPixelSize(R.dimen.composer_attachment_size);
      thumbnailSpacing = resources.getDimensionPixelSize(R.dimen.composer_attachment_spacing);
    }
    // One params object is shared by every thumbnail; the right margin puts the spacing after each
    // image, including the last.
    thumbnailLayoutParams = new LinearLayout.LayoutParams(thumbnailSize, thumbnailSize);
    thumbnailLayoutParams.setMargins(0, 0, thumbnailSpacing, 0);
  }

  /**
   * Views of a previous call are removed first. The strip is hidden when there are no photos and no
   * overflow.
   */
  public void setPhotos(List<String> photoUrls, int numOverflow) {
    int numPhotos = photoUrls.size();
    // Example: no URLs with numOverflow 3 keeps the strip visible with only a +3 tile; no URLs and
    // 0 overflow hide it.
    this.setVisibility(numPhotos > 0 || numOverflow > 0 ? View.VISIBLE : View.GONE);
    innerScroll.removeAllViews();
    for (String s : photoUrls) {
      // Each URL string becomes a Uri for UrlImage to load.
      Uri uri = Uri.parse(s);

      UrlImage urlImage = new UrlImage(context);
      urlImage.setImageParams(uri);
      urlImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
      // The shadow background is used only when the large-thumbnail experiment is on.
      urlImage.setBackgroundResource(
          qeManager.isEnabled() ?
          R.drawable.attachment_thumbnail_shadow :
          R.drawable.attachment_background);
      innerScroll.addView(urlImage, thumbnailLayoutParams);
    }
    // The count is formatted into the composer_plus_sign string with the locale-aware formatter.
    if (numOverflow > 0) {
      TextView photosLeft = new TextView(context);
      String text = context.getResources().getString(R.string.composer_plus_sign);
      photosLeft.setText(StringLocaleUtil.format(text, numOverflow));
      photosLeft.setTextAppearance(context, R.style.num_photos_text_view);
      photosLeft.setBackgroundResource(R.drawable.attachment_background);
      photosLeft.setGravity(Gravity.CENTER);
      // Sized to match a thumbnail but added without the shared layout params, so it gets no right
      // margin.
      photosLeft.setHeight(thumbnailSize);
      photosLeft.setWidth(thumbnailSize);
      innerScroll.addView(photosLeft);
    }
    // The overlay color is reapplied on every call.
    setOverlayColor(getResources().getColor(R.color.disabled_overlay_color));
  }
}
