/*
 * Shows story insight rows as swipeable pages, one ListView per inner list of pageItems.
 * setPageItems stores the nested list, and getCount reports its size, or 0 while it is unset, so
 * the pager never asks for a page before data exists. instantiateItem builds each page's list and
 * adapter when the pager needs it, and destroyItem removes it. The ListView itself is the page key
 * that isViewFromObject compares.
 */
package com.facebook.pages.promotion.ui;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.facebook.R;
import com.facebook.pages.promotion.model.StoryInsightsDetailItem;
import com.google.common.collect.ImmutableList;

public class StoryInsightsPagerAdapter extends PagerAdapter {
  private final Context context;
  private final LayoutInflater inflater;
  private ImmutableList<ImmutableList<StoryInsightsDetailItem>> pageItems;

  public StoryInsightsPagerAdapter(Context context, LayoutInflater inflater) {
    this.context = context;
    this.inflater = inflater;
  }

  /**
   * Each inner list becomes the rows of the page at the same index.
   */
  public void setPageItems(ImmutableList<ImmutableList<StoryInsightsDetailItem>> pageItems) {
    this.pageItems = pageItems;
  }

  @Override
  public int getCount() {
    return pageItems != null ? pageItems.size() : 0;
  }

  @Override
  public Object instantiateItem(final ViewGroup container, int position) {
    // Inflated without a parent so that the container.addView call below attaches it exactly once.
    ListView listView = (ListView) inflater.inflate(R.layout.story_insights_list_view, null);
    // Each page gets its own adapter, so pages never share row state.
    StoryInsightsAdapter adapter = new StoryInsightsAdapter(inflater, context.getResources());
    adapter.setItems(pageItems.get(position));
    listView.setAdapter(adapter);
    container.addView(listView);
    return listView;
  }

  @Override
  public void destroyItem(final ViewGroup container, int position, Object object) {
    container.removeView((ListView) object);
  }

  @Override
  public boolean isViewFromObject(View view, Object object) {
    // Identity check, which works because instantiateItem returns the view itself as the key.
    return view == (ListView) object;
  }
}
