/*
 * Reacts to the long-press nux view's outcomes: both completing and dismissing it hide the view,
 * and completing it also starts a photo reorder.
 */
package com.facebook.composer.ui.underwood;

class UnderwoodController$NuxEventListener implements UnderwoodLongPressNuxView$EventListener {
    final UnderwoodController controller;

    UnderwoodController$NuxEventListener(UnderwoodController underwoodController) {
        this.controller = underwoodController;
    }

    @Override
    public void onNuxCompleted() {
        this.controller.longPressNuxView.setVisibility(8);
        // Reorder starts from the first attachment, index 0, at the touch point the controller
        // recorded for the nux.
        UnderwoodController.startPhotoReorder(this.controller, 0, this.controller.nuxTouchPoint);
    }

    @Override
    public void onNuxDismissed() {
        this.controller.longPressNuxView.setVisibility(8);
    }
}
