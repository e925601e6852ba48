/*
 * Declares the contract for uploading message media: starting an upload as a future, querying
 * per-resource status and progress, cancelling or discarding uploads, reporting per-message upload
 * state, and registering listeners.
 */
package com.facebook.messaging.media.upload;

import com.facebook.messaging.model.messages.Message;
import com.facebook.ui.media.attachments.MediaResource;
import com.google.common.util.concurrent.ListenableFuture;

import javax.annotation.Nullable;

public interface MediaUploadManager {
    void addListener(Listener listener);

    void cancelMessageUploads(Message message);

    void cancelUpload(String str);

    void discardUpload(MediaResource mediaResource);

    MessageMediaUploadState getUploadState(Message message);

    /**
     * The resource is marked nullable, so implementations must accept null here.
     */
    double getUploadProgress(@Nullable MediaResource mediaResource);

    MediaUploadStatus getUploadStatus(MediaResource mediaResource);

    boolean hasPendingUploads();

    void removeListener(Listener listener);

    Message withUploadState(Message message);

    /**
     * The result is a future that yields the upload's status, so the caller does not block.
     */
    ListenableFuture<MediaUploadStatus> uploadMedia(MediaResource mediaResource);
}
