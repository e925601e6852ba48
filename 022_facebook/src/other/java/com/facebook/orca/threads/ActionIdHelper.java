/*
 * Builds numeric action ids that pack a time in seconds together with a process-wide counter, and
 * converts between seconds and that packed base. getInstance lazily creates one shared instance
 * under a class lock, inside the singleton scope.
 */
package com.facebook.orca.threads;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import java.util.concurrent.atomic.AtomicLong;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ActionIdHelper {
  private static ActionIdHelper instance;

  /**
   * Static, so every instance draws from one counter. Because the counter starts at 0 and is
   * incremented before use, the first nextActionId adds 1.
   */
  public static AtomicLong sequence = new AtomicLong(0);

  @Inject
  public ActionIdHelper() {
  }

  
  /**
   * Returns null if no instance exists yet and the injector is null. The lock is taken on every
   * call, not only the first.
   */
  public static ActionIdHelper getInstance(@Nullable InjectorLike injectorLike) {
      synchronized (ActionIdHelper.class) {
        if (instance == null && injectorLike != null) {
          ScopeSet $fb_scope_state = ScopeSet.get();
          byte $fb_scoped_enter_state = $fb_scope_state.enterSingletonScope();
          try {
            SingletonScope scope = injectorLike.getInstance(SingletonScope.class);
            InjectorThreadStack $fb_injectorThreadStack = scope.enterScope();

            try {
              instance = createInstance(injectorLike.getApplicationInjector());
            } finally {
              scope.exitScope($fb_injectorThreadStack);
            }
          } finally {
            $fb_scope_state.exitScope($fb_scoped_enter_state);
          }
        }

      return instance;
    }
  }
  
  private static ActionIdHelper createInstance(InjectorLike injector) {
    return new ActionIdHelper();
  }

  public long nextActionId(long currentSeconds) {
    // Seconds times one million plus the counter; for example, 1000 seconds with counter 3 gives
    // 1,000,000,003.
    long gid = currentSeconds * 1000000 + sequence.incrementAndGet();
    return gid;
  }

  public long toActionBase(long currentSeconds) {
    return currentSeconds * 1000000;
  }

  /**
   * Integer division drops the lower six digits, so 1,000,000,003 maps back to 1000.
   */
  public long fromActionBase(long actionBase) {
    return actionBase / 1000000;
  }
}
