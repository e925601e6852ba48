package com.facebook.feed.rows.styling;

import com.facebook.feed.rows.abtest.gk.IsInVeyronStoryFormatDesignUpdate;
import com.facebook.gk.GatekeeperDependentProvider;
import com.facebook.inject.AbstractLibraryModule;

import javax.inject.Provider;

public class MultipleRowsFeedStylingModule extends AbstractLibraryModule {
    protected final void configure() {
        getBinder();
    }

    /**
     * Chooses between the experimental and the default provider using the design-update gatekeeper
     * flag. The chosen result must implement BackgroundResourceResolver for the cast to succeed.
     */
    static BackgroundResourceResolver provideBackgroundResourceResolver(@IsInVeyronStoryFormatDesignUpdate Boolean bool, Provider<ExperimentalBackgroundResourceResolver> provider, Provider<DefaultBackgroundResourceResolver> provider2) {
        return GatekeeperDependentProvider.select(bool, provider, provider2);
    }

    /**
     * The same gatekeeper flag chooses the padding resolver, so padding and backgrounds are
     * selected together.
     */
    static PaddingStyleResolver providePaddingStyleResolver(@IsInVeyronStoryFormatDesignUpdate Boolean bool, Provider<ExperimentalPaddingStyleResolver> provider, Provider<DefaultPaddingStyleResolver> provider2) {
        return GatekeeperDependentProvider.select(bool, provider, provider2);
    }
}
