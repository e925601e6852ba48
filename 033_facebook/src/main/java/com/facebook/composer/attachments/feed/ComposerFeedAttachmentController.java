package com.facebook.composer.attachments.feed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.facebook.composer.Composition;
import com.facebook.graphql.enums.GraphQLStoryAttachmentStyle;
import com.facebook.graphql.model.GraphQLStoryAttachment;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;

/**
 * Class to handle special feed attachments for some ComposerTypes.
 */
public interface ComposerFeedAttachmentController {
  /**
   * Is the feed attachment specified by the current Composition?
   */
  boolean isApplicable(Composition composition);

  /**
   * The list of feed attachment styles supported by this controller.
   */
  List<GraphQLStoryAttachmentStyle> getSupportedStyles();

  /**
   * Should fetch the attachment if necessary.
   */
  ListenableFuture<GraphQLStoryAttachment> fetchAttachment(Composition composition);

  /**
   * Attach the controller to receive callbacks
   */
  void onAttach(
      Composition composition);

  /**
   * Detach the controller from callbacks
   */
  void onDetach(
      Composition composition);

  /**
   * Label describing what is being attached
   */
  String getLabel(Composition composition);

  /**
   * Create another view you want attached to the feed attachment
   */
  View createView(Context context, ViewGroup container);

  /**
   * Creates view with the attachment preview.
   */
  View createAttachmentView(Composition composition,
      GraphQLStoryAttachment attachment,
      Context context);

  /**
   * The style a fetched attachment must have to be shown.
   */
  GraphQLStoryAttachmentStyle getAttachmentStyle();

  /**
   * Identifies what the composition attaches, so an unchanged attachment is not fetched again.
   */
  String getAttachmentKey(Composition composition);

  /**
   * The view shown in the container while the attachment is fetched.
   */
  View createPlaceholderView(Context context, FrameLayout container);

  /**
   * Called when the user removes the attachment.
   */
  void onRemoveAttachment(Composition composition);

  /**
   * Called when fetching the attachment failed or gave nothing.
   */
  void onFetchFailed(Composition composition);
}
