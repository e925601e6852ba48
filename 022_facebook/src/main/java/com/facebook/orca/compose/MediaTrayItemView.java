/*
 * Shows one square tile of the media tray: a photo or video thumbnail with send and edit buttons
 * that stay hidden until the tile is selected. The constructor injects services first, because the
 * spring is built from the injected springSystem, then inflates the layout and wires both buttons
 * to clickListener. setMediaItem resets the tile and either loads a thumbnail from the
 * ThumbnailSource or shows the error view. showButtons and hideButtons move a spring between 1 and
 * 0, and its listener scales the thumbnail and fades in a blurred, downscaled copy. Video-only
 * calls go to a popup player that is inflated only for video tiles.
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
import android.os.Build;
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

/**
 * A MediaTrayItemView is responsible for displaying either a photo or video thumbnail.
 * When a media tray adapter is populated with media items it creates a MediaTrayItemView
 * for each photo/video in the tray. MediaTrayItemView sets the send and edit button
 * clicks and passes the click listeners on to the adapter.
 */
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class MediaTrayItemView extends SquareFrameLayout {
  /**
   * Its class name is the category passed to the error reporter when a thumbnail cannot be
   * fetched.
   */
  private static final Class<?> TAG = MediaTrayItemView.class;

  /**
   * Package-visible so the button listeners read it at click time; the adapter replaces it on
   * every getView.
   */
  MediaTrayItemView$MediaTrayItemViewClickListener clickListener;

  /**
   * Package-visible, like blurredImageView, so the spring listener can scale both views.
   */
  ImageView thumbnailView;

  ImageView blurredImageView;

  /**
   * Non-null only for VIDEO tiles; each use below is guarded by a mediaType check.
   */
  @Nullable
  private MediaTrayPopupVideoView videoPlayerView;

  private Animation fadeInAnimation;

  private ThumbnailSource thumbnailSource;

  private View sendButton;

  private View editButton;

  View errorView;

  // Set by the thumbnail's controller listener (MediaTrayItemView$4) once an image is in.
  boolean isImageLoaded;

  /**
   * Shared by all instances; getAndIncrement gives each new view a distinct id, 0, 1, 2 and so on,
   * even when views are built on different threads.
   */
  private static final AtomicInteger idCounter = new AtomicInteger(0);

  private MediaItem mediaItem;

  private FbErrorReporter errorReporter;

  private SpringSystem springSystem;

  private Spring spring;

  private int viewId;

  private MediaResource.Type mediaType;

  private Provider<Boolean> isPhotoEditorEnabled;

  /**
   * Reused downscaled copy of the thumbnail, which scaleBitmap redraws or replaces; it is distinct
   * from the local variable of the same name in setMediaItem.
   */
  private Bitmap scaledBitmap;

  public MediaTrayItemView(Context context, MediaResource.Type type, ThumbnailSource thumbnailSource) {
    super(context);
    // Any type other than VIDEO or PHOTO throws IllegalArgumentException before injection runs.
    Preconditions.checkArgument(type == MediaResource.Type.VIDEO || type == MediaResource.Type.PHOTO);

    // Must come before the spring is created, since springSystem is null until injectServices sets
    // it.
    inject(MediaTrayItemView.class, this);

    this.mediaType = type;
    viewId = idCounter.getAndIncrement();
    this.thumbnailSource = thumbnailSource;
    setContentView(R.layout.orca_media_tray_item);

    thumbnailView = (ImageView) getView(R.id.thumbnail);
    sendButton = getView(R.id.media_tray_send_button);
    editButton = getView(R.id.media_tray_edit_button);
    errorView = getView(R.id.media_tray_error);
    blurredImageView = (ImageView) getView(R.id.blurred_image);

    // The listener rescales and fades on each update, so the spring's end value alone selects the
    // blur state.
    spring = springSystem.createSpring()
        .setSpringConfig(SpringConfig.fromOrigamiValues(100.0D, 7.0D))
        .addListener(new MediaTrayItemView$ImageSpringListener(this));
    fadeInAnimation = AnimationUtils.loadAnimation(getContext(), android.R.anim.fade_in);

    if (mediaType == MediaResource.Type.VIDEO) {
      // The stub is inflated only for video tiles, so photo tiles never build a player.
      videoPlayerView = (MediaTrayPopupVideoView) ((ViewStub) getView(R.id.media_tray_video_player_stub)).inflate();
      videoPlayerView.setErrorListener(new MediaTrayItemView$1(this));
    }

    sendButton.setOnClickListener(new MediaTrayItemView$2(this));

    editButton.setOnClickListener(new MediaTrayItemView$3(this));
  }

  @Inject
  public final void injectServices(
      FbErrorReporter errorReporter,
      MediaItemFactory mediaItemFactory,
      SpringSystem springSystem,
      @IsPhotoEditorEnabled Provider<Boolean> isPhotoEditorEnabled) {
    this.errorReporter = errorReporter;
    this.springSystem = springSystem;
    this.isPhotoEditorEnabled = isPhotoEditorEnabled;
  }

  /**
   * Starts from a clean state because the adapter reuses views for new positions. A null or failed
   * item shows the error view and is reported; otherwise the thumbnail is fetched at the
   * thumbnail_media_tray_item_size dimension, tagged with this view's viewId. Video tiles pass the
   * item to the player in both cases.
   */
  public void setMediaItem(MediaItem mediaItem) {
    this.mediaItem = mediaItem;
    Bitmap scaledBitmap = null;

    errorView.setVisibility(GONE);
    // A color resource loads as a color drawable, so this placeholder is not a BitmapDrawable and
    // hasThumbnail returns false until a bitmap is set.
    thumbnailView.setImageDrawable(getResources().getDrawable(R.color.media_tray_placeholder_color));
    if (mediaItem == null || this.thumbnailSource.hasFailed(mediaItem)) {
      errorView.setVisibility(VISIBLE);
      errorReporter.reportError(TAG.getName(), "Failed to fetch thumbnail");
    } else {
      scaledBitmap = thumbnailSource.getThumbnail(mediaItem,
          this.viewId,
          new BitmapResizingParam(
              mediaItem.getPath(),
              getResources().getDimensionPixelSize(R.dimen.thumbnail_media_tray_item_size),
              false));
      thumbnailView.setScaleType(ImageView.ScaleType.CENTER_CROP);
      thumbnailView.setImageBitmap(scaledBitmap);
      thumbnailView.startAnimation(fadeInAnimation);
    }

    if (mediaType == MediaResource.Type.VIDEO) {
      videoPlayerView.setMediaItem(mediaItem);
    }
  }

  /**
   * Displays the error view.
   */
  public void showError() {
    errorView.setVisibility(VISIBLE);
  }

  public boolean isErrorShown() {
    return errorView.getVisibility() == VISIBLE;
  }

  /**
   * Returns the id assigned to this view.
   */
  @Override
  public int getId() {
    return viewId;
  }

  /**
   * Returns the {@link MediaItem} that this thumbnail displays.
   */
  public MediaItem getMediaItem() {
    return mediaItem;
  }

  public void setMediaTrayItemClickListener(MediaTrayItemView$MediaTrayItemViewClickListener clickListener) {
    this.clickListener = clickListener;
  }

  /**
   * Same display steps as the success path of setMediaItem, for a bitmap the caller supplies
   * later.
   */
  public void setImageBitmap(Bitmap image) {
    thumbnailView.setScaleType(ImageView.ScaleType.CENTER_CROP);
    thumbnailView.setImageBitmap(image);
    thumbnailView.startAnimation(fadeInAnimation);
  }

  public void startVideoEvent(VideoAnalytics.EventTriggerType trigger) {
    if (mediaType == MediaResource.Type.VIDEO) {
      videoPlayerView.startVideoEvent(trigger);
    }
  }

  public void endVideoEvent(VideoAnalytics.EventTriggerType trigger) {
    if (mediaType == MediaResource.Type.VIDEO) {
      videoPlayerView.endVideoEvent(trigger);
    }
  }

  /**
   * The edit button shows for every video tile, but for a photo only when the photo editor flag is
   * true. showBlur needs a BitmapDrawable in the thumbnail, so callers can check hasThumbnail
   * first.
   */
  public void showButtons() {
    sendButton.setVisibility(VISIBLE);

    if (mediaType == MediaResource.Type.VIDEO
        || (mediaType == MediaResource.Type.PHOTO && (boolean) isPhotoEditorEnabled.get())) {
      editButton.setVisibility(VISIBLE);
      getView(R.id.media_tray_button_divider_padding).setVisibility(VISIBLE);
    }
    
    showBlur();
  }

  public boolean hasThumbnail() {
    Drawable thumbnailDrawable = thumbnailView.getDrawable();
    // False before any item is set and while the placeholder or error state is shown.
    return mediaItem != null
        && thumbnailDrawable instanceof BitmapDrawable
        && ((BitmapDrawable) thumbnailDrawable).getBitmap() != null;
  }

  /**
   * The buttons and divider hide at once; the blur animates out afterwards through the spring
   * listener.
   */
  public void hideButtons() {
    editButton.setVisibility(GONE);
    getView(R.id.media_tray_button_divider_padding).setVisibility(GONE);
    sendButton.setVisibility(GONE);
    hideBlur();
  }

  public void stopVideo() {
    if (mediaType == MediaResource.Type.VIDEO) {
      videoPlayerView.stopVideo();
    }
  }

  /**
   * Downscales to a sixth of the view's height, with the width taken from ScaleViewUtil for that
   * height and the source size; a 300 px tall view gives a target height of 50. The old buffer is
   * reused when the size matches and recycled otherwise.
   */
  protected Bitmap scaleBitmap(Bitmap origBitmap) {
    int newHeight = getHeight() / 6;
    ViewGroup.LayoutParams layoutParams = ScaleViewUtil.getScaledLayoutParams(
        newHeight,
        origBitmap.getWidth(),
        origBitmap.getHeight());

    int width = layoutParams.width;
    int height = layoutParams.height;

    // scaledBitmap is a field so that we don't construct a bitmap every time
    // showBlur is called
    // if the width or the height have changed, though, we have to construct
    // a new bitmap
    if (scaledBitmap == null ||
        scaledBitmap.getWidth() != width ||
        scaledBitmap.getHeight() != height) {
      if (scaledBitmap != null) {
        scaledBitmap.recycle();
      }
      scaledBitmap = Bitmap.createScaledBitmap(origBitmap, width, height, true);
    } else {
      // Clears to transparent so that no pixels from the previous image remain before the redraw.
      scaledBitmap.eraseColor(0);
      Canvas canvas = new Canvas(scaledBitmap);
      Paint paint = new Paint();
      paint.setFilterBitmap(true);
      paint.setAntiAlias(true);
      canvas.drawBitmap(
          origBitmap,
          new Rect(0, 0, origBitmap.getWidth(), origBitmap.getHeight()),
          new Rect(0, 0, width, height),
          paint);
    }
    return scaledBitmap;
  }

  protected void hideBlur() {
    spring.setEndValue(0.0);
  }

  protected void showBlur() {
    // Blurs the small copy rather than the full thumbnail; the view is made visible before the
    // spring starts so that the fade-in can be seen.
    Bitmap scaledBitmap = scaleBitmap(((BitmapDrawable)thumbnailView.getDrawable()).getBitmap());

    Bitmap blurredBitmap = Blur.blur(scaledBitmap, 3);
    blurredImageView.setImageBitmap(blurredBitmap);
    blurredImageView.setVisibility(View.VISIBLE);

    spring.setEndValue(1.0);
  }

  private static <T extends View> void inject(Class<T> clazz, T view) {
    injectWithContext(clazz, view, view.getContext());
  }

  private static void injectWithContext(Class clazz, Object instance, Context context) {
    FbInjector injector = FbInjector.get(context);
    ((MediaTrayItemView) instance).injectServices(
        (FbErrorReporter) FbErrorReporterImpl.getInstance(injector),
        MediaItemFactory.getInstance(injector),
        SpringSystem.getInstance(injector),
        Boolean_IsPhotoEditorEnabledMethodAutoProvider.getProvider(injector));
  }
}
