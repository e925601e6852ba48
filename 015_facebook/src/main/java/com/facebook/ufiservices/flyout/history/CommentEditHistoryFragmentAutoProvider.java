/*
 * Injects an existing CommentEditHistoryFragment by passing an injected CommentEditHistoryAdapter
 * and FlyoutUtil to injectAdapterAndUtil.
 */
package com.facebook.ufiservices.flyout.history;

import com.facebook.inject.AbstractComponentProvider;
import com.facebook.ufiservices.flyout.FlyoutUtil;

/**
 * Injects the dependencies of a {@link CommentEditHistoryFragment}
 */
public final class CommentEditHistoryFragmentAutoProvider extends AbstractComponentProvider<CommentEditHistoryFragment> {
  @Override
  public void injectComponent(CommentEditHistoryFragment instance) {
    instance.injectAdapterAndUtil(
      getInstance(CommentEditHistoryAdapter.class),
      getInstance(FlyoutUtil.class));
  }

  /**
   * Any instance of this class compares equal to any other instance of it, so equality depends
   * only on the type.
   */
  @Override
  public boolean equals(Object o) {
    return o instanceof CommentEditHistoryFragmentAutoProvider;
  }
}
