/*
 * Binds the last page of the pager, a grid of thumbnails that opens the full video list. prepare
 * collects image uris from the attachment's subattachments. bind then passes them, with itemCount
 * and the image controller provider, to the grid view and puts a click listener on its overlay.
 * bind depends on prepare having run first, since imageUris is filled only there.
 */
package com.facebook.feed.rows.sections.attachments;

import android.net.Uri;
import android.view.View;

import com.facebook.attachments.pages.PageVideoListGridView;
import com.facebook.feed.rows.core.binding.BaseBinder;
import com.facebook.feed.rows.core.binding.BinderContext;
import com.facebook.graphql.model.GraphQLStoryAttachment;
import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.List;

class PageVideoListAttachmentPartDefinition$PageVideoListStoryGridItemBinder extends BaseBinder {
    /**
     * Null until prepare runs.
     */
    private List<Uri> imageUris;
    final PageVideoListAttachmentPartDefinition definition;
    private final GraphQLStoryAttachment attachment;
    /**
     * targetId and actorId are package-visible so that the overlay click listener can build its
     * link from them.
     */
    final String targetId;
    final String actorId;

    @Override
    public final void bind(View view) {
        bindGridView((PageVideoListGridView) view);
    }

    public PageVideoListAttachmentPartDefinition$PageVideoListStoryGridItemBinder(PageVideoListAttachmentPartDefinition definition,
            GraphQLStoryAttachment attachment, String targetId, String actorId) {
        super();
        this.definition = definition;
        this.attachment = attachment;
        this.targetId = targetId;
        this.actorId = actorId;
    }

    @Override
    public final void prepare(BinderContext context) {
        imageUris = collectImageUris(attachment);
    }

    private void bindGridView(PageVideoListGridView view) {
        view.setImageUris(imageUris, PageVideoListAttachmentPartDefinition.CALLER_CONTEXT, definition.draweeControllerBuilderProvider, definition.itemCount);
        // A new listener is set on every bind and replaces any listener left from an earlier bind.
        view.getGidOverlay()
                .setOnClickListener(new PageVideoListAttachmentPartDefinition$PageVideoListStoryGridItemBinder$1(this,
                view));
    }

    // Collects up to 9 image uris, stopping at the first subattachment without one.
    private static List<Uri> collectImageUris(GraphQLStoryAttachment attachment) {
        // For five subattachments where index 3 has no media image, the list holds the uris of
        // indexes 0 to 2. For twelve subattachments that all have images, it holds the first 9.
        List<Uri> list = new ArrayList<>();
        ImmutableList subattachments = attachment.getSubattachments();
        for (int i = 0; i < 9; i++) {
            Uri uri = getImageUriAt(subattachments, i);
            if (uri == null) {
                break;
            }
            list.add(uri);
        }
        return list;
    }

    private static Uri getImageUriAt(ImmutableList<GraphQLStoryAttachment> list, int i) {
        // An index past the end and a missing media image both return null, and either one ends
        // the loop in collectImageUris.
        return i < list.size() && ((GraphQLStoryAttachment) list.get(i)).getMediaImage() != null
                ? ((GraphQLStoryAttachment) list.get(i)).getMediaImage().getUri() : null;
    }
}
