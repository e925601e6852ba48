/*
 * Reduces a story's attachments to what a news search card shows. collectAttachments either
 * returns every attachment unchanged or uses findAttachmentWithImage to pick one attachment with
 * an image. It then rewrites that attachment's title and subtitle depending on whether its style
 * is a share style. A story with no attachments of its own but with an attached story is handled
 * by recursing into that attached story. The other helpers are null-tolerant lookups of image URI,
 * style and message text.
 */
package com.facebook.search.results.rows.sections.news.slidingstories.attachments;

import android.net.Uri;

import com.facebook.graphql.enums.GraphQLStoryAttachmentStyle;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.graphql.model.GraphQLStoryAttachment;
import com.facebook.graphql.model.GraphQLStoryAttachment$Builder;
import com.google.common.collect.ImmutableList;

import java.util.Iterator;

import javax.annotation.Nullable;

public class AttachmentUtil {
    public static ImmutableList<GraphQLStoryAttachment> collectAttachments(
            @Nullable GraphQLStory story, boolean showAll) {
        if (story == null) {
            return ImmutableList.of();
        } else if (showAll) {
            return story.getAttachments();
        } else if (!story.getAttachments().isEmpty() || story.getAttachedStory() == null) {
            GraphQLStoryAttachment attachment = findAttachmentWithImage(story);
            // If no image is found anywhere, the result is an empty list rather than a text-only
            // attachment.
            if (attachment == null) {
                return ImmutableList.of();
            }
            GraphQLStoryAttachment$Builder attachmentBuilder = GraphQLStoryAttachment$Builder.fromAttachment(attachment);
            String subtitle = null;
            String title;
            if (hasShareStyle(attachment)) {
                if (attachment.getTitle() != null) {
                    title = attachment.getTitle();
                } else {
                    // Example: a SHARE attachment with no title, on a story whose message text is
                    // "Hi", gets title "Hi" and subtitle "". A non-share attachment gets both
                    // title and subtitle cleared to null.
                    title = getStoryMessageText(story);
                }
                subtitle = attachment.getSubtitle() != null ? attachment.getSubtitle()
                        : "";
            } else {
                title = null;
            }
            attachmentBuilder.setTitle(title);
            attachmentBuilder.setSubtitle(subtitle);
            return ImmutableList.of(attachmentBuilder.build());
        } else {
            return collectAttachments(story.getAttachedStory(), showAll);
        }
    }

    // Prefers a top-level attachment with an image, then any subattachment with one.
    private static GraphQLStoryAttachment findAttachmentWithImage(@Nullable GraphQLStory story) {
        if (story == null) {
            return null;
        }
        // Two separate passes make any top-level image win. With attachments [A, which has no
        // image but has a subattachment B with an image, then C with an image], C is returned, not
        // B.
        for (GraphQLStoryAttachment attachment : story.getAttachments()) {
            if (getMediaImageUri(attachment) != null) {
                return attachment;
            }
        }
        for (GraphQLStoryAttachment parentAttachment : story.getAttachments()) {
            for (GraphQLStoryAttachment subAttachment : parentAttachment.getSubattachments()) {
                if (getMediaImageUri(subAttachment) != null) {
                    return subAttachment;
                }
            }
        }
        return null;
    }

    private static boolean hasShareStyle(@Nullable GraphQLStoryAttachment attachment) {
        return hasAnyStyle(attachment,
                ImmutableList.of(GraphQLStoryAttachmentStyle.SHARE,
                        GraphQLStoryAttachmentStyle.SHARE_LARGE_IMAGE,
                        GraphQLStoryAttachmentStyle.ANIMATED_IMAGE_SHARE));
    }

    private static boolean hasAnyStyle(
            @Nullable GraphQLStoryAttachment attachment,
            ImmutableList<GraphQLStoryAttachmentStyle> styles) {
        if (attachment == null) {
            return false;
        }
        Iterator i = styles.iterator();
        while (i.hasNext()) {
            if (attachment.getStyleList().contains((GraphQLStoryAttachmentStyle) i.next())) {
                return true;
            }
        }
        return false;
    }

    @Nullable
    private static Uri getMediaImageUri(@Nullable GraphQLStoryAttachment attachment) {
        // An attachment whose media image has a null URI also counts as having no image for the
        // callers.
        if (attachment == null || attachment.getMediaImage() == null) {
            return null;
        }
        return attachment.getMediaImage().getUri();
    }

    @Nullable
    private static String getStoryMessageText(@Nullable GraphQLStory story) {
        if (story == null || story.getMessageText() == null) {
            return null;
        }
        return story.getMessageText();
    }
}
