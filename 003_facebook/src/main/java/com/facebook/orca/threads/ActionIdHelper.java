/*
 * Builds numeric action ids by multiplying a client time id by one million and adding a counter
 * shared by the whole process, and exposes the multiply and divide steps on their own. All id
 * methods are static. getInstance only creates one instance, using double-checked locking inside
 * singleton scopes.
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
  /**
   * Starts at 0 and is incremented before each use, so the first id adds 1.
   */
  public static AtomicLong sequence;
  private static volatile ActionIdHelper instance;

  static {
    ActionIdHelper.sequence = new AtomicLong(0L);
    ActionIdHelper.instance = null;
  }

  @Inject
  public ActionIdHelper() {
  }

  public static long nextActionId(final long clientTimeId) {
    // With clientTimeId 5 the first call returns 5,000,001. decodeUserPart gives 5 back while the
    // counter part stays below one million.
    return 1000000L * clientTimeId + ActionIdHelper.sequence.incrementAndGet();
  }

  public static ActionIdHelper getInstance(@Nullable final InjectorLike injector) {
    if (ActionIdHelper.instance == null) {
      synchronized (ActionIdHelper.class) {
        // A null injector leaves instance null and returns null. A later call that passes an
        // injector can still create it.
        if (ActionIdHelper.instance == null && injector != null) {
          final ScopeSet nullValues = ScopeSet.get();
          final byte scopeNonce = nullValues.enterSingletonScope();
          try {
            final InjectorThreadStack threadStack =
                injector.getInstance(SingletonScope.class).enterScope();
            try {
              injector.getApplicationInjector();
              ActionIdHelper.instance = createInstance();
            }
            finally {
              SingletonScope.exitScope(threadStack);
            }
          }
          finally {
            nullValues.exitScope(scopeNonce);
          }
        }
      }
    }
    return ActionIdHelper.instance;
  }

  public static long encodeUserPart(final long clientTimeId) {
    return 1000000L * clientTimeId;
  }

  public static long decodeUserPart(final long encodedId) {
    // Integer division drops the low six digits, so 5,000,001 becomes 5.
    return encodedId / 1000000L;
  }

  private static ActionIdHelper createInstance() {
    return new ActionIdHelper();
  }
}
