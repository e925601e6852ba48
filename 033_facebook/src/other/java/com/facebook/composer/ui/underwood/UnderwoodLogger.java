/*
 * Logs Underwood photo flow events by forwarding each call to a PhotoFlowLogger, which is
 * DefaultPhotoFlowLogger when built through getInstance. getInstance keeps one logger per context:
 * it looks the logger up in the context's PropertyBag, keyed by a shared lock object, and creates
 * and stores one on first use. It falls back to a single static logger when the context has no
 * bag. getLazy defers this lookup until first use.
 */
package com.facebook.composer.ui.underwood;

import android.content.Context;

import com.facebook.common.propertybag.PropertyBag;
import com.facebook.common.util.StringUtil;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.facebook.photos.base.analytics.DefaultPhotoFlowLogger;
import com.facebook.photos.base.analytics.PhotoFlowLogger;
import com.google.common.base.Preconditions;

import javax.inject.Inject;

@ContextScoped
public class UnderwoodLogger {
  /**
   * Serves both as the monitor for creation and as the PropertyBag key, so it is created once and
   * never replaced. It is volatile for the double-checked creation below.
   */
  private static volatile Object lock;
  /**
   * Static fallback, used only when the context has no PropertyBag.
   */
  private static UnderwoodLogger instance;

  private final PhotoFlowLogger photoFlowLogger;

  private static UnderwoodLogger createLogger(InjectorLike injector) {
    return new UnderwoodLogger(DefaultPhotoFlowLogger.getInstance(injector));
  }

  @Inject
  public UnderwoodLogger(
      PhotoFlowLogger photoFlowLogger) {

    this.photoFlowLogger = photoFlowLogger;
  }

  public void logEvent(String event) {
    // The event name must be non-empty, otherwise IllegalArgumentException is thrown.
    Preconditions.checkArgument(!StringUtil.isEmpty(event));
    photoFlowLogger.logEvent(event);
  }

  public void logStart() {
    photoFlowLogger.logStart();
  }

  public void logCounts(int photoCount, int taggedPhotoCount) {
    photoFlowLogger.logCounts(photoCount, taggedPhotoCount);
  }

  public void logFinish() {
    photoFlowLogger.logFinish();
  }

  /**
   * Used internally by Dependency Injection Framework.
   */
  public static UnderwoodLogger getInstance(InjectorLike injector) {
    // Lazily create the lock object with double-checked locking.
    if (lock == null) {
      synchronized (UnderwoodLogger.class) {
        if (lock == null) {
          lock = new Object();
        }
      }
    }

    UnderwoodLogger instance;

    ScopeSet scopes = ScopeSet.get();
    // A fixed scope is entered for the whole lookup, and the previous scope is restored in
    // finally, even when provisioning throws.
    byte originalPactScope = scopes.enterScope((byte) 8);
    try {
      // Need to get the raw context so we can key off of it.
      Context context = injector.getInjector().getScopeAwareInjector().getContext();
      // A missing context means the call happened outside a context scope, where there is no key
      // for the per-context logger.
      if (context == null) {
        throw new ProvisioningException("Called context scoped provider outside of context scope");
      }

      ContextScope contextScope = (ContextScope) injector.getInstance(ContextScope.class);
      PropertyBag propertyBag = contextScope.getPropertyBag(context);

      // The lookup and the create-and-store run under one lock, so two threads resolving for the
      // same context cannot create two loggers.
      synchronized (lock) {
        if (propertyBag != null) {
          instance = (UnderwoodLogger) propertyBag.getProperty(lock);
        } else {
          instance = UnderwoodLogger.instance;
        }

        if (instance == null) {
          // Create the instance.
          instance = createLogger(injector);

          if (propertyBag != null) {
            // Store the instance in the PropertyBag.
            propertyBag.setProperty(lock, instance);
          } else {
            // Store the instance in a static variable.
            UnderwoodLogger.instance = instance;
          }
        }
      }
    } finally {
      scopes.exitScope(originalPactScope);
    }

    return instance;
  }

  public void logPause() {
    photoFlowLogger.logPause();
  }

  public void logResume() {
    photoFlowLogger.logResume();
  }

  public void logReset() {
    photoFlowLogger.logReset();
  }

  public void logTagState(boolean visible, int tagCount) {
    photoFlowLogger.logTagState(visible, tagCount);
  }

  /**
   * Each call returns a new lazy holder, and the logger is only resolved on that holder's first
   * get().
   */
  public static Lazy<UnderwoodLogger> getLazy(InjectorLike injector) {
    return new Lazy_UnderwoodLogger__com_facebook_composer_ui_underwood_UnderwoodLogger__INJECTED_BY_TemplateInjector(injector);
  }
}
