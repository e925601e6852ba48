package com.facebook.zero.common;

import android.content.Context;

import com.facebook.common.util.TriState;
import com.facebook.inject.AbstractProvider;
import com.facebook.inject.FbInjector;
import com.facebook.inject.InjectorLike;

import javax.inject.Provider;

/**
 * Supplies whether the user is zero-rated now. As with ZeroFeatureVisibilityHelper, the app knows
 * of no zero-rating plan, so the answer is NO.
 */
public class TriState_IsUserCurrentlyZeroRatedMethodAutoProvider extends AbstractProvider<TriState> {
  @Override
  public TriState get() {
    return getInstance(this);
  }

  public static TriState getInstance(InjectorLike injector) {
    return TriState.NO;
  }

  public static Provider<TriState> getProvider(final InjectorLike injector) {
    return new Provider<TriState>() {
      @Override
      public TriState get() {
        return getInstance(injector);
      }
    };
  }

  public static Provider<TriState> getProvider(Context context) {
    return getProvider(FbInjector.get(context));
  }
}
