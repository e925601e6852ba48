/*
 * Fills the injected fields of a crop activity from the injector. Only the bitmap helper is
 * resolved at once. Every other dependency arrives as a Lazy, built on the first get, except the
 * profile-picture update listener, which arrives as a Provider.
 */
package com.facebook.photos.crop.activity;

import android.view.WindowManager;

import com.facebook.bitmaps.BitmapUtils;
import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.inject.AbstractComponentProvider;
import com.facebook.ipc.profile.IProfilePicUpdateListener;
import com.facebook.photos.futures.PhotosFuturesGenerator;
import com.facebook.photos.upload.disk.UploadTempFileManager;
import com.facebook.ui.errordialog.ErrorDialogBuilder;
import com.facebook.ui.errordialog.ErrorMessageGenerator;
import com.facebook.ui.futures.TasksManager;
import com.facebook.ui.toaster.Toaster;

public final class CropImageActivityAutoProvider extends AbstractComponentProvider<CropImageActivity> {
    @Override
    public void injectComponent(CropImageActivity instance) {
        instance.bitmapUtils = getInstance(BitmapUtils.class);
        instance.photosFuturesGenerator = getLazy(PhotosFuturesGenerator.class);
        instance.tasksManager = getLazy(TasksManager.class);
        instance.errorMessageGenerator = getLazy(ErrorMessageGenerator.class);
        instance.toaster = getLazy(Toaster.class);
        instance.uploadTempFileManager = getLazy(UploadTempFileManager.class);
        instance.profilePicUpdateListener = getProvider(IProfilePicUpdateListener.class);
        instance.windowManager = getLazy(WindowManager.class);
        instance.errorReporter = getLazy(FbErrorReporter.class);
    }

    @Override
    public boolean equals(Object obj) {
        // Equality depends only on type, so any two instances of this provider are equal
        // regardless of state.
        return obj instanceof CropImageActivityAutoProvider;
    }
}
