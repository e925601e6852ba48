/*
 * Gets the request factory from an injector that holds only the shared-images request module. Each
 * test reads the built request's query params and cache policy directly, without sending anything.
 * The tests cover the first page of a group thread, a one-to-one thread key, and the optional
 * after cursor for later pages.
 */
package com.facebook.orca.sharedimagelog.gqlrequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;

import com.facebook.graphql.executor.GraphQLCachePolicy;
import com.facebook.graphql.executor.GraphQLRequest;
import com.facebook.inject.FbInjector;
import com.facebook.inject.FbInjectorImpl;
import com.facebook.inject.Module;
import com.facebook.messaging.model.threadkey.ThreadKey;
import com.google.common.collect.ImmutableList;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The request for a page of a thread's shared photos: a page of 30 answered from the GraphQL
 * cache, asked for by the group thread's id or the other person's id, after the cursor if any.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SharedImageHistoryRequestFactoryTest {
  private SharedImageHistoryRequestFactory factory;

  @Before
  public void setUp() {
    Application application = RuntimeEnvironment.getApplication();
    FbInjector injector = FbInjectorImpl.create(application,
        ImmutableList.<Class<? extends Module>>of(SharedImagesRequestModule.class));
    // Taken from a new injector that setUp builds before each test.
    factory = SharedImageHistoryRequestFactory.getInstance(injector);
  }

  @Test
  public void firstPageOfGroupThreadIsCachedPageOfThirtyByThreadId() {
    GraphQLRequest<?> request = factory.createRequest(ThreadKey.fromThreadFbId(4711L));

    Map<String, Object> params = request.getQueryParams().getParams();
    // The thread_id param is the string form of the thread's numeric id.
    assertEquals("4711", params.get("thread_id"));
    // The literal 30 autoboxes to an Integer, so the stored value must be an Integer, not a Long
    // or a String.
    assertEquals(30, params.get("first"));
    assertFalse(params.containsKey("after"));
    assertEquals(GraphQLCachePolicy.FULLY_CACHED, request.getCachePolicy());
  }

  @Test
  public void oneToOneThreadGoesByOtherPersonsId() {
    // The request for forOneToOne(222, 111) must carry 222, the first argument.
    GraphQLRequest<?> request = factory.createRequest(ThreadKey.forOneToOne(222L, 111L));

    assertEquals("222", request.getQueryParams().getParams().get("thread_id"));
  }

  @Test
  public void laterPageStartsAfterCursorAndNullCursorIsFirstPage() {
    ThreadKey threadKey = ThreadKey.fromThreadFbId(4711L);

    GraphQLRequest<?> next = factory.createRequest(threadKey, "cursor-30");
    // A null cursor gives the same params as the first page, with no after key.
    GraphQLRequest<?> first = factory.createRequest(threadKey, null);

    assertEquals("cursor-30", next.getQueryParams().getParams().get("after"));
    // A later page keeps the page size of 30.
    assertEquals(30, next.getQueryParams().getParams().get("first"));
    assertFalse(first.getQueryParams().getParams().containsKey("after"));
  }
}
