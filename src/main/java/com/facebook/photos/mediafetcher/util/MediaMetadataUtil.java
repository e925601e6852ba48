package com.facebook.photos.mediafetcher.util;

import com.facebook.device.ScreenUtil;
import com.facebook.graphql.query.GraphQlQueryParamSet;
import com.facebook.inject.InjectorLike;

import javax.inject.Inject;

/**
 * Adds the parameters every media query shares to a query's parameter set: the size of the images
 * to return, which is the screen's, since the gallery shows each photo full screen.
 */
public class MediaMetadataUtil {

  private final ScreenUtil screenUtil;

  @Inject
  public MediaMetadataUtil(ScreenUtil screenUtil) {
    this.screenUtil = screenUtil;
  }

  public static MediaMetadataUtil getInstance(InjectorLike injector) {
    return new MediaMetadataUtil(ScreenUtil.getInstance(injector));
  }

  /** Sets the image size on params and returns the same set. */
  public GraphQlQueryParamSet addMediaParams(GraphQlQueryParamSet params) {
    params.set("image_width", Integer.toString(screenUtil.getScreenWidth()));
    params.set("image_height", Integer.toString(screenUtil.getScreenHeight()));
    return params;
  }
}
