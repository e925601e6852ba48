/*
 * Tests RemoteDrawableLoader through an injector built from the images module and the modules it
 * needs. The test writes a 32×24 PNG to the cache directory and asks the loader for that file's
 * URI with a gray placeholder. It then idles the main looper until the future completes and checks
 * the type and size of the result.
 */
package com.facebook.widget.images;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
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
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.ListenableFuture;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The remote drawable loader of the images module fetches the image of a uri (here a local
 * file) through the url image fetcher and the image cache, and fades it in over the placeholder.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = Application.class)
public class RemoteDrawableLoaderTest {

  @Test
  public void fetchesTheDrawableOfAUri() throws Exception {
    Application application = RuntimeEnvironment.getApplication();
    FbInjectorImpl.create(application, ImmutableList.<Class<? extends Module>>of(
        SimpleDrawableHierarchyViewTest.NoUserModule.class, QuickExperimentClientModule.class,
        BlueServiceOperationModule.class, ImagesModule.class),
        new FbAppTypeModule(new FbAppType("app", "0", Product.FB4A, IntendedAudience.DEVELOPMENT,
            SignatureType.DEBUG, false)),
        new FbApplicationModule(application));
    // Pure green at 32×24, so the result's size can be compared with the file's.
    File file = new File(application.getCacheDir(), "remote.png");
    Bitmap bitmap = Bitmap.createBitmap(32, 24, Bitmap.Config.ARGB_8888);
    bitmap.eraseColor(Color.GREEN);
    FileOutputStream out = new FileOutputStream(file);
    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    out.close();

    // The loader comes from the application's injector, the one created above.
    RemoteDrawableLoader loader = FbInjector.get(application).getInstance(RemoteDrawableLoader.class);
    DrawableFetchRequest request = DrawableFetchRequest.newBuilderForUri(Uri.fromFile(file))
        .setPlaceholderDrawable(new ColorDrawable(Color.GRAY))
        .build();
    ListenableFuture<Drawable> future = loader.fetch(request).getFuture();

    // Up to 500 rounds of 10 ms, about 5 seconds; each round runs the main-thread callbacks that
    // the fetch posts while it works on other threads.
    for (int i = 0; i < 500 && !future.isDone(); i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(10);
    }
    // get rethrows a failed fetch as an ExecutionException, which fails the test.
    Drawable drawable = future.get();
    assertTrue(drawable instanceof AutoFadeDrawable);
    // The faded drawable keeps the decoded bitmap's size, 32 by 24.
    assertEquals(32, drawable.getIntrinsicWidth());
    assertEquals(24, drawable.getIntrinsicHeight());
  }
}
