/*
 * Click listener built by the title binder's prepare step; on a tap it reads the bound story's
 * first attachment link through the binder and hands it to the definition's URI handler.
 */
package com.facebook.search.results.livefeed.rows.sections;

import android.view.View;

/**
 * Opens the link of the story's first attachment when its title is tapped.
 */
class LiveFeedAttachmentHeaderPartDefinition$LiveConversationsAttachmentHeaderBinder$1
    implements View.OnClickListener {
  final LiveFeedAttachmentHeaderPartDefinition$LiveConversationsAttachmentHeaderBinder binder;

  LiveFeedAttachmentHeaderPartDefinition$LiveConversationsAttachmentHeaderBinder$1(
      LiveFeedAttachmentHeaderPartDefinition$LiveConversationsAttachmentHeaderBinder binder) {
    this.binder = binder;
  }

  @Override
  public void onClick(View view) {
    // The binder installs this listener only after finding the story and its first attachment
    // non-null, so neither is checked again here; a null link makes the tap do nothing.
    String url = binder.story.getFirstAttachment().getUrlString();
    if (url != null) {
      binder.definition.uriIntentHandler.open(view.getContext(), url);
    }
  }
}
