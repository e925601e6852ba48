/*
 * Renders and drives the boost controls for one page post: a status banner, spend and reach
 * progress, a five-label budget slider, ad-account billing info and the promote, update, stop or
 * cancel buttons. The constructor inflates the layout and caches its views. bind then stores the
 * post's status, mode, prepared budgets, campaign and ad accounts, derives the slider spacing and
 * currency formats, and picks one show method by status in story mode, or the composer state.
 * Slider choices flow through selectBudgetIndex, which shares selectedBudgetIndex with
 * updateButtonEnabled and getBudgetValue. In story mode, updates go to an asynchronous
 * modify-campaign operation whose result reaches the status listener, while in composer mode
 * changes only replace the local campaign and notify the composer listener.
 */
package com.facebook.pages.promotion.ui;

import android.animation.LayoutTransition;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.common.executors.AndroidThreadUtil;
import com.facebook.common.hardware.FbNetworkManager;
import com.facebook.common.numbers.NumberTruncationUtil;
import com.facebook.common.util.StringUtil;
import com.facebook.common.util.StyledStringBuilder;
import com.facebook.common.util.TriState;
import com.facebook.fbservice.ops.BlueServiceOperationFactory;
import com.facebook.fbservice.ops.DialogBasedProgressIndicator;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.graphql.enums.GraphQLBoostedPostStatus;
import com.facebook.graphql.model.GraphQLAdAccount;
import com.facebook.graphql.model.GraphQLPageAdminInfo;
import com.facebook.inject.FbInjector;
import com.facebook.intent.feed.IFeedIntentBuilder;
import com.facebook.pages.promotion.analytics.PagesPromotionAnalyticsLogger;
import com.facebook.pages.promotion.gating.annotations.IsAccountSelectorEnabled;
import com.facebook.pages.promotion.model.StoryPromotionBudget;
import com.facebook.pages.promotion.model.StoryPromotionCampaign;
import com.facebook.pages.promotion.protocol.FetchAdAccountBudgetRecommendationQuery.FetchAdAccountBudgetRecommendationQueryParams;
import com.facebook.pages.promotion.protocol.ModifyStoryPromotionCampaignParams;
import com.facebook.pages.promotion.service.StoryPromotionServiceHandler;
import com.facebook.ui.errordialog.ErrorDialogBuilder;
import com.facebook.widget.CustomLinearLayout;
import com.facebook.widget.text.CustomUrlLikeSpan;
import com.google.common.annotations.VisibleForTesting;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.ListenableFuture;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Currency;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;

/**
 * View that allows changing the budget of a promoted Page post
 */
public class StoryPromotionView extends CustomLinearLayout {
  // Input properties
  @VisibleForTesting String pageId;
  @VisibleForTesting String storyId;
  @VisibleForTesting GraphQLBoostedPostStatus boostedPostStatus;
  /**
   * The boosted post's current campaign, or null when there is none. In composer mode
   * onBudgetChanged replaces it with a locally built campaign or clears it, so it can differ from
   * what the server holds.
   */
  @VisibleForTesting StoryPromotionCampaign campaign;
  /**
   * Budgets after helper.prepareBudgets, in slider order. Index i maps to slider progress near i *
   * sliderStep and to budgetLabels.get(i). When this is null, the budget section is never shown.
   */
  @VisibleForTesting ImmutableList<StoryPromotionBudget> budgets;
  /**
   * Ad accounts that can bill the boost. bind stores an empty list rather than null when the admin
   * info or its accounts are missing, so callers test isEmpty directly.
   */
  @VisibleForTesting ImmutableList<GraphQLAdAccount> adAccounts;

  // Dependencies
  private FbNetworkManager networkManager;
  @VisibleForTesting BlueServiceOperationFactory operationFactory;
  private ErrorDialogBuilder errorDialogBuilder;
  @VisibleForTesting IFeedIntentBuilder feedIntentBuilder;
  @VisibleForTesting AndroidThreadUtil threadUtil;
  @VisibleForTesting StoryPromotionLogger logger;
  private NumberTruncationUtil numberTruncationUtil;
  private Provider<TriState> accountSelectorEnabled;

  // Views
  private final LinearLayout statusBanner;
  private final TextView statusBannerText;
  private final TextView headerText;
  private final RelativeLayout progressHeader;
  private final TextView reachNumber;
  private final TextView spentNumber;
  private final ImageView headerDivider;
  private final LinearLayout budgetSection;
  @VisibleForTesting final LinearLayout budgetSelector;
  private final SeekBar budgetSlider;
  /**
   * Five fixed labels under the slider. updateBudgetSlider and selectBudgetIndex index them by
   * budget position, so the prepared budget list must have at most five entries.
   */
  private final ImmutableList<TextView> budgetLabels;
  private final TextView estimatedReach;
  private final StoryPromotionPaymentInfo paymentInfo;
  private final TextView accountTitle;
  @VisibleForTesting final Spinner accountSpinner;
  private final Button promoteButton;
  private final Button pauseButton;
  @VisibleForTesting final TextView warningText;
  private final Button addPaymentButton;
  // User selections
  @VisibleForTesting int selectedBudgetIndex;

  // Temporary information
  @VisibleForTesting int sliderStep;
  /**
   * Offset passed to helper.formatCurrency for each campaign amount shown. bind first takes it
   * from the last budget and then overrides it with the campaign's offset when a campaign is
   * present.
   */
  @VisibleForTesting int selectedAmountOffset; // used for rendering currency
  @VisibleForTesting final StoryPromotionViewHelper helper;

  // Listeners
  private ComposerPromotionChangeListener composerChangeListener;
  private StoryPromotionNewIntentListener newIntentListener;
  private PageStoryInsightsFragment.StoryPromotionStatusListener statusListener;

  // Modes
  private PromotionMode promotionMode;

  // Fields used to render pricing information
  private NumberFormat integerFormat;
  private NumberFormat decimalFormat;
  /**
   * Normal text size for unselected labels: 16 when number truncation is enabled, 20 otherwise.
   * The selected label is drawn at 25.
   */
  private final int labelTextSize;

  /**
   * Currency format for budget labels, built from the first budget's currency with 0 to 2
   * decimals. It stays null until bind sees a non-empty budget list.
   */
  private NumberFormat budgetCurrencyFormat;
  /**
   * Currency format for campaign amounts (the promoted-for banner and the spent figure), with
   * exactly two decimals. bind creates it only when a campaign is passed.
   */
  private NumberFormat campaignCurrencyFormat;

  // Permissions
  private boolean viewerIsBusinessManagerAdmin;

  /**
   * Receives the boosted-post URI built by openAccountPromotion, which is its only caller here.
   */
  public interface StoryPromotionNewIntentListener {
    void onNewIntent(String uri);
  }

  /**
   * Told of each budget applied through onBudgetChanged, with that budget's offset, value and
   * currency code.
   */
  public interface ComposerPromotionChangeListener {
    void onPromotionChanged(int amountOffset, int budget, String currency);
  }

  /**
   * STORY makes bind pick a show method by status and sends updates to the server. COMPOSER only
   * tracks a local campaign and notifies the composer listener.
   */
  public enum PromotionMode {
    STORY,
    COMPOSER
  }

  public StoryPromotionView(Context context) {
    this(context, null);
  }

  /**
   * Inflates the layout, caches each child view and sets defaults. What the view shows depends on
   * bind, which sets the data that the show methods read.
   */
  public StoryPromotionView(Context context, AttributeSet attrs) {
    super(context, attrs);
    FbInjector.inject(StoryPromotionView.class, this);
    setContentView(R.layout.story_promotion_view);

    statusBanner = (LinearLayout) getView(R.id.promotion_status_banner);
    statusBannerText = (TextView) getView(R.id.promotion_status_banner_text);
    headerText = (TextView) getView(R.id.promotion_text_header);
    progressHeader = (RelativeLayout) getView(R.id.promotion_progress_header);
    reachNumber = (TextView) getView(R.id.promotion_progress_reach_number);
    spentNumber = (TextView) getView(R.id.promotion_progress_spent_number);
    headerDivider = (ImageView) getView(R.id.promotion_header_divider);
    budgetSection = (LinearLayout) getView(R.id.promotion_budget_section);
    budgetSelector = (LinearLayout) getView(R.id.promotion_budget_selector);
    budgetSlider = (SeekBar) getView(R.id.budget_slider);
    // bind divides the 0..1000 range evenly among the budgets through sliderStep, and resets the
    // max to 0 when there is a single budget.
    budgetSlider.setMax(1000);
    budgetLabels = ImmutableList.of(
      (TextView) getView(R.id.story_promotion_budget_label_fixed_0),
      (TextView) getView(R.id.story_promotion_budget_label_1),
      (TextView) getView(R.id.story_promotion_budget_label_2),
      (TextView) getView(R.id.story_promotion_budget_label_3),
      (TextView) getView(R.id.story_promotion_budget_label_4));
    estimatedReach = (TextView) getView(R.id.estimated_reach);
    paymentInfo = (StoryPromotionPaymentInfo) getView(R.id.promotion_payment_info);
    accountTitle = (TextView) getView(R.id.promotion_account_title);
    accountSpinner = (Spinner) getView(R.id.promotion_account_spinner);
    promoteButton = (Button) getView(R.id.promotion_button);
    pauseButton = (Button) getView(R.id.promotion_pause_button);
    warningText = (TextView) getView(R.id.promotion_warning);
    addPaymentButton = (Button) getView(R.id.add_payment_button);
    // This line and the helper below use numberTruncationUtil, which only injectDependencies sets,
    // so injection has to be complete before this point.
    labelTextSize = numberTruncationUtil.isTruncationEnabled() ? 16 : 20;

    helper = new StoryPromotionViewHelper(numberTruncationUtil);

    // -1 means no budget is selected. getBudgetValue, selectBudgetIndex and updateButtonEnabled
    // all treat it that way.
    selectedBudgetIndex = -1;

    // Whole-number format for reach counts, passed to the truncation utility in formatReach.
    integerFormat = NumberFormat.getNumberInstance();
    integerFormat.setMaximumFractionDigits(0);
    integerFormat.setMinimumFractionDigits(0);
  }

  /**
   * Receives the collaborators. The logger is wrapped around the analytics logger here, and the
   * account-selector flag is read through its provider on every isAccountSelectorEnabled call.
   */
  @Inject
  public final void injectDependencies(
      BlueServiceOperationFactory operationFactory,
      ErrorDialogBuilder errorDialogBuilder,
      AndroidThreadUtil threadUtil,
      IFeedIntentBuilder feedIntentBuilder,
      FbNetworkManager networkManager,
      NumberTruncationUtil numberTruncationUtil,
      PagesPromotionAnalyticsLogger analyticsLogger,
      @IsAccountSelectorEnabled Provider<TriState> accountSelectorEnabled) {
    this.operationFactory = operationFactory;
    this.threadUtil = threadUtil;
    this.errorDialogBuilder = errorDialogBuilder;
    this.feedIntentBuilder = feedIntentBuilder;
    this.networkManager = networkManager;
    this.numberTruncationUtil = numberTruncationUtil;
    this.logger = new StoryPromotionLogger(analyticsLogger);
    this.accountSelectorEnabled = accountSelectorEnabled;
  }

  /**
   * Stores the inputs, derives slider and currency state, then shows the state for the post's
   * status. budgets, campaign and pageAdminInfo may each be null. The try/finally installs the
   * budget section's layout transition even on the early return for inactive posts with no
   * accounts.
   */
  public void bind(
      final StoryPromotionNewIntentListener newIntentListener,
      final String pageId,
      final String storyId,
      final GraphQLBoostedPostStatus boostedPostStatus,
      final PageStoryInsightsFragment.StoryPromotionStatusListener statusListener,
      final PromotionMode promotionMode,
      @Nullable final ArrayList<StoryPromotionBudget> budgets,
      @Nullable final StoryPromotionCampaign campaign,
      @Nullable GraphQLPageAdminInfo pageAdminInfo) {
    try {
      this.newIntentListener = newIntentListener;
      this.pageId = pageId;
      this.storyId = storyId;
      this.boostedPostStatus = boostedPostStatus;
      this.statusListener = statusListener;
      this.promotionMode = promotionMode;
      this.budgets = helper.prepareBudgets(budgets);

      // Set the story promotion logger with the analytics information.
      logger.setPromotionInfo(this.promotionMode.name(), this.storyId, this.boostedPostStatus, this.budgets);

      if (this.budgets != null && !this.budgets.isEmpty()) {
        if (this.budgets.size() > 1) {
          // Spaces budgets evenly over 0..1000 using integer division. Five budgets give 250 (0,
          // 250, 500, 750, 1000). Four give 333, and the slider end of 1000 still rounds back to
          // index 3 in onProgressChanged.
          sliderStep = 1000 / (this.budgets.size() - 1);
        } else {
          // A single budget gets a zero-range slider. A sliderStep of 0 makes onProgressChanged
          // choose index 0 instead of dividing by zero.
          budgetSlider.setMax(0);
          sliderStep = 0;
        }

        // Initialize formats for budget amounts.
        selectedAmountOffset = this.budgets.get(this.budgets.size() - 1).amountOffset;
        initBudgetCurrencyFormat();

        // Created only when budgets exist. updateBudgetSlider and selectBudgetIndex depend on it
        // for the short labels.
        decimalFormat = NumberFormat.getInstance();
        decimalFormat.setMaximumFractionDigits(2);
        decimalFormat.setMinimumFractionDigits(0);
      } else {
        sliderStep = 1000;
      }

      this.campaign = campaign;

      if (pageAdminInfo != null && pageAdminInfo.getAdAccountsForBoostedPost() != null) {
        this.adAccounts = pageAdminInfo.getAdAccountsForBoostedPost().getNodes();
      } else {
        this.adAccounts = ImmutableList.of();
      }
      // Missing admin info counts as not being a Business Manager admin.
      this.viewerIsBusinessManagerAdmin = pageAdminInfo == null
          ? false
          : pageAdminInfo.getIsViewerBusinessManagerAdmin();

      // If the campaign is present, initialize its currency and selected amount offset.
      if (campaign != null) {
        initCampaignCurrencyFormat();
        // From here on, campaign amounts are rendered with the campaign's own offset.
        selectedAmountOffset = campaign.amountOffset;
      }

      // No ad accounts are available for an inactive post.
      if (boostedPostStatus == GraphQLBoostedPostStatus.INACTIVE && adAccounts.isEmpty()) {
        // Business Manager admins only see a banner
        if (viewerIsBusinessManagerAdmin) {
          setVisibility(View.VISIBLE);
          String noPaidPermissionsText = getResources().getString(R.string.story_promotion_bm_no_ad_account);
          showBanner(noPaidPermissionsText);
        } else {
          // Give the option to create an ad account.
          setupPaymentInfo(null);
        }
        // Returning skips logEnterFlow and the status switch; only setupLayoutTransition in the
        // finally block still runs. Non-admins reach setupPaymentInfo(null), whose add-payment
        // button produces the URI with only the story ID.
        return;
      } else {
        // The promotion view is displaying something, log the entry of users into the view.
        logger.logEnterFlow();
      }

      if (promotionMode == PromotionMode.STORY) {
        // FINISHED and EXTENDABLE share the completed layout. Any status not listed hides the
        // whole view.
        switch (boostedPostStatus) {
          case ACTIVE:
            showActive();
            break;
          case PAUSED:
            showPaused();
            break;
          case PENDING:
            showPending();
            break;
          case FINISHED:
          case EXTENDABLE:
            showCompleted();
            break;
          case REJECTED:
            showRejected();
            break;
          case INACTIVE:
            showStoryInactive();
            break;
          default:
            setVisibility(View.GONE);
            break;
        }
      } else if (promotionMode == PromotionMode.COMPOSER) {
        // Composer mode ignores boostedPostStatus when choosing what to show.
        showComposerState();
      }
    } finally {
      setupLayoutTransition();
    }
  }

  /**
   * Switches between two funding layouts. A linked funding source shows the divider, budget
   * selector, promote button and warning text. Otherwise, of these views only the add-payment
   * button is shown.
   */
  private void setFundingLayout(boolean isClientLinked) {
    addPaymentButton.setVisibility(isClientLinked ? GONE : VISIBLE);
    headerDivider.setVisibility(isClientLinked ? VISIBLE : GONE);
    budgetSelector.setVisibility(isClientLinked ? VISIBLE : GONE);
    promoteButton.setVisibility(isClientLinked ? VISIBLE : GONE);
    warningText.setVisibility(isClientLinked ? VISIBLE : GONE);
  }

  /**
   * Shows the inactive header and points the add-payment button at openAccountPromotion for this
   * account. A null account yields a URI carrying only the story ID.
   */
  private void setupNoPaymentView(@Nullable final GraphQLAdAccount account) {
    setVisibility(View.VISIBLE);
    logger.logNoPaymentViewShown();
    showHeaderText(R.string.story_promotion_header_inactive);
    addPaymentButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        logger.logAddPaymentClicked();
        openAccountPromotion(account);
      }
    });
  }

  /**
   * Composer state: the user picks a budget locally, promote commits the selection through
   * onBudgetChanged, and the pause button is relabelled as cancel.
   */
  private void showComposerState() {
    if (budgets == null) {
      // There is no budget we can use - keep the view invisible.
      return;
    }

    setVisibility(View.VISIBLE);

    showHeaderText(R.string.story_promotion_header_inactive);
    showBudgetSection();
    promoteButton.setText(R.string.promote_story);
    setPromoteClickListener();
    setCancelPromotionButton();
    setupWarningText();
  }

  /**
   * Inactive story: shows the budgets, the optional account spinner and a promote button bound to
   * the first account's legacy ID, or to null with no accounts. Picking another account in the
   * spinner rebinds that button.
   */
  private void showStoryInactive() {
    if (budgets == null) {
      // There is no budget we can use - keep the view invisible.
      return;
    }

    setVisibility(View.VISIBLE);

    showHeaderText(R.string.story_promotion_header_inactive);
    showBudgetSection();
    showAccountSpinner();
    promoteButton.setText(R.string.promote_story);
    setupCreateCampaignButton(!adAccounts.isEmpty() ? adAccounts.get(0).legacyAccountId : null);
    setupWarningText();
  }

  /**
   * campaign must be non-null because showProgress reads its reach and spend, and checkNotNull
   * fails immediately otherwise.
   */
  private void showCompleted() {
    Preconditions.checkNotNull(campaign);
    setVisibility(View.VISIBLE);
    showBanner(getResources().getString(R.string.story_promotion_complete));
    showProgress();
    headerDivider.setVisibility(GONE);
  }

  /**
   * Active story: promoted-for banner, progress, budget slider, update button and stop button. A
   * campaign is required, because showPromotedFor and showProgress read it and
   * campaignCurrencyFormat is built only for a non-null campaign.
   */
  @VisibleForTesting
  final void showActive() {
    setVisibility(View.VISIBLE);
    showPromotedFor();
    showProgress();
    showBudgetSection();
    promoteButton.setText(R.string.story_promotion_update_budget);
    setUpdateButtonListener();
    setupWarningText();
    setStopPromotionButton();
  }

  /**
   * Pending story: the same controls as active, but with a pending header in place of progress and
   * no warning text. The banner still needs a campaign.
   */
  @VisibleForTesting
  final void showPending() {
    setVisibility(View.VISIBLE);
    showPromotedFor();
    showHeaderText(R.string.story_promotion_header_pending);

    showBudgetSection();
    promoteButton.setText(R.string.story_promotion_update_budget);
    setUpdateButtonListener();
    setStopPromotionButton();
  }

  /**
   * Paused story: shows spend and billing info but no budget slider, so the promote button resumes
   * with the campaign's existing budget.
   */
  @VisibleForTesting
  final void showPaused() {
    setVisibility(View.VISIBLE);
    showBanner(getResources().getString(R.string.story_promotion_paused));
    showProgress();

    setupPaymentInfoFromCampaign();
    showSelectedAccount();

    budgetSection.setVisibility(View.VISIBLE);
    // Must come after setupPaymentInfoFromCampaign, which makes the selector visible again for a
    // funded account. Reversing the order would show the slider.
    budgetSelector.setVisibility(View.GONE);
    promoteButton.setText(R.string.story_promotion_resume_promotion);
    // With no selection, the update listener reads campaign.getBudget(). For example, a campaign
    // budget of 20 becomes an amount of 20, which equals the previous value. updateButtonEnabled
    // enables this button only when that budget is positive.
    setUpdateButtonListener();
    setupWarningText();
  }

  /**
   * Rejected story: red banner and rejected header only. No budget controls or button listeners
   * are set up.
   */
  private void showRejected() {
    setVisibility(View.VISIBLE);
    statusBanner.setBackgroundResource(R.color.story_promotion_banner_background_red);
    showBanner(getResources().getString(R.string.story_promotion_rejected));
    showHeaderText(R.string.story_promotion_header_rejected);
    headerDivider.setVisibility(GONE);
  }

  /**
   * Reads selectedBudgetIndex at click time, so the slider's latest position is what gets
   * committed.
   */
  private void setPromoteClickListener() {
    promoteButton.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        onBudgetChanged(budgets.get(selectedBudgetIndex));
      }
    });
  }

  /**
   * Applies a budget locally without contacting the server. A positive value builds a new campaign
   * from the budget and shows the pause button; zero or less clears the campaign and hides it. For
   * example, a value of 0 leaves campaign null, and in composer mode updateButtonEnabled relabels
   * the button as promote story. The composer listener, if set, then gets the same offset, value
   * and currency.
   */
  void onBudgetChanged(StoryPromotionBudget budget) {
    logger.logBudgetChanged(budget.value);
    if (budget.value > 0) {
      campaign = new StoryPromotionCampaign(
          budget.amountOffset, budget.value, budget.currency);
      pauseButton.setVisibility(View.VISIBLE);
    } else {
      campaign = null;
      pauseButton.setVisibility(View.GONE);
    }
    updateButtonEnabled();
    if (composerChangeListener != null) {
      composerChangeListener.onPromotionChanged(
          budget.amountOffset,
          budget.value,
          budget.currency);
    }
  }

  /**
   * Clicking applies the first budget through onBudgetChanged. refreshBudgetSelection then
   * repositions the slider from the updated campaign budget, which is 0 when the campaign was
   * cleared.
   */
  private void setCancelPromotionButton() {
    pauseButton.setText(R.string.story_promotion_cancel_promotion);
    pauseButton.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        onBudgetChanged(budgets.get(0));
        refreshBudgetSelection();
      }
    });
  }

  /**
   * The account is looked up by legacy ID in adAccounts at click time. A null or unmatched ID
   * passes null, which gives the URI without an account segment.
   */
  @VisibleForTesting
  final void setupCreateCampaignButton(final String adAccountId) {
    promoteButton.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        GraphQLAdAccount selectedAccount = null;
        for (GraphQLAdAccount account : adAccounts) {
          if (account.legacyAccountId.equals(adAccountId)) {
            selectedAccount = account;
            break;
          }
        }
        openAccountPromotion(selectedAccount);
      }
    });
  }

  /**
   * Builds the boosted-post URI from storyId and, when an account is given, its legacy ID. The URI
   * goes to newIntentListener, which bind must have set.
   */
  private void openAccountPromotion(@Nullable final GraphQLAdAccount account) {
    // If the user has no ad accounts, call without the account ID.
    String intentUrl = account == null
        ? StringUtil.format("fb://boosted_post/%s", storyId)
        : StringUtil.format("fb://boosted_post/%s/%s",
            storyId,
            account.legacyAccountId);
    newIntentListener.onNewIntent(intentUrl);
  }

  /**
   * Current campaign budget, or 0 without a campaign. Update and refresh use it as the baseline
   * they compare against.
   */
  @VisibleForTesting
  final int getPreviousSelectedBudgetValue() {
    return campaign == null ? 0 : campaign.getBudget();
  }

  /**
   * Stop sends an amount of 0. On success, updateCampaignBudget reports PAUSED because the amount
   * is not positive.
   */
  private void setStopPromotionButton() {
    pauseButton.setVisibility(View.VISIBLE);
    pauseButton.setText(R.string.story_promotion_stop_promotion);
    pauseButton.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        updateCampaignBudget(0);
      }
    });
  }

  /**
   * Sends a modify-campaign request for the current campaign, shows a progress dialog and handles
   * the result on the UI thread. campaign must be non-null. The callbacks use the original amount,
   * so a resume sent as -1 still reports ACTIVE when that amount was positive.
   */
  void updateCampaignBudget(final int amount) {
    // The first parameter is built from campaign.getPrimaryValue() as it stands. The budget is sent
    // as -1 when it equals the campaign's current budget, so a resume keeps the old budget instead
    // of setting a new one.
    Bundle params = new Bundle();
    // A value of -1 resumes the campaign with its previous budget
    params.putParcelable(
        "modifyStoryPromotionCampaignParams",
        new ModifyStoryPromotionCampaignParams(
            campaign.getPrimaryValue(),
            amount == getPreviousSelectedBudgetValue() ? -1 : amount));

    BlueServiceOperationFactory.OperationFuture future = operationFactory.newInstance(
        StoryPromotionServiceHandler.MODIFY_CAMPAIGN_OPERATION,
        params).start();

    final DialogBasedProgressIndicator progressIndicator =
        new DialogBasedProgressIndicator(getContext(), R.string.story_promotion_updating_campaign);
    progressIndicator.beginShowingProgress();

    // Callbacks run on the UI thread, so they can dismiss the dialog and touch views. Both
    // outcomes dismiss the dialog first.
    threadUtil.addUiThreadCallback(
      (ListenableFuture<OperationResult>) future,
      new FutureCallback<OperationResult>() {
        @Override
        public void onSuccess(OperationResult result) {
          progressIndicator.stopShowingProgress();
          // onStatusChanged only updates the stored status, the logger and the listener. No show
          // method reruns here, so this view's layout is not rebuilt for the new status.
          onStatusChanged(amount > 0 ? GraphQLBoostedPostStatus.ACTIVE :
            GraphQLBoostedPostStatus.PAUSED);
        }

        @Override
        public void onFailure(Throwable t) {
          progressIndicator.stopShowingProgress();
          showError();
        }
      });
  }

  /**
   * Update or resume click: reads the chosen budget, clears the selection, then sends the request.
   */
  private void setUpdateButtonListener() {
    promoteButton.setOnClickListener(new OnClickListener() {
        @Override
        public void onClick(View v) {
          // The value must be read before the selection is reset, because getBudgetValue depends
          // on selectedBudgetIndex. With no selection it falls back to campaign.getBudget(), or to -1
          // when there is no campaign.
          int selectedBudget = getBudgetValue(selectedBudgetIndex);
          // Clearing the selection shrinks the label, restores the paid-reach text and reruns
          // updateButtonEnabled. In ACTIVE or PENDING that disables the button while no index is
          // selected.
          selectBudgetIndex(-1);
          updateCampaignBudget(selectedBudget);
        }
    });
  }

  /**
   * The banner's background is left unchanged here; only showRejected sets the red one.
   */
  void showBanner(String message) {
    statusBanner.setVisibility(View.VISIBLE);
    statusBannerText.setText(message);
  }

  /**
   * Formats the campaign budget with campaignCurrencyFormat and selectedAmountOffset into the
   * promoted-for banner. Needs a non-null campaign.
   */
  @VisibleForTesting
  final void showPromotedFor() {
    String box = helper.formatCurrency(
        selectedAmountOffset,
        campaign.getBudget(),
        campaignCurrencyFormat);
    showBanner(getResources().getString(R.string.story_promotion_promoted_for, box));
  }

  private void showHeaderText(int stringRes) {
    headerText.setVisibility(View.VISIBLE);
    headerText.setText(stringRes);
    headerDivider.setVisibility(View.VISIBLE);
  }

  /**
   * Fills the progress header from the campaign: paid reach through the truncating integer format,
   * and the amount spent in the campaign's currency.
   */
  private void showProgress() {
    progressHeader.setVisibility(View.VISIBLE);
    headerDivider.setVisibility(View.VISIBLE);

    reachNumber.setText(formatReach(campaign.paidReach));
    spentNumber.setText(helper.formatCurrency(
        selectedAmountOffset,
        campaign.spent,
        campaignCurrencyFormat));
  }

  /**
   * Linear search by legacy account ID. Returns the first match, or null when none matches.
   */
  private GraphQLAdAccount findAccountById(String accountId) {
    for (GraphQLAdAccount account : adAccounts) {
      if (account.legacyAccountId.equals(accountId)) {
        return account;
      }
    }
    return null;
  }

  /**
   * Leaves the payment info untouched when there are no accounts. Otherwise it bills to the
   * campaign's account, or to the first account.
   */
  private void setupPaymentInfoFromCampaign() {
    // Get the account that this campaign should be billed to
    if (adAccounts == null || adAccounts.isEmpty()) {
      return;
    }
    GraphQLAdAccount campaignAccount = null;
    if (campaign != null) {
      // The value from campaign.getSecondaryValue() is matched against legacyAccountId. With no
      // match, billing shows the first account.
      campaignAccount = findAccountById(campaign.getSecondaryValue());
    }

    setupPaymentInfo(campaignAccount == null ? adAccounts.get(0) : campaignAccount);
  }

  /**
   * A funded account shows the budget controls and its payment details, which stay hidden when it
   * has none. A null or unfunded account switches to the add-payment layout for that account.
   */
  @VisibleForTesting
  final void setupPaymentInfo(@Nullable GraphQLAdAccount adAccount) {
    if (adAccount != null && adAccount.hasFundingSource) {
      setFundingLayout(true);
      if (adAccount.paymentInfo == null) {
        paymentInfo.setVisibility(View.GONE);
      } else {
        paymentInfo.setPaymentInfo(adAccount.paymentInfo);
        paymentInfo.setVisibility(View.VISIBLE);
      }
    } else {
      // If the ad account isn't set up to create campaigns, hide the other views
      setFundingLayout(false);
      setupNoPaymentView(adAccount);
      paymentInfo.setVisibility(View.GONE);
    }
  }

  /**
   * Starts the budget-recommendation fetch for a page and post and returns its future without
   * waiting. Both IDs are required, and a null ID throws NullPointerException. The caller handles
   * the result.
   */
  final ListenableFuture<OperationResult> fetchBudgetRecommendation(String pageId, String postId) {
    Preconditions.checkNotNull(pageId);
    Preconditions.checkNotNull(postId);

    Bundle params = new Bundle();
    params.putParcelable(
        "fetchPagePostAdAccountBudgetRecommendation",
        new FetchAdAccountBudgetRecommendationQueryParams()
            .setPageId(pageId)
            .setPostId(postId));

    return (ListenableFuture<OperationResult>) operationFactory.newInstance(
        StoryPromotionServiceHandler.FETCH_BUDGET_RECOMMENDATION_OPERATION,
        params).start();
  }

  /**
   * Shows the ad account of the campaign in a disabled spinner
   */
  private void showSelectedAccount() {
    // Skipped for inactive posts, which get the selectable spinner from showAccountSpinner
    // instead. Also skipped when the flag is off or there is no campaign.
    if ((boostedPostStatus == GraphQLBoostedPostStatus.INACTIVE) ||
          !isAccountSelectorEnabled() || (campaign == null)) {
      return;
    }

    // The same getSecondaryValue() lookup as for payment info is used here. Nothing is shown if no
    // account matches.
    GraphQLAdAccount account = findAccountById(campaign.getSecondaryValue());
    if (account != null) {
      ArrayAdapter<Object> adapter =
          new ArrayAdapter<Object>(
              getContext(),
              R.layout.story_promotion_account_selected_item);
      adapter.setDropDownViewResource(R.layout.story_promotion_account_dropdown_item);
      adapter.add(account.accountInfo);

      // Disabled, so the campaign's billing account is shown but cannot be changed.
      accountSpinner.setEnabled(false);
      accountSpinner.setAdapter(adapter);
      accountSpinner.setVisibility(View.VISIBLE);
      accountTitle.setVisibility(View.VISIBLE);
    }
  }

  private void showAccountSpinner() {
    // No spinner if flag is disabled or the list of ad accounts is empty
    if (!isAccountSelectorEnabled() || adAccounts.isEmpty()) {
      return;
    }
    ArrayAdapter<Object> adapter =
        new ArrayAdapter<Object>(
            getContext(),
            R.layout.story_promotion_account_selected_item);
    adapter.setDropDownViewResource(R.layout.story_promotion_account_dropdown_item);
    // Adapter positions follow adAccounts order, which lets onItemSelected map a position straight
    // back into adAccounts.
    for (GraphQLAdAccount adAccount : adAccounts) {
      adapter.add(adAccount.accountInfo);
    }

    accountSpinner.setAdapter(adapter);
    accountSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        GraphQLAdAccount selectedAccount = adAccounts.get(position);
        // Choosing an account refreshes the billing layout and rebinds promote to that account's
        // legacy ID.
        setupPaymentInfo(selectedAccount);
        setupCreateCampaignButton(selectedAccount.legacyAccountId);
      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {
        // Do nothing
      }
    });
    accountSpinner.setVisibility(View.VISIBLE);
    accountTitle.setVisibility(View.VISIBLE);
  }

  /**
   * Returns when budgets are null or the selector is already visible, so repeated calls don't redo
   * the setup. Otherwise it shows the section and billing info and positions the slider at the
   * campaign's budget.
   */
  private void showBudgetSection() {
    if (budgets == null || budgetSelector.getVisibility() == View.VISIBLE) {
      return;
    }
    budgetSelector.setVisibility(View.VISIBLE);
    budgetSection.setVisibility(View.VISIBLE);
    setupPaymentInfoFromCampaign();
    showSelectedAccount();
    refreshBudgetSelection();
  }

  /**
   * Positions the slider at the campaign budget, or at 0 without a campaign.
   */
  @VisibleForTesting
  final void refreshBudgetSelection() {
    updateBudgetSlider(getPreviousSelectedBudgetValue());
  }

  /**
   * Redraws every budget label at normal size in the short label format, moves the slider to the
   * budget matching selectedBudget and selects it, then installs the drag listener. budgets,
   * decimalFormat and budgetCurrencyFormat must all be set, which bind does only for a non-empty
   * list.
   */
  @VisibleForTesting
  final void updateBudgetSlider(final int selectedBudget) {
    for (int i = 0; i < budgets.size(); ++i) {
      budgetLabels.get(i).setTextSize(labelTextSize);
      budgetLabels.get(i).setVisibility(VISIBLE);

      String budgetLabel = helper.formatBudgetLabel(
          budgets.get(i).amountOffset,
          budgets.get(i).value,
          decimalFormat,
          budgetCurrencyFormat.getCurrency());
      // A zero-width space is appended to each label's text, matching the text that
      // selectBudgetIndex writes.
      String budgetLabelWithTokenUnicodeSpace =
          budgetLabel + "\u200b";
      budgetLabels.get(i).setText(budgetLabelWithTokenUnicodeSpace);
    }

    int selectedIndex = helper.findBudgetIndex(budgets, selectedBudget);
    // setProgress runs before this call installs its listener, so the selection is applied
    // explicitly by selectBudgetIndex below.
    budgetSlider.setProgress(helper.getProgressForIndex(selectedIndex, sliderStep));
    selectBudgetIndex(selectedIndex);

    budgetSlider.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
      @Override
      public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Snaps the drag position to the nearest budget. With a step of 250, progress 380 gives
        // 1.52, which rounds to index 2.
        int newIndex = sliderStep == 0 ? 0 : Math.round((float) progress / sliderStep);
        selectBudgetIndex(newIndex);
      }

      @Override
      public void onStartTrackingTouch(SeekBar slider) {
        // Do nothing
      }

      @Override
      public void onStopTrackingTouch(SeekBar slider) {
        // Do nothing
      }
    });
  }

  /**
   * Uses the generic message while connected and the network message otherwise.
   */
  @VisibleForTesting
  final void showError() {
    int errorRes = networkManager.isConnected() ? R.string.generic_error_message
      : R.string.network_error_message;
    errorDialogBuilder.setTitle(R.string.story_promotion_error_title).setMessage(errorRes).show();
  }

  /**
   * Story mode: inactive needs any selection; active and pending need a selection whose value
   * differs from the campaign budget (a selected 20 against a budget of 20 disables it); paused
   * needs a positive campaign budget. Composer mode: with a positive campaign, the selection must
   * differ from it; otherwise any selection enables the button.
   */
  @VisibleForTesting
  final void updateButtonEnabled() {
    if (promotionMode == PromotionMode.STORY) {
      switch (boostedPostStatus) {
        case INACTIVE:
          promoteButton.setEnabled(selectedBudgetIndex != -1);
          break;
        case ACTIVE:
        case PENDING:
          promoteButton.setEnabled(selectedBudgetIndex != -1 &&
            budgets.get(selectedBudgetIndex).value != campaign.getBudget());
          promoteButton.setText(R.string.story_promotion_update_budget);
          break;
        case PAUSED:
          promoteButton.setEnabled(getPreviousSelectedBudgetValue() > 0);
          break;
        default:
          break;
      }
    } else if (promotionMode == PromotionMode.COMPOSER) {
      if (campaign != null && campaign.getBudget() > 0) {
        promoteButton.setEnabled(budgets.get(selectedBudgetIndex).value !=
          campaign.getBudget());
        promoteButton.setText(R.string.story_promotion_update_budget);
      } else {
        promoteButton.setEnabled(selectedBudgetIndex != -1);
        promoteButton.setText(R.string.promote_story);
      }
    }
  }

  /**
   * Hides the banner, header, progress, divider, warning and pause button. The budget section and
   * promote button are left as they are.
   */
  @VisibleForTesting
  final void hideViews() {
    statusBanner.setVisibility(GONE);
    headerText.setVisibility(GONE);
    progressHeader.setVisibility(GONE);
    headerDivider.setVisibility(GONE);
    warningText.setVisibility(GONE);
    pauseButton.setVisibility(GONE);
  }

  /**
   * With index -1 this returns the campaign budget, or -1 when there is no campaign; otherwise it
   * returns the budget's value. For example, index -1 with a campaign budget of 30 returns 30.
   */
  @VisibleForTesting
  final int getBudgetValue(int selectedBudgetIndex) {
    return selectedBudgetIndex == -1 ?
      (campaign == null ? -1 : campaign.getBudget()) :
      budgets.get(selectedBudgetIndex).value;
  }

  /**
   * Moves the highlight. The old label returns to normal size and the short format, and the new
   * one grows to 25 with full currency text. The estimated-reach line shows the budget's reach
   * range or single reach, or the paid-reach string for -1. Always ends with updateButtonEnabled.
   */
  @VisibleForTesting
  final void selectBudgetIndex(int newIndex) {
    if (selectedBudgetIndex != -1) {
      budgetLabels.get(selectedBudgetIndex).setTextSize(labelTextSize);
      String budgetLabel = helper.formatBudgetLabel(
          budgets.get(selectedBudgetIndex).amountOffset,
          budgets.get(selectedBudgetIndex).value,
          decimalFormat,
          budgetCurrencyFormat.getCurrency());
      String budgetLabelWithTokenUnicodeSpace =
          budgetLabel + "\u200b";
      budgetLabels.get(selectedBudgetIndex).setText(budgetLabelWithTokenUnicodeSpace);
    }

    selectedBudgetIndex = newIndex;

    if (selectedBudgetIndex != -1) {
      StoryPromotionBudget budget = budgets.get(selectedBudgetIndex);

      budgetLabels.get(selectedBudgetIndex).setTextSize(25.0F);
      String budgetLabel = helper.formatCurrency(
          budget.amountOffset,
          budget.value,
          budgetCurrencyFormat);
      String budgetLabelWithTokenUnicodeSpace =
          budgetLabel + "\u200b";
      budgetLabels.get(selectedBudgetIndex).setText(budgetLabelWithTokenUnicodeSpace);

      estimatedReach.setVisibility(View.VISIBLE);
      if (budget.reachInterval != null) {
        estimatedReach.setText(
            getResources().getString(
                R.string.story_promotion_estimated_reach_range,
                formatReach(budget.reachInterval.lowerBound),
                formatReach(budget.reachInterval.upperBound)));
      } else {
        estimatedReach.setText(
            getResources().getString(R.string.story_promotion_estimated_reach,
                formatReach(budget.reach)));
      }
    } else {
      estimatedReach.setText(R.string.story_promotion_paid_reach);
    }
    updateButtonEnabled();
  }

  /**
   * Builds the warning text with two tappable spans that replace tokens in the localized string.
   */
  private void setupWarningText() {
    // Click handler for links
    CustomUrlLikeSpan.OnUrlClickHandler handler =
        new CustomUrlLikeSpan.OnUrlClickHandler() {
          @Override
          public void onUrlClick() {
            feedIntentBuilder.handleUrl(
                getContext(),
                "https://m.facebook.com/legal/terms");
          }
        };
    CustomUrlLikeSpan legalTermsLink = new CustomUrlLikeSpan();
    // The handler variable is reassigned below, but this span already holds the first handler, so
    // its link is not affected.
    legalTermsLink.setOnUrlClickHandler(handler);

    handler = new CustomUrlLikeSpan.OnUrlClickHandler() {
      @Override
      public void onUrlClick() {
        feedIntentBuilder.handleUrl(
            getContext(),
            "https://m.facebook.com/ad_guidelines.php");
      }
    };
    CustomUrlLikeSpan advertisingGuidelineLink = new CustomUrlLikeSpan();
    advertisingGuidelineLink.setOnUrlClickHandler(handler);

    Resources res = getResources();
    StyledStringBuilder strBuilder = new StyledStringBuilder(res);
    strBuilder.append(res.getString(R.string.story_promotion_warning));
    strBuilder.replaceToken(
        "[[facebook_terms_link]]",
        res.getString(R.string.story_promotion_legal_terms),
        legalTermsLink,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    strBuilder.replaceToken(
        "[[advertising_guidelines_link]]",
        res.getString(R.string.story_promotion_guidelines),
        advertisingGuidelineLink,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    // LinkMovementMethod makes the spans respond to taps; without it the links would be plain
    // text.
    warningText.setMovementMethod(LinkMovementMethod.getInstance());
    warningText.setText(strBuilder.build());
    warningText.setVisibility(View.VISIBLE);
  }

  /**
   * Stores the new status and forwards it to the logger and to statusListener, which bind must
   * have set.
   */
  void onStatusChanged(
        final GraphQLBoostedPostStatus newStatus) {
    boostedPostStatus = newStatus;
    logger.setBoostedPostStatus(boostedPostStatus);
    statusListener.onStatusChanged(newStatus);
  }

  /**
   * Passes the count through the truncation utility with the whole-number format.
   */
  private String formatReach(int reach) {
    return numberTruncationUtil.truncate(reach, integerFormat);
  }

  /**
   * The currency comes from the first budget, so every budget label uses that currency. Returns
   * without creating a format when budgets are null or empty. Currency.getInstance throws
   * IllegalArgumentException for an unknown code.
   */
  @VisibleForTesting
  final void initBudgetCurrencyFormat() {
    if (budgets == null || budgets.isEmpty()) {
      return;
    }
    budgetCurrencyFormat = NumberFormat.getCurrencyInstance();
    budgetCurrencyFormat.setCurrency(Currency.getInstance(budgets.get(0).currency));
    budgetCurrencyFormat.setMaximumFractionDigits(2);
    budgetCurrencyFormat.setMinimumFractionDigits(0);
  }

  /**
   * Campaign amounts always show two decimals (5 renders as 5.00 with the currency symbol), while
   * budget labels may drop them. Requires a non-null campaign.
   */
  @VisibleForTesting
  final void initCampaignCurrencyFormat() {
    campaignCurrencyFormat = NumberFormat.getCurrencyInstance();
    campaignCurrencyFormat.setCurrency(Currency.getInstance(campaign.currency));
    campaignCurrencyFormat.setMaximumFractionDigits(2);
    campaignCurrencyFormat.setMinimumFractionDigits(2);
  }

  /**
   * Sets the listener for when the selected budget of the promote button changes.
   */
  public void setComposerPromotionChangeListener(ComposerPromotionChangeListener changeListener) {
    // Only onBudgetChanged calls this listener; passing null stops the notifications.
    composerChangeListener = changeListener;
  }

  /**
   * LayoutTransition exists only from API 11, so on older devices the budget section changes
   * visibility without animation.
   */
  private void setupLayoutTransition() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
      LayoutTransition transitioner = new LayoutTransition();
      budgetSection.setLayoutTransition(transitioner);
    }
  }

  /**
   * An unset TriState counts as disabled.
   */
  private boolean isAccountSelectorEnabled() {
    return accountSelectorEnabled.get().asBoolean(false);
  }
}
