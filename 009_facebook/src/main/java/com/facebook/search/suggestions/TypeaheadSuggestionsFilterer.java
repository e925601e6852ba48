/*
 * Filters typeahead suggestions against a search term, keeping matching units in their original
 * order. Each unit is tested by one of three rules. An entity unit with a non-empty name uses the
 * normalized matcher on that name. An entity unit without a name but flagged for phonetic matching
 * uses the phonetic matcher on its phonetic name. Every other unit uses the normalized matcher on
 * the title produced by the title visitor. A lazily created singleton is built through the
 * injector.
 */
package com.facebook.search.suggestions;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.search.model.EntityTypeaheadUnit;
import com.facebook.search.model.TypeaheadUnit;
import com.facebook.search.model.visitor.GetTitleOfTypeaheadSuggestionVisitor;
import com.facebook.search.util.TypeaheadNormalizedTextMatcher;
import com.facebook.search.util.TypeaheadNormalizedTextMatcherProvider;
import com.facebook.search.util.TypeaheadPhoneticTextMatcher;
import com.facebook.search.util.TypeaheadPhoneticTextMatcherProvider;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
/**
 * Filters typeahead suggestions based on a search term.
 */
public class TypeaheadSuggestionsFilterer {

    private final TypeaheadNormalizedTextMatcherProvider normalizedTextMatcherProvider;
    private final TypeaheadPhoneticTextMatcherProvider phoneticTextMatcherProvider;
    private final GetTitleOfTypeaheadSuggestionVisitor titleVisitor;

    @Inject
    public TypeaheadSuggestionsFilterer(
            TypeaheadNormalizedTextMatcherProvider normalizedTextMatcherProvider,
            TypeaheadPhoneticTextMatcherProvider phoneticTextMatcherProvider,
            GetTitleOfTypeaheadSuggestionVisitor titleVisitor) {
        this.normalizedTextMatcherProvider = normalizedTextMatcherProvider;
        this.phoneticTextMatcherProvider = phoneticTextMatcherProvider;
        this.titleVisitor = titleVisitor;
    }

    public final ImmutableList<TypeaheadUnit> filter(
            ImmutableList<TypeaheadUnit> originalSuggestions, String searchTerm) {
        // One normalized matcher is built per filter call and shared across all units.
        TypeaheadNormalizedTextMatcher normalizedMatcher = normalizedTextMatcherProvider.newMatcher(searchTerm);

        ImmutableList.Builder<TypeaheadUnit> filteredSuggestions = ImmutableList.builder();
        for (TypeaheadUnit unit : originalSuggestions) {
            // A fresh phonetic matcher is created for each unit, even when that unit ends up using
            // the normalized rule.
            if (matches(normalizedMatcher, phoneticTextMatcherProvider.newMatcher(searchTerm), unit)) {
                filteredSuggestions.add(unit);
            }
        }

        return filteredSuggestions.build();
    }

    private boolean matches(TypeaheadNormalizedTextMatcher normalizedMatcher,
            TypeaheadPhoneticTextMatcher phoneticTextMatcher,
            TypeaheadUnit u) {
        // The order of checks matters. An entity with a non-empty name always uses normalized name
        // matching, even if it is flagged for phonetic matching, so the phonetic branch is reached
        // only when the name is null or empty.
        if (hasEntityName(u)) {
            return normalizedMatcher.matches(
                    (((EntityTypeaheadUnit)u).getName()));
        } else if (usesPhoneticMatch(u)) {
            return phoneticTextMatcher.matches((((EntityTypeaheadUnit) u).getPhoneticName()));
        } else {
          // The visitor's result is cast to String and matched as the unit's title.
          return normalizedMatcher.matches((String) u.accept(titleVisitor));
        }
    }

    private static boolean hasEntityName(TypeaheadUnit u) {
        // The instanceof test short-circuits before either cast, and a null name and an empty name
        // are both treated as no name.
        return u instanceof EntityTypeaheadUnit &&
                ((EntityTypeaheadUnit) u).getName() != null &&
                !((EntityTypeaheadUnit) u).getName().isEmpty();
    }

    private static boolean usesPhoneticMatch(TypeaheadUnit u) {
        return u instanceof EntityTypeaheadUnit && ((EntityTypeaheadUnit) u).shouldUsePhoneticMatching();
    }

    // Singleton stuff
    private static volatile TypeaheadSuggestionsFilterer instance;

    /**
     * Double-checked locking on the volatile field means only the first successful caller
     * constructs the instance. If no instance exists yet and the injector is null, this returns
     * null. The scope handling is unwound in finally blocks even if construction throws.
     */
    public static TypeaheadSuggestionsFilterer getInstance(@Nullable InjectorLike injector) {
        if (instance == null) {
            synchronized (TypeaheadSuggestionsFilterer.class) {
                if (instance == null && injector != null) {
                    ScopeSet scopeSet = ScopeSet.get();
                    byte savedScopes = scopeSet.getScope();
                    try {
                        InjectorThreadStack threadStack =
                            injector.getInstance(SingletonScope.class).enterScope();
                        try {
                            instance = createFromInjector(injector.getApplicationInjector());
                        } finally {
                            SingletonScope.exitScope(threadStack);
                        }
                    } finally {
                        scopeSet.exitScope(savedScopes);
                    }
                }
            }
        }
        return instance;
    }

    private static TypeaheadSuggestionsFilterer createFromInjector(InjectorLike injector) {
        // Both matcher providers are on-demand assisted providers from the application injector,
        // and the visitor comes from its own singleton accessor.
        return new TypeaheadSuggestionsFilterer(
            injector.getOnDemandAssistedProviderForStaticDi(TypeaheadNormalizedTextMatcherProvider.class),
            injector.getOnDemandAssistedProviderForStaticDi(TypeaheadPhoneticTextMatcherProvider.class),
            GetTitleOfTypeaheadSuggestionVisitor.getInstance(injector));
    }
}
