/*
 * Supplies the BlueServiceHandler binding by fetching the injector's MegaphoneServiceHandler
 * instance and casting it, with get simply delegating to that lookup.
 */
package com.facebook.megaphone.module;

import com.facebook.fbservice.service.BlueServiceHandler;
import com.facebook.inject.AbstractProvider;
import com.facebook.megaphone.api.MegaphoneServiceHandler;

class MegaphoneModule$BlueServiceHandlerForMegaphoneQueueProvider extends AbstractProvider<BlueServiceHandler> {
    final MegaphoneModule module;

    MegaphoneModule$BlueServiceHandlerForMegaphoneQueueProvider(MegaphoneModule megaphoneModule) {
        this.module = megaphoneModule;
    }

    @Override
    public BlueServiceHandler get() {
        return getMegaphoneServiceHandler();
    }

    public BlueServiceHandler getMegaphoneServiceHandler() {
        // The cast fails at runtime with a ClassCastException if the bound MegaphoneServiceHandler
        // instance is not a BlueServiceHandler.
        return (BlueServiceHandler) getInstance(MegaphoneServiceHandler.class);
    }
}
