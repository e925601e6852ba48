/*
 * Checks that a successful publish broadcast makes the registered receiver start
 * CheckinHistorySyncService, which fills CheckinHistoryStore from two server queries and then
 * stops itself. Each test clears three process singletons by reflection and starts its own
 * StandInServerProcess. It points the HTTP server URL property at it, builds an injector from
 * SignedInModule, PlacesFeaturesModule, a fixed app type and the application, and registers the
 * publish receiver before any broadcast. publishEnded sends one result, runs the main looper and
 * returns the sync service intent it finds, or null. storedRecentPlaces reads what the sync
 * stored.
 */
package com.facebook.places.checkin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;

import com.facebook.abtest.qe.QuickExperimentClientModule;
import com.facebook.auth.annotations.LoggedInUser;
import com.facebook.auth.component.AuthComponent;
import com.facebook.auth.module.LoggedInUserModule;
import com.facebook.base.app.FbApplicationModule;
import com.facebook.common.build.SignatureType;
import com.facebook.common.errorreporting.ErrorReportingModule;
import com.facebook.config.application.FbAppType;
import com.facebook.config.application.FbAppTypeModule;
import com.facebook.config.application.IntendedAudience;
import com.facebook.config.application.Product;
import com.facebook.database.threadchecker.DbThreadCheckerModule;
import com.facebook.graphql.executor.GraphQLQueryExecutorModule;
import com.facebook.graphql.protocol.GraphQLProtocolModule;
import com.facebook.http.common.FbHttpModule;
import com.facebook.http.config.PlatformAppHttpConfig;
import com.facebook.http.protocol.StandInServerProcess;
import com.facebook.inject.AbstractLibraryModule;
import com.facebook.inject.FbInjector;
import com.facebook.inject.FbInjectorImpl;
import com.facebook.inject.Module;
import com.facebook.places.checkin.protocol.CheckinHistoryLoader;
import com.facebook.places.checkin.protocol.CheckinHistoryStore;
import com.facebook.places.graphql.PlacesGraphQLInterfaces$CheckinHistoryMostRecentQuery;
import com.facebook.places.db.PlacesModelTable;
import com.facebook.places.features.PlacesFeaturesModule;
import com.facebook.prefs.shared.FbSharedPreferencesModule;
import com.facebook.user.model.User;
import com.google.common.collect.ImmutableList;
import java.lang.reflect.Field;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

/**
 * A post that went out starts the check-in history sync (CheckinHistorySyncHelper's receiver),
 * which fetches the viewer's recent and most visited places into the check-in history store and
 * stops; a post that failed starts no sync.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CheckinHistorySyncServiceTest {
  /** What other app modules bind: user, sign-in, prefs, HTTP, GraphQL, experiments, db check. */
  public static class SignedInModule extends AbstractLibraryModule {
    /**
     * Installs the library modules the sync path pulls in, and binds the logged-in User and the
     * AuthComponent to providers that return null.
     */
    @Override
    protected void configure() {
      installModule(LoggedInUserModule.class);
      installModule(DbThreadCheckerModule.class);
      installModule(FbSharedPreferencesModule.class);
      installModule(FbHttpModule.class);
      installModule(ErrorReportingModule.class);
      installModule(GraphQLProtocolModule.class);
      installModule(QuickExperimentClientModule.class);
      installModule(GraphQLQueryExecutorModule.class);
      bind(User.class).annotatedWith(LoggedInUser.class).toProvider(() -> null);
      bind(AuthComponent.class).toProvider(() -> null);
    }
  }

  private Application application;
  private StandInServerProcess standIn;
  private FbInjector injector;

  @Before
  public void setUp() throws Exception {
    // Process singletons another test's app may have made.
    for (Class<?> singleton : new Class<?>[] {CheckinHistoryLoader.class,
        CheckinHistorySyncHelper.class, PlacesModelTable.class}) {
      // Each listed class must declare a static field named instance; if one does not,
      // getDeclaredField throws NoSuchFieldException and setUp fails before any test runs.
      Field instance = singleton.getDeclaredField("instance");
      instance.setAccessible(true);
      // A null receiver is how reflection writes a static field, so this clears the singleton left
      // by an earlier test's injector.
      instance.set(null, null);
    }
    // A new server per test, so responses sent by one test cannot answer another's queries.
    standIn = new StandInServerProcess();
    // Set before the injector is built, so the HTTP code it creates sees this test's server URL.
    System.setProperty(PlatformAppHttpConfig.SERVER_URL_PROPERTY, standIn.getUrl());
    application = RuntimeEnvironment.getApplication();
    // The app type module fixes a development, debug-signed app type with name "app" and version
    // "0".
    injector = FbInjectorImpl.create(application,
        ImmutableList.<Class<? extends Module>>of(SignedInModule.class, PlacesFeaturesModule.class),
        new FbAppTypeModule(new FbAppType("app", "0", Product.FB4A, IntendedAudience.DEVELOPMENT,
            SignatureType.DEBUG, false)),
        new FbApplicationModule(application));
    // Registered once per test; twoPostsEndingTogetherStartOneSync relies on there being exactly
    // one registration.
    CheckinHistorySyncHelper.getInstance(injector).registerPublishReceiver();
  }

  @After
  public void tearDown() {
    // Stops the server and clears the property, so the next setUp starts from an unset URL.
    standIn.stop();
    System.clearProperty(PlatformAppHttpConfig.SERVER_URL_PROPERTY);
  }

  private Intent publishEnded(String result) {
    // The broadcast carries the publish result under extra_result; "SUCCESS" should start a sync,
    // "EXCEPTION" should not.
    LocalBroadcastManager.getInstance(application).sendBroadcast(
        new Intent("com.facebook.STREAM_PUBLISH_COMPLETE").putExtra("extra_result", result));
    // LocalBroadcastManager delivers through a handler on the main looper, so the receiver runs
    // only when the looper is idled here.
    shadowOf(Looper.getMainLooper()).idle();
    // The app's own start may have started other services (video ads fetch) meanwhile.
    for (Intent started; (started = shadowOf(application).getNextStartedService()) != null; ) {
      // getNextStartedService removes each intent it returns, so other services are dropped, while
      // any intent after the sync one stays queued for the next call.
      if (CheckinHistorySyncService.class.getName().equals(started.getComponent().getClassName())) {
        return started;
      }
    }
    // Reached once the started-service queue is empty with no sync intent in it.
    return null;
  }

  /**
   * Waits at most 10 seconds for the read; a timeout throws TimeoutException and fails the calling
   * test.
   */
  private PlacesGraphQLInterfaces$CheckinHistoryMostRecentQuery storedRecentPlaces()
      throws Exception {
    // The store is read off the UI thread, as the check-in screen does.
    return Executors.newSingleThreadExecutor().submit(
        () -> CheckinHistoryStore.getInstance(injector).getMostRecentQuery())
        .get(10, TimeUnit.SECONDS);
  }

  @Test
  public void publishedPostSyncsTheHistoryIntoTheStore() throws Exception {
    // Sends the recent-places body to the server under the query's path; its first node, place p1
    // named Cafe Luna, is what the final assertion expects in the store.
    standIn.send("PUT", "/graphql/CheckinHistoryMostRecentQuery", "{\"me\":{\"place_visits\":"
        + "{\"nodes\":[{\"place\":{\"id\":\"p1\",\"name\":\"Cafe Luna\"}}]}}}");
    // The most-visited body is given so that query also has an answer; only the recent places are
    // checked afterwards.
    standIn.send("PUT", "/graphql/CheckinHistoryMostVisitedQuery", "{\"me\":{"
        + "\"most_visited_places\":{\"nodes\":[{\"id\":\"p2\",\"name\":\"Gym\"}]}}}");

    Intent sync = publishEnded("SUCCESS");
    // Fails if no sync intent was started, because sync would be null here.
    assertEquals(CheckinHistorySyncService.class.getName(), sync.getComponent().getClassName());
    // Runs onCreate and then onStartCommand with flags 0 and start id 1, as the system would for
    // the intent the receiver started.
    ServiceController<CheckinHistorySyncService> service =
        Robolectric.buildService(CheckinHistorySyncService.class, sync).create().startCommand(0, 1);
    // Polls at most 500 times with a 10 ms sleep, about 5 seconds, running main-looper work each
    // time, and stops as soon as the service has called stopSelf.
    for (int i = 0; i < 500 && !shadowOf(service.get()).isStoppedBySelf(); i++) {
      Thread.sleep(10);
      shadowOf(Looper.getMainLooper()).idle();
    }

    // Fails if the service was still running when the polling gave up.
    assertTrue(shadowOf(service.get()).isStoppedBySelf());
    // Follows the first place visit node of the stored query to its place name, which must be the
    // name from the recent-places body.
    assertEquals("Cafe Luna", storedRecentPlaces().getPlaceVisits().getNodes().get(0).getPlace()
        .getName());
  }

  /** The receiver handles one result a registration: a second, queued with it, reaches nothing. */
  @Test
  public void twoPostsEndingTogetherStartOneSync() throws Exception {
    // Sent without idling the looper, so this result and the one publishEnded sends next are both
    // queued before the receiver runs.
    LocalBroadcastManager.getInstance(application).sendBroadcast(
        new Intent("com.facebook.STREAM_PUBLISH_COMPLETE").putExtra("extra_result", "SUCCESS"));
    // The two queued results together must start a sync.
    assertTrue(publishEnded("SUCCESS") != null);
    // publishEnded returns at the first sync intent and leaves any later one queued, so null here
    // shows the second queued result started no sync, and neither did this third one.
    assertNull(publishEnded("SUCCESS"));
  }

  @Test
  public void failedPostStartsNoSync() throws Exception {
    // A failed post must start no sync service.
    assertNull(publishEnded("EXCEPTION"));
    // Nothing was synced, so the store has no recent-places query and returns null.
    assertNull(storedRecentPlaces());
  }
}
