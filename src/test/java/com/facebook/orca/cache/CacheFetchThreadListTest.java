/*
 * Checks how CacheServiceHandler handles FETCH_THREAD_LIST, with a fresh ThreadsCache and
 * DataCache for each test and user "7". fetchInbox puts INBOX params under "fetchThreadListParams"
 * and passes a next handler that records its params in forwarded and returns success. Whether
 * forwarded stays null shows whether the cache answered by itself or passed the fetch on.
 */
package com.facebook.orca.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.facebook.fbservice.service.BlueServiceHandler;
import com.facebook.fbservice.results.DataFetchDisposition;
import com.facebook.fbservice.service.DataFreshnessParam;
import com.facebook.fbservice.service.OperationParams;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.messaging.model.folders.FolderName;
import com.facebook.messaging.model.threadkey.ThreadKey;
import com.facebook.messaging.model.threads.ThreadSummary;
import com.facebook.messaging.model.threads.ThreadsCollection;
import com.facebook.orca.server.OperationTypes;
import com.facebook.orca.service.model.FetchThreadListParams;
import com.facebook.orca.service.model.FetchThreadListResult;
import com.facebook.user.model.UserKey;
import com.google.common.collect.ImmutableList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * fetch_thread_list on the threads queue's cache handler: a folder whose list the cache holds
 * answers a fetch that takes stale data from the cache; one it doesn't hold goes on to the
 * handlers behind, which are asked to check the server.
 */
@RunWith(RobolectricTestRunner.class)
public class CacheFetchThreadListTest {
  private ThreadsCache threadsCache;
  private CacheServiceHandler cache;
  /**
   * Stays null unless the next handler is called; JUnit creates a new test instance for each
   * method, so it starts as null every time.
   */
  private OperationParams forwarded;

  @Before
  public void setUp() {
    threadsCache = new ThreadsCache();
    DataCache dataCache = new DataCache(threadsCache, () -> UserKey.fromFbId("7"));
    cache = new CacheServiceHandler(
        new CacheFetchThreadsHandler(threadsCache, dataCache), null, threadsCache);
  }

  private OperationResult fetchInbox(DataFreshnessParam freshness) throws Exception {
    Bundle bundle = new Bundle();
    // The fetch asks for INBOX with whatever freshness the test passes in.
    bundle.putParcelable("fetchThreadListParams", FetchThreadListParams.newBuilder()
        .setFolder(FolderName.INBOX).setFreshness(freshness).build());
    return cache.handleOperation(new OperationParams(OperationTypes.FETCH_THREAD_LIST, bundle),
        new BlueServiceHandler() {
          @Override
          public OperationResult handleOperation(OperationParams params) {
            forwarded = params;
            return OperationResult.forSuccess();
          }
        });
  }

  @Test
  public void aHeldFolderIsServedFromTheCache() throws Exception {
    ThreadKey threadKey = ThreadKey.fromThreadFbId(5L);
    // Fills INBOX with a single thread, key 5 and last activity 100, before the fetch.
    threadsCache.updateThreadList(FolderName.INBOX, new ThreadsCollection(ImmutableList.of(
        ThreadSummary.newBuilder().setThreadKey(threadKey).setFolderName(FolderName.INBOX)
            .setLastActivityTimestampMs(100L).build()), true), 1000L, false);

    OperationResult result = fetchInbox(DataFreshnessParam.STALE_DATA_OKAY);

    // A null value means the cache answered without calling the handler behind it.
    assertNull(forwarded);
    FetchThreadListResult list = (FetchThreadListResult) result.getResultData();
    assertEquals(DataFetchDisposition.FROM_CACHE_UP_TO_DATE, list.disposition);
    assertEquals(threadKey, list.threadsCollection.get(0).threadKey);
  }

  @Test
  public void aFolderNotHeldGoesOnToCheckTheServer() throws Exception {
    OperationResult result = fetchInbox(DataFreshnessParam.STALE_DATA_OKAY);

    assertTrue(result.isSuccess());
    // The request asked for STALE_DATA_OKAY, but for a folder the cache doesn't hold, the params
    // passed on ask for CHECK_SERVER_FOR_NEW_DATA.
    FetchThreadListParams sent = forwarded.getBundle().getParcelable("fetchThreadListParams");
    assertEquals(DataFreshnessParam.CHECK_SERVER_FOR_NEW_DATA, sent.getDataFreshness());
  }
}
