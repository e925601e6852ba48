/*
 * Holds the target uri, analytics tag and caller context of one prioritized network fetch. The
 * constructor throws NullPointerException for a null uri or caller context. The analytics tag is
 * not checked and may be null.
 */
package com.facebook.imagepipeline.operations;

import android.net.Uri;

import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.common.callercontext.CallerContext;
import com.google.common.base.Preconditions;

/**
 * The image a {@link PrioritizableNetworkFetchOperation} fetches, and for whom.
 */
public class PrioritizableNetworkFetchOperation$Payload {
  public final Uri uri;
  public final AnalyticsTag analyticsTag;
  public final CallerContext callerContext;

  public PrioritizableNetworkFetchOperation$Payload(
      Uri uri, AnalyticsTag analyticsTag, CallerContext callerContext) {
    this.uri = Preconditions.checkNotNull(uri);
    this.analyticsTag = analyticsTag;
    this.callerContext = Preconditions.checkNotNull(callerContext);
  }
}
