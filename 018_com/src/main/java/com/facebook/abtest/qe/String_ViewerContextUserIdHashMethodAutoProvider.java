/*
 * Supplies a hash of the viewer context user id via
 * QuickExperimentClientModule.hashViewerContextUserId, and in fromInjector caches that hash per
 * user scope. fromInjector lazily creates a shared key object, looks that key up in the
 * scoped-object map of the current context's UserScopeInfo, and on a miss computes the hash inside
 * the user scope and stores it with putIfAbsent. A null hash is stored as UserScope.NULL_VALUE so
 * later lookups can tell a cached null from a missing entry. The instance get path hashes directly
 * and bypasses this cache.
 */
package com.facebook.abtest.qe;

import android.content.Context;

import com.facebook.auth.module.String_ViewerContextUserIdMethodAutoProvider;
import com.facebook.auth.module.UserScopeMethodAutoProvider;
import com.facebook.auth.userscope.UserScope;
import com.facebook.auth.userscope.UserScopeInfo;
import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;

import java.util.concurrent.ConcurrentMap;

import javax.inject.Provider;

public final class String_ViewerContextUserIdHashMethodAutoProvider extends AbstractProvider<String> {
    // Key under which the hashed user id is cached in the user scope.
    private static volatile Object factoryMethodKey;

    private static String computeUserIdHash(InjectorLike injectorLike) {
        return QuickExperimentClientModule.hashViewerContextUserId(String_ViewerContextUserIdMethodAutoProvider.provideViewerContextUserId(injectorLike));
    }

    @Override // com.facebook.inject.AbstractProvider, javax.inject.Provider
    public String get() {
        return provideUserIdHash();
    }

    public String provideUserIdHash() {
        return QuickExperimentClientModule.hashViewerContextUserId(String_ViewerContextUserIdMethodAutoProvider.provideViewerContextUserId(this));
    }

    public static String fromInjector(InjectorLike injectorLike) {
        // Double-checked lazy init: volatile publishes the new Object to other threads and the
        // lock ensures only one key is created, so all callers share one cache slot per scope map.
        if (factoryMethodKey == null) {
            synchronized (String_ViewerContextUserIdHashMethodAutoProvider.class) {
                if (factoryMethodKey == null) {
                    factoryMethodKey = new Object();
                }
            }
        }
        ScopeSet scopeSet = ScopeSet.get();
        UserScope userScope = UserScopeMethodAutoProvider.provideUserScope(injectorLike);
        // The context picks which user scope's cached objects are used; with no context there is
        // no scope to cache into, so provisioning fails.
        Context context = injectorLike.getInjector().getScopeAwareInjector().getContext();
        if (context == null) {
            throw new ProvisioningException("Called user scoped provider outside of context scope");
        }
        UserScopeInfo scopeInfo = userScope.getScopeInfo(context);
        try {
            ConcurrentMap scopedObjects = scopeInfo.getScopedObjects();
            Object instance = scopedObjects.get(factoryMethodKey);
            // A sentinel hit means an earlier computation yielded null; return null without
            // recomputing.
            if (instance == UserScope.NULL_VALUE) {
                return null;
            }
            if (instance == null) {
                // Enters the scope set for the computation; the previous value is restored in the
                // finally below even if hashing throws.
                byte previousScopes = scopeSet.enterScope((byte) 4);
                try {
                    InjectorThreadStack threadStack = userScope.enterScope(scopeInfo);
                    String computeUserIdHash;
                    try {
                        // Computes with the injector from the user scope's thread stack, so
                        // dependencies such as the user id resolve within this user's scope.
                        computeUserIdHash = computeUserIdHash(threadStack.getCurrentInjector());
                    } finally {
                        userScope.exitScope(threadStack);
                    }
                    // putIfAbsent settles races: if another caller stored a value first, that
                    // stored value comes back and is used instead of this caller's result, so
                    // every caller sees one hash.
                    instance = scopedObjects.putIfAbsent(factoryMethodKey, computeUserIdHash == null ? UserScope.NULL_VALUE : computeUserIdHash);
                    // A null return means this caller's entry was stored, so its local result
                    // (possibly null) is used.
                    if (instance == null) {
                        instance = computeUserIdHash;
                    }
                } finally {
                    scopeSet.exitScope(previousScopes);
                }
            }
            // Maps the sentinel back to null; for example, a racing caller's stored NULL_VALUE
            // yields null here too.
            return instance == UserScope.NULL_VALUE ? null : (String) instance;
        } finally {
            // Released in finally so the scope info is freed on the early null return and on
            // exceptions as well.
            scopeInfo.release();
        }
    }

    public static Provider<String> getProvider(InjectorLike injectorLike) {
        return new Provider_String_ViewerContextUserIdHashMethodAutoProvider__java_lang_String__com_facebook_abtest_qe_annotations_ViewerContextUserIdHash__INJECTED_BY_TemplateInjector(injectorLike);
    }
}
