/*
 * Builds a DeltaAdminTextMessageHandler only on the first get and returns that same object on
 * later calls. The constructor records the scope-aware injector and the scope current at creation.
 * resolve re-enters that scope, calls the handler's getInstance, and clears the injector field to
 * mark the work done.
 */
package com.facebook.orca.sync.delta.handler;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;

public class Lazy_DeltaAdminTextMessageHandler__com_facebook_orca_sync_delta_handler_DeltaAdminTextMessageHandler__INJECTED_BY_TemplateInjector
  implements Lazy<DeltaAdminTextMessageHandler>
{
  private final InjectorLike injector;
  private DeltaAdminTextMessageHandler instance;

  /**
   * Acts as the not-yet-built marker: it is non-null until the handler exists, and it is volatile
   * so the check before the lock sees another thread's clearing.
   */
  @Nullable
  private volatile ScopeAwareInjector scopeAwareInjector;
  private final byte scopeFlag;

  public Lazy_DeltaAdminTextMessageHandler__com_facebook_orca_sync_delta_handler_DeltaAdminTextMessageHandler__INJECTED_BY_TemplateInjector(InjectorLike injector)
  {
    this.injector = injector;
    this.scopeAwareInjector = injector.getInjector().getScopeAwareInjector();
    this.scopeFlag = ScopeSet.get().getScope();
  }

  private DeltaAdminTextMessageHandler resolve()
  {
    if (this.scopeAwareInjector != null)
      synchronized (this)
      {
        if (this.scopeAwareInjector != null)
        {
          ScopeUnawareInjector injector = this.injector.getInjector().getScopeUnawareInjector();
          ScopeAwareInjector scopeAwareInjector = this.scopeAwareInjector;
          ScopeSet scopeSet = ScopeSet.get();
          // The creation-time scope is entered before the injector scope. The finally block leaves
          // them in reverse order, so the caller's scope comes back even if getInstance throws.
          byte prevFlag = scopeSet.enterScope(this.scopeFlag);
          Object memento = scopeAwareInjector.enterScope();
          try
          {
            this.instance = DeltaAdminTextMessageHandler.getInstance(injector);
            this.scopeAwareInjector = null;
          }
          finally
          {
            scopeAwareInjector.exitScope(memento);
            scopeSet.exitScope(prevFlag);
          }
        }
      }
    return this.instance;
  }

  @Override
  public final DeltaAdminTextMessageHandler get()
  {
    return resolve();
  }
}
