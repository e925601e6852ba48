/*
 * Pairs an analytics tag with the caller context of a request as an immutable value that has
 * equality, hashing and a readable string. Both parts are checked for null once, at construction.
 * create builds the caller context from a calling class.
 */
package com.facebook.analytics.tagging;

import com.facebook.common.callercontext.CallerContext;
import com.google.common.base.MoreObjects;
import com.google.common.base.Objects;
import com.google.common.base.Preconditions;

import javax.annotation.concurrent.Immutable;

/**
 * The module an image or request is for, together with the caller that made it.
 */
@Immutable
public class AnalyticsTagContext {
  public final AnalyticsTag analyticsTag;
  public final CallerContext callerContext;

  public AnalyticsTagContext(AnalyticsTag analyticsTag, CallerContext callerContext) {
    // checkNotNull throws on a null argument, so equals, hashCode and toString never see a null
    // field.
    this.analyticsTag = Preconditions.checkNotNull(analyticsTag);
    this.callerContext = Preconditions.checkNotNull(callerContext);
  }

  public static AnalyticsTagContext create(AnalyticsTag analyticsTag, Class<?> callingClass) {
    return new AnalyticsTagContext(analyticsTag, new CallerContext(callingClass));
  }

  public AnalyticsTag getAnalyticsTag() {
    return analyticsTag;
  }

  public CallerContext getCallerContext() {
    return callerContext;
  }

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof AnalyticsTagContext)) {
      return false;
    }
    AnalyticsTagContext other = (AnalyticsTagContext) o;
    // The tag is compared by reference and the caller context with equals, which matches the two
    // parts that hashCode combines.
    return analyticsTag == other.analyticsTag && callerContext.equals(other.callerContext);
  }

  @Override
  public int hashCode() {
    return Objects.hashCode(analyticsTag, callerContext);
  }

  @Override
  public String toString() {
    return MoreObjects.toStringHelper(this)
        .add("analyticsTag", analyticsTag)
        .add("callerContext", callerContext)
        .toString();
  }
}
