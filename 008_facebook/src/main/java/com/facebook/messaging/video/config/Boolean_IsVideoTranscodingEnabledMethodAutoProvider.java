/*
 * Supplies the video-transcoding Boolean from MessagesVideoConfigModule.isVideoTranscodingEnabled.
 * It receives the Product, a TriState provider for the V7 transcode gatekeeper and, for its V5
 * input, the same send-video V5 gatekeeper provider that the sending provider uses. get() resolves
 * through this provider, and the static getVideoTranscodingEnabled resolves through a caller's
 * injector. getProvider wraps the static path in a Provider.
 */
package com.facebook.messaging.video.config;

import com.facebook.config.application.Product;
import com.facebook.config.application.ProductMethodAutoProvider;
import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;

import javax.inject.Provider;

public final class Boolean_IsVideoTranscodingEnabledMethodAutoProvider extends AbstractProvider<Boolean> {
    @Override
    public final Boolean get() {
        return provideValue();
    }

    private Boolean provideValue() {
        // The V5 argument is the send gatekeeper, not a transcode one, so the transcoding flag
        // shares its V5 input with video sending.
        return MessagesVideoConfigModule.isVideoTranscodingEnabled(ProductMethodAutoProvider.getInstance(this), TriState_TranscodeVideoV7GkGatekeeperAutoProvider.newProvider(this), Boolean_SendVideoV5GkGatekeeperAutoProvider.getProvider(this));
    }

    private static Boolean readVideoTranscodingEnabled(InjectorLike injectorLike) {
        return MessagesVideoConfigModule.isVideoTranscodingEnabled(ProductMethodAutoProvider.getInstance(injectorLike), TriState_TranscodeVideoV7GkGatekeeperAutoProvider.newProvider(injectorLike), Boolean_SendVideoV5GkGatekeeperAutoProvider.getProvider(injectorLike));
    }

    public static Boolean getVideoTranscodingEnabled(InjectorLike injectorLike) {
        return readVideoTranscodingEnabled(injectorLike);
    }

    /**
     * Each call creates a separate Provider around injectorLike; the flag is read only when that
     * provider's get() is called.
     */
    public static Provider<Boolean> getProvider(InjectorLike injectorLike) {
        return new Provider_Boolean_IsVideoTranscodingEnabledMethodAutoProvider__java_lang_Boolean__com_facebook_messaging_media_upload_IsVideoTranscodingEnabled__INJECTED_BY_TemplateInjector(injectorLike);
    }
}
