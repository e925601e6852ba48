package com.facebook.ui.recyclableviewpool;

/**
 * A feature's declaration of the views it lets the pool keep for reuse.
 */
public interface RecyclableViewsDeclaration {
  void declareViews(RecyclableViewPoolManager viewPoolManager);
}
