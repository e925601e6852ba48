/*
 * Drives SetFetcher against a local StandInServerProcess to check paging and in-memory reuse of
 * photo set slices. Each test PUTs a JSON answer for a path, calls fetchSlice, then reads the
 * server's request log through /_requests to see which parameters were sent or whether any GET
 * went out at all. setUp rebuilds the static runner before the injector is created, because
 * StandInRunnerModule binds that exact instance, and it clears the request log so lastRequest sees
 * only the current test's calls. get() idles the main looper while it waits for the queued
 * operation.
 */
package com.facebook.photos.data.photoset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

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
import com.facebook.photos.data.method.FetchPhotoSetSliceParams;
import com.facebook.photos.data.model.PhotoSetSlice;
import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.ListenableFuture;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A photo set is fetched a slice at a time through the photos queue (FETCH_PHOTOSET): each slice
 * goes to the server after the last cursor, and the first slice of a set fetched before is
 * answered from memory.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SetFetcherTest {
  private static StandInServerProcess standIn;
  /**
   * Static so StandInRunnerModule, which the injector instantiates from its class, can bind it; it
   * must be assigned before FbInjectorImpl.create runs.
   */
  static ApiMethodRunnerImpl runner;

  /** The photos queue's runner, sending to the stand-in server. */
  public static class StandInRunnerModule extends AbstractLibraryModule {
    @Override
    protected void configure() {
      installModule(BlueServiceOperationModule.class);
      // Binds the very runner setUp made, so the photos queue sends its requests to standIn.
      bind(ApiMethodRunnerImpl.class).toInstance(runner);
      // Requests for the ApiMethodRunner interface resolve to that same instance.
      bind(ApiMethodRunner.class).to(ApiMethodRunnerImpl.class);
    }
  }

  private SetFetcher setFetcher;

  @BeforeClass
  public static void startStandIn() throws Exception {
    standIn = new StandInServerProcess();
  }

  @AfterClass
  public static void stopStandIn() {
    // Null when the StandInServerProcess constructor threw, in which case there is nothing to
    // stop.
    if (standIn != null) {
      standIn.stop();
    }
  }

  @Before
  public void setUp() throws Exception {
    runner = new ApiMethodRunnerImpl(standIn.newMethodRunner(new FbObjectMapper(new JsonFactory())));
    // Empties the server's request log, so lastRequest only finds requests of the current test.
    standIn.send("DELETE", "/_requests", null);
    FbInjector injector = FbInjectorImpl.create(RuntimeEnvironment.getApplication(),
        ImmutableList.<Class<? extends Module>>of(StandInRunnerModule.class, PhotosDataModule.class));
    setFetcher = SetFetcher.getInstance(injector);
  }

  @Test
  public void slicesComeFromTheServerAfterTheLastCursor() throws Exception {
    // First page: two photos, only the first with images, plus an after cursor and a next link, so
    // the slice should report a further page.
    standIn.send("PUT", "/a.7/photos", "{\"data\": ["
        + "{\"id\": \"101\", \"images\": [{\"source\": \"http://img/101.jpg\", \"width\": 640, \"height\": 480}]},"
        + "{\"id\": \"102\"}],"
        + " \"paging\": {\"cursors\": {\"after\": \"cur-2\"}, \"next\": \"more\"}}");

    // A null cursor asks for the first slice; 2 is sent as the limit.
    PhotoSetSlice first = get(setFetcher.fetchSlice("a.7", null, 2,
        FetchPhotoSetSliceParams.FetchMode.PAGED));

    assertEquals("a.7", first.getId());
    assertEquals(2, first.getPhotos().size());
    assertEquals("101", first.getPhotos().get(0).getId());
    assertEquals("http://img/101.jpg", first.getPhotos().get(0).getImage().getUriString());
    assertEquals("cur-2", first.getEndCursor());
    assertTrue(first.hasNextPage());
    JsonNode request = lastRequest("a.7/photos");
    assertEquals("2", request.get("params").get("limit").asText());
    // With no cursor the request carries no after parameter.
    assertFalse(request.get("params").has("after"));

    // The second page has empty paging, so hasNextPage turns false.
    standIn.send("PUT", "/a.7/photos", "{\"data\": [{\"id\": \"103\"}], \"paging\": {}}");
    PhotoSetSlice next = get(setFetcher.fetchSlice("a.7", "cur-2", 2,
        FetchPhotoSetSliceParams.FetchMode.PAGED));
    assertEquals("103", next.getPhotos().get(0).getId());
    assertFalse(next.hasNextPage());
    // The cursor handed to fetchSlice is sent as the after parameter.
    assertEquals("cur-2", lastRequest("a.7/photos").get("params").get("after").asText());
  }

  @Test
  public void theFirstSliceOfASetFetchedBeforeComesFromMemory() throws Exception {
    standIn.send("PUT", "/a.8/photos", "{\"data\": [{\"id\": \"201\"}, {\"id\": \"202\"}],"
        + " \"paging\": {\"cursors\": {\"after\": \"cur-8\"}, \"next\": \"more\"}}");
    get(setFetcher.fetchSlice("a.8", null, 2, FetchPhotoSetSliceParams.FetchMode.PAGED));
    // Clearing the log after the first fetch means any GET found afterwards came from the second
    // fetch.
    standIn.send("DELETE", "/_requests", null);

    PhotoSetSlice again = get(setFetcher.fetchSlice("a.8", null, 2,
        FetchPhotoSetSliceParams.FetchMode.PAGED));

    assertEquals(2, again.getPhotos().size());
    assertEquals("202", again.getPhotos().get(1).getId());
    assertEquals("cur-8", again.getEndCursor());
    // No GET on a.8/photos reached the server, so the repeated first slice came from memory with
    // the same photos and cursor.
    assertEquals(null, lastRequest("a.8/photos"));
  }

  private static <T> T get(ListenableFuture<T> future) throws Exception {
    // Polls up to 500 rounds of 10 ms, about 5 seconds, idling the main looper each round; if
    // still not done, future.get() then blocks until it is.
    for (int i = 0; i < 500 && !future.isDone(); i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(10);
    }
    return future.get();
  }

  /**
   * Returns the last logged GET whose path equals the given one, or null when there is none;
   * callers pass the path without a leading slash, as the log records it.
   */
  private static JsonNode lastRequest(String path) throws Exception {
    JsonNode found = null;
    // Later matches overwrite found, so the last matching entry in the returned array wins.
    for (JsonNode request : new ObjectMapper().readTree(standIn.send("GET", "/_requests", null))) {
      if (path.equals(request.get("path").asText())
          && "GET".equals(request.get("method").asText())) {
        found = request;
      }
    }
    return found;
  }
}
