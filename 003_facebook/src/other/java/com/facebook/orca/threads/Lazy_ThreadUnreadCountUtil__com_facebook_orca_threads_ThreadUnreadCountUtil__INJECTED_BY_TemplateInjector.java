/*
 * Defers building ThreadUnreadCountUtil until the first get() and returns the same value
 * afterwards. The constructor captures the injector, its scope-aware injector and the current
 * scope byte. Resolution re-enters both scopes, then clears scopedInjector so later calls skip the
 * lock.
 */
package com.facebook.orca.threads;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;

public class Lazy_ThreadUnreadCountUtil__com_facebook_orca_threads_ThreadUnreadCountUtil__INJECTED_BY_TemplateInjector implements Lazy<ThreadUnreadCountUtil>
{
  private ThreadUnreadCountUtil value;
  private final InjectorLike injector;
  private final byte scopeSnapshot;
  /**
   * Non-null means the value is not yet resolved. If the constructor receives null here, get()
   * returns null.
   */
  @Nullable
  private volatile ScopeAwareInjector scopedInjector;

  @Override
  public final ThreadUnreadCountUtil get()
  {
    return resolveValue();
  }

  public Lazy_ThreadUnreadCountUtil__com_facebook_orca_threads_ThreadUnreadCountUtil__INJECTED_BY_TemplateInjector(InjectorLike injector)
  {
    this.injector = injector;
    this.scopedInjector = injector.getInjector().getScopeAwareInjector();
    this.scopeSnapshot = ScopeSet.get().getScope();
  }

  private ThreadUnreadCountUtil resolveValue() {
    // Double-checked: the volatile read outside the lock is confirmed again inside it.
    if (this.scopedInjector != null)
      synchronized (this)
      {
        if (this.scopedInjector != null) {
          ScopeUnawareInjector scopeUnawareInjector = this.injector.getInjector().getScopeUnawareInjector();
          ScopeAwareInjector scopeAwareInjector = this.scopedInjector;
          ScopeSet scopeSet = ScopeSet.get();
          byte previousScope = scopeSet.enterScope(this.scopeSnapshot);
          Object scopeToken = scopeAwareInjector.enterScope();
          try
          {
            this.value = ThreadUnreadCountUtil.getInstance(scopeUnawareInjector);
            // Cleared only after getInstance succeeds, so a failed attempt is retried on the next
            // get().
            this.scopedInjector = null;
          }
          finally
          {
            // Scopes are exited in reverse order of entry.
            scopeAwareInjector.exitScope(scopeToken);
            scopeSet.exitScope(previousScope);
          }
        }
      }
    return this.value;
  }
}
