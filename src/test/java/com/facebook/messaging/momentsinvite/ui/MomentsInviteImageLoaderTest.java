/*
 * Builds an injector, writes a 30 by 20 PNG into the cache directory, then runs two loads through
 * one loader and pumps the main looper until a callback fires. The two fields carry results from
 * the callbacks back to the test. The first load must set size and leave failure null. The second
 * load must set failure, with the URI in its message, and leave size null.
 */
package com.facebook.messaging.momentsinvite.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;

import com.facebook.abtest.qe.QuickExperimentClientModule;
import com.facebook.base.app.FbApplicationModule;
import com.facebook.common.build.SignatureType;
import com.facebook.config.application.FbAppType;
import com.facebook.config.application.FbAppTypeModule;
import com.facebook.config.application.IntendedAudience;
import com.facebook.config.application.Product;
import com.facebook.drawablehierarchy.pyrosome.SimpleDrawableHierarchyViewTest;
import com.facebook.fbservice.ops.BlueServiceOperationModule;
import com.facebook.imagepipeline.module.ImagePipelineModule;
import com.facebook.inject.FbInjector;
import com.facebook.inject.FbInjectorImpl;
import com.facebook.inject.Module;
import com.google.common.collect.ImmutableList;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import static org.robolectric.Shadows.shadowOf;

/**
 * A slide show photo in a local file is fetched and decoded through the image pipeline, and its
 * size reaches the callback; a URI the pipeline has no source for reaches the loading listener.
 * The pipeline's process singletons are made in a sandbox of their own.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = Application.class, instrumentedPackages = "com.facebook.imagepipeline")
public class MomentsInviteImageLoaderTest {
  /**
   * Width and height from the size callback; null until it fires, and set back to null between the
   * two loads.
   */
  private int[] size;
  /**
   * Throwable from the loading listener; it is not reset between loads, so the second wait relies
   * on the first load leaving it null, as asserted after the first wait.
   */
  private Throwable failure;

  @Test
  public void loadsTheSizeOfALocalPhotoAndReportsAnUnknownSource() throws Exception {
    Application application = RuntimeEnvironment.getApplication();
    // The injector has to exist before fromInjector below reads it through
    // FbInjector.get(application).
    FbInjectorImpl.create(application, ImmutableList.<Class<? extends Module>>of(
        SimpleDrawableHierarchyViewTest.NoUserModule.class, QuickExperimentClientModule.class,
        BlueServiceOperationModule.class, ImagePipelineModule.class),
        new FbAppTypeModule(new FbAppType("app", "0", Product.FB4A, IntendedAudience.DEVELOPMENT,
            SignatureType.DEBUG, false)),
        new FbApplicationModule(application));
    File file = new File(application.getCacheDir(), "slide.png");
    // The 30 by 20 size is what the asserts expect, so those numbers can only come from decoding
    // this file.
    Bitmap bitmap = Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888);
    bitmap.eraseColor(Color.BLUE);
    FileOutputStream out = new FileOutputStream(file);
    // PNG is lossless, so the quality argument of 100 has no effect on the pixels; the stream is
    // closed before loading so the whole file is on disk.
    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    out.close();

    MomentsInviteImageLoader loader =
        MomentsInviteImageLoader.fromInjector(FbInjector.get(application));
    loader.setLoadingListener((url, throwable) -> failure = throwable);
    loader.loadImage(Uri.fromFile(file), (url, width, height) -> size = new int[] {width, height});
    // Polls at most 200 times with 10 ms sleeps, about two seconds, and stops as soon as either
    // callback has fired; each pass idles the main looper so callbacks posted to it run.
    for (int i = 0; i < 200 && size == null && failure == null; i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(10);
    }
    assertNull(failure);
    assertNotNull(size);
    assertEquals(30, size[0]);
    assertEquals(20, size[1]);

    // Clearing size lets the assertNull at the end show that the second load never reached the
    // size callback.
    size = null;
    // The pipeline has no source for the ftp scheme, so this load ends in the loading listener
    // instead.
    loader.loadImage(
        Uri.parse("ftp://example.com/slide.png"),
        (url, width, height) -> size = new int[] {width, height});
    // This wait checks only failure, because size is expected to stay null.
    for (int i = 0; i < 200 && failure == null; i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(10);
    }
    assertNotNull(failure);
    assertTrue(failure.getMessage().contains("ftp://example.com/slide.png"));
    assertNull(size);
  }
}
