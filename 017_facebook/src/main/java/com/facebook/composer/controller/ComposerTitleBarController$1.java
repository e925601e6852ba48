/*
 * Forwards the title bar's back press to the controller's delegate, reading the package-visible
 * delegate field at each press rather than copying it.
 */
package com.facebook.composer.controller;

import com.facebook.widget.titlebar.FbTitleBar;

class ComposerTitleBarController$1 implements FbTitleBar.OnBackPressedListener {
    final ComposerTitleBarController controller;

    ComposerTitleBarController$1(ComposerTitleBarController controller) {
            super();
            this.controller = controller;
        }

    public final void onBackPressed() {
            controller.delegate.handleBackPressed();
        }
}
