/*
 * Deferred task that sets a prebuilt Drawee controller on the cover view when run; loadCoverPhoto
 * posts it to the main handler when a nonzero delay is configured.
 */
package com.facebook.timeline.header.coverphoto;

import com.facebook.drawee.interfaces.DraweeController;

class TimelineCoverPhotoView$2 implements Runnable {

    final TimelineCoverPhotoView view;

    TimelineCoverPhotoView$2(TimelineCoverPhotoView timelinecoverphotoview,
        DraweeController draweecontroller) {
        view = timelinecoverphotoview;
        controller = draweecontroller;
    }

    @Override
    public void run() {
        view.setController(controller);
    }

    private final DraweeController controller;
}
