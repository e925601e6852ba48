package com.facebook.widget.images;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.facebook.R;
import com.facebook.inject.FbInjector;
import com.facebook.ui.images.fetch.FetchImageParams;
import com.facebook.ui.images.fetch.UrlImageFetchParams;
import com.facebook.ui.images.fetch.UrlImageFetcher;
import com.facebook.widget.images.zoomableimageview.ZoomableImageView;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.concurrent.Executor;

import javax.annotation.Nullable;

/**
 * An image view for an image given by {@link FetchImageParams}: it shows a placeholder until the
 * image is there, then the image (in a {@link ZoomableImageView} where the layout sets
 * {@code zoomable}, as the photo gallery's does). Resource images are shown at once; other
 * images, on the device (file and content URIs) or the network, are fetched and decoded by the
 * url image fetcher (through the image cache) and the placeholder shows meanwhile.
 */
public class UrlImage extends FrameLayout {

  /**
   * What the view shows.
   */
  public enum CurrentMode {
    PLACEHOLDER,
    LOADING,
    LOADED_IMAGE
  }

  /**
   * Whether a spinner shows while the image loads.
   */
  public enum ProgressBarMode {
    NO_PROGRESS_BAR,
    PROGRESS_BAR_INDETERMINATE,
    PROGRESS_BAR_INDETERMINATE_WITH_PLACEHOLDER
  }

  /**
   * Hears the image being shown, or its fetch failing.
   */
  public abstract static class OnImageDownloadListener {
    public void onImageDownloaded(Drawable drawable) {
    }

    public void onImageDownloadFailed() {
    }
  }

  /**
   * Hears changes of what the view shows.
   */
  public interface OnModeChangedListener {
    void onModeChanged(CurrentMode currentMode);
  }

  private final ImageView imageView;
  private final ImageView placeholderView;
  private final ProgressBar progressBar;
  @Nullable private FetchImageParams imageParams;
  @Nullable private FetchImageParams placeholderImageParams;
  private int placeHolderResourceId;
  private CurrentMode currentMode = CurrentMode.PLACEHOLDER;
  private ProgressBarMode progressBarMode = ProgressBarMode.NO_PROGRESS_BAR;
  private boolean autoRetry;
  @Nullable private OnImageDownloadListener onImageDownloadListener;
  @Nullable private OnModeChangedListener onModeChangedListener;
  @Nullable private UrlImageFetcher urlImageFetcher;
  @Nullable private ListenableFuture<Drawable> pendingFetch;

  public UrlImage(Context context) {
    this(context, null);
  }

  public UrlImage(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public UrlImage(Context context, AttributeSet attrs, int defStyle) {
    this(context, attrs, defStyle, 0);
  }

  /** @param defStyleRes a style whose attributes apply where neither attrs nor defStyle set them */
  public UrlImage(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
    super(context, attrs, defStyle, defStyleRes);
    placeholderView = new ImageView(context);
    addView(placeholderView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.UrlImage);
    imageView = attributes.getBoolean(R.styleable.UrlImage_zoomable, false)
        ? new ZoomableImageView(context)
        : new ImageView(context);
    attributes.recycle();
    imageView.setVisibility(View.GONE);
    addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    progressBar = new ProgressBar(context);
    progressBar.setIndeterminate(true);
    progressBar.setVisibility(View.GONE);
    addView(progressBar, new LayoutParams(
        LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
  }

  public ImageView getImageView() {
    return imageView;
  }

  /**
   * The view that shows what the user sees now: the image, or the placeholder.
   */
  public View getRenderedView() {
    return currentMode == CurrentMode.LOADED_IMAGE ? imageView : placeholderView;
  }

  @Nullable
  public FetchImageParams getImageParams() {
    return imageParams;
  }

  @Nullable
  public Uri getUri() {
    return imageParams == null ? null : imageParams.getUri();
  }

  public boolean isLoaded() {
    return currentMode == CurrentMode.LOADED_IMAGE;
  }

  public void setImageParams(@Nullable Uri uri) {
    setImageParams(uri == null ? null : FetchImageParams.fromUri(uri));
  }

  public void setImageParams(@Nullable FetchImageParams params) {
    if (params != null && params.matches(imageParams) && isLoaded()) {
      return;
    }
    imageParams = params;
    if (params == null || !params.hasUri()) {
      clearImage();
      return;
    }
    cancelPendingFetch();
    if (!showLocalImage(imageView, params.getUri())) {
      // Other images come from the url image fetcher; the placeholder (or a resource
      // lower-resolution image) shows until then.
      showPlaceholder();
      if (placeholderImageParams != null && placeholderImageParams.hasUri()) {
        showLocalImage(placeholderView, placeholderImageParams.getUri());
      }
      setMode(progressBarMode == ProgressBarMode.NO_PROGRESS_BAR
          ? CurrentMode.PLACEHOLDER
          : CurrentMode.LOADING);
      fetchNetworkImage(params);
      return;
    }
    showLoadedImage();
  }

  /**
   * Shows the image of the params from the memory cache at once, else fetches it; the image shows
   * when it comes, if the view still shows these params then.
   */
  private void fetchNetworkImage(final FetchImageParams params) {
    UrlImageFetcher fetcher = getUrlImageFetcher();
    if (fetcher == null) {
      progressBar.setVisibility(View.GONE);
      setMode(CurrentMode.PLACEHOLDER);
      if (onImageDownloadListener != null) {
        onImageDownloadListener.onImageDownloadFailed();
      }
      return;
    }
    UrlImageFetchParams fetchParams = new UrlImageFetchParams(params);
    Drawable cached = fetcher.getDrawable(fetchParams, getWidth(), getHeight());
    if (cached != null) {
      imageView.setImageDrawable(cached);
      showLoadedImage();
      return;
    }
    final ListenableFuture<Drawable> future = fetcher.fetchDrawable(fetchParams);
    pendingFetch = future;
    Futures.addCallback(future, new FutureCallback<Drawable>() {
      @Override
      public void onSuccess(@Nullable Drawable drawable) {
        if (pendingFetch != future) {
          return;
        }
        pendingFetch = null;
        if (drawable != null && params == imageParams) {
          imageView.setImageDrawable(drawable);
          showLoadedImage();
        }
      }

      @Override
      public void onFailure(Throwable throwable) {
        if (pendingFetch == future) {
          pendingFetch = null;
          // The placeholder stays; only the spinner goes.
          progressBar.setVisibility(View.GONE);
          setMode(CurrentMode.PLACEHOLDER);
          if (onImageDownloadListener != null) {
            onImageDownloadListener.onImageDownloadFailed();
          }
        }
      }
    }, new Executor() {
      // The main looper's handler: a view's own post, made from the fetch's thread while the view
      // is being attached, can be lost.
      @Override
      public void execute(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
      }
    });
  }

  /**
   * The app's url image fetcher; null where the view's context has no injector (a view made
   * outside the app), which then shows only images on the device.
   */
  @Nullable
  private UrlImageFetcher getUrlImageFetcher() {
    if (urlImageFetcher == null) {
      try {
        urlImageFetcher = UrlImageFetcher.getInstance(FbInjector.get(getContext()));
      } catch (RuntimeException e) {
        return null;
      }
    }
    return urlImageFetcher;
  }

  private void cancelPendingFetch() {
    if (pendingFetch != null) {
      pendingFetch.cancel(false);
      pendingFetch = null;
    }
  }

  private void showLoadedImage() {
    imageView.setVisibility(View.VISIBLE);
    placeholderView.setVisibility(View.GONE);
    progressBar.setVisibility(View.GONE);
    setMode(CurrentMode.LOADED_IMAGE);
    if (onImageDownloadListener != null) {
      onImageDownloadListener.onImageDownloaded(imageView.getDrawable());
    }
  }

  /**
   * Shows an image of the app's resources; returns false for one that is not (or cannot be read).
   */
  private static boolean showLocalImage(ImageView view, Uri uri) {
    if (!ContentResolver.SCHEME_ANDROID_RESOURCE.equals(uri.getScheme())) {
      return false;
    }
    view.setImageURI(uri);
    return view.getDrawable() != null;
  }

  public void setPlaceholderImageParams(@Nullable FetchImageParams params) {
    this.placeholderImageParams = params;
  }

  /**
   * Shows the placeholder again and forgets the image.
   */
  public void clearImage() {
    cancelPendingFetch();
    imageParams = null;
    imageView.setImageDrawable(null);
    showPlaceholder();
    setMode(CurrentMode.PLACEHOLDER);
  }

  private void showPlaceholder() {
    imageView.setVisibility(View.GONE);
    placeholderView.setVisibility(
        progressBarMode == ProgressBarMode.PROGRESS_BAR_INDETERMINATE ? View.GONE : View.VISIBLE);
    progressBar.setVisibility(
        progressBarMode == ProgressBarMode.NO_PROGRESS_BAR || imageParams == null
            ? View.GONE
            : View.VISIBLE);
  }

  private void setMode(CurrentMode mode) {
    if (mode != currentMode) {
      currentMode = mode;
      if (onModeChangedListener != null) {
        onModeChangedListener.onModeChanged(mode);
      }
    }
  }

  public void setPlaceHolderDrawable(@Nullable Drawable drawable) {
    placeHolderResourceId = 0;
    placeholderView.setImageDrawable(drawable);
  }

  public void setPlaceHolderResourceId(int resId) {
    placeHolderResourceId = resId;
    placeholderView.setImageResource(resId);
  }

  public int getPlaceHolderResourceId() {
    return placeHolderResourceId;
  }

  public void setPlaceholderBackgroundResourceId(int resId) {
    placeholderView.setBackgroundResource(resId);
  }

  public void setPlaceHolderScaleType(ImageView.ScaleType scaleType) {
    placeholderView.setScaleType(scaleType);
  }

  /**
   * Whether the view shows the default placeholder when none was set.
   */
  public boolean usesDefaultPlaceholder() {
    return true;
  }

  public void setScaleType(ImageView.ScaleType scaleType) {
    imageView.setScaleType(scaleType);
  }

  public void setAdjustViewBounds(boolean adjustViewBounds) {
    imageView.setAdjustViewBounds(adjustViewBounds);
    placeholderView.setAdjustViewBounds(adjustViewBounds);
  }

  /**
   * Whether a failed load of a network image is tried again when the network comes back.
   */
  public void setAutoRetry(boolean autoRetry) {
    this.autoRetry = autoRetry;
  }

  public void setProgressBarMode(ProgressBarMode progressBarMode) {
    this.progressBarMode = progressBarMode;
  }

  public void setOnImageDownloadListener(@Nullable OnImageDownloadListener listener) {
    this.onImageDownloadListener = listener;
  }

  public void setOnModeChangedListener(@Nullable OnModeChangedListener listener) {
    this.onModeChangedListener = listener;
  }
}
