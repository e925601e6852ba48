/*
 * Lazy handle that defers MessageTruncator.getInstance until the first get and then returns the
 * cached result. The constructor captures the scope-aware injector and scope key current at that
 * moment. The first get re-enters both, so the truncator resolves as if it were requested where
 * the handle was made. The volatile scopeAwareInjector field drives double-checked locking, and
 * setting it to null marks creation as done.
 */
package com.facebook.ufiservices.util;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;

public class Lazy_MessageTruncator__com_facebook_ufiservices_util_MessageTruncator__INJECTED_BY_TemplateInjector implements Lazy<MessageTruncator> {
  /**
   * Set to null once the MessageTruncator has been created.
   */
  @Nullable
  private volatile ScopeAwareInjector scopeAwareInjector;
  /**
   * Written before scopeAwareInjector is set to null, so a thread that reads that volatile field
   * as null also sees this value.
   */
  private MessageTruncator truncator;
  private final byte scopeKey;
  private final InjectorLike injector;

  @Override
  public MessageTruncator get() {
    return getTruncator();
  }

  public Lazy_MessageTruncator__com_facebook_ufiservices_util_MessageTruncator__INJECTED_BY_TemplateInjector(InjectorLike injector) {
    this.injector = injector;
    scopeAwareInjector = this.injector.getInjectorThreadStack().getCurrentInjector().getScopeAwareInjector();
    scopeKey = ScopeSet.get().getScope();
  }

  public MessageTruncator getTruncator() {
    if (scopeAwareInjector != null) {
      synchronized (this) {
        // Checked again under the lock so that only one thread creates the truncator.
        if (scopeAwareInjector != null) {
          ScopeUnawareInjector unscopedInjector = injector.getInjectorThreadStack().getCurrentInjector().getScopeUnawareInjector();
          // Kept in a local variable because the field is set to null inside the try block, while
          // the finally block still needs it to exit the scope.
          ScopeAwareInjector myScopeAwareInjector = scopeAwareInjector;
          ScopeSet scopeSet = ScopeSet.get();
          byte oldScopeKey = scopeSet.enterScope(scopeKey);
          Object originalScope = myScopeAwareInjector.enterScope();
          try {
            truncator = MessageTruncator.getInstance(unscopedInjector);
            // Cleared only after getInstance succeeds; if getInstance throws, a later get tries
            // again.
            scopeAwareInjector = null;
          } finally {
            myScopeAwareInjector.exitScope(originalScope);
            scopeSet.exitScope(oldScopeKey);
          }
        }
      }
    }
    return truncator;
  }
}
