/*
 * The row type builds the gap view: full width, with a height from a dimension resource and the
 * list's background colour. Nothing in it depends on the item, so the binder does nothing and
 * isNeeded is always true, which shows a gap after every module it is grouped with. getInstance
 * hands out one lazily made instance.
 */
package com.facebook.search.keyword.rows.sections.common;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import com.facebook.R;
import com.facebook.feed.rows.core.binding.Binder;
import com.facebook.feed.rows.core.binding.Binders;
import com.facebook.feed.rows.core.parts.SinglePartDefinition;
import com.facebook.feed.ui.rowtype.FeedRowType;
import com.facebook.inject.InjectorLike;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * An empty row of the list's background colour that keeps two result modules apart.
 */
@Singleton
public class KeywordGapPartDefinition<T> implements SinglePartDefinition<T, View> {
  /**
   * The row type is static, so every instance, whatever its T, returns this same row type object.
   */
  public static final FeedRowType rowType = new FeedRowType() {
    @Override
    public View createView(ViewGroup parent) {
      View gap = new View(parent.getContext());
      // The height comes from keyword_search_module_gap_height; AbsListView.LayoutParams is the
      // kind of params a list row carries.
      gap.setLayoutParams(new AbsListView.LayoutParams(
          ViewGroup.LayoutParams.MATCH_PARENT,
          parent.getResources().getDimensionPixelSize(R.dimen.keyword_search_module_gap_height)));
      gap.setBackgroundResource(R.color.feed_list_item_bg_color);
      return gap;
    }
  };

  private static KeywordGapPartDefinition instance;

  @Inject
  public KeywordGapPartDefinition() {
  }

  /**
   * The injector is not used and may be null; creating the instance under the class lock gives
   * concurrent first callers the same one.
   */
  public static KeywordGapPartDefinition getInstance(@Nullable InjectorLike injector) {
    synchronized (KeywordGapPartDefinition.class) {
      if (instance == null) {
        instance = new KeywordGapPartDefinition();
      }
    }
    return instance;
  }

  @Override
  public FeedRowType getRowType() {
    return rowType;
  }

  @Override
  public Binder<View> getBinder(T item) {
    // The gap looks the same for every item, so binding has nothing to set.
    return Binders.noOp();
  }

  @Override
  public boolean isNeeded(T item) {
    return true;
  }
}
