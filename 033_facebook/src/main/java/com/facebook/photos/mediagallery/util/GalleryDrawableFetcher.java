/*
 * Loads the full-size drawable for one gallery item and reports progress to a listener, all on the
 * UI thread. setMetadata drives the work: it clears everything when the metadata is null and
 * cancels the running fetch when the media id changes. When the item and image URL are unchanged,
 * it reuses a finished or running load. Otherwise it may show a warmup drawable first, then starts
 * the fetch under the TasksManager. fullImageStatus moves from NONE to LOADING, then to SUCCEEDED
 * or FAILED through RemoteDrawableCallback, and cancelFetch sets it back to NONE.
 */
package com.facebook.photos.mediagallery.util;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.facebook.common.executors.AndroidThreadUtil;
import com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQLInterfaces$ConvertibleImageFields;
import com.facebook.inject.Assisted;
import com.facebook.photos.data.protocol.PhotosMetadataGraphQLInterfaces$MediaMetadata;
import com.facebook.ui.futures.TasksManager;
import com.facebook.widget.images.DrawableFetchRequest;
import com.facebook.widget.images.RemoteDrawableLoader;
import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.google.common.util.concurrent.ListenableFuture;

import javax.annotation.Nullable;
import javax.inject.Inject;

public class GalleryDrawableFetcher {
  private final Optional<WarmupImageHelper> warmupImageHelper;

  /**
   * Static, so one placeholder instance is shared by every request from every fetcher.
   */
  private static final ColorDrawable placeholder = new ColorDrawable(0);

  final GalleryDrawableFetcher$GalleryDrawableFetcherListener listener;
  /**
   * Package-visible, along with metadata, listener and threadUtil, because RemoteDrawableCallback
   * reads and writes them.
   */
  GalleryDrawableFetcher$FullImageStatus fullImageStatus = GalleryDrawableFetcher$FullImageStatus.NONE;
  PhotosMetadataGraphQLInterfaces$MediaMetadata metadata;
  private TasksManager<String> tasksManager;
  private final RemoteDrawableLoader remoteDrawableLoader;
  private MediaMetadataChooser metadataChooser;
  final AndroidThreadUtil threadUtil;

  @Inject
  public GalleryDrawableFetcher(@Assisted GalleryDrawableFetcher$GalleryDrawableFetcherListener listener,
                                @Assisted Optional<WarmupImageHelper> warmupImageHelper,
                                RemoteDrawableLoader remoteDrawableLoader,
                                AndroidThreadUtil threadUtil,
                                TasksManager tasksManager,
                                MediaMetadataChooser metadataChooser) {
    this.listener = listener;
    this.warmupImageHelper = warmupImageHelper;
    this.remoteDrawableLoader = remoteDrawableLoader;
    this.threadUtil = threadUtil;
    this.tasksManager = tasksManager;
    this.metadataChooser = metadataChooser;
  }
  /*
  md 拉 主要是拿fullImage的ur 拿到的話 就直接開始拉
   */
  public void setMetadata(@Nullable PhotosMetadataGraphQLInterfaces$MediaMetadata metadata) {
    threadUtil.assertOnUiThread();
    PhotosMetadataGraphQLInterfaces$MediaMetadata oldMetadata = this.metadata;
    this.metadata = metadata;
    if (this.metadata == null) {
      cancelFetch();
      return;
    }

    // Both id and image must be present. The id comparisons and chooseImage below rely on them.
    Preconditions.checkNotNull(this.metadata.getId());
    Preconditions.checkNotNull(this.metadata.getImage());
    //如果媒體id不同 取消fetch
    if (!isSameMediaId(oldMetadata, this.metadata)) {
      cancelFetch();
    }

    listener.onMetadataSet(this.metadata.getId());
    //URL 是一樣的話 fullmage已經成功 就啟動onFullImageUpdated 而且已經開始加載的話不會進去
    if (hasSameImageUrl(oldMetadata, this.metadata)) {
      // For the same item and URL, a load that already succeeded is reported again without
      // refetching, and a load in progress is left alone. A FAILED status falls through, so the
      // fetch is retried.
      if (fullImageStatus == GalleryDrawableFetcher$FullImageStatus.SUCCEEDED) {
        listener.onFullImageUpdated(this.metadata.getId());
        return;
      } else if (fullImageStatus == GalleryDrawableFetcher$FullImageStatus.LOADING) {
        return;
      }
    }

    // The warmup drawable is only shown when nothing is loaded or loading. For example, if the id
    // stays the same but the URL changes after a success, the old full image stays visible until
    // the new one arrives.
    if (fullImageStatus == GalleryDrawableFetcher$FullImageStatus.NONE && warmupImageHelper.isPresent()) {
      Drawable drawable = warmupImageHelper.get().getWarmupDrawable(this.metadata);
      listener.onImageUpdated(drawable, this.metadata.getId());
    }
    fullImageStatus = GalleryDrawableFetcher$FullImageStatus.LOADING;
    // Every fetch uses the same task key, so the fetcher tracks only one fetch at a time.
    tasksManager.replaceTask(
        "FETCH_TASK",
        fetchDrawable(
            metadataChooser.chooseImage(this.metadata)),
        new GalleryDrawableFetcher$RemoteDrawableCallback(this));
  }

  public boolean isFullImageLoaded() {
    return fullImageStatus == GalleryDrawableFetcher$FullImageStatus.SUCCEEDED;
  }

  /**
   * Cancels every task, resets the status, and clears the listener's image by passing null.
   */
  private void cancelFetch() {
    tasksManager.cancelAll();
    fullImageStatus = GalleryDrawableFetcher$FullImageStatus.NONE;
    listener.onImageUpdated(null, "");
  }

  private boolean isSameMediaId(
      @Nullable PhotosMetadataGraphQLInterfaces$MediaMetadata oldMetadata,
      PhotosMetadataGraphQLInterfaces$MediaMetadata newMetadata) {
    Preconditions.checkNotNull(newMetadata);
    if (oldMetadata == null) {
      return false;
    }

    // Safe to dereference here because setMetadata has already checked that the new id is
    // non-null.
    return newMetadata.getId().equals(oldMetadata.getId());
  }

  private boolean hasSameImageUrl(
      @Nullable PhotosMetadataGraphQLInterfaces$MediaMetadata oldMetadata,
      PhotosMetadataGraphQLInterfaces$MediaMetadata newMetadata) {
    Preconditions.checkNotNull(newMetadata);
    // A matching id also guarantees that the old metadata is non-null, so both URIs below can be
    // chosen safely.
    if (!isSameMediaId(oldMetadata, newMetadata)) {
      return false;
    }

    return metadataChooser.chooseImage(newMetadata).getUri().equals(metadataChooser.chooseImage(oldMetadata).getUri());
  }

  private ListenableFuture<Drawable> fetchDrawable(ConvertibleGraphQLInterfaces$ConvertibleImageFields imageFields) {
    // The request takes its URL, height and width from the image fields the chooser picked, so
    // what is fetched depends only on MediaMetadataChooser.
    DrawableFetchRequest request = DrawableFetchRequest.newBuilderForUrl(imageFields.getUri())
        .setHeight(imageFields.getHeight())
        .setWidth(imageFields.getWidth())
        .setPlaceholderDrawable(placeholder)
        .build();
    return remoteDrawableLoader.fetch(request).getFuture();
  }
}
