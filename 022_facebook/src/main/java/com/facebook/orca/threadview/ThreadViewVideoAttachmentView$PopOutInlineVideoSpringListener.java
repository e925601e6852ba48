/*
 * Spring listener that moves the inline player between its place in the message and a fitted spot
 * inside the pop-out container. Spring value 0 is the in-message position and 1 is the popped-out
 * one. Each update interpolates size and position between the two, and when the spring comes to
 * rest at either end it notifies the view. Every frame reads the view's initialX/initialY,
 * videoWidth/videoHeight, topOffset and the container size.
 */
package com.facebook.orca.threadview;

import com.facebook.common.ui.util.LayoutParamsUtil;
import com.facebook.common.util.MathUtil;
import com.facebook.springs.SimpleSpringListener;
import com.facebook.springs.Spring;
import com.facebook.video.player.InlineVideoPlayer;
import com.nineoldandroids.view.ViewHelper;

class ThreadViewVideoAttachmentView$PopOutInlineVideoSpringListener extends SimpleSpringListener
{
  final ThreadViewVideoAttachmentView attachmentView;

  ThreadViewVideoAttachmentView$PopOutInlineVideoSpringListener(ThreadViewVideoAttachmentView attachmentView)
  {
    this.attachmentView = attachmentView;
  }

  public void onSpringUpdate(Spring spring)
  {
    if (this.attachmentView.inlineVideoPlayer.isPresent())
    {
      InlineVideoPlayer player = this.attachmentView.inlineVideoPlayer.get();
      // -1 marks the start position as unknown. It is captured from the player's window location
      // the first time it is needed and then reused on later frames.
      if ((this.attachmentView.initialX == -1.0F) || (this.attachmentView.initialY == -1.0F))
      {
        int[] location = new int[2];
        player.getLocationInWindow(location);
        this.attachmentView.initialX = location[0];
        this.attachmentView.initialY = location[1];
      }
      float progress = (float)spring.getCurrentValue();
      // Any non-zero progress readies the player for pop-out on every frame; at exactly 0 this
      // step is skipped.
      if (progress != 0.0F)
        this.attachmentView.preparePlayerForPopOut(player);
      // Fitting to height gives width videoWidth*containerHeight/videoHeight, centred
      // horizontally. Fitting to width gives the matching height, centred vertically and shifted
      // by topOffset. Example: a 640x480 video in a 1080x1920 container fits width, so height =
      // 480*1080/640 = 810 and y = (1920-810)/2 = 555 plus topOffset.
      int fitHeightWidth = this.attachmentView.videoWidth * this.attachmentView.popOutContainer.getHeight() / this.attachmentView.videoHeight;
      float fitHeightX = (this.attachmentView.popOutContainer.getWidth() - fitHeightWidth) / 2.0F;
      int fitWidthHeight = this.attachmentView.videoHeight * this.attachmentView.popOutContainer.getWidth() / this.attachmentView.videoWidth;
      float fitWidthY = (this.attachmentView.popOutContainer.getHeight() - fitWidthHeight) / 2.0F + this.attachmentView.topOffset;
      int videoWidth = this.attachmentView.videoWidth;
      int videoHeight = this.attachmentView.videoHeight;
      int height;
      int width;
      float x;
      float y;
      // Fill the container height if the video is taller than the container, otherwise its width
      if ((this.attachmentView.popOutContainer.getWidth() != 0) && ((double)videoHeight / videoWidth > (double)this.attachmentView.popOutContainer.getHeight() / this.attachmentView.popOutContainer.getWidth()))
      {
        // In this branch the height grows from videoHeight to the container height, and the width
        // follows the video's aspect ratio. The container-width test above avoids dividing by a
        // zero width.
        height = (int)MathUtil.interpolate(videoHeight, this.attachmentView.popOutContainer.getHeight(), progress);
        width = videoWidth * height / videoHeight;
        x = MathUtil.interpolate(this.attachmentView.initialX, fitHeightX, progress);
        y = MathUtil.interpolate(this.attachmentView.initialY, this.attachmentView.topOffset, progress);
      }
      else
      {
        // This branch is also taken while the container width is 0. The width grows toward the
        // container width and x moves to the left edge.
        width = (int)MathUtil.interpolate(videoWidth, this.attachmentView.popOutContainer.getWidth(), progress);
        height = videoHeight * width / videoWidth;
        x = MathUtil.interpolate(this.attachmentView.initialX, 0.0F, progress);
        y = MathUtil.interpolate(this.attachmentView.initialY, fitWidthY, progress);
      }
      player.setVideoSize(width, height);
      LayoutParamsUtil.setSize(player, width, height);
      ViewHelper.setX(player, x);
      // topOffset is added in the targets and removed here, so the height-fit end position lands
      // at view Y 0.
      ViewHelper.setY(player, y - this.attachmentView.topOffset);
      if (this.attachmentView.backgroundDrawable != null)
      {
        // Clamping keeps spring overshoot outside 0..1 out of the alpha values. Full progress maps
        // to 255, and mutate() keeps the alpha change off other users of the same drawable state.
        float alpha = MathUtil.clamp(progress, 0.0F, 1.0F);
        ViewHelper.setAlpha(this.attachmentView.playPauseButton, alpha);
        ViewHelper.setAlpha(this.attachmentView.progressView, alpha);
        ViewHelper.setAlpha(this.attachmentView.timeView, alpha);
        this.attachmentView.backgroundDrawable.mutate().setAlpha((int)(alpha * 255.0F));
      }
    }
  }

  public void onSpringAtRest(Spring spring)
  {
    // Only the exact values 0 and 1 trigger a callback; resting anywhere else triggers neither.
    if (spring.getCurrentValue() == 0.0D)
      this.attachmentView.onPopOutCollapsed();
    else if (spring.getCurrentValue() == 1.0D)
      this.attachmentView.onPopOutExpanded();
  }
}
