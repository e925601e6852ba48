/*
 * Shows a row of thumbnail items for the composer's attachments, capped at the per-post maximum,
 * and reports clicks, removals and list changes to a listener. setAttachments rebuilds every item
 * view and starts one background thumbnail job per item. Each job posts its bitmap back, and
 * results for a replaced list are dropped by comparing list identity. A counter of pending
 * thumbnails ends the perf timing at zero and then has the auto-tagging controller add face boxes
 * to the photo items.
 */
package com.facebook.composer.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.facebook.R;
import com.facebook.bitmaps.ThumbnailMaker;
import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.executors.AndroidThreadUtil;
import com.facebook.composer.abtest.ComposerLargeThumbnailQEManager;
import com.facebook.composer.attachments.ComposerAttachment;
import com.facebook.composer.ui.tagging.ComposerAttachmentsAutoTaggingController;
import com.facebook.composer.ui.titlebar.ComposerAttachmentViewUtility;
import com.facebook.inject.FbInjector;
import com.facebook.ipc.media.MediaItem;
import com.facebook.performancelogger.PerformanceLogger;
import com.facebook.photos.base.media.PhotoItem;
import com.facebook.widget.CustomFrameLayout;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Maps;

import java.util.Map;
import java.util.concurrent.ExecutorService;

import javax.annotation.Nullable;
import javax.inject.Provider;

/**
 * The composer's strip of attachment thumbnails (when the underwood is off): each with a button
 * that removes it, the tag indicator and, for photos, the faces found on them.
 */
public class ComposerAttachmentsView extends CustomFrameLayout {
  /** The perf action the thumbnails of one setAttachments call are timed under. */
  static final String LOAD_THUMBNAILS_ACTION = "ComposerAttachmentsLoadThumbnails";

  private FbErrorReporter errorReporter;
  private ExecutorService executorService;
  private ThumbnailMaker thumbnailMaker;
  private ComposerLargeThumbnailQEManager largeThumbnailQEManager;
  private LayoutInflater layoutInflater;
  private AndroidThreadUtil threadUtil;
  private PerformanceLogger performanceLogger;
  private ComposerAttachmentsAutoTaggingController autoTaggingController;
  private ComposerAttachmentViewUtility attachmentViewUtility;
  /**
   * Supplies the cap on items shown and is read on every setAttachments call.
   */
  private Provider<Integer> maxPhotosProvider;

  private final ViewGroup container;
  /** The item view of each shown attachment, by media id. */
  private final Map<Long, View> attachmentViews = Maps.newLinkedHashMap();
  private ImmutableList<ComposerAttachment> attachments = ImmutableList.of();
  @Nullable private AttachmentsViewEventListener listener;
  /**
   * Counts loads still outstanding for the current list. It is reset on each setAttachments that
   * shows items and counted down only by current results.
   */
  private int pendingThumbnails;

  public ComposerAttachmentsView(Context context) {
    this(context, null);
  }

  public ComposerAttachmentsView(Context context, AttributeSet attrs) {
    super(context, attrs);
    FbInjector.inject(ComposerAttachmentsView.class, this);
    setContentView(R.layout.composer_attachments_view);
    container = getView(R.id.composer_attachments_container);
  }

  public void inject(
      FbErrorReporter errorReporter,
      ExecutorService executorService,
      ThumbnailMaker thumbnailMaker,
      ComposerLargeThumbnailQEManager largeThumbnailQEManager,
      LayoutInflater layoutInflater,
      AndroidThreadUtil threadUtil,
      PerformanceLogger performanceLogger,
      ComposerAttachmentsAutoTaggingController autoTaggingController,
      ComposerAttachmentViewUtility attachmentViewUtility,
      Provider<Integer> maxPhotosProvider) {
    this.errorReporter = errorReporter;
    this.executorService = executorService;
    this.thumbnailMaker = thumbnailMaker;
    this.largeThumbnailQEManager = largeThumbnailQEManager;
    this.layoutInflater = layoutInflater;
    this.threadUtil = threadUtil;
    this.performanceLogger = performanceLogger;
    this.autoTaggingController = autoTaggingController;
    this.attachmentViewUtility = attachmentViewUtility;
    this.maxPhotosProvider = maxPhotosProvider;
  }

  public void setListener(@Nullable AttachmentsViewEventListener listener) {
    this.listener = listener;
  }

  /**
   * Shows these attachments, at most as many as one post may carry, in order; the thumbnails
   * are made in the background.
   */
  public void setAttachments(ImmutableList<ComposerAttachment> attachments) {
    // Replacing the list first makes any loads still running for the old list fail the identity
    // check and do nothing.
    this.attachments = attachments;
    container.removeAllViews();
    attachmentViews.clear();
    // Visibility follows the full list, so a non-empty list stays visible even if the cap leaves
    // nothing to show.
    setVisibility(attachments.isEmpty() ? View.GONE : View.VISIBLE);
    // For example, 7 attachments with a cap of 5 show the first 5 and leave 2 without views.
    int shown = Math.min(attachments.size(), maxPhotosProvider.get());
    // With nothing shown no timing starts and no load runs, but the listener still hears of the
    // change.
    if (shown == 0) {
      if (listener != null) {
        listener.onAttachmentsChanged();
      }
      return;
    }
    // One edge length serves as both the item's layout size and the thumbnail's decode size.
    int size = getResources().getDimensionPixelSize(largeThumbnailQEManager.isEnabled()
        ? R.dimen.composer_attachment_large_thumbnails_size
        : R.dimen.composer_attachment_size);
    performanceLogger.startAction(LOAD_THUMBNAILS_ACTION);
    // Set before any load is queued, so the count reaches zero only after every shown item has
    // reported back.
    pendingThumbnails = shown;
    for (int i = 0; i < shown; i++) {
      ComposerAttachment attachment = attachments.get(i);
      View itemView = createItemView(attachment, size);
      // Keyed by media id: two attachments with the same id both get views in the container, but
      // the map keeps only the later one.
      attachmentViews.put(attachment.getMediaItem().getId(), itemView);
      container.addView(itemView);
      // Each load carries the list it was made for, which onThumbnailLoaded checks against the
      // current list.
      loadThumbnail(attachments, attachment.getMediaItem(), itemView, size);
    }
    if (listener != null) {
      listener.onAttachmentsChanged();
    }
  }

  private View createItemView(final ComposerAttachment attachment, int size) {
    // Inflated against the container without attaching, so its layout params exist and can be
    // resized to a square before addView.
    View itemView = layoutInflater.inflate(R.layout.composer_attachment_item, container, false);
    ViewGroup.LayoutParams params = itemView.getLayoutParams();
    params.width = size;
    params.height = size;
    itemView.setLayoutParams(params);
    View frame = itemView.findViewById(R.id.composer_attachment_item_image_frame);
    frame.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        // The listener is read at click time, so a listener set later still gets clicks on items
        // built earlier.
        if (listener != null) {
          listener.onAttachmentClicked(attachment);
        }
      }
    });
    itemView.findViewById(R.id.composer_attachment_item_remove).setOnClickListener(
        new OnClickListener() {
          @Override
          public void onClick(View v) {
            if (listener != null) {
              listener.onAttachmentRemoved(attachment);
            }
          }
        });
    return itemView;
  }

  private void loadThumbnail(
      final ImmutableList<ComposerAttachment> forAttachments,
      final MediaItem mediaItem,
      final View itemView,
      final int size) {
    executorService.execute(new Runnable() {
      @Override
      public void run() {
        Bitmap thumbnail = null;
        // A runtime failure is soft-reported and a null thumbnail still goes back, so the pending
        // count drops and the face boxes are not blocked.
        try {
          thumbnail = thumbnailMaker.createThumbnail(mediaItem, size, size);
        } catch (RuntimeException e) {
          errorReporter.softReport("composer_attachment_thumbnail", e);
        }
        final Bitmap result = thumbnail;
        // Views are touched only on the UI thread, and the result comes back through threadUtil.
        threadUtil.runOnUiThread(new Runnable() {
          @Override
          public void run() {
            onThumbnailLoaded(forAttachments, itemView, result);
          }
        });
      }
    });
  }

  private void onThumbnailLoaded(
      ImmutableList<ComposerAttachment> forAttachments, View itemView, @Nullable Bitmap thumbnail) {
    // Attachments set again since: this thumbnail belongs to views that are gone.
    if (forAttachments != attachments) {
      return;
    }
    ImageView imageView = (ImageView) itemView.findViewById(R.id.composer_attachment_item_image);
    imageView.setImageBitmap(thumbnail);
    pendingThumbnails--;
    if (pendingThumbnails == 0) {
      performanceLogger.stopAction(LOAD_THUMBNAILS_ACTION);
      addFaceboxes();
    }
  }

  /** Once every thumbnail is in place, the faces on the photos whose shape allows it. */
  private void addFaceboxes() {
    ImmutableList.Builder<PhotoItem> photos = ImmutableList.builder();
    int maximumEdge = 0;
    for (ComposerAttachment attachment : attachments) {
      // Attachments past the cap have no view, and non-photo items get no face boxes.
      View itemView = attachmentViews.get(attachment.getMediaItem().getId());
      if (itemView == null || !(attachment.getMediaItem() instanceof PhotoItem)) {
        continue;
      }
      ImageView imageView = (ImageView) itemView.findViewById(R.id.composer_attachment_item_image);
      // With no drawable, a null bitmap reaches getAspectRatio. The frame's tag records whether
      // the ratio lets face boxes be drawn.
      Bitmap thumbnail = imageView.getDrawable() == null ? null
          : ((BitmapDrawable) imageView.getDrawable()).getBitmap();
      float aspectRatio = attachmentViewUtility.getAspectRatio(thumbnail);
      itemView.findViewById(R.id.composer_attachment_item_image_frame).setTag(
          R.id.should_add_facebox, autoTaggingController.isAspectRatioInRange(aspectRatio));
      photos.add((PhotoItem) attachment.getMediaItem());
      // The largest width or height over the photo items; for example, items of 200 by 200 and 300
      // by 300 give 300.
      maximumEdge = Math.max(maximumEdge, Math.max(itemView.getWidth(), itemView.getHeight()));
    }
    // The whole view map goes along, including the views of non-photo items.
    autoTaggingController.addFaceboxesToAttachments(
        getContext(), photos.build(), attachmentViews, maximumEdge);
  }
}
