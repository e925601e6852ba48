/*
 * Turns Moments invite attachments into the model types the invite UI reads. GraphQL XMA data
 * becomes either a MomentsInviteData holding image URIs, photo count and id, or a fuller
 * MomentsInviteXMAModel that also carries title, description, links and action text. A Share maps
 * to the same fuller model. Two private helpers pull image URIs from subattachments and the photo
 * count from the target folder, and feed toInviteData, countPhotos and xmaToModel alike.
 */
package com.facebook.messaging.momentsinvite.ui;

import com.facebook.messaging.graphql.threads.ThreadQueriesInterfaces$AttachmentStoryFields;
import com.facebook.messaging.graphql.threads.ThreadQueriesInterfaces$AttachmentStoryFields$ActionLinks;
import com.facebook.messaging.graphql.threads.ThreadQueriesInterfaces$AttachmentStoryFields$Subattachments;
import com.facebook.messaging.graphql.threads.ThreadQueriesInterfaces$XMA;
import com.facebook.messaging.model.share.Share;
import com.facebook.messaging.momentsinvite.model.MomentsInviteData;
import com.facebook.messaging.momentsinvite.model.MomentsInviteDataBuilder;
import com.facebook.messaging.momentsinvite.model.MomentsInviteXMAModel;
import com.facebook.messaging.momentsinvite.model.MomentsInviteXMAModelBuilder;
import com.google.common.base.Preconditions;
import com.google.common.collect.Lists;

import java.util.List;

import javax.annotation.Nullable;

public class MomentsInviteDataConverter {
    public static MomentsInviteData toInviteData(ThreadQueriesInterfaces$XMA xma) {
        // An XMA without a story attachment throws NullPointerException here rather than yielding
        // empty data.
        ThreadQueriesInterfaces$AttachmentStoryFields storyAttachment = Preconditions.checkNotNull(xma.getStoryAttachment());
        return MomentsInviteDataBuilder.newBuilder()
                .setImageUris(collectImageUris(storyAttachment))
                .setPhotoCount(countTargetPhotos(storyAttachment))
                .setId(xma.getId())
                .build();
    }


    /**
     * Follows the same null rule as toInviteData and returns 0 when the target or its folder photo
     * count is missing.
     */
    public static int countPhotos(ThreadQueriesInterfaces$XMA xma) {
        ThreadQueriesInterfaces$AttachmentStoryFields storyAttachment = Preconditions.checkNotNull(xma.getStoryAttachment());
        return countTargetPhotos(storyAttachment);
    }


    /**
     * Keeps subattachment order and skips entries lacking media or an image. For example, three
     * subattachments of which one has no image give a two-element list, and none gives an empty
     * list.
     */
    private static List<String> collectImageUris(ThreadQueriesInterfaces$AttachmentStoryFields storyAttachment) {
        List<String> imageUris = Lists.newArrayList();

        for (ThreadQueriesInterfaces$AttachmentStoryFields$Subattachments subAttachment : storyAttachment.getSubattachments()) {
            if (subAttachment.getMedia() != null && subAttachment.getMedia().getImage() != null) {
                imageUris.add(subAttachment.getMedia().getImage().getUri());
            }
        }

        return imageUris;
    }


    /**
     * The target and its folder-photos field are both optional, and either one missing yields 0.
     * So 0 covers both an empty folder and an absent count.
     */
    private static int countTargetPhotos(ThreadQueriesInterfaces$AttachmentStoryFields storyAttachment) {

        if (storyAttachment.getTarget() != null) {
            if (storyAttachment.getTarget().getMomentsAppFolderPhotos() != null) {
                return storyAttachment.getTarget().getMomentsAppFolderPhotos().getCount();
            }
        }

        return 0;
    }


    @Nullable
    public static MomentsInviteXMAModel shareToModel(@Nullable Share data) {
        if (data == null) {
            return null;
        }

        // Share fields are copied as they are, nulls included.
        MomentsInviteXMAModelBuilder modelBuilder = MomentsInviteXMAModelBuilder.newBuilder();

        modelBuilder.setTitle(data.title);
        modelBuilder.setDescription(data.description);
        modelBuilder.setActionTitle(data.actionTitle);
        modelBuilder.setTargetUrl(data.targetUrl);
        modelBuilder.setUrl(data.url);

        // Without invite data the image URIs, photo count and id are left unset on the builder.
        if (data.momentsInviteData != null) {
            modelBuilder.setImageUris(data.momentsInviteData.getImageUris());
            modelBuilder.setPhotoCount(data.momentsInviteData.getPhotoCount());
            modelBuilder.setId(data.momentsInviteData.getId());
        }

        return modelBuilder.build();
    }


    @Nullable
    public static MomentsInviteXMAModel xmaToModel(@Nullable ThreadQueriesInterfaces$XMA xma) {
        if (xma == null) {
            return null;
        }

        MomentsInviteXMAModelBuilder modelBuilder = MomentsInviteXMAModelBuilder.newBuilder();
        // Only a null XMA returns null; a non-null XMA with no story attachment throws.
        ThreadQueriesInterfaces$AttachmentStoryFields storyAttachment = Preconditions.checkNotNull(xma.getStoryAttachment());

        modelBuilder.setTitle(storyAttachment.getTitle());

        if (storyAttachment.getDescription() != null) {
            modelBuilder.setDescription(storyAttachment.getDescription().getText());
        }

        if (storyAttachment.getUrl() != null) {
            modelBuilder.setUrl(storyAttachment.getUrl());
        }

        if (storyAttachment.getTarget() != null) {
            modelBuilder.setTargetUrl(storyAttachment.getTarget().getUrl());
        }

        // Must come after the url step above. The first action link, when one exists, replaces
        // that url and supplies the action title; any further links are ignored.
        if (!storyAttachment.getActionLinks().isEmpty()) {
            ThreadQueriesInterfaces$AttachmentStoryFields$ActionLinks firstActionLink =
                    storyAttachment.getActionLinks().get(0);
            modelBuilder.setUrl(firstActionLink.getUrl());
            modelBuilder.setActionTitle(firstActionLink.getTitle());
        }

        // Filled the same way as in toInviteData, so both paths agree on images, count and id.
        modelBuilder.setImageUris(collectImageUris(storyAttachment));
        modelBuilder.setPhotoCount(countTargetPhotos(storyAttachment));
        modelBuilder.setId(xma.getId());

        return modelBuilder.build();
    }
}
