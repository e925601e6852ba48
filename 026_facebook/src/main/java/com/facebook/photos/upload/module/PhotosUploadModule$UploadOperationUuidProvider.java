/*
 * Supplies the upload operation ID string: each provide call generates a fresh UUID and returns
 * its text form.
 */
package com.facebook.photos.upload.module;

import com.facebook.common.identifiers.SafeUUIDGenerator;
import com.facebook.inject.AbstractProvider;

class PhotosUploadModule$UploadOperationUuidProvider extends AbstractProvider<String> {
    PhotosUploadModule$UploadOperationUuidProvider() {
    }

    @Override
    public Object provide() {
        return createUuid();
    }

    public String createUuid() {
        return SafeUUIDGenerator.generateUuid().toString();
    }
}
