package com.facebook.zero.upsell.ui.screencontroller;

import android.view.View;

/**
 * Continue-button listener that forwards each click to the controller fragment's
 * proceed.
 */
class AbstractUpsellDialogScreenController$2 implements View.OnClickListener {
    final AbstractUpsellDialogScreenController controller;

    AbstractUpsellDialogScreenController$2(AbstractUpsellDialogScreenController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View view) {
        this.controller.fragment.proceed();
    }
}
