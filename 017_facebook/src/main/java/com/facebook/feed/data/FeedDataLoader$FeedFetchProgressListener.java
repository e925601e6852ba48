/*
 * Receives progress results from a chunked feed fetch and routes each one to the loader as a tail
 * (AFTER) or head (BEFORE) chunk. A result counts as tail only when its request params say fetch
 * type TAIL; a missing result or missing params makes it head. When shouldVerifyLoaderState is
 * true, a chunk that arrives while the matching loader status is NOT_LOADING is dropped with a
 * warning. Successful chunks go to onFetchResult and others to onFetchError; head chunks also
 * trigger onHeadChunkLoaded or onHeadChunkFailed.
 */
package com.facebook.feed.data;

import com.facebook.api.feed.FetchFeedParams;
import com.facebook.api.feed.FetchFeedResult;
import com.facebook.debug.log.BLog;
import com.facebook.fbservice.ops.BlueServiceOperationFactory;
import com.facebook.fbservice.service.BlueServiceProgressCallback;
import com.facebook.fbservice.service.DataFreshnessParam;
import com.facebook.fbservice.service.OperationResult;

class FeedDataLoader$FeedFetchProgressListener
  extends BlueServiceOperationFactory.OnProgressListener
  implements BlueServiceProgressCallback
{
  final FeedDataLoader loader;

  private FeedDataLoader$FeedFetchProgressListener(FeedDataLoader loader)
  {
    super();
    this.loader = loader;
  }

  /**
   * The byte argument is ignored; this constructor only delegates to the private one.
   */
  FeedDataLoader$FeedFetchProgressListener(FeedDataLoader loader, byte ignored)
  {
    this(loader);
  }
  
  public final void handleProgress(OperationResult result)
  {
    FetchFeedResult fetchFeedResult = (FetchFeedResult)result.getResultData();
    boolean isTail = (fetchFeedResult != null) && (fetchFeedResult.getRequestParams() != null) && (fetchFeedResult.getRequestParams().getFetchTypeForLogging() == FetchFeedParams.FetchTypeForLogging.TAIL);
    if (this.loader.shouldVerifyLoaderState())
    {
      if ((isTail) && (this.loader.tailLoaderStatus == FeedDataLoader$TailLoaderStatus.NOT_LOADING))
      {
        BLog.warn(FeedDataLoader.TAG, "Tail Load onProgress triggered in wrong state.");
        return;
      }
      if ((!isTail) && (this.loader.headLoaderStatus == FeedDataLoader$HeadLoaderStatus.NOT_LOADING))
      {
        // For a stray head chunk, every entry in headLoaderStatusHistory is concatenated without
        // separators and stored under HeadLoaderStatusDebug.
        StringBuilder history = new StringBuilder();
        for (int i = 0; i < this.loader.headLoaderStatusHistory.size(); i++) {
          history.append(this.loader.headLoaderStatusHistory.get(i));
        }
        this.loader.debugData.put("HeadLoaderStatusDebug", history.toString());
        BLog.warn(FeedDataLoader.TAG, "Head Load onProgress triggered in wrong state.");
        return;
      }
    }
    if ((result.isSuccess()) && (fetchFeedResult != null))
    {
      // Freshness falls back to DO_NOT_CHECK_SERVER when the request params are missing.
      DataFreshnessParam freshness = DataFreshnessParam.DO_NOT_CHECK_SERVER;
      if (fetchFeedResult.getRequestParams() != null) {
        freshness = fetchFeedResult.getRequestParams().getFreshness();
      }
      if (!isTail) {
        this.loader.debugData.put("LastChunkedStoriesSuccess_" + freshness, fetchFeedResult + " time=" + this.loader.clock.now());
      }
      // true marks the result as chunked, and -1 is passed as the elapsed time because no start
      // time is tracked here.
      this.loader.onFetchResult(freshness, fetchFeedResult, isTail ? FeedDataLoader$FetchFeedDirection.AFTER : FeedDataLoader$FetchFeedDirection.BEFORE, true, -1L);
      if (!isTail) {
        this.loader.onHeadChunkLoaded();
      }
    }
    else
    {
      // This branch also covers a successful result with null data; the flag is true for head
      // chunks.
      this.loader.onFetchError(result.getErrorThrowable(), !isTail);
      if (!isTail) {
        this.loader.onHeadChunkFailed();
      }
    }
  }
  
  public final FeedDataLoader$FeedFetchProgressListener getListener()
  {
    return this;
  }
  
  @Override
  public final void onOperationProgress(OperationResult result)
  {
    handleProgress(result);
  }
}
