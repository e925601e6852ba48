/*
 * Supplies the Boolean divebar-support flag that MessagesConfigurationModule.isDivebarSupported
 * derives from the bound Product. Instance calls resolve Product through this provider's own
 * getInstance, and static calls resolve it through the injector passed in.
 */
package com.facebook.orca.app;

import com.facebook.config.application.Product;
import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;

import javax.inject.Provider;

public final class Boolean_IsDivebarSupportedMethodAutoProvider extends AbstractProvider<Boolean> {
    @Override
    public Boolean get() {
        return createDivebarSupported();
    }

    private static Boolean provideDivebarSupportedFromInjector(InjectorLike injector) {
        // Product is looked up again on each call, so the result follows whatever Product binding
        // the given injector holds.
        return MessagesConfigurationModule.isDivebarSupported(injector.getInstance(Product.class));
    }

    public Boolean createDivebarSupported() {
        // Same rule as the static path, but this provider acts as the injector.
        return MessagesConfigurationModule.isDivebarSupported(getInstance(Product.class));
    }

    public static Boolean getDivebarSupported(InjectorLike injector) {
        return provideDivebarSupportedFromInjector(injector);
    }

    public static Provider<Boolean> getDivebarSupportedProvider(InjectorLike injector) {
        return (Provider) new Provider_Boolean_IsDivebarSupportedMethodAutoProvider__java_lang_Boolean__com_facebook_orca_contacts_annotations_IsDivebarSupported__INJECTED_BY_TemplateInjector(injector, false);
    }
}
