/*
 * Displays a sticker attachment, plays it once when the downloaded image turns out to be animated,
 * and opens the sticker's pack on long press. The image helper loads the sticker by id into
 * stickerImage; the download listener builds a StickerAnimator from an animated drawable and
 * starts it, and taps start or cancel that animation. A long press restarts the pack metadata
 * load, shows a loading dialog, and on success launches an ACTION_VIEW intent for the pack URI,
 * while a failure dismisses the dialog and reports. Detaching cancels the load, closes the dialog
 * and drops the animator, listener and attachment references.
 */
package com.facebook.feed.ui.attachments;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.facebook.R;
import com.facebook.analytics.DefaultAnalyticsLogger;
import com.facebook.analytics.HoneyAnalyticsEvent;
import com.facebook.analytics.logger.AnalyticsLogger;
import com.facebook.analytics.logger.HoneyClientEvent;
import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.errorreporting.FbErrorReporterImpl;
import com.facebook.common.executors.AndroidThreadUtil;
import com.facebook.common.executors.DefaultAndroidThreadUtil;
import com.facebook.common.loader.FbLoader;
import com.facebook.content.DefaultSecureContextHelper;
import com.facebook.content.SecureContextHelper;
import com.facebook.graphql.model.GraphQLStoryAttachment;
import com.facebook.inject.FbInjector;
import com.facebook.sequencelogger.Sequence;
import com.facebook.sequencelogger.SequenceLogger;
import com.facebook.sequencelogger.SequenceLoggerImpl;
import com.facebook.stickers.client.StickerToPackMetadataLoader;
import com.facebook.stickers.client.StickerUrlImageHelper;
import com.facebook.stickers.perf.StickerSequences;
import com.facebook.stickers.ui.StickerAnimator;
import com.facebook.ui.dialogs.DialogWindowUtils;
import com.facebook.ui.images.cache.ImageCacheKey;
import com.facebook.ui.images.webp.BitmapAnimationDrawable;
import com.facebook.ui.toaster.Toaster;
import com.facebook.widget.images.CloseableBitmapDrawable;
import com.facebook.widget.images.UrlImage;
import com.google.common.util.concurrent.ListenableFuture;
import com.nineoldandroids.animation.ValueAnimator;

import javax.inject.Inject;

public class StoryAttachmentViewSticker extends StoryAttachmentView {
  /**
   * Its class name is used as the category when reporting a failed pack load.
   */
  static final Class<?> TAG = StoryAttachmentViewSticker.class;

  /* package access */ AnalyticsLogger analyticsLogger;
  /* package access */ AndroidThreadUtil threadUtil;
  /* package access */ Toaster toaster;
  /* package access */ SecureContextHelper secureContextHelper;
  private StickerUrlImageHelper stickerImageHelper;
  /* package access */ FbErrorReporter errorReporter;

  /**
   * Rebuilt on every bind with the comment background colour as the image background.
   */
  private ImageCacheKey.Options imageOptions;
  private UrlImage stickerImage;
  /* package access */ StickerAnimator stickerAnimator;
  /* package access */ SequenceLogger sequenceLogger;
  /**
   * A single loader shared by all long presses; any earlier load is cancelled before its callback
   * is replaced, so only the newest request drives the dialog.
   */
  private StickerToPackMetadataLoader metadataLoader;
  /* package access */ GraphQLStoryAttachment attachment;
  /* package access */ ValueAnimator.AnimatorUpdateListener animatorUpdateListener;
  /* package access */ int frameIndex;
  /**
   * Kept as a field so detaching can drop it; it is set on stickerImage once in initViews.
   */
  private UrlImage.OnImageDownloadListener downloadListener;
  /**
   * Null whenever no dialog is open; showLoadingDialog creates it and dismissLoadingDialog clears
   * it.
   */
  private ProgressDialog loadingDialog;

  public StoryAttachmentViewSticker(Context context) {
    super(context);
    // Injection happens inside initViews, so the view is usable for binding only after this
    // returns.
    initViews();
  }

  @Override
  protected void bindAttachmentContent(GraphQLStoryAttachment storyAttachment) {
    // Stored for the long-click handler, which reads the sticker id from it later; the attachment
    // must carry media, since its id is read here without a check.
    attachment = storyAttachment;

    imageOptions = ImageCacheKey.Options.newBuilder()
        .setBackgroundColor(getResources().getColor(R.color.comment_background))
        .build();

    stickerImageHelper
        .setStickerId(attachment.getMedia().getId()) // sticker id
        .setOptions(imageOptions)
        .update();

    // Does nothing until a download of an animated sticker has created the animator and update
    // listener, so on a first bind the animation starts from the download listener instead.
    startStickerAnimation();
    stickerImageHelper.update();
  }

  @Inject
  public final void injectDependencies(
      AndroidThreadUtil threadUtil,
      FbErrorReporter errorReporter,
      SecureContextHelper secureContextHelper,
      SequenceLogger sequenceLogger,
      StickerToPackMetadataLoader metadataLoader,
      StickerUrlImageHelper stickerImageHelper,
      Toaster toaster,
      AnalyticsLogger analyticsLogger) {
    this.threadUtil = threadUtil;
    this.secureContextHelper = secureContextHelper;
    this.sequenceLogger = sequenceLogger;
    this.metadataLoader = metadataLoader;
    this.analyticsLogger = analyticsLogger;
    this.stickerImageHelper = stickerImageHelper;
    this.toaster = toaster;
    this.errorReporter = errorReporter;
  }

  /**
   * Injection must come first because stickerImageHelper, set by injection, is used below.
   * frameIndex stays -1 until an animated sticker provides a starting frame.
   */
  protected void initViews() {
    injectView(StoryAttachmentViewSticker.class, this);

    setContentView(R.layout.feed_story_attachment_style_sticker);

    stickerImage = (UrlImage) getView(R.id.comment_sticker_image);
    stickerImageHelper.setUrlImage(stickerImage);
    frameIndex = -1;

    this.downloadListener = new UrlImage.OnImageDownloadListener() {
      @SuppressLint("DeprecatedClass")
      @Override
      public void onImageDownloaded(Drawable drawable) {
        // Animated images arrive in one of two forms: a BitmapAnimationDrawable directly, or a
        // CloseableBitmapDrawable of type ANIMATED whose current drawable is the animation. Static
        // stickers start no animation.
        if (drawable instanceof BitmapAnimationDrawable) {
          showAnimatedSticker((BitmapAnimationDrawable) drawable);
        } else if (drawable instanceof CloseableBitmapDrawable) {
          CloseableBitmapDrawable closeableBitmapDrawable = (CloseableBitmapDrawable) drawable;
          if (closeableBitmapDrawable.getBitmapType().equals(CloseableBitmapDrawable.BitmapType.ANIMATED)) {
            showAnimatedSticker((BitmapAnimationDrawable) closeableBitmapDrawable.getCurrent());
          }
        }

        // The sequence is begun for every downloaded image, animated or not, and only when one has
        // already been started under this name.
        Sequence loadSticker = sequenceLogger.getSequence(StickerSequences.STICKER_TO_POST_SEQUENCE);
        if (loadSticker != null) {
          loadSticker.begin("StickerToPostOptimisticComment");
        }
      }

      // Creates an animator from the drawable, takes its current value as the starting frame, and
      // uses an update listener that sets the drawable's level to each animated value so the
      // frames advance. It then starts playback and logs a sticker-viewed event.
      private void showAnimatedSticker(BitmapAnimationDrawable animatedDrawable) {
        final ValueAnimator animator = animatedDrawable.createAnimator();
        stickerAnimator = new StickerAnimator(animator);
        frameIndex = (Integer) animator.getAnimatedValue();
        stickerAnimator.setFrameIndex(frameIndex);
        animatorUpdateListener = new ValueAnimator.AnimatorUpdateListener() {
          @Override
          public void onAnimationUpdate(ValueAnimator animation) {
            animatedDrawable.setLevel((Integer) animation.getAnimatedValue());
          }
        };
        startStickerAnimation();
        analyticsLogger.reportEvent((HoneyAnalyticsEvent) new HoneyClientEvent("comment_sticker_viewed"));
      }
    };
    stickerImage.setOnImageDownloadListener(downloadListener);

    stickerImage.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        // Taps toggle playback: a running animation is cancelled, otherwise it plays once more
        // from the stored frame.
        if (stickerAnimator != null && stickerAnimator.isRunning()) {
          stickerAnimator.cancel();
        } else {
          startStickerAnimation();
        }
      }
    });

    stickerImage.setOnLongClickListener(
        new OnLongClickListener() {
          @Override
          public boolean onLongClick(View v) {
            String stickerId = attachment.getMedia().getId();
            fetchStickerPack(stickerId);
            // Returning true consumes the long press, so no click, and no animation toggle,
            // follows it.
            return true;
          }
        }
    );
  }

  /**
   * Cancels any earlier load, installs a callback for this sticker id, then starts the load; the
   * callback moves all dialog and activity work onto the UI thread.
   */
  private void fetchStickerPack(String stickerId) {
    StickerToPackMetadataLoader.Params params = new StickerToPackMetadataLoader.Params(stickerId);

    metadataLoader.cancelLoad();
    metadataLoader.setCallback(
        new FbLoader.Callback<StickerToPackMetadataLoader.Params, StickerToPackMetadataLoader.Results,
            Throwable>() {  // Events for loader (observer)

          @Override
          public void onLoadStarted(StickerToPackMetadataLoader.Params params, ListenableFuture<?> future) {
            // The loader may call back off the UI thread, so the dialog is created through
            // runOnUiThread.
            threadUtil.runOnUiThread(
                new Runnable() {
                  @Override
                  public void run() {
                    showLoadingDialog();
                  }
                });
          }

          @Override
          public void onNewResult(
              StickerToPackMetadataLoader.Params params,
              StickerToPackMetadataLoader.Results result) {
            // no-op
          }

          @Override
          public void onLoadSucceeded(
              StickerToPackMetadataLoader.Params params,
              final StickerToPackMetadataLoader.Results result) {
            threadUtil.runOnUiThread(
                new Runnable() {
                  @Override
                  public void run() {
                    // The load is cancelled and the dialog closed before the pack screen opens, so
                    // neither is left behind it.
                    cancelMetadataLoad();
                    dismissLoadingDialog();

                    Intent intent = new Intent();
                    intent.setData(result.packUri);
                    intent.setAction(Intent.ACTION_VIEW);

                    secureContextHelper.startFacebookActivity(intent, getContext());
                  }
                });
          }

          @Override
          public void onLoadFailed(
              StickerToPackMetadataLoader.Params params,
              Throwable error) {
            threadUtil.runOnUiThread(
                new Runnable() {
                  @Override
                  public void run() {
                    cancelMetadataLoad();
                    dismissLoadingDialog();
                  }
                });
            // Reported from the calling thread right away, while the dialog cleanup is queued to
            // the UI thread.
            errorReporter.reportError(TAG.getName(),
                "View sticker pack failed (id = " + params.stickerId + ")", error);
          }
        }
    );

    metadataLoader.startLoad(params);
  }

  /* package access */ final void showLoadingDialog() {
    // A new dialog is built only when none is showing, so repeated load starts do not stack
    // dialogs.
    if (loadingDialog == null || !loadingDialog.isShowing()) {
      loadingDialog = new ProgressDialog(getContext());
      loadingDialog.setIndeterminate(true);
      loadingDialog.setCanceledOnTouchOutside(true);
      loadingDialog.setMessage(getResources().getText(R.string.generic_loading));
      // Touching outside or pressing back cancels the dialog, which also cancels the pending
      // metadata load.
      loadingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
        @Override
        public void onCancel(DialogInterface dialog) {
          cancelMetadataLoad();
        }
      });

      DialogWindowUtils.prepareWindow(loadingDialog);
      loadingDialog.show();
    }
  }

  /* package access */ final void cancelMetadataLoad() {
    metadataLoader.cancelLoad();
  }

  /* package access */ final void dismissLoadingDialog() {
    if (loadingDialog != null) {
      // cancel() rather than dismiss() fires the OnCancelListener, so closing the dialog also
      // calls cancelMetadataLoad.
      loadingDialog.cancel();
      loadingDialog = null;
    }
  }

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    // Stops the load and closes the dialog first, so no callback or window outlives the view.
    cancelMetadataLoad();
    dismissLoadingDialog();
    downloadListener = null;
    frameIndex = 0;
    stickerAnimator = null;
    animatorUpdateListener = null;
    attachment = null;
    stickerImage = null;
  }

  /* package access */ final void startStickerAnimation() {
    // Starts only when the view has been attached, an animated sticker has been set up, and the
    // animator is neither started nor running. Each start adds the update listener, resumes from
    // frameIndex and plays once.
    if (isHasBeenAttached() && stickerAnimator != null && animatorUpdateListener != null
        && !stickerAnimator.isStarted() && !stickerAnimator.isRunning()) {
      stickerAnimator.addUpdateListener(animatorUpdateListener);
      stickerAnimator.setFrameIndex(frameIndex);
      stickerAnimator.setPlayCount(1);
      stickerAnimator.start();
    }
  }

  private static <T extends View> void injectView(Class<T> clazz, T instance) {
    injectFromContext(clazz, instance, instance.getContext());
  }

  /**
   * Resolves all eight dependencies from the context's FbInjector and passes them to
   * injectDependencies; the cast means instance must be a StoryAttachmentViewSticker.
   */
  private static void injectFromContext(Class class_, Object instance, Context context) {
    FbInjector injector = FbInjector.get(context);
    ((StoryAttachmentViewSticker) instance).injectDependencies(
        (AndroidThreadUtil) DefaultAndroidThreadUtil.getInstance(injector),
        (FbErrorReporter) FbErrorReporterImpl.getInstance(injector),
        (SecureContextHelper) DefaultSecureContextHelper.getInstance(injector),
        (SequenceLogger) SequenceLoggerImpl.getInstance(injector),
        StickerToPackMetadataLoader.getInstance(injector),
        StickerUrlImageHelper.getInstance(injector),
        Toaster.getInstance(injector),
        (AnalyticsLogger) DefaultAnalyticsLogger.getInstance(injector));
  }
}
