/*
 * Shows a swipeable fullscreen photo gallery in which the viewer can like, comment, tag, edit
 * captions and run menu actions on the photo that is on screen. initWithAdapter must run before
 * the view is built, because onCreateView uses the photo source, deep-link binder and menu
 * delegate it stores. onPagerSetup then registers this fragment as the source's listener and
 * starts loading. After that, the source's callbacks (onDataChanged, onPhotoChanged,
 * onPhotoUnloaded and the rest) refresh the bound pages and the buttons and text around them. The
 * taggingActive flag is shared by every bound page. The newGalleryMenuEnabled gate chooses which
 * tag buttons exist, so every use of those buttons tests the same gate.
 */
package com.facebook.photos.consumptiongallery;

import com.facebook.photos.base.analytics.constants.PhotoLoggingConstants;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.style.ForegroundColorSpan;
import android.text.style.TextAppearanceSpan;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.analytics.InteractionLogger;
import com.facebook.analytics.logger.AnalyticsLogger;
import com.facebook.analytics.logger.HoneyClientEvent;
import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.analytics.tagging.AnalyticsTagger;
import com.facebook.appirater.InternalStarRatingController;
import com.facebook.auth.annotations.LoggedInUserId;
import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.executors.AndroidThreadUtil;
import com.facebook.common.executors.DefaultExecutorService;
import com.facebook.common.fblinks.FBLinks;
import com.facebook.common.futures.AbstractDisposableFutureCallback;
import com.facebook.common.negativefeedback.NegativeFeedbackExperienceLocation;
import com.facebook.common.timeformat.DefaultTimeFormatUtil;
import com.facebook.common.timeformat.TimeFormatUtil;
import com.facebook.common.util.StringLocaleUtil;
import com.facebook.common.util.TriState;
import com.facebook.composer.metatext.MetaTextBuilder$StyleParamsBuilder;
import com.facebook.composer.metatext.MinutiaeTextViewContainer;
import com.facebook.debug.log.BLog;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.device.ScreenUtil;
import com.facebook.fbui.popover.PopoverMenu;
import com.facebook.fbui.popover.PopoverMenuWindow;
import com.facebook.graphql.enums.GraphQLNegativeFeedbackActionType;
import com.facebook.inject.FbInjector;
import com.facebook.menu.ExportMenuToFbHostActivity;
import com.facebook.photos.annotation.IsNewConsumptionGalleryMenuEnabled;
import com.facebook.photos.base.analytics.PhotoFlowLogger;
import com.facebook.photos.base.analytics.TaggingSinglePhotoFlowLogger;
import com.facebook.photos.base.photos.Photo;
import com.facebook.photos.base.tagging.TagPoint;
import com.facebook.photos.galleryutil.events.ConsumptionPhotoEventBus;
import com.facebook.photos.galleryutil.events.ConsumptionPhotoEvents$DeletePhotoEvent;
import com.facebook.photos.data.method.FetchDefaultTagSuggestions;
import com.facebook.photos.futures.PhotosFuturesGenerator;
import com.facebook.photos.data.method.FetchDefaultTagSuggestions$DefaultTagSuggestionsCallback;
import com.facebook.photos.galleryutil.PhotoPerfUtil;
import com.facebook.photos.galleryutil.PhotosKeyboard;
import com.facebook.photos.galleryutil.VisibilityAnimator;
import com.facebook.photos.gating.IsMinutiaeSuffixEnabled;
import com.facebook.photos.photogallery.LaunchableGalleryFragment;
import com.facebook.photos.photogallery.PhotoGallery;
import com.facebook.photos.photogallery.PhotoSource;
import com.facebook.photos.photogallery.PhotoView;
import com.facebook.photos.photogallery.PhotoViewFactory;
import com.facebook.photos.tagging.shared.TagTypeahead;
import com.facebook.photos.tagging.shared.TypeaheadAnimationHelper;
import com.facebook.photos.tagging.ui.TaggingInterfaceController$TaggingInterfaceControllerListener;
import com.facebook.photos.base.tagging.FaceBox;
import com.facebook.photos.base.tagging.Tag;
import com.facebook.photos.tagging.ui.TaggablePhotoView;
import com.facebook.photos.tagging.ui.TaggingInstructions;
import com.facebook.photos.tagging.ui.TaggingInterfaceController;
import com.facebook.photos.tagging.ui.TaggingInterfaceController$TaggingInterfaceControllerHost;
import com.facebook.tagging.data.TagTypeaheadDataSource;
import com.facebook.tagging.model.TaggingProfile;
import com.facebook.ufiperf.perf.UfiPerfUtil;
import com.facebook.ufiservices.analytics.UFIServicesAnalyticsEventBuilder;
import com.facebook.ui.animations.ViewAnimatorFactory;
import com.facebook.ui.futures.FuturesManager;
import com.facebook.ui.futures.TasksManager;
import com.facebook.ui.images.cache.ImageCache;
import com.facebook.ui.statusbar.StatusBarUtil;
import com.facebook.ui.toaster.Toaster;
import com.facebook.widget.CountBadge;
import com.facebook.widget.PhotoButton;
import com.facebook.widget.PhotoToggleButton;
import com.facebook.widget.images.UrlImage;
import com.facebook.widget.text.BetterLinkMovementMethod;
import com.google.common.base.Function;
import com.google.common.base.Strings;
import com.google.common.collect.Lists;
import com.google.common.io.ByteSource;
import com.google.common.util.concurrent.ListeningExecutorService;

import java.io.ByteArrayOutputStream;
import java.util.List;
import java.util.Locale;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;

public class ConsumptionPhotoGalleryFragment extends LaunchableGalleryFragment<ConsumptionPhoto, TaggablePhotoView> implements ConsumptionPhotoSource.ConsumptionPhotoSourceListener, TaggingInterfaceController$TaggingInterfaceControllerHost {
  private AnalyticsTagger analyticsTagger;
  /**
   * Keyed by action names such as "hide_photo" and "delete_photo"; onPause cancels every task in
   * it.
   */
  TasksManager<String> tasksManager;
  private FbErrorReporter errorReporter;
  private ConsumptionPhotoCache photoCache;
  /**
   * Read each time it is needed. When it is YES only tagButtonNew and tagCounterBadge are looked
   * up, otherwise only tagButton, so the other set stays null.
   */
  private Provider<TriState> newGalleryMenuEnabled;
  /**
   * Decides in bindCaption whether the minutiae suffix follows the caption.
   */
  private Provider<TriState> minutiaeSuffixEnabled;
  private PhotoPerfUtil photoPerfUtil;
  private BetterLinkMovementMethod linkMovementMethod;
  ListeningExecutorService executorService;
  private FuturesManager futuresManager;
  private AndroidThreadUtil threadUtil;
  private ScreenUtil screenUtil;
  private UfiPerfUtil ufiPerfUtil;
  private StatusBarUtil statusBarUtil;
  private InternalStarRatingController starRatingController;
  ConsumptionPhotoEventBus eventBus;
  /** The story that the gallery was opened from, which the bus's events name. */
  @Nullable String eventSourceId;
  Provider<String> loggedInUserIdProvider;
  ImageCache imageCache;
  /**
   * Built in onCreateView with a 200 ms duration around the chrome layout.
   */
  VisibilityAnimator chromeAnimator;
  VisibilityAnimator deepLinkAnimator;
  /**
   * Set by initWithAdapter and cleared in onPause.
   */
  String galleryTitle;
  /**
   * isBackAllowed returns its negation; onPause resets it to false.
   */
  boolean backDisabled;
  /**
   * Set when the caption editor opens over tagging mode and has hidden the instructions. The
   * editor's close or a back press clears it and shows the instructions again.
   */
  boolean taggingInstructionsPending;
  /**
   * Set once onPhotoChanged has shown the instructions, and never cleared in this class, so that
   * path shows them at most once per fragment instance.
   */
  private boolean taggingInstructionsShown;
  GalleryMenuDelegate<ConsumptionPhoto, PhotoGalleryMenuDelegateListener> menuDelegate;
  ConsumptionUxAdapter uxAdapter;
  EditCaptionView captionEditView;
  TaggingInstructions taggingInstructions;
  PhotoFlowLogger photoFlowLogger;

  TaggingInterfaceController taggingInterfaceController;
  /**
   * Written by the default-suggestion fetch callback and handed to every new TagPoint built in
   * PhotoTaggingListener.
   */
  List<TaggingProfile> defaultTagSuggestions;
  ConsumptionPhotoSource photoSource;

  /**
   * One flag for all pages. enterTaggingMode and exitTaggingMode set it as their last step, and
   * onPageBound reads it to put newly bound pages in the same mode.
   */
  private boolean taggingActive;
  /**
   * Kept so that onCreateView and onPagerSetup can apply the last requested chrome state to views
   * and photos created later.
   */
  private boolean chromeHidden;
  private AnalyticsLogger analyticsLogger;
  private PhotoLoggingConstants.FullscreenGallerySource fullscreenGallerySource;
  /**
   * Stays false until onPagerSetup, so onPageSelected ignores any selections the pager reports
   * before the source is listening and loading.
   */
  private boolean pagerReady = false;
  /**
   * One-shot request from initWithAdapter's openWithTagging. The first onPageSelected that finds a
   * current photo enters tagging mode and clears it.
   */
  private boolean showTaggingOnLoad = false;

  private TagTypeaheadDataSource tagTypeaheadDataSource;
  private FetchDefaultTagSuggestions fetchTagSuggestions;
  private PopoverMenuWindow popoverMenuWindow;
  private LinearLayout chromeLayout;
  private TextView deepLinkView;
  private LinearLayout informationBox;
  private VisibilityAnimator informationBoxAnimator;
  private ConsumptionDeepLinkBinder deepLinkBinder;
  private MinutiaeTextViewContainer captionContainer;
  private TextView ownerNameView;
  private View timeAndPrivacyContainer;
  private TextView timestampView;
  private UrlImage privacyIcon;

  private PhotoToggleButton likeButton;
  private PhotoButton commentButton;
  private PhotoButton tagButton;
  private PhotoButton tagButtonNew;
  private CountBadge tagCounterBadge;
  private PhotoButton menuButton;
  private View tagFrame;
  private View feedbackButtonsLayout;
  private LinearLayout feedbackTextLayout;
  private TextView likeTextView;
  private TextView commentTextView;
  private VisibilityAnimator likeButtonAnimator;
  private VisibilityAnimator commentButtonAnimator;
  private VisibilityAnimator feedbackTextAnimator;
  /**
   * Starts at -1 so the first selected photo always logs a swipe event; selecting the same id
   * again logs nothing.
   */
  private long lastPhotoId = -1;

  /**
   * Visible menu item ids from the last menu build. onPageSelected clears it, and dismissStaleMenu
   * compares it with a fresh build to detect changed options.
   */
  private List<Integer> currentMenuItemIds = Lists.newArrayList();
  private ViewAnimatorFactory viewAnimatorFactory;
  private InteractionLogger interactionLogger;
  private UFIServicesAnalyticsEventBuilder analyticsEventBuilder;


  /**
   * Host method the tagging controller calls to reach the page on screen; it simply returns the
   * current page's view.
   */
  @Override
  public TaggablePhotoView getPhotoView() {
    return super.getCurrentPhotoView();
  }

  /**
   * Dependencies are injected right after super.onCreate, so they are in place before onCreateView
   * runs.
   */
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    FbInjector.inject(ConsumptionPhotoGalleryFragment.class, this);
  }

  /**
   * Returns no view when the gallery was never initialised, so none of the lookups or listeners
   * below are set up in that case.
   */
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    if (!isInitialized()) {
      return null;
    }
    View v = inflater.inflate(R.layout.consumption_photo_gallery_fragment, container, false);
    analyticsTagger.tagView(v, AnalyticsTag.PHOTOS_VIEW, getClass());

    chromeLayout = (LinearLayout) v.findViewById(R.id.photo_chrome);

    // The deep-link row exists only when initWithAdapter was given a binder; otherwise the stub is
    // never inflated and deepLinkView and deepLinkAnimator stay null.
    if (deepLinkBinder != null) {
      ViewStub deepLinkStub = (ViewStub) v.findViewById(R.id.deep_link_stub);
      deepLinkView = (TextView) deepLinkStub.inflate();
      deepLinkBinder.bind(deepLinkView);
    }

    informationBox = (LinearLayout) v.findViewById(R.id.photo_information_box);
    captionContainer = (MinutiaeTextViewContainer) v.findViewById(R.id.photo_caption);
    ownerNameView = (TextView) v.findViewById(R.id.photo_owner_name);
    timeAndPrivacyContainer = v.findViewById(R.id.photo_time_and_privacy_container);
    timestampView = (TextView) v.findViewById(R.id.photo_timestamp);
    privacyIcon = (UrlImage) v.findViewById(R.id.photo_privacy_icon);

    likeButton = (PhotoToggleButton) v.findViewById(R.id.like_button);
    commentButton = (PhotoButton) v.findViewById(R.id.comment_button);

    // Only one tag-button set is looked up and made visible; the other remains null and hidden for
    // the life of this view.
    if (newGalleryMenuEnabled.get() == TriState.YES) {
      tagButtonNew = (PhotoButton) v.findViewById(R.id.tag_button_new);
      tagButtonNew.setVisibility(View.VISIBLE);
      tagCounterBadge = (CountBadge) v.findViewById(R.id.tag_counter_button);
      tagCounterBadge.setTextSize(10);

      tagButtonNew.setShowPressState(false);
      commentButton.setShowPressState(false);
    } else {
      tagButton = (PhotoButton) v.findViewById(R.id.tag_button);
      tagButton.setVisibility(View.VISIBLE);
    }

    menuButton = (PhotoButton) v.findViewById(R.id.menu_button);

    tagFrame = v.findViewById(R.id.tag_frame);

    feedbackButtonsLayout = v.findViewById(R.id.feedback_buttons_layout);
    feedbackTextLayout = (LinearLayout) v.findViewById(R.id.feedback_text);

    likeTextView = (TextView) v.findViewById(R.id.like_text);
    commentTextView = (TextView) v.findViewById(R.id.comment_text);

    captionEditView = (EditCaptionView) v.findViewById(R.id.edit_caption_view);
    taggingInstructions = (TaggingInstructions) v.findViewById(R.id.tagging_instructions);

    // Makes links inside the caption respond to taps; the suffix is drawn in white, with tagged
    // names in the suffix link style.
    captionContainer.setMovementMethod(linkMovementMethod);
    captionContainer.setSuffixStyleParams(new MetaTextBuilder$StyleParamsBuilder(getResources())
        .setTextStyle(new ForegroundColorSpan(getResources().getColor(R.color.white)))
        .setTagStyle(new TextAppearanceSpan(getContext(), R.style.photo_caption_suffix_link))
        .build());

    // photoSource comes from initWithAdapter, which must already have run.
    photoSource.setPhotoFlowLogger(photoFlowLogger);
    photoSource.setViewerId(loggedInUserIdProvider.get());

    PhotoGallery gallery = (PhotoGallery) v.findViewById(R.id.photo_gallery);
    setPhotoGallery(gallery);
    TagTypeahead typeahead = (TagTypeahead) v.findViewById(R.id.tag_typeahead);
    // The callback stores the fetched profiles in defaultTagSuggestions, where later tag points
    // pick them up.
    fetchTagSuggestions.fetch(new FetchDefaultTagSuggestions$DefaultTagSuggestionsCallback() {
      @Override
      public void onDefaultTagSuggestionsFetched(List<TaggingProfile> input) {
        defaultTagSuggestions = input;
      }
    });
    typeahead.setTagSuggestions(defaultTagSuggestions);
    // The controller gets this fragment as its host, so it reaches the current page through
    // getPhotoView.
    taggingInterfaceController = new TaggingInterfaceController(getContext(),
        this,
        typeahead,
        tagTypeaheadDataSource,
        TypeaheadAnimationHelper.getInstance(FbInjector.get(getContext())));
    taggingInterfaceController.setListener(new TaggingInterfaceControllerImpl());

    // Applies the remembered chrome state to the newly found buttons.
    setChromeHidden(chromeHidden);

    // A like toggle is sent to the source against the id of the photo on screen at that moment.
    likeButton.setOnCheckedChangeListener(new PhotoToggleButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(PhotoToggleButton buttonView, boolean isChecked) {
        photoSource.setLiked(getCurrentPhoto().getId(), isChecked);
      }
    });

    // The comment button opens the feedback flyout through showTagPicker, anchored on the button
    // itself.
    commentButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        showTagPicker(v);
      }
    });

    // One listener toggles tagging mode, and it is shared by whichever tag-button set the gate
    // chose.
    View.OnClickListener tagButtonListener = new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (isTaggingMode()) {
          exitTaggingMode();
        } else {
          enterTaggingMode();
        }
      }
    };
    if (newGalleryMenuEnabled.get() == TriState.YES) {
      tagButtonNew.setOnClickListener(tagButtonListener);
      tagCounterBadge.setOnClickListener(tagButtonListener);
    } else {
      tagButton.setOnClickListener(tagButtonListener);
    }

    // Without a visible menu button the popover opens only through onMenuClicked.
    if (shouldShowMenuButton()) {
      menuButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          showPopoverMenu();
        }
      });
    } else {
      menuButton.setVisibility(View.GONE);
    }

    feedbackTextLayout.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        showTagPicker(v);
      }
    });

    // The edited caption is saved against the current photo. Closing the editor shows the tagging
    // instructions again if opening it had hidden them.
    captionEditView.setListener(new EditCaptionView$EditCaptionViewListener() {
      @Override
      public void onCaptionUpdated(String caption) {
        photoSource.updateCaption(getCurrentPhoto().getId(), caption);
      }

      @Override
      public void onClose() {
        if (taggingInstructionsPending) {
          taggingInstructionsPending = false;
          taggingInstructions.show();
        }
      }
    });

    // Chrome and deep-link rows animate over 200 ms; the information box and feedback controls
    // over 150 ms.
    chromeAnimator = new VisibilityAnimator(chromeLayout, 200, false, viewAnimatorFactory);
    if (deepLinkView != null) {
      deepLinkAnimator = new VisibilityAnimator(deepLinkView, 200, false, viewAnimatorFactory);
    }
    informationBoxAnimator = new VisibilityAnimator(informationBox, 150, false, viewAnimatorFactory);
    likeButtonAnimator = new VisibilityAnimator(likeButton, 150, false, viewAnimatorFactory, 1, 0.3f);
    commentButtonAnimator = new VisibilityAnimator(commentButton, 150, false, viewAnimatorFactory, 1, 0.3f);
    feedbackTextAnimator = new VisibilityAnimator(feedbackTextLayout, 150, false, viewAnimatorFactory, 1, 0.3f);

    // A fresh view starts with no hidden instructions waiting to come back.
    taggingInstructionsPending = false;

    if (newGalleryMenuEnabled.get() == TriState.YES) {
      applyNewIcons();
    }

    return v;
  }

  /**
   * Called through FbInjector.inject in onCreate. It only stores what it is given;
   * newGalleryMenuEnabled and minutiaeSuffixEnabled are kept as providers and read later.
   */
  @Inject
  final void injectDependencies(
      AnalyticsTagger analyticsTagger,
      TasksManager tasksManager,
      FbErrorReporter errorReporter,
      ConsumptionPhotoCache photoCache,
      @IsNewConsumptionGalleryMenuEnabled Provider<TriState> newGalleryMenuEnabled,
      PhotoPerfUtil photoPerfUtil,
      BetterLinkMovementMethod linkMovementMethod,
      @DefaultExecutorService ListeningExecutorService executorService,
      FuturesManager futuresManager,
      AndroidThreadUtil threadUtil,
      UfiPerfUtil ufiPerfUtil,
      ScreenUtil screenUtil,
      StatusBarUtil statusBarUtil,
      InternalStarRatingController starRatingController,
      ConsumptionPhotoEventBus eventBus,
      @TaggingSinglePhotoFlowLogger PhotoFlowLogger photoFlowLogger,
      @LoggedInUserId Provider<String> loggedInUserIdProvider,
      FetchDefaultTagSuggestions fetchTagSuggestions,
      TagTypeaheadDataSource tagTypeaheadDataSource,
      InteractionLogger interactionLogger,
      ViewAnimatorFactory viewAnimatorFactory,
      ImageCache imageCache,
      AnalyticsLogger analyticsLogger,
      UFIServicesAnalyticsEventBuilder analyticsEventBuilder,
      @IsMinutiaeSuffixEnabled Provider<TriState> minutiaeSuffixEnabled) {
    this.analyticsTagger = analyticsTagger;
    this.errorReporter = errorReporter;
    this.photoCache = photoCache;
    this.newGalleryMenuEnabled = newGalleryMenuEnabled;
    this.photoPerfUtil = photoPerfUtil;
    this.linkMovementMethod = linkMovementMethod;
    this.executorService = executorService;
    this.futuresManager = futuresManager;
    this.threadUtil = threadUtil;
    this.ufiPerfUtil = ufiPerfUtil;
    this.screenUtil = screenUtil;
    this.statusBarUtil = statusBarUtil;
    this.starRatingController = starRatingController;
    this.eventBus = eventBus;
    this.photoFlowLogger = photoFlowLogger;
    this.loggedInUserIdProvider = loggedInUserIdProvider;
    this.fetchTagSuggestions = fetchTagSuggestions;
    this.tagTypeaheadDataSource = tagTypeaheadDataSource;
    this.interactionLogger = interactionLogger;
    this.viewAnimatorFactory = viewAnimatorFactory;
    this.imageCache = imageCache;
    this.analyticsLogger = analyticsLogger;
    this.analyticsEventBuilder = analyticsEventBuilder;
    this.minutiaeSuffixEnabled = minutiaeSuffixEnabled;
    this.tasksManager = tasksManager;
  }

  /**
   * Swaps the like, comment and menu drawables for the new-menu look. It needs the views found in
   * onCreateView.
   */
  private void applyNewIcons() {
    likeButton.setUncheckedImageResId(R.drawable.like_icon_new);
    likeButton.setCheckedImageResId(R.drawable.like_icon_active_new);
    commentButton.setImageResource(R.drawable.comment_icon_new);
    menuButton.setImageResource(R.drawable.menu_icon);
  }

  /**
   * Cancels pending futures and tasks so their callbacks do not touch the UI after pause, and
   * drops any popover so a later showPopoverMenu builds a new one.
   */
  @Override
  public void onPause() {
    if (futuresManager != null) {
      futuresManager.cancelAll();
    }

    starRatingController.setInteractionActive(InternalStarRatingController.InteractionType.CONSUMPTION_GALLERY, false);

    if (popoverMenuWindow != null) {
      if (popoverMenuWindow.isShowing()) {
        popoverMenuWindow.dismiss();
      }
      popoverMenuWindow = null;
    }

    tasksManager.cancelAll();

    galleryTitle = null;
    backDisabled = false;
    photoPerfUtil.cancelFullscreenGalleryLoad(fullscreenGallerySource);
    super.onPause();
  }

  /**
   * Always throws: this gallery needs a ux adapter and menu delegate, so callers must use
   * initWithAdapter, which calls the superclass version itself.
   */
  @Override
  public void initWithoutAdapter(
      int photoIndex,
      PhotoSource photoSource,
      PhotoViewFactory activityPhotoViewFactory,
      PhotoLoggingConstants.FullscreenGallerySource fullscreenGallerySource) {
    throw new IllegalArgumentException("Missing data adapter, use other init method");
  }

  /**
   * Must run before onCreateView; it stores the source, adapter, binder and delegate the view
   * setup uses.
   */
  public void initWithAdapter(
      int photoIndex,
      String galleryTitle,
      boolean openWithTagging,
      ConsumptionPhotoSource photoSource,
      PhotoViewFactory activityPhotoViewFactory,
      ConsumptionUxAdapter uxAdapter,
      GalleryMenuDelegate<ConsumptionPhoto, PhotoGalleryMenuDelegateListener> menuDelegate,
      PhotoLoggingConstants.FullscreenGallerySource fullscreenGallerySource,
      @Nullable ConsumptionDeepLinkBinder deepLinkBinder) {
    super.initWithoutAdapter(photoIndex, photoSource, activityPhotoViewFactory, fullscreenGallerySource);

    this.photoSource = photoSource;
    this.deepLinkBinder = deepLinkBinder;
    this.uxAdapter = uxAdapter;
    this.showTaggingOnLoad = openWithTagging;

    this.menuDelegate = menuDelegate;
    // The first callback opens the caption editor and the second enters tagging mode; the delegate
    // runs them for its edit actions.
    this.menuDelegate.setEditCallbacks(
        new Runnable() {
          @Override
          public void run() {
            // Hide the tagging instructions while the caption editor is open.
            if (isTaggingMode()) {
              taggingInstructions.hide();
              taggingInstructionsPending = true;
            }
            captionEditView.showCaption(String.valueOf(getCurrentPhoto().getCaption()));
          }
        },
        new Runnable() {
          @Override
          public void run() {
            enterTaggingMode();
          }
        });
    this.menuDelegate.setListener(new MenuDelegateListener());
    // The menu is built for, and runs on, the photo shown when it opens, in this source's set.
    this.menuDelegate.setCurrentPhotoGetters(this::getCurrentPhoto, photoSource::getSetId);

    this.galleryTitle = galleryTitle;
    this.fullscreenGallerySource = fullscreenGallerySource;
  }

  /**
   * The id is carried in the DeletePhotoEvent posted after a successful delete.
   */
  public void setEventSourceId(@Nullable String eventSourceId) {
    this.eventSourceId = eventSourceId;
  }

  /**
   * Back is allowed unless backDisabled is set; onPause resets that flag.
   */
  @Override
  public boolean isBackAllowed() {
    return !backDisabled;
  }

  /**
   * The listener is registered before loading starts, so no source callback is missed. The
   * remembered chrome state is then pushed to the current photo if one is present.
   */
  @Override
  protected void onPagerSetup() {
    pagerReady = true;
    photoSource.addListener(this);
    photoSource.startLoading();

    ConsumptionPhoto thisPhoto = getCurrentPhoto();
    if (thisPhoto != null) {
      thisPhoto.setChromeHidden(chromeHidden);
    }
  }

  /**
   * Each bound page gets its own tagging listener. The feedback and tag UI is refreshed for the
   * current photo, not for the page just bound.
   */
  @Override
  protected void onPageBound(int position, PhotoView photoView) {
    TaggablePhotoView taggablePhotoView = (TaggablePhotoView) photoView;
    // A page bound while tagging is active enters tagging mode on its own. Face boxes appear only
    // when that page's photo accepts new tags.
    if (isTaggingMode()) {
      taggablePhotoView.showTaggingMode();
      if (((ConsumptionPhoto) taggablePhotoView.getPhoto()).canAddTags()) {
        taggablePhotoView.showFaceBoxes();
      }
    }

    taggablePhotoView.setListener(new PhotoTaggingListener(taggablePhotoView));

    updateFeedbackUi();
    updateTagButtons();
  }

  @Override
  protected void onPageSelected(int position, PhotoView photoView) {
    if (!pagerReady) {
      // Ignore notifications from the pager until it has been set up.
      return;
    }

    // Starts the swipe timing that onPageDisplayed ends.
    photoPerfUtil.startSwipeLoad();

    // Menu ids belong to the previous photo, so they are cleared before the index moves.
    currentMenuItemIds.clear();
    photoSource.setCurrentIndex(position);
    // With no current photo, a soft report records the index, count, id and cache state, and the
    // method returns, leaving the UI as it was for the previous photo.
    if (getCurrentPhoto() == null) {
      int index = getCurrentIndex();
      int photoCount = photoSource.getPhotoCount();
      long photoId = photoSource.getPhotoIdAt(index);

      String errorMessage = new StringBuilder()
          .append("getCurrentPhoto returned null inside onPageSelected ")
          .append("-- Current index: ").append(index)
          .append(", Photo count: ").append(photoCount)
          .append(", Photo ID: ").append(photoId)
          .append(", Cache size: ").append(photoCache.size())
          .append(", Photo: ").append(photoCache.getPhoto(photoId))
          .toString();

      errorReporter.softReport("ConsumptionPhotoGalleryFragment getCurrentPhoto is null", errorMessage);
      return;
    }

    // Clears any half-finished tag on the newly selected page.
    if (getCurrentPhotoView() != null) {
      getCurrentPhotoView().resetTagging();
    }

    long photoId = getCurrentPhoto().getId();
    // Logs one swipe event per change of photo; selecting the same id again adds nothing.
    if (photoId != lastPhotoId) {
      interactionLogger.logEvent(
          new HoneyClientEvent(PhotoFlowLogger.Event.PHOTO_SWIPE_ACTION.name())
              .setObjectId(Long.toString(photoId))
              .setObjectType("fbobj")
              .setModule("photo_viewer"));
      lastPhotoId = photoId;
    }

    updateFeedbackUi();
    updateTagButtons();

    // Runs only once; clearing the flag stops later swipes from re-entering tagging mode.
    if (showTaggingOnLoad) {
      enterTaggingMode();
      showTaggingOnLoad = false;
    }
  }

  /**
   * True means the press was consumed. A showing flyout swallows the press without being closed,
   * an existing flyout is dismissed, then the caption editor is cancelled (restoring the
   * instructions), then the typeahead is closed; otherwise the host handles back.
   */
  @Override
  protected boolean onBackPressed() {
    if (uxAdapter.isFlyoutShowing()) {
      return true;
    }

    if (uxAdapter.hasFlyout()) {
      uxAdapter.dismissFlyout();
      return true;
    }

    if (captionEditView != null && captionEditView.isOpen()) {
      captionEditView.cancelEdit();
      if (taggingInstructionsPending) {
        taggingInstructionsPending = false;
        taggingInstructions.show();
      }
      return true;
    } else if (taggingInterfaceController.isTypeaheadActive()) {
      taggingInterfaceController.dismissTypeahead();
      return true;
    } else {
      return false;
    }
  }

  /**
   * Adds nothing beyond the superclass behaviour.
   */
  @Override
  protected void onPagerIdle() {
    super.onPagerIdle();
  }

  /**
   * One listener per bound page; it keeps that page's view so tap coordinates can be scaled by
   * that view's photo size.
   */
  class PhotoTaggingListener implements TaggablePhotoView.PhotoTaggingListener {
    TaggablePhotoView photoView;

    public PhotoTaggingListener(TaggablePhotoView photoView) {
      this.photoView = photoView;
    }

    /**
     * For example, a tap at (300, 150) on a 600 × 300 photo becomes the point (0.5, 0.5). The tag
     * is shown for getCurrentPhoto, with the default suggestions attached.
     */
    @Override
    public void onNewTagSelected(float x, float y) {
      // The tag point is a fraction of the photo's size; x and y are in photo pixels.
      taggingInterfaceController.showTagging(getCurrentPhoto(), new TagPoint(
          new PointF(x / photoView.getZoomableImageView().getPhotoWidth(),
              y / photoView.getZoomableImageView().getPhotoHeight()),
          defaultTagSuggestions), false);
    }
  }

  /**
   * Returns early when the fragment is not attached. An id of -1 closes the gallery; any other id
   * moves the pager to that photo's new index.
   */
  @Override
  public void onDataChanged(long photoId) {
    if (!isAdded()) {
      return;
    }
    if (photoId != -1) {
      // The pages are bound again first: a photo may have left the source.
      photoGallery.refresh();
      int index = photoSource.getIndexOfPhoto(photoId);
      photoGallery.setPosition(index);
    } else {
      dismiss(false);
    }
  }

  /**
   * Handles only the first bound page that shows the photo. It loads that page's image if none is
   * set, and for the current photo it refreshes the details and tag buttons and shows the
   * instructions at most once.
   */
  @Override
  public void onPhotoChanged(long photoId) {
    if (!isAdded()) {
      return;
    }

    for (Pair<Integer, PhotoView> p : getBoundPhotoViews()) {
      // Loaded first so that getPhotoAt returns a photo for this page's index.
      getPhotoSource().ensureLoaded(p.first);
      Photo pageBoundPhoto = getPhotoSource().getPhotoAt(p.first);
      PhotoView photoView = p.second;
      if (photoId != pageBoundPhoto.getId()) {
        continue;
      }

      if (!photoView.hasImageParams()) {
        photoView.loadPhoto();
      }

      if (photoId == getCurrentPhoto().getId()) {
        updateInformationBox();
        updateTagButtons();

        if (isTaggingMode() && getCurrentPhoto().canAddTags() && !taggingInstructionsShown) {
          taggingInstructions.show();
          taggingInstructionsShown = true;
        }
      }
      break;
    }
    // The menu's options may depend on the photo's details, so it is checked before the tags are
    // redrawn.
    dismissStaleMenu(photoId);
    // The photo's tags may have changed too: its page shows them anew.
    onPhotoUnloaded(photoId);
  }

  /**
   * Feedback UI shows only the current photo, so changes to other photos are ignored.
   */
  @Override
  public void onPhotoFeedbackChanged(long photoId) {
    if (!isAdded()) {
      return;
    }

    if (photoId == getCurrentPhoto().getId()) {
      updateFeedbackUi();
    }
  }

  /**
   * Nothing needs to change while a photo loads.
   */
  @Override
  public void onPhotoLoading(long photoId) {
  }

  /**
   * Redraws the tags on the first bound page that shows the photo. For the current photo it also
   * updates the tag buttons and checks the open menu.
   */
  public void onPhotoUnloaded(long photoId) {
    if (!isAdded()) {
      return;
    }

    for (Pair<Integer, PhotoView> p : getBoundPhotoViews()) {
      Photo pageBoundPhoto = getPhotoSource().getPhotoAt(p.first);
      TaggablePhotoView photoView = (TaggablePhotoView) p.second;
      if (photoId == pageBoundPhoto.getId()) {
        photoView.refreshTags();
        if (photoId == getCurrentPhoto().getId()) {
          updateTagButtons();
          dismissStaleMenu(photoId);
        }
        return;
      }
    }
  }

  /**
   * Clears the tags of the first bound page that shows the photo, and does nothing else.
   */
  @Override
  public void onPhotoLoadFailed(long photoId) {
    if (!isAdded()) {
      return;
    }

    for (Pair<Integer, PhotoView> p : getBoundPhotoViews()) {
      Photo pageBoundPhoto = getPhotoSource().getPhotoAt(p.first);
      TaggablePhotoView photoView = (TaggablePhotoView) p.second;
      if (photoId == pageBoundPhoto.getId()) {
        photoView.clearTags();
        return;
      }
    }
  }

  /**
   * Entry point for opening the menu from outside, used when the menu button is hidden.
   */
  public void onMenuClicked() {
    showPopoverMenu();
  }

  /**
   * Snapshots the visible ids before building the popover so dismissStaleMenu has something to
   * compare with. A null item list shows nothing but still leaves an empty snapshot.
   */
  final void showPopoverMenu() {
    currentMenuItemIds = buildMenuItemIds();
    List<ExportMenuToFbHostActivity.CustomFbHostMenuItem> menuItems = menuDelegate.getMenuItems();
    if (menuItems != null) {
      popoverMenuWindow = new PopoverMenuWindow(getContext());
      PopoverMenu menu = popoverMenuWindow.getMenu();
      for (ExportMenuToFbHostActivity.CustomFbHostMenuItem item : menuItems) {
        if (item.visible) {
          // Only visible items are added; a click passes the item id back to the delegate.
          MenuItem menuItem = menu.add(0, item.itemId, 0, item.title);
          menuItem.setIcon(item.icon);
        }
      }

      popoverMenuWindow.setOnMenuItemClickListener(new PopoverMenuWindow.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem item) {
          menuDelegate.onMenuItemClick(item.getItemId());
          return true;
        }
      });
      popoverMenuWindow.setAnchorView(menuButton);
      popoverMenuWindow.show();
    }
  }

  /**
   * Returns the visible item ids in the delegate's order, or an empty list when the delegate
   * returns null.
   */
  private List<Integer> buildMenuItemIds() {
    List<ExportMenuToFbHostActivity.CustomFbHostMenuItem> menuItems = menuDelegate.getMenuItems();
    List<Integer> itemIds = Lists.newArrayList();
    if (menuItems != null) {
      for (ExportMenuToFbHostActivity.CustomFbHostMenuItem item : menuItems) {
        if (item.visible) {
          itemIds.add(item.itemId);
        }
      }
    }
    return itemIds;
  }

  /**
   * SDK 10 (GINGERBREAD_MR1) and lower gives false. SDK 11 to 13 gives true. SDK 14 and up gives
   * true only without a hardware menu key; for example, SDK 12 shows the button.
   */
  private boolean shouldShowMenuButton() {
    if (Build.VERSION_CODES.GINGERBREAD_MR1 < Build.VERSION.SDK_INT) {
      if (Build.VERSION_CODES.GINGERBREAD_MR1 < Build.VERSION.SDK_INT
          && Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
        return true;
      }
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
        return !hasPermanentMenuKey2();
      }
    }
    return false;
  }

  /**
   * ViewConfiguration.hasPermanentMenuKey needs API 14, and this is called only from the branch
   * for SDK 14 and up.
   */
  @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
  private boolean hasPermanentMenuKey2() {
    ViewConfiguration viewConfig = ViewConfiguration.get(getContext());
    return viewConfig.hasPermanentMenuKey();
  }

  /**
   * The box is hidden when the photo has no details or tagging is active. Otherwise each row
   * appears only when its data exists.
   */
  private void updateInformationBox() {
    ConsumptionPhoto photo = getCurrentPhoto();

    if (!photo.hasDetails() || isTaggingMode()) {
      informationBoxAnimator.hideWithAnimation(false);
      return;
    }

    if (photo.hasOwnerName()) {
      ownerNameView.setText(photo.getOwnerName());
      ownerNameView.setVisibility(View.VISIBLE);
    } else {
      ownerNameView.setVisibility(View.GONE);
    }

    if (!photo.hasCaption() && !photo.hasMinutiae()) {
      captionContainer.setVisibility(View.GONE);
    } else {
      bindCaption(photo);
    }

    // The time row needs both a positive timestamp and a privacy icon. createdAt is in seconds and
    // is multiplied by 1000 into milliseconds; for example, 1,000 s becomes 1,000,000 ms.
    if (photo.getCreatedAt() > 0 && photo.hasPrivacyIcon()) {
      timeAndPrivacyContainer.setVisibility(View.VISIBLE);
      timestampView.setText(
          DefaultTimeFormatUtil.formatTime(
              getContext(),
              TimeFormatUtil.TimeFormatStyle.STREAM_RELATIVE_STYLE,
              photo.getCreatedAt() * 1000)
              .toUpperCase(Locale.getDefault()));
      privacyIcon.setImageParams(Uri.parse(photo.getPrivacyIconUri()));
    } else {
      timeAndPrivacyContainer.setVisibility(View.GONE);
    }

    informationBoxAnimator.showWithAnimation(false);
  }

  /**
   * Stores the state before applying it, so a call made before onCreateView takes effect once the
   * views exist.
   */
  public void setChromeHidden(boolean hidden) {
    chromeHidden = hidden;
    setChromeVisible(!hidden);
  }
  
  /**
   * The minutiae suffix is passed only when its gate is YES; otherwise the caption is set with a
   * null suffix.
   */
  private void bindCaption(ConsumptionPhoto photo) {
    if (minutiaeSuffixEnabled.get() == TriState.YES) {
      captionContainer.setCaption(photo.getCaption(), photo.getMinutiaeSuffix());
    } else {
      captionContainer.setCaption(photo.getCaption(), null);

    }
    captionContainer.setMovementMethod(linkMovementMethod);
    captionContainer.setVisibility(View.VISIBLE);
  }

  /**
   * Uses GONE rather than INVISIBLE, so hidden buttons give up their space. Each view is
   * null-checked because this can run before onCreateView.
   */
  private void setChromeVisible(boolean visible) {
    int buttonVisibility = visible ? View.VISIBLE : View.GONE;

    if (likeButton != null) {
      likeButton.setVisibility(buttonVisibility);
    }
    if (commentButton != null) {
      commentButton.setVisibility(buttonVisibility);
    }

    if (tagFrame != null) {
      tagFrame.setVisibility(buttonVisibility);
    }

    if (feedbackButtonsLayout != null) {
      // Left-align the feedback options while the chrome is visible, centre them otherwise.
      int alignment = visible ? Gravity.LEFT : Gravity.CENTER;
      ((FrameLayout.LayoutParams) feedbackButtonsLayout.getLayoutParams()).gravity = alignment;
    }

  }

  /**
   * Like and comment texts are hidden when their count text is empty, which happens for a count of
   * zero. The information box is then refreshed as well.
   */
  private void updateFeedbackUi() {
    likeButton.setChecked(getCurrentPhoto().isLiked());

    String likeCountText = getLikeCountText();
    if (!Strings.isNullOrEmpty(likeCountText)) {
      likeTextView.setText(likeCountText);
      likeTextView.setVisibility(View.VISIBLE);
    } else {
      likeTextView.setVisibility(View.GONE);
    }

    String commentCountText = getCommentCountText();
    if (!Strings.isNullOrEmpty(commentCountText)) {
      commentTextView.setText(commentCountText);
      commentTextView.setVisibility(View.VISIBLE);
    } else {
      commentTextView.setVisibility(View.GONE);
    }

    updateInformationBox();
  }

  /**
   * For example, a photo with 3 tags that the user may not tag still shows the badge with 3,
   * because the tag count overrides the first visibility setting, while tagButtonNew stays gone.
   */
  private void updateTagButtons() {
    boolean canAddTags = getCurrentPhoto().canEditTags() || getCurrentPhoto().canAddTags();

    if (newGalleryMenuEnabled.get() == TriState.YES) {
      tagButtonNew.setVisibility(canAddTags ? View.VISIBLE : View.GONE);
      tagCounterBadge.setVisibility(canAddTags ? View.VISIBLE : View.GONE);

      if (!getCurrentPhoto().getTags().isEmpty()) {
        tagCounterBadge.setVisibility(View.VISIBLE);
        tagCounterBadge.setCount(getCurrentPhoto().getTags().size());
      } else {
        tagCounterBadge.setVisibility(View.GONE);
      }

      // The button's icon depends on tagging mode and on whether the badge is showing.
      if (isTaggingMode()) {
        tagButtonNew.setImageResource(tagCounterBadge.getVisibility() == View.GONE
            ? R.drawable.tag_icon_active_new
            : R.drawable.tag_icon_active_for_counter);
      } else {
        tagButtonNew.setImageResource(tagCounterBadge.getVisibility() == View.GONE
            ? R.drawable.tag_icon_new
            : R.drawable.tag_icon_for_counter);
      }
    } else {
      tagButton.setVisibility(canAddTags ? View.VISIBLE : View.GONE);
    }
  }

  /**
   * Returns an empty string for zero likes so that updateFeedbackUi hides the text; otherwise the
   * plural resource is filled with the count.
   */
  private String getLikeCountText() {
    ConsumptionPhoto photo = getCurrentPhoto();
    String likeCountText = "";
    if (photo.getLikeCount() != 0) {
      int likeCount = photo.getLikeCount();
      likeCountText = getResources().getQuantityString(R.plurals.photo_num_likes, likeCount, likeCount);
    }
    return likeCountText;
  }

  /**
   * Same rule as getLikeCountText, using the comment plurals.
   */
  private String getCommentCountText() {
    ConsumptionPhoto photo = getCurrentPhoto();
    String commentCountText = "";
    if (photo.getCommentCount() != 0) {
      int commentCount = photo.getCommentCount();
      commentCountText = getResources().getQuantityString(R.plurals.photo_num_comments,
          commentCount,
          commentCount);
    }
    return commentCountText;
  }

  public boolean isTaggingMode() {
    return taggingActive;
  }

  /**
   * Every bound page enters tagging mode, but face boxes appear only on pages whose photo accepts
   * new tags. The flag is set last.
   */
  public void enterTaggingMode() {
    for (Pair<Integer, PhotoView> viewInfo : getBoundPhotoViews()) {
      TaggablePhotoView view = (TaggablePhotoView) viewInfo.second;
      view.showTaggingMode();
      if (((ConsumptionPhoto) viewInfo.second.getPhoto()).canAddTags()) {
        view.showFaceBoxes();
      }
    }

    // With the new menu the feedback controls stay usable; the badge is checked and the active tag
    // icon matches the badge's visibility.
    if (newGalleryMenuEnabled.get() == TriState.YES) {
      tagCounterBadge.setChecked(true);
      tagButtonNew.setImageResource(tagCounterBadge.getVisibility() == View.GONE
          ? R.drawable.tag_icon_active_new
          : R.drawable.tag_icon_active_for_counter);
      tagButtonNew.setVisibility(View.VISIBLE);
    }

    if (getCurrentPhoto().canAddTags()) {
      taggingInstructions.show();
    }

    // With the old menu, feedback controls are disabled and faded out while tagging.
    if (newGalleryMenuEnabled.get() != TriState.YES) {
      likeButton.setEnabled(false);
      commentButton.setEnabled(false);
      feedbackTextLayout.setEnabled(false);

      informationBoxAnimator.hideAnimated();
      likeButtonAnimator.hideAnimated();
      commentButtonAnimator.hideAnimated();
      feedbackTextAnimator.hideAnimated();
    }

    taggingActive = true;
  }

  /**
   * Mirrors enterTaggingMode. Any open typeahead is closed first so no half-entered tag stays on
   * screen.
   */
  public void exitTaggingMode() {
    if (taggingInterfaceController.isTypeaheadActive()) {
      taggingInterfaceController.dismissTypeahead();
    }

    for (Pair<Integer, PhotoView> viewInfo : getBoundPhotoViews()) {
      ((TaggablePhotoView) viewInfo.second).hideTaggingMode();
      ((TaggablePhotoView) viewInfo.second).hideFaceBoxes();
    }

    if (newGalleryMenuEnabled.get() == TriState.YES) {
      tagCounterBadge.setChecked(false);
      tagButtonNew.setImageResource(tagCounterBadge.getVisibility() == View.GONE
          ? R.drawable.tag_icon_new
          : R.drawable.tag_icon_for_counter);
      tagButtonNew.setVisibility(View.VISIBLE);
    }

    taggingInstructions.hide();

    if (newGalleryMenuEnabled.get() != TriState.YES) {
      likeButton.setEnabled(true);
      commentButton.setEnabled(true);
      feedbackTextLayout.setEnabled(true);
      // The information box returns only for photos that have details.
      if (getCurrentPhoto().hasDetails()) {
        informationBoxAnimator.showAnimated();
      }

      likeButtonAnimator.showAnimated();
      commentButtonAnimator.showAnimated();
      feedbackTextAnimator.showAnimated();
    }

    taggingActive = false;
  }

  /**
   * Returns early when the fragment is not attached. Otherwise it logs a flyout event, marks the
   * flyout start time, hides the keyboard and opens the flyout for the current photo near the
   * anchor. The context must be an Activity because of the cast below.
   */
  final void showTagPicker(View anchorView) {
    if (!isAdded()) {
      return;
    }

    analyticsLogger.reportEvent(analyticsEventBuilder.buildFlyoutEvent(
        false,
        Long.toString(getCurrentPhoto().getId()),
        null,
        null,
        null,
        AnalyticsTag.MODULE_PHOTO_GALLERY));
    ufiPerfUtil.markFlyoutStart();

    int[] location = new int[2];
    anchorView.getLocationInWindow(location);
    location[0] += anchorView.getWidth() / 2; // horizontal centre of the anchor view
    // For example, a 1920 px screen, a 96 px anchor and a 48 px status bar give y = 1920 - 48 - 48
    // = 1824.
    location[1] = screenUtil.getScreenHeight() - anchorView.getHeight() / 2 - statusBarUtil.getStatusBarHeight();
    Point wantedPosition = new Point(location[0], location[1]);

    PhotosKeyboard.hideKeyboard(((Activity) getContext()).getWindow());
    uxAdapter.showFlyout(getCurrentPhoto().getId(), wantedPosition);
  }

  /**
   * Stops the suggestion fetch, stops source callbacks and detaches the menu listener before the
   * views go away. A view created again after this has no deep link and no menu delegate unless
   * initWithAdapter runs again.
   */
  @Override
  public void onDestroyView() {
    if (fetchTagSuggestions != null) {
      fetchTagSuggestions.cancel();
    }
    if (photoSource != null) {
      photoSource.removeListener(this);
    }

    if (menuDelegate != null) {
      menuDelegate.setListener(null);
    }

    menuDelegate = null;
    privacyIcon = null;
    captionEditView = null;
    chromeLayout = null;
    deepLinkBinder = null;

    super.onDestroyView();
  }

  /**
   * Carries out menu actions on the photo the delegate passes in, mostly by handing them to the ux
   * adapter or the source.
   */
  private class MenuDelegateListener implements PhotoGalleryMenuDelegateListener {
    public void onCaptionEdited() {
      updateInformationBox();
    }

    public void onTagsEdited() {
      updateTagButtons();
    }

    @Override
    public void onDontLikePhoto(ConsumptionPhoto photo) {
      // The link is built from the photo id, the DONT_LIKE action and the photo-viewer location.
      uxAdapter.openUri(StringLocaleUtil.format(
          FBLinks.negativeFeedbackUrlTemplate,
          photo.getId(),
          GraphQLNegativeFeedbackActionType.DONT_LIKE,
          NegativeFeedbackExperienceLocation.PHOTO_VIEWER.stringValueOf()));
    }

    @Override
    public void onViewAlbum(String albumId) {
      uxAdapter.openUri(StringLocaleUtil.format(FBLinks.albumLink, albumId));
    }

    /**
     * After confirmation, removes the logged-in user's tag; the user id is parsed as a long.
     */
    @Override
    public void onRemoveTag(final ConsumptionPhoto photo) {
      confirm(R.string.view_photo_remove_tag, new Runnable() {
        @Override
        public void run() {
          photoSource.deleteTag(photo.getId(), Long.parseLong(loggedInUserIdProvider.get()));
        }
      });
    }

    /**
     * Hides the photo within the source's current set, and drops it from the gallery once the
     * server succeeds.
     */
    @Override
    public void onHideFromPage(final ConsumptionPhoto photo) {
      confirm(R.string.view_photo_hide_from_page, new Runnable() {
        @Override
        public void run() {
          removeWhenDone("hide_photo", photo.getId(), PhotosFuturesGenerator.getInstance(
              FbInjector.get(getContext())).hidePhoto(photoSource.getSetId(), photo.getId()));
        }
      });
    }

    /**
     * The delegate runs the edit callbacks given in initWithAdapter instead; this comes only
     * without them.
     */
    @Override
    public void onEditPhoto(ConsumptionPhoto photo) {
      captionEditView.showCaption(String.valueOf(photo.getCaption()));
    }

    /**
     * After confirmation, deletes the photo on the server, then removes it and posts a delete
     * event.
     */
    @Override
    public void onDeletePhoto(final ConsumptionPhoto photo) {
      confirm(R.string.view_photo_delete, new Runnable() {
        @Override
        public void run() {
          removeWhenDone("delete_photo", photo.getId(), PhotosFuturesGenerator.getInstance(
              FbInjector.get(getContext())).deletePhoto(Long.toString(photo.getId())));
        }
      });
    }

    /**
     * Does nothing while the current page's image has not loaded.
     */
    @Override
    public void onSharePhoto(ConsumptionPhoto photo) {
      ByteSource photoBytes = getCurrentPhotoBytes();
      if (photoBytes != null) {
        uxAdapter.sharePhoto(photoBytes, photo.getId());
      }
    }

    /**
     * Passes the image URL rather than bytes, so it works even before the bitmap is cached.
     */
    @Override
    public void onMakeProfilePicture(ConsumptionPhoto photo) {
      uxAdapter.cropProfilePhoto(photo.getImageUrl(), Long.toString(photo.getId()));
    }

    /**
     * Does nothing until the image has loaded; otherwise it passes the bytes, the logged-in user
     * id and the photo id.
     */
    @Override
    public void onMakeCoverPhoto(ConsumptionPhoto photo) {
      ByteSource photoBytes = getCurrentPhotoBytes();
      if (photoBytes != null) {
        uxAdapter.editCoverPhoto(
            photoBytes, Long.parseLong(loggedInUserIdProvider.get()), photo.getId());
      }
    }

    /**
     * Saves to the media store with the photo id as the title. No cached bitmap, or a null URI
     * back, shows the error toast.
     */
    @Override
    public void onSavePhoto(ConsumptionPhoto photo) {
      TaggablePhotoView photoView = getCurrentPhotoView();
      Bitmap bitmap = photoView != null ? photoView.getCachedBitmap() : null;
      String savedUri = bitmap == null ? null : MediaStore.Images.Media.insertImage(
          getContext().getContentResolver(), bitmap, Long.toString(photo.getId()), null);
      Toaster.showResId(getContext(),
          savedUri != null ? R.string.photo_save_success : R.string.photo_save_error);
    }

    /**
     * Asks before the action; the title names it.
     */
    private void confirm(int titleId, final Runnable action) {
      // Cancel does nothing and the dialog may be dismissed; only OK runs the action.
      new AlertDialog.Builder(getContext())
          .setTitle(titleId)
          .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
              action.run();
            }
          })
          .setNegativeButton(R.string.dialog_cancel, null)
          .setCancelable(true)
          .show();
    }

    /**
     * Drops the photo from the gallery once the server has done the action.
     */
    private void removeWhenDone(String taskId, final long photoId,
        com.google.common.util.concurrent.ListenableFuture<OperationResult> future) {
      // The task id is also the manager's key. A failure is only reported, and the photo stays in
      // the gallery.
      tasksManager.startTask(taskId, future, new AbstractDisposableFutureCallback<OperationResult>() {
        @Override
        protected void onSuccessfulResult(OperationResult result) {
          photoSource.removePhoto(photoId);
          // The story that showed a deleted photo hears of it, and whether the gallery is empty.
          if ("delete_photo".equals(taskId)) {
            // The flag is true when this was the last photo; for example, deleting the only photo
            // leaves a count of 0, so it is true.
            eventBus.post(new ConsumptionPhotoEvents$DeletePhotoEvent(
                eventSourceId, photoId, photoSource.getPhotoCount() == 0));
          }
        }

        @Override
        protected void onNonCancellationFailure(Throwable throwable) {
          errorReporter.softReport("ConsumptionPhotoGalleryFragment", taskId + " failed", throwable);
        }
      });
    }
  }

  /**
   * The current page's image as JPEG bytes, or null until it has loaded.
   */
  @Nullable
  final ByteSource getCurrentPhotoBytes() {
    // The whole bitmap is compressed at quality 100 into memory.
    TaggablePhotoView photoView = getCurrentPhotoView();
    Bitmap bitmap = photoView != null ? photoView.getCachedBitmap() : null;
    if (bitmap == null) {
      return null;
    }
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
    return ByteSource.wrap(out.toByteArray());
  }

  /**
   * Compares the old and new id lists as multisets. For example, [1,2,3] against [1,2,4] has equal
   * sizes, but removing 1, 2 and 4 leaves [3], so the menu is treated as changed. Lists of
   * different sizes skip the check.
   */
  private void dismissStaleMenu(long deletedPhotoId) {
    List<Integer> previousMenuItems = Lists.newArrayList(currentMenuItemIds);
    // The snapshot is replaced in every case, so the next call compares against these ids.
    currentMenuItemIds = buildMenuItemIds();

    if (previousMenuItems.size() == currentMenuItemIds.size()) {
      for (Integer itemId : currentMenuItemIds) {
        previousMenuItems.remove(itemId);
      }
      if (previousMenuItems.isEmpty()) {
        return;
      }
    }

    ConsumptionPhoto photo = getCurrentPhoto();
    long userId;
    // A user id that is not a number ends the check without touching the menu.
    try {
      userId = Long.parseLong(loggedInUserIdProvider.get());
    } catch (NumberFormatException e) {
      return;
    }

    // The options in the menu have changed: rebuild it if it is showing for this photo
    // and the logged-in user owns the photo or is tagged in it.
    boolean isPhotoOwner = userId == photo.getOwnerId();
    boolean hasPhotoTag = photo.hasUserTag(userId);
    if (popoverMenuWindow != null && popoverMenuWindow.isShowing() && deletedPhotoId == photo.getId() &&
        (isPhotoOwner || hasPhotoTag)) {
      popoverMenuWindow.dismiss();
      popoverMenuWindow = null;

      showPopoverMenu();
    }
  }

  /**
   * Receives the tagging controller's events and keeps the instructions, tag buttons and mode in
   * step with them.
   */
  private class TaggingInterfaceControllerImpl implements TaggingInterfaceController$TaggingInterfaceControllerListener {

    @Override
    public void onFaceBoxFocused(FaceBox faceBox) {
    }

    /**
     * The new tag goes to the current photo; gestureSimulator is passed through unchanged.
     */
    @Override
    public void onTagAdded(Tag tag, int gestureSimulator) {
      photoSource.addTag(getCurrentPhoto().getId(), tag, gestureSimulator);
    }

    /**
     * Hides the instructions while a tag is being entered.
     */
    @Override
    public void onTaggingStarted() {
      taggingInstructions.hide();
    }

    /**
     * Shows the instructions again if the photo still accepts tags, and updates the tag count and
     * buttons.
     */
    @Override
    public void onTaggingEnded() {
      if (getCurrentPhoto().canAddTags()) {
        taggingInstructions.show();
      }
      updateTagButtons();
    }

    /**
     * Leaves tagging mode when tagging is cancelled.
     */
    @Override
    public void onTaggingCancelled() {
      if (getCurrentPhoto().canAddTags()) {
        taggingInstructions.hide();
      }

      exitTaggingMode();
    }
  }

  /**
   * Marks the gallery interaction active; onPause marks it inactive again.
   */
  @Override
  public void onResume() {
    super.onResume();
    starRatingController.setInteractionActive(InternalStarRatingController.InteractionType.CONSUMPTION_GALLERY, true);
  }

  /**
   * Always ends the swipe timing. A loaded image ends the gallery-load timing at once; an unloaded
   * one ends it when it loads; a null view ends nothing more.
   */
  @Override
  protected void onPageDisplayed(int photoIndex, PhotoView photoView) {
    photoPerfUtil.endSwipeLoad();

    if (photoView == null) {
      // Do nothing
    } else if (photoView.isImageLoaded()) {
      photoPerfUtil.endFullscreenGalleryLoad(fullscreenGallerySource);
    } else {
      photoView.runWhenLoaded(new Runnable() {
        @Override
        public void run() {
          logPhotoView(photoView);
        }
      }, true);
    }
  }

  /**
   * Warns when the image renderer is missing or not loaded, but ends the gallery-load timing
   * either way.
   */
  private void logPhotoView(PhotoView photoView) {
    if (photoView == null) {
      return;
    }

    UrlImage photoRenderer = photoView.getUrlImage();
    if (photoRenderer == null || !photoRenderer.isLoaded()) {
      BLog.warn("ConsumptionPhotoGalleryFragment", "Photo is not fully loaded");
    }

    photoPerfUtil.endFullscreenGalleryLoad(fullscreenGallerySource);
  }
}
