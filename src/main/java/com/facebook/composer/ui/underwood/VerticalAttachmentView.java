package com.facebook.composer.ui.underwood;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.facebook.R;
import com.facebook.bitmaps.BitmapResizingParam;
import com.facebook.bitmaps.ThumbnailMaker;
import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.futures.AbstractDisposableFutureCallback;
import com.facebook.composer.abtest.UnderwoodCacheQuickExperimentManager;
import com.facebook.composer.abtest.UnderwoodQuickExperimentManager;
import com.facebook.composer.attachments.ComposerAttachment;
import com.facebook.composer.ui.ComposerStatusView$TagsChangedListener;
import com.facebook.composer.ui.titlebar.ComposerAttachmentViewUtility;
import com.facebook.inject.FbInjector;
import com.facebook.ipc.media.MediaItem;
import com.facebook.photos.base.media.PhotoItem;
import com.facebook.photos.tagging.ui.FaceBoxesView;
import com.facebook.photos.thumbnailsource.ThumbnailSource;
import com.facebook.ui.futures.TasksManager;
import com.facebook.widget.CustomFrameLayout;
import com.google.common.util.concurrent.ListeningExecutorService;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;

import javax.annotation.Nullable;

/**
 * One attachment of the underwood: its photo (or video frame) as wide as the screen, with a
 * button that removes it, the photo's tags, and a long press that starts moving it.
 */
public class VerticalAttachmentView extends CustomFrameLayout {
  // Set by the component injection.
  FbErrorReporter errorReporter;
  ExecutorService uiExecutor;
  UnderwoodQuickExperimentManager experimentManager;
  TaggingUIHelperProvider taggingUIHelperProvider;

  private final ThumbnailMaker thumbnailMaker;
  private final VerticalAttachmentView$EventListener eventListener;
  private final ListeningExecutorService executorService;
  private final ComposerAttachmentViewUtility attachmentViewUtility;
  private final TasksManager<Integer> tasksManager;
  /** Unique among the controller's views; the key of this view's thumbnail task. */
  private final int viewId;
  private final UnderwoodLogger logger;
  /** The position this view was made for, which thumbnail requests and removals name. */
  private final int position;
  private final String sessionId;
  private final ThumbnailSource thumbnailSource;
  private final UnderwoodCacheQuickExperimentManager cacheExperimentManager;

  private final ImageView imageView;
  private final View removeButton;
  private final ImageView tagToggleButton;
  private final TaggingUIHelper taggingUIHelper;
  private final GestureDetector gestureDetector;

  @Nullable private ComposerAttachment attachment;
  @Nullable private ComposerStatusView$TagsChangedListener tagsListener;
  @Nullable private Bitmap thumbnail;
  private boolean allowEdit;

  public VerticalAttachmentView(
      Context context,
      ThumbnailMaker thumbnailMaker,
      VerticalAttachmentView$EventListener eventListener,
      ListeningExecutorService executorService,
      ComposerAttachmentViewUtility attachmentViewUtility,
      TasksManager<Integer> tasksManager,
      int viewId,
      UnderwoodLogger logger,
      int position,
      String sessionId,
      ThumbnailSource thumbnailSource,
      UnderwoodCacheQuickExperimentManager cacheExperimentManager) {
    super(context);
    FbInjector.inject(VerticalAttachmentView.class, this);
    this.thumbnailMaker = thumbnailMaker;
    this.eventListener = eventListener;
    this.executorService = executorService;
    this.attachmentViewUtility = attachmentViewUtility;
    this.tasksManager = tasksManager;
    this.viewId = viewId;
    this.logger = logger;
    this.position = position;
    this.sessionId = sessionId;
    this.thumbnailSource = thumbnailSource;
    this.cacheExperimentManager = cacheExperimentManager;

    setContentView(R.layout.underwood_vertical_attachment_view);
    imageView = getView(R.id.underwood_attachment_image);
    removeButton = getView(R.id.underwood_attachment_remove_button);
    tagToggleButton = getView(R.id.underwood_attachment_tag_toggle);
    FaceBoxesView faceBoxesView = getView(R.id.underwood_attachment_face_boxes);
    FrameLayout imageContainer = getView(R.id.underwood_attachment_image_container);
    taggingUIHelper = taggingUIHelperProvider.createHelper(imageContainer, faceBoxesView);
    taggingUIHelper.setToggleButton(tagToggleButton, new OnClickListener() {
      @Override
      public void onClick(View v) {
        taggingUIHelper.toggleTagsVisibility();
      }
    });

    removeButton.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        VerticalAttachmentView.this.logger.logRemove();
        VerticalAttachmentView.this.eventListener.onRemoveClicked(
            VerticalAttachmentView.this.position);
      }
    });

    gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
      @Override
      public boolean onDown(MotionEvent event) {
        VerticalAttachmentView.this.eventListener.onTouchStarted(VerticalAttachmentView.this);
        return true;
      }

      @Override
      public void onLongPress(MotionEvent event) {
        VerticalAttachmentView.this.eventListener.onLongPress(VerticalAttachmentView.this, event);
      }
    });
    imageView.setOnTouchListener(new OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
      }
    });
  }

  /**
   * Shows this attachment, or clears the view for reuse when the attachment is null.
   */
  public void bind(
      @Nullable ComposerAttachment attachment,
      @Nullable ComposerStatusView$TagsChangedListener tagsListener,
      boolean allowEdit) {
    tasksManager.cancelTask(viewId);
    this.attachment = attachment;
    this.tagsListener = tagsListener;
    this.allowEdit = allowEdit;
    this.thumbnail = null;
    imageView.setImageBitmap(null);
    if (attachment == null) {
      taggingUIHelper.updateTagsForItem(null, false);
      return;
    }
    refresh();
    loadThumbnail(attachment.getMediaItem());
  }

  @Nullable
  public ComposerAttachment getComposerAttachment() {
    return attachment;
  }

  /** Takes a newer copy of the same attachment (same media), keeping the thumbnail. */
  public void setComposerAttachment(ComposerAttachment attachment) {
    this.attachment = attachment;
  }

  /** Brings the remove button and the tags up to date with the attachment. */
  public void refresh() {
    if (attachment == null) {
      return;
    }
    MediaItem mediaItem = attachment.getMediaItem();
    boolean isPhoto = mediaItem.getType() == MediaItem.MediaType.PHOTO;
    removeButton.setVisibility(View.VISIBLE);
    tagToggleButton.setVisibility(isPhoto && allowEdit ? View.VISIBLE : View.GONE);
    taggingUIHelper.updateTagsForItem(mediaItem, false);
  }

  /** The photo's tags or faces changed (e.g. after tagging); shows them and tells the composer. */
  public void updatePhotoItem(PhotoItem photoItem, boolean allowEdit) {
    this.allowEdit = allowEdit;
    tagToggleButton.setVisibility(allowEdit ? View.VISIBLE : View.GONE);
    taggingUIHelper.updateTagsForItem(photoItem, allowEdit);
    if (tagsListener != null) {
      tagsListener.onTagsChanged();
    }
  }

  public void setThumbnail(@Nullable Bitmap thumbnail) {
    this.thumbnail = thumbnail;
    imageView.setImageBitmap(thumbnail);
    requestLayout();
    taggingUIHelper.refreshLayout();
    if (thumbnail != null) {
      eventListener.onThumbnailShown(position);
    }
  }

  /** Width over height of the shown thumbnail; a square's until it is there. */
  public float getAspectRatio() {
    return attachmentViewUtility.getAspectRatio(thumbnail);
  }

  /** Where the image is, relative to this view. */
  public Rect getImageRect() {
    return new Rect(
        imageView.getLeft(), imageView.getTop(), imageView.getRight(), imageView.getBottom());
  }

  @Nullable
  public Bitmap getImageBitmap() {
    return thumbnail;
  }

  /** While a reorder runs the reorder view draws the images, so this one hides its own. */
  public void onReorderStart() {
    imageView.setVisibility(View.INVISIBLE);
    removeButton.setVisibility(View.GONE);
    tagToggleButton.setVisibility(View.GONE);
  }

  public void onReorderEnd() {
    imageView.setVisibility(View.VISIBLE);
    refresh();
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // The image fills the width, and the height follows the thumbnail's shape.
    int width = MeasureSpec.getSize(widthMeasureSpec);
    int height = Math.round(width / getAspectRatio());
    super.onMeasure(
        widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
  }

  /**
   * Through the shared thumbnail cache when the experiment says so (the controller's thumbnail
   * callback then delivers it), else decoded here in the background.
   */
  private void loadThumbnail(final MediaItem mediaItem) {
    final BitmapResizingParam resizingParam =
        attachmentViewUtility.getFullWidthThumbnailParam(mediaItem);
    if (cacheExperimentManager.isThumbnailCacheEnabled()) {
      Bitmap cached = thumbnailSource.getThumbnail(mediaItem, position, resizingParam);
      if (cached != null) {
        setThumbnail(cached);
      }
      return;
    }
    tasksManager.startTask(
        viewId,
        executorService.submit(new Callable<Bitmap>() {
          @Override
          public Bitmap call() {
            return thumbnailMaker.createThumbnail(mediaItem, resizingParam);
          }
        }),
        new AbstractDisposableFutureCallback<Bitmap>() {
          @Override
          protected void onSuccessfulResult(Bitmap bitmap) {
            if (attachment != null && attachment.getMediaItem() == mediaItem) {
              setThumbnail(bitmap);
            }
          }

          @Override
          protected void onNonCancellationFailure(Throwable throwable) {
            errorReporter.softReport(
                "underwood_thumbnail", "No thumbnail for the session " + sessionId, throwable);
          }
        });
  }
}
