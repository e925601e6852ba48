/*
 * Describes one kind of pager page: the class used as its pool key and a factory for new views.
 */
package com.facebook.ui.recyclablepager;

import android.content.Context;
import android.view.View;

public interface ViewType<V extends View> {
  Class getViewClass();
  V createView(Context context);
}
