/*
 * Shows a timeline cover photo through Drawee, picking a low-res request, a high-res request or a
 * mini-preview placeholder. It draws a bottom border and a vignette over the image, plus an
 * optional upload prompt and an optional edit icon. bind stores the context, user data, config and
 * cover size. setupCoverImage then decides which requests to make, and loadCoverPhoto builds a
 * controller whose listener reports progress and may request high res later. The request fields
 * and timelineContext are shared with that listener and the preview callback, which read them
 * afterwards; unbind clears them and cancels the preview future.
 */
package com.facebook.timeline.header.coverphoto;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.R;
import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.common.callercontext.CallerContext;
import com.facebook.common.executors.ForUiThread;
import com.facebook.common.executors.ListeningScheduledExecutorService_ForUiThreadMethodAutoProvider;
import com.facebook.common.util.StringLocaleUtil;
import com.facebook.debug.tracer.Tracer;
import com.facebook.dialtone.Boolean_IsDialtonePhotoFeatureEnabledMethodAutoProvider;
import com.facebook.dialtone.common.IsDialtonePhotoFeatureEnabled;
import com.facebook.drawablehierarchy.pyrosome.FbDraweeControllerBuilder;
import com.facebook.drawablehierarchy.pyrosome.FbPipelineDraweeController;
import com.facebook.drawee.drawable.AutoRotateDrawable;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.DraweeView;
import com.facebook.fbui.widget.text.ImageWithTextView;
import com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQLInterfaces$ConvertibleImageFields;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.inject.FbInjector;
import com.facebook.pages.app.Boolean_IsCoverPhotoEditingEnabledMethodAutoProvider;
import com.facebook.photos.consumptiongallery.ConsumptionPhotoCacheAddOrUpdateUtil;
import com.facebook.timeline.annotations.IsCoverPhotoEditingEnabled;
import com.facebook.timeline.header.PlutoniumCoverPhotoVignetteDrawable;
import com.facebook.timeline.header.TimelineHeaderUserData;
import com.facebook.timeline.header.util.TimelineHeaderViewHelper;
import com.facebook.timeline.ipc.TimelineContext;
import com.facebook.timeline.prefs.TimelineConfig;
import com.facebook.timeline.protocol.FetchTimelineHeaderGraphQLInterfaces$TimelineHeaderCoverPhotoFields;
import com.facebook.timeline.protocol.FetchTimelineHeaderGraphQLInterfaces$TimelineHeaderFocusedCoverPhotoFields;
import com.facebook.ui.images.fetch.FetchImageParams;
import com.google.common.util.concurrent.Futures;

import java.util.concurrent.Executor;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Renders the cover photo and adjusts drawing to account for profile photo height.
 */
public class TimelineCoverPhotoView extends DraweeView<GenericDraweeHierarchy> {

  /**
   * Caller context attached to each controller built in loadCoverPhoto.
   */
  public static final CallerContext callerContext =
      new CallerContext(TimelineCoverPhotoView.class, AnalyticsTag.TIMELINE, "cover_photo");

  private Provider<FbDraweeControllerBuilder> controllerBuilderProvider;
  TimelineCoverPhotoLoggingHelper loggingHelper;
  private TimelineCoverPhotoClickListener clickListener;
  private ConsumptionPhotoCacheAddOrUpdateUtil photoCacheUtil;
  TimelineHeaderUserData userData;
  /**
   * Package-visible so the listener and preview callback can read it; null while the view is
   * unbound.
   */
  TimelineContext timelineContext;
  private TimelineConfig config;
  private FetchTimelineHeaderGraphQLInterfaces$TimelineHeaderFocusedCoverPhotoFields focusedCoverPhotoFields;
  private boolean modelBound;
  private String coverPhotoUrl;
  /**
   * Package-visible so the controller listener can read and replace them; null means that
   * resolution is not being fetched.
   */
  ImageRequest lowResRequest;
  ImageRequest highResRequest;

  private PlutoniumCoverPhotoVignetteDrawable vignetteDrawable;
  private Drawable editIconDrawable;
  /**
   * Target cover size in pixels from bind, compared with the loaded image's size to rate quality.
   */
  int coverWidth;
  int coverHeight;
  private int profileHeightWithPadding;
  private boolean coverEditingEnabled;
  private boolean editIconShown;
  private boolean uploadPromptShown;
  private Drawable emptyCoverDrawable;
  private Handler mainHandler;
  private Paint borderPaint;
  private Provider<Boolean> dialtoneEnabledProvider;
  private Executor uiExecutor;
  private ImageWithTextView uploadPromptView;

  public TimelineCoverPhotoView(Context context) {
    this(context, null);
  }

  public TimelineCoverPhotoView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Fills the injected fields through FbInjector before any bind can use them.
    TimelineCoverPhotoView.attachDependencies(this);
    setClickable(true);

    emptyCoverDrawable = getContext().getResources().getDrawable(R.drawable.timeline_empty_cover_photo_bg);
    StateListDrawable clickableHighlightStateEffect = new StateListDrawable();
    // Only the pressed state has a drawable, so the overlay darkens on press and draws nothing
    // otherwise.
    clickableHighlightStateEffect.addState(
        new int[] {android.R.attr.state_pressed},
        new ColorDrawable(getResources().getColor(R.color.timeline_darken_pressed_state)));
    AutoRotateDrawable spinner =
        new AutoRotateDrawable(context.getResources().getDrawable(R.drawable.white_spinner), 1000);
    GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(getContext().getResources())
      .setPlaceholderImage(emptyCoverDrawable, ScalingUtils.ScaleType.FOCUS_CROP)
      .setOverlay(clickableHighlightStateEffect)
      .setProgressBarImage(spinner)
      .setActualImageScaleType(ScalingUtils.ScaleType.FOCUS_CROP)
      .build();
    setHierarchy(hierarchy);

    // Used only to delay setting the controller when a slowing delay is configured.
    mainHandler = new Handler(Looper.getMainLooper());
    borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    borderPaint.setStrokeWidth(getResources().getDimensionPixelSize(R.dimen.one_dp));
    borderPaint.setColor(getResources().getColor(R.color.timeline_cover_photo_border));
  }

  /**
   * The editing flag is fixed for the life of the view, while the Dialtone flag stays behind its
   * provider and is read on each draw.
   */
  @Inject
  private void injectDependencies(
      Provider<FbDraweeControllerBuilder> controllerBuilderProvider,
      TimelineCoverPhotoLoggingHelper loggingHelper,
      TimelineCoverPhotoClickListener timelineCoverPhotoClickListener,
      ConsumptionPhotoCacheAddOrUpdateUtil consumptionPhotoCacheAddOrUpdateUtil,
      @IsCoverPhotoEditingEnabled Boolean isCoverPhotoEditingEnabled,
      @IsDialtonePhotoFeatureEnabled Provider<Boolean> isDialtonePhotoFeatureEnabled,
      @ForUiThread Executor uiExecutor) {
    this.controllerBuilderProvider = controllerBuilderProvider;
    this.loggingHelper = loggingHelper;
    this.clickListener = timelineCoverPhotoClickListener;
    this.photoCacheUtil = consumptionPhotoCacheAddOrUpdateUtil;
    this.coverEditingEnabled = isCoverPhotoEditingEnabled;
    this.dialtoneEnabledProvider = isDialtonePhotoFeatureEnabled;
    this.uiExecutor = uiExecutor;
  }

  /**
   * Public entry point; the trace section is closed in finally even if binding throws.
   */
  public final void bind(TimelineContext context, TimelineHeaderUserData data,
      TimelineConfig config, int coverWidth, int coverHeight, boolean isPlaceholderCoverPhoto) {
    Tracer.start("TimelineCoverPhotoView.bindModel");
    try {
      bindInternal(context, data, config, coverWidth, coverHeight, true, isPlaceholderCoverPhoto);
    } finally {
      Tracer.stop();
    }
  }

  private void bindInternal(
      TimelineContext context,
      TimelineHeaderUserData data,
      TimelineConfig config,
      int coverWidth,
      int coverHeight,
      boolean rebindUserData,
      boolean isPlaceholderCoverPhoto) {
    this.timelineContext = context;
    this.userData = data;
    this.config = config;
    this.coverWidth = coverWidth;
    this.coverHeight = coverHeight;
    // modelBound stays true after unbind, so hasCoverPhoto then depends on the cleared focus
    // fields.
    modelBound = true;

    // Focus fields must be set before the flags below, because the upload prompt flag reads them.
    focusedCoverPhotoFields = userData.getCoverPhoto();
    editIconShown = isCoverPhotoEditable();
    uploadPromptShown = isUploadPlaceholderShown();
    profileHeightWithPadding =
        getResources().getDimensionPixelSize(R.dimen.timeline_profile_height_with_padding);

    // Writes the height into the existing layout params, so the view must already have layout
    // params when bound.
    applyCoverHeight();
    setupCoverImage(isPlaceholderCoverPhoto);
    updateClickState();
  }

  private void applyCoverHeight() {
    ViewGroup.LayoutParams params = getLayoutParams();
    params.height = this.coverHeight;
  }

  private void setupCoverImage(boolean isPlaceholderCoverPhoto) {
    // With no usable low-res image or preview, the view shows the empty drawable, drops both
    // requests and detaches the controller, so nothing is fetched.
    if (!TimelineHeaderViewHelper.hasLowResImageOrPreview(focusedCoverPhotoFields)) {
      if (isPlaceholderCoverPhoto) {
        // Load logging state is reset only for placeholder covers.
        loggingHelper.resetLoadState(timelineContext.getFragmentUuid());
      }
      getHierarchy().setPlaceholderImage(emptyCoverDrawable);
      setContentDescription(getResources().getString(R.string.accessibility_no_cover_photo));
      lowResRequest = null;
      highResRequest = null;
      setController(null);
    } else {
      setContentDescription(
          StringLocaleUtil.format(
          getResources().getString(R.string.accessibility_cover_photo),
          userData.getName()));
      if (TimelineHeaderViewHelper.hasPreviewPayload(focusedCoverPhotoFields)) {
        // The preview is fetched only when the cover URL differs from the last one fetched, so
        // rebinding the same cover keeps the current placeholder.
        if (!userData.getCoverPhotoUrl().equals(coverPhotoUrl)) {
          coverPhotoUrl = userData.getCoverPhotoUrl();
          fetchMiniPreview();
        }
      } else {
        final String coverPhotoLowResUrl = focusedCoverPhotoFields.getPhoto().getLowResImage().getUri();
        // An existing low-res request is kept across rebinds of the same image. When high res is
        // loaded directly, no low-res request is made at all.
        if ((lowResRequest == null
            || !lowResRequest.getSourceUri().equals(Uri.parse(coverPhotoLowResUrl)))
            && !shouldLoadHighRes()) {
          lowResRequest = ImageRequest.fromUri(coverPhotoLowResUrl);
        }
      }
      // High res is requested up front only with a preview payload or when config forces high res;
      // otherwise the listener may request it after the low-res load settles.
      highResRequest = (shouldLoadHighRes() ? getHighResCoverImageRequest() : null);
      if (lowResRequest != null || highResRequest != null) {
        loadCoverPhoto();
      }
    }
  }

  private void fetchMiniPreview() {
    // The callback runs on the UI executor, so the placeholder is changed on that thread.
    Futures.addCallback(
        userData.getPreviewDrawableFuture(),
        new TimelineCoverPhotoView$1(this),
        uiExecutor);
  }

  final void setMiniPreviewAsPlaceholder(Drawable drawable) {
    // The timeline context is cleared once the view is unbound.
    if (timelineContext == null || loggingHelper == null) {
      return;
    }
    // The focus point is applied again so the preview is cropped around the same point as the
    // final image.
    getHierarchy().setPlaceholderImage(drawable);
    getHierarchy().setActualImageFocusPoint(getFocusPoint());
    // mark preview fetch was successful
    loggingHelper.loadedMiniPreview(timelineContext.getFragmentUuid());
  }

  /**
   * Reuses the current high-res request when its source URI matches.
   */
  final ImageRequest getHighResCoverImageRequest() {
    ImageRequest imageRequest;
    // Example: if the high-res URI equals the current request's source, that same request object
    // is returned, so calls from the listener keep an equal request.
    ConvertibleGraphQLInterfaces$ConvertibleImageFields highRes = focusedCoverPhotoFields.getPhoto().getHighResImage();
    Uri uri = highRes != null ? Uri.parse(highRes.getUri()) : null;
    if (highResRequest != null && highResRequest.getSourceUri().equals(uri)) {
      imageRequest = highResRequest;
    } else {
      imageRequest = ImageRequest.fromUri(uri);
    }
    return imageRequest;
  }

  final void loadCoverPhoto() {
    // The focus point is applied on every load, so a rebind with a new focus takes effect.
    getHierarchy().setActualImageFocusPoint(getFocusPoint());
    // Only the source URIs of the two requests reach the controller, through FetchImageParams; a
    // null request leaves that resolution unset. Each load gets a fresh listener bound to this
    // view.
    FbPipelineDraweeController controller = controllerBuilderProvider.get()
        .setCallerContext(callerContext)
        .setOldController(getController())
        .setLowResImageParams(
            lowResRequest == null ? null : FetchImageParams.fromUri(lowResRequest.getSourceUri()))
        .setImageParams(
            highResRequest == null ? null : FetchImageParams.fromUri(highResRequest.getSourceUri()))
        .setControllerListener(new TimelineCoverPhotoView$CoverPhotoControllerListener(this))
                .build();
    // A configured delay postpones attaching the controller.
    if (config.getCoverPhotoSlowingDelay() == 0) {
      setController(controller);
    } else {
      // The delay is in milliseconds from config, and the posted task sets the controller on the
      // main thread.
      mainHandler.postDelayed(
          new TimelineCoverPhotoView$2(this, controller),
          config.getCoverPhotoSlowingDelay());
    }
  }

  private PointF getFocusPoint() {
    // With no focus from the server, the crop is centred at (0.5, 0.5); otherwise the given point
    // is kept in view under FOCUS_CROP.
    return (focusedCoverPhotoFields.getFocus() != null) ?
        new PointF(
            (float) focusedCoverPhotoFields.getFocus().getX(),
            (float) focusedCoverPhotoFields.getFocus().getY()) :
        new PointF(0.5f, 0.5f);
  }

  /**
   * Clickable only when there is a photo to open or the cover is editable. The tag, the
   * timeline's fragment uuid that the click listener reads, is set only while a context is bound.
   */
  private void updateClickState() {
    if (hasCoverPhoto() || isCoverPhotoEditable()) {
      if (timelineContext != null) {
        setTag(timelineContext.getFragmentUuid());
      }
      setOnClickListener(clickListener);
    } else {
      setOnClickListener(null);
    }
  }

  public final void unbind() {
    // The preview callback checks timelineContext for null, so one that runs after unbind does
    // nothing.
    if (userData != null && userData.getPreviewDrawableFuture() != null) {
      userData.getPreviewDrawableFuture().cancel(true);
    }
    // coverPhotoUrl and modelBound are kept, so a rebind to the same cover URL skips fetching the
    // preview again.
    timelineContext = null;
    focusedCoverPhotoFields = null;
    setController(null);
    lowResRequest = null;
    highResRequest = null;
  }

  /**
   * Needs the injected feature flag, a bound context and edit rights from that context; it is
   * false after unbind.
   */
  protected final boolean isCoverPhotoEditable() {
    return coverEditingEnabled && timelineContext != null && timelineContext.canEdit();
  }

  private boolean isUploadPlaceholderShown() {
    // The upload prompt appears only for an editable cover that has no low-res image or preview.
    return !TimelineHeaderViewHelper.hasLowResImageOrPreview(focusedCoverPhotoFields) &&
        isCoverPhotoEditable();
  }

  /**
   * True only if every link down to the high-res URI is present; together with editability it
   * decides whether the view is clickable.
   */
  protected final boolean hasCoverPhoto() {
    return modelBound &&
           focusedCoverPhotoFields != null &&
           focusedCoverPhotoFields.getPhoto() != null &&
           focusedCoverPhotoFields.getPhoto().getId() != null &&
           focusedCoverPhotoFields.getPhoto().getHighResImage() != null &&
           focusedCoverPhotoFields.getPhoto().getHighResImage().getUri() != null;
  }

  /**
   * Null when high res was requested neither at bind nor by the listener's fallback.
   */
  protected FetchImageParams getFetchImageParamsForMediaGallery() {
    return highResRequest != null ? FetchImageParams.fromUri(highResRequest.getSourceUri()) : null;
  }

  protected FetchTimelineHeaderGraphQLInterfaces$TimelineHeaderCoverPhotoFields getCoverPhotoFields() {
    return focusedCoverPhotoFields == null ? null : focusedCoverPhotoFields.getPhoto();
  }

  protected final boolean hasPendingConfigUpdate() {
    return config.isPhotoPartyOnCoverPhoto();
  }

  /**
   * The same test is used at bind and in the listener, so both agree on whether high res was
   * requested up front.
   */
  final boolean shouldLoadHighRes() {
    return TimelineHeaderViewHelper.hasPreviewPayload(focusedCoverPhotoFields) || config.isHighResCoverPhotoOnly();
  }

  private View ensureUploadPrompt() {
    // Created once, from onMeasure, and reused afterwards.
    if (uploadPromptView == null) {
      uploadPromptView = new ImageWithTextView(getContext());
      uploadPromptView.setText(R.string.timeline_cover_photo_upload);
      uploadPromptView.setTextAppearance(getContext(), R.style.cover_photo_upload_text);
      uploadPromptView.setImageResource(R.drawable.camera_dark_grey_l);
      ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
          ViewGroup.LayoutParams.WRAP_CONTENT,
          ViewGroup.LayoutParams.WRAP_CONTENT
      );
      uploadPromptView.setLayoutParams(params);
    }
    return uploadPromptView;
  }

  @Override
  protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    super.onLayout(changed, left, top, right, bottom);
    // The vignette is created on the first layout, and dispatchDraw draws it, so drawing relies on
    // a layout having run first.
    if (vignetteDrawable == null) {
      vignetteDrawable = new PlutoniumCoverPhotoVignetteDrawable(getResources());
    }
    if (changed) {
      vignetteDrawable.updateSize(getWidth(), getHeight());
    }

    // onMeasure created the prompt because uploadPromptShown was set; it is laid out at the origin
    // and moved into place by a canvas translation when drawn.
    if (changed && uploadPromptShown) {
      uploadPromptView.layout(0, 0, uploadPromptView.getMeasuredWidth(), uploadPromptView.getMeasuredHeight());
    }

    if (editIconShown) {
      if (editIconDrawable == null) {
        editIconDrawable = getResources().getDrawable(R.drawable.profile_pic_edit_icon);
      }
      if (changed) {
        // The edit icon sits in the bottom corner on the end side. Example: width 1080 and a 96 px
        // icon give horizontal bounds 984 to 1080 in LTR, or 0 to 96 in RTL.
        boolean isRtl = ViewCompat.getLayoutDirection(this) == ViewCompat.LAYOUT_DIRECTION_RTL;
        editIconDrawable.setBounds(
            isRtl ? 0 : getWidth() - editIconDrawable.getIntrinsicWidth(),
            getHeight() - editIconDrawable.getIntrinsicHeight(),
            isRtl ? editIconDrawable.getIntrinsicWidth() : getWidth(),
            getHeight());
      }
    }
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    if (uploadPromptShown) {
      ensureUploadPrompt();
      // The prompt may take up to the view's own size in each dimension and otherwise wraps its
      // content.
      int widthSpec = MeasureSpec.makeMeasureSpec(
          MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.AT_MOST);
      int heightSpec = MeasureSpec.makeMeasureSpec(
          MeasureSpec.getSize(heightMeasureSpec), MeasureSpec.AT_MOST);
      uploadPromptView.measure(widthSpec, heightSpec);
    }
  }

  @Override
  protected void dispatchDraw(Canvas canvas) {
    super.dispatchDraw(canvas);
    // Border line along the bottom edge, with the stroke width set in the constructor.
    canvas.drawLine(0f, getHeight(), getWidth(), getHeight(), borderPaint);
    vignetteDrawable.draw(canvas);

    // The user data can hide the prompt without a rebind, so the hidden flag is checked on every
    // draw.
    if (uploadPromptShown && !this.userData.isUploadPromptHidden() && uploadPromptView != null) {
      int centerX = (getWidth() - uploadPromptView.getMeasuredWidth()) / 2;
      // Centres the prompt in the area above the profile region. Example: height 600,
      // profileHeightWithPadding 200 and prompt height 100 give centerY (600 - 200 - 100) / 2 =
      // 150.
      int centerY = (getHeight() - profileHeightWithPadding - uploadPromptView.getMeasuredHeight()) / 2;
      canvas.translate(centerX, centerY);
      uploadPromptView.draw(canvas);
      // Translating back keeps the edit icon drawn in view coordinates.
      canvas.translate(-centerX, -centerY);
    }

    // The edit icon is skipped while the Dialtone provider returns true, and that provider is
    // asked on each draw.
    if (editIconShown && !dialtoneEnabledProvider.get()) {
      editIconDrawable.draw(canvas);
    }
  }

  protected final void logCoverPhotoUpdate() {
    ConvertibleGraphQLInterfaces$ConvertibleImageFields image;
    // Prefers the high-res image and falls back to the low-res one. The same image fills both size
    // slots, and the focus defaults to 0.5 on each axis.
    if (focusedCoverPhotoFields.getPhoto().getHighResImage() != null) {
      image = focusedCoverPhotoFields.getPhoto().getHighResImage();
    } else {
      image = focusedCoverPhotoFields.getPhoto().getLowResImage();
    }
    photoCacheUtil.addOrUpdate(focusedCoverPhotoFields.getPhoto().getId(), image.getUri(), image.getWidth(), image.getHeight(),
        focusedCoverPhotoFields.getFocus() != null ? focusedCoverPhotoFields.getFocus().getX() : 0.5,
        focusedCoverPhotoFields.getFocus() != null ? focusedCoverPhotoFields.getFocus().getY() : 0.5,
        image.getUri(), image.getWidth(), image.getHeight());
  }

    /**
     * Static helper called from the constructor; injectInto casts the view back to this class.
     */
    private static <T extends View> void attachDependencies(T view) {
        injectInto(view, view.getContext());
    }

    private static void injectInto(Object instance, Context context) {
        TimelineCoverPhotoView typedObj = (TimelineCoverPhotoView)instance;
        final FbInjector injector = FbInjector.get(context);
        // Each dependency comes from the view's FbInjector except the cover-editing flag, which is
        // read from its auto provider when the view is constructed.
        typedObj.injectDependencies(
                FbDraweeControllerBuilder.getProvider(injector),
                TimelineCoverPhotoLoggingHelper.getInstance(injector),
                TimelineCoverPhotoClickListener.getInstance(injector),
                ConsumptionPhotoCacheAddOrUpdateUtil.getInstance(injector),
                Boolean_IsCoverPhotoEditingEnabledMethodAutoProvider.provide(),
                Boolean_IsDialtonePhotoFeatureEnabledMethodAutoProvider.getProvider(injector),
                (Executor)ListeningScheduledExecutorService_ForUiThreadMethodAutoProvider.getInstance(injector));
    }
}
