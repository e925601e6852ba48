/*
 * Keeps a per-thread, per-service on/off setting, stored as a nullable Boolean, by supplying a
 * string encoding and preference keys to ByThreadKeyPreferenceManager. Values are written as "1"
 * or "0", and null stays null so that no setting is stored. getTriState and setTriState convert
 * between TriState and the stored Boolean. Keys come from MessagesPrefKeys, built from a service
 * name for threads or a UserKey for users. getInstance gives one shared instance per user scope
 * and builds it on first request.
 */
package com.facebook.orca.cache;

import android.content.Context;

import com.facebook.auth.module.UserScopeMethodAutoProvider;
import com.facebook.auth.userscope.UserScope;
import com.facebook.auth.userscope.UserScopeInfo;
import com.facebook.auth.userscope.UserScoped;
import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.errorreporting.FbErrorReporterImpl;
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
import com.facebook.prefs.shared.FbSharedPreferencesImpl;
import com.facebook.prefs.shared.PrefKey;
import com.facebook.user.model.UserKey;

import java.util.concurrent.ConcurrentMap;

import javax.inject.Inject;

@UserScoped
public class ThreadLocationPrefManager extends ByThreadKeyPreferenceManager {
  @Override
  protected final Object parseValue(String serialized) {
    // Null stays null; "1" gives true and any other string gives false, so both "0" and "true"
    // read as false.
    return stringToBoolean(serialized);
  }

  @Override
  protected final String serializeValue(Object value) {
    return booleanToString((Boolean) value);
  }

  @Override
  protected final Object toBooleanValue(Object value) {
    // A null value also takes the else branch, because null is not an instance of Boolean, so it
    // is reported and read as false.
    return coerceToBoolean(value);
  }

  public final TriState getTriState(ThreadKey threadKey, String serviceName) {
    return TriState.valueOf((Boolean) getValue(threadKey, serviceName));
  }

  public final void setTriState(ThreadKey threadKey, String serviceName, TriState state) {
    // The TriState is stored through its Boolean object form, so the "1"/"0"/null encoding above
    // applies.
    setValue(threadKey, serviceName, state.asBooleanObject());
  }

  private static String booleanToString(Boolean setting) {
    if (setting == null) {
      return null;
    } else {
      // For example, Boolean.TRUE is stored as "1" and Boolean.FALSE as "0".
      return setting ? "1" : "0";
    }
  }

  private static Boolean stringToBoolean(String serialized) {
    if (serialized == null) {
      return null;
    } else {
      return serialized.equals("1");
    }
  }

  private Boolean coerceToBoolean(Object value) {
    if (value instanceof Boolean) {
      return (Boolean) value;
    } else {
      // The report is tagged with the simple name of logClass.
      errorReporter.softReport(logClass.getSimpleName(), "Unknown value type");
      return false;
    }
  }

  private final FbErrorReporter errorReporter;

  @Inject
  public ThreadLocationPrefManager(
      FbSharedPreferences sharedPrefs,
      DataCache cache,
      FbErrorReporter errorReporter,
      Clock clock) {
    super(sharedPrefs, cache, errorReporter, clock);
    // Kept in this class so that coerceToBoolean can report through it.
    this.errorReporter = errorReporter;
  }

  @Override
  protected final PrefKey getThreadPrefKey(String serviceName) {
    return MessagesPrefKeys.threadLocationKey(serviceName);
  }

  @Override
  protected final PrefKey getUserPrefKey(UserKey pivotKey) {
    return MessagesPrefKeys.userLocationKey(pivotKey);
  }

  /**
   * Returns the instance bound to the current user scope, creating it on first use.
   */
  public static ThreadLocationPrefManager getInstance(final InjectorLike injector) {
    // Double-checked locking creates the key object once; the volatile field lets other threads
    // see it without taking the lock.
    if (userScopeKey == null) {
      synchronized (ThreadLocationPrefManager.class) {
        if (userScopeKey == null) {
          userScopeKey = new Object();
        }
      }
    }
    ScopeSet scopeSet = ScopeSet.get();
    UserScope userScope = UserScopeMethodAutoProvider.getUserScope();
    Context context = injector.getScopeAwareInjector().getInjectorThreadStack().getContext();
    // The user scope is looked up from this context, so a call with no context cannot be served.
    if (context == null) {
      throw new ProvisioningException("Called user scoped provider outside of context scope");
    }
    UserScopeInfo scopeInfo = userScope.getScopeInfo(context);
    try {
      ConcurrentMap scopedObjects = scopeInfo.getScopedObjects();
      Object instance = scopedObjects.get(userScopeKey);
      // The scope can hold a sentinel meaning the value is null, and this method then returns
      // null.
      if (instance == UserScope.NULL_INSTANCE) {
        return null;
      }
      if (instance == null) {
        // Scope 4 is entered only while building the instance, and the previous scope is restored
        // in the finally block.
        byte previousScope = scopeSet.enterScope((byte) 4);
        try {
          InjectorThreadStack threadStack = userScope.enterScope(scopeInfo);
          ThreadLocationPrefManager created;
          try {
            created = createInstance(threadStack.getCurrentInjector());
          } finally {
            UserScope.exitScope(threadStack);
          }
          // If another thread stored an instance first, putIfAbsent returns it and that one is
          // used, so the scope keeps a single instance.
          instance = (ThreadLocationPrefManager) scopedObjects.putIfAbsent(userScopeKey, created);
          if (instance == null) {
            instance = created;
          }
        } finally {
          scopeSet.exitScope(previousScope);
        }
      }
      return (ThreadLocationPrefManager) instance;
    } finally {
      // The scope info is released on every exit, including returns and exceptions.
      scopeInfo.release();
    }
  }

  /**
   * The key is compared by identity in the scoped-object map.
   */
  private static volatile Object userScopeKey;

  private static ThreadLocationPrefManager createInstance(final InjectorLike injector) {
    return new ThreadLocationPrefManager(
        FbSharedPreferencesImpl.getInstance(injector),
        DataCache.getInstance(injector),
        FbErrorReporterImpl.getInstance(injector),
        SystemClockMethodAutoProvider.getInstance(injector));
  }

  private static Class<?> logClass = ThreadLocationPrefManager.class;
}
