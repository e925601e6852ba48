/*
 * Makes a bound view open the attachment's video fullscreen when it is clicked. prepare readies
 * the delegate and creates one FullscreenVideoLauncher and one click listener; bind installs that
 * listener on the view and unbind removes it.
 */
package com.facebook.feed.rows.sections.attachments.videos;

import android.view.View;

import com.facebook.feed.rows.core.binding.Binder;
import com.facebook.feed.rows.core.binding.BinderContext;
import com.facebook.graphql.model.GraphQLStoryAttachment;
import com.facebook.inject.Assisted;

import javax.inject.Inject;

/**
 * Handles clicking on the fullscreen video.
 */
public class PlayFullscreenVideoBinder implements Binder<View> {

  private final GraphQLStoryAttachment attachment;
  private final VideoAttachmentDelegate delegate;
  private final FullscreenVideoLauncherProvider launcherProvider;
  /**
   * Created in prepare; if bind ran before prepare, it would set a null listener.
   */
  FullscreenVideoLauncher launcher;
  private View.OnClickListener clickListener;

  @Inject
  public PlayFullscreenVideoBinder(
      @Assisted GraphQLStoryAttachment attachment,
      @Assisted VideoAttachmentDelegate delegate,
      FullscreenVideoLauncherProvider launcherProvider) {
    this.attachment = attachment;
    this.delegate = delegate;
    this.launcherProvider = launcherProvider;
  }

  @Override
  public final void prepare(BinderContext binderContext) {
    delegate.prepare();
    launcher = launcherProvider.createLauncher(delegate);
    clickListener = new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Every click goes through the same launcher, so its flag blocks repeated launches across
        // clicks.
        launcher.launch(v);
      }
    };
  }

  @Override
  public final void bind(View view) {
    view.setOnClickListener(clickListener);
  }

  @Override
  public final void unbind(View view) {
    // Clearing the listener keeps a recycled view from launching this attachment's video.
    view.setOnClickListener(null);
  }
}
