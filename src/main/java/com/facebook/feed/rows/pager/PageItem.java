package com.facebook.feed.rows.pager;

import android.view.View;

import com.facebook.feed.rows.core.binding.Binder;
import com.facebook.ui.recyclablepager.ViewType;

/**
 * One page of a pager row: the type of view it shows and the binder that fills it.
 */
public class PageItem {

  public final ViewType viewType;
  public final Binder binder;

  private PageItem(ViewType viewType, Binder binder) {
    this.viewType = viewType;
    this.binder = binder;
  }

  public static <V extends View> PageItem create(ViewType<V> viewType, Binder<? super V> binder) {
    return new PageItem(viewType, binder);
  }
}
