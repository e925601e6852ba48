/*
 * Keeps one shared factory and asks the row type to build a new view under the given parent, so
 * the view's kind is up to the row type.
 */
package com.facebook.feed.ui;

import android.view.View;
import android.view.ViewGroup;

import com.facebook.feed.ui.rowtype.FeedRowType;
import com.facebook.inject.InjectorLike;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Makes the view of a feed row from its row type.
 */
@Singleton
public class FeedUnitViewFactory {
  private static FeedUnitViewFactory instance;

  @Inject
  public FeedUnitViewFactory() {
  }

  /**
   * The injector is not used; the instance is made on the first call, under the class lock.
   */
  public static FeedUnitViewFactory getInstance(@Nullable InjectorLike injector) {
    synchronized (FeedUnitViewFactory.class) {
      if (instance == null) {
        instance = new FeedUnitViewFactory();
      }
    }
    return instance;
  }

  public View createView(FeedRowType rowType, ViewGroup parent) {
    return rowType.createView(parent);
  }
}
