/*
 * Callback the sheet view invokes once its dismissal animation has finished.
 */
package com.facebook.widget.bottomsheet;

interface SlideUpDialogView$Listener {
  void onDismiss();
}
