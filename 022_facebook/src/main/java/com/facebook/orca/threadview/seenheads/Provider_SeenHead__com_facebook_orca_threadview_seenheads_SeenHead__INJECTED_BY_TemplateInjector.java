/*
 * Builds SeenHead instances for a Provider by calling SeenHead.newInstance with the injector's
 * scope-unaware injector. When constructed with scoped true, it caches the scope-aware injector
 * and wraps each creation in enterScope and exitScope; otherwise it creates the head directly. get
 * only delegates to createSeenHead, and each call constructs a new SeenHead.
 */
package com.facebook.orca.threadview.seenheads;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_SeenHead__com_facebook_orca_threadview_seenheads_SeenHead__INJECTED_BY_TemplateInjector
  implements Provider<SeenHead>
{
  private final InjectorLike injector;

  @Nullable
  private final ScopeAwareInjector scopeAwareInjector;

  Provider_SeenHead__com_facebook_orca_threadview_seenheads_SeenHead__INJECTED_BY_TemplateInjector(InjectorLike injector, boolean scoped)
  {
    this.injector = injector;
    // The scope-aware injector is looked up once here, and a non-null field is what later tells
    // createSeenHead to enter a scope.
    if (scoped)
      this.scopeAwareInjector = this.injector.getInjector().getScopeAwareInjector();
    else
      this.scopeAwareInjector = null;
  }

  @Override
  public SeenHead get()
  {
    return createSeenHead();
  }

  public SeenHead createSeenHead()
  {
    ScopeUnawareInjector scopeUnawareInjector = this.injector.getInjector().getScopeUnawareInjector();
    SeenHead seenHead;
    if (this.scopeAwareInjector != null)
    {
      Object scopeToken = this.scopeAwareInjector.enterScope();
      try
      {
        seenHead = SeenHead.newInstance(scopeUnawareInjector);
      }
      finally
      {
        // Runs in finally so the scope is exited with the same token even when construction
        // throws.
        this.scopeAwareInjector.exitScope(scopeToken);
      }
    }
    else
    {
      seenHead = SeenHead.newInstance(scopeUnawareInjector);
    }
    return seenHead;
  }
}
