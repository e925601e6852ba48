/*
 * Builds a preview GraphQLComment from a pending comment input. The input text becomes a
 * mention-aware spannable. Its plain text and mention entity ranges, together with the commenter,
 * feedback id, media item and sticker item, go to FeedCommentPreview.createPreview. getInstance
 * builds a new factory on every call, using the application injector's Resources.
 */
package com.facebook.ufiservices.util;

import android.content.res.Resources;

import com.facebook.api.composer.FeedCommentPreview;
import com.facebook.common.android.ResourcesMethodAutoProvider;
import com.facebook.graphql.model.GraphQLActor;
import com.facebook.graphql.model.GraphQLComment;
import com.facebook.inject.InjectorLike;
import com.facebook.tagging.graphql.utils.MentionsSpannableStringBuilder;
import com.facebook.tagging.graphql.utils.MentionsUtils;
import com.facebook.tagging.model.TaggingProfiles;
import com.facebook.ufiservices.cache.PendingCommentInputEntry;

import javax.inject.Inject;

public class OptimisticCommentFactory {

  private final Resources resources;
  private final TaggingProfiles taggingProfiles;

  @Inject
  OptimisticCommentFactory(
      Resources resources,
      TaggingProfiles taggingProfiles) {
    this.resources = resources;
    this.taggingProfiles = taggingProfiles;
  }

  public GraphQLComment createOptimisticComment(
      final String feedbackId,
      final GraphQLActor commenter,
      final PendingCommentInputEntry inputEntry) {
    // Mentions in the input text are resolved with taggingProfiles while the spannable is built.
    final MentionsSpannableStringBuilder ssb =
        MentionsSpannableStringBuilder.fromSequence(inputEntry.text, resources, taggingProfiles, null);
    // The entity ranges come from the same builder whose toString is passed, so their offsets line
    // up with that text.
    return FeedCommentPreview.createPreview(commenter, ssb.toString(),
        MentionsUtils.getEntityRanges(ssb), feedbackId,
        inputEntry.mediaItem, inputEntry.stickerItem);
  }

  /**
   * Builds a new factory on every call; nothing is cached.
   */
  public static OptimisticCommentFactory getInstance(InjectorLike injectorLike) {
    return createFromInjector(injectorLike);
  }

  private static OptimisticCommentFactory createFromInjector(InjectorLike injectorLike) {
    return new OptimisticCommentFactory(
        ResourcesMethodAutoProvider.getInstance(injectorLike.getApplicationInjector()),
        TaggingProfiles.getInstance(injectorLike));
  }
}
