/*
 * Composer view that shows a horizontal, scrollable strip of photo and video attachments, keeping
 * each resource linked to its inflated item view. The constructor injects dependencies, then takes
 * a controller builder and inflates the layout. Callers add, remove or clear attachments and push
 * upload-progress intents, which are matched back to a stored resource by upload key. Video rows
 * get a thumbnail from a background task whose result is delivered on the UI executor, and the
 * strip is shown while items exist and hidden when emptied.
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
import com.facebook.common.executors.FbListeningScheduledExecutorService_ForUiThreadMethodAutoProvider;
import com.facebook.common.executors.ForUiThread;
import com.facebook.common.executors.ScheduledExecutorService_SingleThreadedExecutorServiceMethodAutoProvider;
import com.facebook.common.executors.SingleThreadedExecutorService;
import com.facebook.drawablehierarchy.controller.DrawableHierarchyControllerBuilder;
import com.facebook.drawablehierarchy.view.DrawableHierarchyView;
import com.facebook.inject.FbInjector;
import com.facebook.messaging.media.upload.MediaUploadKey;
import com.facebook.messaging.media.upload.MediaUploadStatusUtil;
import com.facebook.ui.images.fetch.FetchImageParams;
import com.facebook.ui.media.attachments.MediaResource;
import com.facebook.ui.media.attachments.MediaResource.Type;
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
    static final Class<?> classTag = ComposeAttachmentContainer.class;
    @Inject
    FbErrorReporter errorReporter;
    @Inject
    Provider<DrawableHierarchyControllerBuilder> drawableHierarchyControllerBuilderProvider;
    @Inject
    LayoutInflater layoutInflater;
    @Inject
    MediaUploadStatusUtil mediaUploadStatusUtil;
    @SingleThreadedExecutorService
    @Inject
    ExecutorService singleThreadedExecutor;
    @ForUiThread
    @Inject
    ExecutorService uiThreadExecutor;
    @Inject
    VideoThumbnailExtractor videoThumbnailExtractor;
    AttachmentContainer.Callback attachmentContainerCallback;
    /**
     * Insertion-ordered map from resource to its row view; removal, progress lookup and
     * findAttachment all read it, and findAttachment scans it in add order.
     */
    private final LinkedHashMap<MediaResource, View> attachmentViews = Maps.newLinkedHashMap();
    private final LinearLayout attachmentsLayout;
    private final HorizontalScrollView attachmentScrollView;
    private final DrawableHierarchyControllerBuilder controllerBuilder;
    /**
     * Pixel size read once from resources and used as both width and height when fetching photo
     * thumbnails.
     */
    private final int itemImageWidthHeight;
    /**
     * Static, so every instance tags its image fetches with the same analytics context.
     */
    private static final AnalyticsTagContext analyticsTagContext = new AnalyticsTagContext(AnalyticsTag.MODULE_SEARCH, new CallerContext(ComposeAttachmentContainer.class));

    public ComposeAttachmentContainer(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public ComposeAttachmentContainer(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        // Must run first: the next line reads drawableHierarchyControllerBuilderProvider, which is
        // only set by injection.
        injectMembers(ComposeAttachmentContainer.class, this);
        // One builder is kept per view and reused for every photo, with autoplay and image params
        // set again before each build.
        this.controllerBuilder = ((DrawableHierarchyControllerBuilder) this.drawableHierarchyControllerBuilderProvider.get()).setAnalyticsTagContext(analyticsTagContext);
        setContentView(R.layout.orca_compose_attachment_view);
        this.attachmentsLayout = (LinearLayout) getView(R.id.compose_attachments);
        this.attachmentScrollView = (HorizontalScrollView) getView(R.id.compose_attachment_scroll);
        this.itemImageWidthHeight = getContext().getResources().getDimensionPixelSize(R.dimen.orca_compose_attachment_item_image_width_height);
    }

    @Override
    public void setAttachmentContainerCallback(AttachmentContainer.Callback callback) {
        this.attachmentContainerCallback = callback;
    }

    @Override
    public void addAttachment(MediaResource mediaResource) {
        View view;
        // Types other than PHOTO and VIDEO are ignored: no view is inflated or stored and
        // visibility is unchanged.
        if (mediaResource.getType() == Type.PHOTO || mediaResource.getType() == Type.VIDEO) {
            if (mediaResource.getType() == Type.VIDEO) {
                view = this.layoutInflater.inflate(R.layout.orca_composer_attachment_video_item, this.attachmentsLayout, false);
                // The executor's plain Future is adapted to a ListenableFuture so the callback
                // holding the thumbnail ImageView can be attached; that callback runs on the UI
                // executor because it touches views.
                Futures.addCallback(JdkFutureAdapters.listenInPoolThread(this.singleThreadedExecutor.submit(new ComposeAttachmentContainer$1(this, mediaResource))), new ComposeAttachmentContainer$2(this, (ImageView) view.findViewById(R.id.composer_attachment_item_thumbnail)), this.uiThreadExecutor);
                this.attachmentsLayout.addView(view);
                // 0 is View.VISIBLE; the strip is shown as soon as any item is added.
                this.attachmentScrollView.setVisibility(0);
            } else {
                view = this.layoutInflater.inflate(R.layout.orca_composer_attachment_item, this.attachmentsLayout, false);
                ((DrawableHierarchyView) view.findViewById(R.id.composer_attachment_item_image)).setController(this.controllerBuilder.setAutoPlayAnimations(false).setImageParams(FetchImageParams.fromUriAndSize(mediaResource.getUri(), this.itemImageWidthHeight, this.itemImageWidthHeight)).build());
                this.attachmentsLayout.addView(view);
                this.attachmentScrollView.setVisibility(0);
            }
            // The remove button and the row itself get separate listeners, each tied to this
            // resource.
            view.findViewById(R.id.composer_attachment_item_remove).setOnClickListener(new ComposeAttachmentContainer$3(this, mediaResource));
            view.setOnClickListener(new ComposeAttachmentContainer$4(this, mediaResource));
            this.attachmentViews.put(mediaResource, view);
            this.attachmentScrollView.setVisibility(0);
        }
    }

    @Override
    public void removeAttachment(MediaResource mediaResource) {
        // With no tracked attachments the call returns at once and visibility is left unchanged.
        if (!this.attachmentViews.isEmpty()) {
            View view = this.attachmentViews.remove(mediaResource);
            if (view != null) {
                this.attachmentsLayout.removeView(view);
            }
            // Visibility follows the layout's actual child count rather than the map, and 8 is
            // View.GONE; for example, removing the last of one item leaves zero children and hides
            // the strip.
            if (this.attachmentsLayout.getChildCount() == 0) {
                this.attachmentScrollView.setVisibility(8);
            }
        }
    }

    @Override
    public void clearAttachments() {
        // Map and layout are emptied together so later lookups cannot find views that are no
        // longer shown.
        this.attachmentViews.clear();
        this.attachmentsLayout.removeAllViews();
        this.attachmentScrollView.setVisibility(8);
    }

    @Override
    public void updateUploadProgress(Intent intent) {
        // The resource is taken from the intent's "resource" extra; a missing extra or an
        // unmatched resource makes the call a no-op.
        MediaResource mediaResource = (MediaResource) intent.getParcelableExtra("resource");
        if (mediaResource != null) {
            ProgressBar progressBar;
            View view;
            // Matched by upload key rather than object identity, since the resource read from the
            // intent need not be the same instance that was added.
            MediaResource attachment = findAttachment(mediaResource);
            if (attachment != null) {
                // Photo and video progress views both come from that attachment's own view.
                if (attachment.getType() == Type.PHOTO) {
                    View photoView = this.attachmentViews.get(attachment);
                    progressBar = (ProgressBar) photoView.findViewById(R.id.composer_attachment_item_image_upload_progress);
                    view = photoView.findViewById(R.id.composer_attachment_item_image_upload_cover);
                } else if (attachment.getType() == Type.VIDEO) {
                    View view2 = this.attachmentViews.get(attachment);
                    ProgressBar progressBar2 = (ProgressBar) view2.findViewById(R.id.composer_attachment_item_progress);
                    View view3 = view2.findViewById(R.id.composer_attachment_item_cover);
                    progressBar = progressBar2;
                    view = view3;
                } else {
                    // For any other type both views are null, and they are still passed on to
                    // updateProgress.
                    view = null;
                    progressBar = null;
                }
                this.mediaUploadStatusUtil.updateProgress(intent, progressBar, view);
            }
        }
    }

    /**
     * Linear scan over the stored resources comparing MediaUploadKey values; returns the first
     * match in add order, or null when none matches.
     */
    private MediaResource findAttachment(MediaResource mediaResource) {
        MediaUploadKey key = MediaUploadKey.fromMediaResource(mediaResource);
        for (MediaResource mediaResource2 : this.attachmentViews.keySet()) {
            if (Objects.equal(key, MediaUploadKey.fromMediaResource(mediaResource2))) {
                return mediaResource2;
            }
        }
        return null;
    }

    /**
     * Resolves the injector from the view's own context, so the view must already be constructed
     * with a context.
     */
    private static <T extends View> void injectMembers(Class<T> cls, T t) {
        injectFields(cls, t, t.getContext());
    }

    /**
     * Assigns every injected field directly from the context's FbInjector; the class argument is
     * not used.
     */
    private static void injectFields(Class cls, Object obj, Context context) {
        FbInjector injector = FbInjector.get(context);
        ComposeAttachmentContainer composeAttachmentContainer = (ComposeAttachmentContainer) obj;
        composeAttachmentContainer.layoutInflater = (LayoutInflater) LayoutInflaterMethodAutoProvider.getLayoutInflater(injector);
        composeAttachmentContainer.mediaUploadStatusUtil = (MediaUploadStatusUtil) MediaUploadStatusUtil.getInstance(injector);
        composeAttachmentContainer.singleThreadedExecutor = (ExecutorService) ScheduledExecutorService_SingleThreadedExecutorServiceMethodAutoProvider.getInstance(injector);
        composeAttachmentContainer.uiThreadExecutor = (ExecutorService) FbListeningScheduledExecutorService_ForUiThreadMethodAutoProvider.getInstance(injector);
        composeAttachmentContainer.errorReporter = (FbErrorReporter) injector.getInstance(FbErrorReporter.class);
        composeAttachmentContainer.videoThumbnailExtractor = (VideoThumbnailExtractor) VideoThumbnailExtractor.getInstance(injector);
        composeAttachmentContainer.drawableHierarchyControllerBuilderProvider = DrawableHierarchyControllerBuilder.getProvider(injector);
    }
}
