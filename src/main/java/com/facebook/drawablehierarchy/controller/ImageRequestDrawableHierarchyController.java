package com.facebook.drawablehierarchy.controller;

import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.analytics.tagging.AnalyticsTagContext;
import com.facebook.common.callercontext.CallerContext;
import com.facebook.imagepipeline.common.CloseableAnimatedBitmap;
import com.facebook.imagepipeline.common.CloseableImage;
import com.facebook.imagepipeline.common.CloseableReference;
import com.facebook.imagepipeline.common.CloseableStaticBitmap;
import com.facebook.imagepipeline.common.ImageInfo;
import com.facebook.imagepipeline.datasource.DataSource;
import com.facebook.imagepipeline.orchestrator.Orchestrator;
import com.facebook.imagepipeline.request.Request;
import com.facebook.ui.images.webp.BitmapAnimationDrawable;
import com.google.common.base.Preconditions;

import java.util.List;
import java.util.concurrent.Executor;

import javax.annotation.Nullable;

/**
 * Shows the images of its requests, fetched through the image pipeline's orchestrator: request 0
 * is the image wanted, later ones lower-resolution stand-ins shown until it arrives. Each image
 * is held by its reference until the controller lets go of it.
 */
public class ImageRequestDrawableHierarchyController
    extends AbstractDrawableHierarchyController<CloseableReference<CloseableImage>> {

  private final Resources resources;
  private final Orchestrator orchestrator;
  private List<Request> requests;
  private CallerContext callerContext;
  @Nullable private Drawable controllerOverlay;

  public ImageRequestDrawableHierarchyController(
      Resources resources,
      DeferredReleaser deferredReleaser,
      Orchestrator orchestrator,
      Executor uiThreadExecutor,
      List<Request> requests,
      String id,
      CallerContext callerContext) {
    super(deferredReleaser, uiThreadExecutor, requests.size(), id, toTagContext(callerContext));
    this.resources = resources;
    this.orchestrator = orchestrator;
    init(requests, callerContext);
  }

  /** Reuses this controller for other requests. */
  public void initialize(List<Request> requests, String id, CallerContext callerContext) {
    super.initialize(requests.size(), id, toTagContext(callerContext));
    init(requests, callerContext);
  }

  /** Without requests (no image to show) nothing is fetched and the placeholder stays. */
  private void init(List<Request> requests, CallerContext callerContext) {
    this.requests = requests;
    this.callerContext = Preconditions.checkNotNull(callerContext);
    this.controllerOverlay = null;
  }

  static AnalyticsTagContext toTagContext(CallerContext callerContext) {
    return new AnalyticsTagContext(AnalyticsTag.UNKNOWN, callerContext);
  }

  /** The uri of the image wanted (request 0). */
  @Nullable
  public Uri getUri() {
    return requests.isEmpty() ? null : requests.get(0).getUri();
  }

  public List<Request> getRequests() {
    return requests;
  }

  /** Lets a tap on a failed image fetch it again (a few times at most). */
  public void setTapToRetryEnabled(boolean enabled) {
    RetryManager retryManager = getRetryManager();
    if (retryManager == null) {
      retryManager = new RetryManager();
      setRetryManager(retryManager);
    }
    retryManager.setRetryEnabled(enabled);
    if (enabled && getGestureDetector() == null) {
      setGestureDetector(new GestureDetector(resources));
    }
  }

  /** A drawable (debugging frame) to draw over the image; shown by hierarchies that take one. */
  public void setControllerOverlay(@Nullable Drawable controllerOverlay) {
    this.controllerOverlay = controllerOverlay;
  }

  @Nullable
  public Drawable getControllerOverlay() {
    return controllerOverlay;
  }

  @Override
  protected DataSource<CloseableReference<CloseableImage>> getDataSource(int index) {
    return fetch(requests.get(index));
  }

  @SuppressWarnings("unchecked")
  protected final DataSource<CloseableReference<CloseableImage>> fetch(Request request) {
    return orchestrator.fetch(request, Orchestrator.fullFetch, callerContext);
  }

  @Override
  protected void releaseImage(CloseableReference<CloseableImage> image) {
    CloseableReference.closeSafely(image);
  }

  @Override
  protected Drawable getDrawable(CloseableReference<CloseableImage> image) {
    return createDrawable(resources, image.get());
  }

  /** A drawable showing the decoded image; throws for kinds of image it can't show. */
  static Drawable createDrawable(Resources resources, CloseableImage image) {
    if (image instanceof CloseableStaticBitmap) {
      return new BitmapDrawable(
          resources, ((CloseableStaticBitmap) image).getUnderlyingBitmap());
    }
    if (image instanceof CloseableAnimatedBitmap) {
      CloseableAnimatedBitmap animated = (CloseableAnimatedBitmap) image;
      return new BitmapAnimationDrawable(
          resources, animated.getBitmaps(), animated.getFrameDurations());
    }
    throw new UnsupportedOperationException("Unrecognized image class: " + image);
  }

  @Override
  @Nullable
  protected ImageInfo getImageInfo(@Nullable CloseableReference<CloseableImage> image) {
    return image == null || !image.isValid() ? null : image.get().getImageInfo();
  }

  @Override
  protected String getImageName(@Nullable CloseableReference<CloseableImage> image) {
    return image == null || !image.isValid()
        ? "<null>" : image.get().getClass().getSimpleName();
  }

  @Override
  protected int getImageHash(@Nullable CloseableReference<CloseableImage> image) {
    return image == null || !image.isValid() ? 0 : image.getValueIdentityHash();
  }
}
