package com.facebook.reaction.attachment.handler;

import android.view.View;

import com.facebook.graphql.enums.GraphQLReactionUnitType;
import com.facebook.reaction.attachment.ReactionAttachmentIntent;
import com.facebook.reaction.protocol.graphql.FetchReactionGraphQLInterfaces$ReactionStoryAttachmentFragment;

import javax.annotation.Nonnull;

/**
 * A tap on (a part of) an attachment's view: the handler turns the attachment into its intent and
 * handles it, as bindAttachments does for whole views. Handlers whose views have several tappable
 * parts set one of these on each.
 */
public class ReactionAttachmentHandler$AttachmentClickListener implements View.OnClickListener {
  private final ReactionAttachmentHandler handler;
  private final String storyId;
  private final GraphQLReactionUnitType unitType;
  private final FetchReactionGraphQLInterfaces$ReactionStoryAttachmentFragment attachment;

  public ReactionAttachmentHandler$AttachmentClickListener(
      ReactionAttachmentHandler handler,
      @Nonnull String storyId,
      @Nonnull GraphQLReactionUnitType unitType,
      @Nonnull FetchReactionGraphQLInterfaces$ReactionStoryAttachmentFragment attachment) {
    this.handler = handler;
    this.storyId = storyId;
    this.unitType = unitType;
    this.attachment = attachment;
  }

  public String getStoryId() {
    return storyId;
  }

  public GraphQLReactionUnitType getUnitType() {
    return unitType;
  }

  @Override
  public void onClick(View view) {
    ReactionAttachmentIntent intent = handler.createIntent(attachment, view);
    if (intent != null) {
      handler.handleIntentClick(intent, view);
    }
  }
}
