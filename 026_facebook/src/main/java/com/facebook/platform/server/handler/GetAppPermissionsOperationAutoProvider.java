/*
 * Injector-backed provider that builds a fresh GetAppPermissionsOperation on each get call. It
 * passes a SingleMethodRunner provider and a GetAppPermissionsMethod, both resolved from the
 * injector.
 */
package com.facebook.platform.server.handler;

import com.facebook.http.protocol.SingleMethodRunner;
import com.facebook.inject.AbstractProvider;
import com.facebook.platform.server.protocol.GetAppPermissionsMethod;

public final class GetAppPermissionsOperationAutoProvider extends AbstractProvider<GetAppPermissionsOperation> {
    @Override
    public GetAppPermissionsOperation get() {
        return create();
    }

    public GetAppPermissionsOperation create() {
        return new GetAppPermissionsOperation(getProvider(SingleMethodRunner.class), getInstance(GetAppPermissionsMethod.class));
    }
}
