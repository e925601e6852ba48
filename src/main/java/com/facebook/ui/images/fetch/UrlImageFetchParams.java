package com.facebook.ui.images.fetch;

import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.common.callercontext.CallerContext;
import com.google.common.base.MoreObjects;
import com.google.common.base.Objects;

import javax.annotation.Nullable;

/**
 * The params of one fetch through {@link UrlImageFetcher}: what to fetch, and the caller it is
 * fetched for (its analytics tag is logged with each access).
 */
public class UrlImageFetchParams {
  public final FetchImageParams fetchImageParams;
  @Nullable public final CallerContext callerContext;

  public UrlImageFetchParams(FetchImageParams fetchImageParams) {
    this(fetchImageParams, null);
  }

  public UrlImageFetchParams(FetchImageParams fetchImageParams, @Nullable CallerContext callerContext) {
    this.fetchImageParams = fetchImageParams;
    this.callerContext = callerContext;
  }

  /** The caller's analytics tag, UNKNOWN without a caller context. */
  public AnalyticsTag getAnalyticsTag() {
    return callerContext == null
        ? AnalyticsTag.UNKNOWN
        : AnalyticsTag.getTagFromString(callerContext.getAnalyticsTag());
  }

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof UrlImageFetchParams)) {
      return false;
    }
    UrlImageFetchParams other = (UrlImageFetchParams) o;
    return Objects.equal(fetchImageParams, other.fetchImageParams)
        && Objects.equal(callerContext, other.callerContext);
  }

  @Override
  public int hashCode() {
    return Objects.hashCode(fetchImageParams, callerContext);
  }

  @Override
  public String toString() {
    return MoreObjects.toStringHelper(this)
        .add("fetchImageParams", fetchImageParams)
        .add("callerContext", callerContext)
        .toString();
  }
}
