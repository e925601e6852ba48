/*
 * Process-wide set of typeahead units that the simple-search controller fills and clears and that
 * callers query through contains. A single instance is created lazily under the injector's
 * singleton scope.
 */
package com.facebook.search.suggestions.simplesearch;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.search.model.TypeaheadUnit;
import com.google.common.collect.ImmutableList;

import java.util.HashSet;
import java.util.Set;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class TypeaheadSuggestionsCache {
    /**
     * Volatile so the unlocked first null check in getInstance sees a fully built instance
     * published by another thread.
     */
    private static volatile TypeaheadSuggestionsCache instance = null;
    /**
     * Duplicates collapse by the units' equals and hashCode.
     */
    private final Set<TypeaheadUnit> suggestions = new HashSet();

    private static TypeaheadSuggestionsCache createInstance() {
        return new TypeaheadSuggestionsCache();
    }

    @Inject
    public TypeaheadSuggestionsCache() {
    }

    final void addAll(ImmutableList<TypeaheadUnit> immutableList) {
        this.suggestions.addAll(immutableList);
    }

    public final boolean contains(TypeaheadUnit typeaheadUnit) {
        return this.suggestions.contains(typeaheadUnit);
    }

    final void clear() {
        this.suggestions.clear();
    }

    public static TypeaheadSuggestionsCache getInstance(@Nullable InjectorLike injectorLike) {
        // Double-checked: the lock is taken only while no instance exists. If the injector is null
        // and nothing was created yet, the result is null.
        if (instance == null) {
            synchronized (TypeaheadSuggestionsCache.class) {
                if (instance == null && injectorLike != null) {
                    ScopeSet scopeSet = ScopeSet.get();
                    // The current scope is saved so the finally blocks restore it even if creation
                    // throws; the singleton scope is exited first, then the saved scope.
                    byte savedScope = scopeSet.getScope();
                    try {
                        InjectorThreadStack injectorThreadStack = injectorLike.getInstance(SingletonScope.class).enterScope();
                        try {
                            injectorLike.getApplicationInjector();
                            instance = createInstance();
                        } finally {
                            SingletonScope.exitScope(injectorThreadStack);
                        }
                    } finally {
                        scopeSet.exitScope(savedScope);
                    }
                }
            }
        }
        return instance;
    }

    public static Lazy<TypeaheadSuggestionsCache> getLazy(InjectorLike injectorLike) {
        return new Provider_TypeaheadSuggestionsCache__com_facebook_search_suggestions_simplesearch_TypeaheadSuggestionsCache__INJECTED_BY_TemplateInjector(injectorLike);
    }
}
