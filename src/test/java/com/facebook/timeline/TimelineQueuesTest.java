/*
 * Runs the timeline's fetch operations through BlueServiceOperationFactory in the app Robolectric
 * starts, against a StandInServerProcess whose URL is set as a system property before that app
 * starts. Each test first programs the server's answer with a PUT on a GraphQL path, then runs an
 * operation with a Bundle of parameters and checks the result's ResultSource and payload. The
 * server's request log tells cache hits from network fetches. The last two tests go through the UI
 * instead: they open the profile link, wait for the opening header fetch to end, and then force a
 * refresh through the fragment's fetch delegate.
 */
package com.facebook.timeline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.facebook.auth.viewercontext.ViewerContext;
import com.facebook.base.activity.FbChromeActivity;
import com.facebook.fbservice.ops.BlueServiceOperationFactory;
import com.facebook.fbservice.service.OperationType;
import com.facebook.http.config.PlatformAppHttpConfig;
import com.facebook.http.protocol.StandInServerProcess;
import com.facebook.graphql.model.GraphQLTimelineSection;
import com.facebook.inject.FbInjector;
import com.facebook.timeline.cache.db.TimelineDbCache;
import com.facebook.timeline.cache.ram.TimelineRamCache;
import com.facebook.timeline.cache.ram.TimelineRamCacheServiceHandler;
import com.facebook.timeline.header.TimelineHeaderUserData;
import com.facebook.timeline.protocol.FetchParcelableResult;
import com.facebook.timeline.protocol.FetchTimelineHeaderGraphQLModels$TimelineHeaderUserFieldsWithContextModel;
import com.facebook.timeline.protocol.ResultSource;
import com.facebook.timeline.protocol.TimelineFirstSectionResult;
import com.facebook.timeline.services.TimelineServiceHandler;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The timeline header and section queues that TimelineModule binds, in the app as it runs: a
 * header comes from the server, then from the RAM cache filter in front of the handler, unless it
 * is fetched as another viewer; a section, and a profile's first section with its list of
 * sections, come from the server through the section queue's filters; and a profile link opens
 * the timeline, whose header comes through the header queue;
 * a forced refresh of that header goes past the RAM and disk caches to the server.
 */
@RunWith(RobolectricTestRunner.class)
public class TimelineQueuesTest {
  /**
   * Shared by every test in the class and started once, so its request log and programmed answers
   * persist from test to test.
   */
  private static StandInServerProcess standIn;

  /** Before the app starts, so its requests go to the stand-in. */
  @BeforeClass
  public static void startStandIn() throws Exception {
    standIn = new StandInServerProcess();
    // Cleared again in stopStandIn, so later test classes do not inherit this URL.
    System.setProperty(PlatformAppHttpConfig.SERVER_URL_PROPERTY, standIn.getUrl());
  }

  @AfterClass
  public static void stopStandIn() {
    System.clearProperty(PlatformAppHttpConfig.SERVER_URL_PROPERTY);
    // Stays null if the constructor threw in startStandIn; the check keeps that first failure from
    // being hidden by a NullPointerException here.
    if (standIn != null) {
      standIn.stop();
    }
  }

  /**
   * The timeline caches are process singletons: each test's app builds its own, so no header
   * another test cached answers.
   */
  @Before
  public void forgetCaches() throws Exception {
    // Each class must declare a static field named exactly instance, or getDeclaredField throws
    // NoSuchFieldException and every test fails before it starts.
    for (Class<?> singleton : new Class<?>[] {
        TimelineRamCacheServiceHandler.class, TimelineRamCache.class, TimelineDbCache.class}) {
      Field instance = singleton.getDeclaredField("instance");
      instance.setAccessible(true);
      // The null target works because the field is static; the next use then builds a fresh, empty
      // singleton.
      instance.set(null, null);
    }
  }

  /**
   * A new Bundle on each call, so a test that adds keys, as the viewer and first-section tests do,
   * never changes the parameters of another fetch.
   */
  private static Bundle headerParams() {
    Bundle bundle = new Bundle();
    bundle.putLong("profileId", 4321L);
    bundle.putString("cacheKey", "header");
    // 60000 ms is one minute; both header fetches in a test run well inside it.
    bundle.putLong("maxAgeMs", 60000L);
    return bundle;
  }

  private FetchParcelableResult run(
      FbInjector injector, OperationType type, Bundle bundle) throws Exception {
    // The operation runs asynchronously; get waits up to 10 seconds and throws TimeoutException if
    // it hasn't ended, which fails the test. The cast throws if the handler returns any other
    // result type.
    return (FetchParcelableResult) BlueServiceOperationFactory.getInstance(injector)
        .newInstance(type, bundle)
        .start().get(10, TimeUnit.SECONDS).getResultData();
  }

  private FetchParcelableResult fetchHeader(FbInjector injector) throws Exception {
    return run(injector, TimelineServiceHandler.FETCH_HEADER, headerParams());
  }

  /** The header queries the server got (the app's init sends requests of its own beside them). */
  private int serverRequests() throws Exception {
    int count = 0;
    // The log is read as a JSON array; iterating a JsonNode visits its elements, and only requests
    // whose text names the header query are counted. For example, a log with three init requests
    // and one header query gives 1.
    for (JsonNode request : new ObjectMapper().readTree(standIn.send("GET", "/_requests", null))) {
      if (request.toString().contains("UserTimelineQueryWithContext")) {
        count++;
      }
    }
    return count;
  }

  @Test
  public void headerComesFromTheServerThenFromTheRamCache() throws Exception {
    standIn.send("PUT", "/graphql/UserTimelineQueryWithContext",
        "{\"node\":{\"__type__\":{\"name\":\"User\"},\"id\":\"4321\",\"name\":\"Ada Lovelace\"}}");
    FbInjector injector = FbInjector.get(RuntimeEnvironment.getApplication());

    FetchParcelableResult fromServer = fetchHeader(injector);
    // Taken after the first fetch, so any change seen after the second fetch can only come from
    // that second fetch.
    int requests = serverRequests();
    FetchParcelableResult fromCache = fetchHeader(injector);

    assertEquals(ResultSource.SERVER, fromServer.source);
    assertTrue(String.valueOf(fromServer.payload), fromServer.payload
        instanceof FetchTimelineHeaderGraphQLModels$TimelineHeaderUserFieldsWithContextModel);
    assertEquals("Ada Lovelace",
        ((FetchTimelineHeaderGraphQLModels$TimelineHeaderUserFieldsWithContextModel)
            fromServer.payload).getName());
    assertEquals(ResultSource.RAM_CACHE, fromCache.source);
    // An unchanged count shows the cached answer caused no network request at all.
    assertEquals(requests, serverRequests());
  }

  @Test
  public void headerFetchedAsAnotherViewerIsNotServedFromTheCache() throws Exception {
    standIn.send("PUT", "/graphql/UserTimelineQueryWithContext",
        "{\"node\":{\"__type__\":{\"name\":\"User\"},\"id\":\"4321\",\"name\":\"Ada Lovelace\"}}");
    FbInjector injector = FbInjector.get(RuntimeEnvironment.getApplication());
    fetchHeader(injector);
    int requests = serverRequests();
    Bundle asPage = headerParams();
    // Stored under the overridden_viewer_context key, this makes the fetch run as a different
    // viewer; the test expects that viewer not to be answered from the header cached for the
    // default one.
    asPage.putParcelable("overridden_viewer_context", new ViewerContext("99", "page-token", true));

    FetchParcelableResult result = run(injector, TimelineServiceHandler.FETCH_HEADER, asPage);

    assertEquals(ResultSource.SERVER, result.source);
    // Exactly one more header query: the fetch as the other viewer went to the server once.
    assertEquals(requests + 1, serverRequests());
  }

  @Test
  public void sectionComesFromTheServerThroughTheSectionQueue() throws Exception {
    standIn.send("PUT", "/graphql/TimelineSectionQuery",
        "{\"node\":{\"__type__\":{\"name\":\"TimelineSection\"},\"id\":\"s2015\",\"label\":\"2015\"}}");
    FbInjector injector = FbInjector.get(RuntimeEnvironment.getApplication());
    Bundle bundle = new Bundle();
    // No cacheKey or maxAgeMs is given for a single-section fetch.
    bundle.putLong("profileId", 4321L);
    bundle.putString("sectionId", "s2015");

    FetchParcelableResult result = run(injector, TimelineServiceHandler.FETCH_SECTION, bundle);

    assertEquals(ResultSource.SERVER, result.source);
    assertEquals("2015", ((GraphQLTimelineSection) result.payload).getLabel());
    String requests = standIn.send("GET", "/_requests", null);
    // The section id appearing in the log shows the id from the Bundle was sent in the query.
    assertTrue(requests, requests.contains("s2015"));
  }

  @Test
  public void firstSectionOfAProfileComesWithItsSectionsThenFromTheRamCache() throws Exception {
    standIn.send("PUT", "/graphql/TimelineFirstUnitsQuery",
        "{\"node\":{\"__type__\":{\"name\":\"User\"},\"id\":\"4321\",\"timeline_sections\":"
            + "{\"nodes\":[{\"id\":\"recent\",\"label\":\"Recent\"},{\"id\":\"y1952\"}]},"
            + "\"first_section\":{\"nodes\":[{\"__type__\":{\"name\":\"TimelineSection\"},"
            + "\"id\":\"recent\",\"label\":\"Recent\",\"timeline_units\":{\"edges\":[{\"node\":"
            + "{\"__type__\":{\"name\":\"Story\"},\"id\":\"st1\"}}]}}]}}}");
    FbInjector injector = FbInjector.get(RuntimeEnvironment.getApplication());
    Bundle bundle = headerParams();
    // A key distinct from the header's, so the two cached results cannot collide.
    bundle.putString("cacheKey", "first_section");

    FetchParcelableResult fromServer =
        run(injector, TimelineServiceHandler.FETCH_FIRST_SECTION, bundle);
    FetchParcelableResult fromCache =
        run(injector, TimelineServiceHandler.FETCH_FIRST_SECTION, bundle);

    TimelineFirstSectionResult first = (TimelineFirstSectionResult) fromServer.payload;
    assertEquals(ResultSource.SERVER, fromServer.source);
    assertEquals("recent", first.firstSection.getId());
    assertEquals("st1", first.firstSection.getTimelineUnits().getEdges().get(0).getNode().getId());
    // The server's list holds two nodes, the second with only an id, and both are kept.
    assertEquals(2, first.sectionList.getNodes().size());
    assertEquals(ResultSource.RAM_CACHE, fromCache.source);
    String requests = standIn.send("GET", "/_requests", null);
    // The query name and the profile id are each looked for in the whole log, not necessarily in
    // the same request.
    assertTrue(requests, requests.contains("TimelineFirstUnitsQuery") && requests.contains("4321"));
  }

  /** Opens fb://profile/4321 and waits for the timeline screen's header fetch to end. */
  private static TimelineFragment openProfile() throws Exception {
    FbInjector injector = FbInjector.get(RuntimeEnvironment.getApplication());
    // Uses the timeline's own link builder directly, not the app's full link mapper.
    Intent intent = TimelineUriIntentBuilder.createInstance(injector)
        .getIntentForUri(RuntimeEnvironment.getApplication(), "fb://profile/4321");

    FbChromeActivity activity =
        Robolectric.buildActivity(FbChromeActivity.class, intent).setup().get();
    TimelineFragment timeline = null;
    // At most 100 rounds of a 20 ms sleep plus an idle of the main looper, about two seconds of
    // sleeping.
    for (int i = 0; i < 100; i++) {
      Thread.sleep(20);
      ShadowLooper.idleMainLooper();
      // If more than one TimelineFragment is present, the last one listed is kept.
      for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
        if (fragment instanceof TimelineFragment) {
          timeline = (TimelineFragment) fragment;
        }
      }
      // Until the header of the opening fetch is in, a later fetch could be overwritten by it.
      if (timeline != null && !timeline.fetchInProgress
          && ((TimelineHeaderUserData) timeline.headerData).getName() != null) {
        break;
      }
    }
    // Fails with the message "null" when no TimelineFragment ever appeared.
    assertTrue(String.valueOf(timeline), timeline != null);
    return timeline;
  }

  @Test
  public void profileLinkOpensTheTimelineWithTheHeaderOfThatProfile() throws Exception {
    standIn.send("PUT", "/graphql/UserTimelineQueryWithContext",
        "{\"node\":{\"__type__\":{\"name\":\"User\"},\"id\":\"4321\",\"name\":\"Grace Hopper\"}}");

    TimelineFragment timeline = openProfile();

    assertEquals("Grace Hopper", ((TimelineHeaderUserData) timeline.headerData).getName());
  }

  @Test
  public void forcedHeaderRefreshFetchesPastTheCaches() throws Exception {
    standIn.send("PUT", "/graphql/UserTimelineQueryWithContext",
        "{\"node\":{\"__type__\":{\"name\":\"User\"},\"id\":\"4321\",\"name\":\"Grace Hopper\"}}");
    TimelineFragment timeline = openProfile();
    // Put only after the opening fetch has ended, so the only fetch that can bring the new name is
    // the forced one below.
    standIn.send("PUT", "/graphql/UserTimelineQueryWithContext",
        "{\"node\":{\"__type__\":{\"name\":\"User\"},\"id\":\"4321\",\"name\":\"Grace Murray Hopper\"}}");

    // Called with true as the second argument, the forced case this test covers; the future is
    // awaited for up to 10 seconds.
    FetchParcelableResult result = (FetchParcelableResult) timeline.headerFetchDelegate
        .fetchHeader(timeline, true).get(10, TimeUnit.SECONDS).getResultData();
    // The answer is put into the header on the UI thread, after the future has completed.
    for (int i = 0; i < 100 && timeline.fetchInProgress; i++) {
      Thread.sleep(20);
      ShadowLooper.idleMainLooper();
    }

    assertEquals(ResultSource.SERVER, result.source);
    // The RAM cache still held the first name, so the new name together with SERVER as the source
    // shows that the caches were passed by.
    assertEquals("Grace Murray Hopper", ((TimelineHeaderUserData) timeline.headerData).getName());
  }
}
