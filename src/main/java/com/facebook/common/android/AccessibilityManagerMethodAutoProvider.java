/*
 * Hands out the AccessibilityManager bound in the injector: the static methods look it up in a
 * given injector, either at once or as a Provider for later lookups.
 */
package com.facebook.common.android;

import android.view.accessibility.AccessibilityManager;

import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;

import javax.inject.Provider;

/**
 * The AccessibilityManager that AndroidModule binds.
 */
public final class AccessibilityManagerMethodAutoProvider extends AbstractProvider<AccessibilityManager> {
  public static AccessibilityManager getInstance(InjectorLike injector) {
    return injector.getInstance(AccessibilityManager.class);
  }

  public static Provider<AccessibilityManager> getProvider(InjectorLike injector) {
    return injector.getProvider(AccessibilityManager.class);
  }

  @Override
  public AccessibilityManager get() {
    // Calls the inherited class-keyed lookup, not the static helper above.
    return getInstance(AccessibilityManager.class);
  }
}
