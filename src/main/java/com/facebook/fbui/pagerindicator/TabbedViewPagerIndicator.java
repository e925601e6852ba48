package com.facebook.fbui.pagerindicator;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of tabs over a {@link ViewPager}, one per page, titled by the adapter's page titles. A tab
 * click shows its page; the tab of the page shown is the selected one.
 */
public class TabbedViewPagerIndicator extends HorizontalScrollView {

  private final LinearLayout tabsContainer;
  private ViewPager viewPager;

  public TabbedViewPagerIndicator(Context context) {
    this(context, null);
  }

  public TabbedViewPagerIndicator(Context context, AttributeSet attrs) {
    super(context, attrs);
    setHorizontalScrollBarEnabled(false);
    setFillViewport(true);
    tabsContainer = new LinearLayout(context);
    tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
    addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
  }

  /**
   * Shows the pager's pages as tabs; the pager must have its adapter already.
   */
  public void setViewPager(ViewPager pager) {
    viewPager = pager;
    pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
      @Override
      public void onPageSelected(int position) {
        selectTab(position);
      }
    });
    populateTabs();
  }

  private void populateTabs() {
    tabsContainer.removeAllViews();
    PagerAdapter adapter = viewPager.getAdapter();
    int count = adapter == null ? 0 : adapter.getCount();
    for (int i = 0; i < count; i++) {
      final int position = i;
      TextView tab = new TextView(getContext());
      tab.setText(adapter.getPageTitle(i));
      tab.setGravity(Gravity.CENTER);
      tab.setOnClickListener(new OnClickListener() {
        @Override
        public void onClick(View v) {
          viewPager.setCurrentItem(position);
        }
      });
      tabsContainer.addView(tab,
          new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1.0f));
    }
    selectTab(viewPager.getCurrentItem());
  }

  private void selectTab(int position) {
    for (int i = 0; i < tabsContainer.getChildCount(); i++) {
      tabsContainer.getChildAt(i).setSelected(i == position);
    }
  }
}
