/*
 * Supplies the device-id string used for gatekeepers by handing UniqueIdForDeviceHolder to
 * GkSessionlessModule.getDeviceIdForGKs. The static getInstance computes it from a given injector,
 * while get uses this provider itself as the injector. getProvider returns a provider that
 * recomputes the value on every get.
 */
package com.facebook.gk.sessionless;

import com.facebook.device_id.UniqueIdForDeviceHolder;
import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;

import javax.inject.Provider;

public final class String_DeviceIdForGKsMethodAutoProvider extends AbstractProvider<String> {
    private static String createInstance(InjectorLike injectorLike) {
        return GkSessionlessModule.getDeviceIdForGKs(UniqueIdForDeviceHolder.getInstance(injectorLike));
    }

    @Override
    public String get() {
        // Passing this works because getInstance accepts an InjectorLike, so this provider serves
        // as its own injector here.
        return GkSessionlessModule.getDeviceIdForGKs(UniqueIdForDeviceHolder.getInstance(this));
    }

    public static String getInstance(InjectorLike injectorLike) {
        return createInstance(injectorLike);
    }

    public static Provider<String> getProvider(InjectorLike injectorLike) {
        return new Provider_String_DeviceIdForGKsMethodAutoProvider__java_lang_String__com_facebook_gk_annotations_DeviceIdForGKs__INJECTED_BY_TemplateInjector(injectorLike, false);
    }
}
