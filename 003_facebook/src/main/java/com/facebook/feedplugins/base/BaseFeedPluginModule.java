/*
 * Registers the feed plugin library's injection bindings and supplies the footer background
 * resolver: configure installs the automatic bindings, and provideFooterBackgroundStyleResolver
 * passes a boolean flag and both resolver providers to GatekeeperDependentProvider.select, so
 * callers receive either the experimental or the default resolver through one interface.
 */
package com.facebook.feedplugins.base;

import com.facebook.feed.rows.abtest.gk.IsInVeyronStoryFormatDesignUpdate;
import com.facebook.feedplugins.base.footer.DefaultFooterBackgroundStyleResolver;
import com.facebook.feedplugins.base.footer.ExperimentalFooterBackgroundStyleResolver;
import com.facebook.feedplugins.base.footer.FooterBackgroundStyleResolver;
import com.facebook.gk.GatekeeperDependentProvider;
import com.facebook.inject.AbstractLibraryModule;

import javax.inject.Provider;

public class BaseFeedPluginModule extends AbstractLibraryModule {
  @Override
  protected final void configure() {
    installAutoBindings();
  }

  static FooterBackgroundStyleResolver provideFooterBackgroundStyleResolver(
      @IsInVeyronStoryFormatDesignUpdate Boolean showExperimental,
      Provider<ExperimentalFooterBackgroundStyleResolver> experimentalFooterBackgroundStyleResolverProvider,
      Provider<DefaultFooterBackgroundStyleResolver> defaultFooterBackgroundStyleResolverProvider) {
    // Argument order matters: the experimental provider comes right after the flag and the default
    // provider comes last, so swapping them would invert which resolver the flag selects.
    return GatekeeperDependentProvider.select(
        showExperimental,
        experimentalFooterBackgroundStyleResolverProvider,
        defaultFooterBackgroundStyleResolverProvider);
  }
}
