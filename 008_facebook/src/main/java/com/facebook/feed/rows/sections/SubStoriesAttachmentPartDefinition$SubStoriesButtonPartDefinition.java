/*
 * Child part for the sub-story action button container; for each attachment it adds the action
 * button binder built from the enclosing definition's AngoraAttachmentUtil and
 * AttachmentStyleUtil. It keeps only a reference to that parent and reads the parent's
 * package-visible fields each time a binder is created.
 */
package com.facebook.feed.rows.sections;

import com.facebook.feed.ui.attachments.angora.actionbutton.AngoraActionButtonContainer;
import com.facebook.feed.rows.core.binding.Binder;
import com.facebook.feed.rows.core.parts.FlatPartDefinitionWithAdditionalBinder;
import com.facebook.graphql.model.GraphQLStoryAttachment;

class SubStoriesAttachmentPartDefinition$SubStoriesButtonPartDefinition extends FlatPartDefinitionWithAdditionalBinder
{
  final SubStoriesAttachmentPartDefinition parentDefinition;

  SubStoriesAttachmentPartDefinition$SubStoriesButtonPartDefinition(SubStoriesAttachmentPartDefinition parentDefinition)
  {
    super();
    this.parentDefinition = parentDefinition;
  }

  @Override
  public final Binder createAdditionalBinder(Object attachment)
  {
    // The raw Object is cast, so only GraphQLStoryAttachment values may reach this part.
    return createButtonBinder((GraphQLStoryAttachment)attachment);
  }

  private Binder<AngoraActionButtonContainer> createButtonBinder(GraphQLStoryAttachment attachment)
  {
    Binder binder = this.parentDefinition.angoraAttachmentUtil.createActionButtonBinder(attachment, this.parentDefinition.attachmentStyleUtil);
    return binder;
  }
}
