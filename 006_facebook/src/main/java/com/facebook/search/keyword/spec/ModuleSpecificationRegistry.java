/*
 * Chooses which ModuleSpecification handles a keyword-search module fragment. The constructor
 * indexes every injected specification by display style and then by role in nested enum maps,
 * built once and wrapped read-only. getSpecification walks the fragment's display styles in order.
 * It returns the first spec registered for that style and the fragment's role that isEnabled
 * accepts, and isEnabled consults keyword-search and quick-experiment config for a few spec types.
 * The registry is an application singleton created lazily by getInstance.
 */
package com.facebook.search.keyword.spec;

import com.facebook.graphql.enums.GraphQLGraphSearchResultRole;
import com.facebook.graphql.enums.GraphQLGraphSearchResultsDisplayStyle;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.search.abtest.ConfigMethodAutoProvider;
import com.facebook.search.abtest.KeywordSearchConfig;
import com.facebook.search.abtest.PostSearchQuickExperiment;
import com.facebook.search.module.KeywordSearchConfigMethodAutoProvider;
import com.facebook.search.protocol.FetchKeywordSearchResultsGraphQLInterfaces$KeywordSearchModuleFragment;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Maps;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

@Singleton
public class ModuleSpecificationRegistry {
    /**
     * Volatile so that the unlocked read in getInstance sees a fully built registry.
     */
    private static volatile ModuleSpecificationRegistry INSTANCE;
    private final Provider<KeywordSearchConfig> keywordSearchConfigProvider;
    private final Provider<PostSearchQuickExperiment.Config> quickExperimentConfigProvider;
    /**
     * The outer key is the display style and the inner key is the result role. For example,
     * PhotosModuleSpecification sits under PHOTOS and then NONE.
     */
    private final Map<GraphQLGraphSearchResultsDisplayStyle, Map<GraphQLGraphSearchResultRole, ModuleSpecification>> styleRoleMap;
    private final UnsupportedModuleSpecification unsupportedSpecification;

    private static ModuleSpecificationRegistry createInstance(InjectorLike injector) {
        return new ModuleSpecificationRegistry(STATICDI_MULTIBIND_PROVIDER$ModuleSpecification.getSet(injector),
                UnsupportedModuleSpecification.getInstance(injector),
                KeywordSearchConfigMethodAutoProvider.getProvider(injector), ConfigMethodAutoProvider.getProvider(injector));
    }

    /**
     * Returns the shared registry, building it on the first call inside singleton scope with the
     * application injector. A null injector never triggers a build, so the result is null until an
     * earlier call has supplied an injector.
     */
    public static ModuleSpecificationRegistry getInstance(@Nullable InjectorLike injector) {
        if (INSTANCE == null) {
            synchronized (ModuleSpecificationRegistry.class) {
                if (INSTANCE == null && injector != null) {
                    ScopeSet scopeSet = ScopeSet.get();
                    byte previousScope = scopeSet.enterSingletonScope();
                    try {
                        InjectorThreadStack threadStack = injector.getInstance(SingletonScope.class).enterScope();
                        try {
                            INSTANCE = createInstance(injector.getApplicationInjector());
                        } finally {
                            // Scopes are exited in the reverse of the order they were entered,
                            // each in its own finally, so a failed build still restores both.
                            SingletonScope.exitScope(threadStack);
                        }
                    } finally {
                        scopeSet.exitScope(previousScope);
                    }
                }
            }
        }
        return INSTANCE;
    }

    @Inject
    public ModuleSpecificationRegistry(Set<ModuleSpecification> requestHandlers, UnsupportedModuleSpecification unsupportedSpecification, Provider<KeywordSearchConfig> keywordSearchConfigProvider, Provider<PostSearchQuickExperiment.Config> quickExperimentConfigProvider) {
        // Enum maps keep their keys in enum order. A style gets its inner map the first time a
        // handler with that style is seen.
        Map<GraphQLGraphSearchResultsDisplayStyle, Map<GraphQLGraphSearchResultRole, ModuleSpecification>> tmpStyleRoleMap = Maps.newEnumMap(GraphQLGraphSearchResultsDisplayStyle.class);
        for (ModuleSpecification handler : requestHandlers) {
            GraphQLGraphSearchResultsDisplayStyle style = handler.getDisplayStyle();
            GraphQLGraphSearchResultRole role = handler.getRole();
            Map<GraphQLGraphSearchResultRole, ModuleSpecification> roleSpecificationMap = tmpStyleRoleMap.get(style);
            if (roleSpecificationMap == null) {
                roleSpecificationMap = Maps.newEnumMap(GraphQLGraphSearchResultRole.class);
                tmpStyleRoleMap.put(style, roleSpecificationMap);
            }
            // If two handlers share a style and role, whichever the set yields later replaces the
            // earlier one.
            roleSpecificationMap.put(role, handler);
        }
        // Only the outer map is wrapped read-only. The inner maps are reachable only through this
        // field.
        this.styleRoleMap = Collections.unmodifiableMap(tmpStyleRoleMap);
        this.unsupportedSpecification = unsupportedSpecification;
        this.keywordSearchConfigProvider = keywordSearchConfigProvider;
        this.quickExperimentConfigProvider = quickExperimentConfigProvider;
    }

    /**
     * Display styles are tried in the fragment's order, so styles [PHOTOS, PAGES] prefer a PHOTOS
     * match. If isEnabled rejects a match, the search does not stop and later styles are still
     * tried. Empty styles or no enabled match give null, and callers must handle that.
     */
    public final ModuleSpecification getSpecification(FetchKeywordSearchResultsGraphQLInterfaces$KeywordSearchModuleFragment module) {
        ImmutableList<GraphQLGraphSearchResultsDisplayStyle> styles = module.getDisplayStyles();
        GraphQLGraphSearchResultRole role = module.getRole();
        Iterator iterator = styles.iterator();
        while (iterator.hasNext()) {
            GraphQLGraphSearchResultsDisplayStyle displayStyle = (GraphQLGraphSearchResultsDisplayStyle) iterator.next();
            if (this.styleRoleMap.containsKey(displayStyle)) {
                Map<GraphQLGraphSearchResultRole, ModuleSpecification> roleMap = this.styleRoleMap.get(displayStyle);
                if (roleMap.containsKey(role)) {
                    ModuleSpecification spec = roleMap.get(role);
                    if (isEnabled(spec)) {
                        return spec;
                    }
                }
            }
        }
        return null;
    }

    /**
     * The users spec follows the quick-experiment flag. The sports, search-composer and headlines
     * specs follow their keyword-search config flags. The five types named in the negated check,
     * and every other type, are always enabled.
     */
    private boolean isEnabled(ModuleSpecification spec) {
        if (spec instanceof UsersModuleSpecification) {
            return this.quickExperimentConfigProvider.get().usersModuleEnabled;
        }
        // Types listed here skip the flag checks below and fall through to true.
        if (!((spec instanceof LiveConversationModuleSpecification) || (spec instanceof TopArticlesModuleSpecification) || (spec instanceof EyewitnessModuleSpecification) || (spec instanceof TopvoicesModuleSpecification) || (spec instanceof SocialModuleSpecification))) {
            if (spec instanceof SportsModuleSpecification) {
                return this.keywordSearchConfigProvider.get().isSportsModuleEnabled();
            }
            if (spec instanceof SearchComposerModuleSpecification) {
                return this.keywordSearchConfigProvider.get().isSearchComposerModuleEnabled();
            }
            if (spec instanceof HeadlinesModuleSpecification) {
                return this.keywordSearchConfigProvider.get().isHeadlinesModuleEnabled();
            }
        }
        return true;
    }
}
