package com.facebook.graphql.util;

import android.content.Context;
import android.util.DisplayMetrics;

import com.facebook.graphql.querybuilder.common.GraphQlQueryDefaults;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;

import javax.inject.Inject;

/**
 * The image sizes, scale and format that GraphQL queries ask the server for, worked out from
 * this device's screen.
 */
public class GraphQLImageHelper {

  /** The image format queries ask for. */
  private static final String MEDIA_TYPE = "image/jpeg";

  /** An image down to this share of the wanted size still looks sharp enough to show. */
  private static final float ACCEPTABLE_SIZE_RATIO = 0.75f;

  private final DisplayMetrics displayMetrics;

  @Inject
  public GraphQLImageHelper(Context context) {
    this.displayMetrics = context.getResources().getDisplayMetrics();
  }

  public static GraphQLImageHelper getInstance(InjectorLike injector) {
    return new GraphQLImageHelper(injector.getInstance(Context.class));
  }

  public static Lazy<GraphQLImageHelper> getLazy(final InjectorLike injector) {
    return new Lazy<GraphQLImageHelper>() {
      private GraphQLImageHelper instance;

      @Override
      public synchronized GraphQLImageHelper get() {
        if (instance == null) {
          instance = getInstance(injector);
        }
        return instance;
      }
    };
  }

  /** The scale sent with a query as "image_scale": the screen's pixel ratio, e.g. "2". */
  public String getImageScale() {
    String scale = GraphQlQueryDefaults.getDefaultScale();
    return scale != null ? scale : GraphQlQueryDefaults.DEFAULT_VALUE;
  }

  /**
   * The size to ask for alongside {@link #getImageScale()}: the server multiplies it by the scale,
   * so a size in screen pixels is sent divided by the pixel ratio (rounded up).
   */
  public int getScaledSize(int pixelSize) {
    float density = displayMetrics.density > 0 ? displayMetrics.density : 1f;
    return (int) Math.ceil(pixelSize / density);
  }

  /**
   * The size in pixels to ask for an image shown at the given size: no larger than the screen,
   * since a bigger image would only be scaled down.
   */
  public int getImageSize(int pixelSize) {
    return Math.max(1, Math.min(pixelSize, getImageSize()));
  }

  /** The size of an image that fills the screen: its longer side in pixels. */
  public int getImageSize() {
    return Math.max(displayMetrics.widthPixels, displayMetrics.heightPixels);
  }

  /** The smallest image that may stand in for one of the given size without looking blurred. */
  public int getSmallestAcceptableSize(int size) {
    return (int) (size * ACCEPTABLE_SIZE_RATIO);
  }

  /** The image format sent with a query as "media_type". */
  public String getMediaType() {
    return MEDIA_TYPE;
  }
}
