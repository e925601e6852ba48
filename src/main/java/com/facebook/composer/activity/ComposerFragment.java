/*
 * Builds and runs the composer screen. onFragmentCreate turns the launch intent and the
 * configuration that ComposerSessionTracker holds for the session into one ComposerModel, and sets
 * up the collaborators and the controller registrations that later take the inflated views.
 * Changes either replace composerModel through toBuilder or change its composition in place. Each
 * change is followed by dispatchComposerEvent, which tells every handler in controllers. Pickers
 * are opened with request codes and report back through onActivityResult. Posting packs the model
 * into a result Intent for the host activity, calls releaseComposer and finishes the activity.
 */
package com.facebook.composer.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageButton;
import com.facebook.auth.datastore.impl.LoggedInUserSessionManager;
import com.facebook.auth.viewercontext.ViewerContext;
import com.facebook.common.errorreporting.FbErrorReporterImpl;
import com.facebook.composer.ComposerLocationProductsPresenter;
import com.facebook.composer.ComposerModel$Builder;
import com.facebook.composer.Composition;
import com.facebook.composer.Composition$Builder;
import com.facebook.composer.audienceeducator.AudienceEducatorActivity;
import com.facebook.composer.audienceeducator.AudienceEducatorController;
import com.facebook.composer.audienceeducator.AudienceEducatorController$ActivityLauncherCallback;
import com.facebook.composer.audienceeducator.AudienceEducatorManager$AudienceEducatorType;
import com.facebook.composer.audienceeducator.ComposerAudienceEducatorData;
import com.facebook.composer.capability.ComposerQuickCamCapability;
import com.facebook.composer.draft.ComposerSessionTracker;
import com.facebook.composer.publish.ComposerPublishServiceHelper;
import com.facebook.content.DefaultSecureContextHelper;
import com.facebook.inject.FbInjector;
import com.facebook.ipc.composer.intent.ComposerConfiguration;
import com.facebook.ipc.composer.intent.ComposerConfigurationFactory;
import com.facebook.ipc.composer.intent.ComposerIntentChecker;
import com.facebook.ipc.composer.model.ComposerEntryPoint;
import com.facebook.ipc.composer.model.ComposerSourceType;
import com.facebook.places.checkin.CheckinHistorySyncHelper;
import com.facebook.places.checkin.activity.SelectAtTagActivity;
import com.facebook.places.checkin.protocol.CheckinPrefetcher;
import com.facebook.places.checkin.protocol.CheckinPrefetcher$PrefetchSource;
import java.util.UUID;

import com.facebook.R;
import com.facebook.analytics.AnalyticsLoggerMethodAutoProvider;
import com.facebook.analytics.NavigationLogger;
import com.facebook.base.fragment.FbFragment;
import com.facebook.composer.ComposerDataProviders$ModelDataProvider;
import com.facebook.composer.ComposerEvent;
import com.facebook.composer.ComposerModel;
import com.facebook.composer.ComposerTitleGenerator;
import com.facebook.composer.LazyQEConfig;
import com.facebook.composer.analytics.AudienceSelectorPerformanceLogger;
import com.facebook.composer.analytics.ComposerAnalyticsLogger;
import com.facebook.composer.analytics.ComposerPerformanceLogger;
import com.facebook.composer.attachments.ComposerAttachment;
import com.facebook.composer.draft.ComposerDraftStore;
import com.facebook.composer.event.ComposerEventHandler;
import com.facebook.composer.fb4aquickcam.ComposerQuickCamCloseController$CallBack;
import com.facebook.composer.fb4aquickcam.ComposerQuickCamCloseControllerProvider;
import com.facebook.composer.metatext.MetaTextBuilderDelegate;
import com.facebook.composer.minutiae.protocol.GraphQLMinutiaeVerbsFetcher;
import com.facebook.composer.minutiae.protocol.MinutiaeVerbsFetcher;
import com.facebook.composer.privacy.ComposerDisabledPrivacyControllerImplProvider;
import com.facebook.composer.privacy.ComposerPageAdminPrivacyControllerImplProvider;
import com.facebook.composer.privacy.ComposerPagePrivacyControllerImplProvider;
import com.facebook.composer.privacy.ComposerPrivacyController;
import com.facebook.composer.privacy.ComposerPrivacyControllerImpl;
import com.facebook.composer.privacy.ComposerPrivacyControllerImpl$PrivacyUpdatedHandler;
import com.facebook.composer.privacy.ComposerPrivacyData;
import com.facebook.composer.privacy.ComposerSelectablePrivacyControllerImplProvider;
import com.facebook.composer.privacy.ComposerSelectablePrivacyData$Builder;
import com.facebook.composer.privacy.ComposerTimelinePrivacyControllerImplProvider;
import com.facebook.composer.privacy.common.SelectablePrivacyView;
import com.facebook.composer.ui.ComposerRatingView;
import com.facebook.composer.ui.ComposerStatusView;
import com.facebook.composer.ui.SharePreviewFragment;
import com.facebook.composer.ui.ComposerOverlayController;
import com.facebook.composer.ui.dialog.TipManager;
import com.facebook.composer.minutiae.MinutiaeTagPickerActivity;
import com.facebook.composer.minutiae.model.MinutiaeObject;
import com.facebook.composer.ui.footerbar.BadgeableFooterButton;
import com.facebook.composer.ui.footerbar.ComposerCheckInFooterBarController$CheckInFooterDataProvider;
import com.facebook.composer.ui.footerbar.ComposerCheckInFooterBarControllerProvider;
import com.facebook.composer.ui.footerbar.ComposerMinutiaeFooterBarController$MinutiaeFooterBarDataProvider;
import com.facebook.composer.ui.footerbar.ComposerMinutiaeFooterBarControllerProvider;
import com.facebook.composer.ui.footerbar.ComposerPhotoFooterBarController$PhotoFooterDataProvider;
import com.facebook.composer.ui.footerbar.ComposerPhotoFooterBarControllerProvider;
import com.facebook.composer.ui.footerbar.ComposerTagPeopleFooterBarController$TagPeopleFooterDataProvider;
import com.facebook.composer.ui.footerbar.ComposerTagPeopleFooterBarControllerProvider;
import com.facebook.composer.ui.footerbar.ComposerQuickCamFooterBarController$DataProvider;
import com.facebook.composer.ui.footerbar.LazyFooterView;
import com.facebook.ipc.composer.intent.ComposerTargetData;
import com.facebook.composer.ui.titlebar.ComposerBaseTitleBar;
import com.facebook.composer.ui.titlebar.HarrisonPlusIconType;
import com.facebook.composer.ui.underwood.ActionUpTouchInterceptorFrameLayout;
import com.facebook.composer.controller.ComposerTitleBarController;
import com.facebook.content.SecureContextHelper;
import com.facebook.debug.log.BLog;
import com.facebook.graphql.model.GraphQLPrivacyOption;
import com.facebook.ipc.composer.model.ComposerType;
import com.facebook.ipc.composer.model.TargetType;
import com.facebook.ipc.composer.protocol.EditPostParams;
import com.facebook.ipc.composer.plugin.ComposerPlugin;
import com.facebook.ipc.katana.model.FacebookPlace;
import com.facebook.ipc.media.MediaItem;
import com.facebook.ipc.model.FacebookProfile;
import com.facebook.photos.base.media.MediaItemFactory;
import com.facebook.photos.mediapicker.MediaPickerActivity;
import com.facebook.reviews.gating.qe.ReviewComposerRefreshQE$Config;
import com.facebook.tagging.conversion.FriendSuggestionsAndSelectorFragment;
import com.facebook.widget.LazyView;
import com.facebook.widget.titlebar.FbTitleBar;
import com.facebook.widget.titlebar.TitleBarButtonSpec;
import com.facebook.inject.Lazy;
import com.google.common.base.Joiner;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.ListeningExecutorService;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.annotation.Nullable;

/**
 * The composer screen. It holds the composer's one model, {@link #composerModel}, which its
 * listener classes (ComposerFragment$1 to $87) read and replace, and passes each change on to its
 * controllers as a {@link ComposerEvent}.
 */
public class ComposerFragment extends FbFragment {
  /**
   * Used as the BLog tag when reportLoadFailure logs a failed load.
   */
  static final Class<?> TAG = ComposerFragment.class;

  /**
   * newInstance stores the launch intent under this key and onFragmentCreate reads it back, so
   * both must use this same string.
   */
  private static final String ARG_LAUNCH_INTENT = "composer_launch_intent";

  // Request codes of the screens the composer opens; results come back to onActivityResult.
  static final int REQUEST_MEDIA_PICKER = 1;
  /**
   * onActivityResult branches only on the tag-people, place, minutiae and media codes; for any
   * other code it returns after calling super without touching the model.
   */
  static final int REQUEST_TAG_PEOPLE = 2;
  static final int REQUEST_PLACE_PICKER = 3;
  static final int REQUEST_MINUTIAE_PICKER = 4;
  static final int REQUEST_ALBUM_PICKER = 5;
  static final int REQUEST_BOOST = 6;
  static final int REQUEST_AUDIENCE_EDUCATOR = 7;

  /** The composer's state. A change builds a new model, which replaces this one. */
  ComposerModel composerModel;
  /**
   * shouldFinishOnBackPressed reads this value: while it is AUDIENCE_TYPEAHEAD, Back closes the
   * audience selector instead of finishing the composer.
   */
  ComposerFragment$OverlayMode overlayMode = ComposerFragment$OverlayMode.NONE;
  /**
   * Stays null until onLocationUpdated first runs; launchPlacePicker passes it as it is, so the
   * place picker can be opened with no location.
   */
  @Nullable Location lastLocation;
  /**
   * Holds the lower-cased name of the launch source type, or null when the intent carried none;
   * getEntryPoint returns it.
   */
  String launchSource;
  /**
   * getEntryFlow returns this value; like any unset field, it reads null until something assigns
   * it.
   */
  String composerEntryState;

  /**
   * dispatchComposerEvent walks this list for every event, and releaseComposer empties it, after
   * which events reach no controller.
   */
  final List<ComposerEventHandler> controllers = new ArrayList<>();
  /**
   * Built in onCreateView around the title bar controller, so a new one is made each time a view
   * is created.
   */
  ComposerMainController mainController;
  /**
   * Collects the lambdas from registerControllers; each one takes (main, providers, root) and
   * builds its controller only once a root view exists to search for its ViewStub.
   */
  ComposerControllersFactory controllersFactory;

  // Collaborators.
  SecureContextHelper activityLauncher;
  ListeningExecutorService backgroundExecutor;
  MediaItemFactory mediaItemFactory;
  ComposerAnalyticsLogger analyticsLogger;
  ComposerPerformanceLogger performanceLogger;
  ComposerPerfMarker perfMarker;
  ComposerCancelLogger cancelLogger;
  ComposerExitLogger exitLogger;
  ComposerTagLogger tagLogger;
  ComposerSessionTimer sessionTimer;
  /**
   * Counts from entryTime, which is taken when the fragment object is constructed, not when
   * onFragmentCreate runs.
   */
  ComposerSessionTimer composerTimer;
  /**
   * bindViews adds this as a TextWatcher on the status text field, next to ComposerFragment$50.
   */
  ComposerTextChangeCounter textChangeCounter;
  ComposerTextTracker textTracker;
  /**
   * Like minutiaeVerbsFetcher, this is a lambda that returns an instance fetched once in
   * onFragmentCreate, so every get() call returns that same object.
   */
  Lazy<AudienceSelectorPerformanceLogger> audienceSelectorPerformanceLogger;
  Lazy<NavigationLogger> navigationLogger;
  Lazy<MinutiaeVerbsFetcher> minutiaeVerbsFetcher;
  LazyQEConfig<ReviewComposerRefreshQE$Config> reviewRefreshConfig;
  ComposerFetcher composerFetcher;
  ComposerRobotextFetcher robotextFetcher;
  ComposerBackgroundLoader backgroundLoader;
  ComposerDraftStore draftStore;
  /**
   * Assigned in onFragmentCreate before createTargetPrivacyController runs, because that method
   * binds privacyController::setPrivacyData and a method reference on a null receiver throws at
   * once.
   */
  ComposerPrivacyController privacyController;
  ComposerLocationController locationController;
  /** Finds where the device is ($21 keeps it for the place picker). */
  ComposerLocationProductsPresenter locationProductsPresenter;
  ComposerLinkExtractor linkExtractor;
  ComposerLinkPreviewLoader linkPreviewLoader;
  ComposerMentionsController mentionsController;
  ComposerMediaPreprocessor mediaPreprocessor;
  ComposerFaceTagger autoTagger;
  ComposerFaceTagger tagSuggestionManager;
  ComposerGate autoTaggingGate;
  ComposerGate faceRecognitionGate;
  ComposerGate implicitLocationSetting;
  ComposerKeyboardTracker keyboardTracker;
  /**
   * Built in onFragmentCreate; getPrimaryButtonSpec and handlePostButtonClick both treat a null
   * checker as allowing the post.
   */
  ComposerPublishChecker publishChecker;
  AudienceEducatorController$ActivityLauncherCallback audienceEducatorLauncher;
  MinutiaeBadgeController minutiaeBadgeController;
  TipManager tipManager;
  ComposerTitleBarController titleBarController;
  /** The publish mode selector, an overlay over the composer. */
  ComposerOverlayController publishModeSelector;
  ComposerBaseTitleBar.MenuCreator menuCreator;
  ComposerPlugin plugin;
  ComposerQuickCamCloseControllerProvider quickCamCloseControllerProvider;
  /**
   * Set to closeQuickCam, so the close controller's callback collapses and drops the current
   * transition.
   */
  ComposerQuickCamCloseController$CallBack quickCamCloseListener;
  ComposerQuickCamTransitionFactory quickCamTransitionFactory;
  /**
   * Non-null exactly while the quick camera is open: closeQuickCam collapses it and sets it to
   * null, and QuickCamState.isQuickCamShown returns whether it is non-null.
   */
  @Nullable ComposerQuickCamTransition quickCamTransition;

  // What the controllers read, each through its own provider.
  ComposerDataProviders$ModelDataProvider attachmentsDataProvider;
  ComposerDataProviders$ModelDataProvider configurationDataProvider;
  ComposerDataProviders$ModelDataProvider locationDataProvider;
  ComposerDataProviders$ModelDataProvider privacyDataProvider;
  ComposerDataProviders$ModelDataProvider targetDataProvider;
  ComposerDataProviders$ModelDataProvider textDataProvider;
  ComposerDataProviders$ModelDataProvider publishModeDataProvider;
  ComposerDataProviders$ModelDataProvider ratingDataProvider;
  ComposerDataProviders$ModelDataProvider minutiaeDataProvider;
  ComposerDataProviders$ModelDataProvider tagsDataProvider;
  ComposerDataProviders$ModelDataProvider albumDataProvider;
  ComposerDataProviders$ModelDataProvider stickerDataProvider;
  ComposerDataProviders$ModelDataProvider pluginDataProvider;
  ComposerDataProviders$ModelDataProvider titleDataProvider;
  ComposerDataProviders$ModelDataProvider feedAttachmentDataProvider;
  ComposerDataProviders$ModelDataProvider shareDataProvider;
  ComposerDataProviders$ModelDataProvider sellDataProvider;
  ComposerDataProviders$ModelDataProvider appAttributionDataProvider;
  ComposerQuickCamFooterBarController$DataProvider quickCamStateProvider;
  // The footer bar's controllers hold what they read weakly; the fragment keeps it.
  ComposerCheckInFooterBarController$CheckInFooterDataProvider checkInFooterDataProvider;
  /**
   * registerControllers builds these: check-in and photo are the listener classes $18 and $19,
   * while minutiae and tag-people are the nested state classes below.
   */
  ComposerPhotoFooterBarController$PhotoFooterDataProvider photoFooterDataProvider;
  ComposerMinutiaeFooterBarController$MinutiaeFooterBarDataProvider minutiaeFooterDataProvider;
  ComposerTagPeopleFooterBarController$TagPeopleFooterDataProvider tagPeopleFooterDataProvider;

  // Views.
  ComposerStatusView statusView;
  /**
   * Null until bindViews finds the view; bindPrivacyView checks for null so that privacy updates
   * arriving earlier only change the model.
   */
  SelectablePrivacyView selectablePrivacyView;
  @Nullable LazyView<SelectablePrivacyView> privacyViewStub;
  ViewGroup privacyContainer;
  @Nullable SharePreviewFragment appAttributionView;
  @Nullable Dialog promotionDialog;
  @Nullable ActionUpTouchInterceptorFrameLayout touchInterceptor;

  /**
   * The users that face tags had tagged at the last updateTaggedUsers call; the next call compares
   * against this set to find who dropped out.
   */
  private Set<Long> photoTaggedUserIds = new HashSet<>();
  /**
   * Set by onUserInteraction and never cleared, so it records whether any interaction happened
   * during the fragment's life.
   */
  private boolean userInteracted;
  /**
   * Starts at zero. onAsyncTaskFinished lowers it but never below zero, and when it reaches zero
   * it clears the model's loading flag.
   */
  private int pendingAsyncTasks;
  /**
   * Taken during field initialization, so it marks when the fragment object was constructed.
   */
  private final long entryTime = System.currentTimeMillis();

  final FbTitleBar.OnToolbarButtonListener toolbarButtonListener = new ComposerFragment$4(this);
  /**
   * A single listener instance: bindPrivacyView hands it to the audience row, and
   * getPrivacyClickListener hands out the same object.
   */
  private final View.OnClickListener privacyClickListener = new ComposerFragment$43(this);

  /**
   * Makes the fragment for a launch intent that ComposerIntentChecker has already normalized and
   * validated.
   */
  public static ComposerFragment newInstance(Intent intent) {
    ComposerFragment fragment = new ComposerFragment();
    Bundle args = new Bundle();
    // Fragment arguments are kept by the FragmentManager when the fragment is recreated, so the
    // intent can be read again in onFragmentCreate.
    args.putParcelable(ARG_LAUNCH_INTENT, intent);
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * Builds the model from the launch intent and the configuration its session was started with,
   * and the collaborators the first draw uses.
   */
  @Override
  public void onFragmentCreate(@Nullable Bundle savedInstanceState) {
    super.onFragmentCreate(savedInstanceState);
    FbInjector injector = getInjector();
    // Precondition: the fragment was made by newInstance; otherwise getArguments returns null and
    // this call throws.
    Intent intent = getArguments().getParcelable(ARG_LAUNCH_INTENT);
    ComposerSourceType sourceType =
        (ComposerSourceType) intent.getSerializableExtra(ComposerIntentChecker.EXTRA_SOURCE_TYPE);
    String sessionId = intent.getStringExtra(ComposerIntents.EXTRA_COMPOSER_MODEL_SESSION);
    // A missing session id is replaced by a random UUID, so every composer has one; getDraftId and
    // the result intent in onDialogConfirmed use it.
    if (sessionId == null) {
      sessionId = UUID.randomUUID().toString();
    }
    ComposerConfiguration configuration =
        ComposerSessionTracker.getInstance(injector).getConfiguration(sessionId);
    // No configuration is stored for this session id, so the composer opens as a status post for
    // the given source type.
    if (configuration == null) {
      // Opened by an intent builder, which names only the source and the target.
      configuration =
          ComposerConfigurationFactory.getInstance(injector).createStatusConfiguration(sourceType);
    }
    ViewerContext viewerContext = LoggedInUserSessionManager.getInstance(injector).getViewerContext();
    // The owner is the logged-in viewer's numeric user id, parsed from its string form; with no
    // viewer context the owner id is 0.
    long ownerId = viewerContext != null ? Long.parseLong(viewerContext.getUserId()) : 0;
    ComposerTargetData targetData =
        intent.getParcelableExtra(ComposerIntentChecker.EXTRA_TARGET_DATA);
    // An explicit target from the intent wins over configuration.initialTargetData; the starting
    // rating and privacy option come only from the configuration.
    composerModel = new ComposerModel$Builder()
        .setConfiguration(configuration)
        .setComposition(new Composition$Builder(sessionId, ownerId)
            .setRating(configuration.initialRating)
            .build())
        .setTargetData(targetData != null ? targetData : configuration.initialTargetData)
        .setPrivacyOption(configuration.initialPrivacyOption)
        .build();
    // An enum constant named FOO_BAR gives "foo_bar". toLowerCase() with no argument uses the
    // default locale.
    launchSource = sourceType == null ? null : sourceType.name().toLowerCase();
    // A share may go out with no text of its own; any other post needs some content.
    publishChecker = new ComposerPublishChecker(configuration.composerType == ComposerType.SHARE);
    activityLauncher = DefaultSecureContextHelper.getInstance(injector);
    mediaItemFactory = MediaItemFactory.getInstance(injector);
    audienceEducatorLauncher = new ComposerFragment$1(this);
    AudienceEducatorController educatorController =
        injector.getInstance(AudienceEducatorController.class);
    // The educator controller gets its launch callbacks before showEducatorIfDue, because showing
    // an educator may call them right away.
    educatorController.setCallbacks(audienceEducatorLauncher, new ComposerFragment$2(this));
    educatorController.showEducatorIfDue(getContext());
    locationProductsPresenter = ComposerLocationProductsPresenter.create(injector);
    // The listener ($21) and the settings are set before prefetchLocation, so the first location
    // result already arrives with this session's type, entry point, disabled flag and session id.
    locationProductsPresenter.setListener(new ComposerFragment$21(this));
    locationProductsPresenter.setComposerType(configuration.composerType);
    locationProductsPresenter.setEntryPoint(ComposerEntryPoint.STATUS);
    locationProductsPresenter.setDisabled(configuration.disableLocationTagging);
    locationProductsPresenter.setSessionId(sessionId);
    locationProductsPresenter.prefetchLocation();
    CheckinPrefetcher checkinPrefetcher = CheckinPrefetcher.getInstance(injector);
    // The check-in prefetch starts only when the prefetcher reports that one is due; either way
    // the composer goes on opening.
    if (checkinPrefetcher.shouldPrefetch()) {
      checkinPrefetcher.prefetch(CheckinPrefetcher$PrefetchSource.COMPOSER);
    }

    perfMarker = new ComposerPerfMarker();
    exitLogger = new ComposerExitLogger(AnalyticsLoggerMethodAutoProvider.getInstance(injector));
    analyticsLogger = ComposerAnalyticsLogger.getInstance(injector);
    draftStore = ComposerDraftStore.getInstance(injector);
    mediaPreprocessor = new ComposerMediaPreprocessor();
    composerTimer = new ComposerSessionTimer(entryTime);
    textChangeCounter = new ComposerTextChangeCounter();
    controllersFactory = new ComposerControllersFactory();
    MinutiaeVerbsFetcher verbsFetcher = GraphQLMinutiaeVerbsFetcher.getInstance(injector);
    // Wraps the fetcher already obtained in a Lazy lambda, so nothing is created on each get().
    minutiaeVerbsFetcher = () -> verbsFetcher;
    // This one provider instance serves every model data provider field below.
    ComposerDataProviders$ModelDataProvider modelProvider = new ComposerFragment$6(this);
    attachmentsDataProvider = modelProvider;
    configurationDataProvider = modelProvider;
    locationDataProvider = modelProvider;
    privacyDataProvider = modelProvider;
    targetDataProvider = modelProvider;
    textDataProvider = modelProvider;
    publishModeDataProvider = modelProvider;
    ratingDataProvider = modelProvider;
    minutiaeDataProvider = modelProvider;
    tagsDataProvider = modelProvider;
    albumDataProvider = modelProvider;
    stickerDataProvider = modelProvider;
    pluginDataProvider = modelProvider;
    titleDataProvider = modelProvider;
    feedAttachmentDataProvider = modelProvider;
    shareDataProvider = modelProvider;
    sellDataProvider = modelProvider;
    appAttributionDataProvider = modelProvider;
    // Reads the fragment's live model and quickCamTransition each time it is asked, so it never
    // holds a stale copy.
    quickCamStateProvider =
        new QuickCamState(this, ComposerQuickCamCapability.getInstance(injector));
    quickCamCloseListener = this::closeQuickCam;
    // Runs before privacyController is assigned. The lambdas it registers read fields such as
    // tipManager and the footer providers only when the factory later calls them.
    registerControllers(injector);
    AudienceSelectorPerformanceLogger selectorLogger =
        AudienceSelectorPerformanceLogger.getInstance(injector);
    audienceSelectorPerformanceLogger = () -> selectorLogger;
    privacyController = injector.getInstance(ComposerPrivacyController.class);
    privacyController.setCallbacks(
        this::onPrivacyUpdated, new ComposerFragment$48(this), new ComposerFragment$49(this));
    // The callbacks are set before init, so the target controller created here already reports to
    // onPrivacyUpdated, $48 and $49.
    privacyController.init(createTargetPrivacyController(injector));
  }

  /**
   * The privacy controller of the post's target: on the viewer's own timeline the viewer chooses
   * the audience, from their privacy options; a friend's timeline or a page fixes it.
   */
  private ComposerPrivacyControllerImpl createTargetPrivacyController(FbInjector injector) {
    // Bound to the privacyController instance that exists now, so privacy data from the target
    // controller reaches that instance through setPrivacyData.
    ComposerPrivacyControllerImpl$PrivacyUpdatedHandler handler = privacyController::setPrivacyData;
    ComposerTargetData target = composerModel.targetData;
    // The choice depends only on the target type of the model built in onFragmentCreate; a later
    // change of target does not rebuild this controller.
    switch (target.targetType) {
      case UNDIRECTED:
        // UNDIRECTED: the viewer picks the audience, and the selector starts on the model's
        // privacyOption, which came from configuration.initialPrivacyOption.
        return injector.getOnDemandAssistedProviderForStaticDi(
            ComposerSelectablePrivacyControllerImplProvider.class).create(handler,
                new ComposerSelectablePrivacyData$Builder()
                    .setSelectable(true)
                    .setSelectedOption(composerModel.privacyOption)
                    .build());
      case USER:
        // USER: the timeline controller gets the target's id and name; its last two arguments are
        // passed as null.
        return injector.getOnDemandAssistedProviderForStaticDi(
            ComposerTimelinePrivacyControllerImplProvider.class)
            .create(handler, target.targetId, target.targetName, null, null);
      case PAGE:
        // PAGE: actsAsTarget chooses the page-admin controller, otherwise the page controller;
        // both get only the target's name.
        return target.actsAsTarget
            ? injector.getOnDemandAssistedProviderForStaticDi(
                ComposerPageAdminPrivacyControllerImplProvider.class)
                .create(handler, target.targetName)
            : injector.getOnDemandAssistedProviderForStaticDi(
                ComposerPagePrivacyControllerImplProvider.class)
                .create(handler, target.targetName);
      default:
        // Any other target type gets the disabled privacy controller.
        return injector.getOnDemandAssistedProviderForStaticDi(
            ComposerDisabledPrivacyControllerImplProvider.class).create(handler);
    }
  }

  /**
   * The post's new audience: the model takes it (a chosen option is the one posted) and the
   * audience row shows it.
   */
  void onPrivacyUpdated(ComposerPrivacyData privacyData) {
    ComposerModel$Builder builder = composerModel.toBuilder().setPrivacyData(privacyData);
    // Only a non-null selected option replaces privacyOption. For example, data with no selectable
    // part keeps the option the model already had, and onDialogConfirmed then posts that option.
    if (privacyData.selectablePrivacyData != null
        && privacyData.selectablePrivacyData.getSelectedOption() != null) {
      builder.setPrivacyOption(privacyData.selectablePrivacyData.getSelectedOption());
    }
    composerModel = builder.build();
    // The audience row is rebound before the event goes out, so controllers that react to the
    // event see the row already showing the new data.
    bindPrivacyView();
    dispatchComposerEvent(this, ComposerEvent.ON_DATASET_CHANGE);
  }

  /** The audience row shows the model's audience; a tap opens the selector. */
  void bindPrivacyView() {
    // While the view is not bound yet, only the model holds the data; bindViews calls this again
    // once the view exists.
    if (selectablePrivacyView != null) {
      selectablePrivacyView.bind(privacyClickListener, composerModel.privacyData);
    }
  }

  /**
   * The parts made once the composer's views exist: the footer bar's check-in, photo, tag-people
   * and minutiae buttons and the meta text, which names the people tagged, the minutiae and the
   * place picked.
   */
  private void registerControllers(final FbInjector injector) {
    // One TipManager is shared by the check-in and tag-people footer controllers.
    tipManager = new TipManager();
    checkInFooterDataProvider = new ComposerFragment$18(this);
    photoFooterDataProvider = new ComposerFragment$19(this);
    minutiaeFooterDataProvider = new MinutiaeFooterState(this);
    tagPeopleFooterDataProvider = new TagPeopleFooterState(this);
    // Each registration runs later with the inflated root view and looks up its own ViewStub
    // there. The check-in controller reads both the photo provider and the check-in provider.
    controllersFactory.register((main, providers, root) -> injector
        .getOnDemandAssistedProviderForStaticDi(ComposerCheckInFooterBarControllerProvider.class)
        .createController(tipManager,
            new LazyFooterView<BadgeableFooterButton>(
                (ViewStub) root.findViewById(R.id.composer_footer_tag_place_stub)),
            photoFooterDataProvider, new ComposerFragment$14(this), checkInFooterDataProvider));
    controllersFactory.register((main, providers, root) -> injector
        .getOnDemandAssistedProviderForStaticDi(ComposerPhotoFooterBarControllerProvider.class)
        .createController(
            new LazyFooterView<ImageButton>(
                (ViewStub) root.findViewById(R.id.composer_footer_photo_stub)),
            photoFooterDataProvider, new ComposerFragment$11(this)));
    controllersFactory.register((main, providers, root) -> injector
        .getOnDemandAssistedProviderForStaticDi(ComposerTagPeopleFooterBarControllerProvider.class)
        .createController(tipManager,
            new LazyFooterView<BadgeableFooterButton>(
                (ViewStub) root.findViewById(R.id.composer_footer_tag_people_stub)),
            tagPeopleFooterDataProvider, new ComposerFragment$12(this)));
    controllersFactory.register((main, providers, root) -> injector
        .getOnDemandAssistedProviderForStaticDi(ComposerMinutiaeFooterBarControllerProvider.class)
        .createController(
            new LazyFooterView<BadgeableFooterButton>(
                (ViewStub) root.findViewById(R.id.composer_footer_minutiae_stub)),
            minutiaeFooterDataProvider, new ComposerFragment$13(this)));
    // The meta text controller reads minutiae through the providers passed to the factory, not
    // through this fragment's fields.
    controllersFactory.register((main, providers, root) -> new ComposerMetaTextController(
        providers.minutiae, MetaTextBuilderDelegate.getInstance(injector),
        new ComposerFragment$41(this)));
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Inflated with attachToRoot false; the fragment framework adds the returned view to the
    // container itself.
    View view = inflater.inflate(R.layout.composer_fragment, container, false);
    // The title bar is inflated from its stub, with $79 and $80 as its listeners and the error
    // reporter and title generator from the injector.
    titleBarController = new ComposerTitleBarController(
        (ViewStub) view.findViewById(R.id.composer_titlebar_stub),
        new ComposerFragment$79(this),
        new ComposerFragment$80(this),
        FbErrorReporterImpl.getInstance(getInjector()),
        ComposerTitleGenerator.getInstance(getInjector()));
    mainController = new ComposerMainController(titleBarController);
    return view;
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The keyboard tracker watches this root view, so a new tracker is made for each new view.
    keyboardTracker = new ComposerKeyboardTracker(view);
    // The work that needs a laid-out view is put off to the first pre-draw pass through $67, which
    // also receives the saved state.
    view.getViewTreeObserver().addOnPreDrawListener(
        new ComposerFragment$67(this, view, savedInstanceState));
    // ON_CREATE_VIEW is sent right away, before the deferred pre-draw work has run.
    dispatchComposerEvent(this, ComposerEvent.ON_CREATE_VIEW);
  }

  @Override
  public void onResume() {
    super.onResume();
    // The educator check runs on every resume, so while the model still asks for an educator it is
    // launched again after each return to the composer.
    dispatchComposerEvent(this, ComposerEvent.ON_RESUME);
    showAudienceEducatorIfAsked();
  }

  /**
   * What a picker the composer opened chose: the place checked in at, the minutiae, the media
   * added to the post or the people tagged in it.
   */
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // A cancelled result or a result with no data leaves the model untouched, whatever the request
    // code.
    if (resultCode != Activity.RESULT_OK || data == null) {
      return;
    }
    if (requestCode == REQUEST_PLACE_PICKER) {
      applyPlace(this, (FacebookPlace) data.getParcelableExtra(SelectAtTagActivity.EXTRA_PLACE));
    } else if (requestCode == REQUEST_MINUTIAE_PICKER) {
      // The minutiae is set on the composition in place; onContentChanged then marks the post as
      // edited before the change event goes out.
      composerModel.composition.setMinutiaeObject((MinutiaeObject)
          data.getParcelableExtra(MinutiaeTagPickerActivity.EXTRA_MINUTIAE_OBJECT));
      onContentChanged();
      dispatchComposerEvent(this, ComposerEvent.ON_DATASET_CHANGE);
    } else if (requestCode == REQUEST_MEDIA_PICKER) {
      // Picked items are added after the existing attachments in pick order. For example, 2
      // existing and 3 picked give 5 attachments: the old 2 first, then the new 3.
      List<MediaItem> picked =
          data.getParcelableArrayListExtra(MediaPickerActivity.EXTRA_MEDIA_ITEMS);
      ImmutableList.Builder<ComposerAttachment> attachments = new ImmutableList.Builder<>();
      attachments.addAll(composerModel.composition.getAttachments());
      for (MediaItem item : picked) {
        attachments.add(
            ComposerAttachment.Builder.fromUri(item.getUri(), mediaItemFactory).build());
      }
      // setAttachments replaces the model first, so refreshAttachmentsView and onAttachmentsAdded
      // both read the new attachment list.
      setAttachments(this, attachments.build());
      refreshAttachmentsView();
      onAttachmentsAdded(this);
    } else if (requestCode == REQUEST_TAG_PEOPLE) {
      List<FacebookProfile> people = data.getParcelableArrayListExtra(
          FriendSuggestionsAndSelectorFragment.EXTRA_FULL_PROFILES);
      // The picker's list replaces the tagged profiles; it is not merged with them.
      composerModel.composition.setTaggedProfiles(people);
      onContentChanged();
      refreshTagsView();
    }
  }

  @Override
  public void onDestroy() {
    // Background work is stopped before the framework's own teardown in super.onDestroy.
    releaseComposer();
    super.onDestroy();
  }

  // Entry points for the listener classes.

  /** Tells every controller of the composer about the event. */
  static void dispatchComposerEvent(ComposerFragment fragment, ComposerEvent event) {
    // Iterates over a copy, so a handler that adds to or removes from controllers during dispatch
    // cannot cause a ConcurrentModificationException on this loop. Each handler gets null as its
    // second argument.
    for (ComposerEventHandler controller : new ArrayList<>(fragment.controllers)) {
      controller.onComposerEvent(event, null);
    }
  }

  /**
   * Replaces the model with one that carries the given option, then tells the controllers.
   */
  static void applyPrivacyOption(ComposerFragment fragment, GraphQLPrivacyOption option) {
    fragment.composerModel = fragment.composerModel.toBuilder().setPrivacyOption(option).build();
    dispatchComposerEvent(fragment, ComposerEvent.ON_DATASET_CHANGE);
  }

  static void applyPlace(ComposerFragment fragment, @Nullable FacebookPlace place) {
    // The place is set on the composition in place; a null place clears the tag.
    fragment.composerModel.composition.setTaggedPlace(place);
    fragment.refreshLocationViews();
  }

  static void onLocationUpdated(ComposerFragment fragment, Location location) {
    // The location is kept for the next place picker launch, and the dispatch lets controllers
    // react to it.
    fragment.lastLocation = location;
    dispatchComposerEvent(fragment, ComposerEvent.ON_DATASET_CHANGE);
  }

  /**
   * A load that the composer waits for has failed: logs why and stops waiting for it, so the
   * composer still opens.
   */
  static void reportLoadFailure(
      ComposerFragment fragment, @Nullable Throwable throwable, String message) {
    // The warning is logged first; then, through onAsyncTaskFinished, the failed load counts as
    // finished so the loading flag can still clear.
    BLog.warn(TAG, message, throwable);
    fragment.onAsyncTaskFinished();
  }

  static void launchMediaPicker(ComposerFragment fragment, @Nullable MediaItem selectedItem) {
    // The picker opens with the current model and the item given as selected, if any; its result
    // comes back as REQUEST_MEDIA_PICKER.
    fragment.launch(ComposerIntents.mediaPicker(
        fragment.getContext(), fragment.composerModel, selectedItem), REQUEST_MEDIA_PICKER);
  }

  /**
   * Face tags changed the people tagged in the photos: people no longer tagged in any photo and
   * not tagged by hand are dropped from the post's tags.
   */
  static void updateTaggedUsers(ComposerFragment fragment, List<Long> taggedUsers) {
    // Example: a previous set {1,2,3} and new tags [2,4] give dropped {1,3}. The set becomes
    // {2,4}, and profiles 1 and 3 are removed from the composition.
    Set<Long> dropped = new HashSet<>(fragment.photoTaggedUserIds);
    dropped.removeAll(taggedUsers);
    fragment.photoTaggedUserIds = new HashSet<>(taggedUsers);
    if (!dropped.isEmpty()) {
      fragment.composerModel.composition.removeProfiles(dropped);
    }
    // The dispatch happens even when nothing was dropped, so newly added face tags are shown too.
    fragment.refreshTagsView();
  }

  /** Preprocessing may start once face detection has seen every item it was given. */
  static boolean shouldStartPreprocessing(ComposerFragment fragment, List items) {
    // An empty list gives false. Otherwise every given item must be among the composition's media
    // items: [a] against [a,b] is true, and [c] against [a,b] is false.
    return !items.isEmpty()
        && fragment.composerModel.composition.getMediaItems().containsAll(items);
  }

  static void setAttachments(
      ComposerFragment fragment, ImmutableList<ComposerAttachment> attachments) {
    // Rebuilds both the composition and the model. It neither marks the post edited nor
    // dispatches; the callers do that when they need it.
    fragment.composerModel = fragment.composerModel.toBuilder()
        .setComposition(fragment.composerModel.composition.toBuilder()
            .setAttachments(attachments)
            .build())
        .build();
  }

  static void onAttachmentsAdded(ComposerFragment fragment) {
    fragment.onContentChanged();
    fragment.refreshTagsView();
  }

  static void bindViews(ComposerFragment fragment) {
    // Precondition: the view is inflated, because each lookup is cast and used at once.
    fragment.statusView = (ComposerStatusView) fragment.findViewById(R.id.composer_status_view);
    // Two watchers go on the status text field, $50 and textChangeCounter, so both see every edit,
    // including setText in applyInitialState.
    fragment.statusView.getStatusEditText().addTextChangedListener(new ComposerFragment$50(fragment));
    fragment.statusView.getStatusEditText().addTextChangedListener(fragment.textChangeCounter);
    // The sell fields are shown only for SELL composers and hidden for every other type.
    fragment.statusView.setSellFieldsVisible(
        fragment.composerModel.configuration.composerType == ComposerType.SELL);
    fragment.privacyContainer =
        (ViewGroup) fragment.findViewById(R.id.composer_privacy_container);
    fragment.selectablePrivacyView =
        (SelectablePrivacyView) fragment.findViewById(R.id.composer_selectable_privacy_view);
    // Binding here shows any privacy data that arrived while selectablePrivacyView was still null.
    fragment.bindPrivacyView();
    // A review rates its page: the stars, above the text, start at the rating it opened with.
    if (fragment.composerModel.configuration.composerType == ComposerType.RECOMMENDATION) {
      ComposerRatingView ratingView = new ComposerRatingView(fragment.getContext());
      ratingView.setOnRatingChangedListener(new ComposerFragment$76(fragment));
      ViewGroup parent = (ViewGroup) fragment.statusView.getParent();
      // Adding at the status view's own index puts the rating view directly before the status view
      // in the same parent.
      parent.addView(ratingView, parent.indexOfChild(fragment.statusView));
      ratingView.setRating(fragment.composerModel.composition.getRating());
    }
  }

  // Host access.

  Activity getHostActivity() {
    return getActivity();
  }

  String getResourceString(int resId) {
    return getResources().getString(resId);
  }

  void setTouchInterceptor(ActionUpTouchInterceptorFrameLayout touchInterceptor) {
    this.touchInterceptor = touchInterceptor;
  }

  void onUserInteraction() {
    // Once set, the flag stays true for the fragment's life.
    userInteracted = true;
  }

  boolean hasUserInteracted() {
    return userInteracted;
  }

  /**
   * Back closes an open overlay first; with nothing written the composer closes at once,
   * otherwise it asks before throwing the post away.
   */
  boolean shouldFinishOnBackPressed() {
    // With the audience typeahead open, Back only closes the selector and returns false so the
    // activity stays open.
    if (overlayMode == ComposerFragment$OverlayMode.AUDIENCE_TYPEAHEAD) {
      privacyController.closeSelector(getChildFragmentManager());
      return false;
    }
    // An empty composition lets Back finish the composer at once, with no dialog.
    if (!hasContent()) {
      return true;
    }
    // The dialog is shown and false is returned right away; the discard ($57) and keep ($59)
    // listeners decide what happens next.
    new android.app.AlertDialog.Builder(getContext())
        .setMessage(R.string.composer_discard_dialog_message)
        .setPositiveButton(R.string.composer_discard, new ComposerFragment$57(this))
        .setNegativeButton(R.string.composer_keep, new ComposerFragment$59(this))
        .show();
    return false;
  }

  // Model queries.

  boolean hasContent() {
    // Content means a non-empty composition, as judged by Composition.isEmpty.
    return !composerModel.composition.isEmpty();
  }

  boolean hasEdits() {
    return composerModel.composition.isEdited();
  }

  TargetType getTargetType() {
    return composerModel.targetData.targetType;
  }

  int getTextLength() {
    // Counts the characters of the model's status text, not of the text field.
    return composerModel.composition.getStatusText().length();
  }

  String getEntryPoint() {
    return launchSource;
  }

  String getEntryFlow() {
    return composerEntryState;
  }

  /** Drafts are kept under the composer session. */
  String getDraftId() {
    // Drafts and the publish result share the composition's session id, so they refer to the same
    // session.
    return composerModel.composition.getSessionId();
  }

  boolean isStatusViewHidden() {
    // A missing status view counts as hidden, as does one that is INVISIBLE or GONE.
    return statusView == null || statusView.getVisibility() != View.VISIBLE;
  }

  boolean isMinutiaeAvailable() {
    // Minutiae are available only when the configuration did not preset a minutiae tag.
    return composerModel.configuration.minutiaeObjectTag == null;
  }

  boolean isLinkShareEnabled() {
    // Link sharing is off only for SHARE composers.
    return composerModel.configuration.composerType != ComposerType.SHARE;
  }

  boolean shouldDetectLinks() {
    // True only when link sharing is enabled and the model already has share params.
    return isLinkShareEnabled() && composerModel.shareParams != null;
  }

  boolean isFaceBoxEnabled() {
    return composerModel.composition.hasPhotoAttachments();
  }

  TitleBarButtonSpec getPrimaryButtonSpec() {
    // Uses the configuration's button text when it has one, otherwise the default string. The
    // button is enabled when there is no checker or when the checker allows publishing with the
    // current content.
    return TitleBarButtonSpec.newBuilder()
        .setText(composerModel.configuration.publishButtonText != null
            ? composerModel.configuration.publishButtonText
            : getResourceString(R.string.composer_publish_button_text))
        .setEnabled(publishChecker == null || publishChecker.canPublish(hasContent()))
        .build();
  }

  HarrisonPlusIconType getHarrisonPlusIconType() {
    return HarrisonPlusIconType.defaultIconType();
  }

  View.OnClickListener getPrivacyClickListener() {
    return privacyClickListener;
  }

  ComposerLinkExtractor getShareParamsExtractor() {
    return linkExtractor;
  }

  /** The controller that shows the composer's loading state. */
  ComposerLoadingController getLoadingController() {
    // A new loading controller over the current root view is made on every call.
    return new ComposerLoadingController(getView());
  }

  // Async work.

  void onAsyncTaskFinished() {
    // Example: with 2 pending, one call leaves 1 and changes nothing else. The next call reaches
    // 0, clears the loading flag and dispatches. A call made at 0 stays at 0 and clears and
    // dispatches again.
    if (pendingAsyncTasks > 0) {
      pendingAsyncTasks--;
    }
    if (pendingAsyncTasks == 0) {
      composerModel = composerModel.toBuilder().setLoadingData(false).build();
      dispatchComposerEvent(this, ComposerEvent.ON_DATASET_CHANGE);
    }
  }

  /**
   * Prefetch completion and primary-load completion both count down the same pending counter.
   */
  void onPrefetchComplete() {
    onAsyncTaskFinished();
  }

  void onPrimaryLoadFinished() {
    onAsyncTaskFinished();
  }

  /** Fills the composer from its configuration when it opens without saved state. */
  void applyInitialState() {
    // The text goes both into the model and into the field. Precondition: bindViews has run,
    // because statusView is used here without a null check.
    if (composerModel.configuration.initialText != null) {
      composerModel.composition.setStatusText(composerModel.configuration.initialText.getText());
      statusView.getStatusEditText().setText(composerModel.configuration.initialText.getText());
    }
    if (composerModel.configuration.placeTag != null) {
      // The configuration's place and minutiae tags are set on the composition in place.
      composerModel.composition.setTaggedPlace(composerModel.configuration.placeTag);
    }
    if (composerModel.configuration.minutiaeObjectTag != null) {
      composerModel.composition.setMinutiaeObject(composerModel.configuration.minutiaeObjectTag);
    }
    // Initial attachments replace the attachment list; they are not appended to it.
    if (!composerModel.configuration.getInitialAttachments().isEmpty()) {
      setAttachments(this, composerModel.configuration.getInitialAttachments());
    }
  }

  // Screens the composer opens.

  private void launch(Intent intent, int requestCode) {
    // Every picker opens for a result against this fragment, so its answer reaches
    // onActivityResult with the given request code.
    activityLauncher.startActivityForResult(intent, requestCode, this);
  }

  void launchAlbumPicker() {
    launch(ComposerIntents.albumPicker(getContext(), composerModel), REQUEST_ALBUM_PICKER);
  }

  void launchPeopleTagging() {
    launch(ComposerIntents.peopleTagger(getContext(), composerModel), REQUEST_TAG_PEOPLE);
  }

  void launchMinutiaePicker() {
    launch(ComposerIntents.minutiaePicker(getContext(), composerModel), REQUEST_MINUTIAE_PICKER);
  }

  void launchPlacePicker() {
    launch(ComposerIntents.placePicker(getContext(), composerModel, lastLocation),
        REQUEST_PLACE_PICKER);
  }

  /**
   * Check-in uses the same place picker and request code as a place tag.
   */
  void launchCheckIn() {
    launchPlacePicker();
  }

  /**
   * More details opens the minutiae picker.
   */
  void launchMoreDetails() {
    launchMinutiaePicker();
  }

  /**
   * Showing the tagged people opens the same tagger that launchPeopleTagging opens.
   */
  void showTaggedPeopleList() {
    launchPeopleTagging();
  }

  void launchBoost() {
    launch(ComposerIntents.boost(getContext(), composerModel), REQUEST_BOOST);
  }

  void launchPublishModeSelector() {
    // The keyboard is hidden before the selector is shown.
    prepareForSelector();
    publishModeSelector.onShow();
  }

  /**
   * Scheduling opens the publish mode selector.
   */
  void launchSchedulePicker() {
    launchPublishModeSelector();
  }

  /** Opens the audience selector when the audience may be chosen ($49 is told it opened). */
  void openAudienceSelector() {
    privacyController.openSelector(getChildFragmentManager());
  }

  void onHeaderClicked() {
    // Does nothing while no status view is bound; otherwise it focuses the text and shows the
    // keyboard.
    if (statusView != null) {
      statusView.focusText();
      statusView.showKeyboard();
    }
  }

  // Posting.

  void handlePostButtonClick() {
    // When the checker refuses, the click does nothing; with no checker the post goes ahead.
    if (publishChecker != null && !publishChecker.canPublish(hasContent())) {
      return;
    }
    onDialogConfirmed();
  }

  /**
   * Hands the post over to be published (the result carries what the publish helper reads; an
   * edit's, the story's legacy id and its new text) and closes the composer.
   */
  void onDialogConfirmed() {
    // The result always carries the session id and the status text; every extra below is added
    // only when its value is present.
    Intent result = new Intent()
        .putExtra(ComposerIntents.EXTRA_COMPOSER_MODEL_SESSION,
            composerModel.composition.getSessionId())
        .putExtra(ComposerPublishServiceHelper.MESSAGE_KEY,
            composerModel.composition.getStatusText());
    // The target id goes in only when the target data says a target was specified.
    if (composerModel.targetData.isTargetSpecified()) {
      result.putExtra(
          ComposerPublishServiceHelper.TARGET_ID_KEY, composerModel.targetData.targetId);
    }
    if (composerModel.privacyOption != null) {
      result.putExtra(ComposerPublishServiceHelper.PRIVACY_KEY,
          composerModel.privacyOption.getLegacyGraphApiPrivacyJson());
    }
    FacebookPlace place = composerModel.composition.getTaggedPlace();
    // A tagged place adds its page id and registers the check-in history receiver before the
    // activity finishes.
    if (place != null) {
      result.putExtra(ComposerPublishServiceHelper.PLACE_KEY, place.mPageId);
      // The check-in history syncs once the check-in is published.
      CheckinHistorySyncHelper.getInstance(getInjector()).registerPublishReceiver();
    }
    // Media is passed as file paths in composition order, and the key is left out when there is no
    // media.
    ArrayList<String> mediaPaths = new ArrayList<>();
    for (MediaItem item : composerModel.composition.getMediaItems()) {
      mediaPaths.add(item.getPath());
    }
    if (!mediaPaths.isEmpty()) {
      result.putStringArrayListExtra(ComposerPublishServiceHelper.MEDIA_PATHS_KEY, mediaPaths);
    }
    // Tagged ids are joined with commas: [11,22,33] becomes "11,22,33".
    if (!composerModel.composition.getTaggedUserIds().isEmpty()) {
      result.putExtra(ComposerPublishServiceHelper.TAGGED_IDS_KEY,
          Joiner.on(',').join(composerModel.composition.getTaggedUserIds()));
    }
    // Only a positive rating is sent; a rating of 0 leaves the key out.
    if (composerModel.composition.getRating() > 0) {
      result.putExtra(
          ComposerPublishServiceHelper.RATING_KEY, composerModel.composition.getRating());
    }
    MinutiaeObject minutiae = composerModel.composition.getMinutiaeObject();
    if (minutiae != null) {
      // The minutiae verb id is always sent with a minutiae; the object id is sent only when the
      // object has a node.
      result.putExtra(ComposerPublishServiceHelper.MINUTIAE_ACTIVITY_KEY, minutiae.verb.getId());
      if (minutiae.object.getNode() != null) {
        result.putExtra(
            ComposerPublishServiceHelper.MINUTIAE_OBJECT_KEY, minutiae.object.getNode().getId());
      }
    }
    if (composerModel.configuration.composerType == ComposerType.EDIT) {
      // An edit goes to the story it was opened on: its legacy id and the new text.
      result.putExtra(ComposerPublishServiceHelper.EDIT_POST_PARAMS_KEY, new EditPostParams(
          composerModel.configuration.legacyApiStoryID, composerModel.composition.getStatusText()));
    }
    // setResult comes before finish so that the host activity's caller receives this result.
    getHostActivity().setResult(Activity.RESULT_OK, result);
    // The exit is logged with the session id and the attachment count before the composer's work
    // is stopped.
    exitLogger.logComposerExit(composerModel.composition.getSessionId(),
        composerModel.composition.getAttachments().size());
    releaseComposer();
    getHostActivity().finish();
  }

  /**
   * Confirming the zero-rating dialog publishes in the same way as a confirmed post.
   */
  void continueAfterZeroRatingDialog() {
    onDialogConfirmed();
  }

  // View refreshes.

  void refreshViews() {
    // Attachments, tags and location are refreshed first, so the post button is updated last,
    // against the refreshed state.
    refreshAttachmentsView();
    refreshTagsView();
    refreshLocationViews();
    updatePostButtonState();
  }

  void refreshAttachmentsView() {
    // The status view gets an immutable copy of the media items.
    statusView.refreshAttachments(ImmutableList.copyOf(composerModel.composition.getMediaItems()));
  }

  /**
   * Tags and location views refresh only through controllers reacting to ON_DATASET_CHANGE.
   */
  void refreshTagsView() {
    dispatchComposerEvent(this, ComposerEvent.ON_DATASET_CHANGE);
  }

  void updateFaceBoxesView() {
    statusView.refreshFaceBoxes(ImmutableList.copyOf(composerModel.composition.getMediaItems()));
  }

  void refreshLocationViews() {
    dispatchComposerEvent(this, ComposerEvent.ON_DATASET_CHANGE);
  }

  void updatePostButtonState() {
    // The post button state is updated through the ON_STATUS_TEXT_CHANGED event.
    dispatchComposerEvent(this, ComposerEvent.ON_STATUS_TEXT_CHANGED);
  }

  void onContentChanged() {
    // Marks the composition as edited, which hasEdits then reports, and refreshes the post button.
    composerModel.composition.setEdited(true);
    updatePostButtonState();
  }

  void onScheduleChanged() {
    dispatchComposerEvent(this, ComposerEvent.ON_DATASET_CHANGE);
  }

  void onShareParamsUpdated() {
    // Only the status view's preview is shown; the model is not changed here.
    statusView.showSharePreview();
  }

  void onAudienceEducatorFinished() {
    // The views are refreshed when the audience educator finishes, because its result may have
    // changed what they show.
    refreshViews();
  }

  /** Opens the audience educator when the model asks for one; leaving it sets NONE again. */
  void showAudienceEducatorIfAsked() {
    ComposerAudienceEducatorData educator = composerModel.audienceEducatorData;
    // Nothing is launched when there is no educator data or its type is NONE.
    if (educator != null
        && educator.educatorType != AudienceEducatorManager$AudienceEducatorType.NONE) {
      audienceEducatorLauncher.launchActivity(
          new Intent(getContext(), AudienceEducatorActivity.class)
              .putExtra("extra_audience_educator_type", educator.educatorType));
    }
  }

  void prepareForSelector() {
    if (statusView != null) {
      // Does nothing while no status view is bound.
      statusView.hideKeyboard();
    }
  }

  // Quick camera.

  void closeQuickCam() {
    // Clearing the field after collapse makes another call do nothing and makes isQuickCamShown
    // report false.
    if (quickCamTransition != null) {
      quickCamTransition.collapse();
      quickCamTransition = null;
    }
  }

  /** What the quick camera's close controller reads: the camera is shown while it is open. */
  static class QuickCamState implements ComposerQuickCamFooterBarController$DataProvider {
    /**
     * Holds the fragment rather than a copy of the model, so each call reads the latest
     * composerModel.
     */
    private final ComposerFragment fragment;
    private final ComposerQuickCamCapability capability;

    QuickCamState(ComposerFragment fragment, ComposerQuickCamCapability capability) {
      this.fragment = fragment;
      this.capability = capability;
    }

    @Override
    public ComposerType getComposerType() {
      return fragment.composerModel.configuration.composerType;
    }

    @Override
    public boolean isPhotoActive() {
      return fragment.composerModel.composition.hasPhotoAttachments();
    }

    @Override
    public boolean isQuickCamShown() {
      return fragment.quickCamTransition != null;
    }

    @Override
    public ComposerQuickCamCapability.Capability getQuickCamCapability() {
      // The capability depends on whether the composition currently has a video.
      return capability.getCapability(fragment.composerModel.composition.hasVideo());
    }
  }

  /** What the minutiae footer button reads: the minutiae picked, and whether it may be offered. */
  static class MinutiaeFooterState
      implements ComposerMinutiaeFooterBarController$MinutiaeFooterBarDataProvider {
    /**
     * Like the other state classes, it reads the fragment's current model on every call.
     */
    private final ComposerFragment fragment;

    MinutiaeFooterState(ComposerFragment fragment) {
      this.fragment = fragment;
    }

    @Nullable
    @Override
    public MinutiaeObject getMinutiae() {
      return fragment.composerModel.composition.getMinutiaeObject();
    }

    @Override
    public boolean shouldShowBadge() {
      // The minutiae badge is never shown by this provider, and the badge count below is always 0.
      return false;
    }

    @Override
    public int getBadgeMinutiae() {
      return 0;
    }

    @Override
    public ComposerConfiguration getConfiguration() {
      return fragment.composerModel.configuration;
    }

    @Override
    public ComposerTargetData getTargetData() {
      return fragment.composerModel.targetData;
    }

    @Override
    public boolean isEditing() {
      // Editing means the composer was configured as EDIT.
      return fragment.composerModel.configuration.composerType == ComposerType.EDIT;
    }

    @Override
    public boolean hasAttachments() {
      return !fragment.composerModel.composition.getAttachments().isEmpty();
    }

    @Override
    public boolean hasLocation() {
      return fragment.composerModel.composition.getTaggedPlace() != null;
    }
  }

  /** What the tag-people footer button reads: the post, and whether it has media to tag in. */
  static class TagPeopleFooterState
      implements ComposerTagPeopleFooterBarController$TagPeopleFooterDataProvider {
    /**
     * Every getter reads the fragment's current model, so a replaced model is seen at once.
     */
    private final ComposerFragment fragment;

    TagPeopleFooterState(ComposerFragment fragment) {
      this.fragment = fragment;
    }

    @Override
    public Composition getComposerState() {
      return fragment.composerModel.composition;
    }

    @Override
    public ComposerConfiguration getConfiguration() {
      return fragment.composerModel.configuration;
    }

    @Override
    public ComposerTargetData getTargetData() {
      return fragment.composerModel.targetData;
    }

    @Override
    public boolean hasMedia() {
      // Media here means any attachment, as judged by Composition.hasAttachments.
      return fragment.composerModel.composition.hasAttachments();
    }
  }

  /** Stops the composer's background work; safe to call more than once. */
  void releaseComposer() {
    // Preprocessing is cancelled first. Then the controller list is emptied, so later dispatches
    // reach no controller, the location presenter is cancelled, and the quick camera is collapsed.
    if (mediaPreprocessor != null) {
      mediaPreprocessor.cancelPreprocessing();
    }
    controllers.clear();
    if (locationProductsPresenter != null) {
      locationProductsPresenter.cancel();
    }
    closeQuickCam();
  }
}
