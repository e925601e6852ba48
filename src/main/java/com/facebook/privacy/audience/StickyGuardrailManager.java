package com.facebook.privacy.audience;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Holds the one sticky guardrail suggestion the app knows of. The fetch that learns of a
 * suggestion sets it; the composer's guardrail dialog clears it once the viewer has answered, so
 * it is not offered again.
 */
@Singleton
public class StickyGuardrailManager {
  private static StickyGuardrailManager instance;

  private ComposerStickyGuardrailConfig config = ComposerStickyGuardrailConfig.NONE;

  @Inject
  public StickyGuardrailManager() {
  }

  /** The current suggestion; a disabled config without options when there is none. */
  public synchronized ComposerStickyGuardrailConfig getConfig() {
    return config;
  }

  public synchronized void setConfig(@Nullable ComposerStickyGuardrailConfig config) {
    this.config = config == null ? ComposerStickyGuardrailConfig.NONE : config;
  }

  public synchronized void clearConfig() {
    config = ComposerStickyGuardrailConfig.NONE;
  }

  public static StickyGuardrailManager getInstance(@Nullable InjectorLike injector) {
    synchronized (StickyGuardrailManager.class) {
      if (instance == null && injector != null) {
        ScopeSet scopeSet = ScopeSet.get();
        byte savedState = scopeSet.getScope();
        try {
          SingletonScope singletonScope = injector.getInstance(SingletonScope.class);
          InjectorThreadStack threadStack = singletonScope.enterScope();
          try {
            instance = new StickyGuardrailManager();
          } finally {
            SingletonScope.exitScope(threadStack);
          }
        } finally {
          scopeSet.exitScope(savedState);
        }
      }
    }
    return instance;
  }
}
