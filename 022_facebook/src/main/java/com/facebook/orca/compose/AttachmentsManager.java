/*
 * Keeps the ordered list of media attached to a message being composed, mirrors each change into
 * an optional AttachmentContainer and then tells the single Listener. Adding a resource may start
 * its upload, and removing one cancels it, through two handles on the upload manager. Upload
 * progress and completion broadcasts reach the container only while setReceiving(true) keeps the
 * receiver registered. Counting helpers work on a snapshot copy of the list to decide whether the
 * selection mixes videos with photos or holds several videos.
 */
package com.facebook.orca.compose;

import android.content.Context;
import android.content.Intent;

import com.facebook.base.broadcast.FbBroadcastManager;
import com.facebook.base.broadcast.LocalBroadcast;
import com.facebook.base.broadcast.LocalFbBroadcastManager;
import com.facebook.common.util.StringUtil;
import com.facebook.content.ActionReceiver;
import com.facebook.content.BroadcastReceiverLike;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.messaging.media.upload.MediaUploadManager;
import com.facebook.messaging.media.upload.MediaUploadManagerImpl;
import com.facebook.ui.media.attachments.MediaResource;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;

import java.util.List;

import javax.inject.Inject;

public class AttachmentsManager {
    private final FbBroadcastManager broadcastManager;
    private final MediaUploadManager uploadManager;
    private final Lazy<MediaUploadManager> lazyUploadManager;
    private final List<MediaResource> resources;
    /**
     * Called after every add, remove and clear without a null check, so setListener must run
     * before any of them.
     */
    private Listener listener;
    /**
     * Package-private and read by the broadcast callback; while null, changes stay only in the
     * list and progress broadcasts are dropped.
     */
    AttachmentContainer attachmentContainer;
    /**
     * Starts false, so the receiver built in the constructor stays unregistered until
     * setReceiving(true).
     */
    private boolean receiving;

    private FbBroadcastManager.SelfRegistrableReceiver receiver;

    public interface Listener {
        void onAttachmentsChanged();
    }

    @Inject
    public AttachmentsManager(Lazy<MediaUploadManager> lazyUploadManager, @LocalBroadcast FbBroadcastManager broadcastManager, MediaUploadManager uploadManager) {
        this.lazyUploadManager = lazyUploadManager;
        this.broadcastManager = broadcastManager;
        this.uploadManager = uploadManager;
        this.resources = Lists.newArrayList();

        // Forwards media upload progress and completion broadcasts to the attachment container
        ActionReceiver actionReceiver = new ActionReceiver() {
            @Override
            public void onReceive(Context context, Intent intent, BroadcastReceiverLike receiverLike) {
                if (attachmentContainer != null) {
                    attachmentContainer.updateUploadProgress(intent);
                }
            }
        };

        this.receiver = this.broadcastManager.obtainReceiverBuilder()
                .addActionReceiver("com.facebook.orca.media.upload.PROCESS_MEDIA_TOTAL_PROGRESS", actionReceiver)
                .addActionReceiver("com.facebook.orca.media.upload.PROCESS_MEDIA_COMPLETE", actionReceiver).build();
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setAttachmentContainer(AttachmentContainer attachmentContainer) {
        this.attachmentContainer = attachmentContainer;
    }

    public boolean hasAttachmentContainer() {
        return this.attachmentContainer != null;
    }

    public void addResource(MediaResource resource, String extraString) {
        // The list and the container receive this rebuilt copy, not the argument itself.
        MediaResource mediaResource = MediaResource.builder().from(resource).setExtraString(extraString).build();
        // An upload starts only when extraString is non-empty and the resource is not already
        // uploaded; the lazy handle resolves the upload manager on the first such call.
        if (!StringUtil.isEmpty(extraString) && !mediaResource.isUploaded()) {
            this.lazyUploadManager.get().startUpload(mediaResource);
        }

        this.resources.add(mediaResource);
        if (this.attachmentContainer != null) {
            this.attachmentContainer.addAttachment(mediaResource);
        }
        this.listener.onAttachmentsChanged();
    }

    public void removeResource(MediaResource resource) {
        // Removes the first element equal to resource, if any; cancelUpload is still called when
        // nothing matched.
        this.resources.remove(resource);
        this.uploadManager.cancelUpload(resource);
        if (this.attachmentContainer != null) {
            this.attachmentContainer.removeAttachment(resource);
        }
        this.listener.onAttachmentsChanged();
    }

    public boolean isEmpty() {
        return this.resources.isEmpty();
    }

    public void clearResources() {
        this.resources.clear();
        if (this.attachmentContainer != null) {
            this.attachmentContainer.clearAttachments();
        }
        this.listener.onAttachmentsChanged();
    }

    public void setReceiving(boolean receiving) {
        // Acts only on a change of state, so repeated true or false calls never register or
        // unregister the receiver twice.
        if (receiving != this.receiving) {
            this.receiving = receiving;
            if (this.receiving) {
                this.receiver.register();
            } else {
                this.receiver.unregister();
            }
        }
    }

    public ImmutableList<MediaResource> getResources() {
        // Returns a snapshot; later adds or removes do not show in a list already returned.
        return ImmutableList.copyOf(this.resources);
    }

    public int getVideoCount() {
        return countResourcesOfType(MediaResource.Type.VIDEO);
    }

    public int getPhotoCount() {
        return countResourcesOfType(MediaResource.Type.PHOTO);
    }

    private int countResourcesOfType(MediaResource.Type type) {
        int countOfType = 0;

        ImmutableList<MediaResource> resourceList = getResources();
        for (MediaResource mediaResource : resourceList) {
            if (mediaResource.getType() == type) {
                countOfType += 1;
            }
        }

        return countOfType;
    }

    public boolean hasMixedMediaTypes() {
        // For example, two videos give true from the first test; one video and one photo give true
        // from the second; three photos or one lone video give false.
        boolean hasMultipleVideos = getVideoCount() > 1;
        boolean hasVideoAndPicture = (getVideoCount() > 0) && (getPhotoCount() > 0);

        return hasMultipleVideos || hasVideoAndPicture;
    }

    private static AttachmentsManager createInstance(InjectorLike injector) {
        return new AttachmentsManager((Lazy<MediaUploadManager>) (Lazy) MediaUploadManagerImpl.getLazy(injector), LocalFbBroadcastManager.getInstance(injector), MediaUploadManagerImpl.getInstance(injector));
    }

    /**
     * Builds a new manager on each call rather than sharing one.
     */
    public static AttachmentsManager getInstance(InjectorLike injector) {
        return createInstance(injector);
    }
}
