/*
 * Supplies a new DrawableUtil on each get() call, built with Resources from the provider's
 * injector.
 */
package com.facebook.widget.images;

import android.content.res.Resources;

import com.facebook.inject.AbstractProvider;

public final class DrawableUtilAutoProvider extends AbstractProvider<DrawableUtil> {

  @Override
  public DrawableUtil get() {
    return new DrawableUtil(getInjector().getInstance(Resources.class));
  }

}
