/*
 * Assembles a handler chain by hand: the cache handler first, then WebServiceHandler, then a
 * TerminatingHandler. One FETCH_PINNED_THREADS operation is sent through it. WebServiceHandler
 * gets a method runner and FetchPinnedThreadsMethod. The cache handler shares its ThreadsCache
 * with the test, so the test can read back what the chain stored. The server holds two pinned
 * entries, one well formed and one whose key is no thread key, and only the first is expected to
 * be returned and cached.
 */
package com.facebook.orca.protocol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Bundle;

import com.facebook.base.broadcast.LocalFbBroadcastManager;
import com.facebook.fbservice.service.BlueServiceHandler;
import com.facebook.fbservice.service.FilterChainLink;
import com.facebook.fbservice.service.OperationParams;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.fbservice.service.TerminatingHandler;
import com.facebook.http.protocol.StandInServerProcess;
import com.facebook.messaging.model.threadkey.ThreadKey;
import com.facebook.messaging.model.threads.ThreadSummary;
import com.facebook.orca.app.MessagesBroadcaster;
import com.facebook.orca.cache.CacheInsertThreadsHandler;
import com.facebook.orca.cache.CacheServiceHandler;
import com.facebook.orca.cache.ThreadDisplayCache;
import com.facebook.orca.cache.ThreadsCache;
import com.facebook.orca.protocol.methods.FetchPinnedThreadsMethod;
import com.facebook.orca.server.OperationTypes;
import com.facebook.orca.service.model.FetchPinnedThreadsParams;
import com.facebook.orca.service.model.FetchPinnedThreadsResult;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * fetch_pinned_threads (the contact picker's server group filter) asks the server for the
 * viewer's pinned threads and keeps them in the threads cache.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PinnedThreadsFetchTest {
  /**
   * A new server process for each test, stopped in tearDown.
   */
  private StandInServerProcess standIn;

  @Before
  public void setUp() throws Exception {
    standIn = new StandInServerProcess();
  }

  @After
  public void tearDown() {
    standIn.stop();
  }

  @Test
  public void pinnedThreadsComeFromTheServerIntoTheCache() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    ThreadsCache threadsCache = new ThreadsCache();
    LocalFbBroadcastManager broadcastManager = new LocalFbBroadcastManager(app);
    // The CacheInsertThreadsHandler gets the same ThreadsCache instance as the
    // CacheServiceHandler, so both work on one cache that the test can inspect.
    CacheServiceHandler cache = new CacheServiceHandler(null, new CacheInsertThreadsHandler(
        threadsCache, new ThreadDisplayCache(() -> null), null, null, null, null, null, null,
        broadcastManager, new MessagesBroadcaster(broadcastManager), null, null), threadsCache);
    WebServiceHandler web = new WebServiceHandler(
        standIn.newMethodRunner(new ObjectMapper()), null, null, null, null,
        new FetchPinnedThreadsMethod(), null, null);
    // The cache link wraps the web link, so the server's answer passes back through it. That is
    // how the pinned threads reach threadsCache.
    BlueServiceHandler chain =
        new FilterChainLink(cache, new FilterChainLink(web, new TerminatingHandler()));
    // The first entry has a GROUP key with id 42. The second entry's thread_key is no thread key,
    // and the test expects that entry to be dropped.
    standIn.send("PUT", "/me/pinned_threads", "{\"data\":[{\"thread_key\":\"GROUP:42\","
        + "\"thread_id\":\"t_42\",\"name\":\"Trip\","
        + "\"participants\":[{\"user_id\":\"1\",\"name\":\"Me\"}]},"
        + "{\"thread_key\":\"nothing\"}]}");
    Bundle bundle = new Bundle();
    // The handlers are expected to find the parameters under this exact Bundle key.
    bundle.putParcelable("fetchPinnedThreadsParams", FetchPinnedThreadsParams.DEFAULT);

    OperationResult result = chain.handleOperation(
        new OperationParams(OperationTypes.FETCH_PINNED_THREADS, bundle));

    assertTrue(result.isSuccess());
    List<ThreadSummary> fetched = ((FetchPinnedThreadsResult) result.getResultData()).threads;
    // Only the well-formed entry comes back, named Trip and flagged as a group because of its
    // GROUP key.
    assertEquals(1, fetched.size());
    assertEquals("Trip", fetched.get(0).name);
    assertTrue(fetched.get(0).group);
    List<ThreadSummary> cached = threadsCache.getPinnedThreads();
    assertEquals(1, cached.size());
    // The cached key equals ThreadKey.fromThreadFbId(42L), so GROUP:42 maps to the same key as
    // thread fbid 42.
    assertEquals(ThreadKey.fromThreadFbId(42L), cached.get(0).threadKey);
  }
}
