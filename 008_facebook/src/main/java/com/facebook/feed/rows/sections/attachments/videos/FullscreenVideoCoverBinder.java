/*
 * Fills a fullscreen video cover view. Preparation goes to the shared VideoAttachmentDelegate.
 * Binding hands the view to that delegate and, when the delegate allows it and has a video, writes
 * the formatted playable duration into the view.
 */
package com.facebook.feed.rows.sections.attachments.videos;

import android.view.View;

import com.facebook.attachments.videos.ui.FullscreenVideoAttachmentView;
import com.facebook.attachments.videos.ui.VideoPlayerAttachment;
import com.facebook.feed.rows.core.binding.BaseBinder;
import com.facebook.feed.rows.core.binding.BinderContext;
import com.facebook.inject.Assisted;
import com.facebook.video.player.Utils;

import javax.inject.Inject;

/**
 * Binds a FullscreenVideoAttachmentView.
 */
public class FullscreenVideoCoverBinder extends BaseBinder<FullscreenVideoAttachmentView> {
  private VideoAttachmentDelegate delegate;

  @Inject
  public FullscreenVideoCoverBinder(@Assisted VideoAttachmentDelegate delegate) {
    this.delegate = delegate;
  }

  @Override
  public final void prepare(BinderContext binderContext) {
    delegate.prepare();
  }

  @Override
  public final void bind(FullscreenVideoAttachmentView view) {
    // The cast requires the bound view to also be a VideoPlayerAttachment, or a ClassCastException
    // is thrown.
    delegate.setAttachmentView((VideoPlayerAttachment) view);
    // The null check means getPlayableDurationInMs is never called without a video; in that case
    // the duration text is left as it was.
    if (delegate.shouldShowDuration() && delegate.getVideo() != null) {
      view.setDurationText(Utils.formatDuration(delegate.getVideo().getPlayableDurationInMs()));
    }
  }
}
