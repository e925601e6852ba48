/*
 * Horizontal strip in the composer that shows photo and video attachments, each with a remove
 * button and a click handler, plus per-item upload progress. attachmentViews maps each resource to
 * its inflated item view in insertion order, and add, remove and clear keep that map and the
 * layout's children in step. Video thumbnails are decoded on a single-threaded executor by
 * ComposeAttachmentContainer$1, and ComposeAttachmentContainer$2 delivers the bitmap on the UI
 * thread. The constructor injects fields before using any of them.
 */
package com.facebook.orca.compose;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.facebook.R;
import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.common.android.LayoutInflaterMethodAutoProvider;
import com.facebook.common.callercontext.CallerContext;
import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.errorreporting.FbErrorReporterImpl;
import com.facebook.common.executors.ForUiThread;
import com.facebook.common.executors.ListeningScheduledExecutorService_ForUiThreadMethodAutoProvider;
import com.facebook.common.executors.ScheduledExecutorService_SingleThreadedExecutorServiceMethodAutoProvider;
import com.facebook.common.executors.SingleThreadedExecutorService;
import com.facebook.common.futures.AbstractDisposableFutureCallback;
import com.facebook.drawablehierarchy.pyrosome.FbDraweeControllerBuilder;
import com.facebook.drawablehierarchy.pyrosome.SimpleDrawableHierarchyView;
import com.facebook.inject.FbInjector;
import com.facebook.messaging.media.upload.MediaUploadKey;
import com.facebook.messaging.media.upload.MediaUploadStatusUtil;
import com.facebook.ui.images.fetch.FetchImageParams;
import com.facebook.ui.media.attachments.MediaResource;
import com.facebook.videocodec.extract.VideoThumbnailExtractor;
import com.facebook.widget.CustomViewGroup;
import com.google.common.base.Objects;
import com.google.common.collect.Maps;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.JdkFutureAdapters;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.concurrent.ExecutorService;

import javax.inject.Inject;
import javax.inject.Provider;

public class ComposeAttachmentContainer extends CustomViewGroup implements AttachmentContainer {
  /**
   * Used by ComposeAttachmentContainer$2 as the name in its soft error reports.
   */
  static final Class<?> TAG = ComposeAttachmentContainer.class;
  private static final CallerContext CALLER_CONTEXT = new CallerContext(ComposeAttachmentContainer.class, AnalyticsTag.MODULE_SEARCH);

	@Inject
  LayoutInflater layoutInflater;

	@Inject
  MediaUploadStatusUtil mediaUploadStatusUtil;
  
	@Inject
  Provider<FbDraweeControllerBuilder> controllerBuilderProvider;
  
	@Inject
  VideoThumbnailExtractor videoThumbnailExtractor;
  
	@Inject
  FbErrorReporter errorReporter;
  
	@Inject
  @SingleThreadedExecutorService
  ExecutorService singleThreadedExecutor;
  
	@Inject
  @ForUiThread
  ExecutorService uiThreadExecutor;
  /**
   * One builder shared by all photo items; each photo sets its own fetch params on it before
   * calling build.
   */
  private final FbDraweeControllerBuilder controllerBuilder;
  private final LinearLayout attachmentsLayout;
  private final int itemSize;
  private final HorizontalScrollView scrollView;

  /**
   * Insertion order matters: findAttachment scans keys in the order they were added and returns
   * the first match.
   */
  private final LinkedHashMap<MediaResource, View> attachmentViews = Maps.newLinkedHashMap();

	AttachmentContainer$Callback callback;

  public ComposeAttachmentContainer(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public ComposeAttachmentContainer(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);

    // Must come first: controllerBuilderProvider and the other injected fields are null until this
    // runs.
    inject(this);

    controllerBuilder = this.controllerBuilderProvider.get().setCallerContext(CALLER_CONTEXT);

    setContentView(R.layout.orca_compose_attachment_view);
    attachmentsLayout = (LinearLayout) getView(R.id.compose_attachments);
    scrollView = (HorizontalScrollView) getView(R.id.compose_attachment_scroll);

    Resources resources = getContext().getResources();
    // Used as both width and height when fetching photo previews.
    itemSize = resources.getDimensionPixelSize(R.dimen.orca_compose_attachment_item_image_width_height);
  }

  @Override
  public void setAttachmentContainerCallback(AttachmentContainer$Callback callback) {
    this.callback = callback;
  }

  @Override
  public final void addAttachment(MediaResource resource) {
    // Types other than photo and video are ignored, with no view added and nothing recorded.
    if ((resource.type != MediaResource.Type.PHOTO) && (resource.type != MediaResource.Type.VIDEO)) {
      return;
    }

    View item;
    if (resource.type == MediaResource.Type.VIDEO) {
      item = this.layoutInflater.inflate(R.layout.orca_composer_attachment_video_item, this.attachmentsLayout, false);
      final ImageView thumbnailView = (ImageView) item.findViewById(R.id.composer_attachment_item_thumbnail);
      // The executor returns a plain Future; the adapter turns it into a ListenableFuture so a
      // callback can be attached.
      ListenableFuture<Bitmap> videoThumbnailFuture = JdkFutureAdapters.listenInPoolThread(
      		this.singleThreadedExecutor.submit(new ComposeAttachmentContainer$1(this, resource))
      );

      AbstractDisposableFutureCallback futureListener = new ComposeAttachmentContainer$2(this, thumbnailView);
      // Running the callback on the UI-thread executor keeps setImageBitmap off the decode thread.
      Futures.addCallback(videoThumbnailFuture, futureListener, this.uiThreadExecutor);

      this.attachmentsLayout.addView(item);
      // A value of 0 is View.VISIBLE, so the strip shows once any item exists.
      this.scrollView.setVisibility(0);
    } else {
      item = this.layoutInflater.inflate(R.layout.orca_composer_attachment_item, this.attachmentsLayout, false);
      SimpleDrawableHierarchyView imageView = (SimpleDrawableHierarchyView) item.findViewById(R.id.composer_attachment_item_image);

      FetchImageParams params = FetchImageParams.fromUriAndSize(resource.uri, this.itemSize, this.itemSize);
      imageView.setController(this.controllerBuilder.setFetchImageParams(params).build());

      this.attachmentsLayout.addView(item);
      this.scrollView.setVisibility(0);
    }

    item.findViewById(R.id.composer_attachment_item_remove).setOnClickListener(new ComposeAttachmentContainer$3(this, resource));
    item.setOnClickListener(new ComposeAttachmentContainer$4(this, resource));

    this.attachmentViews.put(resource, item);
    // Stores the item under its resource so removeAttachment and updateUploadProgress can find its
    // view later.
    this.scrollView.setVisibility(0);
  }

  @Override
  public final void removeAttachment(MediaResource resource) {
    // With no tracked items there is nothing to remove and the visibility is left as is.
    if (this.attachmentViews.isEmpty()) {
      return;
    }

    View item = this.attachmentViews.remove(resource);
    if (item != null) {
      this.attachmentsLayout.removeView(item);
    }
    // A value of 8 is View.GONE; the strip hides only when the layout has no children left.
    if (this.attachmentsLayout.getChildCount() == 0) {
      this.scrollView.setVisibility(8);
    }
  }

  @Override
  public final void clearAttachments() {
    // Drops both the map entries and the child views, then hides the strip.
    this.attachmentViews.clear();
    this.attachmentsLayout.removeAllViews();
    this.scrollView.setVisibility(8);
  }

  @Override
  public final void updateUploadProgress(Intent uploadIntent) {
    // The intent carries the uploading resource under the extra "resource"; without one the update
    // is dropped.
    MediaResource resource = (MediaResource) uploadIntent.getParcelableExtra("resource");
    if (resource == null) {
      return;
    }
    // The intent's resource may be a different object, so it is matched by upload key and replaced
    // by the stored key, which attachmentViews.get needs.
    resource = findAttachment(resource);
    if (resource == null) {
      return;
    }

    ProgressBar progressBar = null;
    View cover = null;

    // For any other type, progressBar and cover stay null and are still passed to
    // updateUploadStatus.
    if (resource.type == MediaResource.Type.PHOTO) {
      progressBar = (ProgressBar) ((View) this.attachmentViews.get(resource)).findViewById(R.id.composer_attachment_item_image_upload_progress);
      cover = ((View) this.attachmentViews.get(resource)).findViewById(R.id.composer_attachment_item_image_upload_cover);
    } else if (resource.type == MediaResource.Type.VIDEO) {
      progressBar = (ProgressBar) ((View) this.attachmentViews.get(resource)).findViewById(R.id.composer_attachment_item_progress);
      cover = ((View) this.attachmentViews.get(resource)).findViewById(R.id.composer_attachment_item_cover);
    }

    this.mediaUploadStatusUtil.updateUploadStatus(uploadIntent, progressBar, cover);
  }

  /**
   * Linear scan comparing MediaUploadKey values; returns the first tracked resource whose key
   * equals the argument's, or null when none matches or nothing is tracked.
   */
  private MediaResource findAttachment(MediaResource key) {
    MediaResource found = null;

    MediaUploadKey uniqueKey = MediaUploadKey.fromMediaResource(key);

    Iterator iterator = this.attachmentViews.keySet().iterator();
    while (iterator.hasNext()) {
      MediaResource it = (MediaResource) iterator.next();
      if (Objects.equal(uniqueKey, MediaUploadKey.fromMediaResource(it))) {
        found = it;
        break;
      }
    }

    return found;
  }

  private static <T extends View> void inject(T t) {
    Context context = t.getContext();
    injectMembers(t, context);
  }

  /**
   * Looks up each dependency from the FbInjector for the view's context and assigns it to the
   * matching field; the order of the assignments has no effect.
   */
  private static void injectMembers(Object obj, Context context) {
    FbInjector injector = FbInjector.get(context);
    LayoutInflater layoutInflater = (LayoutInflater) LayoutInflaterMethodAutoProvider.getLayoutInflater(injector);
    MediaUploadStatusUtil mediaUploadStatusUtil = (MediaUploadStatusUtil) MediaUploadStatusUtil.getInstance(injector);
    ExecutorService singleThreadedExecutor = (ExecutorService) ScheduledExecutorService_SingleThreadedExecutorServiceMethodAutoProvider.getInstance(injector);
    ExecutorService uiThreadExecutor = (ExecutorService) ListeningScheduledExecutorService_ForUiThreadMethodAutoProvider.getInstance(injector);
    FbErrorReporter errorReporter = (FbErrorReporter) FbErrorReporterImpl.getInstance(injector);
    VideoThumbnailExtractor videoThumbnailExtractor = (VideoThumbnailExtractor) VideoThumbnailExtractor.getInstance(injector);
    Provider<FbDraweeControllerBuilder> controllerBuilderProvider = FbDraweeControllerBuilder.getProvider(injector);

    ((ComposeAttachmentContainer) obj).mediaUploadStatusUtil = mediaUploadStatusUtil;

    ((ComposeAttachmentContainer) obj).singleThreadedExecutor = singleThreadedExecutor;

    ((ComposeAttachmentContainer) obj).uiThreadExecutor = uiThreadExecutor;

    ((ComposeAttachmentContainer) obj).errorReporter = errorReporter;

    ((ComposeAttachmentContainer) obj).videoThumbnailExtractor = videoThumbnailExtractor;

    ((ComposeAttachmentContainer) obj).controllerBuilderProvider = controllerBuilderProvider;

    ((ComposeAttachmentContainer) obj).layoutInflater = layoutInflater;
  }
}
