/*
 * Immutable experiment result holding an integer category; prefetch counts as enabled only when
 * the category is exactly 1, so 0, 2 or -1 all disable it.
 */
package com.facebook.feedbackprefetch;

import javax.annotation.concurrent.Immutable;

@Immutable
public class FeedbackPrefetchQuickExperiment$Config {
    private final int prefetchCategory;

    public FeedbackPrefetchQuickExperiment$Config(int prefetchCategory) {
      this.prefetchCategory = prefetchCategory;
    }

    public boolean isPrefetchEnabled() {
      return prefetchCategory == 1;
    }
}
