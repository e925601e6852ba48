/*
 * Progress ticker. While isUpdatingProgress is set, it refreshes the progress and the controls and
 * then posts the view's progressUpdateRunnable 42 ms later, so clearing the flag ends the loop.
 */
package com.facebook.orca.threadview;

class ThreadViewVideoAttachmentView$6
  implements Runnable
{
  final ThreadViewVideoAttachmentView attachmentView;

  ThreadViewVideoAttachmentView$6(ThreadViewVideoAttachmentView attachmentView)
  {
    this.attachmentView = attachmentView;
  }

  @Override
  public void run()
  {
    if (this.attachmentView.isUpdatingProgress)
    {
      this.attachmentView.updateProgress();
      this.attachmentView.updateControls();
      this.attachmentView.handler.postDelayed(this.attachmentView.progressUpdateRunnable, 42L);
    }
  }
}
