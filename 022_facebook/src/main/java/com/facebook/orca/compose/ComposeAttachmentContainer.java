/*
 * Shows the photos and videos picked for a message as a horizontal strip of removable items and
 * updates upload progress on them. Each accepted MediaResource maps to its inflated item view in
 * an insertion-ordered map. Add, remove, clear and progress updates keep that map and the layout's
 * children in step. Photo previews load through a drawable-hierarchy controller, while video
 * thumbnails are extracted on a background executor and set on the UI-thread executor. Remove and
 * clear hide the strip once no item is left.
 */
package com.facebook.orca.compose;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.facebook.R;
import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.analytics.tagging.AnalyticsTagContext;
import com.facebook.common.android.LayoutInflaterMethodAutoProvider;
import com.facebook.common.callercontext.CallerContext;
import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.errorreporting.FbErrorReporterImpl;
import com.facebook.common.executors.FbListeningScheduledExecutorService_ForUiThreadMethodAutoProvider;
import com.facebook.common.executors.ForUiThread;
import com.facebook.common.executors.ScheduledExecutorService_SingleThreadedExecutorServiceMethodAutoProvider;
import com.facebook.common.executors.SingleThreadedExecutorService;
import com.facebook.drawablehierarchy.controller.DrawableHierarchyControllerBuilder;
import com.facebook.drawablehierarchy.view.SimpleDrawableHierarchyView;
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

import java.util.LinkedHashMap;
import java.util.concurrent.ExecutorService;

import javax.inject.Inject;
import javax.inject.Provider;

public class ComposeAttachmentContainer extends CustomViewGroup implements AttachmentContainer {
    /**
     * Its class name is the tag used when a thumbnail failure is reported.
     */
    static final Class<?> TAG = ComposeAttachmentContainer.class;
    /**
     * Set on the controller builder once in the constructor, so every photo controller built from
     * that builder carries this context.
     */
    private static final AnalyticsTagContext ANALYTICS_TAG_CONTEXT = new AnalyticsTagContext(AnalyticsTag.MODULE_SEARCH, new CallerContext(ComposeAttachmentContainer.class));
    @Inject
    LayoutInflater layoutInflater;
    @Inject
    MediaUploadStatusUtil mediaUploadStatusUtil;
    @SingleThreadedExecutorService
    @Inject
    ExecutorService singleThreadedExecutor;
    /**
     * Thumbnail results are delivered on this executor, so the ImageView is updated from it rather
     * than from the extraction thread.
     */
    @ForUiThread
    @Inject
    ExecutorService uiThreadExecutor;
    @Inject
    FbErrorReporter errorReporter;
    @Inject
    VideoThumbnailExtractor videoThumbnailExtractor;
    @Inject
    Provider<DrawableHierarchyControllerBuilder> controllerBuilderProvider;
    /**
     * Keys are the resources as passed to addAttachment. Insertion order decides which entry
     * findMatchingResource returns when several share an upload key.
     */
    private final LinkedHashMap<MediaResource, View> attachmentViews = Maps.newLinkedHashMap();
    private final LinearLayout attachmentsLayout;
    private final HorizontalScrollView attachmentScrollView;
    private final DrawableHierarchyControllerBuilder controllerBuilder;
    /**
     * Pixel size read once from a dimension resource and used as both width and height for each
     * photo fetch, so previews are requested square.
     */
    private final int imageSize;
    /**
     * Null until setAttachmentContainerCallback is called.
     */
    AttachmentContainer$Callback callback;

    public ComposeAttachmentContainer(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    /**
     * Injection must run first: the next step reads controllerBuilderProvider, which stays null
     * until injectMe fills it. Views are looked up only after setContentView has inflated the
     * layout.
     */
    public ComposeAttachmentContainer(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        injectMe(ComposeAttachmentContainer.class, this);
        // One builder serves every photo item; addAttachment sets the image params just before
        // each build, so settings from an earlier photo never carry over.
        this.controllerBuilder = this.controllerBuilderProvider.get().setAnalyticsTagContext(ANALYTICS_TAG_CONTEXT);
        setContentView(R.layout.orca_compose_attachment_view);
        this.attachmentsLayout = (LinearLayout) getView(R.id.compose_attachments);
        this.attachmentScrollView = (HorizontalScrollView) getView(R.id.compose_attachment_scroll);
        this.imageSize = getContext().getResources().getDimensionPixelSize(R.dimen.orca_compose_attachment_item_image_width_height);
    }

    @Override
    public void setAttachmentContainerCallback(AttachmentContainer$Callback attachmentContainer$Callback) {
        this.callback = attachmentContainer$Callback;
    }

    @Override
    public void addAttachment(MediaResource mediaResource) {
        // Only PHOTO and VIDEO resources are shown; any other type is ignored and adds no view and
        // no map entry.
        if (mediaResource.getType() == MediaResource.Type.PHOTO || mediaResource.getType() == MediaResource.Type.VIDEO) {
            View inflate;
            if (mediaResource.getType() == MediaResource.Type.VIDEO) {
                inflate = this.layoutInflater.inflate(R.layout.orca_composer_attachment_video_item, this.attachmentsLayout, false);
                // The callback keeps this item's ImageView, so the extracted bitmap goes to this
                // item even if more items are added in the meantime.
                ImageView thumbnailView = (ImageView) inflate.findViewById(R.id.composer_attachment_item_thumbnail);
                // The thumbnail is extracted in the background and shown on the UI thread.
                Futures.addCallback(JdkFutureAdapters.listenInPoolThread(this.singleThreadedExecutor.submit(new ComposeAttachmentContainer$1(this, mediaResource))), new ComposeAttachmentContainer$2(this, thumbnailView), this.uiThreadExecutor);
                this.attachmentsLayout.addView(inflate);
                this.attachmentScrollView.setVisibility(View.VISIBLE);
            } else {
                inflate = this.layoutInflater.inflate(R.layout.orca_composer_attachment_item, this.attachmentsLayout, false);
                ((SimpleDrawableHierarchyView) inflate.findViewById(R.id.composer_attachment_item_image)).setController(this.controllerBuilder.setImageParams(FetchImageParams.fromUriAndSize(mediaResource.getUri(), this.imageSize, this.imageSize)).build());
                this.attachmentsLayout.addView(inflate);
                this.attachmentScrollView.setVisibility(View.VISIBLE);
            }
            // Both listeners are built with the resource itself, which ties each item's clicks to
            // that resource.
            inflate.findViewById(R.id.composer_attachment_item_remove).setOnClickListener(new ComposeAttachmentContainer$3(this, mediaResource));
            inflate.setOnClickListener(new ComposeAttachmentContainer$4(this, mediaResource));
            // The map entry is what removeAttachment and updateUploadProgress later use to find
            // this view.
            this.attachmentViews.put(mediaResource, inflate);
            this.attachmentScrollView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void removeAttachment(MediaResource mediaResource) {
        // An empty map means there is nothing to remove. A resource that is not in the map removes
        // no view, but the strip is still hidden if the layout has no children.
        if (!this.attachmentViews.isEmpty()) {
            View view = this.attachmentViews.remove(mediaResource);
            if (view != null) {
                this.attachmentsLayout.removeView(view);
            }
            if (this.attachmentsLayout.getChildCount() == 0) {
                this.attachmentScrollView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void clearAttachments() {
        // The map and the layout are emptied together, so later removals and progress updates find
        // no stale entries.
        this.attachmentViews.clear();
        this.attachmentsLayout.removeAllViews();
        this.attachmentScrollView.setVisibility(View.GONE);
    }

    @Override
    public void updateUploadProgress(Intent intent) {
        ProgressBar progressBar = null;
        // The "resource" extra may be a different object from the map key, so it is matched to the
        // attached resource by upload key. A missing extra or no match leaves every view
        // untouched.
        MediaResource mediaResource = (MediaResource) intent.getParcelableExtra("resource");
        if (mediaResource != null) {
            mediaResource = findMatchingResource(mediaResource);
            if (mediaResource != null) {
                View cover;
                // Photo and video layouts use different view ids for the progress bar and the
                // cover. For any other type, both stay null and are passed on as they are.
                if (mediaResource.getType() == MediaResource.Type.PHOTO) {
                    progressBar = (ProgressBar) this.attachmentViews.get(mediaResource).findViewById(R.id.composer_attachment_item_image_upload_progress);
                    cover = this.attachmentViews.get(mediaResource).findViewById(R.id.composer_attachment_item_image_upload_cover);
                } else if (mediaResource.getType() == MediaResource.Type.VIDEO) {
                    progressBar = (ProgressBar) this.attachmentViews.get(mediaResource).findViewById(R.id.composer_attachment_item_progress);
                    cover = this.attachmentViews.get(mediaResource).findViewById(R.id.composer_attachment_item_cover);
                } else {
                    cover = null;
                }
                this.mediaUploadStatusUtil.updateProgress(intent, progressBar, cover);
            }
        }
    }

    // Returns the attached resource with the same upload key, or null.
    private MediaResource findMatchingResource(MediaResource mediaResource) {
        // Each candidate's key is rebuilt on every call, so the lookup is a linear scan.
        // Objects.equal also counts two null keys as equal.
        MediaUploadKey key = MediaUploadKey.fromMediaResource(mediaResource);
        for (MediaResource candidate : this.attachmentViews.keySet()) {
            if (Objects.equal(key, MediaUploadKey.fromMediaResource(candidate))) {
                return candidate;
            }
        }
        return null;
    }

    /**
     * Lets the constructor inject itself using its own Context, which FbInjector.get must be able
     * to resolve.
     */
    private static <T extends View> void injectMe(Class<T> cls, T t) {
        injectMembers(cls, t, t.getContext());
    }

    /**
     * Resolves each dependency from the context's FbInjector and assigns the fields directly; some
     * results are cast to the field types.
     */
    private static void injectMembers(Class cls, Object target, Context context) {
        FbInjector injector = FbInjector.get(context);
        ComposeAttachmentContainer composeAttachmentContainer = (ComposeAttachmentContainer) target;
        LayoutInflater layoutInflater = LayoutInflaterMethodAutoProvider.getLayoutInflater(injector);
        MediaUploadStatusUtil mediaUploadStatusUtil = MediaUploadStatusUtil.getInstance(injector);
        ExecutorService singleThreadedExecutor = (ExecutorService) ScheduledExecutorService_SingleThreadedExecutorServiceMethodAutoProvider.getInstance(injector);
        ExecutorService uiThreadExecutor = (ExecutorService) FbListeningScheduledExecutorService_ForUiThreadMethodAutoProvider.getInstance(injector);
        FbErrorReporter errorReporter = (FbErrorReporter) FbErrorReporterImpl.getInstance(injector);
        VideoThumbnailExtractor videoThumbnailExtractor = VideoThumbnailExtractor.getInstance(injector);
        Provider<DrawableHierarchyControllerBuilder> controllerBuilderProvider = DrawableHierarchyControllerBuilder.getProvider(injector);
        composeAttachmentContainer.layoutInflater = layoutInflater;
        composeAttachmentContainer.mediaUploadStatusUtil = mediaUploadStatusUtil;
        composeAttachmentContainer.singleThreadedExecutor = singleThreadedExecutor;
        composeAttachmentContainer.uiThreadExecutor = uiThreadExecutor;
        composeAttachmentContainer.errorReporter = errorReporter;
        composeAttachmentContainer.videoThumbnailExtractor = videoThumbnailExtractor;
        composeAttachmentContainer.controllerBuilderProvider = controllerBuilderProvider;
    }
}
