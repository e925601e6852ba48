/*
 * Finds square image URIs for multi-share cards in the first entry of a story's multi-share
 * attachments with image fields. A missing step anywhere along the way gives null instead of
 * throwing.
 */
package com.facebook.feed.rows.sections.attachments.multishare;

import android.net.Uri;

import com.facebook.graphql.model.GraphQLStory;
import com.facebook.graphql.model.GraphQLStoryAttachment;

import java.util.List;

import javax.annotation.Nullable;

public class MultiShareAttachmentUtil {
    @Nullable
    public static Uri getStorySquareImageUri(GraphQLStory graphQLStory) {
        return getSquareImageUri(getFirstMultiShareAttachment(graphQLStory));
    }

    @Nullable
    public static Uri getItemSquareImageUri(GraphQLStory graphQLStory, int i) {
        GraphQLStoryAttachment multiShareAttachment = getFirstMultiShareAttachment(graphQLStory);
        // Index i selects the subattachment at the same position. A null attachment, a null list,
        // or an index at or past the list size gives null; for example, index 3 with three
        // subattachments returns null.
        GraphQLStoryAttachment graphQLStoryAttachment = (multiShareAttachment == null || multiShareAttachment.getSubattachments() == null || i >= multiShareAttachment.getSubattachments().size()) ? null : multiShareAttachment.getSubattachments().get(i);
        return getSquareImageUri(graphQLStoryAttachment);
    }

    @Nullable
    private static GraphQLStoryAttachment getFirstMultiShareAttachment(GraphQLStory graphQLStory) {
        List multiShareAttachmentWithImageFields = graphQLStory.getMultiShareAttachmentWithImageFields();
        return (multiShareAttachmentWithImageFields == null || multiShareAttachmentWithImageFields.isEmpty()) ? null : (GraphQLStoryAttachment) multiShareAttachmentWithImageFields.get(0);
    }

    @Nullable
    private static Uri getSquareImageUri(@Nullable GraphQLStoryAttachment graphQLStoryAttachment) {
        // A null attachment, null media or a null square image each give null.
        return (graphQLStoryAttachment == null || graphQLStoryAttachment.getMedia() == null || graphQLStoryAttachment.getMedia().getMultiShareItemSquareImage() == null) ? null : graphQLStoryAttachment.getMedia().getMultiShareItemSquareImage().getUri();
    }
}
