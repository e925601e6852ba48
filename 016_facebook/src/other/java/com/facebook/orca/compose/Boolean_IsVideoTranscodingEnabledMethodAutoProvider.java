/*
 * Supplies the Boolean video-transcoding flag by passing MessagesVideoGatekeeperLogic to
 * ComposeModule.isVideoTranscodingEnabled. get() resolves the logic through this provider itself,
 * while the static getter uses the injector it is given. Neither path caches, so each call
 * recomputes the value.
 */
package com.facebook.orca.compose;

import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;

import javax.inject.Provider;

public final class Boolean_IsVideoTranscodingEnabledMethodAutoProvider extends AbstractProvider<Boolean> {
    @Override
    public Boolean get() {
        return computeVideoTranscodingEnabled();
    }

    private static Boolean provideVideoTranscodingEnabled(InjectorLike injector) {
        return ComposeModule.isVideoTranscodingEnabled((MessagesVideoGatekeeperLogic) MessagesVideoGatekeeperLogic.getInstance(injector));
    }

    public Boolean computeVideoTranscodingEnabled() {
        return ComposeModule.isVideoTranscodingEnabled((MessagesVideoGatekeeperLogic) MessagesVideoGatekeeperLogic.getInstance(this));
    }

    public static Boolean getVideoTranscodingEnabled(InjectorLike injector) {
        return provideVideoTranscodingEnabled(injector);
    }

    /**
     * Returns a new provider bound to the given injector rather than a computed value, so the flag
     * is evaluated only when that provider is asked.
     */
    public static Provider<Boolean> getVideoTranscodingEnabledProvider(InjectorLike injector) {
        return new Provider_Boolean_IsVideoTranscodingEnabledMethodAutoProvider__java_lang_Boolean__com_facebook_messaging_media_upload_IsVideoTranscodingEnabled__INJECTED_BY_TemplateInjector(injector, false);
    }
}
