/*
 * Handles the robotext fetch. On success it casts the operation result data to
 * OpenGraphActionRobotext and shows the minutiae icon on the status view when the composition has
 * a minutiae object. It then hands the robotext to the robotext controller and dispatches
 * ON_DATASET_CHANGE. A service exception goes to access$3900 with a preview failure message.
 */
package com.facebook.composer.activity;

import com.facebook.composer.event.ComposerEvent;
import com.facebook.fbservice.ops.OperationResultFutureCallback;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.fbservice.service.ServiceException;
import com.facebook.platform.opengraph.model.OpenGraphActionRobotext;

class ComposerFragment$59 extends OperationResultFutureCallback {
    final ComposerFragment fragment;

    ComposerFragment$59(ComposerFragment composerFragment) {
        this.fragment = composerFragment;
    }

    protected final void onSuccessfulResult(OperationResult obj) {
        onRobotextFetched((OperationResult) obj);
    }

    protected final void onServiceException(ServiceException serviceException) {
        ComposerFragment.access$3900(this.fragment, serviceException, "Failed to generate preview for user.");
    }

    private void onRobotextFetched(OperationResult operationResult) {
        OpenGraphActionRobotext openGraphActionRobotext = (OpenGraphActionRobotext) operationResult.getResultData();
        // Without a minutiae object the status view's icon is left untouched.
        if (this.fragment.dataModel.composition.getMinutiaeObject() != null) {
            this.fragment.statusView.setMinutiaeUri(this.fragment.dataModel.composition.getMinutiaeObject().getIconUri());
        }
        this.fragment.robotextController.setRobotext(openGraphActionRobotext);
        ComposerFragment.access$3100(this.fragment, ComposerEvent.ON_DATASET_CHANGE);
    }
}
