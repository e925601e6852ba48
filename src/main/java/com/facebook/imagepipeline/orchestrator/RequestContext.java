package com.facebook.imagepipeline.orchestrator;

import com.google.common.base.MoreObjects;
import com.google.common.base.Preconditions;

import javax.annotation.concurrent.Immutable;

/**
 * How a request is run: the lowest level it may reach, and whether it only fills the caches
 * (a prefetch, whose result nobody shows).
 */
@Immutable
public class RequestContext {
  private final RequestContext$RequestLevel level;
  private final boolean isCacheable;

  public RequestContext(RequestContext$RequestLevel level, boolean isCacheable) {
    this.level = Preconditions.checkNotNull(level);
    this.isCacheable = isCacheable;
  }

  public RequestContext$RequestLevel getLevel() {
    return level;
  }

  /** True for a request that only puts its image into the caches. */
  public boolean isCacheable() {
    return isCacheable;
  }

  /** A request that only fills the caches is a prefetch. */
  public boolean isPrefetch() {
    return isCacheable;
  }

  @Override
  public String toString() {
    return MoreObjects.toStringHelper(this)
        .add("level", level)
        .add("cacheable", isCacheable)
        .toString();
  }
}
