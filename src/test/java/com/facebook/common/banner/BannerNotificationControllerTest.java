/*
 * Drives BannerNotificationController with two text banners and a prioritizer that ranks
 * NoConnection 2 and everything else 1. Each banner asks to be shown through the controller it
 * holds. The container then holds only the highest-ranked banner that currently wants to show, and
 * falls back to the next one when that banner is hidden. Stopping leaves the container gone and
 * empty.
 */
package com.facebook.common.banner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.common.collect.ImmutableSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BannerNotificationControllerTest {
  /**
   * The view is a TextView whose text tells the test which banner the container is holding.
   */
  private static class NoConnection extends AbstractBannerNotification {
    NoConnection() {
      super("NoConnection");
    }

    @Override
    public View createView(ViewGroup container) {
      TextView view = new TextView(container.getContext());
      view.setText("no connection");
      return view;
    }
  }

  private static class Muted extends AbstractBannerNotification {
    Muted() {
      super("Muted");
    }

    @Override
    public View createView(ViewGroup container) {
      TextView view = new TextView(container.getContext());
      view.setText("muted");
      return view;
    }
  }

  /**
   * NoConnection outranks Muted, 2 against 1; the class comparison matches only that exact class.
   */
  private static final BannerNotificationPrioritizer PRIORITIZER =
      new BannerNotificationPrioritizer() {
        @Override
        public int getPriority(Class<? extends BannerNotification> notificationClass) {
          return notificationClass == NoConnection.class ? 2 : 1;
        }
      };

  @Test
  public void showsTheHighestPriorityBannerThatWantsToShow() {
    FrameLayout container = new FrameLayout(RuntimeEnvironment.getApplication());
    NoConnection noConnection = new NoConnection();
    Muted muted = new Muted();
    BannerNotificationController controller = new BannerNotificationController();
    controller.setNotifications(ImmutableSet.of(noConnection, muted), PRIORITIZER);
    controller.setContainer(container);
    // Before any banner asks to show, the container is GONE.
    controller.start();
    assertEquals(View.GONE, container.getVisibility());

    // The call goes through the banner's own getController, so it reaches the controller the
    // banner was registered with.
    muted.getController().show(muted);
    assertEquals("muted", ((TextView) container.getChildAt(0)).getText().toString());

    noConnection.getController().show(noConnection);
    // Still one child: the higher-ranked banner replaces Muted instead of being added beside it.
    assertEquals(1, container.getChildCount());
    assertEquals("no connection", ((TextView) container.getChildAt(0)).getText().toString());

    controller.hide(noConnection);
    // Hiding NoConnection brings Muted back, because Muted was never hidden.
    assertEquals("muted", ((TextView) container.getChildAt(0)).getText().toString());

    controller.stop();
    assertEquals(View.GONE, container.getVisibility());
    assertEquals(0, container.getChildCount());
    // The banner still refers to the same controller after stop.
    assertSame(controller, muted.getController());
  }
}
