/*
 * Injection provider that builds a new CommentEditHistoryAdapter on each request, taking its
 * TimeFormatUtil and LinkifyUtil from the injector.
 */
package com.facebook.ufiservices.flyout.history;

import com.facebook.common.timeformat.TimeFormatUtil;
import com.facebook.inject.AbstractProvider;
import com.facebook.ufiservices.util.LinkifyUtil;

/**
 * Constructs a new {@link CommentEditHistoryAdapter}
 */
public final class CommentEditHistoryAdapterAutoProvider extends AbstractProvider<CommentEditHistoryAdapter> {
  /**
   * provide() only delegates to create(), so both paths return a freshly constructed adapter.
   */
  @Override
  public Object provide() {
    return create();
  }

  public CommentEditHistoryAdapter create() {
    return new CommentEditHistoryAdapter(
      getInstance(TimeFormatUtil.class),
      getInstance(LinkifyUtil.class));
  }
}
