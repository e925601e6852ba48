/*
 * Shows one photo or video thumbnail in the media tray as a square tile, with send and edit
 * buttons and a blurred overlay while selected. The media type is fixed when the tile is built,
 * and setMediaResource only accepts resources of that type. It loads the thumbnail through a
 * Drawee controller whose listener records success or shows the error view. Video tiles also
 * inflate a popup player that receives the resource and handles play, pause and release, while
 * photo tiles start and stop the thumbnail's animatable. showButtons draws the current thumbnail
 * into a small reused bitmap, blurs it and animates the overlay in with a spring, and hideButtons
 * animates it out.
 */
package com.facebook.messaging.media.mediatray;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;

import com.facebook.R;
import com.facebook.common.callercontext.CallerContext;
import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.errorreporting.FbErrorReporterImpl;
import com.facebook.drawablehierarchy.pyrosome.FbDraweeControllerBuilder;
import com.facebook.drawablehierarchy.pyrosome.FbPipelineDraweeController;
import com.facebook.drawee.view.DraweeView;
import com.facebook.inject.FbInjector;
import com.facebook.messaging.photoeditor.Boolean_IsPhotoEditorEnabledMethodAutoProvider;
import com.facebook.messaging.photoeditor.IsPhotoEditorEnabled;
import com.facebook.springs.Spring;
import com.facebook.springs.SpringConfig;
import com.facebook.springs.SpringSystem;
import com.facebook.ui.images.effects.Blur;
import com.facebook.ui.images.fetch.FetchImageParams;
import com.facebook.ui.media.attachments.MediaResource;
import com.facebook.video.analytics.VideoAnalytics;
import com.facebook.orca.common.util.ScaleViewUtil;
import com.facebook.orca.common.ui.widgets.SquareFrameLayout;
import com.google.common.base.Preconditions;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;

@TargetApi(11)
public class MediaTrayItemView extends SquareFrameLayout {
    private static final Class<?> CLASS_TAG = MediaTrayItemView.class;
    @Inject
    FbDraweeControllerBuilder controllerBuilder;
    @Inject
    FbErrorReporter errorReporter;
    @Inject
    @IsPhotoEditorEnabled
    Provider<Boolean> isPhotoEditorEnabled;
    @Inject
    SpringSystem springSystem;
    /**
     * One spring per tile; an end value of 1 shows the blurred overlay and 0 hides it.
     */
    private final Spring spring;
    ImageView blurredImage;
    private MediaResource.Type mediaType;
    @Nullable
    private MediaResource mediaResource;
    @Nullable
    private MediaTrayPopupVideoView videoPlayer;
    /**
     * Package-private so the load listener can show it on failure.
     */
    View errorView;
    MediaTrayItemView$ClickListener clickListener;
    private View sendButton;
    private View editButton;
    /**
     * Set by play and pause; the load listener reads it to start an animation that arrives late.
     */
    boolean isPlaying;
    private DraweeView thumbnail;
    /**
     * Reset to false on each setMediaResource and set by the load listener once an image arrives.
     */
    boolean imageLoaded;
    /**
     * Reused across showBlur calls while the required size stays the same.
     */
    private Bitmap blurBitmap;

    private static void injectMembers(Object obj, Context context) {
        FbInjector injector = FbInjector.get(context);
        MediaTrayItemView mediaTrayItemView = (MediaTrayItemView) obj;
        mediaTrayItemView.errorReporter = (FbErrorReporter) FbErrorReporterImpl.getInstance(injector);
        mediaTrayItemView.springSystem = (SpringSystem) SpringSystem.getInstance(injector);
        mediaTrayItemView.isPhotoEditorEnabled = Boolean_IsPhotoEditorEnabledMethodAutoProvider.getProvider(injector);
        mediaTrayItemView.controllerBuilder = (FbDraweeControllerBuilder) FbDraweeControllerBuilder.getInstance(injector);
    }

    public MediaTrayItemView(Context context, MediaResource.Type mediaType) {
        super(context);
        // Only VIDEO or PHOTO is accepted; any other type throws IllegalArgumentException.
        Preconditions.checkArgument(mediaType == MediaResource.Type.VIDEO || mediaType == MediaResource.Type.PHOTO);
        // Must run before the spring is created below, because springSystem is one of the injected
        // fields.
        injectView(this);
        this.mediaType = mediaType;
        setContentView(R.layout.orca_media_tray_item);
        this.thumbnail = (DraweeView) getView(R.id.thumbnail);
        this.sendButton = getView(R.id.media_tray_send_button);
        this.editButton = getView(R.id.media_tray_edit_button);
        this.errorView = getView(R.id.media_tray_error);
        this.blurredImage = (ImageView) getView(R.id.blurred_image);
        this.spring = this.springSystem.createSpring().setSpringConfig(SpringConfig.fromOrigamiValues(100.0, 7.0)).addListener(new MediaTrayItemView$ImageSpringListener(this));
        if (this.mediaType == MediaResource.Type.VIDEO) {
            // Only video tiles get a player, so videoPlayer stays null for photos; every use of it
            // is guarded by a media type check.
            this.videoPlayer = (MediaTrayPopupVideoView) ((ViewStub) getView(R.id.media_tray_video_player_stub)).inflate();
            this.videoPlayer.setListener(new MediaTrayItemView$1(this));
        }
        this.sendButton.setOnClickListener(new MediaTrayItemView$2(this));
        this.editButton.setOnClickListener(new MediaTrayItemView$3(this));
    }

    public void setMediaResource(MediaResource mediaResource) {
        this.mediaResource = mediaResource;
        // Throws IllegalStateException when the resource's type differs from the tile's; the
        // adapter's view types keep them matched.
        Preconditions.checkState(this.mediaResource.type == this.mediaType);
        // The error view stays hidden until a new load fails.
        this.errorView.setVisibility(View.GONE);
        int thumbnailSize = getResources().getDimensionPixelSize(R.dimen.thumbnail_media_tray_item_size);
        // Makes isReady report false until the new image's load listener fires.
        this.imageLoaded = false;
        // Requests a square thumbnail of the dimension resource's size for the resource's URI.
        FbPipelineDraweeController controller = ((FbDraweeControllerBuilder) ((FbDraweeControllerBuilder) this.controllerBuilder.reset()
                .setCallerContext(new CallerContext(MediaTrayItemView.class))
                .setImageParams(FetchImageParams.fromUriAndSize(this.mediaResource.uri, thumbnailSize, thumbnailSize))
                .setOldController(this.thumbnail.getController()))
                .setControllerListener(new MediaTrayItemView$4(this))).build();
        this.thumbnail.setController(controller);
        if (this.mediaType == MediaResource.Type.VIDEO) {
            this.videoPlayer.setMediaResource(this.mediaResource);
        }
    }

    public final boolean isErrorShown() {
        // 0 is View.VISIBLE.
        return this.errorView.getVisibility() == 0;
    }

    public void setMediaTrayItemClickListener(MediaTrayItemView$ClickListener mediaTrayItemClickListener) {
        this.clickListener = mediaTrayItemClickListener;
    }

    public final void play(VideoAnalytics.EventTriggerType eventTriggerType) {
        Animatable anim;
        if (this.mediaType == MediaResource.Type.VIDEO) {
            this.videoPlayer.play(eventTriggerType);
        } else if (this.mediaType == MediaResource.Type.PHOTO && (anim = this.thumbnail.getController().getAnimatable()) != null) {
            anim.start();
        }
        this.isPlaying = true;
    }

    public final void pause(VideoAnalytics.EventTriggerType eventTriggerType) {
        Animatable anim;
        if (this.mediaType == MediaResource.Type.VIDEO) {
            this.videoPlayer.pause(eventTriggerType);
        } else if (this.mediaType == MediaResource.Type.PHOTO && (anim = this.thumbnail.getController().getAnimatable()) != null) {
            anim.stop();
        }
        this.isPlaying = false;
    }

    public final void showButtons() {
        this.sendButton.setVisibility(View.VISIBLE);
        // The divider padding is shown only together with the edit button.
        if (canEdit()) {
            this.editButton.setVisibility(View.VISIBLE);
            getView(R.id.media_tray_button_divider_padding).setVisibility(View.VISIBLE);
        }
        showBlur();
    }

    /**
     * Hides all buttons whether or not the edit button was shown.
     */
    public final void hideButtons() {
        this.editButton.setVisibility(View.GONE);
        getView(R.id.media_tray_button_divider_padding).setVisibility(View.GONE);
        this.sendButton.setVisibility(View.GONE);
        hideBlur();
    }

    public final boolean isReady() {
        return this.mediaResource != null && this.imageLoaded;
    }

    /**
     * Photo tiles hold no player, so this does nothing for them.
     */
    public final void release() {
        if (this.mediaType == MediaResource.Type.VIDEO) {
            this.videoPlayer.release();
        }
    }

    /**
     * The overlay is not hidden at once; the spring listener sets it GONE when the spring comes to
     * rest at 0.
     */
    private void hideBlur() {
        this.spring.setEndValue(0.0d);
    }

    private void showBlur() {
        // The blur source is drawn again on each show, so it reflects whatever the thumbnail shows
        // at that moment.
        this.blurredImage.setImageBitmap(Blur.blur(renderBlurSource(this.thumbnail.getTopLevelDrawable())));
        this.blurredImage.setVisibility(View.VISIBLE);
        this.spring.setEndValue(1.0d);
    }

    private Bitmap renderBlurSource(Drawable drawable) {
        // The size comes from ScaleViewUtil, given one sixth of the view's height (a 300-pixel
        // tile gives 50) and the drawable's bounds.
        ViewGroup.LayoutParams computeScaledLayoutParams = ScaleViewUtil.getScaledLayoutParams(getHeight() / 6, drawable.getBounds().width(), drawable.getBounds().height());
        int width = computeScaledLayoutParams.width;
        int height = computeScaledLayoutParams.height;
        // The old bitmap is recycled only when the size changes; otherwise the same one is drawn
        // over.
        if (this.blurBitmap == null || this.blurBitmap.getWidth() != width || this.blurBitmap.getHeight() != height) {
            if (this.blurBitmap != null) {
                this.blurBitmap.recycle();
            }
            this.blurBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
        // Clears to fully transparent so that nothing from the previous render remains.
        this.blurBitmap.eraseColor(0);
        Canvas canvas = new Canvas(this.blurBitmap);
        Paint paint = new Paint();
        paint.setFilterBitmap(true);
        paint.setAntiAlias(true);
        // Maps the drawable's bounds onto the small bitmap; for example, 300 by 300 bounds onto a
        // 50 by 50 bitmap scales by one sixth.
        canvas.scale(((float) width) / ((float) drawable.getBounds().width()), ((float) height) / ((float) drawable.getBounds().height()));
        drawable.draw(canvas);
        return this.blurBitmap;
    }

    private boolean canEdit() {
        // Videos are always editable; photos need the editor flag and a resource that is not
        // read-only.
        return isPhotoEditable() || this.mediaType == MediaResource.Type.VIDEO;
    }

    private boolean isPhotoEditable() {
        // Needs a resource that has already been set, since it is read whenever the tile is a
        // photo and the flag is on.
        return this.mediaType == MediaResource.Type.PHOTO && ((Boolean) this.isPhotoEditorEnabled.get()).booleanValue() && !this.mediaResource.isReadOnly();
    }

    private static <T extends View> void injectView(T view) {
        injectMembers(view, view.getContext());
    }
}
