/*
 * Supplies the video-sending Boolean by passing the Product, a TriState provider for the V7 send
 * gatekeeper and a Boolean provider for the V5 send gatekeeper to
 * MessagesVideoConfigModule.isVideoSendingEnabled. The instance path get() uses this provider as
 * the injector, while getVideoSendingEnabled takes an injector from the caller. getProvider
 * returns a Provider that goes back through getVideoSendingEnabled each time it is asked.
 */
package com.facebook.messaging.video.config;

import com.facebook.config.application.Product;
import com.facebook.config.application.ProductMethodAutoProvider;
import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;

import javax.inject.Provider;

public final class Boolean_IsVideoSendingEnabledMethodAutoProvider extends AbstractProvider<Boolean> {
    @Override
    public final Boolean get() {
        return provideValue();
    }

    private Boolean provideValue() {
        // Only the Product is resolved here; both gatekeeper inputs are handed over as providers
        // rather than values.
        return MessagesVideoConfigModule.isVideoSendingEnabled(ProductMethodAutoProvider.getInstance(this), TriState_SendVideoV7GkGatekeeperAutoProvider.newProvider(this), Boolean_SendVideoV5GkGatekeeperAutoProvider.getProvider(this));
    }

    private static Boolean readVideoSendingEnabled(InjectorLike injectorLike) {
        return MessagesVideoConfigModule.isVideoSendingEnabled(ProductMethodAutoProvider.getInstance(injectorLike), TriState_SendVideoV7GkGatekeeperAutoProvider.newProvider(injectorLike), Boolean_SendVideoV5GkGatekeeperAutoProvider.getProvider(injectorLike));
    }

    public static Boolean getVideoSendingEnabled(InjectorLike injectorLike) {
        return readVideoSendingEnabled(injectorLike);
    }

    /**
     * Each call builds a new Provider bound to injectorLike, and nothing is computed until its
     * get() runs.
     */
    public static Provider<Boolean> getProvider(InjectorLike injectorLike) {
        return new Provider_Boolean_IsVideoSendingEnabledMethodAutoProvider__java_lang_Boolean__com_facebook_messaging_annotations_IsVideoSendingEnabled__INJECTED_BY_TemplateInjector(injectorLike);
    }
}
