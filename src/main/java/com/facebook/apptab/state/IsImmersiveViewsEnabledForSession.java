package com.facebook.apptab.state;

import com.facebook.inject.InjectorLike;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Whether immersive views are on for the rest of this app session. A screen that needs them turns
 * them on while it shows and puts back the earlier value when it goes.
 */
@Singleton
public class IsImmersiveViewsEnabledForSession {
  private static IsImmersiveViewsEnabledForSession sInstance;
  private static InjectorLike sInstanceInjector;

  private volatile boolean enabled;

  @Inject
  public IsImmersiveViewsEnabledForSession() {
  }

  /** One state per application injector. */
  public static IsImmersiveViewsEnabledForSession getInstance(InjectorLike injector) {
    InjectorLike applicationInjector = injector.getApplicationInjector();
    synchronized (IsImmersiveViewsEnabledForSession.class) {
      if (sInstance == null || sInstanceInjector != applicationInjector) {
        sInstance = new IsImmersiveViewsEnabledForSession();
        sInstanceInjector = applicationInjector;
      }
      return sInstance;
    }
  }

  public boolean isEnabled() {
    return enabled;
  }

  public void setEnabled(boolean enabled) {
    this.enabled = enabled;
  }
}
