/*
 * Runs one unstreamed image request from start to finish. An injector built from the pipeline's
 * modules supplies the ImageRequestBuilderFactory and the Orchestrator. The test writes an 80 by
 * 60 solid blue PNG to the cache directory. It then builds a request that reads that file, decodes
 * it and resizes it to 20 by 15, and waits on the orchestrator's future. The result must be a
 * static bitmap of exactly the requested size that kept the source colour.
 */
package com.facebook.imagepipeline.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;

import com.facebook.abtest.qe.QuickExperimentClientModule;
import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.analytics.tagging.AnalyticsTagContext;
import com.facebook.base.app.FbApplicationModule;
import com.facebook.common.build.SignatureType;
import com.facebook.common.callercontext.CallerContext;
import com.facebook.config.application.FbAppType;
import com.facebook.config.application.FbAppTypeModule;
import com.facebook.config.application.IntendedAudience;
import com.facebook.config.application.Product;
import com.facebook.drawablehierarchy.pyrosome.SimpleDrawableHierarchyViewTest;
import com.facebook.fbservice.ops.BlueServiceOperationModule;
import com.facebook.imagepipeline.common.CloseableImage;
import com.facebook.imagepipeline.common.CloseableReference;
import com.facebook.imagepipeline.common.CloseableStaticBitmap;
import com.facebook.imagepipeline.module.ImagePipelineModule;
import com.facebook.imagepipeline.orchestrator.Orchestrator;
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
 * An unstreamed request for a local image file runs its chain of stages (local fetch, resize,
 * decode, caches) and gives the decoded bitmap at the size asked for.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = Application.class)
public class UnstreamedImageRequestBuilderTest {

  @Test
  @SuppressWarnings("unchecked")
  public void decodesALocalFileScaledToTheResizeDimensions() throws Exception {
    Application application = RuntimeEnvironment.getApplication();
    // The injector is built first so that FbInjector.get(application) below can return it. The
    // app-type and application modules supply the configuration the listed modules need.
    FbInjectorImpl.create(application, ImmutableList.<Class<? extends Module>>of(
        SimpleDrawableHierarchyViewTest.NoUserModule.class, QuickExperimentClientModule.class,
        BlueServiceOperationModule.class, ImagePipelineModule.class),
        new FbAppTypeModule(new FbAppType("app", "0", Product.FB4A, IntendedAudience.DEVELOPMENT,
            SignatureType.DEBUG, false)),
        new FbApplicationModule(application));
    File file = new File(application.getCacheDir(), "large.png");
    // NATIVE graphics mode makes Robolectric draw real pixels, so eraseColor and compress produce
    // a real image file.
    Bitmap bitmap = Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888);
    bitmap.eraseColor(Color.BLUE);
    FileOutputStream out = new FileOutputStream(file);
    // PNG is lossless and ignores the quality argument, so the decoded blue stays exact.
    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    out.close();

    FbInjector injector = FbInjector.get(application);
    CallerContext callerContext = new CallerContext(getClass());
    // The 20 by 15 target keeps the 4:3 shape of the 80 by 60 source at a quarter of each side.
    Request request = new UnstreamedImageRequestBuilder(
        injector.getInstance(ImageRequestBuilderFactory.class))
        .setSource(Uri.fromFile(file), new AnalyticsTagContext(AnalyticsTag.UNKNOWN, callerContext))
        .setEncodedMemoryCacheUseLevel(ImageRequestBuilder.CacheUseLevel.READ_WRITE)
        .setBitmapMemoryCacheUseLevel(ImageRequestBuilder.CacheUseLevel.READ_WRITE)
        .setShouldDecode(true)
        .setResizeDimensions(20, 15)
        .buildRequest();
    ListenableFuture<CloseableReference<CloseableImage>> future =
        injector.getInstance(Orchestrator.class)
            .fetchFuture(request, Orchestrator.fullFetch, callerContext);

    // Drives the main looper, which Robolectric runs only when told to, and gives other threads
    // time to work. It waits at most 500 rounds of 10 ms, about five seconds, before get blocks.
    for (int i = 0; i < 500 && !future.isDone(); i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(10);
    }
    CloseableReference<CloseableImage> image = future.get();
    assertTrue(image.get() instanceof CloseableStaticBitmap);
    Bitmap decoded = ((CloseableStaticBitmap) image.get()).getUnderlyingBitmap();
    // The resize dimensions, not the source size, set the decoded bitmap's size.
    assertEquals(20, decoded.getWidth());
    assertEquals(15, decoded.getHeight());
    // (10, 7) lies near the middle of the 20 by 15 bitmap. The whole source was blue, so any pixel
    // inside would do.
    assertEquals(Color.BLUE, decoded.getPixel(10, 7));
    // Closing the reference hands the bitmap back to the pipeline.
    image.close();
  }
}
