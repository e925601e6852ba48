package com.facebook.ui.recyclableviewpool;

import android.content.Context;
import android.view.View;

/**
 * Creates the views of one class for a {@link RecyclableViewPoolManager}.
 */
public interface IRecyclableViewFactory<T extends View> {
  T createView(Context context);
}
