/*
 * Shows one square media tray tile for a photo or a video. The tile holds a thumbnail loaded
 * through a ThumbnailSource, an error view, and send and edit buttons that appear over a blurred
 * copy of the thumbnail. showButtons and hideButtons drive that overlay, with the blur computed
 * from a cached downscaled bitmap and animated by a spring. Video tiles also inflate a video
 * player and forward play, pause and reset to it. Every instance takes a distinct number from a
 * static counter, which serves as its id and as the key passed to the thumbnail source.
 */
package com.facebook.orca.compose;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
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
import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.errorreporting.FbErrorReporterImpl;
import com.facebook.inject.FbInjector;
import com.facebook.ipc.media.MediaItem;
import com.facebook.messaging.photoeditor.Boolean_IsPhotoEditorEnabledMethodAutoProvider;
import com.facebook.messaging.photoeditor.IsPhotoEditorEnabled;
import com.facebook.orca.common.ui.widgets.SquareFrameLayout;
import com.facebook.orca.common.util.ScaleViewUtil;
import com.facebook.photos.base.media.MediaItemFactory;
import com.facebook.photos.thumbnailsource.ThumbnailSource;
import com.facebook.springs.Spring;
import com.facebook.springs.SpringConfig;
import com.facebook.springs.SpringSystem;
import com.facebook.ui.images.effects.Blur;
import com.facebook.ui.media.attachments.MediaResource;
import com.facebook.video.analytics.VideoAnalytics;
import com.google.common.base.Preconditions;

import java.util.concurrent.atomic.AtomicInteger;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;

@TargetApi(11)
public class MediaTrayItemView extends SquareFrameLayout {
    private static final Class<?> TAG;
    /**
     * Shared by all instances; getAndIncrement gives each tile a distinct number, starting at 0.
     */
    private static final AtomicInteger viewIdCounter = new AtomicInteger(0);
    private FbErrorReporter errorReporter;
    private Spring spring;
    private Animation fadeInAnimation;
    private int viewId;
    private MediaItem mediaItem;
    private ThumbnailSource thumbnailSource;
    private Provider<Boolean> photoEditorEnabledProvider;
    private SpringSystem springSystem;
    private MediaResource.Type mediaType;
    ImageView thumbnailView;
    View errorView;
    ImageView blurredImageView;
    MediaTrayItemView$MediaTrayItemViewClickListener clickListener;
    @Nullable
    private MediaTrayPopupVideoView videoView;
    /**
     * Reused by scaleDown across calls while its size still matches, and recycled when a new size
     * is needed.
     */
    private Bitmap scaledBitmap;
    private View sendButton;
    private View editButton;

    static {
        TAG = MediaTrayItemView.class;
    }

    public MediaTrayItemView(Context context, MediaResource.Type type, ThumbnailSource thumbnailSource) {
        super(context);
        // Any other media type throws IllegalArgumentException before any view is built.
        Preconditions.checkArgument(type == MediaResource.Type.VIDEO || type == MediaResource.Type.PHOTO);
        // Dependencies are injected first because springSystem is used a few lines below.
        inject(this);
        this.mediaType = type;
        this.viewId = this.viewIdCounter.getAndIncrement();
        this.thumbnailSource = thumbnailSource;
        setContentView(R.layout.orca_media_tray_item);
        this.thumbnailView = (ImageView) getView(R.id.thumbnail);
        this.sendButton = getView(R.id.media_tray_send_button);
        this.editButton = getView(R.id.media_tray_edit_button);
        this.errorView = getView(R.id.media_tray_error);
        this.blurredImageView = (ImageView) getView(R.id.blurred_image);
        // showBlurredImage sets the spring's end value to 1 and hideBlurredImage sets it to 0; the
        // listener reacts as it moves.
        this.spring = this.springSystem.createSpring().setSpringConfig(SpringConfig.create(100.0d, 7.0d)).addListener(new MediaTrayItemView$ImageSpringListener(this, (byte) 0));
        this.fadeInAnimation = AnimationUtils.loadAnimation(getContext(), android.R.anim.fade_in);
        if (this.mediaType == MediaResource.Type.VIDEO) {
            // Only video tiles inflate the player stub, so videoView stays null for photos and
            // every video method checks mediaType first.
            this.videoView = (MediaTrayPopupVideoView) ((ViewStub) getView(R.id.media_tray_video_player_stub)).inflate();
            this.videoView.setErrorListener(new MediaTrayItemView$1(this));
        }
        this.sendButton.setOnClickListener(new MediaTrayItemView$2(this));
        this.editButton.setOnClickListener(new MediaTrayItemView$3(this));
    }

    @Inject
    private void injectDependencies(FbErrorReporter fbErrorReporter, SpringSystem springSystem, @IsPhotoEditorEnabled Provider<Boolean> photoEditorEnabledProvider) {
        this.errorReporter = fbErrorReporter;
        this.springSystem = springSystem;
        this.photoEditorEnabledProvider = photoEditorEnabledProvider;
    }

    public void setMediaItem(MediaItem mediaItem) {
        this.mediaItem = mediaItem;
        // The error view and placeholder are reset first, so a tile given a new item shows nothing
        // of the previous one.
        this.errorView.setVisibility(8);
        this.thumbnailView.setImageDrawable(getResources().getDrawable(R.color.media_tray_placeholder_color));
        // A null item, or one the source has already failed on, shows the error view and is
        // reported instead of being loaded.
        if (mediaItem == null || this.thumbnailSource.hasFailed(mediaItem)) {
            this.errorView.setVisibility(0);
            this.errorReporter.report(TAG.getName(), "Failed to fetch thumbnail");
        } else {
            // The tile's own number is passed as the key, along with a resize request at the tray
            // item size.
            Bitmap thumbnail = this.thumbnailSource.getThumbnail(mediaItem, this.viewId, new BitmapResizingParam(mediaItem.getPath(), getResources().getDimensionPixelSize(R.dimen.thumbnail_media_tray_item_size), false), true);
            this.thumbnailView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            this.thumbnailView.setImageBitmap(thumbnail);
        }
        if (this.mediaType == MediaResource.Type.VIDEO) {
            // The video view receives the item even when it is null.
            this.videoView.setMediaItem(mediaItem);
        }
    }

    public final void showError() {
        this.errorView.setVisibility(0);
    }

    public final boolean isErrorShown() {
        return this.errorView.getVisibility() == 0;
    }

    @Override
    public int getId() {
        return this.viewId;
    }

    public MediaItem getMediaItem() {
        return this.mediaItem;
    }

    public void setMediaTrayItemClickListener(MediaTrayItemView$MediaTrayItemViewClickListener listener) {
        this.clickListener = listener;
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.thumbnailView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        this.thumbnailView.setImageBitmap(bitmap);
        // Used when a bitmap is supplied later; the fade-in plays each time.
        this.thumbnailView.startAnimation(this.fadeInAnimation);
    }

    public final void playVideo(VideoAnalytics.EventTriggerType triggerType) {
        if (this.mediaType == MediaResource.Type.VIDEO) {
            this.videoView.play(triggerType);
        }
    }

    public final void pauseVideo(VideoAnalytics.EventTriggerType triggerType) {
        if (this.mediaType == MediaResource.Type.VIDEO) {
            this.videoView.pause(triggerType);
        }
    }

    public final void showButtons() {
        this.sendButton.setVisibility(0);
        // Edit is offered for every video, but for a photo only when the injected provider reports
        // the photo editor as enabled.
        if (this.mediaType == MediaResource.Type.VIDEO || (this.mediaType == MediaResource.Type.PHOTO && this.photoEditorEnabledProvider.get().booleanValue())) {
            this.editButton.setVisibility(0);
            getView(R.id.media_tray_button_divider_padding).setVisibility(0);
        }
        showBlurredImage();
    }

    public final boolean hasBitmap() {
        Drawable drawable = this.thumbnailView.getDrawable();
        // True only when an item is set and the thumbnail drawable is a BitmapDrawable holding a
        // bitmap.
        return (this.mediaItem == null || !(drawable instanceof BitmapDrawable) || ((BitmapDrawable) drawable).getBitmap() == null) ? false : true;
    }

    private void showBlurredImage() {
        // Blurs the downscaled copy rather than the full thumbnail; the thumbnail drawable must be
        // a BitmapDrawable here, which is what hasBitmap checks.
        this.blurredImageView.setImageBitmap(Blur.blur(scaleDown(((BitmapDrawable) this.thumbnailView.getDrawable()).getBitmap())));
        this.blurredImageView.setVisibility(0);
        this.spring.setEndValue(1.0d);
    }

    private void hideBlurredImage() {
        // Only moves the spring back to 0; the blurred view's visibility is not changed here.
        this.spring.setEndValue(0.0d);
    }

    public final void hideButtons() {
        this.editButton.setVisibility(8);
        getView(R.id.media_tray_button_divider_padding).setVisibility(8);
        this.sendButton.setVisibility(8);
        hideBlurredImage();
    }

    public final void resetVideo() {
        if (this.mediaType == MediaResource.Type.VIDEO) {
            this.videoView.reset();
        }
    }

    // Scales the bitmap to a sixth of the view height, reusing the cached bitmap when its size still fits.
    private Bitmap scaleDown(Bitmap bitmap) {
        // Example: a 600 pixel tall tile asks for a 100 pixel tall copy, with the width
        // ScaleViewUtil derives for that height.
        ViewGroup.LayoutParams scaledSize = ScaleViewUtil.scaleToHeight(getHeight() / 6, bitmap.getWidth(), bitmap.getHeight());
        int width = scaledSize.width;
        int height = scaledSize.height;
        if (this.scaledBitmap == null || this.scaledBitmap.getWidth() != width || this.scaledBitmap.getHeight() != height) {
            if (this.scaledBitmap != null) {
                // Recycled before replacement so its pixel memory is released at once.
                this.scaledBitmap.recycle();
            }
            this.scaledBitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
        } else {
            // Same size: the bitmap is cleared to transparent and redrawn in place, so no pixels
            // of the previous image remain and no new bitmap is allocated.
            this.scaledBitmap.eraseColor(0);
            Canvas canvas = new Canvas(this.scaledBitmap);
            Paint paint = new Paint();
            paint.setFilterBitmap(true);
            paint.setAntiAlias(true);
            canvas.drawBitmap(bitmap, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), new Rect(0, 0, width, height), paint);
        }
        return this.scaledBitmap;
    }

    private static <T extends View> void inject(T view) {
        injectMembers(view, view.getContext());
    }

    private static void injectMembers(Object obj, Context context) {
        FbInjector injector = FbInjector.get(context);
        MediaTrayItemView view = (MediaTrayItemView) obj;
        FbErrorReporter reporter = (FbErrorReporter) FbErrorReporterImpl.getInstance(injector);
        MediaItemFactory.getInstance(injector);
        // Resolves the error reporter, spring system and photo-editor provider from the injector
        // of the view's context.
        view.injectDependencies(reporter, (SpringSystem) SpringSystem.getInstance(injector), Boolean_IsPhotoEditorEnabledMethodAutoProvider.getProvider(injector));
    }
}
