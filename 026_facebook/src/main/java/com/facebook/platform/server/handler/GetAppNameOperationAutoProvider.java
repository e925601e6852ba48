/*
 * Injector-backed provider that builds a new GetAppNameOperation on each get call. It resolves a
 * SingleMethodRunner provider and a GetAppNameMethod, the same wiring as
 * GetAppNameOperation.getInstance.
 */
package com.facebook.platform.server.handler;

import com.facebook.http.protocol.SingleMethodRunner;
import com.facebook.inject.AbstractProvider;
import com.facebook.platform.server.protocol.GetAppNameMethod;

public final class GetAppNameOperationAutoProvider extends AbstractProvider<GetAppNameOperation> {
    @Override
    public GetAppNameOperation get() {
        return create();
    }

    public GetAppNameOperation create() {
        return new GetAppNameOperation(getProvider(SingleMethodRunner.class), getInstance(GetAppNameMethod.class));
    }
}
