/*
 * Builds the real injector from MegaphoneModule plus a module that binds SingleMethodRunner to a
 * runner talking to a local HTTP server process, so MegaphoneStore's fetches reach that server.
 * Each test sets the /me/megaphone answer and calls fetchMegaphone. It then alternately idles the
 * Robolectric main looper and sleeps briefly until the result arrives, because the fetch completes
 * asynchronously. The server's request log (GET /_requests) shows whether a fetch actually went
 * out, and deleting the log between steps ties each GET to a single step.
 */
package com.facebook.megaphone.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.facebook.common.json.FbObjectMapper;
import com.facebook.fbservice.ops.BlueServiceOperationModule;
import com.facebook.graphql.enums.GraphQLMegaphoneLocation;
import com.facebook.http.protocol.SingleMethodRunner;
import com.facebook.http.protocol.StandInServerProcess;
import com.facebook.inject.AbstractLibraryModule;
import com.facebook.inject.FbInjector;
import com.facebook.inject.FbInjectorImpl;
import com.facebook.inject.Module;
import com.facebook.megaphone.module.MegaphoneModule;
import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.collect.ImmutableList;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The megaphone store, as the megaphone module joins the app, fetches a location's megaphone
 * through the megaphone queue from the server, keeps it for an hour and tells its listeners.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, instrumentedPackages = "com.facebook.megaphone")
public class MegaphoneStoreTest {
  private static final GraphQLMegaphoneLocation LOCATION =
      GraphQLMegaphoneLocation.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;

  private static StandInServerProcess standIn;
  /**
   * Static because the injector instantiates StandInRunnerModule from its class and can reach the
   * runner only through a static field. configure binds whatever value the field holds when the
   * injector is created.
   */
  static SingleMethodRunner runner;

  /** The app's method runner, sending to the stand-in server. */
  public static class StandInRunnerModule extends AbstractLibraryModule {
    @Override
    protected void configure() {
      // Installs the operation-service bindings next to the runner binding, as the module set
      // under test needs them.
      installModule(BlueServiceOperationModule.class);
      bind(SingleMethodRunner.class).toInstance(runner);
    }
  }

  private FbInjector injector;

  @BeforeClass
  public static void startStandIn() throws Exception {
    standIn = new StandInServerProcess();
  }

  @AfterClass
  public static void stopStandIn() {
    if (standIn != null) {
      standIn.stop();
    }
  }

  @Before
  public void setUp() throws Exception {
    // Must run before the injector is created below; otherwise configure would bind the previous
    // test's runner or null.
    runner = standIn.newMethodRunner(new FbObjectMapper(new JsonFactory()));
    standIn.send("DELETE", "/_requests", null);
    // A new injector per test, built from the runner module and MegaphoneModule only.
    injector = FbInjectorImpl.create(RuntimeEnvironment.getApplication(),
        ImmutableList.<Class<? extends Module>>of(StandInRunnerModule.class, MegaphoneModule.class));
  }

  @Test
  public void theStoreKeepsTheFetchedMegaphoneAndTellsItsListeners() throws Exception {
    standIn.send("PUT", "/me/megaphone", "{\"cache_id\": \"mp-3\", \"title\": \"Stored\"}");
    MegaphoneStore store = MegaphoneStore.getInstance(injector);
    // Clears any megaphone the store already holds, so the first getMegaphone returns null.
    store.clearUserData();
    final AtomicInteger updates = new AtomicInteger();
    store.addListener(LOCATION, updates::incrementAndGet);
    assertNull(store.getMegaphone(LOCATION));

    store.fetchMegaphone(LOCATION);
    // Polls up to 500 rounds of 10 ms (about 5 seconds), idling the main looper each round so the
    // listener can run. It stops as soon as updates becomes nonzero.
    for (int i = 0; i < 500 && updates.get() == 0; i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(10);
    }
    assertEquals("Stored", store.getMegaphone(LOCATION).getMegaphone().getTitle());
    assertEquals(1, updates.get());

    // Fresh for an hour: a second fetch does not go to the server.
    standIn.send("DELETE", "/_requests", null);
    // The 200 ms sleep and the idle give any request time to reach the log. lastGet returning null
    // then shows the fresh megaphone was served without a GET.
    store.fetchMegaphone(LOCATION);
    Thread.sleep(200);
    shadowOf(Looper.getMainLooper()).idle();
    assertNull(lastGet("me/megaphone"));

    // Invalidated: nothing is shown, the listener hears of it.
    store.invalidate(LOCATION);
    // The invalidation notice reaches the listener through the main looper, so it is idled first.
    // The count is 2: one from the fetch, one from the invalidation.
    shadowOf(Looper.getMainLooper()).idle();
    assertNull(store.getMegaphone(LOCATION));
    assertEquals(2, updates.get());
  }

  @Test
  public void aFetchWhileTheMegaphoneIsFreshDoesNotKeepTheNextFetchFromTheServer()
      throws Exception {
    standIn.send("PUT", "/me/megaphone", "{\"cache_id\": \"mp-4\", \"title\": \"Fresh\"}");
    MegaphoneStore store = MegaphoneStore.getInstance(injector);
    store.clearUserData();
    store.fetchMegaphone(LOCATION);
    // This test waits on the stored megaphone rather than on a listener.
    for (int i = 0; i < 500 && store.getMegaphone(LOCATION) == null; i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(10);
    }
    // Fresh: nothing is fetched. Invalidated, the next fetch goes to the server again.
    store.fetchMegaphone(LOCATION);
    store.invalidate(LOCATION);
    standIn.send("DELETE", "/_requests", null);
    // After invalidate, getMegaphone is null again, so the loop below waits for this fetch's
    // result.
    store.fetchMegaphone(LOCATION);
    for (int i = 0; i < 500 && store.getMegaphone(LOCATION) == null; i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(10);
    }
    // The log was cleared just after invalidate, so a GET found here can only come from the last
    // fetch.
    assertNotNull(lastGet("me/megaphone"));
    assertEquals("Fresh", store.getMegaphone(LOCATION).getMegaphone().getTitle());
  }

  /** The last GET the stand-in received at the path, or null. */
  private static JsonNode lastGet(String path) throws Exception {
    // Each matching entry overwrites found, so the latest GET to the path wins; entries with other
    // methods are ignored.
    JsonNode found = null;
    for (JsonNode request : new ObjectMapper().readTree(standIn.send("GET", "/_requests", null))) {
      if (path.equals(request.get("path").asText())
          && "GET".equals(request.get("method").asText())) {
        found = request;
      }
    }
    return found;
  }
}
