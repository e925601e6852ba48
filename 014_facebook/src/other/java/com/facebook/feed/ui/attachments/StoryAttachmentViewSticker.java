/*
 * Shows a sticker attached to a feed comment, animates it when the downloaded image is animated,
 * and opens the sticker's pack when it is tapped. The constructor gets its dependencies from the
 * context's FbInjector, inflates the layout and wires the image listeners. The binding method then
 * points the image helper at the media id. A tap runs the pack metadata loader behind a progress
 * dialog; a long press toasts the item name and author. Detaching cancels the fetch, stops the
 * animator and clears the view's state.
 */
package com.facebook.feed.ui.attachments;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.analytics.AnalyticsLoggerMethodAutoProvider;
import com.facebook.analytics.logger.AnalyticsLogger;
import com.facebook.analytics.logger.HoneyClientEvent;
import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.errorreporting.FbErrorReporterImpl;
import com.facebook.common.executors.AndroidThreadUtil;
import com.facebook.common.executors.DefaultAndroidThreadUtil;
import com.facebook.common.loader.FbLoader;
import com.facebook.common.util.StringUtil;
import com.facebook.content.DefaultSecureContextHelper;
import com.facebook.content.SecureContextHelper;
import com.facebook.graphql.model.GraphQLStoryAttachment;
import com.facebook.inject.FbInjector;
import com.facebook.sequencelogger.Sequence;
import com.facebook.sequencelogger.SequenceLogger;
import com.facebook.sequencelogger.SequenceLoggerImpl;
import com.facebook.stickers.client.StickerToPackMetadataLoader;
import com.facebook.stickers.client.StickerUrlImageHelper;
import com.facebook.stickers.model.StickerInterface;
import com.facebook.stickers.perf.StickerSequences;
import com.facebook.stickers.store.StickerStoreActivity;
import com.facebook.stickers.ui.StickerAnimator;
import com.facebook.ui.dialogs.DialogWindowUtils;
import com.facebook.ui.errordialog.ErrorDialogBuilder;
import com.facebook.ui.images.cache.ImageCacheKey;
import com.facebook.ui.images.webp.BitmapAnimationDrawable;
import com.facebook.ui.toaster.ToastBuilder;
import com.facebook.ui.toaster.Toaster;
import com.facebook.widget.images.CloseableBitmapDrawable;
import com.facebook.widget.images.UrlImage;
import com.google.common.util.concurrent.ListenableFuture;
import com.nineoldandroids.animation.ValueAnimator;

import javax.inject.Inject;

/** Comment sticker attachment. */
@Deprecated
public class StoryAttachmentViewSticker extends StoryAttachmentView {
  /**
   * Used as the category name when a failed pack lookup is soft-reported.
   */
  static final Class<?> tagClass = StoryAttachmentViewSticker.class;

  AndroidThreadUtil threadUtil;

  FbErrorReporter errorReporter;

  SecureContextHelper secureContextHelper;

  SequenceLogger sequenceLogger;

  StickerAnimator stickerAnimator;

  private StickerToPackMetadataLoader metadataLoader;

  AnalyticsLogger analyticsLogger;

  Toaster toaster;

  /**
   * Set on bind and read by the click and long-click handlers; nulled on detach.
   */
  GraphQLStoryAttachment storyAttachment;
  /**
   * Null whenever no dialog is held; showProgressDialog and dismissProgressDialog keep it that
   * way.
   */
  private ProgressDialog progressDialog;
  private ImageCacheKey.Options imageOptions;
  private UrlImage stickerImage;
  private UrlImage.OnImageDownloadListener imageDownloadListener;
  ValueAnimator.AnimatorUpdateListener animatorUpdateListener;
  /**
   * Last frame value the animator reported, so a restart resumes there; -1 until an animated
   * drawable arrives.
   */
  int animationFrame;
  private ValueAnimator stickerValueAnimator;
  private StickerUrlImageHelper stickerUrlImageHelper;

  public StoryAttachmentViewSticker(Context context) {
    super(context);
    initViews();
  }

  /**
   * Binding builds image options carrying the comment background color and sets them, with the
   * media id, on the helper. It then calls maybeStartAnimation, which takes effect only if an
   * earlier download already set up the animator and listener.
   */
  @Override
  protected final void a(GraphQLStoryAttachment attachment) {
    storyAttachment = attachment;
    imageOptions = ImageCacheKey.Options.newBuilder()
        .a(getResources().getColor(R.color.comment_background))
        .f();
    stickerUrlImageHelper
        .a(storyAttachment.getMedia().getId())
        .a(imageOptions)
        .d();
    maybeStartAnimation();
    stickerUrlImageHelper.d();
  }

  @Inject
  private void injectDependencies(
      AndroidThreadUtil androidThreadUtil, FbErrorReporter errorReporter,
      SecureContextHelper secureContextHelper, SequenceLogger sequenceLogger,
      StickerToPackMetadataLoader metadataLoader, StickerUrlImageHelper stickerUrlImageHelper,
      Toaster toaster, AnalyticsLogger analyticsLogger) {
    threadUtil = androidThreadUtil;
    this.secureContextHelper = secureContextHelper;
    this.sequenceLogger = sequenceLogger;
    this.metadataLoader = metadataLoader;
    this.analyticsLogger = analyticsLogger;
    this.stickerUrlImageHelper = stickerUrlImageHelper;
    this.toaster = toaster;
    this.errorReporter = errorReporter;
  }

  /**
   * Injection must run first, because the helper used just below is only set by
   * injectDependencies; otherwise that call would throw a NullPointerException.
   */
  private void initViews() {
    injectView(this);
    setContentView(R.layout.feed_story_attachment_style_sticker);
    // The layout must hold comment_sticker_image as a UrlImage, or this cast throws.
    stickerImage = (UrlImage) b_(R.id.comment_sticker_image);
    stickerUrlImageHelper.a(stickerImage);
    animationFrame = -1;
    imageDownloadListener = new UrlImage.OnImageDownloadListener() {
      @SuppressLint("DeprecatedClass")
      @Override
      public final void a(Drawable drawable) {
        // An animated image can arrive in two forms: directly as a BitmapAnimationDrawable, or as
        // a CloseableBitmapDrawable of type ANIMATED whose current drawable is cast to one. Static
        // images start nothing.
        if (drawable instanceof BitmapAnimationDrawable) {
          startAnimation((BitmapAnimationDrawable) drawable);
        } else if (drawable instanceof CloseableBitmapDrawable) {
          CloseableBitmapDrawable cdrawable =
              (CloseableBitmapDrawable) drawable;
          if (cdrawable.a()
              .equals(CloseableBitmapDrawable.BitmapType.ANIMATED)) {
            startAnimation((BitmapAnimationDrawable) cdrawable.getCurrent());
          }
        }
        // Runs for every downloaded drawable, animated or not. The lookup can return null, so the
        // marker is recorded only when a sequence exists.
        Sequence sequence = sequenceLogger.d(
            StickerSequences.b);
        if (sequence != null) {
          sequence.b("StickerToPostOptimisticComment");
        }
      }

      // Keeps the raw animator in stickerValueAnimator so onDetachedFromWindow can later remove
      // the listener and cancel it. animationFrame is seeded from the animator before the wrapper
      // receives it.
      private void startAnimation(BitmapAnimationDrawable drawable) {
        ValueAnimator animator = drawable.a();
        stickerValueAnimator = animator;
        stickerAnimator = new StickerAnimator(animator);
        animationFrame = animator.o();
        stickerAnimator.a(animationFrame);
        animatorUpdateListener = new ValueAnimator.AnimatorUpdateListener() {
          @Override
          public void onAnimationUpdate(ValueAnimator updatedAnimation) {
            // Only records the frame; the cast assumes the animator produces Integer values.
            animationFrame = (Integer) updatedAnimation.getAnimatedValue();
          }
        };
        // The listener exists now, so the start guard can pass; the viewed event is logged once
        // per animated drawable received.
        maybeStartAnimation();
        analyticsLogger.b(new HoneyClientEvent("comment_sticker_viewed"));
      }
    };
    stickerImage.setOnImageDownloadListener(imageDownloadListener);
    stickerImage.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        fetchStickerPack(storyAttachment.getMedia().getId());
      }
    });

    stickerImage.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        // Toasts a centered text built by StringUtil.a from the item name and pack author, padded
        // by 30 raw pixels per side.
        TextView messageView =
            new TextView(getContext());
        messageView.setGravity(Gravity.CENTER_VERTICAL);
        messageView.setText(StringUtil.a(
            storyAttachment.getMedia().getItemName(), storyAttachment.getMedia().getPackAuthor()));
        messageView.setPadding(30, 30, 30, 30);
        toaster.a(new ToastBuilder(messageView));
        // Returning true consumes the long press, so the click listener does not also fetch the
        // pack.
        return true;
      }
    });
  }

  /**
   * Order matters: the loader gets the same no-argument call cancelFetch uses, then the callback
   * is registered, then loading starts with the params. Each handler posts its UI work through
   * threadUtil.runOnUiThread, so dialogs are touched on the UI thread whichever thread the loader
   * calls back on.
   */
  private void fetchStickerPack(String stickerId) {
    StickerToPackMetadataLoader.Params params = new StickerToPackMetadataLoader.Params(stickerId);
    metadataLoader.a();
    metadataLoader.a(new FbLoader.Callback() {
      @Override
      public final void a(Object params, ListenableFuture loadFuture) {
        postLoadingFinished();
      }

      // Progressive results are ignored; only the full result is acted on.
      @Override
      public final void a(Object params, Object progressiveResult) {
      }

      @Override
      public final void b(Object fullParams, Object fullResult) {
          postResults((StickerToPackMetadataLoader.Results) fullResult);
      }

      @Override
      public final void c(Object params, Object result) {
        handleFailure((StickerToPackMetadataLoader.Params) params, (Throwable) result);
      }

      private void postLoadingFinished() {
        threadUtil.runOnUiThread(new Runnable() {
          @Override
          public void run() {
            showProgressDialog();
          }
        });
      }

      private void postResults(final StickerToPackMetadataLoader.Results  stickerPackResults) {
        threadUtil.runOnUiThread(new Runnable() {
          @Override
          public void run() {
            dismissProgressDialog();
            // IN_STORE opens StickerStoreActivity with the pack and the COMMENTS sticker context.
            // DOWNLOADED only closes the dialog. Any other status shows the not-available error
            // dialog.
            switch (stickerPackResults.b) {
              case IN_STORE:
                Intent intent = new Intent(
                    getContext(), StickerStoreActivity.class);
                intent.putExtra("stickerPack", stickerPackResults.a);
                intent.putExtra(
                    "stickerContext",
                    StickerInterface.COMMENTS);
                secureContextHelper.startFacebookActivity(intent, getContext());
                break;
              case DOWNLOADED:
                break;
              default:
                ErrorDialogBuilder.forContext(getContext())
                    .setMessage(R.string.sticker_pack_not_available)
                    .show();
                break;
            }
          }
        });
      }

      // The dialog is closed on the UI thread, but the soft report is sent right away on the
      // calling thread. Its message includes the sticker id from the params.
      private void handleFailure(final  StickerToPackMetadataLoader.Params params, Throwable result) {
        threadUtil.runOnUiThread(new Runnable() {
          @Override
          public void run() {
            dismissProgressDialog();
          }
        });

        errorReporter.softReport(
            tagClass.getName(),
            "View sticker pack failed (id = " + params.a + ")",
            result);
      }
    });
    metadataLoader.a(params);
  }

  /**
   * A new dialog is built only when none exists or the held one is not showing, so repeated
   * loading callbacks do not stack dialogs. Touching outside cancels it, which triggers
   * cancelFetch.
   */
  final void showProgressDialog() {
    if (progressDialog == null || !progressDialog.isShowing()) {
      progressDialog = new ProgressDialog(getContext());
      progressDialog.setIndeterminate(true);
      progressDialog.setCanceledOnTouchOutside(true);
      progressDialog.setMessage(getResources().getText(R.string.generic_loading));
      progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
        @Override
        public void onCancel(DialogInterface dialog) {
          cancelFetch();
        }
      });
      DialogWindowUtils.prepareWindow(progressDialog);
      progressDialog.show();
    }
  }

  final void cancelFetch() {
    metadataLoader.a();
  }

  /**
   * Uses cancel rather than dismiss, so the OnCancelListener also runs and calls cancelFetch, even
   * after results arrive. Nulling the field makes the next show build a fresh dialog.
   */
  final void dismissProgressDialog() {
    if (progressDialog != null) {
      progressDialog.cancel();
      progressDialog = null;
    }
  }

  /**
   * The fetch is cancelled first so no new dialog work is queued. The update listener is removed
   * before the animator is cancelled, so it stops writing animationFrame. Nulling stickerAnimator
   * and animatorUpdateListener makes maybeStartAnimation a no-op until another animated drawable
   * arrives.
   */
  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    cancelFetch();
    dismissProgressDialog();
    if (stickerValueAnimator != null) {
      stickerValueAnimator.removeUpdateListener(animatorUpdateListener);
      stickerValueAnimator.cancel();
      stickerValueAnimator = null;
    }
    imageDownloadListener = null;
    animationFrame = 0;
    stickerAnimator = null;
    animatorUpdateListener = null;
    storyAttachment = null;
    stickerImage = null;
  }

  /**
   * Proceeds only when the inherited a() check passes, both animator and listener exist, and both
   * stickerAnimator checks return false. The listener and saved frame are handed over before the
   * two calls that follow.
   */
  final void maybeStartAnimation() {
    if (a() && stickerAnimator != null && animatorUpdateListener != null) {
      if (!stickerAnimator.d() && !stickerAnimator.e()) {
        stickerAnimator.a(animatorUpdateListener);
        stickerAnimator.a(animationFrame);
        stickerAnimator.g();
        stickerAnimator.b();
      }
    }
  }

  @Override
  public final boolean c() {
    return true;
  }

  /**
   * injectFromContext casts the instance to StoryAttachmentViewSticker, so this helper only works
   * for this class.
   */
  private static <T extends View> void injectView(T instance) {
    injectFromContext(instance, instance.getContext());
  }

  private static void injectFromContext(Object instance, Context context) {
    // Every dependency comes from the injector bound to the view's own context.
    FbInjector injector = FbInjector.get(context);
    ((StoryAttachmentViewSticker) instance).injectDependencies(
        DefaultAndroidThreadUtil.getInstance(injector),
        FbErrorReporterImpl.getInstance(injector),
        DefaultSecureContextHelper.getInstance(injector),
        SequenceLoggerImpl.a(injector),
        StickerToPackMetadataLoader.a(injector),
        StickerUrlImageHelper.a(injector),
        Toaster.a(injector),
        AnalyticsLoggerMethodAutoProvider.getInstance(injector));
  }
}
