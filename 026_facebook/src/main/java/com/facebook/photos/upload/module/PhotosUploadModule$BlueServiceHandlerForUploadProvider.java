/*
 * Supplies the upload queue's BlueServiceHandler. provide delegates to createServiceHandler, which
 * asks the injector for a PhotosUploadServiceHandler and casts it to the handler interface. The
 * cast fails at runtime if that instance is not a BlueServiceHandler.
 */
package com.facebook.photos.upload.module;

import com.facebook.fbservice.service.BlueServiceHandler;
import com.facebook.inject.AbstractProvider;
import com.facebook.photos.upload.service.PhotosUploadServiceHandler;

class PhotosUploadModule$BlueServiceHandlerForUploadProvider extends AbstractProvider<BlueServiceHandler> {
    PhotosUploadModule$BlueServiceHandlerForUploadProvider() {
    }

    @Override
    public Object provide() {
        return createServiceHandler();
    }

    public BlueServiceHandler createServiceHandler() {
        return (BlueServiceHandler) getInstance(PhotosUploadServiceHandler.class);
    }
}
