package com.facebook.ui.images.fetch;

import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.analytics.tagging.AnalyticsTagContext;
import com.facebook.common.callercontext.CallerContext;
import com.google.common.base.MoreObjects;
import com.google.common.base.Objects;

import javax.annotation.Nullable;

/**
 * The params of one fetch through {@link UrlImageFetcher}: what to fetch, and the feature and
 * caller it is fetched for (the feature's analytics tag is logged with each access).
 */
public class UrlImageFetchParams {
  public final FetchImageParams fetchImageParams;
  @Nullable public final AnalyticsTagContext analyticsTagContext;

  public UrlImageFetchParams(FetchImageParams fetchImageParams) {
    this(fetchImageParams, null);
  }

  public UrlImageFetchParams(
      FetchImageParams fetchImageParams, @Nullable AnalyticsTagContext analyticsTagContext) {
    this.fetchImageParams = fetchImageParams;
    this.analyticsTagContext = analyticsTagContext;
  }

  /** The feature's analytics tag, UNKNOWN without a tag context. */
  public AnalyticsTag getAnalyticsTag() {
    return analyticsTagContext == null ? AnalyticsTag.UNKNOWN : analyticsTagContext.analyticsTag;
  }

  @Nullable
  public CallerContext getCallerContext() {
    return analyticsTagContext == null ? null : analyticsTagContext.callerContext;
  }

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof UrlImageFetchParams)) {
      return false;
    }
    UrlImageFetchParams other = (UrlImageFetchParams) o;
    return Objects.equal(fetchImageParams, other.fetchImageParams)
        && Objects.equal(analyticsTagContext, other.analyticsTagContext);
  }

  @Override
  public int hashCode() {
    return Objects.hashCode(fetchImageParams, analyticsTagContext);
  }

  @Override
  public String toString() {
    return MoreObjects.toStringHelper(this)
        .add("fetchImageParams", fetchImageParams)
        .add("analyticsTagContext", analyticsTagContext)
        .toString();
  }
}
