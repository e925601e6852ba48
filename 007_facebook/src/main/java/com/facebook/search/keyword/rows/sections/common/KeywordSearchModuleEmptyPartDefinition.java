/*
 * Base for empty rows that are needed for every item. Subclasses supply only createBinder, and all
 * of them share the single ROW_TYPE with its bare views. getBinder ignores the item and returns
 * whatever createBinder builds.
 */
package com.facebook.search.keyword.rows.sections.common;

import android.view.View;

import com.facebook.feed.rows.core.binding.Binder;
import com.facebook.feed.rows.core.parts.SinglePartDefinition;
import com.facebook.feed.ui.rowtype.FeedRowType;

public abstract class KeywordSearchModuleEmptyPartDefinition<T> implements SinglePartDefinition<T, View> {
  public static final FeedRowType ROW_TYPE;
  
  static {
    ROW_TYPE = new KeywordSearchModuleEmptyPartDefinition$1();
  }
  
  public abstract Binder<View> createBinder();
  
  @Override
  public final boolean isNeeded(T t) {
    return true;
  }
  
  public final FeedRowType getRowType() {
    return ROW_TYPE;
  }
  
  public final Binder<View> getBinder(T t) {
    return createBinder();
  }
}
