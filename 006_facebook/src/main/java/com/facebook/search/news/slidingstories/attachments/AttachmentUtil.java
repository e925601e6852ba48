/*
 * Chooses the attachments a news story should show. When the check is skipped, the story's own
 * list is returned as is. Otherwise the story, or the story it wraps when it has no attachments,
 * is searched for the first attachment carrying a media image. That attachment is copied, given a
 * title and subtitle, and returned as a one-element list. The private helpers do the image search,
 * the share-style test and the null-guarded reads.
 */
package com.facebook.search.news.slidingstories.attachments;

import android.net.Uri;

import com.facebook.graphql.enums.GraphQLStoryAttachmentStyle;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.graphql.model.GraphQLStoryAttachment;
import com.facebook.graphql.model.GraphQLStoryAttachment$Builder;
import com.google.common.collect.ImmutableList;

import java.util.Iterator;

import javax.annotation.Nullable;

public class AttachmentUtil {
    /**
     * Returns an empty list for a null story and whenever no attachment with a media image is
     * found.
     */
    public static ImmutableList<GraphQLStoryAttachment> getAttachmentsForStory(@Nullable GraphQLStory story, boolean skipNonShareableCheck) {
        if (story == null) {
            return ImmutableList.of();
        }

        if (skipNonShareableCheck) {
            return story.getAttachments();
        }

        // The flag is passed through unchanged, so a chain of wrapping stories with empty
        // attachment lists is followed until a story with attachments, or with no attached story,
        // is reached.
        if (story.getAttachments().isEmpty() && story.getAttachedStory() != null) {
            return getAttachmentsForStory(story.getAttachedStory(), skipNonShareableCheck);
        }

        GraphQLStoryAttachment mergedAttachment = findShareableAttachment(story);
        if (mergedAttachment == null) {
            return ImmutableList.of();
        }
        // Builds from a copy of the chosen attachment. Title and caption stay null unless it has a
        // share style, and both are then set on the copy either way, so a non-share attachment
        // ends up with a null title and subtitle.
        GraphQLStoryAttachment$Builder builder = GraphQLStoryAttachment$Builder.fromAttachment(mergedAttachment);
        String title = null;
        String caption = null;
        if (hasShareStyle(mergedAttachment)) {
            // Example: a SHARE attachment with no title and subtitle "x" gets the story's message
            // text as its title and "x" as its subtitle. With no subtitle, the caption is empty,
            // not null. When reached through recursion, story here is the attached story.
            title = mergedAttachment.getTitle() != null ? mergedAttachment.getTitle() : getStoryMessageText(story);
            caption = mergedAttachment.getSubtitle() != null ? mergedAttachment.getSubtitle() : "";
        }
        builder.setTitle(title);
        builder.setSubtitle(caption);
        return ImmutableList.of(builder.build());
    }

    // First attachment with a media image, falling back to the first such subattachment.
    @Nullable
    private static GraphQLStoryAttachment findShareableAttachment(@Nullable GraphQLStory story) {
        if (story == null) {
            return null;
        }
        // All top-level attachments are scanned before any subattachment, so a top-level image
        // anywhere in the list wins over a subattachment image on the first attachment.
        Iterator iterator = story.getAttachments().iterator();
        while (iterator.hasNext()) {
            GraphQLStoryAttachment attachment = (GraphQLStoryAttachment) iterator.next();
            if (getMediaImageUri(attachment) != null) {
                return attachment;
            }
        }
        iterator = story.getAttachments().iterator();
        while (iterator.hasNext()) {
            Iterator subIterator = ((GraphQLStoryAttachment) iterator.next()).getSubattachments().iterator();
            while (subIterator.hasNext()) {
                GraphQLStoryAttachment subattachment = (GraphQLStoryAttachment) subIterator.next();
                if (getMediaImageUri(subattachment) != null) {
                    return subattachment;
                }
            }
        }
        return null;
    }

    /**
     * True when the attachment has at least one of the three share styles.
     */
    private static boolean hasShareStyle(@Nullable GraphQLStoryAttachment attachment) {
        return hasAnyStyle(attachment, ImmutableList.of(GraphQLStoryAttachmentStyle.SHARE, GraphQLStoryAttachmentStyle.SHARE_LARGE_IMAGE, GraphQLStoryAttachmentStyle.ANIMATED_IMAGE_SHARE));
    }

    private static boolean hasAnyStyle(@Nullable GraphQLStoryAttachment attachment, ImmutableList<GraphQLStoryAttachmentStyle> styleList) {
        if (attachment == null) {
            return false;
        }
        // Returns true on the first listed style found in the attachment's style list; a null
        // attachment or no match gives false.
        Iterator iterator = styleList.iterator();
        while (iterator.hasNext()) {
            GraphQLStoryAttachmentStyle style = (GraphQLStoryAttachmentStyle) iterator.next();
            if (attachment.getStyleList().contains(style)) {
                return true;
            }
        }
        return false;
    }

    @Nullable
    private static Uri getMediaImageUri(@Nullable GraphQLStoryAttachment attachment) {
        // Null when the attachment or its media image is null, otherwise the image's URI.
        return ((attachment == null || attachment.getMediaImage() == null) ? 0 : 1) != 0 ? attachment.getMediaImage().getUri() : null;
    }

    @Nullable
    private static String getStoryMessageText(@Nullable GraphQLStory story) {
        // Null when the story or its message text is null, otherwise that text.
        return ((story == null || story.getMessageText() == null) ? 0 : 1) != 0 ? story.getMessageText() : null;
    }
}
