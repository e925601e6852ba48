/*
 * Shows attachment previews as a horizontal row of square thumbnails inside an overlayable scroll
 * view, followed by a "+N" tile when more attachments exist than previews. The constructor injects
 * the large-thumbnail experiment manager, inflates the layout and chooses thumbnail size and
 * spacing from the experiment flag. setPhotos rebuilds the whole row on each call and hides the
 * view when there is nothing to show. The flag is read again for each thumbnail's background, so
 * size and background both follow the manager's answer.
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

/**
 * Horizontal strip of photo thumbnails, optionally followed by a "+N" label for the
 * attachments that are not shown.
 */
public class ComposerEditPhotosView extends OverlayableHorizontalScrollView {
  private LinearLayout innerScroll;
  private Context context;
  private int thumbnailSpacing;
  private int thumbnailSize;
  private LinearLayout.LayoutParams thumbnailLayoutParams;
  private ComposerLargeThumbnailQEManager largeThumbnailQEManager;

  public ComposerEditPhotosView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Injection must come first: the experiment manager it sets is read a few lines below, and the
    // field would still be null without it.
    injectMembers(ComposerEditPhotosView.class, this);
    this.context = context;
    setContentView(R.layout.composer_media_attachments);

    innerScroll = (LinearLayout) getView(R.id.inner_scroll);

    Resources res = context.getResources();
    if(largeThumbnailQEManager.isEnabled()) {
      this.thumbnailSize =
          res.getDimensionPixelSize(R.dimen.composer_attachment_large_thumbnails_size);
      this.thumbnailSpacing =
          res.getDimensionPixelSize(R.dimen.composer_attachment_large_thumbnails_spacing);
    } else {
      this.thumbnailSize = res.getDimensionPixelSize(R.dimen.composer_attachment_size);
      this.thumbnailSpacing = res.getDimensionPixelSize(R.dimen.composer_attachment_spacing);
    }
    // A single LayoutParams instance is shared by every thumbnail added in setPhotos, so all
    // thumbnails get the same square size and margins.
    this.thumbnailLayoutParams = new LinearLayout.LayoutParams(thumbnailSize, thumbnailSize);
    // Only a right margin is set, so the thumbnails are separated by thumbnailSpacing and the last
    // one also has that gap after it.
    this.thumbnailLayoutParams.setMargins(0, 0, thumbnailSpacing, 0);
  }

  @Inject
  public final void setLargeThumbnailQEManager(ComposerLargeThumbnailQEManager qm) {
    largeThumbnailQEManager = qm;
  }

  /**
   * Set the photos to be displayed.
   * @param previewUris Preview image URIs for the attachments.
   * @param remainder Number of further attachments, shown as a "+N" label when positive.
   */
  public void setPhotos(List<String> previewUris, int remainder) {
    // The view stays visible when there are no previews but a positive remainder, so a lone "+N"
    // tile can be shown; an empty list with remainder 0 collapses it with GONE.
    if (previewUris.size() > 0 || remainder > 0) {
      setVisibility(View.VISIBLE);
    } else {
      setVisibility(View.GONE);
    }

    // Views from a previous call are removed from innerScroll before the new ones are appended.
    innerScroll.removeAllViews();
    for (String previewUri : previewUris) {
      Uri uri = Uri.parse(previewUri);
      UrlImage imageView = new UrlImage(context);
      imageView.setImageParams(uri);
      imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
      // The large-thumbnail experiment gets a shadow drawable behind each image; otherwise the
      // plain attachment background is used, the same one the "+N" tile uses.
      imageView.setBackgroundResource(
          largeThumbnailQEManager.isEnabled() ? R.drawable.attachment_thumbnail_shadow
              : R.drawable.attachment_background);
      innerScroll.addView(imageView, thumbnailLayoutParams);
    }
    if (remainder > 0) {
      TextView textView = new TextView(context);
      // The remainder is formatted into the localized plus-sign string, for example remainder 3
      // becomes a "+3"-style label.
      textView.setText(StringLocaleUtil.format(
              context.getResources().getString(R.string.composer_plus_sign),
              remainder));
      textView.setTextAppearance(context, R.style.num_photos_text_view);
      textView.setBackgroundResource(R.drawable.attachment_background);
      textView.setGravity(Gravity.CENTER);
      // The tile is sized to thumbnailSize in both directions so it matches the thumbnails, but it
      // is added without thumbnailLayoutParams and so has no right margin.
      textView.setHeight(this.thumbnailSize);
      textView.setWidth(this.thumbnailSize);
      innerScroll.addView(textView);
    }
    // The overlay color is set again on every call, after the children have been rebuilt.
    setOverlayColor(getResources().getColor(R.color.disabled_overlay_color));
  }

  private static <T extends View> void injectMembers(Class<T> viewClass, T view) {
    injectMembersFromContext(viewClass, view, view.getContext());
  }

  /**
   * The viewClass argument is not used; the instance is cast directly to ComposerEditPhotosView,
   * so this helper works only for this class.
   */
  private static void injectMembersFromContext(Class viewClass, Object instance, Context context) {
    FbInjector injector = FbInjector.get(context);
    ((ComposerEditPhotosView) instance).setLargeThumbnailQEManager(
        ComposerLargeThumbnailQEManager.getInstance(injector));
  }
}
