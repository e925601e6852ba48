/*
 * Background task that saves the captured photo to the device gallery. It takes the cached image
 * data, writes it to a temp file, then copies that file into the public gallery folder. The
 * outcome becomes an OperationResult, which the save callback turns into a toast.
 */
package com.facebook.photos.consumptiongallery;

import com.facebook.fbservice.service.ErrorCode;
import com.facebook.fbservice.service.OperationResult;
import com.google.common.io.InputSupplier;

import java.io.File;
import java.util.concurrent.Callable;

class ConsumptionPhotoGalleryFragment$MenuDelegateListener$7 implements Callable {
    final ConsumptionPhoto photo;
    final ConsumptionPhotoGalleryFragment$MenuDelegateListener menuDelegateListener;

    ConsumptionPhotoGalleryFragment$MenuDelegateListener$7(ConsumptionPhotoGalleryFragment$MenuDelegateListener consumptionPhotoGalleryFragment$MenuDelegateListener, ConsumptionPhoto consumptionPhoto) {
        this.menuDelegateListener = consumptionPhotoGalleryFragment$MenuDelegateListener;
        this.photo = consumptionPhoto;
    }

    @Override
    public Object call() {
        return savePhoto();
    }

    public OperationResult savePhoto() {
        InputSupplier supplier = this.menuDelegateListener.getInputSupplier(this.photo);
        OperationResult result;
        // With no cached data there is nothing to save, so the result is an error with
        // ErrorCode.OTHER.
        if (supplier == null) {
            result = OperationResult.forError(ErrorCode.OTHER);
        } else {
            File file = this.menuDelegateListener.fragment.photoActionHelper.writeToTempFile(supplier);
            // The static accessor lets this task reach the listener's private saveToGallery. A
            // false result there covers both a failed copy and a failed media store insert.
            if (ConsumptionPhotoGalleryFragment$MenuDelegateListener.access$600(this.menuDelegateListener, file)) {
                result = OperationResult.success();
            } else {
                result = OperationResult.forError(ErrorCode.OTHER);
            }
        }
        return result;
    }
}
