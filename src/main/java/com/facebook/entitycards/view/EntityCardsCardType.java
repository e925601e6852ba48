package com.facebook.entitycards.view;

import android.view.View;
import android.view.ViewGroup;

import com.facebook.ui.recyclableviewpool.IRecyclableViewFactory;
import com.facebook.ui.recyclableviewpool.RecyclableViewPoolManager;

/**
 * One kind of card in the entity cards pager: the view class that shows it, how that view is made,
 * and how many such views the recycled view pool keeps and makes ahead.
 */
public interface EntityCardsCardType {
  View createView(ViewGroup container);

  Class<? extends View> getViewClass();

  RecyclableViewPoolManager.ViewPoolLimit getViewPoolLimit();

  RecyclableViewPoolManager.ViewPoolPrefillAmount getViewPoolPrefillAmount();

  IRecyclableViewFactory getViewFactory();
}
