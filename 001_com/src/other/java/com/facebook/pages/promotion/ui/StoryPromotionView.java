/*
 * Builds and runs the boost form for a page story: status banners, progress numbers, a budget
 * picker (a slider or radio buttons), ad account and duration spinners, targeting, payment info,
 * and buttons that create, update, stop or resume a promotion. Callers construct the view and then
 * call setupPromotion, which stores its inputs, scales the budget picker to the recommendations,
 * and branches on mode and boosted-post status to one state-specific setup method. The budget
 * recommendations, campaign and selected account and duration indices are shared state. Budget
 * selection, the minimum-budget check and button enabling all read that state, and refetches
 * replace the recommendations and rebuild the picker. Server results come back through callbacks
 * that update the view and report status changes. Saved instance state is replayed by refresh().
 */
package com.facebook.pages.promotion.ui;

import android.animation.LayoutTransition;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.base.fragment.FbFragment;
import com.facebook.common.executors.AndroidThreadUtil;
import com.facebook.common.executors.DefaultAndroidThreadUtil;
import com.facebook.common.hardware.FbNetworkManager;
import com.facebook.common.numbers.NumberTruncationUtil;
import com.facebook.common.util.StringLocaleUtil;
import com.facebook.common.util.StyledStringBuilder;
import com.facebook.content.event.FbEventSubscriberListManager;
import com.facebook.fbservice.ops.BlueServiceOperationFactory;
import com.facebook.fbservice.ops.DefaultBlueServiceOperationFactory;
import com.facebook.fbservice.ops.DialogBasedProgressIndicator;
import com.facebook.graphql.enums.GraphQLBoostedPostAudienceOption;
import com.facebook.graphql.enums.GraphQLBoostedPostStatus;
import com.facebook.graphql.model.GraphQLAdAccount;
import com.facebook.graphql.model.GraphQLAdTargetSpecification;
import com.facebook.graphql.model.GraphQLBudgetRecommendationData;
import com.facebook.graphql.model.GraphQLBudgetRecommendationsConnection;
import com.facebook.graphql.model.GraphQLBudgetRecommendationsEdge;
import com.facebook.graphql.model.GraphQLPageAdminInfo;
import com.facebook.graphql.model.GraphQLPagePostPromotionInfo;
import com.facebook.graphql.model.GraphQLPromotionInfoTargetingDescriptionConnection;
import com.facebook.graphql.model.GraphQLStoryInsights;
import com.facebook.graphql.model.GraphQLTargetingDescription;
import com.facebook.inject.FbInjector;
import com.facebook.intent.feed.IFeedIntentBuilder;
import com.facebook.pages.app.PagesManagerModule;
import com.facebook.pages.app.feed.impl.PagesManagerFeedIntentBuilder;
import com.facebook.pages.promotion.analytics.PagesPromotionAnalyticsLogger;
import com.facebook.pages.promotion.analytics.PagesPromotionSequenceLogger;
import com.facebook.pages.promotion.analytics.PagesPromotionSequences;
import com.facebook.pages.promotion.event.PagesPromotionEventBus;
import com.facebook.pages.promotion.event.PagesPromotionEvents;
import com.facebook.pages.promotion.gating.qe.BoostPostDurationQuickExperiment;
import com.facebook.pages.promotion.gating.qe.CustomBudgetQuickExperiment;
import com.facebook.pages.promotion.gating.qe.PromotionTargetingQuickExperiment;
import com.facebook.pages.promotion.model.StoryPromotionCampaign;
import com.facebook.pages.promotion.model.StoryPromotionTargeting;
import com.facebook.pages.promotion.model.StoryPromotionViewState;
import com.facebook.pages.promotion.protocol.ModifyStoryPromotionCampaignParams;
import com.facebook.pages.promotion.protocol.StoryPromotionProtocol;
import com.facebook.pages.promotion.service.StoryPromotionServiceHandler;
import com.facebook.ui.errordialog.ErrorDialogBuilder;
import com.facebook.ui.futures.TasksManager;
import com.facebook.widget.CustomLinearLayout;
import com.facebook.widget.text.CustomUrlLikeSpan;
import com.google.common.base.Function;
import com.google.common.base.Joiner;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Iterables;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.ListenableFuture;

import java.text.NumberFormat;
import java.util.Currency;
import java.util.Iterator;
import java.util.Locale;

import javax.annotation.Nullable;
import javax.inject.Inject;

public class StoryPromotionView extends CustomLinearLayout {
  /**
   * Day counts offered by the duration spinner, in spinner order, so selectedDurationIndex indexes
   * this array directly; index 2 means a 3-day promotion.
   */
  static final int[] DURATION_DAYS = {1, 2, 3, 4, 5, 6, 7};
  /**
   * Separates the lines of the targeting description text.
   */
  private static final String LINE_SEPARATOR = System.getProperty("line.separator");
  StoryPromotionLogger promotionLogger;
  PagesPromotionSequenceLogger sequenceLogger;
  BlueServiceOperationFactory blueServiceOperationFactory;
  TasksManager tasksManager;
  StoryPromotionProtocol storyPromotionProtocol;
  AndroidThreadUtil androidThreadUtil;
  private ErrorDialogBuilder errorDialogBuilder;
  IFeedIntentBuilder feedIntentBuilder;
  private FbNetworkManager networkManager;
  private NumberTruncationUtil numberTruncationUtil;
  private QuickExperimentController quickExperimentController;
  private BoostPostDurationQuickExperiment boostPostDurationQuickExperiment;
  private PromotionTargetingQuickExperiment promotionTargetingQuickExperiment;
  private CustomBudgetQuickExperiment customBudgetQuickExperiment;
  PagesPromotionHelper promotionHelper;
  private PagesPromotionEventBus eventBus;
  private StoryPromotionView.TargetingChangeEventSubscriber targetingChangeEventSubscriber;
  StoryPromotionView.StoryPromotionNewIntentListener newIntentListener;
  String pageId;
  String storyId;
  String legacyStoryId;
  GraphQLBoostedPostStatus boostedPostStatus;
  /**
   * Targeting passed into each budget-recommendation fetch; when it is null, setupTargeting loads
   * the page's default audience into the targeting view.
   */
  StoryPromotionTargeting currentTargeting;
  @Nullable
  GraphQLBudgetRecommendationsConnection budgetRecommendations;
  /**
   * Existing or pending promotion; several status setups dereference it, and in composer mode it
   * is created or cleared by budget selection.
   */
  StoryPromotionCampaign campaign;
  private PageStoryInsightsFragment.StoryPromotionStatusListener statusListener;
  private StoryPromotionView.ComposerPromotionChangeListener composerPromotionChangeListener;
  /**
   * Position in adAccounts of the chosen account, kept in step with the account spinner and used
   * to look up the daily minimum.
   */
  int selectedAccountIndex;
  int selectedDurationIndex;
  private StoryPromotionView.PromotionMode promotionMode;
  ImmutableList<GraphQLAdAccount> adAccounts;
  private GraphQLBoostedPostAudienceOption defaultAudience;
  private GraphQLAdTargetSpecification lastUsedTargeting;
  private boolean isViewerBusinessManagerAdmin;
  /**
   * View state restored from the saved Bundle and replayed by refresh(); it stays null when
   * nothing was saved.
   */
  StoryPromotionViewState savedViewState;
  GraphQLPromotionInfoTargetingDescriptionConnection targetingDescription;
  private NumberFormat campaignCurrencyFormat;
  private NumberFormat budgetCurrencyFormat;
  private NumberFormat budgetLabelFormat;
  /**
   * Amount offset passed with every budget to the helper's formatters. It comes from the campaign,
   * or from the last budget recommendation when recommendations exist.
   */
  int amountOffset;
  /**
   * Slider progress between two adjacent recommendations; initBudgetRecommendations sets it to 250
   * for five recommendations, 0 for one and 1000 when there are none.
   */
  int sliderStep;
  private final LinearLayout statusBanner;
  private final TextView statusBannerText;
  private final TextView headerText;
  private final RelativeLayout progressHeader;
  private final TextView progressReachNumber;
  private final TextView progressSpentNumber;
  private final ImageView headerDivider;
  private final LinearLayout promotionForm;
  final RelativeLayout budgetSection;
  private final LinearLayout budgetSliderContainer;
  private final SeekBar budgetSlider;
  private final ImmutableList<TextView> budgetLabels;
  private final RadioGroup budgetRadioGroup;
  private final ImmutableList<RadioButton> budgetRadioButtons;
  private final TextView estimatedReach;
  private final TextView budgetDescription;
  final ProgressBar progressBar;
  final StoryPromotionTargetingView targetingView;
  private final StoryPromotionPaymentInfo paymentInfo;
  private final TextView accountTitle;
  final Spinner accountSpinner;
  private final Button promotionButton;
  private final Button pauseButton;
  private final TextView warningText;
  private final Button addPaymentButton;
  private final TextView durationTitle;
  final Spinner durationSpinner;
  private final TextView targetingDescriptionText;
  private final View targetingDescriptionFooterDivider;
  /**
   * Text size for unselected budget labels; smaller when the truncation utility uses long
   * suffixes, because those labels are wider.
   */
  private final int budgetLabelTextSize;
  private NumberFormat reachFormat;
  private FbEventSubscriberListManager subscriberListManager;

  public StoryPromotionView(Context context) {
    this(context, null);
  }

  public StoryPromotionView(Context context, AttributeSet attrs) {
    // Dependencies must be injected before the rest of the constructor, because
    // numberTruncationUtil is read for the label size and eventBus is registered below.
    super(context, attrs);
    injectMe(StoryPromotionView.class, this);
    setContentView(R.layout.story_promotion_view);
    this.statusBanner = (LinearLayout) findView(R.id.promotion_status_banner);
    this.statusBannerText = (TextView) findView(R.id.promotion_status_banner_text);
    this.headerText = (TextView) findView(R.id.promotion_text_header);
    this.progressHeader = (RelativeLayout) findView(R.id.promotion_progress_header);
    this.progressReachNumber = (TextView) findView(R.id.promotion_progress_reach_number);
    this.progressSpentNumber = (TextView) findView(R.id.promotion_progress_spent_number);
    this.headerDivider = (ImageView) findView(R.id.promotion_header_divider);
    this.promotionForm = (LinearLayout) findView(R.id.promotion_form);
    this.budgetSection = (RelativeLayout) findView(R.id.promotion_budget_section);
    this.budgetSliderContainer = (LinearLayout) findView(R.id.promotion_budget_slider);
    this.budgetSlider = (SeekBar) findView(R.id.budget_slider);
    // Starts with a 1000-step scale; initBudgetRecommendations later lowers it to 0 when there is
    // only one recommendation.
    this.budgetSlider.setMax(1000);
    // Five slider labels, one per possible recommendation, in slider order from left to right.
    this.budgetLabels = ImmutableList.of((TextView) findView(R.id.story_promotion_budget_label_fixed_0), (TextView) findView(R.id.story_promotion_budget_label_1), (TextView) findView(R.id.story_promotion_budget_label_2), (TextView) findView(R.id.story_promotion_budget_label_3), (TextView) findView(R.id.story_promotion_budget_label_4));
    this.budgetRadioGroup = (RadioGroup) findView(R.id.budget_radio_group);
    // Four radio buttons, so the radio layout can show at most four recommendations; the index of
    // a button equals the index of its recommendation edge.
    this.budgetRadioButtons = ImmutableList.of((RadioButton) findView(R.id.budget_0), (RadioButton) findView(R.id.budget_1), (RadioButton) findView(R.id.budget_2), (RadioButton) findView(R.id.budget_3));
    this.estimatedReach = (TextView) findView(R.id.estimated_reach);
    this.budgetDescription = (TextView) findView(R.id.promotion_budget_description);
    this.progressBar = (ProgressBar) findView(R.id.promotion_progress_bar);
    this.targetingView = (StoryPromotionTargetingView) findView(R.id.promotion_targeting);
    this.paymentInfo = (StoryPromotionPaymentInfo) findView(R.id.promotion_payment_info);
    this.accountTitle = (TextView) findView(R.id.promotion_account_title);
    this.accountSpinner = (Spinner) findView(R.id.promotion_account_spinner);
    this.promotionButton = (Button) findView(R.id.promotion_button);
    this.pauseButton = (Button) findView(R.id.promotion_pause_button);
    this.warningText = (TextView) findView(R.id.promotion_warning);
    this.addPaymentButton = (Button) findView(R.id.add_payment_button);
    this.durationTitle = (TextView) findView(R.id.boost_post_duration_title);
    this.durationSpinner = (Spinner) findView(R.id.boost_post_duration_spinner);
    this.targetingDescriptionText = (TextView) findView(R.id.promotion_targeting_description);
    this.targetingDescriptionFooterDivider = findView(R.id.promotion_targeting_description_footer_divider);
    this.budgetLabelTextSize = this.numberTruncationUtil.usesLongSuffixes() ? 16 : 20;
    // Reach numbers are shown with at most one decimal, for example 1.5 after truncation, and with
    // no decimals when the value is whole.
    this.reachFormat = NumberFormat.getNumberInstance();
    this.reachFormat.setMaximumFractionDigits(1);
    this.reachFormat.setMinimumFractionDigits(0);
    this.subscriberListManager = new FbEventSubscriberListManager();
    registerEventSubscribers();
  }

  @Inject
  public final void inject(BlueServiceOperationFactory blueServiceOperationFactory, TasksManager tasksManager, StoryPromotionProtocol storyPromotionProtocol, ErrorDialogBuilder errorDialogBuilder, AndroidThreadUtil androidThreadUtil, IFeedIntentBuilder iFeedIntentBuilder, FbNetworkManager fbNetworkManager, NumberTruncationUtil numberTruncationUtil, PagesPromotionAnalyticsLogger pagesPromotionAnalyticsLogger, QuickExperimentController quickExperimentController, PromotionTargetingQuickExperiment promotionTargetingQuickExperiment, PagesPromotionSequenceLogger pagesPromotionSequenceLogger, PagesPromotionHelper pagesPromotionHelper, PagesPromotionEventBus pagesPromotionEventBus, BoostPostDurationQuickExperiment boostPostDurationQuickExperiment, CustomBudgetQuickExperiment customBudgetQuickExperiment) {
    this.blueServiceOperationFactory = blueServiceOperationFactory;
    this.tasksManager = tasksManager;
    this.storyPromotionProtocol = storyPromotionProtocol;
    this.androidThreadUtil = androidThreadUtil;
    this.errorDialogBuilder = errorDialogBuilder;
    this.feedIntentBuilder = iFeedIntentBuilder;
    this.networkManager = fbNetworkManager;
    this.numberTruncationUtil = numberTruncationUtil;
    this.promotionLogger = new StoryPromotionLogger(pagesPromotionAnalyticsLogger);
    this.quickExperimentController = quickExperimentController;
    this.promotionTargetingQuickExperiment = promotionTargetingQuickExperiment;
    this.sequenceLogger = pagesPromotionSequenceLogger;
    this.promotionHelper = pagesPromotionHelper;
    this.eventBus = pagesPromotionEventBus;
    this.boostPostDurationQuickExperiment = boostPostDurationQuickExperiment;
    this.customBudgetQuickExperiment = customBudgetQuickExperiment;
  }

  /**
   * Entry point after construction; it must run before any other setup, because every state method
   * reads the fields assigned here.
   */
  public void setupPromotion(StoryPromotionView.StoryPromotionNewIntentListener storyPromotionNewIntentListener, String pageId, String storyId, String legacyStoryId, GraphQLBoostedPostStatus graphQLBoostedPostStatus, PageStoryInsightsFragment.StoryPromotionStatusListener storyPromotionStatusListener, StoryPromotionView.PromotionMode promotionMode, @Nullable GraphQLBudgetRecommendationsConnection graphQLBudgetRecommendationsConnection, @Nullable StoryPromotionCampaign storyPromotionCampaign, @Nullable GraphQLPageAdminInfo graphQLPageAdminInfo, @Nullable GraphQLPagePostPromotionInfo graphQLPagePostPromotionInfo, @Nullable GraphQLStoryInsights graphQLStoryInsights) {
    try {
      this.newIntentListener = storyPromotionNewIntentListener;
      this.pageId = pageId;
      this.storyId = storyId;
      this.legacyStoryId = legacyStoryId;
      this.boostedPostStatus = graphQLBoostedPostStatus;
      this.statusListener = storyPromotionStatusListener;
      this.promotionMode = promotionMode;
      this.budgetRecommendations = graphQLBudgetRecommendationsConnection;
      // Logs the setup before the status branching, so that the early returns below still leave a
      // setup event.
      this.promotionLogger.logViewSetup(this.promotionMode.name(), this.storyId, this.boostedPostStatus, this.budgetRecommendations);
      // Must run before the state setup, which relies on sliderStep, amountOffset and the budget
      // formats it prepares.
      initBudgetRecommendations();
      this.campaign = storyPromotionCampaign;
      // Missing admin info or a missing account connection yields an empty list, so later code can
      // call isEmpty() without a null check.
      if (graphQLPageAdminInfo != null && graphQLPageAdminInfo.adAccountsForBoostedPost != null) {
        this.adAccounts = graphQLPageAdminInfo.adAccountsForBoostedPost.nodes;
      } else {
        this.adAccounts = ImmutableList.of();
      }
      // The default audience is only taken when last-used targeting exists, and the two are handed
      // to the targeting view together.
      if (graphQLPageAdminInfo != null && graphQLPageAdminInfo.lastUsedTargeting != null) {
        this.lastUsedTargeting = graphQLPageAdminInfo.lastUsedTargeting;
        this.defaultAudience = graphQLPageAdminInfo.boostedPostDefaultAudience;
      }
      this.isViewerBusinessManagerAdmin = graphQLPageAdminInfo == null ? false : graphQLPageAdminInfo.isViewerBusinessManagerAdmin;
      if (this.campaign != null) {
        setupCampaignCurrencyFormat();
        // A campaign's own offset replaces the one derived from the recommendations.
        this.amountOffset = this.campaign.amountOffset;
      }
      if (graphQLPagePostPromotionInfo != null) {
        this.targetingDescription = graphQLPagePostPromotionInfo.targetingDescription;
      }
      this.targetingView.setStoryInsights(graphQLStoryInsights);
      // An inactive post with no ad accounts cannot show the form. Business Manager admins get an
      // explanatory banner, and everyone else gets the add-payment view with no account.
      if (this.boostedPostStatus == GraphQLBoostedPostStatus.INACTIVE && this.adAccounts.isEmpty()) {
        if (this.isViewerBusinessManagerAdmin) {
          setVisibility(0);
          showStatusBanner(getResources().getString(R.string.story_promotion_bm_no_ad_account));
          return;
        }
        // A null account sends setupPaymentInfo into its no-payment branch, so the add-payment
        // button reports a null account.
        setupPaymentInfo(null);
        return;
      }
      this.promotionLogger.logFormShown();
      if (promotionMode == StoryPromotionView.PromotionMode.STORY) {
        // Each status shows its own parts of the layout. Any status not listed here hides the
        // whole view (8 is View.GONE).
        switch (this.boostedPostStatus) {
          case INACTIVE:
            setupInactiveState();
            return;
          case FINISHED:
            setupFinishedState();
            return;
          case EXTENDABLE:
            setupExtendableState();
            return;
          case ACTIVE:
            setupActiveState();
            return;
          case PENDING:
            setupPendingState();
            return;
          case PAUSED:
            setupPausedState();
            return;
          case REJECTED:
            setupRejectedState();
            return;
          default:
            setVisibility(8);
            return;
        }
      }
      // Composer mode is only reached when the mode is not STORY, because the STORY branch always
      // returns.
      if (promotionMode == StoryPromotionView.PromotionMode.COMPOSER) {
        setupComposerMode();
      }
    } catch (RuntimeException e) {
      this.sequenceLogger.failMarker("PagesPromotionTTI", PagesPromotionSequences.PROMOTION_TTI_SEQUENCE);
      throw e;
    } finally {
      enableLayoutTransition();
      this.sequenceLogger.stopMarker("PagesPromotionTTI", PagesPromotionSequences.PROMOTION_TTI_SEQUENCE);
      this.sequenceLogger.stopSequence(PagesPromotionSequences.PROMOTION_TTI_SEQUENCE);
    }
  }

  /**
   * Sizes the slider for the current recommendations and prepares their formats. With five
   * recommendations the step is 1000 / 4 = 250, putting the stops at 0, 250, 500, 750 and 1000.
   * With no recommendations the step is 1000 and no formats are set.
   */
  private void initBudgetRecommendations() {
    if (this.budgetRecommendations != null && this.budgetRecommendations.count != 0) {
      // The slider spans 1000 steps, split evenly between the recommendations
      if (this.budgetRecommendations.count > 1) {
        this.budgetSlider.setMax(1000);
        this.sliderStep = 1000 / (this.budgetRecommendations.count - 1);
      } else {
        // A single recommendation gets a slider with no range and a step of 0, so the only
        // possible index is 0.
        this.budgetSlider.setMax(0);
        this.sliderStep = 0;
      }
      // The offset for budget formatting is taken from the last (highest-index) recommendation.
      this.amountOffset = ((GraphQLBudgetRecommendationsEdge) this.budgetRecommendations.edges.get(this.budgetRecommendations.count - 1)).node.amountOffset;
      setupBudgetCurrencyFormat();
      // Label format uses the default locale with up to two decimals, so a budget of 5 is shown as
      // 5 and 5.5 as 5.5.
      this.budgetLabelFormat = NumberFormat.getInstance(Locale.getDefault());
      this.budgetLabelFormat.setMaximumFractionDigits(2);
      this.budgetLabelFormat.setMinimumFractionDigits(0);
    } else {
      this.sliderStep = 1000;
    }
  }

  @Override
  protected Parcelable onSaveInstanceState() {
    Bundle bundle = new Bundle();
    bundle.putParcelable("super_state", super.onSaveInstanceState());
    if (this.budgetRecommendations != null) {
      bundle.putParcelable("view_state", getPromotionViewState());
    }
    return bundle;
  }

  @Override
  protected void onRestoreInstanceState(Parcelable state) {
    if (state instanceof Bundle) {
      Bundle bundle = (Bundle) state;
      super.onRestoreInstanceState(bundle.getParcelable("super_state"));
      // This may be null when no recommendations were saved, and refresh() then falls back to
      // fetching admin info.
      this.savedViewState = (StoryPromotionViewState) bundle.getParcelable("view_state");
      return;
    }
    super.onRestoreInstanceState(state);
  }

  @Override
  protected PagesPromotionEventBus getEventBus() {
    return this.eventBus;
  }

  /**
   * Reuses the existing subscriber when there is one, so at most one targeting-change subscriber
   * is created.
   */
  private void registerEventSubscribers() {
    if (this.targetingChangeEventSubscriber == null) {
      this.targetingChangeEventSubscriber = new StoryPromotionView.TargetingChangeEventSubscriber(this);
    }
    this.subscriberListManager.addSubscriber(this.targetingChangeEventSubscriber);
    this.subscriberListManager.register(this.eventBus);
  }

  /**
   * true shows the promote button, warning text, header divider and budget section and hides
   * add-payment; false does the opposite. Targeting and duration controls are only changed when
   * their gates pass, so otherwise their visibility is left as it was.
   */
  private void setPaymentMode(boolean targetingEnabled) {
    int visibility = 0;
    this.addPaymentButton.setVisibility(targetingEnabled ? 8 : 0);
    this.headerDivider.setVisibility(targetingEnabled ? 0 : 8);
    this.promotionButton.setVisibility(targetingEnabled ? 0 : 8);
    this.warningText.setVisibility(targetingEnabled ? 0 : 8);
    if (isTargetingEnabled()) {
      this.targetingView.setVisibility(targetingEnabled ? 0 : 8);
    }
    if (isDurationSelectorEnabled()) {
      this.durationTitle.setVisibility(targetingEnabled ? 0 : 8);
      this.durationSpinner.setVisibility(targetingEnabled ? 0 : 8);
    }
    // visibility stays 0, so the budget section is VISIBLE for true and GONE (8) for false.
    this.budgetSection.setVisibility(!targetingEnabled ? 8 : visibility);
  }

  /**
   * Shows the inactive header and makes add-payment report the given account, which may be null,
   * to the intent listener.
   */
  private void setupNoPaymentView(@Nullable final GraphQLAdAccount graphQLAdAccount) {
    setVisibility(0);
    this.promotionLogger.logNoPaymentShown();
    setHeaderText(R.string.story_promotion_header_inactive);
    this.addPaymentButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        newIntentListener.onAddPaymentClicked(graphQLAdAccount);
      }
    });
  }

  /**
   * Composer form: Promote sets a local campaign through onBudgetSelected instead of calling the
   * server, and the pause button acts as a local cancel.
   */
  private void setupComposerMode() {
    if (this.budgetRecommendations != null && this.budgetRecommendations.count >= 1) {
      setVisibility(0);
      setHeaderText(R.string.story_promotion_header_inactive);
      setupPromotionForm();
      this.promotionButton.setText(R.string.promote_story);
      setupCreateButton();
      setupCancelButton();
      setupWarningLinks();
    }
  }

  /**
   * Needs at least one recommendation. Besides the account and duration spinners, it refetches
   * recommendations at once when the targeting view already holds data.
   */
  private void setupInactiveState() {
    if (this.budgetRecommendations != null && this.budgetRecommendations.count >= 1) {
      setVisibility(0);
      setHeaderText(R.string.story_promotion_header_inactive);
      setupPromotionForm();
      setupAccountSpinner();
      setupDurationSpinner();
      if (this.targetingView.hasTargetingData()) {
        requestBudgetRecommendations(this.targetingView.getTargetingData());
      }
      this.promotionButton.setText(R.string.promote_story);
      if (!this.adAccounts.isEmpty()) {
        // The first account is treated as selected, matching the spinner's initial position.
        this.selectedAccountIndex = 0;
      }
      setupPromoteButton();
      setupWarningLinks();
    }
  }

  /**
   * The campaign must exist, because showProgressHeader reads its reach and spend; a null campaign
   * throws here and setupPromotion records the failure.
   */
  private void setupFinishedState() {
    Preconditions.checkNotNull(this.campaign);
    setVisibility(0);
    showStatusBanner(getResources().getString(R.string.story_promotion_complete));
    showProgressHeader();
    this.headerDivider.setVisibility(8);
  }

  /**
   * Like the finished state, but the form stays open so the budget can be raised, and the button
   * sends a modify request.
   */
  private void setupExtendableState() {
    Preconditions.checkNotNull(this.campaign);
    setVisibility(0);
    showStatusBanner(getResources().getString(R.string.story_promotion_complete));
    showProgressHeader();
    setupPromotionForm();
    this.promotionButton.setText(R.string.story_promotion_update_budget);
    setupUpdateButton();
    setupWarningLinks();
    setupTargetingDescription();
  }

  /**
   * The banner shows the promoted amount and the pause button stops the promotion by sending a
   * zero budget.
   */
  final void setupActiveState() {
    setVisibility(0);
    showPromotedForBanner();
    showProgressHeader();
    setupPromotionForm();
    this.promotionButton.setText(R.string.story_promotion_update_budget);
    setupUpdateButton();
    setupWarningLinks();
    setupStopButton();
    setupTargetingDescription();
  }

  /**
   * A pending promotion gets the update and stop buttons, but updatePromotionButton later hides
   * the promote button for PENDING.
   */
  final void setupPendingState() {
    setVisibility(0);
    showPromotedForBanner();
    setHeaderText(R.string.story_promotion_header_pending);
    setupPromotionForm();
    this.promotionButton.setText(R.string.story_promotion_update_budget);
    setupUpdateButton();
    setupStopButton();
    setupTargetingDescription();
  }

  /**
   * Shows the account and payment info but hides the budget section, so Resume sends whatever
   * budget the hidden picker still holds, along with the selected duration.
   */
  final void setupPausedState() {
    setVisibility(0);
    showStatusBanner(getResources().getString(R.string.story_promotion_paused));
    showProgressHeader();
    setupPaymentSection();
    setupCampaignAccountSpinner();
    this.promotionForm.setVisibility(0);
    this.budgetSection.setVisibility(8);
    this.promotionButton.setText(R.string.story_promotion_resume_promotion);
    setupUpdateButton();
    setupWarningLinks();
  }

  private void setupRejectedState() {
    setVisibility(0);
    // Uses the red banner background for this status before the banner is shown.
    this.statusBanner.setBackgroundResource(R.color.story_promotion_banner_background_red);
    showStatusBanner(getResources().getString(R.string.story_promotion_rejected));
    setHeaderText(R.string.story_promotion_header_rejected);
    this.headerDivider.setVisibility(8);
  }

  private void setupCreateButton() {
    this.promotionButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        onBudgetSelected(getSelectedBudgetData());
      }
    });
  }

  /**
   * Reads the selection from whichever picker the experiment enables, a radio index or a slider
   * index computed from progress and sliderStep, and returns that recommendation. It returns null
   * when there are no recommendations or no edges.
   */
  final GraphQLBudgetRecommendationData getSelectedBudgetData() {
    GraphQLBudgetRecommendationData node;
    if (this.budgetRecommendations != null && !this.budgetRecommendations.edges.isEmpty()) {
      // Relies on the radio index and the edge index matching one to one; a radio id that is not
      // in the list gives -1.
      int index = useBudgetRadioButtons() ? getRadioButtonIndex(this.budgetRadioGroup.getCheckedRadioButtonId()) : this.promotionHelper.getBudgetIndex(this.budgetSlider.getProgress(), this.sliderStep);
      node = ((GraphQLBudgetRecommendationsEdge) this.budgetRecommendations.edges.get(index)).node;
    } else {
      node = null;
    }
    return node;
  }

  /**
   * In composer mode this only updates local state. A positive budget creates a campaign and shows
   * the pause (cancel) button, while zero or less clears the campaign. Either way the button is
   * refreshed and the composer listener is notified with the raw budget.
   */
  private void onBudgetSelected(GraphQLBudgetRecommendationData graphQLBudgetRecommendationData) {
    int budget = PagesPromotionHelper.getBudgetAmount(graphQLBudgetRecommendationData);
    this.promotionLogger.logBudgetSelected(budget, 1);
    if (budget > 0) {
      this.campaign = new StoryPromotionCampaign(graphQLBudgetRecommendationData.amountOffset, budget, graphQLBudgetRecommendationData.budget.currency);
      this.pauseButton.setVisibility(0);
    } else {
      this.campaign = null;
      this.pauseButton.setVisibility(8);
    }
    updatePromotionButton();
    if (this.composerPromotionChangeListener != null) {
      this.composerPromotionChangeListener.onPromotionChanged(graphQLBudgetRecommendationData.amountOffset, budget, graphQLBudgetRecommendationData.budget.currency);
    }
  }

  private void setupCancelButton() {
    this.pauseButton.setText(R.string.story_promotion_cancel_promotion);
    this.pauseButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Cancelling only drops the local campaign; no request is sent.
        campaign = null;
        updatePromotionButton();
      }
    });
  }

  /**
   * Passes the selected recommendation, which may be null, to the listener, which handles the
   * promote flow.
   */
  private void setupPromoteButton() {
    this.promotionButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        newIntentListener.onPromoteClicked(getSelectedBudgetData());
      }
    });
  }

  /**
   * Budget of the existing campaign, or 0 when there is none; modifyCampaign and the paused-state
   * button check compare against it.
   */
  final int getPreviousSelectedBudgetValue() {
    return this.campaign == null ? 0 : this.campaign.getBudget();
  }

  private void setupStopButton() {
    this.pauseButton.setVisibility(0);
    this.pauseButton.setText(R.string.story_promotion_stop_promotion);
    this.pauseButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Zero budget and zero duration. On success the status becomes PAUSED, because the budget
        // is not positive.
        modifyCampaign(0, 0);
      }
    });
  }

  /**
   * Sends a modify request for the current campaign, which must be non-null, and shows a blocking
   * progress dialog until the result arrives. Success sets the status from the sent budget:
   * positive gives ACTIVE and otherwise PAUSED. Failure shows the error dialog. Both paths close
   * the sequence and the dialog.
   */
  private void modifyCampaign(final int budgetAmount, final long duration) {
    this.sequenceLogger.startSequence(PagesPromotionSequences.MODIFY_PROMOTION_SEQUENCE);
    this.sequenceLogger.startMarker("PagesPromotionModifyStoryPromotion", PagesPromotionSequences.MODIFY_PROMOTION_SEQUENCE);
    Bundle bundle = new Bundle();
    // An unchanged budget is sent as -1
    bundle.putParcelable("modifyStoryPromotionCampaignParams", new ModifyStoryPromotionCampaignParams(this.pageId, this.campaign.getCampaignId(), budgetAmount == getPreviousSelectedBudgetValue() ? -1 : budgetAmount, duration, this.legacyStoryId, this.storyId));
    // The params Bundle is handed to the service operation, which runs under the
    // MODIFY_STORY_PROMOTION_CAMPAIGN type.
    BlueServiceOperationFactory.OperationFuture future = this.blueServiceOperationFactory.newInstance(StoryPromotionServiceHandler.MODIFY_STORY_PROMOTION_CAMPAIGN, bundle).start();
    final DialogBasedProgressIndicator dialogBasedProgressIndicator = new DialogBasedProgressIndicator(getContext(), R.string.story_promotion_updating_campaign);
    dialogBasedProgressIndicator.beginShowingProgress();
    // Callbacks are registered through the thread utility so the dialog and view updates happen
    // from these callbacks and not from the request itself.
    this.androidThreadUtil.addUiCallback((ListenableFuture) future, new FutureCallback<Object>() {
      @Override
      public void onSuccess(Object result) {
        sequenceLogger.stopSequence(PagesPromotionSequences.MODIFY_PROMOTION_SEQUENCE);
        dialogBasedProgressIndicator.stopShowingProgress();
        setBoostedPostStatus(budgetAmount > 0 ? GraphQLBoostedPostStatus.ACTIVE : GraphQLBoostedPostStatus.PAUSED);
      }

      @Override
      public void onFailure(Throwable throwable) {
        sequenceLogger.stopSequence(PagesPromotionSequences.MODIFY_PROMOTION_SEQUENCE);
        dialogBasedProgressIndicator.stopShowingProgress();
        showErrorDialog();
      }
    });
  }

  private void setupUpdateButton() {
    this.promotionButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Sends the selected budget with the selected duration; index 0 sends 1 day converted to
        // seconds by the helper.
        modifyCampaign(PagesPromotionHelper.getBudgetAmount(getSelectedBudgetData()), promotionHelper.getDurationSeconds(DURATION_DAYS[selectedDurationIndex]));
      }
    });
  }

  private void showStatusBanner(String text) {
    this.statusBanner.setVisibility(0);
    this.statusBannerText.setText(text);
  }

  final void showPromotedForBanner() {
    // Formats the campaign budget with the campaign currency format, which is only created when a
    // campaign was given to setupPromotion.
    showStatusBanner(getResources().getString(R.string.story_promotion_promoted_for, this.promotionHelper.formatBudget(this.amountOffset, this.campaign.getBudget(), this.campaignCurrencyFormat)));
  }

  private void setHeaderText(int resId) {
    this.headerText.setVisibility(0);
    this.headerText.setText(resId);
    this.headerDivider.setVisibility(0);
  }

  /**
   * The progress header needs a campaign for paid reach and spend, both formatted like the other
   * amounts.
   */
  private void showProgressHeader() {
    this.progressHeader.setVisibility(0);
    this.headerDivider.setVisibility(0);
    this.progressReachNumber.setText(formatReach(this.campaign.paidReach));
    this.progressSpentNumber.setText(this.promotionHelper.formatBudget(this.amountOffset, this.campaign.spent, this.campaignCurrencyFormat));
  }

  /**
   * Linear search by legacy account id that returns the first match, or null when no account
   * matches.
   */
  private GraphQLAdAccount findAdAccount(String accountId) {
    Iterator it = this.adAccounts.iterator();
    while (it.hasNext()) {
      GraphQLAdAccount graphQLAdAccount = (GraphQLAdAccount) it.next();
      if (graphQLAdAccount.legacyAccountId.equals(accountId)) {
        return graphQLAdAccount;
      }
    }
    return null;
  }

  /**
   * Prefers the campaign's own account and falls back to the first account when there is no
   * campaign or its account is missing. With no accounts it does nothing.
   */
  private void setupPaymentSection() {
    if (this.adAccounts != null && !this.adAccounts.isEmpty()) {
      GraphQLAdAccount graphQLAdAccount = null;
      if (this.campaign != null) {
        graphQLAdAccount = findAdAccount(this.campaign.getAccountId());
      }
      setupPaymentInfo(graphQLAdAccount == null ? (GraphQLAdAccount) this.adAccounts.get(0) : graphQLAdAccount);
    }
  }

  final void setupPaymentInfo(@Nullable GraphQLAdAccount graphQLAdAccount) {
    // An account is ready to pay when it needs no payment method or the helper bypasses the check.
    // A null account is never ready and gets the add-payment layout.
    if (graphQLAdAccount != null && (!this.promotionHelper.needsPaymentMethod(graphQLAdAccount) || this.promotionHelper.isPaymentCheckBypassed())) {
      setPaymentMode(true);
      // The account may have no payment info even when it is ready; the info panel is then hidden
      // instead of left empty.
      if (graphQLAdAccount.paymentInfo == null) {
        this.paymentInfo.setVisibility(8);
      } else {
        this.paymentInfo.setPaymentInfo(graphQLAdAccount.paymentInfo);
        this.paymentInfo.setVisibility(0);
      }
    } else {
      setPaymentMode(false);
      setupNoPaymentView(graphQLAdAccount);
      this.paymentInfo.setVisibility(8);
    }
  }

  /**
   * For a promotion that already exists, shows a disabled one-item spinner with the campaign's
   * account, so the account cannot be changed. Nothing is shown when the account is not in
   * adAccounts.
   */
  private void setupCampaignAccountSpinner() {
    if (this.boostedPostStatus != GraphQLBoostedPostStatus.INACTIVE && this.campaign != null) {
      GraphQLAdAccount graphQLAdAccount = findAdAccount(this.campaign.getAccountId());
      if (graphQLAdAccount != null) {
        ArrayAdapter arrayAdapter = new ArrayAdapter(getContext(), R.layout.story_promotion_account_selected_item);
        arrayAdapter.setDropDownViewResource(R.layout.story_promotion_account_dropdown_item);
        arrayAdapter.add(graphQLAdAccount.accountInfo);
        this.accountSpinner.setEnabled(false);
        this.accountSpinner.setAdapter(arrayAdapter);
        this.accountSpinner.setVisibility(0);
        this.accountTitle.setVisibility(0);
      }
    }
  }

  private void setupAccountSpinner() {
    if (!this.adAccounts.isEmpty()) {
      ArrayAdapter arrayAdapter = new ArrayAdapter(getContext(), R.layout.story_promotion_account_selected_item);
      arrayAdapter.setDropDownViewResource(R.layout.story_promotion_account_dropdown_item);
      // Adapter order equals adAccounts order, so the spinner position used below indexes
      // adAccounts.
      for (GraphQLAdAccount graphQLAdAccount : this.adAccounts) {
        arrayAdapter.add(graphQLAdAccount.accountInfo);
      }
      this.accountSpinner.setAdapter(arrayAdapter);
      this.accountSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
          selectedAccountIndex = position;
          setupPaymentInfo((GraphQLAdAccount) adAccounts.get(position));
          requestBudgetRecommendations(currentTargeting);
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
      });
      this.accountSpinner.setVisibility(0);
      this.accountTitle.setVisibility(0);
    }
  }

  private void setupDurationSpinner() {
    if (isDurationSelectorEnabled()) {
      ArrayAdapter arrayAdapter = new ArrayAdapter(getContext(), R.layout.story_promotion_duration_selected_item);
      arrayAdapter.setDropDownViewResource(R.layout.story_promotion_duration_dropdown_item);
      // Each entry is the day count followed by the plural form of the unit, so the entry at
      // position i stands for DURATION_DAYS[i].
      for (int i = 0; i < DURATION_DAYS.length; i++) {
        arrayAdapter.add(StringLocaleUtil.formatLocaleSafe("%d " + getResources().getQuantityString(R.plurals.story_promotion_duration, DURATION_DAYS[i]), new Object[]{DURATION_DAYS[i]}));
      }
      this.durationSpinner.setAdapter(arrayAdapter);
      this.durationSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
          // Budgets depend on duration, so changing it refetches recommendations with the current
          // targeting.
          selectedDurationIndex = position;
          requestBudgetRecommendations(currentTargeting);
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
      });
      this.durationSpinner.setVisibility(0);
      this.durationTitle.setVisibility(0);
    }
  }

  /**
   * Only inactive posts can choose a duration. Experiment exposure is tracked only when this check
   * reaches the experiment, and that happens on every such call.
   */
  private boolean isDurationSelectorEnabled() {
    if (this.boostedPostStatus != GraphQLBoostedPostStatus.INACTIVE) {
      return false;
    }
    this.quickExperimentController.trackExposure(this.boostPostDurationQuickExperiment);
    return ((BoostPostDurationQuickExperiment.Config) this.quickExperimentController.getConfig(this.boostPostDurationQuickExperiment)).showDurationSelector;
  }

  private void setupTargeting() {
    if (isTargetingEnabled()) {
      // The page's default audience and last-used targeting are only loaded when no targeting has
      // been chosen, so a chosen targeting survives a re-setup.
      if (this.currentTargeting == null) {
        this.targetingView.setDefaultTargeting(this.defaultAudience, this.lastUsedTargeting);
      }
      this.targetingView.initialize();
      setTargetingVisibility(true);
    }
  }

  private void setTargetingVisibility(boolean visible) {
    this.targetingView.setVisibility(visible ? 0 : 8);
  }

  /**
   * Fetches new recommendations for the selected account, duration, current budget, audience type
   * and targeting. Nothing is sent while the account spinner has no selection (-1). On success the
   * recommendations are replaced and the picker is rebuilt, and the button is refreshed unless the
   * budget is below the minimum.
   */
  private void requestBudgetRecommendations(@Nullable StoryPromotionTargeting storyPromotionTargeting) {
    if (this.accountSpinner.getSelectedItemPosition() != -1) {
      this.progressBar.setVisibility(0);
      int budget = PagesPromotionHelper.getBudgetAmount(getSelectedBudgetData());
      // A budget of -1 is sent as null; the duration is sent as a string of seconds.
      this.tasksManager.startTask(StoryPromotionProtocol.Key.FETCH_PAGE_BUDGET_RECOMMENDATION, this.storyPromotionProtocol.fetchBudgetRecommendations(this.pageId, this.storyId, ((GraphQLAdAccount) this.adAccounts.get(this.accountSpinner.getSelectedItemPosition())).legacyAccountId, Long.toString(this.promotionHelper.getDurationSeconds(DURATION_DAYS[this.selectedDurationIndex])), budget == -1 ? null : Integer.toString(budget), this.targetingView.getAudienceType(), storyPromotionTargeting), new FutureCallback<GraphQLBudgetRecommendationsConnection>() {
        @Override
        public void onSuccess(GraphQLBudgetRecommendationsConnection result) {
          progressBar.setVisibility(8);
          budgetRecommendations = result;
          setupBudgetSelector();
          // checkMinimumBudget already disables the button on error, so updatePromotionButton runs
          // only when the budget is valid, where it could otherwise enable the button again.
          if (!checkMinimumBudget()) {
            updatePromotionButton();
          }
        }

        @Override
        public void onFailure(Throwable throwable) {
          progressBar.setVisibility(8);
          showErrorDialog();
        }
      });
    }
  }

  /**
   * True while a recommendation fetch started under the same task key has not finished.
   */
  final boolean isFetchingBudgetRecommendations() {
    return this.tasksManager.isTaskPending(StoryPromotionProtocol.Key.FETCH_PAGE_BUDGET_RECOMMENDATION);
  }

  /**
   * Builds nothing without recommendations. The order is payment section, campaign account,
   * targeting and then the budget picker, so the picker is built after the payment mode has shown
   * the budget section.
   */
  private void setupPromotionForm() {
    if (this.budgetRecommendations != null && this.budgetRecommendations.count != 0) {
      this.promotionForm.setVisibility(0);
      setupPaymentSection();
      setupCampaignAccountSpinner();
      setupTargeting();
      setupBudgetSelector();
    }
  }

  final void setupBudgetSelector() {
    // Exactly one of the slider container and the radio group is visible, chosen by the
    // custom-budget experiment.
    boolean useRadioButtons = useBudgetRadioButtons();
    this.quickExperimentController.trackExposure(this.customBudgetQuickExperiment);
    this.budgetSliderContainer.setVisibility(useRadioButtons ? 8 : 0);
    this.budgetRadioGroup.setVisibility(!useRadioButtons ? 8 : 0);
    if (useRadioButtons) {
      setupBudgetRadioButtons();
    } else {
      setupBudgetSlider();
    }
  }

  /**
   * Hides all four radio buttons, then shows them in order up to the first default recommendation
   * and checks it. With no default, all are shown and the first is checked. The recommendation
   * count must not exceed four.
   */
  private void checkDefaultBudgetRadioButton() {
    for (int i = 0; i < this.budgetRadioButtons.size(); i++) {
      ((RadioButton) this.budgetRadioButtons.get(i)).setVisibility(8);
    }
    for (int i = 0; i < this.budgetRecommendations.count; i++) {
      ((RadioButton) this.budgetRadioButtons.get(i)).setVisibility(0);
      if (((GraphQLBudgetRecommendationsEdge) this.budgetRecommendations.edges.get(i)).isDefault) {
        this.budgetRadioGroup.check(((RadioButton) this.budgetRadioButtons.get(i)).getId());
        return;
      }
    }
    this.budgetRadioGroup.check(((RadioButton) this.budgetRadioButtons.get(0)).getId());
  }

  /**
   * The check must happen before the minimum-budget test, because that test reads the checked
   * button. The listener is attached afterwards, so the default check does not trigger it.
   */
  private void setupBudgetRadioButtons() {
    checkDefaultBudgetRadioButton();
    // Button labels combine the budget, formatted with the recommendation currency, and the reach
    // range as HTML.
    for (int i = 0; i < this.budgetRecommendations.count; i++) {
      ((RadioButton) this.budgetRadioButtons.get(i)).setVisibility(0);
      GraphQLBudgetRecommendationData node = ((GraphQLBudgetRecommendationsEdge) this.budgetRecommendations.edges.get(i)).node;
      String budgetText = this.promotionHelper.formatBudget(node.amountOffset, PagesPromotionHelper.getBudgetAmount(node), this.budgetCurrencyFormat);
      ((RadioButton) this.budgetRadioButtons.get(i)).setText(Html.fromHtml(getResources().getString(R.string.story_promotion_estimated_budget_reach_range, budgetText, formatReach(node.reachInterval.lowerBound), formatReach(node.reachInterval.upperBound))));
    }
    checkMinimumBudget();
    this.budgetRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Ids outside the four buttons, such as -1 when the check is cleared, are ignored.
        if (getRadioButtonIndex(checkedId) != -1 && !checkMinimumBudget()) {
          updatePromotionButton();
        }
      }
    });
  }

  /**
   * Maps a radio button id to its position in budgetRadioButtons, or -1 when the id is unknown.
   */
  private int getRadioButtonIndex(int id) {
    for (int i = 0; i < this.budgetRadioButtons.size(); i++) {
      if (id == ((RadioButton) this.budgetRadioButtons.get(i)).getId()) {
        return i;
      }
    }
    return -1;
  }

  /**
   * Resets every label: all five are hidden, then one per recommendation is shown at the base size
   * with its budget and currency, so a previously enlarged label returns to normal.
   */
  private void setupBudgetLabels() {
    for (int i = 0; i < this.budgetLabels.size(); i++) {
      ((TextView) this.budgetLabels.get(i)).setVisibility(8);
    }
    for (int i = 0; i < this.budgetRecommendations.count; i++) {
      GraphQLBudgetRecommendationData node = ((GraphQLBudgetRecommendationsEdge) this.budgetRecommendations.edges.get(i)).node;
      ((TextView) this.budgetLabels.get(i)).setTextSize(this.budgetLabelTextSize);
      ((TextView) this.budgetLabels.get(i)).setVisibility(0);
      // Trailing zero-width space
      ((TextView) this.budgetLabels.get(i)).setText(this.promotionHelper.formatBudgetWithCurrency(node.amountOffset, PagesPromotionHelper.getBudgetAmount(node), this.budgetLabelFormat, this.budgetCurrencyFormat.getCurrency()) + "\u200b");
    }
  }

  /**
   * Recomputes the slider step and formats for the current recommendations before drawing the
   * labels. It then selects the first default recommendation, or index 0 when none is marked
   * default.
   */
  private void selectDefaultBudget() {
    initBudgetRecommendations();
    setupBudgetLabels();
    for (int i = 0; i < this.budgetRecommendations.count; i++) {
      if (((GraphQLBudgetRecommendationsEdge) this.budgetRecommendations.edges.get(i)).isDefault) {
        selectBudget(i);
        return;
      }
    }
    selectBudget(0);
  }

  /**
   * Selects the default budget, refreshes the button, then runs the minimum check last, so a
   * below-minimum default leaves the button disabled.
   */
  private void setupBudgetSlider() {
    selectDefaultBudget();
    updatePromotionButton();
    checkMinimumBudget();
    this.budgetSlider.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
      @Override
      public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
      }

      @Override
      public void onStartTrackingTouch(SeekBar seekBar) {
      }

      // The budget is updated only when the user lets go, and the slider snaps to the nearest
      // recommendation's stop through selectBudget.
      @Override
      public void onStopTrackingTouch(SeekBar seekBar) {
        selectBudget(promotionHelper.getBudgetIndex(seekBar.getProgress(), sliderStep));
        if (!checkMinimumBudget()) {
          updatePromotionButton();
        }
      }
    });
  }

  final void showErrorDialog() {
    // The message depends on connectivity: connected devices get the generic error and others the
    // network error.
    int messageResId = this.networkManager.isConnected() ? R.string.generic_error_message : R.string.network_error_message;
    this.errorDialogBuilder.setTitle(R.string.story_promotion_error_title).setMessage(messageResId).show();
  }

  /**
   * Enables the promote button by mode and status. For an ACTIVE story, selecting a budget equal
   * to the campaign's, for example 5000 and 5000, disables Update. A PAUSED story needs a previous
   * budget above 0. In composer mode an existing positive campaign works like ACTIVE, and
   * otherwise the button offers Promote.
   */
  final void updatePromotionButton() {
    boolean enabled = true;
    if (this.promotionMode == StoryPromotionView.PromotionMode.STORY) {
      switch (this.boostedPostStatus) {
        case INACTIVE:
          this.promotionButton.setEnabled(true);
          break;
        case ACTIVE: {
          int budget = PagesPromotionHelper.getBudgetAmount(getSelectedBudgetData());
          // The campaign must be set here; an ACTIVE status without a campaign would throw.
          this.promotionButton.setEnabled(budget == this.campaign.getBudget() ? false : enabled);
          this.promotionButton.setText(R.string.story_promotion_update_budget);
          break;
        }
        case PENDING:
          this.promotionButton.setVisibility(8);
          break;
        case PAUSED:
          this.promotionButton.setEnabled(getPreviousSelectedBudgetValue() <= 0 ? false : enabled);
          break;
        default:
          break;
      }
    } else if (this.promotionMode == StoryPromotionView.PromotionMode.COMPOSER) {
      if (this.campaign != null && this.campaign.getBudget() > 0) {
        int budget = PagesPromotionHelper.getBudgetAmount(getSelectedBudgetData());
        this.promotionButton.setEnabled(budget == this.campaign.getBudget() ? false : enabled);
        this.promotionButton.setText(R.string.story_promotion_update_budget);
      } else {
        this.promotionButton.setEnabled(true);
        this.promotionButton.setText(R.string.promote_story);
      }
    }
  }

  /**
   * Hides the banner, header, progress numbers, divider and pause button, leaving only the form.
   */
  final void hideHeaders() {
    this.statusBanner.setVisibility(8);
    this.headerText.setVisibility(8);
    this.progressHeader.setVisibility(8);
    this.headerDivider.setVisibility(8);
    this.pauseButton.setVisibility(8);
  }

  /**
   * Moves the slider to the stop for the given index. Unless the budget is below the minimum, it
   * redraws the labels, enlarges the selected one to 25sp and shows the estimated reach. The index
   * must be a valid edge index.
   */
  private void selectBudget(int index) {
    int progress = this.promotionHelper.getSliderProgress(index, this.sliderStep);
    this.budgetSlider.setProgress(progress);
    if (!checkMinimumBudget()) {
      setupBudgetLabels();
      GraphQLBudgetRecommendationsEdge edge = (GraphQLBudgetRecommendationsEdge) this.budgetRecommendations.edges.get(index);
      ((TextView) this.budgetLabels.get(index)).setTextSize(25.0F);
      ((TextView) this.budgetLabels.get(index)).setText(this.promotionHelper.formatBudget(edge.node.amountOffset, PagesPromotionHelper.getBudgetAmount(edge.node), this.budgetCurrencyFormat) + "\u200b");
      this.estimatedReach.setVisibility(0);
      // A reach interval is shown as a range and a single estimate as one number.
      if (edge.node.reachInterval != null) {
        this.estimatedReach.setText(getResources().getString(R.string.story_promotion_estimated_reach_range, formatReach(edge.node.reachInterval.lowerBound), formatReach(edge.node.reachInterval.upperBound)));
      } else {
        this.estimatedReach.setText(getResources().getString(R.string.story_promotion_estimated_reach, formatReach(edge.node.estimatedReach)));
      }
    }
  }

  /**
   * Turns the two tokens in the warning string into clickable spans that open the legal terms and
   * the advertising guidelines. LinkMovementMethod is needed for those spans to receive taps.
   */
  private void setupWarningLinks() {
    CustomUrlLikeSpan termsSpan = new CustomUrlLikeSpan();
    termsSpan.setClickListener(new CustomUrlLikeSpan.OnUrlClickListener() {
      @Override
      public void onClick() {
        newIntentListener.onLegalTermsClicked();
      }
    });
    CustomUrlLikeSpan guidelinesSpan = new CustomUrlLikeSpan();
    guidelinesSpan.setClickListener(new CustomUrlLikeSpan.OnUrlClickListener() {
      @Override
      public void onClick() {
        newIntentListener.onAdvertisingGuidelinesClicked();
      }
    });
    Resources resources = getResources();
    StyledStringBuilder styledStringBuilder = new StyledStringBuilder(resources);
    styledStringBuilder.append(resources.getString(R.string.story_promotion_warning));
    styledStringBuilder.replaceToken("[[facebook_terms_link]]", resources.getString(R.string.story_promotion_legal_terms), termsSpan, 33);
    styledStringBuilder.replaceToken("[[advertising_guidelines_link]]", resources.getString(R.string.story_promotion_guidelines), guidelinesSpan, 33);
    this.warningText.setMovementMethod(LinkMovementMethod.getInstance());
    this.warningText.setText(styledStringBuilder.build());
    this.warningText.setVisibility(0);
  }

  /**
   * Records the new status and reports it to the status listener. When there is no listener, the
   * change goes out as a refresh-stories event on the bus instead.
   */
  private void setBoostedPostStatus(GraphQLBoostedPostStatus graphQLBoostedPostStatus) {
    this.boostedPostStatus = graphQLBoostedPostStatus;
    this.promotionLogger.logStatusChanged(graphQLBoostedPostStatus);
    if (this.statusListener != null) {
      this.statusListener.onStatusChanged(graphQLBoostedPostStatus);
    } else {
      this.eventBus.post(new PagesPromotionEvents.RefreshStoriesEvent());
    }
  }

  /**
   * Shortens large reach numbers with the truncation utility, using reachFormat for the numeric
   * part.
   */
  private String formatReach(int reach) {
    return this.numberTruncationUtil.truncateNumber(reach, this.reachFormat);
  }

  /**
   * Currency comes from the first recommendation, and 0 to 2 decimals are shown, so 5 dollars in a
   * US locale shows as $5. Nothing is set when there are no recommendations.
   */
  final void setupBudgetCurrencyFormat() {
    if (this.budgetRecommendations != null && this.budgetRecommendations.count > 0) {
      this.budgetCurrencyFormat = NumberFormat.getCurrencyInstance();
      this.budgetCurrencyFormat.setCurrency(Currency.getInstance(((GraphQLBudgetRecommendationsEdge) this.budgetRecommendations.edges.get(0)).node.budget.currency));
      this.budgetCurrencyFormat.setMaximumFractionDigits(2);
      this.budgetCurrencyFormat.setMinimumFractionDigits(0);
    }
  }

  /**
   * Campaign amounts always show two decimals, so 5 dollars shows as $5.00. Currency.getInstance
   * rejects an unknown currency code.
   */
  final void setupCampaignCurrencyFormat() {
    this.campaignCurrencyFormat = NumberFormat.getCurrencyInstance();
    this.campaignCurrencyFormat.setCurrency(Currency.getInstance(this.campaign.currency));
    this.campaignCurrencyFormat.setMaximumFractionDigits(2);
    this.campaignCurrencyFormat.setMinimumFractionDigits(2);
  }

  public void setComposerPromotionChangeListener(StoryPromotionView.ComposerPromotionChangeListener composerPromotionChangeListener) {
    this.composerPromotionChangeListener = composerPromotionChangeListener;
  }

  /**
   * LayoutTransition exists from API 11, so older devices get no animated form changes.
   */
  private void enableLayoutTransition() {
    if (Build.VERSION.SDK_INT >= 11) {
      LayoutTransition transition = new LayoutTransition();
      this.promotionForm.setLayoutTransition(transition);
    }
  }

  /**
   * Targeting is only offered when creating a story promotion: STORY mode with an INACTIVE post.
   * Only then does the check track experiment exposure.
   */
  private boolean isTargetingEnabled() {
    if (this.promotionMode != StoryPromotionView.PromotionMode.STORY || this.boostedPostStatus != GraphQLBoostedPostStatus.INACTIVE) {
      return false;
    }
    this.quickExperimentController.trackExposure(this.promotionTargetingQuickExperiment);
    return ((PromotionTargetingQuickExperiment.Config) this.quickExperimentController.getConfig(this.promotionTargetingQuickExperiment)).showTargeting;
  }

  // Returns true when the selected budget is below the account's minimum for the selected duration
  final boolean checkMinimumBudget() {
    // With no ad accounts there is no minimum; otherwise depends on adAccounts holding
    // selectedAccountIndex. For example, 3 days at a daily minimum
    // of 100 requires 300, so a budget of 250 is an error.
    int days = DURATION_DAYS[this.selectedDurationIndex];
    double dailyMinimum = this.adAccounts.isEmpty() ? 0 : ((GraphQLAdAccount) this.adAccounts.get(this.selectedAccountIndex)).adsCurrency.amount;
    double minimumBudget = days * dailyMinimum;
    GraphQLBudgetRecommendationData selectedBudgetData = getSelectedBudgetData();
    // Compares the selected total budget with the minimum for the whole duration. The error shows
    // both the daily and the total minimum and disables the promote button.
    if (PagesPromotionHelper.getBudgetAmount(selectedBudgetData) < minimumBudget) {
      this.budgetDescription.setText(getResources().getString(R.string.story_promotion_min_budget_error_title, this.promotionHelper.formatBudget(selectedBudgetData.amountOffset, (int) dailyMinimum, this.budgetCurrencyFormat), this.promotionHelper.formatBudget(selectedBudgetData.amountOffset, (int) minimumBudget, this.budgetCurrencyFormat)));
      this.budgetDescription.setTextColor(getResources().getColor(R.color.fbui_red));
      this.budgetDescription.setVisibility(0);
      setBudgetError(true);
      return true;
    }
    setBudgetError(false);
    // A one-day promotion needs no daily breakdown. Longer ones show the budget per day using
    // integer division, so 1000 over 3 days shows 333.
    if (days == 1) {
      this.budgetDescription.setVisibility(8);
    } else {
      this.budgetDescription.setText(getResources().getString(R.string.story_promotion_daily_budget, this.promotionHelper.formatBudget(selectedBudgetData.amountOffset, PagesPromotionHelper.getBudgetAmount(selectedBudgetData) / days, this.budgetCurrencyFormat)));
      this.budgetDescription.setTextColor(getResources().getColor(R.color.story_promotion_text));
      this.budgetDescription.setVisibility(0);
    }
    return false;
  }

  /**
   * An invalid budget hides the reach estimate and disables the promote button; a valid one shows
   * the estimate and enables the button.
   */
  private void setBudgetError(boolean invalidBudget) {
    this.estimatedReach.setVisibility(invalidBudget ? 8 : 0);
    this.promotionButton.setEnabled(!invalidBudget);
  }

  final void setupTargetingDescription() {
    // Shows the description only when there is at least one node; otherwise the text and its
    // divider are hidden.
    if (this.targetingDescription != null && this.targetingDescription.nodes != null && !this.targetingDescription.nodes.isEmpty()) {
      this.targetingDescriptionText.setText(buildTargetingDescription(this.targetingDescription.nodes));
      setTargetingDescriptionVisibility(true);
    } else {
      setTargetingDescriptionVisibility(false);
    }
  }

  private void setTargetingDescriptionVisibility(boolean visible) {
    this.targetingDescriptionText.setVisibility(visible ? 0 : 8);
    this.targetingDescriptionFooterDivider.setVisibility(!visible ? 8 : 0);
  }

  /**
   * Each entry becomes its content in bold (StyleSpan 1), a line break, and its descriptors joined
   * with commas. Entries are separated by line breaks, so two entries give "A", "x, y", "B", "z"
   * on four lines.
   */
  private SpannableStringBuilder buildTargetingDescription(ImmutableList<GraphQLTargetingDescription> descriptions) {
    SpannableStringBuilder builder = new SpannableStringBuilder();
    for (int i = 0; i < descriptions.size(); i++) {
      if (i > 0) {
        builder.append(LINE_SEPARATOR);
      }
      GraphQLTargetingDescription description = (GraphQLTargetingDescription) descriptions.get(i);
      SpannableString content = new SpannableString(description.content);
      content.setSpan(new StyleSpan(1), 0, content.length(), 33);
      String descriptors = Joiner.on(", ").join(Iterables.transform(description.targetingDescriptors.nodes, new Function<Object, String>() {
        @Override
        public String apply(Object descriptor) {
          return String.valueOf(descriptor);
        }
      }));
      builder.append(content);
      builder.append(LINE_SEPARATOR);
      builder.append(new SpannableString(descriptors));
    }
    return builder;
  }

  /**
   * Reads the experiment without tracking exposure; exposure is tracked in setupBudgetSelector.
   */
  private boolean useBudgetRadioButtons() {
    return ((CustomBudgetQuickExperiment.Config) this.quickExperimentController.getConfig(this.customBudgetQuickExperiment)).showBudgetRadioButtons();
  }

  /**
   * The targeting view needs the parent fragment; the call does nothing when that view is absent.
   */
  public void setParentFragment(FbFragment fragment) {
    if (this.targetingView != null) {
      this.targetingView.setParentFragment(fragment);
    }
  }

  /**
   * Reloads the admin info and then refetches recommendations. Accounts are replaced only when the
   * result contains them, and the refetch runs either way. pageId must parse as a long.
   */
  private void requestPageAdminInfo() {
    this.tasksManager.startTask(StoryPromotionProtocol.Key.FETCH_PAGE_ADMIN_INFO, this.storyPromotionProtocol.fetchPageAdminInfo(Long.parseLong(this.pageId)), new FutureCallback<GraphQLPageAdminInfo>() {
      @Override
      public void onSuccess(GraphQLPageAdminInfo result) {
        if (result != null && result.adAccountsForBoostedPost != null) {
          adAccounts = result.adAccountsForBoostedPost.nodes;
        }
        requestBudgetRecommendations(currentTargeting);
      }

      @Override
      public void onFailure(Throwable throwable) {
        showErrorDialog();
      }
    });
  }

  /**
   * Captures the account index, the budget index from the active picker, the duration index and
   * the recommendations themselves, so they can be restored without a fetch.
   */
  @Nullable
  public StoryPromotionViewState getPromotionViewState() {
    int budgetIndex = useBudgetRadioButtons() ? getRadioButtonIndex(this.budgetRadioGroup.getCheckedRadioButtonId()) : this.promotionHelper.getBudgetIndex(this.budgetSlider.getProgress(), this.sliderStep);
    return new StoryPromotionViewState(this.selectedAccountIndex, budgetIndex, this.budgetRecommendations, this.selectedDurationIndex);
  }

  /**
   * Nothing happens before a status is known or while it is unrecognized. Without saved state it
   * only refetches admin info. With saved state it first restores the saved recommendations,
   * budget and duration, then refetches.
   */
  public void refresh() {
    if (this.boostedPostStatus == null || this.boostedPostStatus == GraphQLBoostedPostStatus.UNSET_OR_UNRECOGNIZED_ENUM_VALUE) {
      return;
    }
    if (this.savedViewState == null) {
      requestPageAdminInfo();
      return;
    }
    this.budgetRecommendations = this.savedViewState.budgetRecommendations;
    if (useBudgetRadioButtons()) {
      // A saved radio index of -1 means nothing was checked, so no button is checked on restore.
      if (this.savedViewState.budgetIndex != -1) {
        this.budgetRadioGroup.check(((RadioButton) this.budgetRadioButtons.get(this.savedViewState.budgetIndex)).getId());
      }
    } else {
      selectBudget(this.savedViewState.budgetIndex);
    }
    this.durationSpinner.setSelection(this.savedViewState.durationIndex);
    requestPageAdminInfo();
  }

  /**
   * Resolves every dependency from the injector of the view's context and passes them to inject().
   */
  private static <T extends View> void injectMe(Class<T> cls, T view) {
    injectInto(cls, view, view.getContext());
  }

  private static void injectInto(Class cls, Object target, Context context) {
    FbInjector injector = FbInjector.get(context);
    ((StoryPromotionView) target).inject(DefaultBlueServiceOperationFactory.getInstance(injector), TasksManager.getInstance(injector), StoryPromotionProtocol.getInstance(injector), PagesManagerModule.ErrorDialogBuilderProvider.getInstance(injector), DefaultAndroidThreadUtil.getInstance(injector), PagesManagerFeedIntentBuilder.getInstance(injector), FbNetworkManager.getInstance(injector), NumberTruncationUtil.getInstance(injector), PagesPromotionAnalyticsLogger.getInstance(injector), (QuickExperimentController) injector.getInstance(QuickExperimentController.class), PromotionTargetingQuickExperiment.getInstance(injector), PagesPromotionSequenceLogger.getInstance(injector), PagesPromotionHelper.getInstance(injector), PagesPromotionEventBus.getInstance(injector), BoostPostDurationQuickExperiment.getInstance(injector), CustomBudgetQuickExperiment.getInstance(injector));
  }
}
