package com.facebook.base.activity;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.facebook.notifications.widget.NotificationsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The manifest's launcher, started as the home screen starts it (no screen named in the intent),
 * shows the notifications screen instead of failing on a fragment type that nothing makes.
 */
@RunWith(RobolectricTestRunner.class)
public class FbChromeActivityLauncherTest {
  @Test
  public void aLauncherStartShowsTheNotificationsScreen() {
    Intent launch = new Intent(Intent.ACTION_MAIN)
        .addCategory(Intent.CATEGORY_LAUNCHER)
        .setClass(RuntimeEnvironment.getApplication(), FbChromeActivity.class);

    FbChromeActivity host = Robolectric.buildActivity(FbChromeActivity.class, launch).setup().get();

    Fragment shown = host.getCurrentFragment();
    assertTrue(String.valueOf(shown), shown instanceof NotificationsFragment);
  }
}
