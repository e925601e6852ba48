package com.facebook.places.checkin;

import static org.junit.Assert.assertNotNull;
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
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The app's init has a published post start the check-in history sync: a status that the server
 * took starts CheckinHistorySyncService, which sends its two history queries.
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
  public void publishedStatusSyncsTheCheckinHistory() throws Exception {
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
    Intent sync = null;
    for (int i = 0; i < 100 && sync == null; i++) {
      Thread.sleep(10);
      ShadowLooper.idleMainLooper();
      for (Intent started; (started = shadowOf(application).getNextStartedService()) != null; ) {
        if (CheckinHistorySyncService.class.getName()
            .equals(started.getComponent().getClassName())) {
          sync = started;
        }
      }
    }
    assertNotNull(sync);
    Robolectric.buildService(CheckinHistorySyncService.class, sync).create().startCommand(0, 1);

    String requests = "";
    for (int i = 0; i < 200 && !(requests.contains("CheckinHistoryMostVisitedQuery")
        && requests.contains("CheckinHistoryMostRecentQuery")); i++) {
      Thread.sleep(20);
      ShadowLooper.idleMainLooper();
      requests = standIn.send("GET", "/_requests", null);
    }
    assertTrue(requests, requests.contains("\"name\":\"CheckinHistoryMostRecentQuery\""));
    assertTrue(requests, requests.contains("\"name\":\"CheckinHistoryMostVisitedQuery\""));
  }
}
