package com.facebook.pages.app.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.facebook.R;
import com.facebook.inject.InjectorLike;
import com.facebook.widget.titlebar.FbTitleBar;
import com.facebook.widget.titlebar.FbTitleBarSupplier;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Gives the title bar of the screen that hosts a pages fragment: the {@code R.id.titlebar} view of
 * the injector's activity, or null when the context is no activity or its layout has none.
 */
public class PagesManagerTitleBarSupplier implements FbTitleBarSupplier {

  private final Context context;

  @Inject
  public PagesManagerTitleBarSupplier(Context context) {
    this.context = context;
  }

  public static PagesManagerTitleBarSupplier getInstance(InjectorLike injector) {
    return new PagesManagerTitleBarSupplier(injector.getInjector().getContext());
  }

  @Override
  @Nullable
  public FbTitleBar get() {
    if (!(context instanceof Activity)) {
      return null;
    }
    View titleBar = ((Activity) context).findViewById(R.id.titlebar);
    return titleBar instanceof FbTitleBar ? (FbTitleBar) titleBar : null;
  }
}
