package com.facebook.photos.consumptiongallery.snowphoto;

import android.content.Context;
import android.util.AttributeSet;

import com.facebook.photos.mediagallery.launcher.animation.AnimationParams;
import com.facebook.ui.images.fetch.FetchImageParams;
import com.facebook.widget.images.UrlImage;

import javax.annotation.Nullable;

/**
 * The image of one photo in the snowflake list. A media gallery opened from it starts from the
 * image this view has already loaded, and animates from where it is drawn.
 */
public class Snowphoto extends UrlImage {

  public Snowphoto(Context context) {
    super(context);
  }

  public Snowphoto(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public Snowphoto(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  @Nullable
  public FetchImageParams getFetchImageParams() {
    return getImageParams();
  }

  public AnimationParams getAnimationParams() {
    return AnimationParams.fromUrlImage(this);
  }

  public boolean isImageLoaded() {
    return isLoaded();
  }
}
