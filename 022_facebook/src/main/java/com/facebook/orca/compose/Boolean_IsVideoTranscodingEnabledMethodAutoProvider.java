/*
 * Supplies a Boolean for whether video transcoding is enabled. It takes the same
 * MessagesVideoGatekeeperLogic input as the video-sending flag, but ComposeModule applies a
 * separate check to it. get resolves the input through the provider itself, and the static path
 * resolves it from a supplied injector.
 */
package com.facebook.orca.compose;

import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;

import javax.inject.Provider;

public final class Boolean_IsVideoTranscodingEnabledMethodAutoProvider extends AbstractProvider<Boolean> {
    @Override
    public Boolean get() {
        return provideVideoTranscodingEnabled();
    }

    private static Boolean resolveVideoTranscodingEnabled(InjectorLike injector) {
        return ComposeModule.isVideoTranscodingEnabled(MessagesVideoGatekeeperLogic.getInstance(injector));
    }

    public Boolean provideVideoTranscodingEnabled() {
        return ComposeModule.isVideoTranscodingEnabled(MessagesVideoGatekeeperLogic.getInstance(this));
    }

    public static Boolean getVideoTranscodingEnabled(InjectorLike injector) {
        return resolveVideoTranscodingEnabled(injector);
    }

    /**
     * Returns a generated Provider for this injector instead of a computed flag.
     */
    public static Provider<Boolean> createProvider(InjectorLike injector) {
        return new Provider_Boolean_IsVideoTranscodingEnabledMethodAutoProvider__java_lang_Boolean__com_facebook_messaging_media_upload_IsVideoTranscodingEnabled__INJECTED_BY_TemplateInjector(injector, false);
    }
}
