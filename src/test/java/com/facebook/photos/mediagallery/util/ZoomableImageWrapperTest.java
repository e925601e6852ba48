/*
 * Builds a ZoomableImageWrapper for a 400x400 ZoomableImageView through the injector's assisted
 * provider, hands its fetcher listener a 1600x800 drawable, and checks that the view's scale and
 * bitmap rectangle fit the whole image into the view.
 */
package com.facebook.photos.mediagallery.util;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.drawable.ColorDrawable;

import com.facebook.abtest.qe.QuickExperimentClientModule;
import com.facebook.base.app.FbApplicationModule;
import com.facebook.common.build.SignatureType;
import com.facebook.config.application.FbAppType;
import com.facebook.config.application.FbAppTypeModule;
import com.facebook.config.application.IntendedAudience;
import com.facebook.config.application.Product;
import com.facebook.drawablehierarchy.pyrosome.SimpleDrawableHierarchyViewTest;
import com.facebook.fbservice.ops.BlueServiceOperationModule;
import com.facebook.inject.FbInjectorImpl;
import com.facebook.inject.Module;
import com.facebook.widget.images.ImagesModule;
import com.facebook.widget.images.zoomableimageview.ZoomableImageView;
import com.google.common.base.Optional;
import com.google.common.collect.ImmutableList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A gallery image larger than its view is zoomed out to fit the view whole.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ZoomableImageWrapperTest {

  @Test
  public void anImageLargerThanTheViewIsFittedToIt() {
    Application application = RuntimeEnvironment.getApplication();
    ZoomableImageView view = new ZoomableImageView(application);
    // The expected scale below follows from these 400x400 bounds.
    view.layout(0, 0, 400, 400);
    // Assisted creation: the view and an absent WarmupImageHelper are given per call, the rest
    // comes from the modules installed here.
    ZoomableImageWrapper wrapper = FbInjectorImpl.create(application,
            ImmutableList.<Class<? extends Module>>of(SimpleDrawableHierarchyViewTest.NoUserModule.class,
                QuickExperimentClientModule.class, BlueServiceOperationModule.class, ImagesModule.class),
            new FbAppTypeModule(new FbAppType("app", "0", Product.FB4A,
                IntendedAudience.DEVELOPMENT, SignatureType.DEBUG, false)),
            new FbApplicationModule(application))
        .getOnDemandAssistedProviderForStaticDi(ZoomableImageWrapperProvider.class)
        .get(view, Optional.<WarmupImageHelper>absent());
    // Only the intrinsic size of the drawable matters here: 1600 wide, 800 high.
    ColorDrawable photo = new ColorDrawable(0xff0000ff) {
      @Override
      public int getIntrinsicWidth() {
        return 1600;
      }

      @Override
      public int getIntrinsicHeight() {
        return 800;
      }
    };

    // Calls the listener directly, as when the fetcher delivers the image for p1.
    wrapper.fetcherListener.onImageUpdated(photo, "p1");

    // Fitting the whole image: min(400/1600, 400/800) = min(0.25, 0.5) = 0.25.
    assertEquals(0.25f, view.getScale(), 0.001f);
    // 1600 x 0.25 = 400, so the width fills the view; the height becomes 800 x 0.25 = 200.
    assertEquals(400f, view.getBitmapRect().width(), 0.01f);
  }
}
