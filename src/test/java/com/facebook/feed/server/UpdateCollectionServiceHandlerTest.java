/*
 * Sends timeline-collection updates through TimelineGraphPostService and checks the HTTP request
 * that UpdateCollectionServiceHandler builds and whether bookmarks sync. The registry routes the
 * feed's posting operations to NewsFeedPostingQueue. The operation factory maps that queue to a
 * handler that calls the collections handler. The handler's SingleMethodRunner is a dynamic proxy
 * that only records the built ApiRequest and answers true, and its SavedBookmarkSynchronizer only
 * counts sync calls. update waits up to 10 s for the result, and the tests then read the recorded
 * request and the count.
 */
package com.facebook.feed.server;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.facebook.analytics.CurationSurface;
import com.facebook.api.feed.FeedOperationTypes;
import com.facebook.fbservice.ops.DefaultBlueServiceOperationFactory;
import com.facebook.fbservice.service.BlueServiceHandler;
import com.facebook.fbservice.service.BlueServiceRegistry;
import com.facebook.fbservice.service.BlueServiceServiceModule;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.feed.protocol.NewsFeedPostingQueue;
import com.facebook.feed.protocol.UpdateTimelineAppCollectionMethod;
import com.facebook.http.protocol.ApiMethod;
import com.facebook.http.protocol.ApiRequest;
import com.facebook.http.protocol.SingleMethodRunner;
import com.facebook.inject.FbInjectorImpl;
import com.facebook.inject.Module;
import com.facebook.offlinemode.executor.OfflineObliviousOperationsExecutor;
import com.facebook.saved.common.sync.SavedBookmarkSynchronizer;
import com.facebook.story.UpdateTimelineAppCollectionParams;
import com.facebook.story.UpdateTimelineAppCollectionParams$Action;
import com.google.common.collect.ImmutableList;
import java.lang.reflect.Proxy;
import java.util.concurrent.TimeUnit;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Saving an item to a timeline collection from a story reaches the server and then syncs the
 * saved bookmarks; a change made without a curation surface does not sync them, and one that
 * names no collection goes to the viewer's saved items.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UpdateCollectionServiceHandlerTest {
  /**
   * Written by the proxy on each run; holds the request of the latest update only.
   */
  private ApiRequest sent;
  /**
   * Raised only by the overridden sync, so it counts exactly the syncs the handler asks for.
   */
  private int bookmarkSyncs;
  private TimelineGraphPostService service;

  @Before
  public void setUp() {
    // Every call on this proxy, whatever the method, treats args[0] as the ApiMethod and args[1]
    // as its params. It builds the request without sending it and returns true, which reaches the
    // test as the result string "true".
    SingleMethodRunner server = (SingleMethodRunner) Proxy.newProxyInstance(
        SingleMethodRunner.class.getClassLoader(), new Class<?>[] {SingleMethodRunner.class},
        (proxy, method, args) -> {
          sent = ((ApiMethod<Object, ?>) args[0]).getRequest(args[1]);
          return true;
        });
    // The runner is handed over through a supplier, and the method factory makes a new
    // UpdateTimelineAppCollectionMethod each time it is asked.
    UpdateCollectionServiceHandler collections = new UpdateCollectionServiceHandler(
        new SavedBookmarkSynchronizer(null) {
          @Override public void sync() {
            bookmarkSyncs++;
          }
        }, null, () -> server, UpdateTimelineAppCollectionMethod::new,
        FeedOperationTypes.UPDATE_TIMELINE_APP_COLLECTION);
    // The lambda's second argument is the next handler that handleOperation gets. Its "passed on"
    // result would show up in place of the proxy's "true" if the collections handler deferred to
    // it.
    BlueServiceHandler postingQueue = params -> collections.handleOperation(params,
        next -> OperationResult.forSuccess("passed on"));
    // The injector has only BlueServiceServiceModule, enough for the registry the operation types
    // are registered in.
    BlueServiceRegistry registry = BlueServiceRegistry.getInstance(FbInjectorImpl.create(
        RuntimeEnvironment.getApplication(),
        ImmutableList.<Class<? extends Module>>of(BlueServiceServiceModule.class)));
    // Registers the feed's posting operation types under NewsFeedPostingQueue. The lookup below
    // turns that queue into postingQueue and any other queue into null.
    FeedOperationTypes.registerPostingOperations(registry, NewsFeedPostingQueue.class);
    service = new TimelineGraphPostService(new DefaultBlueServiceOperationFactory(registry,
        queue -> queue == NewsFeedPostingQueue.class ? postingQueue : null),
        new OfflineObliviousOperationsExecutor());
  }

  /**
   * Always uses item "item9" with logging enabled. A null collectionId or surface is passed on as
   * given, which the second test relies on.
   */
  private String update(String collectionId, UpdateTimelineAppCollectionParams$Action action,
      CurationSurface surface) throws Exception {
    return service.updateAppCollection(new UpdateTimelineAppCollectionParams.Builder()
        .setCollectionId(collectionId).setItemId("item9").setAction(action)
        .setCurationSurface(surface).setLoggingEnabled(true).build())
        .get(10, TimeUnit.SECONDS).getResultDataString();
  }

  @Test
  public void itemSavedFromAStoryReachesTheServerAndSyncsTheBookmarks() throws Exception {
    assertEquals("true",
        update("c1", UpdateTimelineAppCollectionParams$Action.ADD, CurationSurface.NATIVE_STORY));

    // An ADD becomes a POST to the collection's items path; the parameters hold the item id and
    // the surface's wire name.
    assertEquals("POST", sent.getMethod());
    assertEquals("c1/items", sent.getRelativeUri());
    assertEquals("[item_id=item9, surface=native_story]", sent.getParameters().toString());
    // Saving with the NATIVE_STORY surface triggers exactly one bookmark sync.
    assertEquals(1, bookmarkSyncs);
  }

  @Test
  public void removalWithoutACollectionDeletesFromTheViewersSavedItemsWithoutSyncingBookmarks()
      throws Exception {
    // With no collection, a REMOVE goes to the viewer's saved items (me/saved) as a DELETE, and
    // with no surface there is no sync.
    update(null, UpdateTimelineAppCollectionParams$Action.REMOVE, null);

    assertEquals("DELETE", sent.getMethod());
    assertEquals("me/saved", sent.getRelativeUri());
    assertEquals(0, bookmarkSyncs);
  }
}
