package com.facebook.drawablehierarchy.pyrosome;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;

import com.facebook.common.callercontext.CallerContext;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.GenericDraweeView;
import com.facebook.graphql.model.GraphQLImage;
import com.facebook.inject.FbInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

/**
 * The image view of the app's screens: a drawee view with the generic hierarchy of its
 * attributes, which shows the image at a uri, fetched through the image pipeline by a controller
 * from {@link FbDraweeControllerBuilder}. With an aspect ratio set, its height follows its width.
 */
public class SimpleDrawableHierarchyView extends GenericDraweeView {
  private static final CallerContext DEFAULT_CALLER_CONTEXT =
      new CallerContext(SimpleDrawableHierarchyView.class);

  @Nullable private Provider<FbDraweeControllerBuilder> controllerBuilderProvider;
  private float aspectRatio = 0;

  public SimpleDrawableHierarchyView(Context context) {
    super(context);
  }

  public SimpleDrawableHierarchyView(Context context, GenericDraweeHierarchy hierarchy) {
    super(context, hierarchy);
  }

  public SimpleDrawableHierarchyView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  public SimpleDrawableHierarchyView(Context context, @Nullable AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  private FbDraweeControllerBuilder newControllerBuilder() {
    if (controllerBuilderProvider == null) {
      controllerBuilderProvider = FbDraweeControllerBuilder.getProvider(FbInjector.get(getContext()));
    }
    return controllerBuilderProvider.get();
  }

  /** Shows the image at the uri (null shows the placeholder only). */
  @Override
  public void setImageURI(@Nullable Uri uri) {
    setImageURI(uri, DEFAULT_CALLER_CONTEXT);
  }

  /** Shows the image at the uri, fetched on behalf of the caller (null shows the placeholder). */
  public void setImageURI(@Nullable Uri uri, CallerContext callerContext) {
    if (uri == null) {
      // A controller needs an image to request: without one the hierarchy shows its placeholder.
      setController(null);
      if (getHierarchy() != null) {
        getHierarchy().reset();
      }
      return;
    }
    setController(newControllerBuilder()
        .setCallerContext(callerContext)
        .setUri(uri)
        .setOldController(getController())
        .build());
  }

  public void setImageUri(@Nullable Uri uri, CallerContext callerContext) {
    setImageURI(uri, callerContext);
  }

  public void loadImage(@Nullable Uri uri, CallerContext callerContext) {
    setImageURI(uri, callerContext);
  }

  /** Shows the image; null shows the placeholder. */
  public void setImage(@Nullable GraphQLImage image, CallerContext callerContext) {
    setImageURI(image == null ? null : image.getUri(), callerContext);
  }

  /**
   * Width over height. With a positive ratio the view's height is its measured width divided by
   * it; 0 measures as usual.
   */
  public void setAspectRatio(float aspectRatio) {
    if (aspectRatio == this.aspectRatio) {
      return;
    }
    this.aspectRatio = aspectRatio;
    requestLayout();
  }

  public float getAspectRatio() {
    return aspectRatio;
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    if (aspectRatio > 0) {
      int width = getMeasuredWidth();
      setMeasuredDimension(width, Math.round(width / aspectRatio));
    }
  }
}
