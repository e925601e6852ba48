/*
 * Tracks each upload of the current user scope by MediaUploadKey in four maps guarded by the
 * instance lock: status, latest resource, progress fraction, and the token of the current run.
 * getUploadFuture records an in-progress status and calls runUpload, which chains the resize
 * operation (photos and videos only) into the upload operation and reports back through onStage
 * and onFinished. Those two apply a result only while the run's token is still the one stored for
 * its key. Pause, cancel and remove drop that token first, so late callbacks from an older run
 * change nothing. Progress arrives by local broadcast, and listeners are called outside the lock.
 */
package com.facebook.messaging.media.upload;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.auth.userscope.UserScope;
import com.facebook.auth.userscope.UserScopeInfo;
import com.facebook.auth.userscope.UserScoped;
import com.facebook.base.broadcast.FbBroadcastManager;
import com.facebook.base.broadcast.LocalBroadcast;
import com.facebook.base.broadcast.LocalFbBroadcastManager;
import com.facebook.content.ActionReceiver;
import com.facebook.content.BroadcastReceiverLike;
import com.facebook.fbservice.ops.BlueServiceOperationFactory;
import com.facebook.fbservice.ops.BlueServiceOperationFactory.OperationFuture;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.fbservice.service.OperationType;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.Lazy;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.facebook.messaging.model.messages.Message;
import com.facebook.ui.media.attachments.MediaResource;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;
import com.google.common.util.concurrent.SettableFuture;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.CopyOnWriteArraySet;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;
import javax.annotation.concurrent.ThreadSafe;
import javax.inject.Inject;

/**
 * Uploads the media of the messages the viewer sends. A photo or video first goes through its
 * resize queue ({@link MediaUploadOperationTypes#PHOTO_RESIZE},
 * {@link MediaUploadOperationTypes#VIDEO_RESIZE}), then through
 * {@link MediaUploadOperationTypes#MEDIA_UPLOAD}; the status of each upload is kept by its
 * {@link MediaUploadKey}, so the same media sent twice is uploaded once, and listeners are told
 * each time it changes.
 */
@UserScoped
@ThreadSafe
public class MediaUploadManagerImpl implements MediaUploadManager {
  /** The extra of an uploaded media resource that holds its id on the server. */
  public static final String EXTRA_MEDIA_FBID = "fbid";

  /**
   * Identity object used as this class's key in every user scope's object map. It is volatile so
   * the double-checked creation in getInstance publishes it fully to other threads.
   */
  private static volatile Object scopeKey;

  private final BlueServiceOperationFactory operationFactory;
  private final MediaOperationManager mediaOperationManager;
  private final MediaUploadStateHelper mediaUploadStateHelper;
  /**
   * Copy-on-write, so notifyListeners can iterate without the lock while other threads add or
   * remove listeners.
   */
  private final CopyOnWriteArraySet<MediaUploadManager$Listener> listeners =
      new CopyOnWriteArraySet<MediaUploadManager$Listener>();

  /**
   * A key missing from this map means NOT_ACTIVE, which is what getUploadStatus returns for it.
   */
  @GuardedBy("this")
  private final Map<MediaUploadKey, MediaUploadStatus> statuses = Maps.newHashMap();
  /**
   * Holds the last resource stored for each key; removeUpload scans these values to match a
   * request id.
   */
  @GuardedBy("this")
  private final Map<MediaUploadKey, MediaResource> resources = Maps.newHashMap();
  /**
   * Fraction from the progress broadcasts. It is cleared whenever a run starts or finishes, and
   * getUploadProgress reads it only while the status is IN_PROGRESS.
   */
  @GuardedBy("this")
  private final Map<MediaUploadKey, Double> progresses = Maps.newHashMap();
  /** The token of the run (resize and upload) of each key that is current; older runs are ignored. */
  @GuardedBy("this")
  private final Map<MediaUploadKey, Object> runs = Maps.newHashMap();

  /**
   * Called only from getInstance, after the user scope has been entered.
   */
  private static MediaUploadManagerImpl createInstance(InjectorLike injectorLike) {
    return new MediaUploadManagerImpl(
        BlueServiceOperationFactory.getInstance(injectorLike),
        MediaOperationManager.getInstance(injectorLike),
        MediaUploadStateHelper.getInstance(injectorLike),
        LocalFbBroadcastManager.getInstance(injectorLike));
  }

  /** This user scope's single instance, made on first use. */
  public static MediaUploadManagerImpl getInstance(InjectorLike injectorLike) {
    // Double-checked locking: once the key exists, the unlocked read skips the lock.
    if (scopeKey == null) {
      synchronized (MediaUploadManagerImpl.class) {
        if (scopeKey == null) {
          scopeKey = new Object();
        }
      }
    }
    ScopeSet scopeSet = ScopeSet.get();
    UserScope userScope = injectorLike.getInstance(UserScope.class);
    Context context = injectorLike.getScopeAwareInjector().getInjectorThreadStack().getContext();
    // Without a context there is no user scope to look the instance up in.
    if (context == null) {
      throw new ProvisioningException("Called user scoped provider outside of context scope");
    }
    UserScopeInfo scopeInfo = userScope.getScopeInfo(context);
    try {
      ConcurrentMap scopedObjects = scopeInfo.getScopedObjects();
      Object manager = scopedObjects.get(scopeKey);
      // NULL_MARKER stands for a null instance stored in the scope, and it is returned as null.
      if (manager == UserScope.NULL_MARKER) {
        return null;
      }
      if (manager == null) {
        // The previous scope flags are restored in finally, even if creation throws.
        byte previousScopes = scopeSet.enterScope((byte) 4);
        try {
          // The user scope is entered only around createInstance and is always exited in finally.
          InjectorThreadStack threadStack = userScope.enterScope(scopeInfo);
          MediaUploadManagerImpl created;
          try {
            created = createInstance(injectorLike);
          } finally {
            userScope.exitScope(threadStack);
          }
          // putIfAbsent settles a race: if two threads create an instance at once, both return the
          // one stored first.
          Object existing = scopedObjects.putIfAbsent(
              scopeKey, created == null ? UserScope.NULL_MARKER : created);
          manager = existing != null ? existing : created;
        } finally {
          scopeSet.exitScope(previousScopes);
        }
      }
      return (MediaUploadManagerImpl) manager;
    } finally {
      // Runs on every path, including the early null return.
      scopeInfo.release();
    }
  }

  public static Lazy<MediaUploadManagerImpl> getLazy(InjectorLike injectorLike) {
    return new Lazy_MediaUploadManagerImpl__com_facebook_messaging_media_upload_MediaUploadManagerImpl__INJECTED_BY_TemplateInjector(
        injectorLike);
  }

  @Inject
  public MediaUploadManagerImpl(
      BlueServiceOperationFactory operationFactory,
      MediaOperationManager mediaOperationManager,
      MediaUploadStateHelper mediaUploadStateHelper,
      @LocalBroadcast FbBroadcastManager localBroadcastManager) {
    this.operationFactory = operationFactory;
    this.mediaOperationManager = mediaOperationManager;
    this.mediaUploadStateHelper = mediaUploadStateHelper;
    // The upload handler tells how far each upload has come through local broadcasts.
    localBroadcastManager.obtainReceiverBuilder()
        .addActionReceiver(MediaUploadEvents.ACTION_MEDIA_UPLOAD_PROGRESS, new ActionReceiver() {
          @Override
          public void onReceive(Context context, Intent intent, BroadcastReceiverLike receiver) {
            // Broadcasts without a resource are ignored, and a missing progress extra reads as 0.
            MediaResource mediaResource =
                intent.getParcelableExtra(MediaUploadEvents.EXTRA_MEDIA_RESOURCE);
            if (mediaResource != null) {
              onProgress(mediaResource, intent.getDoubleExtra(MediaUploadEvents.EXTRA_PROGRESS, 0d));
            }
          }
        })
        .build()
        .register();
  }

  @Override
  public synchronized boolean hasActiveUploads() {
    // Scans every key under the lock; paused, failed and succeeded entries do not count.
    for (MediaUploadStatus status : statuses.values()) {
      if (status.state == MediaUploadStatus.State.IN_PROGRESS) {
        return true;
      }
    }
    return false;
  }

  @Override
  public synchronized MediaUploadStatus getUploadStatus(MediaResource mediaResource) {
    // Looks up by content key, so any resource with the same uri, type, crop and trim shares this
    // status.
    MediaUploadStatus status = statuses.get(MediaUploadKey.fromMediaResource(mediaResource));
    return status != null ? status : MediaUploadStatus.NOT_ACTIVE;
  }

  /**
   * Starts the upload of the resource unless it runs or has succeeded already, and returns the
   * future of its outcome.
   */
  @Override
  public ListenableFuture<MediaUploadStatus> getUploadFuture(MediaResource mediaResource) {
    MediaUploadKey key = MediaUploadKey.fromMediaResource(mediaResource);
    SettableFuture<MediaUploadStatus> result;
    MediaUploadStatus status;
    // Token for this run, created before taking the lock. Once stored in runs, it lets the
    // callbacks of an older run tell that they are no longer current.
    Object run = new Object();
    synchronized (this) {
      MediaUploadStatus current = statuses.get(key);
      // A past success is reused: nothing is sent again, and the caller gets a future that is
      // already done.
      if (current != null && current.state == MediaUploadStatus.State.SUCCEEDED) {
        return Futures.immediateFuture(current);
      }
      if (current != null && current.state == MediaUploadStatus.State.IN_PROGRESS) {
        // Another request sends the same media: it waits for the same upload.
        mediaOperationManager.attach(mediaResource);
        return current.uploadFuture;
      }
      // A paused upload is resumed under the future its callers already hold.
      if (current != null && current.state == MediaUploadStatus.State.PAUSED
          && current.uploadFuture instanceof SettableFuture) {
        // Reusing the paused future means earlier callers get this new run's outcome. A failed,
        // cancelled or unknown key gets a fresh future instead.
        result = (SettableFuture<MediaUploadStatus>) current.uploadFuture;
      } else {
        result = SettableFuture.create();
      }
      // A video starts at TRANSCODING, anything else at UPLOADING.
      status = MediaUploadStatus.inProgress(getFirstStage(mediaResource), result);
      statuses.put(key, status);
      resources.put(key, mediaResource);
      // Replacing the token makes any callback still pending from this key's previous run return
      // early.
      runs.put(key, run);
      // Drops the previous run's fraction, so progress restarts from 0.
      progresses.remove(key);
    }
    // Listeners are called and operations started only after the lock is released, so neither runs
    // while this manager is locked.
    notifyListeners(mediaResource, status);
    runUpload(mediaResource, result, run);
    return result;
  }

  @Override
  public synchronized double getUploadProgress(@Nullable MediaResource mediaResource) {
    // A null resource reads as no progress.
    if (mediaResource == null) {
      return 0d;
    }
    MediaUploadStatus status = getUploadStatus(mediaResource);
    if (status.state == MediaUploadStatus.State.SUCCEEDED) {
      return 1d;
    }
    Double progress = progresses.get(MediaUploadKey.fromMediaResource(mediaResource));
    // Paused, failed or inactive uploads report 0 even if a fraction is still stored.
    return status.state == MediaUploadStatus.State.IN_PROGRESS && progress != null ? progress : 0d;
  }

  @Override
  public void startUpload(MediaResource mediaResource) {
    // The future is dropped; the upload still starts unless one is running or has already
    // succeeded.
    getUploadFuture(mediaResource);
  }

  /** Stops the running upload; a later start sends the media again. */
  @Override
  public void pauseUpload(MediaResource mediaResource) {
    MediaUploadKey key = MediaUploadKey.fromMediaResource(mediaResource);
    MediaUploadStatus paused;
    synchronized (this) {
      MediaUploadStatus current = statuses.get(key);
      // Only a running upload can be paused; any other state is left unchanged.
      if (current == null || current.state != MediaUploadStatus.State.IN_PROGRESS) {
        return;
      }
      // Keeps the stage and the future, so a later getUploadFuture resumes under the same future.
      paused = MediaUploadStatus.paused(current.stage, current.uploadFuture);
      statuses.put(key, paused);
      // With the token removed, onStage and onFinished ignore whatever the interrupted run
      // reports.
      runs.remove(key);
    }
    // Called outside the lock. If this makes the chained future fail with CancellationException,
    // runUpload's callback skips it, so the PAUSED status set above stays.
    mediaOperationManager.cancel(mediaResource);
    notifyListeners(mediaResource, paused);
  }

  @Override
  public void cancelUpload(MediaResource mediaResource) {
    // Cancels the service-side state and the operations before the maps are cleared, even for a
    // key this manager never saw.
    mediaUploadStateHelper.cancel(MediaUploadServiceHandler.getOperationId(mediaResource));
    mediaOperationManager.cancel(mediaResource);
    MediaUploadKey key = MediaUploadKey.fromMediaResource(mediaResource);
    MediaUploadStatus removed;
    synchronized (this) {
      removed = statuses.remove(key);
      resources.remove(key);
      progresses.remove(key);
      runs.remove(key);
    }
    // The future is cancelled and listeners are told only if an entry existed. cancel(false) does
    // not interrupt running threads, but waiters see the future as cancelled.
    if (removed != null) {
      if (removed.uploadFuture != null) {
        removed.uploadFuture.cancel(false);
      }
      notifyListeners(mediaResource, MediaUploadStatus.NOT_ACTIVE);
    }
  }

  /** Cancels and forgets every upload of the request (the message) with this id. */
  @Override
  public void removeUpload(String mediaResourceID) {
    // Cancels the request's operations by id before the maps are touched.
    mediaOperationManager.cancelAll(mediaResourceID);
    List<MediaResource> removed = Lists.newArrayList();
    synchronized (this) {
      // Iterates over a copy because matching entries are removed from resources inside the loop.
      for (MediaResource mediaResource : ImmutableList.copyOf(resources.values())) {
        // Matches against the request id of the last resource stored for each key.
        if (mediaResourceID.equals(mediaResource.getRequestId())) {
          MediaUploadKey key = MediaUploadKey.fromMediaResource(mediaResource);
          MediaUploadStatus status = statuses.remove(key);
          resources.remove(key);
          progresses.remove(key);
          runs.remove(key);
          if (status != null && status.uploadFuture != null) {
            status.uploadFuture.cancel(false);
          }
          removed.add(mediaResource);
        }
      }
    }
    // Service-side cancels and listener calls happen after the lock is released.
    for (MediaResource mediaResource : removed) {
      mediaUploadStateHelper.cancel(MediaUploadServiceHandler.getOperationId(mediaResource));
      notifyListeners(mediaResource, MediaUploadStatus.NOT_ACTIVE);
    }
  }

  @Override
  public synchronized MessageMediaUploadState getMessageUploadState(Message message) {
    List<MediaUploadStatus> messageStatuses = Lists.newArrayList();
    // A message without media gives an empty status list.
    if (message.mediaResources != null) {
      for (MediaResource mediaResource : message.mediaResources) {
        messageStatuses.add(getUploadStatus(mediaResource));
      }
    }
    return MessageMediaUploadState.fromStatuses(messageStatuses);
  }

  /**
   * The message with the server id of each of its uploaded media in the media resource's
   * {@link #EXTRA_MEDIA_FBID} extra.
   */
  @Override
  public synchronized Message attachUploadState(Message message) {
    // No media: the same message object is returned unchanged.
    if (message.mediaResources == null || message.mediaResources.isEmpty()) {
      return message;
    }
    List<MediaResource> withIds = Lists.newArrayList();
    for (MediaResource mediaResource : message.mediaResources) {
      MediaUploadStatus status = getUploadStatus(mediaResource);
      // Only succeeded uploads get the extra. Other resources are kept as they are, so the list
      // keeps the input's order and size.
      if (status.state == MediaUploadStatus.State.SUCCEEDED) {
        withIds.add(MediaResource.builder()
            .from(mediaResource)
            .setExtra(EXTRA_MEDIA_FBID, status.resultId)
            .build());
      } else {
        withIds.add(mediaResource);
      }
    }
    return Message.newBuilder().setFrom(message).setMediaResources(withIds).build();
  }

  @Override
  public void removeMessage(Message message) {
    // The offline threading id is used as the request id that removeUpload matches; without one,
    // nothing is removed.
    if (message.offlineThreadingId != null) {
      removeUpload(message.offlineThreadingId);
    }
  }

  @Override
  public void addListener(MediaUploadManager$Listener listener) {
    listeners.add(listener);
  }

  @Override
  public void removeListener(MediaUploadManager$Listener listener) {
    listeners.remove(listener);
  }

  /**
   * Photos and other types report UPLOADING from the start, so a photo's resize step shows no
   * separate stage.
   */
  private static MediaUploadStatus$Stage getFirstStage(MediaResource mediaResource) {
    return mediaResource.getType() == MediaResource.Type.VIDEO
        ? MediaUploadStatus$Stage.TRANSCODING
        : MediaUploadStatus$Stage.UPLOADING;
  }

  // Resize (photos and videos), then upload; each operation can be cancelled by the resource.
  private void runUpload(
      final MediaResource mediaResource,
      final SettableFuture<MediaUploadStatus> result,
      final Object run) {
    ListenableFuture<OperationResult> resized;
    // Photos and videos are resized first. Any other type goes straight to the upload with a
    // result that has already succeeded.
    if (mediaResource.getType() == MediaResource.Type.PHOTO) {
      resized = startOperation(MediaUploadOperationTypes.PHOTO_RESIZE, mediaResource);
    } else if (mediaResource.getType() == MediaResource.Type.VIDEO) {
      resized = startOperation(MediaUploadOperationTypes.VIDEO_RESIZE, mediaResource);
    } else {
      resized = Futures.immediateFuture(OperationResult.forSuccess());
    }
    // The upload starts only after the resize succeeds. A failed or cancelled resize passes its
    // failure on to the callback below, and nothing is uploaded.
    ListenableFuture<OperationResult> uploaded = Futures.transformAsync(
        resized,
        new AsyncFunction<OperationResult, OperationResult>() {
          @Override
          public ListenableFuture<OperationResult> apply(OperationResult resizeResult) {
            // Sets the UPLOADING stage before the upload starts; the call has no effect if this
            // run is no longer current.
            onStage(mediaResource, result, run, MediaUploadStatus$Stage.UPLOADING);
            return startOperation(MediaUploadOperationTypes.MEDIA_UPLOAD, mediaResource);
          }
        },
        MoreExecutors.directExecutor());
    // With directExecutor, these steps run on whichever thread completes the future.
    Futures.addCallback(uploaded, new FutureCallback<OperationResult>() {
      @Override
      public void onSuccess(OperationResult operationResult) {
        // The upload operation's result string is passed into the succeeded status.
        onFinished(mediaResource, result, run,
            MediaUploadStatus.succeeded(operationResult.getResultDataString()));
      }

      @Override
      public void onFailure(Throwable throwable) {
        // A cancelled run was paused or cancelled through this manager, which set its status.
        if (!(throwable instanceof CancellationException)) {
          // Reads the current stage, so a failure is reported at the stage the run had reached.
          onFinished(mediaResource, result, run,
              MediaUploadStatus.failed(getUploadStatus(mediaResource).stage, throwable));
        }
      }
    }, MoreExecutors.directExecutor());
  }

  /**
   * Registers each started operation under its resource with mediaOperationManager; pause and
   * cancel later pass the same resource to its cancel.
   */
  private OperationFuture startOperation(OperationType type, MediaResource mediaResource) {
    Bundle bundle = new Bundle();
    bundle.putParcelable(MediaUploadOperationTypes.PARAM_MEDIA_RESOURCE, mediaResource);
    OperationFuture future = operationFactory.newInstance(type, bundle).start();
    mediaOperationManager.register(mediaResource, future);
    return future;
  }

  private void onStage(
      MediaResource mediaResource,
      SettableFuture<MediaUploadStatus> result,
      Object run,
      MediaUploadStatus$Stage stage) {
    MediaUploadStatus status;
    synchronized (this) {
      MediaUploadKey key = MediaUploadKey.fromMediaResource(mediaResource);
      // Stale run: a pause, cancel, remove or newer start has replaced the token.
      if (runs.get(key) != run) {
        return;
      }
      status = MediaUploadStatus.inProgress(stage, result);
      statuses.put(key, status);
    }
    notifyListeners(mediaResource, status);
  }

  private void onFinished(
      MediaResource mediaResource,
      SettableFuture<MediaUploadStatus> result,
      Object run,
      MediaUploadStatus status) {
    synchronized (this) {
      MediaUploadKey key = MediaUploadKey.fromMediaResource(mediaResource);
      // A run paused, cancelled or started again meanwhile is no longer the key's.
      if (runs.get(key) != run) {
        return;
      }
      // Dropping the token marks the key as having no current run; a later getUploadFuture stores
      // a new one.
      runs.remove(key);
      statuses.put(key, status);
      progresses.remove(key);
    }
    // The future is completed outside the lock, after the maps hold the final status, so code
    // reacting to it reads that status.
    result.set(status);
    notifyListeners(mediaResource, status);
  }

  private void onProgress(MediaResource mediaResource, double progress) {
    synchronized (this) {
      MediaUploadKey key = MediaUploadKey.fromMediaResource(mediaResource);
      // Progress for a key with no status (never started or already removed) is dropped. Progress
      // for a paused or finished key is stored, but getUploadProgress reports it only while
      // IN_PROGRESS.
      if (!statuses.containsKey(key)) {
        return;
      }
      progresses.put(key, progress);
    }
    // Listeners receive the unchanged status and read the new fraction through getUploadProgress.
    notifyListeners(mediaResource, getUploadStatus(mediaResource));
  }

  private void notifyListeners(MediaResource mediaResource, MediaUploadStatus status) {
    // The set iterates in insertion order, so listeners are called in the order they were added.
    for (MediaUploadManager$Listener listener : listeners) {
      listener.onUploadStatusChanged(mediaResource, status);
    }
  }
}
