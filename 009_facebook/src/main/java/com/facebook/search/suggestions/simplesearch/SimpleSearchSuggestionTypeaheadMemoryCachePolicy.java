/*
 * Typeahead memory-cache policy for simple search that turns the cache off under low memory or
 * when the search feature config disables it, and lets the config decide whether backgrounding the
 * app clears it.
 */
package com.facebook.search.suggestions.simplesearch;

import com.facebook.common.diagnostics.VMMemoryInfo;
import com.facebook.common.diagnostics.VMMemoryInfoMethodAutoProvider;
import com.facebook.common.memory.MemoryManager;
import com.facebook.common.memory.MemoryTrimType;
import com.facebook.common.memory.MemoryTrimmableRegistry;
import com.facebook.inject.InjectorLike;
import com.facebook.pages.app.SearchFeatureConfigMethodAutoProvider;
import com.facebook.search.interfaces.SearchFeatureConfig;
import com.facebook.ui.typeahead.DefaultTypeaheadMemoryCachePolicy;

import javax.inject.Inject;
import javax.inject.Provider;

public class SimpleSearchSuggestionTypeaheadMemoryCachePolicy extends DefaultTypeaheadMemoryCachePolicy {
    private final Provider<SearchFeatureConfig> searchFeatureConfigProvider;
    private final VMMemoryInfo memoryInfo;

    private static SimpleSearchSuggestionTypeaheadMemoryCachePolicy createInstance(InjectorLike injectorLike) {
        return new SimpleSearchSuggestionTypeaheadMemoryCachePolicy(VMMemoryInfoMethodAutoProvider.getInstance(injectorLike), MemoryManager.getInstance(injectorLike), SearchFeatureConfigMethodAutoProvider.getProvider(injectorLike));
    }

    @Inject
    public SimpleSearchSuggestionTypeaheadMemoryCachePolicy(VMMemoryInfo vMMemoryInfo, MemoryTrimmableRegistry memoryTrimmableRegistry, Provider<SearchFeatureConfig> provider) {
        super(memoryTrimmableRegistry);
        this.memoryInfo = vMMemoryInfo;
        this.searchFeatureConfigProvider = provider;
    }

    @Override
    public final boolean isCacheDisabled() {
        return this.memoryInfo.isMemoryLow() || !this.searchFeatureConfigProvider.get().isTypeaheadMemoryCacheEnabled();
    }

    @Override
    public final boolean shouldClearOnTrim(MemoryTrimType memoryTrimType) {
        if (memoryTrimType == MemoryTrimType.OnAppBackgrounded) {
            return this.searchFeatureConfigProvider.get().shouldClearTypeaheadCacheOnBackground();
        }
        return true;
    }

    /**
     * Returns a new policy on each call rather than a shared one.
     */
    public static SimpleSearchSuggestionTypeaheadMemoryCachePolicy getInstance(InjectorLike injectorLike) {
        return createInstance(injectorLike);
    }
}
