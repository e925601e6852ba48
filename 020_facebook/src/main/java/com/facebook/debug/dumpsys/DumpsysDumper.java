/*
 * Routes objects to dump output. The singleton maps each exact class to the handler built from the
 * injected handler set. getInstance creates the shared instance lazily under the class lock and
 * inside singleton scope. A null injector never creates it; that call only returns whatever
 * already exists, which may be null.
 */
package com.facebook.debug.dumpsys;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.google.common.collect.ImmutableMap;

import java.util.Set;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class DumpsysDumper {

  @Inject
  public DumpsysDumper(Set<DumpsysHandler> handlers) {
    ImmutableMap.Builder<Class, DumpsysHandler> builder = ImmutableMap.builder();
    for (DumpsysHandler handler : handlers) {
      // ImmutableMap.Builder.build throws IllegalArgumentException on duplicate keys, so two
      // handlers for the same class make construction fail.
      builder.put(handler.getHandledClass(), handler);
    }
    this.handlers = builder.build();
  }

  /**
   * Written only under the DumpsysDumper class lock.
   */
  private static DumpsysDumper _instance;

  private final ImmutableMap<Class, DumpsysHandler> handlers;

  public static DumpsysDumper getInstance(final @Nullable InjectorLike injector) {
    synchronized (DumpsysDumper.class) {
      if (_instance == null && injector != null) {
        ScopeSet scopeState = ScopeSet.get();
        // The current scope is saved so the finally block can restore it whether or not creation
        // succeeds.
        byte initScope = scopeState.getScope();
        try {
          SingletonScope singletonScope = injector.getInstance(SingletonScope.class);
          InjectorThreadStack stack = singletonScope.enterScope();
          try {
            // Built from the application injector, not the caller's injector.
            _instance = createInstance(injector.getApplicationInjector());
          } finally {
            singletonScope.exitScope(stack);
          }
        } finally {
          scopeState.exitScope(initScope);
        }
      }
    }
    return _instance;
  }

  private static DumpsysDumper createInstance(InjectorLike injector) {
    // createHandlers returns an empty set, so the map is empty. dump then handles only
    // DumpsysDumpable objects and prints everything else.
    return new DumpsysDumper(
        STATICDI_MULTIBIND_PROVIDER$DumpsysHandler.createHandlers(injector));
  }

  /**
   * A DumpsysDumpable takes precedence over a handler. Handlers match only the exact runtime
   * class, not supertypes. Anything else is printed through the prefixed writer. A null object throws
   * NullPointerException.
   */
  public void dump(Object object, DumpsysContext context) {
    if (object instanceof DumpsysDumpable) {
      ((DumpsysDumpable) object).dump(context);
    } else {
      DumpsysHandler handler = handlers.get(object.getClass());
      if (handler != null) {
        handler.dump(object, context);
      } else {
        context.getPrefixedWriter().println(object);
      }
    }
  }

  /**
   * The returned provider is scope-aware and hands back the shared instance.
   */
  public static Lazy<DumpsysDumper> getProvider(InjectorLike value) {
      return new Provider_DumpsysDumper__com_facebook_debug_dumpsys_DumpsysDumper__INJECTED_BY_TemplateInjector(value, true);
  }

}
