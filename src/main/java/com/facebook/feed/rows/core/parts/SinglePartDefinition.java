package com.facebook.feed.rows.core.parts;

import android.view.View;

import com.facebook.feed.rows.core.binding.Binder;
import com.facebook.feed.ui.rowtype.FeedRowType;

/**
 * A part that is one row: the row type makes its view and the binder fills it for an item.
 */
public interface SinglePartDefinition<T, V extends View> extends PartDefinition<T> {

  FeedRowType getRowType();

  Binder<V> getBinder(T item);
}
