/*
 * Chooses, by an injected flag, between the experimental and default resolvers for feed row
 * backgrounds and padding.
 */
package com.facebook.feed.rows.styling;

import com.facebook.feed.rows.abtest.gk.IsInVeyronStoryFormatDesignUpdate;
import com.facebook.gk.GatekeeperDependentProvider;
import com.facebook.inject.AbstractLibraryModule;

import javax.inject.Provider;

public class MultipleRowsFeedStylingModule extends AbstractLibraryModule {
    /**
     * Registers no explicit bindings; it only fetches the binder.
     */
    protected final void configure() {
        getBinder();
    }

    /**
     * The IsInVeyronStoryFormatDesignUpdate flag and both providers go to
     * GatekeeperDependentProvider.select, so the bound resolver follows that flag; padding
     * resolution is chosen the same way below.
     */
    static BackgroundResourceResolver provideBackgroundResourceResolver(@IsInVeyronStoryFormatDesignUpdate Boolean showExperimental, Provider<ExperimentalBackgroundResourceResolver> experimentalProvider, Provider<DefaultBackgroundResourceResolver> defaultProvider) {
        return GatekeeperDependentProvider.select(showExperimental, experimentalProvider, defaultProvider);
    }

    static PaddingStyleResolver providePaddingStyleResolver(@IsInVeyronStoryFormatDesignUpdate Boolean showExperimental, Provider<ExperimentalPaddingStyleResolver> experimentalProvider, Provider<DefaultPaddingStyleResolver> defaultProvider) {
        return GatekeeperDependentProvider.select(showExperimental, experimentalProvider, defaultProvider);
    }
}
