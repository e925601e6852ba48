/*
 * Keeps the composer's vertical list of attached media on screen. It holds a list of attachments
 * and a parallel list of attachment views, and brings both in step with each new attachment list
 * by inserting, moving and removing views inside a container; removed views go to a small reuse
 * pool. setUp must run before the other methods, because it wires the scroll view, the thumbnail
 * callback, the touch interceptor and the add-photo button; tearDown detaches the callback and
 * clears the views. A long press, or the end of the first-run hint animation, hands bitmaps and
 * on-screen rectangles to a reorder view, whose callbacks report the new order to the attachments
 * listener. Removal runs through a spring that shrinks and fades the view before dropping it, and
 * a "More" label counts the attachments after the first while the last one reaches past the
 * screen.
 */
package com.facebook.composer.ui.underwood;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.bitmaps.BitmapResizingParam;
import com.facebook.bitmaps.ThumbnailMaker;
import com.facebook.common.android.LayoutInflaterMethodAutoProvider;
import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.errorreporting.SoftError;
import com.facebook.common.executors.DefaultExecutorService;
import com.facebook.common.executors.FbListeningScheduledExecutorService_ForUiThreadMethodAutoProvider;
import com.facebook.common.executors.ForUiThread;
import com.facebook.common.executors.ListeningExecutorService_DefaultExecutorServiceMethodAutoProvider;
import com.facebook.common.util.TriState;
import com.facebook.composer.abtest.UnderwoodCacheQuickExperimentManager;
import com.facebook.composer.abtest.UnderwoodQuickExperimentManager;
import com.facebook.composer.analytics.PhotoSequences;
import com.facebook.composer.attachments.ComposerAttachment;
import com.facebook.composer.prefs.ComposerPrefKeys;
import com.facebook.composer.ui.AttachmentsViewEventListener;
import com.facebook.composer.ui.ComposerStatusView$TagsChangedListener;
import com.facebook.composer.ui.text.ComposerEditText;
import com.facebook.composer.ui.titlebar.ComposerAttachmentViewUtility;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.ipc.media.MediaItem;
import com.facebook.ipc.photos.MediaPickerEnvironment;
import com.facebook.photos.annotation.MaxNumberPhotosPerUpload;
import com.facebook.photos.base.media.PhotoItem;
import com.facebook.photos.experiments.Integer_MaxNumberPhotosPerUploadMethodAutoProvider;
import com.facebook.photos.thumbnailsource.ThumbnailSource;
import com.facebook.photos.thumbnailsource.ThumbnailSourceCallback;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.facebook.springs.SimpleSpringListener;
import com.facebook.springs.Spring;
import com.facebook.springs.SpringConfig;
import com.facebook.springs.SpringSystem;
import com.facebook.ui.animations.BaseAnimatorListener;
import com.facebook.ui.animations.SpringAnimator;
import com.facebook.ui.futures.TasksManager;
import com.facebook.widget.mediareorderview.ImagesReorderView;
import com.facebook.widget.mediareorderview.ImagesReorderView$EventCallback;
import com.google.common.annotations.VisibleForTesting;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;
import com.google.common.util.concurrent.ListeningExecutorService;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.view.ViewHelper;

import java.util.Formatter;
import java.util.Iterator;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ExecutorService;

import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;
import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Manages the vertical list of Underwood photo attachments in the composer, including
 * reordering and the "More" indicator.
 */
@NotThreadSafe
public class UnderwoodController
    implements ImagesReorderView$EventCallback {

  /**
   * One configuration shared by every controller's removal spring, which the constructor creates.
   */
  private static final SpringConfig springConfig = SpringConfig.fromOrigamiValues(120, 12);
  /**
   * Rests at 1 after construction; onRemoveClicked resets it to 0 with an end value of 1, and
   * while it travels the listener scales and fades the pending view by 1 minus the spring value.
   */
  Spring removePhotoSpring;

  private final FbErrorReporter errorReporter;

  /**
   * Read again on each updateAddPhotoButton call, so a changed upload limit takes effect on the
   * next update.
   */
  private final Provider<Integer> maxPhotosProvider;

  /**
   * Holds the hint-shown flag, which the constructor reads and startReorderAnimation writes once.
   */
  private FbSharedPreferences sharedPreferences;
  final UnderwoodLogger logger;
  private final UnderwoodQuickExperimentManager quickExperimentManager;
  private final UnderwoodCacheQuickExperimentManager cacheExperimentManager;
  final PhotoSequences photoSequences;
  private final LayoutInflater layoutInflater;
  private final ListeningExecutorService executorService;
  private final ComposerAttachmentViewUtility attachmentViewUtility;
  final Context context;
  private final ThumbnailMaker thumbnailMaker;
  /**
   * Passed only to newly built attachment views, never to pooled ones.
   */
  private final TasksManager<Integer> tasksManager;

  /**
   * Thumbnail callbacks post their view updates to this executor instead of touching views
   * directly.
   */
  @ForUiThread
  ExecutorService uiExecutor;

  /**
   * The {@link ScrollView} containing the underwood view.
   */
  ScrollView mScrollView;
  ComposerEditText mComposerText;
  /**
   * Null until ensureMoreText inflates the stub. Every method that touches it checks for null,
   * except animateMoreTextIn, which runs only after ensureMoreText.
   */
  TextView moreText;
  private ViewStub moreTextStub;

  private FrameLayout addPhotoButton;

  /**
   * Kept index-for-index with attachmentViews: add, move and remove change both lists so that
   * entry i of one is shown by entry i of the other.
   */
  @VisibleForTesting
  protected List<ComposerAttachment> attachments;

  @VisibleForTesting
  protected List<VerticalAttachmentView> attachmentViews;
  /**
   * Holds at most 10 unbound views; obtainAttachmentView polls from here before building a new
   * view.
   */
  private final Queue<VerticalAttachmentView> recycledViews;
  private final VerticalAttachmentView$EventListener viewEventListener;
  /**
   * Grows only when a new view is constructed and is handed to that view as its counter value.
   */
  private int viewCounter;

  ImagesReorderView reorderView;

  private LinearLayout attachmentsLayout;
  VerticalAttachmentViewsContainer attachmentViewsContainer;
  /**
   * Scroll position restored just after setUp when the experiment is enabled.
   */
  int scrollOffset;

  /**
   * onThumbnailShown inflates the hint only while this is false, and showNux sets it.
   */
  boolean nuxShown;
  private ViewStub nuxViewStub;
  UnderwoodLongPressNuxView nuxView;

  private ThumbnailSource thumbnailSource;

  private boolean allowEdit;
  private MediaPickerEnvironment mediaPickerEnvironment;
  AttachmentsViewEventListener attachmentsListener;
  private ComposerStatusView$TagsChangedListener tagsListener;

  /**
   * Set by the frame touch listener on any event other than an ACTION_UP, and on an ACTION_UP that
   * has just hidden a visible hint.
   */
  private boolean wasDismissed = false;
  /**
   * Set as soon as the label starts animating in and never cleared here, so updateOverflowText
   * shows the label at most once per controller.
   */
  private boolean moreTextAnimating = false;

  /**
   * 80 dp in pixels, set in setUp; on a screen with density 2 this is 160 px.
   */
  private float thresholdPx;
  /**
   * Screen height in pixels; updateOverflowText and checkMoreTextVisibility compare on-screen
   * positions against it.
   */
  private int height;
  private boolean isNewSession = true;
  /**
   * Size of the list last passed to setAttachments; it appears only in the soft error report.
   */
  int totalAttachments;

  /**
   * True once the long-press hint has been recorded as shown, either by the experiment, by
   * preferences or by a first reorder.
   */
  boolean hasShownHint;

  private View topBorder;

  ActionUpTouchInterceptorFrameLayout touchInterceptor;
  private View composerLayout;

  /**
   * Center of the first attachment view, measured on layout passes after the hint inflates; the
   * hint's animation end starts a reorder from here.
   */
  Point touchPoint;

  String sessionId;
  int reorderIndex = 0;
  /**
   * Index of the attachment whose removal animation is running, or -1 when none is pending.
   */
  int pendingIndex;

  /**
   * Set at the end of setUp and cleared by tearDown, so a second tearDown does nothing.
   */
  private boolean initialized = false;

  /**
   * Builds a new controller from injected dependencies on every call; getInstance and the lazy
   * wrapper both go through it, so instances are not shared.
   */
  private static UnderwoodController create(InjectorLike injector) {
    return new UnderwoodController(
        injector.getInstance(Context.class),
        LayoutInflaterMethodAutoProvider.getLayoutInflater(injector),
        ThumbnailMaker.getInstance(injector),
        ListeningExecutorService_DefaultExecutorServiceMethodAutoProvider.getInstance(injector),
        TasksManager.getInstance(injector),
        ComposerAttachmentViewUtility.getInstance(injector),
        UnderwoodLogger.getInstance(injector),
        UnderwoodQuickExperimentManager.getInstance(injector),
        UnderwoodCacheQuickExperimentManager.getInstance(injector),
        injector.getInstance(FbSharedPreferences.class),
        SpringSystem.getInstance(injector),
        PhotoSequences.getInstance(injector),
        Integer_MaxNumberPhotosPerUploadMethodAutoProvider.getProvider(injector),
        (ExecutorService) FbListeningScheduledExecutorService_ForUiThreadMethodAutoProvider.getInstance(injector),
        injector.getInstance(FbErrorReporter.class));
  }

  public static UnderwoodController getInstance(InjectorLike injector) {
    return create(injector);
  }

  public static Lazy<UnderwoodController> getLazy(
      final InjectorLike injector) {
    return new Lazy_UnderwoodController__com_facebook_composer_ui_underwood_UnderwoodController__INJECTED_BY_TemplateInjector(
        injector);
  }

  @Inject
  public UnderwoodController(
      Context context,
      LayoutInflater layoutInflater,
      ThumbnailMaker thumbnailMaker,
      @DefaultExecutorService ListeningExecutorService executorService,
      TasksManager tasksManager,
      ComposerAttachmentViewUtility attachmentViewUtility,
      UnderwoodLogger logger,
      UnderwoodQuickExperimentManager quickExperimentManager,
      UnderwoodCacheQuickExperimentManager cacheExperimentManager,
      FbSharedPreferences sharedPreferences,
      SpringSystem springSystem,
      PhotoSequences photoSequences,
      @MaxNumberPhotosPerUpload Provider<Integer> maxPhotosProvider,
      @ForUiThread ExecutorService uiExecutor,
      FbErrorReporter errorReporter) {
    this.context = context;
    this.layoutInflater = layoutInflater;
    this.thumbnailMaker = thumbnailMaker;
    this.executorService = executorService;
    this.tasksManager = tasksManager;
    this.attachmentViewUtility = attachmentViewUtility;
    this.logger = logger;
    this.sharedPreferences = sharedPreferences;
    // The spring starts at rest at 1, so no update scales a view until a removal resets it.
    removePhotoSpring = springSystem.createSpring()
        .setCurrentValue(1)
        .setAtRest()
        .setSpringConfig(springConfig)
        .addListener(new RemovePhotoSpringListener());
    this.maxPhotosProvider = maxPhotosProvider;
    this.photoSequences = photoSequences;
    this.uiExecutor = uiExecutor;
    this.errorReporter = errorReporter;
    this.pendingIndex = -1;
    viewCounter = 0;
    attachments = Lists.newLinkedList();
    attachmentViews = Lists.newLinkedList();
    recycledViews = Lists.newLinkedList();
    viewEventListener = new VerticalAttachmentEventListener();
    this.quickExperimentManager = quickExperimentManager;
    this.cacheExperimentManager = cacheExperimentManager;

    // When the experiment value is cached, preferences are ignored. For example, cached with the
    // hint not shown gives false even if the preference is true; uncached falls back to the stored
    // preference, which defaults to false.
    boolean isEnabledInCache = quickExperimentManager.isCached();
    // Check experiment cache, or fall back to shared prefs.
    hasShownHint = quickExperimentManager.isHintShown() ||
        (!isEnabledInCache && sharedPreferences.getBoolean(ComposerPrefKeys.UNDERWOOD_HINT_SHOWN, false));
  }

  /** MUST be called before using a controller! */
  public void setUp(
      ActionUpTouchInterceptorFrameLayout touchInterceptor,
      ScrollView scrollView,
      ViewStub moreTextStub,
      ComposerEditText composerText,
      boolean isWithTags,
      int scrollOffset,
      boolean isNewSession,
      String sessionId,
      ThumbnailSource thumbnailSource) {
    // Everything below reads these fields or the views found here, so the other public methods
    // rely on this method having run first.
    this.scrollOffset = scrollOffset;
    this.isNewSession = isNewSession;
    this.sessionId = sessionId;
    this.touchInterceptor = touchInterceptor;
    this.touchInterceptor.setOnTouchListener(new ComposerFrameOnTouchListener());
    this.thumbnailSource = thumbnailSource;
    this.thumbnailSource.setCallback(new ThumbnailSourceCallback() {
      @Override
      public void onThumbnailLoaded(final MediaItem mediaItem, final Bitmap bitmap,
                    final int requestId, BitmapResizingParam sizeParam) {
        // Bitmaps are matched to views by media item id when applied, so a view that was reordered
        // still gets its own thumbnail.
        uiExecutor.execute(new Runnable() {
          @Override public void run() {
            // requestId is the position the view was made for, which removals, moves and
            // recycled views leave behind, so the bitmap goes to the view that shows its item.
            for (VerticalAttachmentView view : attachmentViews) {
              // Views bound with no attachment are skipped, and every view showing the same media
              // id gets the bitmap.
              if (view.getComposerAttachment() != null &&
                  view.getComposerAttachment().getMediaItem().getId() == mediaItem.getId()) {
                view.setThumbnail(bitmap);
              }
            }
          }
        });
      }
    });

    DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
    this.height = displayMetrics.heightPixels;
    // This threshold decides when checkMoreTextVisibility hides the label.
    this.thresholdPx = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        80,
        displayMetrics);
    // These views are looked up under the touch interceptor, so its layout must contain these ids.
    reorderView = (ImagesReorderView) touchInterceptor.findViewById(R.id.images_reorder_view);
    topBorder = touchInterceptor.findViewById(R.id.composer_fragment_top_border);
    composerLayout = touchInterceptor.findViewById(R.id.composer_layout);
    nuxViewStub = (ViewStub) touchInterceptor.findViewById(R.id.underwood_nux_view_stub);

    this.mScrollView = scrollView;
    mScrollView.setFocusable(true);
    mScrollView.setFocusableInTouchMode(true);
    mScrollView.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);

    // The listener runs on every layout pass; the guards in updateOverflowText make it do nothing
    // after the label has been shown or when the session is not new.
    if (quickExperimentManager.isMoreTextEnabled()) {
      touchInterceptor.getViewTreeObserver().addOnGlobalLayoutListener(
          new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
              updateOverflowText();
            }
          });
    }

    if (quickExperimentManager.isEnabled()) {
      // Posted so that the scroll applies after the scroll view has laid out its content;
      // scrolling earlier could be clamped to zero.
      mScrollView.post(new Runnable() {
        @Override
        public void run() {
          mScrollView.scrollTo(0, UnderwoodController.this.scrollOffset);
        }
      });
    }
    this.moreTextStub = moreTextStub;
    // The container is added before addAddPhotoButton inflates into the same layout, so the button
    // comes after all attachment views.
    attachmentViewsContainer = new VerticalAttachmentViewsContainer(context);
    attachmentsLayout = (LinearLayout) mScrollView.findViewById(R.id.underwood_attachments);
    attachmentsLayout.addView(attachmentViewsContainer, new LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.MATCH_PARENT,
        LinearLayout.LayoutParams.WRAP_CONTENT));

    this.allowEdit = isWithTags;
    this.mComposerText = composerText;
    addAddPhotoButton();

    initialized = true;
  }

  /** MUST be called after the parent composer has stopped using a controller! */
  public void tearDown() {
    // Only the callback and the views are cleared; the attachment list and the reuse pool keep
    // their contents.
    if (initialized) {
      thumbnailSource.setCallback((ThumbnailSourceCallback) null);
      attachmentViews.clear();
      attachmentViewsContainer.removeAllViews();
      initialized = false;
    }
  }

  public void setTagsChangedListener(ComposerStatusView$TagsChangedListener tagsListener) {
    this.tagsListener = tagsListener;
  }

  /**
   * Hides the "More" view once the second attachment is far enough above the bottom of the
   * screen.
   */
  public void checkMoreTextVisibility() {
    // getViewLocation returns {0, 0} when there is no second view, so with one view the difference
    // equals the full height and the label animates out. With height 1920 and the second view top
    // at 1700, 220 > 160 also hides it.
    if (!attachmentViews.isEmpty()) {
      int[] firstViewLocation = getViewLocation(1);
      if (this.height - firstViewLocation[1] > thresholdPx) {
        animateMoreTextOut();
      }
    }
  }

  /**
   * Ratios come out in the order the views are shown, which is the attachment order.
   */
  public List<Float> getAspectRatios() {
    List<Float> aspectRatios = Lists.newArrayList();
    for (VerticalAttachmentView attachmentView : attachmentViews) {
      aspectRatios.add(attachmentView.getAspectRatio());
    }
    return aspectRatios;
  }

  /**
   * The button starts hidden; updateAddPhotoButton decides visibility. A click calls the
   * attachments listener, so that listener must be set before the button can be shown.
   */
  private void addAddPhotoButton() {
    layoutInflater.inflate(R.layout.underwood_add_photo_button, attachmentsLayout);
    addPhotoButton = (FrameLayout) attachmentsLayout.findViewById(R.id.add_photo_button);
    addPhotoButton.setVisibility(View.GONE);
    addPhotoButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        attachmentsListener.onAddPhotoClicked();
        logger.logAddPhotoClicked();
      }
    });
  }

  /**
   * Reconciles the shown list with newAttachments, matching items by media id and path rather than
   * by object.
   */
  public void setAttachments(ImmutableList<ComposerAttachment> newAttachments) {
    totalAttachments = newAttachments.size();
    // Focus moves to the scroll view only when the first attachments arrive into an empty list.
    if (!newAttachments.isEmpty() && attachmentViews.isEmpty()) {
      mScrollView.requestFocus();
    }

    // First pass: drop old attachments that are missing from the new list. removeAttachment gets
    // false because the iterator removes the entry itself, which keeps the iteration valid.
    Iterator<ComposerAttachment> attachmentIter = attachments.iterator();
    while (attachmentIter.hasNext()) {
      ComposerAttachment attachment = attachmentIter.next();
      if (indexOfAttachment(attachment, newAttachments) == -1) {
        removeAttachment(attachment, false);
        attachmentIter.remove();
      }
    }

    // Second pass: after step i the first i+1 entries already match. For old [A,B,C] and new
    // [C,A], the first pass leaves [A,C]; at i=0, C found at 1 moves to 0, giving [C,A]; at i=1, A
    // is already in place.
    for (int i = 0; i < newAttachments.size(); i++) {
      ComposerAttachment attachment = newAttachments.get(i);
      int oldIndex = indexOfAttachment(attachment, attachments);
      if (oldIndex == -1) {
        addAttachment(attachment, i);
      } else if (oldIndex != i) {
        moveAttachment(oldIndex, i);
        // The new instance replaces the matched one so that changed fields reach the view.
        attachments.set(i, attachment);
        attachmentViews.get(i).setComposerAttachment(attachment);
      } else {
        attachments.set(i, attachment);
        attachmentViews.get(i).setComposerAttachment(attachment);
      }
    }

    for (VerticalAttachmentView attachmentView : attachmentViews) {
      attachmentView.refresh();
    }

    // One attachment or none leaves nothing to count, so the label leaves instead of being
    // updated.
    if (newAttachments.size() > 1) {
      updateMoreTextCount();
    } else {
      animateMoreTextOut();
    }

    // A null layout means setUp has not run; the state is reported as a soft error instead of
    // touching views.
    if (attachmentsLayout == null) {
      StringBuilder message = new StringBuilder();

      message.append("Unexpected failure: attempting to set attachments before initializing. \n");
      message.append("Underwood qe enabled: " + quickExperimentManager.isEnabled() + "\n");
      message.append("mIsInitialized: " + initialized + "\n");
      message.append("mIsNewSession: " + isNewSession + "\n");
      message.append("mAttachments is null: " + (attachments == null) + "\n");
      message.append("mAttachmentViews is null: " + (attachmentViews == null) + "\n");
      message.append("mAttachmentViewsContainer is null: " + (attachmentViewsContainer == null) + "\n");
      message.append("mTotalAttachments: " + totalAttachments);

      errorReporter.softReport(SoftError
          .newBuilder(getClass().getSimpleName(), message.toString())
          .build());
    } else {
      attachmentsLayout.setVisibility(attachments.isEmpty() ? View.GONE : View.VISIBLE);

      updateAddPhotoButton();
    }
  }

  /**
   * Shows the "More" text when there are at least two attachments, the first one is portrait
   * (or the experiment allows any orientation) and the last one extends below the screen.
   */
  final void updateOverflowText() {
    // Runs on every layout pass when the experiment is on, and returns early unless this is a new
    // session that has not shown the label yet.
    int numAttachments = attachmentViews.size();
    if (!quickExperimentManager.isMoreTextEnabled() ||
        // Don't show it again once it has been animated in
        moreTextAnimating ||
        // Do this only when entering the composer
        !isNewSession ||
        numAttachments == 0) {
      return;
    }

    // Orientation comes from measured size, so before the first measure both sides are 0 and it
    // reads as landscape.
    VerticalAttachmentView$Orientation firstViewOrientation = getOrientation(0);
    int[] lastViewLocation = getViewLocation(numAttachments-1);
    VerticalAttachmentView lastAttachmentView = attachmentViews.get(numAttachments-1);
    // For example, with 3 views, a portrait first view, a last view top of 1800 and a height of
    // 400: 2200 > 1920, so the label shows a count of 2.
    boolean showMoreText = numAttachments > 1 &&
        (firstViewOrientation == VerticalAttachmentView$Orientation.PORTRAIT ||
            quickExperimentManager.isMoreTextForAnyOrientationEnabled()) &&
        (lastViewLocation[1] + lastAttachmentView.getHeight() > height);

    if (showMoreText) {
      ensureMoreText();

      // The uw_more string is used as a format pattern with the count of attachments after the
      // first.
      Formatter formatter = new Formatter();
      moreText.setText(formatter.format(
          context.getString(R.string.uw_more),
          numAttachments - 1).toString());

      animateMoreTextIn();
    }
  }

  /**
   * The stub is inflated only once; tapping the label scrolls to the bottom of the list.
   */
  private void ensureMoreText() {
    if (moreText == null) {
      this.moreText = (TextView) moreTextStub.inflate();
      moreText.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          mScrollView.fullScroll(View.FOCUS_DOWN);
        }
      });
    }
  }

  /**
   * The first animation moves the label from 0 to 500 px down. When it ends, the label becomes
   * visible and springs back from 500 to 0. The flag is set at the start, so later layout passes
   * do not restart it.
   */
  private void animateMoreTextIn() {
    ObjectAnimator moreTextAnimator = ObjectAnimator.ofFloat(
        moreText,
        "translationY",
        0,
        500);
    moreTextAnimator.addListener(new BaseAnimatorListener() {
      @Override
      public void onAnimationEnd(Animator animation) {
        moreText.setVisibility(View.VISIBLE);

        // Bounce animation
        SpringAnimator springAnimation = SpringAnimator.create(
            moreText,
            "translationY",
            500,
            0)
            .setSpringFactor(0.65f);
        springAnimation.setDuration(500);
        springAnimation.start();

        super.onAnimationEnd(animation);
      }
    });
    moreTextAnimator.start();
    moreTextAnimating = true;
  }

  /**
   * Only a visible label is animated: it slides 500 px down and is then set to GONE, so a second
   * call during the slide starts another slide.
   */
  private void animateMoreTextOut() {
    if (moreText != null && moreText.getVisibility() == View.VISIBLE) {
      ObjectAnimator moreTextAnimator = ObjectAnimator.ofFloat(
          moreText,
          "translationY",
          0,
          500);
      moreTextAnimator.addListener(new BaseAnimatorListener() {
        @Override
        public void onAnimationEnd(Animator animation) {
          moreText.setVisibility(View.GONE);
          super.onAnimationEnd(animation);
        }
      });
      moreTextAnimator.start();
    }
  }

  /**
   * The count is the view count minus one; with 4 views the label reads 3.
   */
  private void updateMoreTextCount() {
    if (moreText != null) {
      Formatter formatter = new Formatter();
      moreText.setText(formatter.format(
          context.getString(R.string.uw_more),
          attachmentViews.size() - 1).toString());
    }
  }

  public void hideMoreText() {
    if (moreText != null) {
      moreText.setVisibility(View.GONE);
    }
  }

  /**
   * Returns the view's location on screen
   */
  private int[] getViewLocation(int position) {
    // Out-of-range positions return {0, 0} rather than throwing; callers treat that as the top of
    // the screen.
    int[] location = new int[] {0, 0};
    if (position+1 <= attachmentViews.size()) {
      VerticalAttachmentView v = attachmentViews.get(position);
      v.getLocationOnScreen(location);
    }
    return location;
  }

  public int getAttachmentCount() {
    return attachmentViews.size();
  }

  /**
   * Out-of-range positions give UNKNOWN. A square view counts as landscape, because only a
   * strictly greater height is portrait.
   */
  private VerticalAttachmentView$Orientation getOrientation(int position) {
    if (attachmentViews.size() < position+1) {
      return VerticalAttachmentView$Orientation.UNKNOWN;
    }
    VerticalAttachmentView v = attachmentViews.get(position);
    int width = v.getMeasuredWidth();
    int height = v.getMeasuredHeight();
    return height > width ?
        VerticalAttachmentView$Orientation.PORTRAIT :
        VerticalAttachmentView$Orientation.LANDSCAPE;
  }

  public void setMediaPickerEnvironment(MediaPickerEnvironment mediaPickerEnvironment) {
    this.mediaPickerEnvironment = mediaPickerEnvironment;
  }

  public void setAttachmentsListener(AttachmentsViewEventListener listener) {
    this.attachmentsListener = listener;
  }

  /**
   * YES and NO set the edit flag; any other value keeps the current one. Items without a matching
   * view are ignored.
   */
  public void updateSelection(ImmutableList<PhotoItem> items, TriState allowEdit) {
    switch (allowEdit) {
      case YES:
        this.allowEdit = true;
        break;
      case NO:
        this.allowEdit = false;
        break;
    }
    Iterator<PhotoItem> itemIt = items.iterator();
    while (itemIt.hasNext()) {
      PhotoItem item = itemIt.next();
      VerticalAttachmentView view = findViewForItem(item);
      if (view != null) {
        view.updatePhotoItem(item, this.allowEdit);
      }
    }
  }

  /**
   * Returns true when no hint is showing; returns false when it has just hidden a visible hint.
   */
  public boolean dismissNux() {
    if (nuxView == null || nuxView.getVisibility() == View.GONE) {
      return true;
    } else {
      nuxView.setVisibility(View.GONE);
      return false;
    }
  }

  /**
   * Returns the first view whose media id matches, or null.
   */
  @Nullable
  private VerticalAttachmentView findViewForItem(PhotoItem item) {
    for (VerticalAttachmentView view : attachmentViews) {
      if (view.getComposerAttachment().getMediaItem().getId() == item.getId()) {
        return view;
      }
    }
    return null;
  }

  /**
   * Start the reordering animation
   */
  private void startReorderAnimation(
      int selectedIndex,
      Point selectedPoint) {

    // Always set the hint shown.
    if (!hasShownHint) {
      // commit writes synchronously, so the flag is stored before the reorder starts.
      sharedPreferences.edit().putBoolean(ComposerPrefKeys.UNDERWOOD_HINT_SHOWN, true).commit();
      hasShownHint = true;
    }

    // Touch interception stays on for the whole reorder and is turned off in onReorderViewHidden.
    touchInterceptor.setShouldInterceptTouchEvent(true);

    // Filled in view order, so selectedIndex refers to the same entries the reorder view receives.
    List<Pair<Bitmap, Rect>> images = Lists.newArrayList();

    // Selected image point has no left padding, so offset by paddingLeft.
    int paddingLeft = ((View)attachmentsLayout.getParent()).getPaddingLeft();

    // The offset of the container of this view in the underwood scroller, taking into account
    // that it's contained in a scroller itself, and the current scroll amount.
    int topOffset = attachmentsLayout.getTop() + topBorder.getBottom() - mScrollView.getScrollY();

    // The currently selected image point is relative to this view, so offset it by container
    // offset.
    selectedPoint.offset(paddingLeft, attachmentViews.get(selectedIndex).getTop() + topOffset);

    // Rectangles are moved into screen-relative space with the same offsets as the touch point.
    // For example, paddingLeft 16 and topOffset 100 move a touch at (50, 40) in a view with top
    // 300 to (66, 440).
    for (VerticalAttachmentView view : attachmentViews) {
      Rect imageRect = view.getImageRect();
      // Image rects are relative to this container, so offset by container offset.
      imageRect.offset(paddingLeft, view.getTop() + topOffset);
      images.add(new Pair<Bitmap, Rect>(view.getImageBitmap(), imageRect));

      view.onReorderStart();
    }

    // The reorder view must be visible before reordering starts; it reports back through
    // onReorderFinished and onReorderViewHidden.
    this.reorderView.setVisibility(View.VISIBLE);
    reorderView.startReordering(images, selectedIndex, composerLayout, this, selectedPoint);
    logger.logReorderStart();
  }

  // Move an image from one index to another. Update scroller when the user reorders photo
  @Override
  public void onReorderFinished(final int oldIndex, int newIndex) {
    // An unchanged index needs no relayout, so it scrolls at once. A changed one first tells the
    // listener, which is expected to supply the new order through setAttachments.
    mScrollView.requestFocus();

    if (oldIndex == newIndex) {
      scrollToAttachment(oldIndex);
    } else {
      logger.logReorder(newIndex, oldIndex);

      // Notify listeners.
      attachmentsListener.onAttachmentMoved(newIndex, oldIndex);

      // Force update view, then scroll scroller to adjusted view position.
      attachmentViewsContainer.requestLayout();

      // The listener removes itself on the first layout, so the scroll to the index oldIndex
      // happens once, after the moved views have their new positions.
      attachmentViewsContainer.getViewTreeObserver().addOnGlobalLayoutListener(new
          ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
              attachmentViewsContainer.getViewTreeObserver().removeGlobalOnLayoutListener(this);
              scrollToAttachment(oldIndex);
            }
          });
    }
  }

  /**
   * A view shorter than the scroll view is centered. For example, with a scroll height of 1000, a
   * view of 400, a view top of 900 and a layout top of 50, the offset is 300 and the scroll goes
   * to 650.
   */
  private void scrollToAttachment(int index) {
    VerticalAttachmentView attachmentView = attachmentViews.get(index);
    int offset =
        attachmentView.getHeight() < mScrollView.getHeight() ?
        (mScrollView.getHeight() - attachmentView.getHeight()) / 2 : 0;
    mScrollView.scrollTo(0, attachmentView.getTop() + attachmentsLayout.getTop() - offset);

    // The rectangles are computed after scrollTo so that they use the new scroll position; the
    // reorder view expands its images into them.
    List<Rect> bounds = Lists.newArrayList();

    // Selected image point has no left padding, so offset by paddingLeft.
    int paddingLeft = ((View)attachmentsLayout.getParent()).getPaddingLeft();

    // The offset of the container of this view in the underwood scroller, taking into account
    // that it's contained in a scroller itself, and the current scroll amount.
    int topOffset = attachmentsLayout.getTop() + topBorder.getBottom() - mScrollView.getScrollY();

    for (VerticalAttachmentView view : attachmentViews) {
      Rect imageRect = view.getImageRect();
      // Image rects are relative to this container, so offset by container offset.
      imageRect.offset(paddingLeft, view.getTop() + topOffset);
      bounds.add(imageRect);
    }

    reorderView.setExpandRects(bounds);
  }

  @Override
  public void onReorderViewHidden() {
    Iterator<VerticalAttachmentView> viewIt = attachmentViews.iterator();
    while (viewIt.hasNext()) {
      viewIt.next().onReorderEnd();
    }

    touchInterceptor.setShouldInterceptTouchEvent(false);
    logger.logReorderEnd();
  }

  /**
   * Drives the removal that onRemoveClicked starts: updates shrink the pending view, and rest
   * performs the actual removal.
   */
  private class RemovePhotoSpringListener extends SimpleSpringListener {
    @Override
    public void onSpringAtRest(Spring spring) {
      if (!UnderwoodController.this.attachments.isEmpty() &&
          pendingIndex < UnderwoodController.this.attachments.size()) {
        // true removes the attachment from the list as well as its view, because no iterator owns
        // the list here.
        removeAttachment(UnderwoodController.this.attachments.get(pendingIndex), true);
      }
      updateAddPhotoButton();

      // The listener hears about an empty list only after the last removal animation finishes.
      if (UnderwoodController.this.attachments.size() == 0) {
        attachmentsListener.onAllAttachmentsRemoved();
      }

      // Reset so that a later rest with no removal pending does not remove anything.
      pendingIndex = -1;
    }

    @Override
    public void onSpringUpdate(Spring spring) {
      // For example, a spring value of 0.25 gives scale and alpha 0.75; at 1 the view is fully
      // shrunk and transparent.
      if (!UnderwoodController.this.attachments.isEmpty() &&
          pendingIndex < UnderwoodController.this.attachments.size()) {
        float inverted = 1 - (float) spring.getCurrentValue();
        View view = attachmentViews.get(pendingIndex);
        ViewHelper.setScaleX(view, inverted);
        ViewHelper.setScaleY(view, inverted);
        ViewHelper.setAlpha(view, inverted);
      }
    }
  }

  /**
   * The attachment, its view and the container entry are all inserted at the same index, which
   * keeps the lists in step.
   */
  private void addAttachment(ComposerAttachment attachment, int position) {
    attachments.add(position, attachment);
    VerticalAttachmentView view = obtainAttachmentView(position);
    view.bind(attachment, tagsListener, allowEdit);
    attachmentViews.add(position, view);
    attachmentViewsContainer.addView(view, position);
  }

  /**
   * Each list does remove-then-insert, so end is measured after the removal. For example, [A,B,C]
   * with start 0 and end 2 becomes [B,C,A].
   */
  private void moveAttachment(int start, int end) {
    if (start != end && start < attachmentViews.size() && end < attachmentViews.size()) {
      attachmentViewsContainer.removeViewAt(start);
      attachmentViewsContainer.addView(attachmentViews.get(start), end);
      attachments.add(end, attachments.remove(start));
      attachmentViews.add(end, attachmentViews.remove(start));
    }
  }

  /**
   * The index is found before any removal, so the view at that same index is the one removed, even
   * when the caller has already removed the attachment.
   */
  private void removeAttachment(ComposerAttachment attachment, boolean removeFromList) {
    int position = attachments.indexOf(attachment);
    if (removeFromList) {
      attachments.remove(position);
    }
    VerticalAttachmentView toRemove = attachmentViews.remove(position);
    attachmentViewsContainer.removeView(toRemove);

    // Keep up to 10 unused views for reuse
    if (recycledViews.size() < 10) {
      toRemove.bind(null, null, false);
      recycledViews.add(toRemove);
    }
  }

  /**
   * A pooled view is returned as it is, ignoring position; position and a new counter value only
   * reach freshly built views.
   */
  private VerticalAttachmentView obtainAttachmentView(int position) {
    return !recycledViews.isEmpty() ? recycledViews.poll() :
        new VerticalAttachmentView(
            context,
            thumbnailMaker,
            viewEventListener,
            executorService,
            attachmentViewUtility,
            tasksManager,
            viewCounter++,
            logger,
            position,
            sessionId,
            thumbnailSource,
            cacheExperimentManager);
  }

  private void updateAddPhotoButton() {
    // The button shows only for a non-empty, photo-first list below the upload limit, in a
    // multi-photo picker that allows adding media. The limit is re-read on each call.
    boolean visible =
        !attachments.isEmpty() &&
        attachments.size() < maxPhotosProvider.get() &&
        mediaPickerEnvironment != null &&
        !mediaPickerEnvironment.getSinglePhoto() &&
        mediaPickerEnvironment.getSupportAddingMedia() &&
        attachments.get(0).getMediaItem().getType() == MediaItem.MediaType.PHOTO;
    addPhotoButton.setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  /**
   * Receives touch, long-press, remove and thumbnail events from every attachment view.
   */
  private class VerticalAttachmentEventListener extends VerticalAttachmentView$EventListener {
    @Override
    public void onTouchStarted(VerticalAttachmentView attachmentView) {
      // Keeps the scroll view from taking over the gesture once a view has been touched.
      mScrollView.requestDisallowInterceptTouchEvent(true);
    }

    @Override
    public void onLongPress(VerticalAttachmentView attachmentView, MotionEvent event) {
      // A view that is no longer in the list is ignored.
      int index = attachmentViews.indexOf(attachmentView);
      if (index != -1) {
        startReorderAnimation(index, new Point((int) event.getX(), (int) event.getY()));
      }
    }

    @Override
    public void onRemoveClicked(int remove) {
      hideMoreText();
      pendingIndex = remove;
      removePhotoSpring.setCurrentValue(0).setEndValue(1);

      attachmentsListener.onAttachmentRemoved(attachments.get(remove));

      // The size still includes the item being removed, so more than one means at least one will
      // remain.
      if (attachments.size() > 1) {
        updateOverflowText();
        updateMoreTextCount();
      } else {
        animateMoreTextOut();
      }
    }

    @Override
    public void onThumbnailShown(int index) {
      // Only the first view's thumbnail can trigger the hint, and only once, if it was never
      // shown.
      if (index == 0 && !nuxShown && !hasShownHint) {
        showNux();
      }
    }
  }

  /**
   * The layout listener is never removed, so touchPoint is recomputed on every layout pass while
   * views exist.
   */
  final void showNux() {
    nuxShown = true;
    nuxView = (UnderwoodLongPressNuxView) nuxViewStub.inflate();
    nuxView.setEventListener(new NuxEventListener());
    touchInterceptor.getViewTreeObserver().addOnGlobalLayoutListener(
        new ViewTreeObserver.OnGlobalLayoutListener() {
      @Override
      public void onGlobalLayout() {
        if (!attachmentViews.isEmpty()) {
          // Start the NUX reorder from the center of the first attachment.
          VerticalAttachmentView firstView = attachmentViews.get(0);
          touchPoint = new Point(
              firstView.getMeasuredWidth() / 2,
              firstView.getMeasuredHeight() / 2);
        }
      }
    });
  }

  /**
   * Dismiss the NUX when the user scrolls or clicks outside of the container.
   */
  private class ComposerFrameOnTouchListener implements View.OnTouchListener {
    /**
     * dismissNux runs only for ACTION_UP, because the condition short-circuits.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
      if (!(event.getAction() == MotionEvent.ACTION_UP &&
          dismissNux())) {
        wasDismissed = true;
      }

      // Don't consume the event.
      return false;
    }
  }

  private Rect getImageRectInContainer(VerticalAttachmentView verticalAttachmentView) {
    Rect image = verticalAttachmentView.getImageRect();
    image.offset(
        // Selected image point has no left padding, so offset by paddingLeft.
        ((View)attachmentsLayout.getParent()).getPaddingLeft(),
        attachmentsLayout.getTop() + topBorder.getBottom() - mScrollView.getScrollY()
            + verticalAttachmentView.getTop());
    return image;
  }

  /**
   * Starts the reorder animation when the NUX animation finishes.
   */
  class NuxEventListener implements UnderwoodLongPressNuxView.EventListener {
    /**
     * A copy is passed because startReorderAnimation offsets the point in place, which would
     * otherwise shift touchPoint on each run.
     */
    @Override
    public void onNuxAnimationEnd(Animator animation) {
      if (touchPoint != null && !attachmentViews.isEmpty()) {
        startReorderAnimation(0, new Point(touchPoint));
      }
    }
  }

  /**
   * Two attachments match when their media items share the id and path; the first match wins, and
   * -1 means no match.
   */
  private static int indexOfAttachment(
      ComposerAttachment attachment,
      List<ComposerAttachment> attachments) {
    MediaItem mediaItem = attachment.getMediaItem();
    for (int i = 0; i < attachments.size(); i++) {
      MediaItem otherItem = attachments.get(i).getMediaItem();

      if (mediaItem.getId() == otherItem.getId() &&
          mediaItem.getId() == otherItem.getId() &&
          mediaItem.getPath().equals(otherItem.getPath())) {
        return i;
      }
    }
    return -1;
  }
}
