/*
 * Base feed type description that stores a feed type name, a lazily resolved fetch method and four
 * capability flags, all fixed at construction. The two shorter constructors set every flag they do
 * not take to true. The fetch method is obtained through Lazy, so it is resolved only when
 * getFetchFeedMethod is called. The failure message resource is the same for every subclass unless
 * a subclass overrides it.
 */
package com.facebook.feed.data;

import com.facebook.R;
import com.facebook.api.feed.FeedType;
import com.facebook.feed.protocol.FetchFeedMethod;
import com.facebook.inject.Lazy;

public abstract class AbstractFeedTypeDataItem implements FeedTypeDataItem {

  private final FeedType.Name name;
  private final Lazy<? extends FetchFeedMethod> lazyFetchFeedMethod;
  private final boolean supportsCache;
  private final boolean supportsPrefetch;
  private final boolean supportsLoadMore;
  private final boolean supportsRefresh;

  public AbstractFeedTypeDataItem(
      FeedType.Name name,
      Lazy<? extends FetchFeedMethod> lazyFetchFeedMethod) {
    // Supports cache, prefetch, refresh and load more.
    this(name, lazyFetchFeedMethod, true, true, true, true);
  }

  public AbstractFeedTypeDataItem(
      FeedType.Name name,
      Lazy<? extends FetchFeedMethod> lazyFetchFeedMethod,
      boolean supportsCache) {
    // Only the cache flag is chosen; prefetch, refresh and load more are all true.
    this(name, lazyFetchFeedMethod, supportsCache, true, true, true);
  }

  /**
   * Argument order is cache, prefetch, refresh, load more, which differs from the order the fields
   * are declared in. Callers passing positional booleans must follow this parameter order, or
   * refresh and load more get swapped.
   */
  public AbstractFeedTypeDataItem(
      FeedType.Name name,
      Lazy<? extends FetchFeedMethod> lazyFetchFeedMethod,
      boolean supportsCache,
      boolean supportsPrefetch,
      boolean supportsRefresh,
      boolean supportsLoadMore) {
    this.name = name;
    this.lazyFetchFeedMethod = lazyFetchFeedMethod;
    this.supportsCache = supportsCache;
    this.supportsPrefetch = supportsPrefetch;
    this.supportsRefresh = supportsRefresh;
    this.supportsLoadMore = supportsLoadMore;
  }

  @Override
  public FeedType.Name getName() {
    return name;
  }

  @Override
  public FetchFeedMethod getFetchFeedMethod() {
    // Resolves the fetch method through Lazy on demand rather than at construction time.
    return lazyFetchFeedMethod.get();
  }

  @Override
  public boolean supportsCache() {
    return supportsCache;
  }

  @Override
  public boolean supportsPrefetch() {
    return supportsPrefetch;
  }

  @Override
  public boolean supportsRefresh() {
    return supportsRefresh;
  }

  @Override
  public boolean supportsLoadMore() {
    return supportsLoadMore;
  }

  @Override
  public int getFailureStringResId() {
    return R.string.total_failure_loading_feed;
  }
}
