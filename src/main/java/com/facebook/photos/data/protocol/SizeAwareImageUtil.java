package com.facebook.photos.data.protocol;

import com.facebook.device.ScreenUtil;
import com.facebook.graphql.query.GraphQlQueryParamSet;
import com.facebook.inject.InjectorLike;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Asks for photos at the sizes this screen shows them: a query gets the tiny, low, medium and
 * high image sizes worked out from the screen's width.
 */
@Singleton
public class SizeAwareImageUtil {

  /** The server fits each image inside the requested box, keeping its aspect. */
  static final String SIZE_STYLE = "contain-fit";

  private static SizeAwareImageUtil sInstance;

  private final ScreenUtil screenUtil;

  @Inject
  public SizeAwareImageUtil(ScreenUtil screenUtil) {
    this.screenUtil = screenUtil;
  }

  public static SizeAwareImageUtil getInstance(InjectorLike injector) {
    synchronized (SizeAwareImageUtil.class) {
      if (sInstance == null) {
        sInstance = new SizeAwareImageUtil(ScreenUtil.getInstance(injector));
      }
      return sInstance;
    }
  }

  /**
   * Sets the image size variables of a query from the screen width: high is the full width,
   * medium half, low a third and tiny an eighth of it; each box is square.
   */
  public void addImageSizeParams(GraphQlQueryParamSet params) {
    int width = Math.max(1, screenUtil.getScreenWidth());
    putSize(params, "image_high", width);
    putSize(params, "image_medium", width / 2);
    putSize(params, "image_low", width / 3);
    putSize(params, "image_tiny", width / 8);
    params.set("size_style", SIZE_STYLE);
  }

  private static void putSize(GraphQlQueryParamSet params, String prefix, int size) {
    String value = Integer.toString(Math.max(1, size));
    params.set(prefix + "_width", value);
    params.set(prefix + "_height", value);
  }
}
