package com.facebook.widget.titlebar;

import android.content.Context;
import android.content.res.TypedArray;

import com.facebook.inject.InjectorLike;

import javax.inject.Inject;

/**
 * Tells whether screens show the support action bar (rather than a title bar in their layout):
 * whether the app's theme asks for an action bar.
 */
public class FbActionBarUtil {

  private final Context context;

  @Inject
  public FbActionBarUtil(Context context) {
    this.context = context;
  }

  public static FbActionBarUtil getInstance(InjectorLike injector) {
    return new FbActionBarUtil(injector.getInjector().getContext());
  }

  public boolean isActionBarEnabled() {
    TypedArray attributes = context.obtainStyledAttributes(
        new int[] {android.support.v7.appcompat.R.attr.windowActionBar});
    try {
      return attributes.getBoolean(0, false);
    } finally {
      attributes.recycle();
    }
  }
}
