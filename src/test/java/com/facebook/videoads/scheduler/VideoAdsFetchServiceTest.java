/*
 * Tests the video ads fetch end to end. An injector holds SignedInModule and VideoAdsModule, and a
 * local server process answers the GraphQL request at the URL set in
 * PlatformAppHttpConfig.SERVER_URL_PROPERTY. setUp resets the service's static schedule and the
 * download singletons by reflection, unlocks the init lock, and reports zero free space for the
 * data directory. It also subscribes to download errors, so that a refused download shows up in
 * refusedDownloads. initAndRunStartedService then runs the init hook and whatever service it
 * starts, on a worker thread. Afterwards each test reads the refusals, the stored ads and the next
 * alarm.
 */
package com.facebook.videoads.scheduler;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;

import com.facebook.auth.annotations.LoggedInUser;
import com.facebook.auth.component.AuthComponent;
import com.facebook.auth.module.LoggedInUserModule;
import com.facebook.base.app.FbApplicationModule;
import com.facebook.common.build.SignatureType;
import com.facebook.common.init.AppInitLock;
import com.facebook.common.errorreporting.ErrorReportingModule;
import com.facebook.config.application.FbAppType;
import com.facebook.config.application.FbAppTypeModule;
import com.facebook.config.application.IntendedAudience;
import com.facebook.config.application.Product;
import com.facebook.database.threadchecker.DbThreadCheckerModule;
import com.facebook.downloader.DownloadRequestFactory;
import com.facebook.downloader.FbDownloadManager;
import com.facebook.downloader.event.DownloadErrorEvent;
import com.facebook.downloader.event.DownloadEventBus;
import com.facebook.downloader.event.DownloadEventSubscriber;
import com.facebook.graphql.protocol.GraphQLProtocolModule;
import com.facebook.http.common.FbHttpModule;
import com.facebook.http.config.PlatformAppHttpConfig;
import com.facebook.http.protocol.StandInServerProcess;
import com.facebook.inject.AbstractLibraryModule;
import com.facebook.inject.FbInjector;
import com.facebook.inject.FbInjectorImpl;
import com.facebook.inject.Module;
import com.facebook.prefs.shared.FbSharedPreferencesModule;
import com.facebook.user.model.User;
import com.facebook.videoads.VideoAdsModule;
import com.facebook.videoads.database.VideoAdsDatabase;
import com.facebook.videoads.manager.VideoAdsDownloadManager;
import com.google.common.collect.ImmutableList;
import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowStatFs;

/**
 * The app's init hook starts the video ads fetch service when a fetch is due; the service asks the
 * download manager for the ads of the server's list that have not ended, stores none it could not
 * queue (the host has no room: its data folder is missing), and sets the alarm of the next fetch;
 * a failed fetch tries nothing and keeps the default schedule; right after a fetch the init hook
 * starts no other.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VideoAdsFetchServiceTest {
  /**
   * 3 × 60 × 60 × 1000 = 10,800,000 ms; the interval the next-fetch alarm is expected to carry.
   */
  private static final long THREE_HOURS = 3 * 60 * 60 * 1000L;

  /** What other app modules bind: the signed-in user, sign-in, the database thread check. */
  public static class SignedInModule extends AbstractLibraryModule {
    @Override
    protected void configure() {
      installModule(LoggedInUserModule.class);
      installModule(DbThreadCheckerModule.class);
      installModule(FbSharedPreferencesModule.class);
      installModule(FbHttpModule.class);
      installModule(ErrorReportingModule.class);
      installModule(GraphQLProtocolModule.class);
      // The signed-in user and the auth component resolve to null; the modules above supply the
      // rest of what the ads code injects.
      bind(User.class).annotatedWith(LoggedInUser.class).toProvider(() -> null);
      bind(AuthComponent.class).toProvider(() -> null);
    }
  }

  private Application application;
  private StandInServerProcess standIn;
  private FbInjector injector;
  private final List<String> refusedDownloads = new CopyOnWriteArrayList<String>();

  @Before
  public void setUp() throws Exception {
    // The fetch schedule and the download singletons are process state: start as a new process.
    VideoAdsFetchService.setLastFetchMillis(-1);
    VideoAdsFetchService.setLastCleanupMillis(-1);
    reset(VideoAdsFetchService.class, "alarmScheduled", false);
    for (Class<?> singleton : new Class<?>[] {VideoAdsDownloadManager.class, VideoAdsDatabase.class,
        FbDownloadManager.class, DownloadRequestFactory.class, DownloadEventBus.class}) {
      // Nulling each singleton's instance field makes getInstance build a new one on this test's
      // injector.
      reset(singleton, "instance", null);
    }
    standIn = new StandInServerProcess();
    // The HTTP stack reads the server URL from this system property, so requests go to the local
    // server process.
    System.setProperty(PlatformAppHttpConfig.SERVER_URL_PROPERTY, standIn.getUrl());
    application = RuntimeEnvironment.getApplication();
    injector = FbInjectorImpl.create(application,
        ImmutableList.<Class<? extends Module>>of(SignedInModule.class, VideoAdsModule.class),
        new FbAppTypeModule(new FbAppType("app", "0", Product.FB4A, IntendedAudience.DEVELOPMENT,
            SignatureType.DEBUG, false)),
        new FbApplicationModule(application));
    // The init hook is run only after this unlock.
    AppInitLock.getInstance(injector).unlock();
    // No room for downloads, also where the host has a data folder.
    ShadowStatFs.registerStats(Environment.getDataDirectory(), 10000, 0, 0);
    // Download errors may arrive from the worker thread, which is why refusedDownloads is a
    // CopyOnWriteArrayList.
    DownloadEventBus.getInstance(injector).register(
        new DownloadEventSubscriber<DownloadErrorEvent>() {
          @Override
          public Class<DownloadErrorEvent> getEventClass() {
            return DownloadErrorEvent.class;
          }

          @Override
          public void handleEvent(DownloadErrorEvent event) {
            refusedDownloads.add(event.getIdentifier());
          }
        });
  }

  /**
   * Sets a static field by reflection, whatever its access; the field must exist and be static,
   * since the receiver passed is null.
   */
  private static void reset(Class<?> owner, String field, Object value) throws Exception {
    Field f = owner.getDeclaredField(field);
    f.setAccessible(true);
    f.set(null, value);
  }

  @After
  public void tearDown() {
    standIn.stop();
    // Clearing the property keeps the next test from sending requests to a server that has
    // stopped.
    System.clearProperty(PlatformAppHttpConfig.SERVER_URL_PROPERTY);
  }

  /** Runs the init hook, and the fetch service it starts off the UI thread, as it runs. */
  private boolean initAndRunStartedService() throws Exception {
    VideoAdsInitiator.getInstance(injector).init();
    // Returns false if the hook started no service; otherwise only VideoAdsFetchService may have
    // been started.
    Intent started = shadowOf(application).getNextStartedService();
    if (started == null) {
      return false;
    }
    assertEquals(VideoAdsFetchService.class.getName(), started.getComponent().getClassName());
    VideoAdsFetchService service =
        Robolectric.buildService(VideoAdsFetchService.class, started).create().get();
    // handleIntent runs on its own thread; join waits at most 20 seconds for it.
    Thread worker = new Thread(() -> service.handleIntent(started));
    worker.start();
    worker.join(20000);
    return true;
  }

  /**
   * Builds one ad node in the query's JSON shape; end is in seconds, and each video URL points at
   * port 1 on localhost.
   */
  private static String unit(String id, long endSeconds) {
    return "{\"video\":{\"id\":\"" + id + "\",\"playable_url\":\"http://localhost:1/" + id
        + ".mp4\"},\"valid_connection_types\":[\"WIFI\"],\"time_range\":{\"start\":1,\"end\":"
        + endSeconds + "}}";
  }

  private ShadowAlarmManager.ScheduledAlarm nextAlarm() {
    return shadowOf((AlarmManager) application.getSystemService(Context.ALARM_SERVICE))
        .getNextScheduledAlarm();
  }

  @Test
  public void adsThatHaveNotEndedGoToTheDownloaderAndTheNextFetchIsScheduled() throws Exception {
    // In seconds, to match time_range: v1 ends a day (86,400 s) from now, v0 ended 60 s ago.
    long now = System.currentTimeMillis() / 1000;
    // The list is answered in the query's shape, under viewer.predownload_video_items.
    standIn.send("PUT", "/graphql/FetchPduVideoAdQuery", "{\"viewer\":{\"predownload_video_items\":{\"nodes\":["
        + unit("v1", now + 86400) + "," + unit("v0", now - 60) + "],\"should_update_list\":true}}}");

    assertEquals(true, initAndRunStartedService());

    // Only the unexpired v1 reached the downloader, which refused it for lack of space, so no row
    // was stored.
    assertEquals(ImmutableList.of("v1"), refusedDownloads);
    assertEquals(0, VideoAdsDatabase.getInstance(injector).getAllVideoAds().size());
    assertEquals(THREE_HOURS, nextAlarm().interval);
    // Straight after a fetch, init starts no service.
    assertEquals(false, initAndRunStartedService());
  }

  @Test
  public void failedFetchStoresNothingAndTriesAgainOnTheDefaultSchedule() throws Exception {
    // No answer has been registered with the server, so the fetch fails.
    assertEquals(true, initAndRunStartedService());

    assertEquals(0, refusedDownloads.size());
    assertEquals(0, VideoAdsDatabase.getInstance(injector).getAllVideoAds().size());
    assertEquals(THREE_HOURS, nextAlarm().interval);
  }
}
