/*
 * Checks that UrlImage shows a cached network image at once and a device file only after it has
 * been fetched. createInjector runs before each test and builds the app's injector for the
 * application. The first test reaches that injector through FbInjector.get to fill the memory
 * cache before it creates the image. The file test writes a real PNG and attaches the image to an
 * activity. It then keeps running the main looper until the image reports that it is loaded.
 */
package com.facebook.widget.images;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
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
import com.facebook.inject.FbInjector;
import com.facebook.inject.FbInjectorImpl;
import com.facebook.inject.Module;
import com.facebook.ui.images.cache.CachedImage;
import com.facebook.ui.images.cache.ImageCacheMethodAutoProvider;
import com.facebook.ui.images.fetch.FetchImageParams;
import com.google.common.collect.ImmutableList;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * A url image shows the image of a network uri that the image cache holds, in place of its
 * placeholder, and the image of a file on the device once the url image fetcher has read it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = Application.class)
public class UrlImageTest {

  @Before
  public void createInjector() {
    Application application = RuntimeEnvironment.getApplication();
    // Both tests depend on this injector existing for the application. The app type fixes a
    // development build with a debug signature.
    FbInjectorImpl.create(application, ImmutableList.<Class<? extends Module>>of(
        SimpleDrawableHierarchyViewTest.NoUserModule.class, QuickExperimentClientModule.class,
        BlueServiceOperationModule.class, ImagesModule.class),
        new FbAppTypeModule(new FbAppType("app", "0", Product.FB4A, IntendedAudience.DEVELOPMENT,
            SignatureType.DEBUG, false)),
        new FbApplicationModule(application));
  }

  @Test
  public void showsACachedNetworkImage() {
    Application application = RuntimeEnvironment.getApplication();
    FetchImageParams params = FetchImageParams.fromUri(Uri.parse("http://images.test/cover.png"));
    // The bitmap is stored under the cache key of the same params that the image gets below, so
    // setImageParams can find it in memory. Its 40x20 size is what tells it apart from the
    // placeholder later.
    ImageCacheMethodAutoProvider.getInstance(FbInjector.get(application)).putInMemory(
        params.getImageCacheKey(),
        CachedImage.fromBitmap(Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888)));

    UrlImage image = new UrlImage(application);
    // Nothing counts as loaded before any params are set.
    assertFalse(image.isLoaded());
    image.setImageParams(params);

    // This is checked straight after setImageParams with no looper idling, so the cache hit has to
    // be shown synchronously.
    assertTrue(image.isLoaded());
    Drawable drawable = image.getImageView().getDrawable();
    assertEquals(40, drawable.getIntrinsicWidth());
    assertEquals(20, drawable.getIntrinsicHeight());
  }

  @Test
  public void showsTheImageOfAFileOnTheDeviceOnceTheFetcherHasDecodedIt() throws Exception {
    File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "local.png");
    try (FileOutputStream out = new FileOutputStream(file)) {
      // PNG is lossless, so the quality of 100 changes nothing; the file holds a 30x10 image.
      Bitmap.createBitmap(30, 10, Bitmap.Config.ARGB_8888)
          .compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    Activity activity = Robolectric.setupActivity(Activity.class);
    UrlImage image = new UrlImage(activity);
    activity.setContentView(image);

    image.setImageParams(Uri.fromFile(file));
    // Each round runs whatever is queued on the main looper, then sleeps 10 ms so work on other
    // threads can advance. The loop stops early once the image is loaded and gives up after 300
    // rounds, about 3 seconds, after which the assert below fails.
    for (int i = 0; i < 300 && !image.isLoaded(); i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(10);
    }

    assertTrue(image.isLoaded());
    // A width of 30 matches the written file, so the drawable is the decoded image and not the
    // placeholder.
    assertEquals(30, image.getImageView().getDrawable().getIntrinsicWidth());
  }
}
