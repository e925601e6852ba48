package com.facebook.feed.rows.pager;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.feed.rows.core.binding.Binder;
import com.facebook.feed.rows.core.binding.BinderContext;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds a pager row: prepare asks the delegate for every page and prepares the page binders with
 * the row's context; bind shows the pages in the pager, styled by the page style, opens it at
 * the delegate's current position and reports each page selected back to the delegate.
 */
public class PagerBinder implements Binder<RowViewPager> {

  private final PagerBinder$Delegate delegate;
  private final PageStyle pageStyle;
  private final List<PageItem> items = new ArrayList<PageItem>();
  private final ViewPager.SimpleOnPageChangeListener pageChangeListener =
      new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
          delegate.onPageSelected(position);
        }
      };

  public PagerBinder(PagerBinder$Delegate delegate, PageStyle pageStyle) {
    this.delegate = delegate;
    this.pageStyle = pageStyle;
  }

  @Override
  public void prepare(BinderContext binderContext) {
    items.clear();
    int count = delegate.getPageCount();
    for (int i = 0; i < count; i++) {
      PageItem item = delegate.getPageItem(i);
      item.binder.prepare(binderContext);
      items.add(item);
    }
  }

  @Override
  public void bind(RowViewPager pager) {
    pageStyle.applyTo(pager);
    pager.setAdapter(new PagesAdapter(pager));
    pager.addOnPageChangeListener(pageChangeListener);
    // After setAdapter: a pager without an adapter ignores setCurrentItem.
    int current = delegate.getCurrentPosition();
    if (current >= 0 && current < items.size()) {
      pager.setCurrentItem(current, false);
    }
  }

  @Override
  public void unbind(RowViewPager pager) {
    pager.removeOnPageChangeListener(pageChangeListener);
    // Unbinds the pages still shown, then leaves the recycled pager with no link to this row.
    pager.setAdapter(null);
  }

  private final class PagesAdapter extends PagerAdapter {
    private final ViewPager pager;

    PagesAdapter(ViewPager pager) {
      this.pager = pager;
    }

    @Override
    public int getCount() {
      return items.size();
    }

    @SuppressWarnings("unchecked")
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
      PageItem item = items.get(position);
      View view = item.viewType.createView(container.getContext());
      view.setTag(item);
      item.binder.bind(view);
      container.addView(view);
      return view;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
      View view = (View) object;
      ((PageItem) view.getTag()).binder.unbind(view);
      container.removeView(view);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
      return view == object;
    }

    @Override
    public float getPageWidth(int position) {
      return pageStyle.getPageWidth(pager);
    }
  }
}
