/*
 * Injector provider that makes a new ErrorMessageGenerator on each get, from the injected
 * Resources.
 */
package com.facebook.ui.errordialog;

import android.content.res.Resources;

import com.facebook.inject.AbstractProvider;

public final class ErrorMessageGeneratorAutoProvider extends AbstractProvider<ErrorMessageGenerator> {
  @Override
  public ErrorMessageGenerator get() {
    return new ErrorMessageGenerator(getInstance(Resources.class));
  }
}
