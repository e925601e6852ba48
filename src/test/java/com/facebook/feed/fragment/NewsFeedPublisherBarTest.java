package com.facebook.feed.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewStub;
import android.widget.FrameLayout;

import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.caspian.abtest.CaspianExperimentConfiguration;
import com.facebook.caspian.abtest.CaspianQuickExperiment;
import com.facebook.caspian.ui.publisherbar.FbPublisherBar;
import com.facebook.caspian.ui.publisherbar.PublisherBarInterface;
import com.facebook.inject.FbInjector;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The feed's publisher bar reads the Caspian experiment (registered by CaspianTestModule, which
 * the feed fragment's module installs); with no experiment data from the server it stays off.
 * The app is the one of the manifest, with all its modules.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsFeedPublisherBarTest {
  @Test
  public void thePublisherBarInflatesWithTheCaspianExperimentOff() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    FbInjector injector = FbInjector.get(activity);
    FrameLayout parent = new FrameLayout(activity);
    ViewStub stub = new ViewStub(activity);
    parent.addView(stub);

    PublisherBarInterface bar =
        NewsFeedPublisherBarProvider.getInstance(injector).inflatePublisherBar(stub);

    assertTrue(bar.getView() instanceof FbPublisherBar);
    assertFalse(CaspianExperimentConfiguration.getInstance(injector).enabled);
    QuickExperimentController controller =
        (QuickExperimentController) injector.getInstance(QuickExperimentController.class);
    assertEquals("android_caspian_11_06",
        controller.getExperimentInfo(CaspianQuickExperiment.getInstance(injector)).getName());
  }
}
