package com.facebook.caspian.ui.publisherbar;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import com.facebook.R;
import com.facebook.testing.FingerTap;
import com.nineoldandroids.view.ViewHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The horizontal publisher bar's fourth button slides the row left to show the other buttons, and
 * back; it does so each time it is tapped, not only the first time.
 */
@RunWith(RobolectricTestRunner.class)
public class HorizontalExpandablePublisherBarTest {

  @Test
  public void theMoreButtonOpensTheBarAgainAfterItWasClosed() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    HorizontalExpandablePublisherBar bar = (HorizontalExpandablePublisherBar)
        LayoutInflater.from(activity).inflate(R.layout.publisher_horizontal_expandable_bar, null);
    activity.setContentView(bar);
    // Three buttons, the toggle, three more, as the bar shows them on two pages.
    List<FbPublisherBarButtonSpec> specs = new ArrayList<>();
    for (int i = 0; i < 7; i++) {
      specs.add(new FbPublisherBarButtonSpec(0, 0, View.generateViewId()));
    }
    bar.setButtonConfig(specs);
    View more = bar.mainRow.getChildAt(3);

    tapAndSettle(more);
    tapAndSettle(more);
    assertEquals(0f, ViewHelper.getX(bar.mainRow), 0.5f);
    tapAndSettle(more);

    assertEquals(bar.getSlideLeftTranslationX(), ViewHelper.getX(bar.mainRow), 0.5f);
  }

  private static void tapAndSettle(View view) {
    FingerTap.tap(view);
    ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
    FingerTap.layOut(view);
  }
}
