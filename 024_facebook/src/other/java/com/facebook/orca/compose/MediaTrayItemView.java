/*
 * Shows one photo or video thumbnail in the compose media tray, with send and edit buttons over a
 * blurred, spring-animated copy of the image. The constructor injects dependencies and inflates
 * the layout, adding a popup player for video. setMediaItem then loads the thumbnail either
 * through a drawable-hierarchy controller or through the ThumbnailSource bitmap path, chosen per
 * item by a gatekeeper flag. That choice, held in useDrawableHierarchy, decides how later calls
 * report loading, show errors, play animated photos and pick the drawable to blur. Video-only
 * calls go to the player view and are ignored for photos.
 */
package com.facebook.orca.compose;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.facebook.R;
import com.facebook.bitmaps.BitmapResizingParam;
import com.facebook.common.callercontext.CallerContext;
import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.errorreporting.FbErrorReporterImpl;
import com.facebook.drawablehierarchy.interfaces.DrawableHierarchyController;
import com.facebook.drawablehierarchy.pyrosome.DrawableHierarchyControllerBuilder;
import com.facebook.drawablehierarchy.pyrosome.FbDrawableHierarchyControllerBuilder;
import com.facebook.drawablehierarchy.view.DrawableHierarchyView;
import com.facebook.inject.FbInjector;
import com.facebook.ipc.media.MediaItem;
import com.facebook.messaging.annotations.IsPlayingOfAnimatedImagesEnabled;
import com.facebook.messaging.photoeditor.Boolean_IsPhotoEditorEnabledMethodAutoProvider;
import com.facebook.messaging.photoeditor.IsPhotoEditorEnabled;
import com.facebook.orca.app.Boolean_IsPlayingOfAnimatedImagesEnabledGatekeeperAutoProvider;
import com.facebook.orca.common.ui.widgets.SquareFrameLayout;
import com.facebook.orca.compose.annotations.IsDrawableHierarchyInMediaTrayEnabled;
import com.facebook.photos.thumbnailsource.ThumbnailSource;
import com.facebook.springs.Spring;
import com.facebook.springs.SpringConfig;
import com.facebook.springs.SpringSystem;
import com.facebook.ui.images.effects.Blur;
import com.facebook.ui.images.fetch.FetchImageParams;
import com.facebook.ui.media.attachments.MediaResource;
import com.facebook.video.analytics.VideoAnalytics;
import com.facebook.video.player.ScaleViewUtil;
import com.google.common.base.Preconditions;

import java.util.concurrent.atomic.AtomicInteger;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;

@TargetApi(11)
public class MediaTrayItemView extends SquareFrameLayout {
    /**
     * Its name is the category passed to the error reporter when a thumbnail fetch fails.
     */
    private static final Class<?> loggingClass = MediaTrayItemView.class;
    @Inject
    FbErrorReporter errorReporter;
    @Inject
    SpringSystem springSystem;
    @IsPhotoEditorEnabled
    @Inject
    Provider<Boolean> isPhotoEditorEnabled;
    @IsDrawableHierarchyInMediaTrayEnabled
    @Inject
    Provider<Boolean> isDrawableHierarchyEnabled;
    @IsPlayingOfAnimatedImagesEnabled
    @Inject
    Provider<Boolean> isAnimatedImagePlaybackEnabled;
    @Inject
    DrawableHierarchyControllerBuilder drawableHierarchyControllerBuilder;
    /**
     * Set from the gatekeeper on each setMediaItem call and false until the first one; the other
     * methods branch on it, so they should run after setMediaItem.
     */
    private boolean useDrawableHierarchy;
    MediaTrayItemView$ClickListener clickListener;
    /**
     * Shared by all instances; getAndIncrement gives each view a distinct viewId even when views
     * are built on different threads.
     */
    private static final AtomicInteger idCounter = new AtomicInteger(0);
    private final ThumbnailSource thumbnailSource;
    private int viewId;
    private MediaItem mediaItem;
    private MediaResource.Type mediaType;
    ImageView thumbnailView;
    private DrawableHierarchyView thumbnailHierarchyView;
    private View sendButton;
    private View editButton;
    View errorView;
    ImageView blurredImageView;
    /**
     * Drives the blur reveal: showBlur sets its end value to 1 and hideBlur sets it to 0, and the
     * ImageSpringListener attached in the constructor receives its updates.
     */
    private final Spring scaleSpring;
    /**
     * Scratch bitmap reused by createBlurredBitmap across showBlur calls and replaced only when
     * the needed size changes.
     */
    private Bitmap blurBitmap;
    private Animation fadeInAnimation;
    @Nullable
    private MediaTrayPopupVideoView videoPlayerView;
    /**
     * Written by the controller listener in MediaTrayItemView$4 and reset to false whenever a new
     * item goes through the hierarchy path.
     */
    boolean isImageLoaded;

    public MediaTrayItemView(Context context, MediaResource.Type mediaType, ThumbnailSource thumbnailSource) {
        super(context);
        // Only VIDEO and PHOTO are accepted; any other type throws IllegalArgumentException before
        // anything is inflated.
        Preconditions.checkArgument(mediaType == MediaResource.Type.VIDEO || mediaType == MediaResource.Type.PHOTO);
        // Must come before the spring is created below, because springSystem is filled in only by
        // injection.
        injectView(this);
        this.mediaType = mediaType;
        this.viewId = this.idCounter.getAndIncrement();
        this.thumbnailSource = thumbnailSource;
        setContentView(R.layout.orca_media_tray_item);
        this.thumbnailView = (ImageView) getView(R.id.thumbnail);
        this.thumbnailHierarchyView = (DrawableHierarchyView) getView(R.id.thumbnail_with_dh);
        this.sendButton = getView(R.id.media_tray_send_button);
        this.editButton = getView(R.id.media_tray_edit_button);
        this.errorView = getView(R.id.media_tray_error);
        this.blurredImageView = (ImageView) getView(R.id.blurred_image);
        // Tension 100 and friction 7 configure the spring, and the listener is attached before any
        // end value is set.
        this.scaleSpring = this.springSystem.createSpring().setSpringConfig(SpringConfig.fromTensionAndFriction(100.0d, 7.0d)).addListener(new MediaTrayItemView$ImageSpringListener(this, (byte) 0));
        this.fadeInAnimation = AnimationUtils.loadAnimation(getContext(), 17432576);
        if (this.mediaType == MediaResource.Type.VIDEO) {
            // The stub is inflated only for video, which is why videoPlayerView stays null for
            // photos.
            this.videoPlayerView = (MediaTrayPopupVideoView) ((ViewStub) getView(R.id.media_tray_video_player_stub)).inflate();
            this.videoPlayerView.setErrorListener(new MediaTrayItemView$1(this));
        }
        this.sendButton.setOnClickListener(new MediaTrayItemView$2(this));
        this.editButton.setOnClickListener(new MediaTrayItemView$3(this));
    }

    /**
     * Binds a new item and starts loading its thumbnail, hiding the error view first so an error
     * from the previous item doesn't carry over. The gatekeeper is read again on each call, so one
     * view can switch paths between items.
     */
    public void setMediaItem(MediaItem mediaItem) {
        this.mediaItem = mediaItem;
        this.useDrawableHierarchy = this.isDrawableHierarchyEnabled.get().booleanValue();
        this.errorView.setVisibility(8);
        int thumbnailSize = getResources().getDimensionPixelSize(R.dimen.thumbnail_media_tray_item_size);
        if (this.useDrawableHierarchy) {
            this.isImageLoaded = false;
            // Passing the old controller lets the builder reuse it, and the new listener flips
            // isImageLoaded when the final image arrives. The request asks for a square of
            // thumbnailSize pixels on each side.
            DrawableHierarchyController controller = this.drawableHierarchyControllerBuilder.reset().setCallerContext(new CallerContext(MediaTrayItemView.class)).setImageParams(FetchImageParams.fromUriAndSize(mediaItem.getUri(), thumbnailSize, thumbnailSize)).setOldController(this.thumbnailHierarchyView.getController()).setControllerListener(new MediaTrayItemView$4(this)).build();
            this.thumbnailHierarchyView.setController(controller);
            this.thumbnailHierarchyView.setVisibility(0);
            this.thumbnailView.setVisibility(8);
        } else {
            // The placeholder color shows until a bitmap arrives, either now from getThumbnail or
            // later through setThumbnailBitmap.
            this.thumbnailView.setImageDrawable(getResources().getDrawable(R.color.media_placeholder_color));
            // A null item, or one the source already marked as failed, skips the fetch and shows
            // the error at once, reporting it on each such call.
            if (mediaItem != null && !this.thumbnailSource.hasFailed(mediaItem)) {
                // If this returns null, isThumbnailLoaded reports not loaded.
                Bitmap bitmap = this.thumbnailSource.getThumbnail(mediaItem, this.viewId, new BitmapResizingParam(mediaItem.getPath(), thumbnailSize, false), true);
                this.thumbnailView.setImageBitmap(bitmap);
            } else {
                this.errorView.setVisibility(0);
                this.errorReporter.report(loggingClass.getName(), "Failed to fetch thumbnail");
            }
            this.thumbnailView.setVisibility(0);
            this.thumbnailHierarchyView.setVisibility(8);
        }
        if (this.mediaType == MediaResource.Type.VIDEO) {
            this.videoPlayerView.setMediaItem(mediaItem);
        }
    }

    public MediaItem getMediaItem() {
        return this.mediaItem;
    }

    /**
     * Sets a bitmap that arrives later on the bitmap path and fades it in; in hierarchy mode the
     * controller owns the image, so the call is ignored.
     */
    public final void setThumbnailBitmap(Bitmap bitmap) {
        if (!this.useDrawableHierarchy) {
            this.thumbnailView.setImageBitmap(bitmap);
            this.thumbnailView.startAnimation(this.fadeInAnimation);
        }
    }

    /**
     * Ignored in hierarchy mode, where MediaTrayItemView$4.onFailure shows the error view instead.
     */
    public final void showError() {
        if (!this.useDrawableHierarchy) {
            this.errorView.setVisibility(0);
        }
    }

    /**
     * Reads the view's visibility, so it reflects an error shown by any path, including the
     * listener.
     */
    public final boolean isErrorShown() {
        return this.errorView.getVisibility() == 0;
    }

    public void setMediaTrayItemClickListener(MediaTrayItemView$ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Videos always go to the player. Photos play only when they came through the hierarchy path
     * with animated playback enabled, and only if the controller holds an Animatable.
     */
    public final void startPlayback(VideoAnalytics.EventTriggerType triggerType) {
        if (this.mediaType == MediaResource.Type.VIDEO) {
            this.videoPlayerView.startPlayback(triggerType);
        } else if (this.mediaType == MediaResource.Type.PHOTO && this.useDrawableHierarchy && this.isAnimatedImagePlaybackEnabled.get().booleanValue()) {
            Animatable animatable = this.thumbnailHierarchyView.getController().getAnimatable();
            if (animatable != null) {
                animatable.start();
            }
        }
    }

    /**
     * Mirrors startPlayback under the same conditions.
     */
    public final void stopPlayback(VideoAnalytics.EventTriggerType triggerType) {
        if (this.mediaType == MediaResource.Type.VIDEO) {
            this.videoPlayerView.stopPlayback(triggerType);
        } else if (this.mediaType == MediaResource.Type.PHOTO && this.useDrawableHierarchy && this.isAnimatedImagePlaybackEnabled.get().booleanValue()) {
            Animatable animatable = this.thumbnailHierarchyView.getController().getAnimatable();
            if (animatable != null) {
                animatable.stop();
            }
        }
    }

    /**
     * The send button always appears, while the edit button and its divider padding appear for
     * every video but for photos only when the photo editor is enabled. The blur starts at the
     * end.
     */
    public final void showButtons() {
        this.sendButton.setVisibility(0);
        if (this.mediaType == MediaResource.Type.VIDEO || (this.mediaType == MediaResource.Type.PHOTO && this.isPhotoEditorEnabled.get().booleanValue())) {
            this.editButton.setVisibility(0);
            getView(R.id.media_tray_button_divider_padding).setVisibility(0);
        }
        showBlur();
    }

    /**
     * Hides all three views whatever the type and springs the blur back to 0; the blurred image
     * view itself is left visible.
     */
    public final void hideButtons() {
        this.editButton.setVisibility(8);
        getView(R.id.media_tray_button_divider_padding).setVisibility(8);
        this.sendButton.setVisibility(8);
        hideBlur();
    }

    /**
     * In hierarchy mode the listener's flag decides. Otherwise the ImageView must hold a
     * BitmapDrawable with a non-null bitmap, so a non-bitmap placeholder does not count.
     */
    public final boolean isThumbnailLoaded() {
        if (this.useDrawableHierarchy) {
            return this.mediaItem != null && this.isImageLoaded;
        }
        Drawable originalDrawable = this.thumbnailView.getDrawable();
        return (this.mediaItem == null || !(originalDrawable instanceof BitmapDrawable) || ((BitmapDrawable) originalDrawable).getBitmap() == null) ? false : true;
    }

    public final void pauseVideo() {
        if (this.mediaType == MediaResource.Type.VIDEO) {
            this.videoPlayerView.pause();
        }
    }

    private void hideBlur() {
        this.scaleSpring.setEndValue(0.0d);
    }

    /**
     * Blurs whatever the thumbnail shows right now, which may still be the placeholder if loading
     * hasn't finished, then shows the blurred view and springs toward 1.
     */
    private void showBlur() {
        Drawable originalDrawable;
        if (this.useDrawableHierarchy) {
            originalDrawable = this.thumbnailHierarchyView.getTopLevelDrawable();
        } else {
            originalDrawable = this.thumbnailView.getDrawable();
        }
        Bitmap blurredBitmap = Blur.blur(createBlurredBitmap(originalDrawable));
        this.blurredImageView.setImageBitmap(blurredBitmap);
        this.blurredImageView.setVisibility(0);
        this.scaleSpring.setEndValue(1.0d);
    }

    // Draws the drawable into a reused bitmap scaled down to a sixth of the view height.
    private Bitmap createBlurredBitmap(Drawable drawable) {
        // ScaleViewUtil turns that target into the width and height used below; for a
        // 600-pixel-high view it is asked for 100.
        ViewGroup.LayoutParams params = ScaleViewUtil.getScaledLayoutParams(getHeight() / 6, drawable.getBounds().width(), drawable.getBounds().height());
        int width = params.width;
        int height = params.height;
        // Reallocates only when the size changes and recycles the old bitmap first, so repeated
        // showBlur calls at one size reuse a single allocation.
        if (this.blurBitmap == null || this.blurBitmap.getWidth() != width || this.blurBitmap.getHeight() != height) {
            if (this.blurBitmap != null) {
                this.blurBitmap.recycle();
            }
            this.blurBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
        // Clearing to 0, which is transparent, keeps pixels from the previous blur out of
        // transparent areas of the new drawable.
        this.blurBitmap.eraseColor(0);
        Canvas canvas = new Canvas(this.blurBitmap);
        Paint paint = new Paint();
        paint.setFilterBitmap(true);
        paint.setAntiAlias(true);
        // Maps the drawable's bounds onto the bitmap: bounds of 400 by 300 drawn into 100 by 75
        // give both scale factors 0.25.
        canvas.scale((float) width / drawable.getBounds().width(), (float) height / drawable.getBounds().height());
        drawable.draw(canvas);
        return this.blurBitmap;
    }

    /**
     * Passes the view and its context to injectMembers, which casts the view back to
     * MediaTrayItemView.
     */
    private static <T extends View> void injectView(T view) {
        injectMembers(view, view.getContext());
    }

    /**
     * Fills each injected field from the injector found for the context; because of the cast, only
     * a MediaTrayItemView may be passed.
     */
    private static void injectMembers(Object obj, Context context) {
        FbInjector injector = FbInjector.get(context);
        MediaTrayItemView mediaTrayItemView = (MediaTrayItemView) obj;
        mediaTrayItemView.errorReporter = FbErrorReporterImpl.getInstance(injector);
        mediaTrayItemView.springSystem = SpringSystem.getInstance(injector);
        mediaTrayItemView.isPhotoEditorEnabled = Boolean_IsPhotoEditorEnabledMethodAutoProvider.getProvider(injector);
        mediaTrayItemView.isDrawableHierarchyEnabled = Boolean_IsDrawableHierarchyInMediaTrayEnabledGatekeeperAutoProvider.getProvider(injector);
        mediaTrayItemView.isAnimatedImagePlaybackEnabled = Boolean_IsPlayingOfAnimatedImagesEnabledGatekeeperAutoProvider.getProvider(injector);
        mediaTrayItemView.drawableHierarchyControllerBuilder = FbDrawableHierarchyControllerBuilder.getInstance(injector);
    }
}
