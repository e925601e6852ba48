/*
 * Shows a sticker from a comment attachment. A tap pauses or stops its animation, and a long press
 * loads the sticker's pack metadata. bind takes the sticker id from the attachment's media and
 * resets the background color and resize flag before loading through the sticker image helper,
 * which overrides values set earlier through the setters. Each metadata load cancels any load in
 * progress and installs a fresh callback on the shared loader. A progress dialog is created only
 * when none is showing, and detaching clears the view's references.
 */
package com.facebook.attachments.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.facebook.R;
import com.facebook.analytics.AnalyticsLoggerMethodAutoProvider;
import com.facebook.analytics.logger.AnalyticsLogger;
import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.errorreporting.FbErrorReporterImpl;
import com.facebook.common.executors.AndroidThreadUtil;
import com.facebook.common.executors.DefaultAndroidThreadUtil;
import com.facebook.content.DefaultSecureContextHelper;
import com.facebook.content.SecureContextHelper;
import com.facebook.graphql.model.GraphQLStoryAttachment;
import com.facebook.inject.FbInjector;
import com.facebook.sequencelogger.SequenceLogger;
import com.facebook.sequencelogger.SequenceLoggerImpl;
import com.facebook.stickers.client.StickerToPackMetadataLoader;
import com.facebook.stickers.client.StickerUrlImageHelper;
import com.facebook.stickers.ui.StickerAnimator;
import com.facebook.ui.dialogs.DialogWindowUtils;
import com.facebook.ui.errordialog.ErrorDialogs;
import com.facebook.ui.images.cache.ImageCacheKey;
import com.facebook.ui.toaster.Toaster;
import com.facebook.widget.CustomLinearLayout;
import com.facebook.widget.images.UrlImage;

import javax.inject.Inject;

public class AttachmentViewSticker extends CustomLinearLayout {

  /**
   * Used by the metadata callback to tag its soft error reports.
   */
  static final Class<?> logTag = AttachmentViewSticker.class;

  @Inject AndroidThreadUtil threadUtil;
  @Inject FbErrorReporter errorReporter;
  @Inject SecureContextHelper secureContextHelper;
  @Inject StickerToPackMetadataLoader metadataLoader;
  @Inject Toaster toaster;
  @Inject AnalyticsLogger analyticsLogger;
  @Inject StickerUrlImageHelper stickerImageHelper;
  @Inject SequenceLogger sequenceLogger;
  @Inject ErrorDialogs errorDialogs;

  /**
   * Cleared on detach. The tap handler and stopAnimation both check it for null before using it.
   */
  StickerAnimator animator;
  /**
   * Read by the long-press handler as the id whose pack metadata is loaded.
   */
  String stickerId;

  private UrlImage stickerImage;
  private UrlImage.OnImageDownloadListener downloadListener;
  /**
   * Kept alongside the real view background so loadImage can put the color into the image options.
   */
  private int backgroundColor;
  private boolean doNotResize;
  private ProgressDialog progressDialog;

  public AttachmentViewSticker(Context context) {
    super(context);
    init();
  }

  public AttachmentViewSticker(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public void setSticker(String id) {
    stickerId = id;
  }

  @Override
  public void setBackgroundColor(int color) {
    super.setBackgroundColor(color);
    backgroundColor = color;
  }

  public void setDoNotResize(boolean doNoResize) {
    this.doNotResize = doNoResize;
  }

  public final void bind(GraphQLStoryAttachment attachment) {
    // The media id becomes the sticker id, so the attachment must have media.
    stickerId = attachment.getMedia().getId();
    backgroundColor = getResources().getColor(R.color.comment_background);
    doNotResize = false;

    loadImage();
  }

  private void loadImage() {
    // Configures the helper with the id, color options and resize flag, then stops an idle
    // animation before the helper updates again.
    ImageCacheKey.Options backgroundColorOptions = ImageCacheKey.Options.newBuilder().setBackgroundColor(backgroundColor).build();
    stickerImageHelper.setStickerId(stickerId).setOptions(
        backgroundColorOptions).setDoNotResize(doNotResize).update();

    stopAnimation();
    stickerImageHelper.update();
  }

  private void init() {
    inject(this);

    setContentView(R.layout.attachment_style_sticker);
    stickerImage = getView(R.id.comment_sticker_image);
    // Ties the helper to this view's image once; later loadImage calls only change the id and
    // options.
    stickerImageHelper.setUrlImage(stickerImage);
    // Kept in a field as well as set on the image, and cleared on detach.
    downloadListener = new AttachmentViewSticker$1(this);
    stickerImage.setOnImageDownloadListener(downloadListener);

    stickerImage.setOnClickListener(new AttachmentViewSticker$2(this));

    stickerImage.setOnLongClickListener(new AttachmentViewSticker$3(this));
  }

  /**
   * Load pack metadata
   *
   * @param stickerId The sticker id
   */
  void loadPackMetadata(String stickerId) {
    // Any load already in progress is cancelled before the new callback is set and the load for
    // this id starts.
    StickerToPackMetadataLoader.Params params = new StickerToPackMetadataLoader.Params(stickerId);
    metadataLoader.cancelLoad();
    metadataLoader.setCallback(new AttachmentViewSticker$4(this));
    metadataLoader.startLoad(params);
  }

  final void showProgressDialog() {
    // A new dialog is built only when none exists or the previous one is no longer showing, so
    // repeated calls while it is visible do nothing.
    if (progressDialog == null || !progressDialog.isShowing()) {
      progressDialog = new ProgressDialog(getContext());
      progressDialog.setIndeterminate(true);
      // Touching outside cancels the dialog, which fires the cancel listener set below.
      progressDialog.setCanceledOnTouchOutside(true);
      progressDialog.setMessage(getResources().getText(R.string.generic_loading));
      progressDialog.setOnCancelListener(new AttachmentViewSticker$5(this));
      DialogWindowUtils.prepareWindow(progressDialog);
      progressDialog.show();
    }
  }

  final void cancelMetadataLoad() {
    metadataLoader.cancelLoad();
  }

  final void dismissProgressDialog() {
    if (progressDialog != null) {
      // cancel rather than dismiss, so the cancel listener from showProgressDialog also runs.
      // Nulling the field lets the next call build a fresh dialog.
      progressDialog.cancel();
      progressDialog = null;
    }
  }

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    // Drops view references and resets the options to their defaults. The dialog and the metadata
    // loader are left untouched.
    downloadListener = null;
    animator = null;
    stickerImageHelper = null;
    stickerId = null;
    backgroundColor = 0;
    doNotResize = false;
    stickerImage = null;
  }

  final void stopAnimation() {
    // Stops only an animator that exists, is not already stopped and is not running. A running
    // animator is left for the tap handler to pause.
    if (animator != null && !animator.isStopped() && !animator.isRunning()) {
      animator.stop();
    }
  }

  private static <T extends View> void inject(T view) {
    injectMe(view, view.getContext());
  }

  /**
   * Resolves every injected field from the context's injector. init calls this before inflating,
   * so the image helper is ready for setUrlImage.
   */
  private static void injectMe(Object instance, Context context) {
    FbInjector injector = FbInjector.get(context);
    AttachmentViewSticker me = (AttachmentViewSticker) instance;
    me.threadUtil = DefaultAndroidThreadUtil.getInstance(injector);
    me.errorReporter = (FbErrorReporter) FbErrorReporterImpl.getInstance(injector);
    me.secureContextHelper = DefaultSecureContextHelper.getInstance(injector);
    me.metadataLoader = StickerToPackMetadataLoader.getInstance(injector);
    me.toaster = Toaster.getInstance(injector);
    me.analyticsLogger = AnalyticsLoggerMethodAutoProvider.getInstance(injector);
    me.stickerImageHelper = StickerUrlImageHelper.getInstance(injector);
    me.sequenceLogger = (SequenceLogger) SequenceLoggerImpl.getInstance(injector);
    me.errorDialogs = ErrorDialogs.getInstance(injector);
  }

}
