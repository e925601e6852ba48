/*
 * Supplies a MediaUploadConfiguration by calling ComposeModule.provideMediaUploadConfiguration
 * with a provider for the video transcoding flag; nothing is cached here. get() and
 * provideConfiguration use this provider itself as the injector, while the static getInstance uses
 * the injector passed in. getProvider returns a separate generated provider bound to the given
 * injector.
 */
package com.facebook.orca.compose;

import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.messaging.media.upload.MediaUploadConfiguration;

import javax.inject.Provider;

public final class MediaUploadConfigurationMethodAutoProvider extends AbstractProvider<MediaUploadConfiguration> {
    @Override
    public MediaUploadConfiguration get() {
        return provideConfiguration();
    }

    private static com.facebook.messaging.media.upload.MediaUploadConfiguration createConfiguration(InjectorLike injectorlike)
    {
        return ComposeModule.provideMediaUploadConfiguration(Boolean_IsVideoTranscodingEnabledMethodAutoProvider.createProvider(injectorlike));
    }

    public com.facebook.messaging.media.upload.MediaUploadConfiguration provideConfiguration()
    {
        // Passes this provider as the InjectorLike that the flag provider is created from.
        return ComposeModule.provideMediaUploadConfiguration(Boolean_IsVideoTranscodingEnabledMethodAutoProvider.createProvider(this));
    }

    public static com.facebook.messaging.media.upload.MediaUploadConfiguration getInstance(InjectorLike injectorlike)
    {
        return createConfiguration(injectorlike);
    }

    public static Provider<com.facebook.messaging.media.upload.MediaUploadConfiguration> getProvider(InjectorLike injectorlike)
    {
        return new Provider_MediaUploadConfigurationMethodAutoProvider__com_facebook_messaging_media_upload_MediaUploadConfiguration__INJECTED_BY_TemplateInjector(injectorlike, false);
    }
}
