/*
 * Receives the result of one face detection run and passes the number of faces found to the owning
 * checker's listener.
 */
package com.facebook.feed.photoreminder;

import com.facebook.photos.base.tagging.FaceBox;
import com.google.common.util.concurrent.FutureCallback;

import java.util.List;

class PhotoReminderChecker$1 implements FutureCallback<List<FaceBox>> {
    final PhotoReminderChecker checker;

    PhotoReminderChecker$1(PhotoReminderChecker photoReminderChecker) {
        this.checker = photoReminderChecker;
    }

    @Override
    public void onSuccess(List<FaceBox> faceBoxes) {
        reportFaceCount(faceBoxes);
    }

    @Override
    public void onFailure(Throwable th) {
    }

    private void reportFaceCount(List<FaceBox> list) {
        // A null result is reported as 0 faces; the listener field is read at callback time, so it
        // must already be set.
        this.checker.listener.onFacesDetected(list != null ? list.size() : 0);
    }
}
