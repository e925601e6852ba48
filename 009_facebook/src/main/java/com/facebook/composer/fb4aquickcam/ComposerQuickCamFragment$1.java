/*
 * Reacts to viewport size and keyboard changes of the quick camera popup by resizing the camera
 * views or freeing camera resources.
 */
package com.facebook.composer.fb4aquickcam;

class ComposerQuickCamFragment$1
  implements ComposerQuickCamFragment$EventListener
{
  final ComposerQuickCamFragment fragment;

  ComposerQuickCamFragment$1(ComposerQuickCamFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public final void onViewportChanged(int width, int height, boolean keyboardMoved, boolean keyboardShown)
  {
    // A zero height means the popup is hidden; free up the camera resources.
    if (height == 0)
    {
      this.fragment.releaseResources();
      return;
    }
    // Past this check the camera must have started. Calls made before then leave the views and
    // keyboardShown untouched.
    if (!this.fragment.quickCamAsync.isStarted())
      return;
    this.fragment.popup.setClipperViewHeight(height);
    this.fragment.viewportController.setViewportSize(width, height);
    // 0 is View.VISIBLE, so the preview is shown again after a resize.
    this.fragment.viewportController.setPreviewVisibility(0);
    if (keyboardMoved)
      this.fragment.viewportController.refreshLayout();
    // Records the keyboard state that the full-screen button and the orientation listener read.
    this.fragment.keyboardShown = keyboardShown;
  }
}
