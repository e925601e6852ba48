/*
 * Connects a ListViewFriendlyViewPager to pages supplied by a delegate. prepare must run before
 * bind, because it creates the adapter from the provider and prepares every page item. bind then
 * installs the style, that adapter, the page-change listener and the delegate's current index.
 * unbind clears the adapter and the listener from the pager.
 */
package com.facebook.feed.rows.sections.pager;

import android.support.v4.view.ViewPager;

import com.facebook.feed.rows.core.binding.Binder;
import com.facebook.feed.rows.core.binding.BinderContext;
import com.facebook.widget.ListViewFriendlyViewPager;

public class PagerBinder implements Binder<ListViewFriendlyViewPager> {

  final PageStyle style;
  final PagerBinder$Delegate delegate;
  private final ViewPager.SimpleOnPageChangeListener pageChangeListener;
  /**
   * Null until prepare, and replaced by a fresh adapter on each prepare call.
   */
  private PagerBinderAdapter adapter;
  private final PagerBinderAdapterProvider adapterProvider;

  public static PagerBinder$Builder builder() {
    return new PagerBinder$Builder();
  }

  private PagerBinder(PagerBinder$Delegate delegate, PageStyle style, PagerBinderAdapterProvider adapterProvider) {
    this.delegate = delegate;
    this.style = style;
    this.adapterProvider = adapterProvider;
    this.pageChangeListener = new PagerBinder$1(this);
  }

  @Override
  public final void prepare(BinderContext context) {
    adapter = adapterProvider.get(delegate, new PagerBinder$2(this));
    adapter.prepareItems(context);
  }

  private void bindPager(ListViewFriendlyViewPager pager) {
    style.applyTo(pager);
    pager.setAdapter(adapter);
    pager.setOnPageChangeListener(pageChangeListener);
    // Set after the adapter, because ViewPager ignores setCurrentItem while it has no adapter.
    pager.setCurrentItem(delegate.getCurrentIndex());
  }

  private static void unbindPager(ListViewFriendlyViewPager pager) {
    pager.setAdapter(null);
    pager.setOnPageChangeListener(null);
  }

  @Override
  public final void bind(ListViewFriendlyViewPager pager) {
    bindPager(pager);
  }

  @Override
  public final void unbind(ListViewFriendlyViewPager pager) {
    unbindPager(pager);
  }
}
