package com.facebook.feed.rows.core.binding;

import android.view.View;

/**
 * Binds one row's data to a view. prepare runs once with the row's context, before any bind;
 * bind and unbind may then run many times as the list recycles views.
 */
public interface Binder<V extends View> {

  void prepare(BinderContext binderContext);

  void bind(V view);

  void unbind(V view);
}
