/*
 * Keeps a per-thread location-sharing flag, passing preferences, cache, error reporter and clock
 * to ByThreadKeyPreferenceManager and supplying the hooks it overrides. Values are Booleans,
 * written as "1" or "0" (null stays null) and read back the same way. Legacy values that are not
 * Booleans are reported and read as false. Keys come from MessagesPrefKeys, by thread fbid or by
 * user key. Public callers work in TriState, which is converted to and from Boolean at the edges.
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
import com.facebook.messaging.model.threadkey.ThreadKey;
import com.facebook.orca.prefs.MessagesPrefKeys;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.facebook.prefs.shared.PrefKey;
import com.facebook.user.model.UserKey;

import java.util.concurrent.ConcurrentMap;

import javax.inject.Inject;

@UserScoped
public class ThreadLocationPrefManager extends ByThreadKeyPreferenceManager {
    /**
     * Created lazily under the class lock with a double check; volatile so other threads see the
     * published object. Its identity is the key into each user scope's instance map.
     */
    private static volatile Object instanceKey;
    private static Class<?> logger = ThreadLocationPrefManager.class;
    /**
     * The same reporter handed to the base class, kept here so decodeValue can report unknown
     * types.
     */
    private final FbErrorReporter errorReporter2;

    private static ThreadLocationPrefManager createManager(InjectorLike injectorLike) {
        return new ThreadLocationPrefManager(injectorLike.getInstance(FbSharedPreferences.class), DataCache.getInstance(injectorLike), (FbErrorReporter) FbErrorReporterImpl.getInstance(injectorLike), (Clock) SystemClockMethodAutoProvider.getInstance(injectorLike));
    }

    @Override
    protected java.lang.Object deserialize(String prefString) {
        return fromPrefString(prefString);
    }

    @Override
    protected String serialize(java.lang.Object value) {
        // A null value passes the cast and serializes to null; any non-Boolean value throws
        // ClassCastException.
        return toPrefString((Boolean) value);
    }

    @Override
    protected java.lang.Object fromLegacyValue(java.lang.Object value) {
        return decodeValue(value);
    }

    // One instance per user scope, cached in the scope's instance map; a null result is stored as a marker.
    public static ThreadLocationPrefManager getInstance(InjectorLike injectorLike) {
        if (instanceKey == null) {
            synchronized (ThreadLocationPrefManager.class) {
                if (instanceKey == null) {
                    instanceKey = new Object();
                }
            }
        }
        ScopeSet scopeSet = ScopeSet.get();
        UserScope userScope = UserScopeMethodAutoProvider.getInstance(injectorLike);
        Context context = injectorLike.getScopeAwareInjector().getInjectorThreadStack().getContext();
        if (context == null) {
            throw new ProvisioningException("Called user scoped provider outside of context scope");
        }
        UserScopeInfo scopeInfo = userScope.getScopeInfo(context);
        try {
            ConcurrentMap instances = scopeInfo.getInstanceMap();
            Object instance = instances.get(instanceKey);
            // An earlier creation returned null, so null is returned again without retrying
            // creation.
            if (instance == UserScope.NULL_MARKER) {
                return null;
            }
            if (instance == null) {
                // The previous scope byte is saved so the finally block can restore it even if
                // creation throws.
                byte previousScope = scopeSet.enterScope((byte) 4);
                try {
                    InjectorThreadStack threadStack = userScope.enterScope(scopeInfo);
                    ThreadLocationPrefManager created;
                    try {
                        created = createManager(threadStack.getCurrentInjector());
                    } finally {
                        // The user scope is exited before the result is stored, whether or not
                        // construction succeeded.
                        userScope.exitScope(threadStack);
                    }
                    if (created == null) {
                        instance = instances.putIfAbsent(instanceKey, UserScope.NULL_MARKER);
                    } else {
                        instance = instances.putIfAbsent(instanceKey, created);
                    }
                    // putIfAbsent returns null only when this thread's value was stored; otherwise
                    // another thread won the race and its instance is kept while ours is
                    // discarded.
                    if (instance == null) {
                        instance = created;
                    }
                } finally {
                    scopeSet.exitScope(previousScope);
                }
            }
            return (ThreadLocationPrefManager) instance;
        } finally {
            // The scope info is released on every path, including the early null return and
            // exceptions.
            scopeInfo.release();
        }
    }

    @Inject
    public ThreadLocationPrefManager(FbSharedPreferences prefs, DataCache cache, FbErrorReporter errorReporter, Clock clock) {
        super(prefs, cache, errorReporter, clock);
        this.errorReporter2 = errorReporter;
    }

    public TriState getPrefKeys(ThreadKey threadKey, String prefKey) {
        // A stored null passes straight to TriState.valueOf; values come back through deserialize
        // or fromLegacyValue.
        return TriState.valueOf((Boolean) getValue(threadKey, prefKey));
    }

    public void setState(ThreadKey threadKey, String prefKey, TriState isLocationShared) {
        setValue(threadKey, prefKey, isLocationShared.asBooleanObject());
    }

    protected String toPrefString(Boolean value) {
        // For example, TRUE becomes "1", FALSE becomes "0", and null stays null so an unset value
        // is not written as false.
        return value == null ? null : value.booleanValue() ? "1" : "0";
    }

    protected Boolean fromPrefString(String serializedValue) {
        // Only the exact string "1" reads as true; "0", "true" or "" all read as false.
        return serializedValue == null ? null : Boolean.valueOf(serializedValue.equals("1"));
    }

    protected Boolean decodeValue(java.lang.Object value) {
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        // A null legacy value also lands here, since null is not an instance of Boolean, and is
        // reported and defaulted to false.
        this.errorReporter2.reportError(logger.getSimpleName(), "Unknown value type");
        return Boolean.valueOf(false);
    }

    @Override
    protected PrefKey getPrefKeyForThread(String threadFbid) {
        return MessagesPrefKeys.locationKeyForThread(threadFbid);
    }

    @Override
    protected PrefKey getPrefKeyForUser(UserKey userKey) {
        return MessagesPrefKeys.locationKeyForUser(userKey);
    }
}
