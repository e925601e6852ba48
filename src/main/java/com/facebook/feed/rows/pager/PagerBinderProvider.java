package com.facebook.feed.rows.pager;

import com.facebook.inject.AbstractAssistedProvider;

/**
 * Makes the binder of a pager row from its delegate and page style.
 */
public class PagerBinderProvider extends AbstractAssistedProvider<PagerBinder> {

  public final PagerBinder get(PagerBinder$Delegate delegate, PageStyle pageStyle) {
    return new PagerBinder(delegate, pageStyle);
  }
}
