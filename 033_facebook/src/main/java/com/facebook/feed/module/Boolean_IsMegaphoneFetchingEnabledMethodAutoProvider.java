/*
 * Exposes NewsFeedModule's megaphone fetching flag through both the provider instance and the
 * static getEnabled, which routes through show to the same getter.
 */
package com.facebook.feed.module;

import com.facebook.inject.AbstractProvider;

public final class Boolean_IsMegaphoneFetchingEnabledMethodAutoProvider extends AbstractProvider<Boolean> {
  @Override
  public Object provide() {
    return provideMegaphoneFetchingEnabled();
  }

  /**
   * The injector argument is ignored, so every caller gets the same module value.
   */
  private static Boolean show(com.facebook.inject.InjectorLike injector) {
    return NewsFeedModule.getMegaphoneFetchingEnabled();
  }

  public Boolean provideMegaphoneFetchingEnabled() {
    return NewsFeedModule.getMegaphoneFetchingEnabled();
  }

  public static Boolean getEnabled(com.facebook.inject.InjectorLike injector) {
    return show(injector);
  }
}
