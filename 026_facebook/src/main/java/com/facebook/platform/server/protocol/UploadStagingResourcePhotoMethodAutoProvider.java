/*
 * Provider that returns a newly constructed UploadStagingResourcePhotoMethod on every get call,
 * resolving nothing from the injector.
 */
package com.facebook.platform.server.protocol;

import com.facebook.inject.AbstractProvider;

public final class UploadStagingResourcePhotoMethodAutoProvider extends AbstractProvider<UploadStagingResourcePhotoMethod> {
    @Override
    public UploadStagingResourcePhotoMethod get() {
        return create();
    }

    public UploadStagingResourcePhotoMethod create() {
        return new UploadStagingResourcePhotoMethod();
    }
}
