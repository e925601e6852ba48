/*
 * Drives a FeedDataLoader against a fake operation factory that creates no real fetch. Each
 * started fetch leaves its request bundle and an unset future in two parallel lists. A test
 * answers fetch i by completing future i with a built FetchFeedResult, or by failing it. It then
 * drains the main looper so the loader's handling runs, and checks the shared story collection,
 * the loader's flags and the listener's recorded events. Any fetch of another operation type fails
 * an assertion inside the factory.
 */
package com.facebook.feed.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;

import com.facebook.api.feed.FeedOperationTypes;
import com.facebook.api.feed.FeedType;
import com.facebook.api.feed.FetchFeedParams;
import com.facebook.api.feed.FetchFeedResult;
import com.facebook.api.feed.data.FeedUnitCollection;
import com.facebook.api.feed.data.FetchPortion;
import com.facebook.api.feed.logging.FeedUnitCollectionModificationLogger;
import com.facebook.common.callercontext.CallerContext;
import com.facebook.common.executors.DefaultAndroidThreadUtil;
import com.facebook.fbservice.ops.BlueServiceOperationFactory;
import com.facebook.fbservice.ops.ErrorPropagation;
import com.facebook.fbservice.ops.ProgressIndicator;
import com.facebook.fbservice.results.DataFreshnessResult;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.fbservice.service.OperationType;
import com.facebook.feed.model.FetchResultState;
import com.facebook.graphql.model.FeedUnitEdge;
import com.facebook.graphql.model.GraphQLPageInfo$Builder;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.graphql.model.GraphQLStory$Builder;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;
import com.google.common.util.concurrent.ForwardingListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The loader fetches the head of the feed, then older pages after the last cursor, puts the
 * stories in the feed's collection and tells its owner how each fetch went.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FeedDataLoaderTest {

  /** Fetches started, answered by the test through their futures. */
  private final List<Bundle> fetchBundles = Lists.newArrayList();
  /**
   * Index i in this list and in fetchBundles is the same fetch, because RecordedOperation.start
   * appends to both together.
   */
  private final List<SettableFuture<OperationResult>> fetchFutures = Lists.newArrayList();
  /**
   * Listener calls flattened to strings such as "loading:true" or "completed:true:SUCCESS:2:FULL",
   * so tests can check them with contains.
   */
  private final List<String> events = Lists.newArrayList();
  /**
   * The loader writes into this collection, and tests read the stories from it directly.
   */
  private FeedUnitCollection stories;
  private FeedDataLoader loader;

  @Before
  public void setUp() {
    // One thread helper is shared by the collection's logger and the loader.
    DefaultAndroidThreadUtil threadUtil = new DefaultAndroidThreadUtil();
    stories = new FeedUnitCollection(new FeedUnitCollectionModificationLogger(threadUtil), false);
    // The factory records fetches instead of running them. The clock is the system time, and the
    // two trailing suppliers always return null.
    loader = new FeedDataLoader(
        new RecordingOperationFactory(),
        stories,
        System::currentTimeMillis,
        threadUtil,
        () -> null,
        () -> null);
    // The feed type must match the FETCH_NEWS_FEED operation type that the factory asserts.
    loader.setFeedType(FeedType.NEWS_FEED);
    loader.setListener(new RecordingListener());
  }

  @Test
  public void headThenTailPagesFillTheFeedInOrder() {
    // load() is expected to start exactly one head fetch. Its params come from the request bundle
    // under "fetchFeedParams".
    loader.load();
    assertEquals(1, fetchFutures.size());
    FetchFeedParams headParams = fetchBundles.get(0).getParcelable("fetchFeedParams");
    assertEquals(FetchFeedParams.FetchTypeForLogging.INITIALIZATION, headParams.getFetchTypeForLogging());
    // A head fetch has no after-cursor, because it starts at the top of the feed.
    assertNull(headParams.getAfterCursor());

    // Two stories with end cursor "cursor-2" and more pages available.
    answer(0, page("s1", "s2"), "cursor-2", true);
    assertEquals(2, stories.size());
    assertEquals("s1", ((GraphQLStory) stories.getEdge(0).getFeedUnit()).getCacheId());
    // Reads as success true, state SUCCESS, 2 stories fetched, portion FULL.
    assertTrue(events.contains("completed:true:SUCCESS:2:FULL"));
    assertTrue(loader.hasMoreToLoad());
    assertFalse(loader.isLoading());

    // The tail fetch must use the page info's end cursor "cursor-2", not the last edge's own
    // cursor "cursor-s2".
    loader.loadMore();
    assertEquals(2, fetchFutures.size());
    FetchFeedParams tailParams = fetchBundles.get(1).getParcelable("fetchFeedParams");
    assertEquals(FetchFeedParams.FetchTypeForLogging.TAIL, tailParams.getFetchTypeForLogging());
    assertEquals("cursor-2", tailParams.getAfterCursor());

    // The second page repeats s2: it is listed once.
    answer(1, page("s2", "s3"), "cursor-3", false);
    // s1, s2 and s3 give 3 stories, not 4, because s2 arrives twice.
    assertEquals(3, stories.size());
    assertEquals("s3", ((GraphQLStory) stories.getEdge(2).getFeedUnit()).getCacheId());
    // The second answer set has-next-page to false.
    assertFalse(loader.hasMoreToLoad());

    // At the end of the feed no further page is asked for.
    loader.loadMore();
    // Still two fetches, so this loadMore started nothing.
    assertEquals(2, fetchFutures.size());
  }

  @Test
  public void failedFetchIsReportedAndLoadingStops() {
    loader.load();
    // Failing the future stands for a failed service call. The idle after it lets the loader's
    // failure handling run.
    fetchFutures.get(0).setException(new RuntimeException("no network"));
    shadowOf(Looper.getMainLooper()).idle();

    assertEquals(0, stories.size());
    // On failure the count is reported as -1 and the state as SERVICE_EXCEPTION.
    assertTrue(events.contains("completed:false:SERVICE_EXCEPTION:-1:FULL"));
    assertFalse(loader.isLoading());

    // A new load may start after the failure.
    loader.load();
    // A second recorded fetch shows the failure left the loader free to start again.
    assertEquals(2, fetchFutures.size());
  }

  @Test
  public void failedTailFetchKeepsTheStoriesAndLetsTheTailLoadAgain() {
    loader.load();
    answer(0, page("s1", "s2"), "cursor-2", true);
    loader.loadMore();
    // Clearing events means the checks below see only what the tail failure reported.
    events.clear();
    // Fetch index 1 is the tail fetch started by loadMore.
    fetchFutures.get(1).setException(new RuntimeException("no network"));
    shadowOf(Looper.getMainLooper()).idle();

    assertEquals(2, stories.size());
    assertTrue(events.contains("completed:false:SERVICE_EXCEPTION:-1:FULL"));
    assertFalse(loader.isLoading());

    loader.loadMore();
    // A third fetch, after the cursor that failed, so the failed page is asked for again.
    assertEquals(3, fetchFutures.size());
    FetchFeedParams params = fetchBundles.get(2).getParcelable("fetchFeedParams");
    assertEquals("cursor-2", params.getAfterCursor());
  }

  @Test
  public void refreshReplacesTheStoriesHeld() {
    loader.load();
    answer(0, page("s1", "s2"), "cursor-2", true);
    // The head fetch repeats, still logged as INITIALIZATION. Its answer with s9 alone must
    // replace s1 and s2 rather than add to them.
    loader.refresh();
    FetchFeedParams params = fetchBundles.get(1).getParcelable("fetchFeedParams");
    assertEquals(FetchFeedParams.FetchTypeForLogging.INITIALIZATION, params.getFetchTypeForLogging());

    answer(1, page("s9"), "cursor-9", true);
    assertEquals(1, stories.size());
    assertEquals("s9", ((GraphQLStory) stories.getEdge(0).getFeedUnit()).getCacheId());
  }

  /**
   * Completes fetch number fetch with a successful result built on that fetch's own request
   * params. endCursor and more go into the page info. The idle then runs what the loader queued on
   * the main looper, so assertions see the result applied.
   */
  private void answer(int fetch, ImmutableList<FeedUnitEdge> edges, String endCursor, boolean more) {
    FetchFeedParams params = fetchBundles.get(fetch).getParcelable("fetchFeedParams");
    FetchFeedResult result = new FetchFeedResult(
        params,
        edges,
        new GraphQLPageInfo$Builder().setEndCursor(endCursor).setHasNextPage(more).build(),
        DataFreshnessResult.FROM_SERVER,
        0,
        "network",
        "test");
    fetchFutures.get(fetch).set(OperationResult.forSuccess(result));
    shadowOf(Looper.getMainLooper()).idle();
  }

  /**
   * Makes one story edge per id, using the id as cache id and "cursor-" plus the id as the edge
   * cursor; e.g. "s1" gives cursor "cursor-s1". These edge cursors are distinct from the page end
   * cursors that answer passes.
   */
  private static ImmutableList<FeedUnitEdge> page(String... cacheIds) {
    ImmutableList.Builder<FeedUnitEdge> edges = ImmutableList.builder();
    for (String cacheId : cacheIds) {
      GraphQLStory story = new GraphQLStory$Builder().setCacheId(cacheId).build();
      edges.add(new FeedUnitEdge(story, cacheId, null, "cursor-" + cacheId));
    }
    return edges.build();
  }

  /**
   * Records every listener call in events. It never reports a pending fetch and ignores
   * onFeedFetched.
   */
  private class RecordingListener implements FeedDataLoaderListener {
    @Override
    public void onDataChanged() {
      events.add("changed");
    }

    @Override
    public void onBeforeDataChanged() {
      events.add("before");
    }

    @Override
    public void onAfterDataChanged() {
      events.add("after");
    }

    @Override
    public void onLoadingStateChanged(boolean isLoading) {
      events.add("loading:" + isLoading);
    }

    @Override
    public void onFetchCompleted(
        boolean success,
        FetchFeedResult fetchResult,
        FetchResultState state,
        String status,
        int count,
        FetchPortion portion) {
      // The count and fetch portion are recorded, but not the result or the status string.
      events.add("completed:" + success + ":" + state + ":" + count + ":" + portion);
    }

    @Override
    public void onFeedFetched(FetchFeedResult fetchFeedResult) {
    }

    @Override
    public boolean isFetchPending() {
      return false;
    }
  }

  /**
   * Every overload ends in the four-argument OperationType one. The shorter one defaults to
   * BY_EXCEPTION, and the string ones wrap the name in an OperationType. That method checks the
   * type and returns a recording operation.
   */
  private class RecordingOperationFactory implements BlueServiceOperationFactory {
    @Override
    public Operation newInstance(OperationType type, Bundle bundle) {
      return newInstance(type, bundle, ErrorPropagation.BY_EXCEPTION, null);
    }

    @Override
    public Operation newInstance(OperationType type, Bundle bundle, ErrorPropagation errorPropagation) {
      return newInstance(type, bundle, errorPropagation, null);
    }

    @Override
    public Operation newInstance(
        OperationType type, Bundle bundle, ErrorPropagation errorPropagation, CallerContext callerContext) {
      assertEquals(FeedOperationTypes.FETCH_NEWS_FEED, type);
      return new RecordedOperation(bundle);
    }

    @Override
    public Operation newInstance(String type, Bundle bundle) {
      return newInstance(new OperationType(type), bundle);
    }

    @Override
    public Operation newInstance(String type, Bundle bundle, ErrorPropagation errorPropagation) {
      return newInstance(new OperationType(type), bundle, errorPropagation);
    }

    @Override
    public Operation newInstance(
        String type, Bundle bundle, ErrorPropagation errorPropagation, CallerContext callerContext) {
      return newInstance(new OperationType(type), bundle, errorPropagation, callerContext);
    }
  }

  /**
   * Keeps the request bundle until start, so a fetch is recorded only when the loader actually
   * starts it. The setters ignore their argument and return this for chaining.
   */
  private class RecordedOperation implements BlueServiceOperationFactory.Operation {
    private final Bundle bundle;

    RecordedOperation(Bundle bundle) {
      this.bundle = bundle;
    }

    @Override
    public BlueServiceOperationFactory.OperationFuture start() {
      // Each start gets a fresh unset future that only the test completes, so the loader waits
      // until answer or setException is called.
      SettableFuture<OperationResult> future = SettableFuture.create();
      fetchBundles.add(bundle);
      fetchFutures.add(future);
      return new RecordedFuture(future);
    }

    @Override
    public BlueServiceOperationFactory.Operation setProgressIndicator(ProgressIndicator progressIndicator) {
      return this;
    }

    @Override
    public BlueServiceOperationFactory.Operation setOnProgressListener(
        BlueServiceOperationFactory.OnProgressListener listener) {
      return this;
    }

    @Override
    public BlueServiceOperationFactory.Operation setFireAndForget(boolean fireAndForget) {
      return this;
    }
  }

  /**
   * Forwards every future call to the test's SettableFuture, so completing that future completes
   * what the loader holds.
   */
  private static class RecordedFuture
      extends ForwardingListenableFuture.SimpleForwardingListenableFuture<OperationResult>
      implements BlueServiceOperationFactory.OperationFuture {
    RecordedFuture(SettableFuture<OperationResult> future) {
      super(future);
    }

    @Override
    public void cancelOperation() {
      // Cancels without interrupting. Nothing runs a thread behind this future.
      cancel(false);
    }

    @Override
    public void ignoreResult() {
    }
  }
}
