/*
 * Shows one photo message as a UrlImage that fetches the item's photo URI with auto-sized,
 * non-power-of-two downscaling cache options. The constructor injects an analytics tagger and then
 * tags the view with it. Call setPhotoMessageItem only after construction, because it relies on
 * the image view and options set up there.
 */
package com.facebook.orca.photos.view;

import android.content.Context;
import android.view.View;

import com.facebook.R;
import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.analytics.tagging.AnalyticsTagger;
import com.facebook.inject.FbInjector;
import com.facebook.messaging.photos.service.PhotoMessageItem;
import com.facebook.ui.images.cache.ImageCacheKey;
import com.facebook.ui.images.fetch.FetchImageParams;
import com.facebook.widget.CustomViewGroup;
import com.facebook.widget.images.UrlImage;

import javax.inject.Inject;

public class PhotoMessageView extends CustomViewGroup {
  private UrlImage photoImage;
  private ImageCacheKey.Options imageOptions;
  private AnalyticsTagger analyticsTagger;

  public PhotoMessageView(Context context) {
    super(context);
    setUpView(context);
  }

  private void setUpView(Context context) {
    // This must run first: it sets analyticsTagger, which is used at the end of this method.
    tagAnalytics(PhotoMessageView.class, this);
    imageOptions = ImageCacheKey.Options.newBuilder()
      .setAutoSize(true)
      .setDownscalingMethod(ImageCacheKey.Options.DownscalingMethod.MinScaleNonPowerOfTwo).build();
    setContentView(R.layout.orca_photo_message_item);
    photoImage = ((UrlImage)getView(R.id.photo_image));
    analyticsTagger.tagView(this, AnalyticsTag.PHOTO_MESSAGE_VIEW, getClass());
  }

  @Inject
  public final void setAnalyticsTagger(AnalyticsTagger analyticsTagger) {
    this.analyticsTagger = analyticsTagger;
  }

  public void setPhotoMessageItem(PhotoMessageItem item) {
    photoImage.setImageParams(FetchImageParams.newBuilder(item.getPhotoUri()).setCacheKeyOptions(imageOptions).build());
  }


  private static  <T extends View> void tagAnalytics(Class<T> viewClass, T view) {
    injectTagger(viewClass, view, view.getContext());
  }

  /**
   * Casts viewObject to PhotoMessageView, so it works only when given that type, as tagAnalytics
   * does here.
   */
  private static  void injectTagger(Class viewClass, Object viewObject, Context context) {
    FbInjector injector = FbInjector.get(context);
    ((PhotoMessageView)viewObject).setAnalyticsTagger(AnalyticsTagger.getInstance(injector));
  }
}
