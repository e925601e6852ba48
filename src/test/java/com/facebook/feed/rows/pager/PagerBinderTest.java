/*
 * Drives a PagerBinder over a delegate that holds three text pages and is positioned at index 1.
 * prepare must reach every page binder. bind must install an adapter on a RowViewPager with one
 * page per binder, select the delegate's position and apply the style's padding. Page changes must
 * flow back through onPageSelected until unbind detaches the adapter.
 */
package com.facebook.feed.rows.pager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.facebook.feed.rows.core.binding.Binder;
import com.facebook.feed.rows.core.binding.BinderContext;
import com.facebook.ui.recyclablepager.ViewType;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A pager row prepares every page binder, shows the delegate's pages in the pager, opens at the
 * delegate's position and reports the page selected back to the delegate.
 */
@RunWith(RobolectricTestRunner.class)
public class PagerBinderTest {

  /**
   * Page type whose views are plain TextViews created from the context.
   */
  private static final ViewType<TextView> TEXT_PAGE = new ViewType<TextView>() {
    @Override
    public Class getViewClass() {
      return TextView.class;
    }

    @Override
    public TextView createView(Context context) {
      return new TextView(context);
    }
  };

  /**
   * Sets the text on bind and clears it on unbind; prepared records that prepare ran.
   */
  private static final class TextBinder implements Binder<TextView> {
    private final String text;
    boolean prepared;

    TextBinder(String text) {
      this.text = text;
    }

    @Override
    public void prepare(BinderContext binderContext) {
      prepared = true;
    }

    @Override
    public void bind(TextView view) {
      view.setText(text);
    }

    @Override
    public void unbind(TextView view) {
      view.setText(null);
    }
  }

  /**
   * Serves the binders as pages and stores the selected index, which getCurrentPosition returns.
   */
  private static final class ListDelegate implements PagerBinder$Delegate {
    final List<TextBinder> binders = new ArrayList<TextBinder>();
    int position;

    @Override
    public int getPageCount() {
      return binders.size();
    }

    @Override
    public PageItem getPageItem(int index) {
      return PageItem.create(TEXT_PAGE, binders.get(index));
    }

    @Override
    public void onPageSelected(int index) {
      position = index;
    }

    @Override
    public int getCurrentPosition() {
      return position;
    }
  }

  @Test
  public void bindShowsPagesAtTheDelegatesPositionAndReportsSelection() {
    ListDelegate delegate = new ListDelegate();
    delegate.binders.add(new TextBinder("one"));
    delegate.binders.add(new TextBinder("two"));
    delegate.binders.add(new TextBinder("three"));
    delegate.position = 1;
    // Of PageStyle.create(200, 10), the test checks only the second value, which shows up as the
    // pager's left padding of 10.
    PagerBinder binder = new PagerBinder(delegate, PageStyle.create(200, 10));

    binder.prepare(null);
    for (TextBinder page : delegate.binders) {
      assertTrue(page.prepared);
    }

    RowViewPager pager = new RowViewPager(RuntimeEnvironment.getApplication());
    binder.bind(pager);
    assertEquals(3, pager.getAdapter().getCount());
    assertEquals(1, pager.getCurrentItem());
    assertEquals(10, pager.getPaddingLeft());

    // Instantiating index 2 must give a TextView already bound with the third binder's text.
    View page = (View) pager.getAdapter().instantiateItem(pager, 2);
    assertEquals("three", ((TextView) page).getText().toString());

    // Selecting page 2 without animation must reach the delegate as onPageSelected(2).
    pager.setCurrentItem(2, false);
    assertEquals(2, delegate.position);

    binder.unbind(pager);
    // After unbind the adapter is null, and a later page change leaves the delegate at 2, so the
    // pager no longer reports to it.
    assertSame(null, pager.getAdapter());
    pager.setCurrentItem(0, false);
    assertEquals(2, delegate.position);
  }
}
