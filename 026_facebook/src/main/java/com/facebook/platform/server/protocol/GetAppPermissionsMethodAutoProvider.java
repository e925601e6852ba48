/*
 * Provider that creates a new GetAppPermissionsMethod for each get call, without looking anything
 * up in the injector.
 */
package com.facebook.platform.server.protocol;

import com.facebook.inject.AbstractProvider;

public final class GetAppPermissionsMethodAutoProvider extends AbstractProvider<GetAppPermissionsMethod> {
    @Override
    public GetAppPermissionsMethod get() {
        return create();
    }

    public GetAppPermissionsMethod create() {
        return new GetAppPermissionsMethod();
    }
}
