package com.facebook.zero.upsell.ui.screencontroller;

import android.view.View;

/**
 * Close-button listener that forwards each click to the controller fragment's closeDialog.
 */
class AbstractUpsellDialogScreenController$1 implements View.OnClickListener {
    final AbstractUpsellDialogScreenController controller;

    AbstractUpsellDialogScreenController$1(AbstractUpsellDialogScreenController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View view) {
        this.controller.fragment.closeDialog();
    }
}
