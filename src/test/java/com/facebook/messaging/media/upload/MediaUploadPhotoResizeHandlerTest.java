/*
 * Runs MediaUploadPhotoResizeHandler on photos the tests write to the cache directory, then
 * inspects the returned MediaResource. It checks the Uri and mime type, the decoded size of the
 * file and whether the file starts as a JPEG. Each test builds a fresh handler with a new
 * MediaResizeCache and a lambda for the high-quality flag, and operations pass in and out through
 * a Bundle keyed by PARAM_MEDIA_RESOURCE.
 */
package com.facebook.messaging.media.upload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import com.facebook.bitmaps.BitmapUtils;
import com.facebook.bitmaps.ImageResizerMethodAutoProvider;
import com.facebook.common.tempfile.BackingFileResolver;
import com.facebook.fbservice.service.OperationParams;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.fbservice.service.OperationType;
import com.facebook.inject.InjectorLike;
import com.facebook.ui.media.attachments.MediaResource;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The photo resize queue sends a JPEG copy no larger than 960 px a side (2048 with high quality
 * photos on), made once per photo; a small upright JPEG is sent as it is; a photo without local
 * data and an unknown operation fail.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MediaUploadPhotoResizeHandlerTest {
  private Application application;

  @Before
  public void setUp() {
    application = RuntimeEnvironment.getApplication();
  }

  /**
   * The last argument is a lambda returning highQuality, read as the high-quality-photos setting.
   * Each handler gets its own MediaResizeCache, so reuse can only be seen within one handler.
   */
  private MediaUploadPhotoResizeHandler handler(boolean highQuality) {
    return new MediaUploadPhotoResizeHandler(
        application,
        ImageResizerMethodAutoProvider.getInstance((InjectorLike) null),
        new BitmapUtils(),
        new BackingFileResolver(application),
        new MediaResizeCache(),
        () -> highQuality);
  }

  /**
   * Writes a blank bitmap of the given size, compressed at quality 90 in the given format. The
   * mime type is set separately, so a test can pair it with the format.
   */
  private MediaResource photo(String name, int width, int height, Bitmap.CompressFormat format,
      String mimeType) throws Exception {
    File file = new File(application.getCacheDir(), name);
    FileOutputStream out = new FileOutputStream(file);
    Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(format, 90, out);
    out.close();
    return MediaResource.builder()
        .setUri(Uri.fromFile(file))
        .setType(MediaResource.Type.PHOTO)
        .setMimeType(mimeType)
        .build();
  }

  private static MediaResource run(MediaUploadPhotoResizeHandler handler, MediaResource photo)
      throws Exception {
    Bundle bundle = new Bundle();
    bundle.putParcelable(MediaUploadOperationTypes.PARAM_MEDIA_RESOURCE, photo);
    OperationResult result = handler.handleOperation(
        new OperationParams(MediaUploadOperationTypes.PHOTO_RESIZE, bundle));
    return (MediaResource) result.getResultData();
  }

  /**
   * inJustDecodeBounds fills outWidth and outHeight without decoding any pixels.
   */
  private static BitmapFactory.Options bounds(MediaResource resource) {
    BitmapFactory.Options options = new BitmapFactory.Options();
    options.inJustDecodeBounds = true;
    BitmapFactory.decodeFile(resource.getUri().getPath(), options);
    return options;
  }

  /**
   * Checks the first two bytes for FF D8, the JPEG start-of-image marker; a file shorter than two
   * bytes counts as not JPEG.
   */
  private static boolean isJpeg(MediaResource resource) throws Exception {
    byte[] start = new byte[2];
    try (FileInputStream in = new FileInputStream(resource.getUri().getPath())) {
      return in.read(start) == 2 && start[0] == (byte) 0xFF && start[1] == (byte) 0xD8;
    }
  }

  @Test
  public void largePhotoIsSentAsJpegOfAtMost960PxAndMadeOnce() throws Exception {
    MediaUploadPhotoResizeHandler handler = handler(false);
    MediaResource photo = photo("large.png", 2000, 1000, Bitmap.CompressFormat.PNG, "image/png");

    MediaResource resized = run(handler, photo);

    // A new file was written, rather than the original Uri being returned.
    assertNotEquals(photo.getUri(), resized.getUri());
    assertEquals("image/jpeg", resized.getMimeType());
    BitmapFactory.Options size = bounds(resized);
    assertTrue(isJpeg(resized));
    // The long side of 2000 is cut to 960, a factor of 0.48, so the height of 1000 becomes 480.
    assertEquals(960, size.outWidth);
    assertEquals(480, size.outHeight);
    // The copy is kept: the same photo again is answered with it.
    assertSame(resized, run(handler, photo));
  }

  @Test
  public void highQualityPhotosKeepUpTo2048Px() throws Exception {
    // With the flag on, the long side of 3000 becomes 2048, so the width is 1000 × 2048 / 3000 ≈
    // 682.7; the delta of 1 accepts 682 or 683.
    MediaResource photo = photo("tall.png", 1000, 3000, Bitmap.CompressFormat.PNG, "image/png");

    BitmapFactory.Options size = bounds(run(handler(true), photo));

    assertEquals(2048, size.outHeight);
    assertEquals(683, size.outWidth, 1);
  }

  @Test
  public void smallPhotosKeepTheirSize() throws Exception {
    MediaUploadPhotoResizeHandler handler = handler(false);
    // Both photos are 300 by 200, below 960 on each side, and differ only in format.
    MediaResource jpeg = photo("small.jpg", 300, 200, Bitmap.CompressFormat.JPEG, "image/jpeg");
    MediaResource png = photo("small.png", 300, 200, Bitmap.CompressFormat.PNG, "image/png");

    // A small upright JPEG is sent as it is.
    assertSame(jpeg, run(handler, jpeg));
    // Another format is made a JPEG of the same size.
    MediaResource converted = run(handler, png);
    assertEquals("image/jpeg", converted.getMimeType());
    assertTrue(isJpeg(converted));
    assertEquals(300, bounds(converted).outWidth);
    assertEquals(200, bounds(converted).outHeight);
  }

  /**
   * An https Uri has no local file to read, so the handler throws FileNotFoundException.
   */
  @Test(expected = FileNotFoundException.class)
  public void photoWithoutLocalDataFails() throws Exception {
    run(handler(false), MediaResource.builder()
        .setUri(Uri.parse("https://example.test/remote.jpg"))
        .setType(MediaResource.Type.PHOTO)
        .setMimeType("image/jpeg")
        .build());
  }

  /**
   * An OperationType other than PHOTO_RESIZE is refused with IllegalArgumentException.
   */
  @Test(expected = IllegalArgumentException.class)
  public void otherOperationsAreRefused() throws Exception {
    handler(false).handleOperation(
        new OperationParams(new OperationType("unknown_resize_op"), new Bundle()));
  }
}
