/*
 * Assisted provider that builds each ContinueReadingSpan from the application injector's Context
 * and a click listener supplied by the caller.
 */
package com.facebook.ufiservices.util;

import android.content.Context;
import android.view.View;

import com.facebook.inject.AbstractAssistedProvider;

public class ContinueReadingSpanProvider extends AbstractAssistedProvider<ContinueReadingSpan> {
  public ContinueReadingSpan createSpan(View.OnClickListener listener){
    return new ContinueReadingSpan(getApplicationInjector().getInstance(Context.class), listener);
  }
}
