/*
 * Builds a fresh SaveCoreProfileInfoServiceHandler on every get. This provider is passed as the
 * injector for a new SaveCoreProfileInfoMethod and for the SingleMethodRunner provider.
 */
package com.facebook.identitygrowth.coreprofileinfo;

import com.facebook.http.protocol.SingleMethodRunnerImpl;
import com.facebook.inject.AbstractProvider;

public final class SaveCoreProfileInfoServiceHandlerAutoProvider extends AbstractProvider<SaveCoreProfileInfoServiceHandler> {
    @Override
    public SaveCoreProfileInfoServiceHandler get() {
        return provideHandler();
    }

    public SaveCoreProfileInfoServiceHandler provideHandler() {
        return new SaveCoreProfileInfoServiceHandler((SaveCoreProfileInfoMethod) SaveCoreProfileInfoMethod.getInstance(this), SingleMethodRunnerImpl.getProvider(this));
    }
}
