package com.facebook.search.liveconversations.rows.sections;

import android.view.View;

import com.facebook.graphql.model.GraphQLStoryAttachment;

/**
 * Click handler that opens the link of the bound story's first attachment.
 */
class LiveConversationsAttachmentHeaderPartDefinition$LiveConversationsAttachmentHeaderBinder$1
    implements View.OnClickListener {

  final LiveConversationsAttachmentHeaderPartDefinition$LiveConversationsAttachmentHeaderBinder binder;

  LiveConversationsAttachmentHeaderPartDefinition$LiveConversationsAttachmentHeaderBinder$1(
      LiveConversationsAttachmentHeaderPartDefinition$LiveConversationsAttachmentHeaderBinder binder) {
    this.binder = binder;
  }

  @Override
  public void onClick(View view) {
    // An attachment without a link makes the click do nothing.
    GraphQLStoryAttachment attachment =
        binder.story == null ? null : binder.story.getFirstAttachment();
    if (attachment != null && attachment.getUrlString() != null) {
      binder.definition.uriIntentHandler.open(binder.definition.context, attachment.getUrlString());
    }
  }
}
