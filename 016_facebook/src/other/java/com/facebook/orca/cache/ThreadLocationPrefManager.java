/*
 * Keeps a per-conversation on/off location preference on top of the generic per-thread-key
 * preference base class, which does the lookups and writes. Values are stored as strings "1" or
 * "0", with null meaning no stored value, and read back through the overridden hooks here. Callers
 * work in TriState, which is converted to and from a nullable Boolean. One instance is cached per
 * user scope by getInstance, which builds it through the injector on first use.
 */
package com.facebook.orca.cache;

import android.content.Context;

import com.facebook.auth.userscope.UserScope;
import com.facebook.auth.userscope.UserScopeInfo;
import com.facebook.auth.userscope.UserScoped;
import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.time.Clock;
import com.facebook.common.time.SystemClockMethodAutoProvider;
import com.facebook.common.util.TriState;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.facebook.messaging.model.threads.ThreadKey;
import com.facebook.orca.prefs.MessagesPrefKeys;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.facebook.prefs.shared.PrefKey;
import com.facebook.user.model.UserKey;

import java.util.concurrent.ConcurrentMap;

import javax.inject.Inject;

@UserScoped
public class ThreadLocationPrefManager extends ByThreadKeyPreferenceManager<Boolean> {
  /**
   * Lazily created object whose identity is the key for this class's entry in each user scope's
   * object map.
   */
  private static volatile Object _UL_$staticLock;
  private static Class<?> logClass = ThreadLocationPrefManager.class;
  private final FbErrorReporter errorReporter;

  /**
   * Pulls the four constructor dependencies from the injector; getInstance only calls it while the
   * user scope is entered.
   */
  private static ThreadLocationPrefManager createInstance(InjectorLike injector) {
    return new ThreadLocationPrefManager((FbSharedPreferences) injector.getInstance(FbSharedPreferences.class), (DataCache) DataCache.getInstance(injector), (FbErrorReporter) injector.getInstance(FbErrorReporter.class), (Clock) SystemClockMethodAutoProvider.getInstance(injector));
  }

  // Returns the instance cached for the current user scope, creating it on first use.
  public static ThreadLocationPrefManager getInstance(InjectorLike injector) {
    // Double-checked creation of the key; volatile makes the published object visible to threads
    // that skip the lock.
    if (_UL_$staticLock == null) {
      synchronized (ThreadLocationPrefManager.class) {
        if (_UL_$staticLock == null) {
          _UL_$staticLock = new Object();
        }
      }
    }
    ScopeSet fakeScope = ScopeSet.get();
    UserScope uls = (UserScope) injector.getInstance(UserScope.class);
    // A user-scoped lookup needs a context on the injector thread stack to find the scope's info,
    // so a call without one fails.
    Context xContext = injector.getScopeAwareInjector().getInjectorThreadStack().getContext();
    if (xContext == null) {
      throw new ProvisioningException("Called user scoped provider outside of context scope");
    } else {
      UserScopeInfo buSI = uls.getUserScopeInfo(xContext);
      byte b;
      InjectorThreadStack injectorThreadStack;
      ThreadLocationPrefManager nuThreadLocationPrefManager = null;
      try {
        ConcurrentMap<Object, Object> us = buSI.getScopedObjects();
        ThreadLocationPrefManager threadLocationPrefManager = (ThreadLocationPrefManager) us.get(_UL_$staticLock);
        // The sentinel marks a scope in which the instance was created as null.
        if (threadLocationPrefManager == UserScope.NULL_INSTANCE) {
          return null;
        }
        if (threadLocationPrefManager != null) {
          return threadLocationPrefManager;
        }
        // Scope entry and exit are paired through finally blocks, so the scopes are restored even
        // if construction throws.
        b = fakeScope.enterScope((byte) 4);
        try {
          injectorThreadStack = uls.enterScope(buSI);
          try {
            nuThreadLocationPrefManager = createInstance(injector);
          } finally {
            uls.exitScope(injectorThreadStack);
          }
          if (nuThreadLocationPrefManager == null) {
            // A null result is stored as the sentinel, so later calls return null without building
            // again.
            threadLocationPrefManager = (ThreadLocationPrefManager) us.putIfAbsent(_UL_$staticLock, UserScope.NULL_INSTANCE);
          } else {
            threadLocationPrefManager = (ThreadLocationPrefManager) us.putIfAbsent(_UL_$staticLock, nuThreadLocationPrefManager);
          }
          // putIfAbsent returns the earlier entry when another thread stored first, so both
          // callers share that instance; null means this thread's value was stored.
          if (threadLocationPrefManager == null) {
            threadLocationPrefManager = nuThreadLocationPrefManager;
          }
        } finally {
          fakeScope.exitScope(b);
        }
        return threadLocationPrefManager;
      } finally {
        // Runs on every path out of the try, including the early returns.
        buSI.release();
      }
    }
  }

  @Inject
  public ThreadLocationPrefManager(FbSharedPreferences prefs, DataCache dataCache, FbErrorReporter errorReporter, Clock clock) {
    super(prefs, dataCache, errorReporter, clock);
    this.errorReporter = errorReporter;
  }

  /**
   * Reads the stored value as a Boolean, possibly null, and converts it to a TriState.
   */
  public TriState getTriState(ThreadKey threadKey, String str) {
    return TriState.valueOf((Boolean) getValue(threadKey, str));
  }

  public void setTriState(ThreadKey threadKey, String str, TriState triState) {
    // The TriState is converted to a Boolean object, possibly null, before the base class stores
    // it.
    setValue(threadKey, str, triState.asBooleanObject());
  }

  @Override
  protected String serialize(Boolean b) {
    // Example: TRUE becomes "1", FALSE becomes "0", and null stays null.
    return b == null ? null : b.booleanValue() ? "1" : "0";
  }

  @Override
  protected Boolean deserialize(String str) {
    // Only "1" reads as true; "0" or any other non-null string, such as "true", reads as false.
    return str == null ? null : Boolean.valueOf(str.equals("1"));
  }

  // Values of any other type are reported and treated as false.
  @Override
  protected Boolean coerceValue(Object o) {
    if (o instanceof Boolean) {
      return (Boolean) o;
    }
    this.errorReporter.softReport(logClass.getSimpleName(), "Unknown value type");
    return Boolean.valueOf(false);
  }

  @Override
  protected PrefKey getThreadPrefKey(String str) {
    // Builds the storage key for a thread from its string form.
    return MessagesPrefKeys.getThreadLocationPrefKey(str);
  }

  @Override
  protected PrefKey getUserPrefKey(UserKey user) {
    // Per-user variant of the key, used by the base class for user-based lookups.
    return MessagesPrefKeys.getUserLocationPrefKey(user);
  }
}
