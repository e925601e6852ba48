/*
 * Relays the floating image's motion events to the reorder view according to its state: position
 * updates reorder images only in REORDER, and coming to rest finishes the session only in EXPAND.
 * Both callbacks throw IllegalArgumentException if they arrive while the view is INVISIBLE.
 */
package com.facebook.widget.mediareorderview;

import com.google.common.base.Preconditions;

class ImagesReorderView$FloatingImageEventListener implements MovableImageView$EventListener {
    final ImagesReorderView reorderView;

    ImagesReorderView$FloatingImageEventListener(ImagesReorderView imagesReorderView) {
        this.reorderView = imagesReorderView;
    }

    @Override
    public void onPositionUpdate() {
        Preconditions.checkArgument(this.reorderView.stateManager.isNotInState(ImagesReorderViewStateManager$State.INVISIBLE));
        if (this.reorderView.stateManager.isInState(ImagesReorderViewStateManager$State.REORDER)) {
            this.reorderView.updateImageOrder();
        }
    }

    @Override
    public void onAtRest() {
        Preconditions.checkArgument(this.reorderView.stateManager.isNotInState(ImagesReorderViewStateManager$State.INVISIBLE));
        if (this.reorderView.stateManager.isInState(ImagesReorderViewStateManager$State.EXPAND)) {
            this.reorderView.onFloatingImageSettled();
        }
    }
}
