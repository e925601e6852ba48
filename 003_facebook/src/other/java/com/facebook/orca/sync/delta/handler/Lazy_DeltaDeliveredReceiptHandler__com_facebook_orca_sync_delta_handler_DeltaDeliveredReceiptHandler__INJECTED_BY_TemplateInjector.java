/*
 * Creates a DeltaDeliveredReceiptHandler on demand, at most once per wrapper, and caches it.
 * Construction only captures the injector, the scope-aware injector and the current scope byte.
 * The costly getInstance call waits until get, which runs it under a lock with both scopes
 * re-entered and then drops the scope-aware injector reference.
 */
package com.facebook.orca.sync.delta.handler;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;

public class Lazy_DeltaDeliveredReceiptHandler__com_facebook_orca_sync_delta_handler_DeltaDeliveredReceiptHandler__INJECTED_BY_TemplateInjector
  implements Lazy<DeltaDeliveredReceiptHandler>
{
  private final InjectorLike injector;
  private DeltaDeliveredReceiptHandler instance;

  @Nullable
  private volatile ScopeAwareInjector scopeAwareInjector;
  /**
   * Byte read from ScopeSet when the wrapper is made. resolve passes it to enterScope and gets
   * back the previous value to restore.
   */
  private final byte scopeFlag;

  public Lazy_DeltaDeliveredReceiptHandler__com_facebook_orca_sync_delta_handler_DeltaDeliveredReceiptHandler__INJECTED_BY_TemplateInjector(InjectorLike injector)
  {
    this.injector = injector;
    this.scopeAwareInjector = injector.getInjector().getScopeAwareInjector();
    this.scopeFlag = ScopeSet.get().getScope();
  }

  private DeltaDeliveredReceiptHandler resolve()
  {
    if (this.scopeAwareInjector != null)
      synchronized (this)
      {
        if (this.scopeAwareInjector != null)
        {
          // The handler is built from the scope-unaware injector, while the scope-aware one is
          // only entered and exited around the call.
          ScopeUnawareInjector injector = this.injector.getInjector().getScopeUnawareInjector();
          ScopeAwareInjector scopeAwareInjector = this.scopeAwareInjector;
          ScopeSet scopeSet = ScopeSet.get();
          byte prevFlag = scopeSet.enterScope(this.scopeFlag);
          Object memento = scopeAwareInjector.enterScope();
          try
          {
            this.instance = DeltaDeliveredReceiptHandler.getInstance(injector);
            // The instance write comes before this volatile write, so any thread that later reads
            // null here also sees the built handler.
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
  public final DeltaDeliveredReceiptHandler get()
  {
    return resolve();
  }
}
