package com.facebook.orca.shortcuts;

import android.content.pm.PackageManager;

import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.messaging.annotations.IsMessengerThreadShortcutsEnabled;

import javax.inject.Provider;

/**
 * Whether thread shortcuts can be made, from {@link MessengerShortcutsModule}.
 */
public final class Boolean_IsMessengerThreadShortcutsEnabledMethodAutoProvider
    extends AbstractProvider<Boolean> {
  @Override
  public Boolean get() {
    return MessengerShortcutsModule.provideIsMessengerThreadShortcutsEnabled(
        getInstance(PackageManager.class));
  }

  /**
   * The bound value, read again on every get().
   */
  public static Provider<Boolean> getProvider(InjectorLike injector) {
    return injector.getProviderWithAnnotation(Boolean.class, IsMessengerThreadShortcutsEnabled.class);
  }
}
