/*
 * Defers getting the dialog maker until the first call to get(), keeping the injector until then
 * and caching what DefaultAppiraterDialogMaker.getInstance returns.
 */
package com.facebook.appirater;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;

/**
 * Builds the DefaultAppiraterDialogMaker on the first get() and returns that one afterwards.
 */
public class Lazy_DefaultAppiraterDialogMaker__com_facebook_appirater_DefaultAppiraterDialogMaker__INJECTED_BY_TemplateInjector implements Lazy<DefaultAppiraterDialogMaker> {
  private final InjectorLike injector;
  private DefaultAppiraterDialogMaker instance;

  public Lazy_DefaultAppiraterDialogMaker__com_facebook_appirater_DefaultAppiraterDialogMaker__INJECTED_BY_TemplateInjector(InjectorLike injector) {
    this.injector = injector;
  }

  @Override
  public synchronized DefaultAppiraterDialogMaker get() {
    if (instance == null) {
      instance = DefaultAppiraterDialogMaker.getInstance(injector);
    }
    return instance;
  }
}
