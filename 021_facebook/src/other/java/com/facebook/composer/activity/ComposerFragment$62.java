/*
 * Applies edits from the attachments view to the composer. Each removal, move or replacement
 * copies the current attachment list, changes the copy and passes an immutable copy to the
 * fragment's setAttachments. Clearing and face-box edits are handed to fragment helpers. Photo and
 * video removals are also logged with the session id.
 */
package com.facebook.composer.activity;

import com.facebook.composer.analytics.ComposerAnalyticsLogger;
import com.facebook.composer.attachments.ComposerAttachment;
import com.facebook.composer.ui.AttachmentsViewEventListener;
import com.facebook.ipc.media.MediaItem;
import com.facebook.photos.base.tagging.FaceBox;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;

import java.util.Iterator;
import java.util.List;

import javax.annotation.Nullable;

class ComposerFragment$62 implements AttachmentsViewEventListener {
    final ComposerFragment fragment;

    ComposerFragment$62(ComposerFragment composerFragment) {
        this.fragment = composerFragment;
    }

    public void onAttachmentRemoved(ComposerAttachment composerAttachment) {
        MediaItem mediaItem = composerAttachment.getMediaItem();
        // Only photo and video removals are logged; other media types and attachments without
        // media log nothing.
        if (mediaItem != null) {
            switch (mediaItem.getType()) {
                case PHOTO:
                    this.fragment.analyticsLogger.logEvent(ComposerAnalyticsLogger.Events.COMPOSER_REMOVE_PHOTO, this.fragment.composerModel.composition.getSessionId());
                    break;
                case VIDEO:
                    this.fragment.analyticsLogger.logEvent(ComposerAnalyticsLogger.Events.COMPOSER_REMOVE_VIDEO, this.fragment.composerModel.composition.getSessionId());
                    break;
                default:
                    break;
            }
        }
        List list = Lists.newArrayList(this.fragment.composerModel.composition.getAttachments());
        Iterator it = list.iterator();
        // Falls back to the given attachment when no entry with the same media item is found
        ComposerAttachment toRemove;
        // Searches the copy for an attachment whose media identifier matches the removed one. When
        // the removed attachment has no media item, the search never matches.
        do {
            if (!it.hasNext()) {
                toRemove = composerAttachment;
                break;
            }
            toRemove = (ComposerAttachment) it.next();
        } while (toRemove.getMediaItem() == null || mediaItem == null || toRemove.getMediaItem().getIdentifier() != mediaItem.getIdentifier());
        // Removes the first element equal to toRemove; if no element is equal, the list stays
        // unchanged.
        list.remove(toRemove);
        ComposerFragment.setAttachments(this.fragment, ImmutableList.copyOf(list));
    }

    public void onAttachmentMoved(int i, int i2) {
        List list = Lists.newArrayList(this.fragment.composerModel.composition.getAttachments());
        // Example: [A, B, C] with i=0 and i2=2 removes A to get [B, C], then inserts it at 2 to
        // get [B, C, A]. Indices outside the list throw.
        list.add(i2, list.remove(i));
        ComposerFragment.setAttachments(this.fragment, ImmutableList.copyOf(list));
    }

    public void onAttachmentReplaced(int i, ComposerAttachment composerAttachment) {
        List list = Lists.newArrayList(this.fragment.composerModel.composition.getAttachments());
        // Replaces the element at index i in place, keeping the list length.
        list.set(i, composerAttachment);
        ComposerFragment.setAttachments(this.fragment, ImmutableList.copyOf(list));
    }

    public void onAttachmentsCleared() {
        // Clearing goes through resetAttachments with null instead of setting an empty list.
        ComposerFragment.resetAttachments(this.fragment, null);
    }

    public void onAttachmentFaceBoxChanged(ComposerAttachment composerAttachment, @Nullable FaceBox faceBox) {
        // Face-box edits, including a null face box, are handed unchanged to the fragment helper.
        ComposerFragment.handleFaceBoxChanged(this.fragment, composerAttachment, faceBox);
    }
}
