package com.facebook.places.checkin;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.facebook.common.init.AppInitLock;
import com.facebook.composer.publish.ComposerPublishServiceHelper;
import com.facebook.http.config.PlatformAppHttpConfig;
import com.facebook.http.protocol.StandInServerProcess;
import com.facebook.inject.FbInjector;

import java.util.concurrent.TimeUnit;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * After the app's start, a status without a place that the server took starts no check-in history
 * sync: only a post with a place registers the sync's receiver (the composer does, for that post).
 * In a sandbox of its own: the check-in singletons are process state.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.facebook.places.checkin")
public class CheckinHistorySyncAtStartTest {
  private static StandInServerProcess standIn;

  @BeforeClass
  public static void startStandIn() throws Exception {
    standIn = new StandInServerProcess();
    System.setProperty(PlatformAppHttpConfig.SERVER_URL_PROPERTY, standIn.getUrl());
  }

  @AfterClass
  public static void stopStandIn() {
    System.clearProperty(PlatformAppHttpConfig.SERVER_URL_PROPERTY);
    if (standIn != null) {
      standIn.stop();
    }
  }

  @Test
  public void publishedStatusWithoutAPlaceStartsNoSync() throws Exception {
    Application application = RuntimeEnvironment.getApplication();
    FbInjector injector = FbInjector.get(application);
    // The init's UI-thread part runs on the main looper once its background part is done.
    for (int i = 0; i < 500 && !AppInitLock.getInstance(injector).isInitialized(); i++) {
      Thread.sleep(10);
    }
    for (int i = 0; i < 10; i++) {
      Thread.sleep(10);
      ShadowLooper.idleMainLooper();
    }

    ComposerPublishServiceHelper.getInstance(injector).publish(new Intent()
        .putExtra(ComposerPublishServiceHelper.MESSAGE_KEY, "Back from the lake"))
        .get(10, TimeUnit.SECONDS);
    // The post's end was broadcast before its operation ended: the app's receivers have it now.
    ShadowLooper.idleMainLooper();
    assertTrue(standIn.send("GET", "/_requests", null).contains("Back from the lake"));
    for (Intent started; (started = shadowOf(application).getNextStartedService()) != null; ) {
      assertNotEquals(CheckinHistorySyncService.class.getName(),
          started.getComponent().getClassName());
    }
  }
}
