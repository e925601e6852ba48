package com.facebook.attachments.angora;

import android.view.View;

import com.facebook.attachments.AttachmentStyleUtil;
import com.facebook.graphql.model.GraphQLStoryAttachment;

import javax.annotation.Nullable;

/**
 * An attachment view with an action button (like, join, open link, ...).
 */
public interface AttachmentHasButton {
  /**
   * Shows the action button that fits the attachment, or none.
   */
  void bindActionButton(GraphQLStoryAttachment attachment, AttachmentStyleUtil attachmentStyleUtil);

  void setActionButtonOnClickListener(@Nullable View.OnClickListener listener);
}
