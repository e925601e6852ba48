/*
 * Performs a gallery save as submitted by savePhotoAsync: it fetches the photo's bytes, writes
 * them to a temporary file through the media navigator and copies that file into the public
 * gallery.
 */
package com.facebook.photos.consumptiongallery;

import com.facebook.fbservice.service.ErrorCode;
import com.facebook.fbservice.service.OperationResult;
import com.google.common.io.ByteSource;

import java.io.File;
import java.util.concurrent.Callable;

class ConsumptionPhotoGalleryFragment$MenuDelegateListener$8 implements Callable<OperationResult> {
    final ConsumptionPhoto photo;
    final ConsumptionPhotoGalleryFragment$MenuDelegateListener listener;

    ConsumptionPhotoGalleryFragment$MenuDelegateListener$8(ConsumptionPhotoGalleryFragment$MenuDelegateListener listener, ConsumptionPhoto consumptionPhoto) {
        this.listener = listener;
        this.photo = consumptionPhoto;
    }

    @Override
    public OperationResult call() {
        return savePhoto();
    }

    public OperationResult savePhoto() {
        ByteSource photoInputStream = this.listener.getPhotoBytes(this.photo);
        // No bytes means nothing to write, so the save fails early with the OTHER error code.
        if (photoInputStream == null) {
            return OperationResult.forError(ErrorCode.OTHER);
        }
        File sourceFile = this.listener.fragment.mediaNavigator.writeToTempFile(photoInputStream);
        // The copy reports success as a boolean, which is mapped to a success result or the same
        // OTHER error.
        return ConsumptionPhotoGalleryFragment$MenuDelegateListener.access$600(this.listener, sourceFile) ? OperationResult.forSuccess() : OperationResult.forError(ErrorCode.OTHER);
    }
}
