/*
 * Drives a ConsumptionPhotoSource opened on photo set "set.9" against a StandInServerProcess. A
 * fresh injector per test binds the photos queue's API runner to that server, SetFetcher fetches
 * slices of the set, and the test reads the server's request log at "/_requests" to see what was
 * asked for. It checks that starting loads the first 20 ids, that a current index far from the end
 * fetches nothing, that one near the end fetches after the stored cursor, and that a slice without
 * a next page ends fetching. waitFor idles the main looper between checks so posted results get
 * delivered.
 */
package com.facebook.photos.consumptiongallery;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.facebook.common.errorreporting.ErrorReportingModule;
import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.json.FbObjectMapper;
import com.facebook.fbservice.ops.BlueServiceOperationModule;
import com.facebook.http.protocol.ApiMethodRunner;
import com.facebook.http.protocol.ApiMethodRunnerImpl;
import com.facebook.http.protocol.StandInServerProcess;
import com.facebook.inject.AbstractLibraryModule;
import com.facebook.inject.FbInjector;
import com.facebook.inject.FbInjectorImpl;
import com.facebook.inject.Module;
import com.facebook.photos.data.PhotosDataModule;
import com.facebook.photos.data.photoset.SetFetcher;
import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.MoreExecutors;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A gallery opened on a photo set loads the set's photos a slice at a time through the photos
 * queue: the first slice when it starts, the next one after the last cursor when the viewer nears
 * the end, none after the last slice.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConsumptionPhotoSourceTest {
  /**
   * The server process is shared by all tests in the class, started once and stopped once.
   */
  private static StandInServerProcess standIn;
  /**
   * Static so StandInRunnerModule, which the injector creates from its class, can bind the runner
   * made in setUp.
   */
  static ApiMethodRunnerImpl runner;

  /** The photos queue's runner, sending to the stand-in server. */
  public static class StandInRunnerModule extends AbstractLibraryModule {
    @Override
    protected void configure() {
      installModule(BlueServiceOperationModule.class);
      // Binding the concrete runner and pointing the interface at it sends every ApiMethodRunner
      // request through the runner built in setUp.
      bind(ApiMethodRunnerImpl.class).toInstance(runner);
      bind(ApiMethodRunner.class).to(ApiMethodRunnerImpl.class);
    }
  }

  private final List<Long> changes = new ArrayList<>();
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
    // Made before the injector, because configure reads this static field when the injector is
    // created.
    runner = new ApiMethodRunnerImpl(standIn.newMethodRunner(new FbObjectMapper(new JsonFactory())));
    // Clears the server's request log, so lastRequest sees only this test's requests.
    standIn.send("DELETE", "/_requests", null);
    injector = FbInjectorImpl.create(RuntimeEnvironment.getApplication(),
        ImmutableList.<Class<? extends Module>>of(
            StandInRunnerModule.class, ErrorReportingModule.class, PhotosDataModule.class));
  }

  @Test
  public void theSetIsLoadedSliceBySliceAsTheViewerMoves() throws Exception {
    StringBuilder firstSlice = new StringBuilder("{\"data\": [");
    for (int i = 1; i <= 20; i++) {
      // Ids 301 to 320, with a comma before every id but the first.
      firstSlice.append(i > 1 ? "," : "").append("{\"id\": \"").append(300 + i).append("\"}");
    }
    // The "after" cursor "cur-20" and a non-empty "next" mark that more slices follow.
    firstSlice.append("], \"paging\": {\"cursors\": {\"after\": \"cur-20\"}, \"next\": \"more\"}}");
    standIn.send("PUT", "/set.9/photos", firstSlice.toString());
    ConsumptionPhotoSource source = source("set.9");

    source.startLoading();
    waitFor(() -> source.getPhotoCount() == 20);
    assertEquals(301L, source.getPhotoIdAt(0));
    assertEquals(320L, source.getPhotoIdAt(19));
    // onDataChanged fired once for the whole slice, with the first photo's id.
    assertEquals(ImmutableList.of(301L), changes);
    // The slice size asked for is 20, matching the 20 ids in the reply.
    assertEquals("20", lastRequest("set.9/photos").get("params").get("limit").asText());

    // Far from the end: nothing more is fetched.
    standIn.send("DELETE", "/_requests", null);
    // Queued ahead for the next fetch: of its three ids only 321 is numeric and new, and its
    // paging has no next page.
    standIn.send("PUT", "/set.9/photos",
        "{\"data\": [{\"id\": \"321\"}, {\"id\": \"not-a-photo-id\"}, {\"id\": \"301\"}], \"paging\": {}}");
    // Index 3 of 20 is far from the end; the sleep gives any fetch time to reach the server before
    // the log is read.
    source.setCurrentIndex(3);
    Thread.sleep(100);
    assertEquals(null, lastRequest("set.9/photos"));

    // Near the end: the next slice, after the cursor; ids that are no photo or known are skipped.
    source.setCurrentIndex(16);
    // 21, not 23: "not-a-photo-id" and the repeated 301 are dropped, leaving only 321.
    waitFor(() -> source.getPhotoCount() == 21);
    assertEquals("cur-20", lastRequest("set.9/photos").get("params").get("after").asText());
    assertEquals(321L, source.getPhotoIdAt(20));

    // The last slice had no next page: the set is complete.
    standIn.send("DELETE", "/_requests", null);
    // Index 20 is the last photo, yet no request goes out, because the previous reply had no next
    // page.
    source.setCurrentIndex(20);
    Thread.sleep(100);
    assertEquals(null, lastRequest("set.9/photos"));
  }

  private ConsumptionPhotoSource source(String setId) {
    ConsumptionDataAdapter dataAdapter = (ConsumptionDataAdapter) Proxy.newProxyInstance(
        ConsumptionDataAdapter.class.getClassLoader(),
        new Class<?>[] {ConsumptionDataAdapter.class},
        (proxy, method, args) -> null);
    // No start photo id (0) and no id list (null), but a set id, so the photos come only from
    // SetFetcher.
    ConsumptionPhotoSource source = new ConsumptionPhotoSource(
        new ConsumptionPhotoCache(), dataAdapter, MoreExecutors.directExecutor(), setId, 0, null,
        () -> 0, SetFetcher.getInstance(injector),
        ConsumptionPhotoSource.ConsumptionPhotoInformationToShow.SHOW_ALL, false,
        injector.getInstance(FbErrorReporter.class));
    source.addListener(new ConsumptionPhotoSource.ConsumptionPhotoSourceListener() {
      @Override
      public void onDataChanged(long photoId) {
        changes.add(photoId);
      }

      @Override
      public void onPhotoChanged(long photoId) {
      }

      @Override
      public void onPhotoFeedbackChanged(long photoId) {
      }

      @Override
      public void onPhotoLoading(long photoId) {
      }

      @Override
      public void onPhotoLoadFailed(long photoId) {
      }
    });
    return source;
  }

  /**
   * Up to 500 rounds of idling the main looper and sleeping 10 ms, about five seconds; on timeout
   * it returns quietly and the next assertion fails.
   */
  private static void waitFor(java.util.function.BooleanSupplier condition) throws Exception {
    for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(10);
    }
  }

  /**
   * Walks the whole log and keeps the last GET to the path, or null if there is none; requests
   * with other methods are ignored.
   */
  private static JsonNode lastRequest(String path) throws Exception {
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
