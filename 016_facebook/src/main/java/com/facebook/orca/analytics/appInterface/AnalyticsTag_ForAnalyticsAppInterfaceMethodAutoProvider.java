/*
 * Supplies an AnalyticsTag to dependency injection by delegating to
 * AnalyticsAppInterfaceModule.provideAppInterfaceTag, which takes no arguments. The instance path
 * runs get() through createAppInterfaceTag, while static callers use getAppInterfaceTag or ask for
 * a Provider.
 */
package com.facebook.orca.analytics.appInterface;

import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;

import javax.inject.Provider;

public final class AnalyticsTag_ForAnalyticsAppInterfaceMethodAutoProvider extends AbstractProvider<AnalyticsTag> {
    @Override
    public AnalyticsTag get() {
        return createAppInterfaceTag();
    }

    /**
     * Takes an injector to match the other static lookups, but the tag comes from a module call
     * with no arguments.
     */
    private static AnalyticsTag provideAppInterfaceTagFromInjector(InjectorLike injector) {
        return AnalyticsAppInterfaceModule.provideAppInterfaceTag();
    }

    public AnalyticsTag createAppInterfaceTag() {
        return AnalyticsAppInterfaceModule.provideAppInterfaceTag();
    }

    public static AnalyticsTag getAppInterfaceTag(InjectorLike injector) {
        return provideAppInterfaceTagFromInjector(injector);
    }

    public static Provider<AnalyticsTag> getAppInterfaceTagProvider(InjectorLike injector) {
        // Returns a Provider bound to this injector instead of a tag, so callers fetch the tag
        // through its get().
        return (Provider) new Provider_AnalyticsTag_ForAnalyticsAppInterfaceMethodAutoProvider__com_facebook_analytics_tagging_AnalyticsTag__com_facebook_orca_analytics_appInterface_ForAnalyticsAppInterface__INJECTED_BY_TemplateInjector(injector, true);
    }
}
