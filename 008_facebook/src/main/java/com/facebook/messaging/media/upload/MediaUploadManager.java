/*
 * Declares the contract for a media upload service. Callers start, pause, cancel or remove uploads
 * per MediaResource, read a MediaUploadStatus, a numeric progress or a future of that status, tie
 * upload state to Messages, and register listeners. getUploadProgress is the only method whose
 * parameter is marked nullable, and removeUpload takes an ID string instead of a resource.
 */
package com.facebook.messaging.media.upload;

import com.facebook.messaging.model.messages.Message;
import com.facebook.ui.media.attachments.MediaResource;
import com.google.common.util.concurrent.ListenableFuture;

import javax.annotation.Nullable;

/**
 * Manages media upload service
 */
public interface MediaUploadManager {
  boolean hasActiveUploads();

  MediaUploadStatus getUploadStatus(MediaResource mediaResource);

  ListenableFuture<MediaUploadStatus> getUploadFuture(MediaResource mediaResource);

  double getUploadProgress(@Nullable MediaResource mediaResource);

  void startUpload(MediaResource mediaResource);

  void pauseUpload(MediaResource mediaResource);

  void cancelUpload(MediaResource mediaResource);

  void removeUpload(String mediaResourceID);

  MessageMediaUploadState getMessageUploadState(Message message);

  Message attachUploadState(Message message);

  void removeMessage(Message message);

  void addListener(MediaUploadManager$Listener listener);

  void removeListener(MediaUploadManager$Listener listener);
}
