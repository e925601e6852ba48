/*
 * Provider that returns a new GetAppNameMethod on every get call, resolving no dependencies.
 */
package com.facebook.platform.server.protocol;

import com.facebook.inject.AbstractProvider;

public final class GetAppNameMethodAutoProvider extends AbstractProvider<GetAppNameMethod> {
    @Override
    public GetAppNameMethod get() {
        return create();
    }

    public GetAppNameMethod create() {
        return new GetAppNameMethod();
    }
}
