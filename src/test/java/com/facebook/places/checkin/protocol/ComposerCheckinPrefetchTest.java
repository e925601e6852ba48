/*
 * Checks that opening the composer with the prefetch experiment on starts CheckinPrefetchService,
 * and that this service sends the check-in place search once it gets a location. The app is the
 * one from the manifest, reached through FbInjector.get. One StandInServerProcess serves the whole
 * class, with the server URL property set before the test and cleared after it. The test switches
 * the experiment on in the memory cache, grants location permissions and enables the network
 * provider, then launches ComposerActivity and takes the prefetch intent from the started-service
 * queue. It then runs the service, simulates a location fix and polls the server's request log for
 * the query.
 */
package com.facebook.places.checkin.protocol;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;

import com.facebook.abtest.qe.cache.QuickExperimentMemoryCache;
import com.facebook.abtest.qe.data.QuickExperimentInfo;
import com.facebook.composer.activity.ComposerActivity;
import com.facebook.composer.activity.ComposerLauncherImpl;
import com.facebook.http.config.PlatformAppHttpConfig;
import com.facebook.http.protocol.StandInServerProcess;
import com.facebook.inject.FbInjector;
import com.facebook.ipc.composer.intent.ComposerConfigurationFactory;
import com.facebook.ipc.composer.model.ComposerSourceType;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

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
 * With the composer prefetch experiment on, opening the composer prefetches the check-in places
 * around the device: the prefetch service sends the place search.
 * In a sandbox of its own: the check-in singletons are process state.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.facebook.places.checkin.protocol")
public class ComposerCheckinPrefetchTest {
  /**
   * Static because the class-level setup and teardown methods share it.
   */
  private static StandInServerProcess standIn;

  @BeforeClass
  public static void startStandIn() throws Exception {
    standIn = new StandInServerProcess();
    // Sends the app's HTTP requests to this server for every test in the class.
    System.setProperty(PlatformAppHttpConfig.SERVER_URL_PROPERTY, standIn.getUrl());
  }

  @AfterClass
  public static void stopStandIn() {
    System.clearProperty(PlatformAppHttpConfig.SERVER_URL_PROPERTY);
    // Null when the server's constructor threw in startStandIn, so there is nothing to stop.
    if (standIn != null) {
      standIn.stop();
    }
  }

  @Test
  public void openingTheComposerPrefetchesCheckinPlaces() throws Exception {
    Application application = RuntimeEnvironment.getApplication();
    FbInjector injector = FbInjector.get(application);
    // Puts the android_composer_prefetch experiment into the in-memory cache with should_enable
    // set to "true", which turns the prefetch on.
    injector.getInstance(QuickExperimentMemoryCache.class).updateExperiments(ImmutableList.of(
        new QuickExperimentInfo("android_composer_prefetch", "prefetch", "hash", true, false, null,
            0L, ImmutableMap.of("should_enable", "true"))));
    // Grants fine and coarse location, so the prefetch service is allowed to ask for a location.
    shadowOf(application).grantPermissions(
        Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    LocationManager locationManager =
        (LocationManager) application.getSystemService(Context.LOCATION_SERVICE);
    // Enables the network provider, the same provider the simulated fix is built for below.
    shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);

    // setup drives the activity through create, start and resume, which is where opening the
    // composer starts the prefetch.
    Robolectric.buildActivity(ComposerActivity.class, ComposerLauncherImpl.getInstance(injector)
        .createIntent(ComposerConfigurationFactory.getInstance(injector)
            .createStatusConfiguration(ComposerSourceType.FEED), application)).setup();
    Intent prefetch = null;
    // Drains the whole started-service queue and keeps the last CheckinPrefetchService intent, so
    // other services the app started are skipped.
    for (Intent started; (started = shadowOf(application).getNextStartedService()) != null; ) {
      if (CheckinPrefetchService.class.getName().equals(started.getComponent().getClassName())) {
        prefetch = started;
      }
    }
    assertNotNull(prefetch);
    // Runs the service with the intent the composer started, with flags 0 and start id 1.
    Robolectric.buildService(CheckinPrefetchService.class, prefetch).create().startCommand(0, 1);
    Location here = new Location(LocationManager.NETWORK_PROVIDER);
    here.setLatitude(37.4443);
    here.setLongitude(-122.1614);
    here.setAccuracy(10f);
    here.setTime(System.currentTimeMillis());
    // Passes the fix to the location listeners registered with the LocationManager; the prefetch
    // search needs a location to send.
    shadowOf(locationManager).simulateLocation(here);

    String requests = "";
    // Polls at most 200 times with a 20 ms sleep, about 4 seconds, running main-looper work and
    // fetching the server's request log each time, and stops once the log names the query.
    for (int i = 0; i < 200 && !requests.contains("CheckinSearchQuery"); i++) {
      Thread.sleep(20);
      ShadowLooper.idleMainLooper();
      requests = standIn.send("GET", "/_requests", null);
    }
    // Matches the quoted name field, so a request that only mentions the query name elsewhere does
    // not pass; the log is printed if the check fails.
    assertTrue(requests, requests.contains("\"name\":\"CheckinSearchQuery\""));
  }
}
