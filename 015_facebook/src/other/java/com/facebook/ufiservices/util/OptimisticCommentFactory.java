/*
 * Builds a preview GraphQLComment locally from a pending comment entry, turning the entry's raw
 * text into a body string plus extracted mentions. The preview also carries the viewer as author,
 * the feedback ID and the entry's attachment.
 */
package com.facebook.ufiservices.util;

import android.content.res.Resources;

import com.facebook.api.composer.FeedCommentPreview;
import com.facebook.graphql.model.GraphQLActor;
import com.facebook.graphql.model.GraphQLComment;
import com.facebook.tagging.graphql.utils.MentionsSpannableStringBuilder;
import com.facebook.tagging.graphql.utils.MentionsUtils;
import com.facebook.tagging.model.TaggingProfiles;
import com.facebook.ufiservices.cache.PendingCommentInputEntry;

import javax.inject.Inject;

public class OptimisticCommentFactory {
  private final Resources resources;
  private final TaggingProfiles taggingProfiles;

  @Inject
  OptimisticCommentFactory(Resources resources, TaggingProfiles taggingProfiles) {
    this.resources = resources;
    this.taggingProfiles = taggingProfiles;
  }

  public GraphQLComment createOptimisticComment(
      String feedbackId,
      GraphQLActor viewer, 
      PendingCommentInputEntry pendingEntry) {
    // The builder parses the pending text against the tagging profiles. The comment body and the
    // extracted mentions both come from this one builder, so they describe the same text.
    MentionsSpannableStringBuilder builder = MentionsSpannableStringBuilder.create(
      pendingEntry.text, resources, taggingProfiles, null);
    return FeedCommentPreview.createPreviewComment(
      viewer, builder.toString(), MentionsUtils.extractMentions(builder), feedbackId, pendingEntry.attachment);
  }
}
