/*
 * Builds its own injector from a fixed module list plus an app type and an application module, and
 * runs with a plain Application instead of the manifest's. It writes a 24×16 red PNG into the
 * cache directory, points the view at that file's URI, and attaches the view. It then polls the
 * main looper until the hierarchy shows the actual image, and checks that the image has the
 * bitmap's size. NoUserModule and imageFileCache supply the bindings the pipeline needs in this
 * test.
 */
package com.facebook.drawablehierarchy.pyrosome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;

import com.facebook.abtest.qe.QuickExperimentClientModule;
import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecification;
import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecificationHolder;
import com.facebook.auth.annotations.LoggedInUser;
import com.facebook.auth.annotations.LoggedInUserId;
import com.facebook.auth.component.AuthComponent;
import com.facebook.base.app.FbApplicationModule;
import com.facebook.common.build.SignatureType;
import com.facebook.config.application.FbAppType;
import com.facebook.config.application.FbAppTypeModule;
import com.facebook.config.application.IntendedAudience;
import com.facebook.config.application.Product;
import com.facebook.drawablehierarchy.controller.DrawableHierarchyControllerModule;
import com.facebook.drawablehierarchy.generic.GenericDrawableHierarchy;
import com.facebook.fbservice.ops.BlueServiceOperationModule;
import com.facebook.http.qe.NetworkPriorityExperiment;
import com.facebook.imagepipeline.module.ImagePipelineModule;
import com.facebook.inject.AbstractLibraryModule;
import com.facebook.inject.FbInjectorImpl;
import com.facebook.inject.Module;
import com.facebook.user.model.User;
import com.facebook.analytics.cache.CacheCounters;
import com.facebook.analytics.cache.CacheTracker;
import com.facebook.common.errorreporting.FbErrorReporterImpl;
import com.facebook.common.time.RealtimeSinceBootClock;
import com.facebook.common.time.SystemClock;
import com.facebook.ui.images.cache.ImageCacheKey;
import com.facebook.ui.media.cache.CacheEventLogger;
import com.facebook.ui.media.cache.DefaultCacheEventLogger;
import com.facebook.ui.media.cache.DefaultDiskStorageSupplier;
import com.facebook.ui.media.cache.DiskStorageCache;
import com.facebook.ui.media.cache.FileCache;
import com.facebook.ui.media.cache.ImageExternalFileCache;
import com.facebook.ui.media.cache.ImageInternalFileCache;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableSet;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * An image in a local file goes through the image pipeline and ends up shown by the view's
 * drawable hierarchy, in place of its placeholder.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = Application.class)
public class SimpleDrawableHierarchyViewTest {
  /**
   * No one is signed in (what the analytics the pipeline installs require of the app), and the
   * network priority experiment that the pipeline's prioritization flag reads is registered, and
   * the image file caches are bound (the http package's holder and the image cache module's file
   * caches are not in the build yet).
   */
  public static class NoUserModule extends AbstractLibraryModule {
    @Override
    protected void configure() {
      // Each of these three providers returns null, so the signed-in user, the user id and the
      // auth component all resolve to null.
      bind(User.class).annotatedWith(LoggedInUser.class).toProvider(() -> null);
      bind(String.class).annotatedWith(LoggedInUserId.class).toProvider(() -> null);
      bind(AuthComponent.class).toProvider(() -> null);
      // Adds the holder to the multibound set of specification holders, so the experiment client
      // knows "android_network_priority".
      bindMulti(QuickExperimentSpecificationHolder.class).add(NetworkPriorityHolder.class);
      // The internal and external caches come from the same builder and differ only in the
      // external flag.
      bind(FileCache.class).annotatedWith(ImageInternalFileCache.class)
          .toProvider(() -> imageFileCache(false));
      bind(FileCache.class).annotatedWith(ImageExternalFileCache.class)
          .toProvider(() -> imageFileCache(true));
    }
  }

  /**
   * Builds a disk cache under the "image" directory on internal or external storage, as the flag
   * chooses. The one event logger is shared by the storage supplier and the cache.
   */
  static FileCache<ImageCacheKey> imageFileCache(boolean external) {
    CacheEventLogger logger = new DefaultCacheEventLogger(new FbErrorReporterImpl());
    return new DiskStorageCache<ImageCacheKey>(
        new DefaultDiskStorageSupplier(
            RuntimeEnvironment.getApplication(), external, "image", SystemClock.get(), logger),
        new CacheTracker.Factory(new CacheCounters(), null, RealtimeSinceBootClock.getInstance()),
        SystemClock.get(),
        "image",
        new DiskStorageCache.Params(0L, 1024 * 1024L, 2 * 1024 * 1024L),
        logger);
  }

  /**
   * Declares one specification that ties the experiment name to NetworkPriorityExperiment.
   */
  public static class NetworkPriorityHolder implements QuickExperimentSpecificationHolder {
    @Override
    public Set<QuickExperimentSpecification> getSpecifications() {
      return ImmutableSet.of(QuickExperimentSpecification.newBuilder()
          .setName("android_network_priority")
          .setExperimentClass(NetworkPriorityExperiment.class)
          .build());
    }
  }

  @Test
  public void showsTheImageOfALocalFile() throws Exception {
    Application application = RuntimeEnvironment.getApplication();
    // The app type declares a development audience and a debug signature, and the application
    // module binds this plain Application.
    FbInjectorImpl.create(application, ImmutableList.<Class<? extends Module>>of(
        NoUserModule.class, QuickExperimentClientModule.class,
        BlueServiceOperationModule.class, ImagePipelineModule.class,
        DrawableHierarchyControllerModule.class),
        new FbAppTypeModule(new FbAppType("app", "0", Product.FB4A, IntendedAudience.DEVELOPMENT,
            SignatureType.DEBUG, false)),
        new FbApplicationModule(application));
    File file = new File(application.getCacheDir(), "photo.png");
    // The bitmap is 24 by 16 and filled red. Its size is what the final assertions compare
    // against.
    Bitmap bitmap = Bitmap.createBitmap(24, 16, Bitmap.Config.ARGB_8888);
    bitmap.eraseColor(Color.RED);
    FileOutputStream out = new FileOutputStream(file);
    // PNG is lossless, so the quality value of 100 has no effect on the file.
    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    // The stream is closed before the URI is set, so the file is complete when the pipeline reads
    // it.
    out.close();

    SimpleDrawableHierarchyView view = new SimpleDrawableHierarchyView(application);
    // The cast requires the view's hierarchy to be a GenericDrawableHierarchy, and it is captured
    // before the image is set.
    GenericDrawableHierarchy hierarchy = (GenericDrawableHierarchy) view.getDrawableHierarchy();
    view.setImageURI(Uri.fromFile(file));
    // The view has no real window, so attachment is simulated through the shadow.
    shadowOf(view).callOnAttachedToWindow();

    // Each round runs pending main-looper tasks and then gives other threads 10 ms. The loop stops
    // as soon as the image shows, or after 200 rounds (at most 2 seconds of sleep).
    for (int i = 0; i < 200 && !hierarchy.isActualImageShown(); i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(10);
    }
    // Asserting after the loop turns a timeout into a failure instead of letting it pass silently.
    assertTrue(hierarchy.isActualImageShown());
    assertFalse(hierarchy.isFailureImageShown());
    Drawable image = hierarchy.getActualImage();
    // A size of 24 by 16 shows that the decoded file is displayed, not a placeholder.
    assertEquals(24, image.getIntrinsicWidth());
    assertEquals(16, image.getIntrinsicHeight());
  }
}
