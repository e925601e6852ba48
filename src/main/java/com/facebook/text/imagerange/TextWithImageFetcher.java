package com.facebook.text.imagerange;

import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Spannable;
import android.text.style.ImageSpan;

import com.facebook.common.executors.FbListeningScheduledExecutorService_ForUiThreadMethodAutoProvider;
import com.facebook.common.executors.ForUiThread;
import com.facebook.common.unicode.UTF16Range;
import com.facebook.inject.InjectorLike;
import com.facebook.ui.images.fetch.FetchImageExecutor;
import com.facebook.ui.images.fetch.FetchImageRequest;
import com.facebook.ui.images.fetch.FetchedImage;
import com.google.common.base.Function;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutorService;

import javax.inject.Inject;

/**
 * Puts an image that a text names by range (an inline icon of a story) into the text, as an image
 * span as tall as the text.
 */
public class TextWithImageFetcher {
  private final Resources resources;
  private final FetchImageExecutor imageExecutor;
  private final ExecutorService uiExecutor;

  public static TextWithImageFetcher getInstance(InjectorLike injector) {
    return new TextWithImageFetcher(
        injector.getInstance(Resources.class),
        FetchImageExecutor.getInstance(injector),
        (ExecutorService) FbListeningScheduledExecutorService_ForUiThreadMethodAutoProvider
            .getInstance(injector));
  }

  @Inject
  public TextWithImageFetcher(
      Resources resources,
      FetchImageExecutor imageExecutor,
      @ForUiThread ExecutorService uiExecutor) {
    this.resources = resources;
    this.imageExecutor = imageExecutor;
    this.uiExecutor = uiExecutor;
  }

  /**
   * Fetches the image and, on the UI thread, sets it over the range of the text, scaled to the
   * text size. The future gives the drawable set, or fails when the image could not be had.
   */
  public ListenableFuture<Drawable> fetchImageIntoText(
      final Spannable text, final UTF16Range range, Uri imageUri, final float textSize) {
    ListenableFuture<FetchedImage> fetch =
        imageExecutor.fetchImage(FetchImageRequest.newBuilder(imageUri).build());
    return Futures.transform(
        fetch,
        new Function<FetchedImage, Drawable>() {
          @Override
          public Drawable apply(FetchedImage image) {
            if (image == null || image.getSource() == FetchedImage.Source.ERROR
                || image.getBitmap() == null) {
              throw new IllegalStateException("No image for the text range");
            }
            Drawable drawable = new BitmapDrawable(resources, image.getBitmap());
            int height = Math.round(textSize);
            int width = drawable.getIntrinsicHeight() > 0
                ? Math.round(height * (float) drawable.getIntrinsicWidth()
                    / drawable.getIntrinsicHeight())
                : height;
            drawable.setBounds(0, 0, width, height);
            text.setSpan(
                new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE),
                range.getOffset(),
                range.getEnd(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            return drawable;
          }
        },
        uiExecutor);
  }
}
