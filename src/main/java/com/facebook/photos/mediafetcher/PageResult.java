package com.facebook.photos.mediafetcher;

import com.facebook.photos.mediafetcher.protocol.MediaFetchQueriesInterfaces$MediaPageInfo;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

/**
 * One page of a paginated media query: the elements of the page and the server's page info,
 * which says whether another page follows and where it starts.
 */
public class PageResult<T> {
  public final ImmutableList<T> results;
  @Nullable public final MediaFetchQueriesInterfaces$MediaPageInfo pageInfo;

  public PageResult(ImmutableList<T> results,
      @Nullable MediaFetchQueriesInterfaces$MediaPageInfo pageInfo) {
    this.results = Preconditions.checkNotNull(results);
    this.pageInfo = pageInfo;
  }

  public ImmutableList<T> getResults() {
    return results;
  }

  @Nullable
  public MediaFetchQueriesInterfaces$MediaPageInfo getPageInfo() {
    return pageInfo;
  }

  /** A page without page info ends the paging. */
  public boolean hasNextPage() {
    return pageInfo != null && pageInfo.getHasNextPage();
  }

  @Nullable
  public String getEndCursor() {
    return pageInfo == null ? null : pageInfo.getEndCursor();
  }
}
