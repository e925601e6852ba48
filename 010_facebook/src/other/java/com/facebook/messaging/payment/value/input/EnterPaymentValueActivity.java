/*
 * Collects a payment amount and a card for sending money to one recipient, and returns the result
 * to the launching screen through an activity result. In creation, the activity wires callbacks
 * into the card data, card verification and sender info controllers, and then starts their
 * fetches; menu and card-button state are refreshed as each fetch reports back. Pressing Send runs
 * card verification, then sender info confirmation, then either PIN confirmation or a size check
 * that may show a confirmation dialog. Each of those paths ends in finishWithPayment, which packs
 * a SentPayment into the result Intent. A text watcher callback drives the amount field's dollar
 * icon, text size, digit animation and Send enablement as the user types.
 */
package com.facebook.messaging.payment.value.input;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.ActionBar;
import android.text.Editable;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.facebook.R;
import com.facebook.actionbar.ActionBarActivityOverrider;
import com.facebook.actionbar.ActionBarOwner;
import com.facebook.actionbar.FragmentActivityActionBarActivityOverriderHost;
import com.facebook.base.activity.FbFragmentActivity;
import com.facebook.base.broadcast.FbBroadcastManager;
import com.facebook.base.broadcast.LocalBroadcast;
import com.facebook.base.broadcast.LocalFbBroadcastManager;
import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.errorreporting.FbErrorReporterImpl;
import com.facebook.common.executors.FbListeningScheduledExecutorService_ForUiThreadMethodAutoProvider;
import com.facebook.common.executors.ForUiThread;
import com.facebook.common.util.StringUtil;
import com.facebook.content.ActionReceiver;
import com.facebook.content.BroadcastReceiverLike;
import com.facebook.content.DefaultSecureContextHelper;
import com.facebook.content.SecureContextHelper;
import com.facebook.contacts.graphql.Contact;
import com.facebook.contacts.util.ContactFetchUtil;
import com.facebook.fbservice.service.DataFreshnessParam;
import com.facebook.inject.FbInjector;
import com.facebook.inject.InjectorLike;
import com.facebook.messaging.connectivity.ConnectionStatusMonitor;
import com.facebook.messaging.model.payment.SentPayment;
import com.facebook.messaging.model.threads.ThreadKey;
import com.facebook.messaging.payment.analytics.PaymentsLogger;
import com.facebook.messaging.payment.config.Boolean_IsP2pPaymentsSyncProtocolEnabledMethodAutoProvider;
import com.facebook.messaging.payment.config.IsP2pPaymentsSyncProtocolEnabled;
import com.facebook.messaging.payment.dialog.PaymentsConfirmDialogFragment;
import com.facebook.messaging.payment.enums.CurrencyFormatType;
import com.facebook.messaging.payment.method.verification.PaymentMethodVerificationController;
import com.facebook.messaging.payment.model.PaymentCard;
import com.facebook.messaging.payment.model.PaymentPin;
import com.facebook.messaging.payment.pin.PaymentPinConfirmActivity;
import com.facebook.messaging.payment.utils.PaymentNoInternetFragment;
import com.facebook.messaging.payment.utils.PaymentTextUtils;
import com.facebook.messaging.payment.utils.PaymentsSoftInputUtil;
import com.facebook.resources.ui.FbButton;
import com.facebook.resources.ui.FbTextView;
import com.facebook.ui.toaster.ToastBuilder;
import com.facebook.ui.toaster.Toaster;
import com.facebook.user.model.Name;
import com.facebook.user.model.UserKey;
import com.facebook.user.tiles.UserTileView;
import com.facebook.user.tiles.UserTileViewParams;
import com.facebook.widget.tiles.TileBadge;
import com.facebook.widget.titlebar.ActionBarBasedFbTitleBar;
import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Iterables;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ValueAnimator;

import java.util.concurrent.Executor;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Implements ActionBarOwner so the support action bar comes from the injected overrider, not from
 * the base activity.
 */
public class EnterPaymentValueActivity extends FbFragmentActivity implements ActionBarOwner {
  /**
   * Class object used as the error-report category in the contact fetch and add-card callbacks.
   */
  static final Class<?> activityClass = EnterPaymentValueActivity.class;
  private static final String PRIMARY_EMAIL_ADDRESS_EXTRA = "primary_email_address";
  private static final String SHOW_PIN_NUX_EXTRA = "show_pin_nux";
  /**
   * Request code checked in onActivityResult to pick out the result of PaymentPinConfirmActivity.
   */
  private static final int PIN_CONFIRM_REQUEST_CODE = 1;

  /**
   * Builds the launch Intent; onActivityCreate reads the receiver key and name back under the same
   * keys, and finishWithPayment copies the thread key into its result. Only context and receiverId
   * are checked for null, so a null name or thread key goes into the Intent as is.
   */
  public static Intent createIntent(Context context, UserKey receiverId, String receiverName,
      @Nullable ThreadKey threadKey) {
    Preconditions.checkNotNull(context);
    Preconditions.checkNotNull(receiverId);

    Intent intent = new Intent(context, EnterPaymentValueActivity.class);
    intent.putExtra("receiver_user_key", receiverId);
    intent.putExtra("receiver_user_name", receiverName);
    intent.putExtra("thread_key", threadKey);

    return intent;
  }

  /**
   * Controllers whose callbacks are installed in onActivityCreate; several fields are
   * package-private so the nested OnCardSelectedListener can reach them through its activity
   * reference.
   */
  PaymentCardsDataController paymentCardsDataController;
  PaymentMethodVerificationController paymentMethodVerificationController;
  SenderPaymentInfoController senderPaymentInfoController;
  SecureContextHelper secureContextHelper;
  private ChangeCardPopoverMenuWindowControllerProvider changeCardControllerProvider;
  /**
   * Read at each use, not cached; when it yields true, a failed or new-card verification does not
   * trigger a card refetch here.
   */
  Provider<Boolean> syncProtocolEnabledProvider;

  // dynamic state
  boolean showPinNux;
  /**
   * Starts absent and is only replaced by a verification callback; finishWithPayment puts it in
   * the result whether or not it is present.
   */
  Optional<String> primaryEmail = Optional.absent();
  /**
   * While true, each added character gets the fly-in animation; appendText sets it to false around
   * its own append so padded zeros are not animated.
   */
  boolean ignoreTextChanges = true;
  private MenuItem sendMenuItem;
  /**
   * Filled by onCardsFetched; the popover and OnCardSelectedListener index into this list, so its
   * order must match the popover's positions.
   */
  ImmutableList<PaymentCard> paymentCards;
  /**
   * Kept as a string and turned into a long only in finishWithPayment; set from the selected card
   * or from the id returned by verification.
   */
  String selectedCardId;
  /**
   * Set by onPaymentPinFetched; sendPayment reads its pin id to decide whether PIN confirmation is
   * needed.
   */
  PaymentPin paymentPin;

  // selected card profile
  private PaymentCard selectedCard;
  /**
   * Only set from the PIN confirm result, so it stays null in the result payment when no PIN step
   * ran.
   */
  private  String senderPin;

  // transient fields
  private PaymentCardsDataController.Callback paymentCardsCallback;
  private PaymentsConfirmDialogFragment.Listener confirmDialogListener;
  /**
   * Held so fetchRecipientContact starts a new fetch only when none is pending.
   */
  private ListenableFuture<Contact> contactFuture;
  /**
   * At most one size animation runs at a time; animateTextSize cancels the previous one before
   * starting another.
   */
  private ValueAnimator textSizeAnimator;
  /**
   * At most one fly-in animation runs at a time; animateFlyingDigit ends the previous one so its
   * end listener clears the old spans.
   */
  private ValueAnimator flyInAnimator;

  // external inputs
  UserKey receiverUserKey;
  /**
   * Built from the launch extra, then replaced by the fetched contact's name when that fetch
   * succeeds.
   */
  Name receiverName;

  // title bar
  private ActionBarBasedFbTitleBar titleBar;

  // ui elements
  private RelativeLayout inputContainer;
  DollarIconEditText paymentValueEditText;
  FbButton paymentCardButton;
  ChangeCardPopoverMenuWindowController changeCardController;
  /**
   * Optional because the layout may lack these views; the name view and progress bar swap
   * visibility while the name is unknown.
   */
  Optional<ProgressBar> recipientNameProgressBar;
  Optional<FbTextView> receiverNameView;


  // utilities
  private ActionBarActivityOverrider actionBarOverrider;
  PaymentsSoftInputUtil softInputUtil;
  private PaymentCurrencyUtil currencyUtil;
  private PaymentValueFormattingTextWatcher formattingTextWatcher;
  private Toaster toaster;
  private ContactFetchUtil contactFetchUtil;
  private Executor uiExecutor;
  FbErrorReporter errorReporter;
  private PaymentsLogger paymentsLogger;
  private ConnectionStatusMonitor connectionStatusMonitor;
  private LocalFbBroadcastManager localBroadcastManager;
  /**
   * Built in onActivityCreate, registered in onResume only while connected, and unregistered in
   * onDestroy.
   */
  private FbBroadcastManager.SelfRegistrableReceiver paymentCardUpdateReceiver;
  private PaymentTextUtils paymentTextUtils;


  /**
   * Receives every dependency from injectInstance and stores it in a field; it must run before
   * onActivityCreate, which uses these fields straight away.
   */
  @Inject
  private void injectDependencies(ActionBarActivityOverrider actionBarOverrider,
      PaymentsSoftInputUtil softInputUtil,
      PaymentCurrencyUtil currencyUtil,
      PaymentValueFormattingTextWatcher formattingTextWatcher,
      Toaster toaster,
      ContactFetchUtil contactFetchUtil,
      @ForUiThread Executor uiExecutor,
      FbErrorReporter errorReporter,
      PaymentsLogger paymentsLogger,
      @IsP2pPaymentsSyncProtocolEnabled Provider<Boolean> syncProtocolEnabledProvider,
      ConnectionStatusMonitor connectionStatusMonitor,
      @LocalBroadcast LocalFbBroadcastManager localBroadcastManager,
      PaymentCardsDataController paymentCardsDataController,
      PaymentMethodVerificationController paymentMethodVerificationController,
      SenderPaymentInfoController senderPaymentInfoController,
      SecureContextHelper secureContextHelper,
      ChangeCardPopoverMenuWindowControllerProvider changeCardControllerProvider,
      PaymentTextUtils paymentTextUtils) {
    this.actionBarOverrider = actionBarOverrider;
    this.softInputUtil = softInputUtil;
    this.currencyUtil = currencyUtil;
    this.formattingTextWatcher = formattingTextWatcher;
    this.toaster = toaster;
    this.contactFetchUtil = contactFetchUtil;
    this.uiExecutor = uiExecutor;
    this.errorReporter = errorReporter;
    this.paymentsLogger = paymentsLogger;
    this.syncProtocolEnabledProvider = syncProtocolEnabledProvider;
    this.connectionStatusMonitor = connectionStatusMonitor;
    this.localBroadcastManager = localBroadcastManager;
    this.paymentCardsDataController = paymentCardsDataController;
    this.paymentMethodVerificationController = paymentMethodVerificationController;
    this.senderPaymentInfoController = senderPaymentInfoController;
    this.secureContextHelper = secureContextHelper;
    this.changeCardControllerProvider = changeCardControllerProvider;
    this.paymentTextUtils = paymentTextUtils;
  }

  @Override
  protected final void onBeforeActivityCreate(Bundle savedInstanceState) {
    // Injection comes first because the next two lines already use the injected overrider.
    injectSelf(this);
    actionBarOverrider.attachHost(new FragmentActivityActionBarActivityOverriderHost(this));
    addOverrider(this.actionBarOverrider);
  }

  @Override
  protected final void onActivityCreate(Bundle savedInstanceState) {
    super.onActivityCreate(savedInstanceState);
    // prevent taking screenshot.
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);

    // Every findRequiredView call below depends on this layout being set first.
    setContentView(R.layout.enter_payment_value_activity);

    // set up title bar
    ActionBar actionBar = actionBarOverrider.getSupportActionBar();
    titleBar = new ActionBarBasedFbTitleBar(this, actionBar);

    // get input extras
    receiverUserKey = (UserKey) getIntent().getParcelableExtra("receiver_user_key");
    // Name wraps the raw extra, which may be null; the checks before showing it decide whether a
    // name is already known.
    receiverName = new Name(getIntent().getStringExtra("receiver_user_name"));

    // initialize UI input elements
    inputContainer = (RelativeLayout) findRequiredView(R.id.input_container);
    paymentValueEditText = (DollarIconEditText) findRequiredView(R.id.payment_value_edit_text);
    // The gray state marks an empty amount; updateDollarIconState switches it to blue once text is
    // entered.
    paymentValueEditText.setDrawable(getResources().getDrawable(R.drawable.dollar_icon_image));
    paymentValueEditText.setDollarIconState(DollarIconEditText.DollarIconState.DOLLAR_ICON_GRAY);
    // Disabling long-click keeps the text selection actions away from the amount field, so typed
    // input only goes through the formatting watcher.
    paymentValueEditText.setLongClickable(false);
    paymentCardButton = (FbButton) findRequiredView(R.id.payment_card_button);
    paymentCardButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // A new popover controller is built on each click, so it always reflects the current card
        // list and selection.
        changeCardController = createCardPopover();
        changeCardController.show(paymentValueEditText);
      }
    });

    // set up payment method verification logic
    paymentMethodVerificationController.setCallback(new PaymentMethodVerificationController.Callback() {
      @Override
      public final String getFlowSource() {
        return EnterPaymentValueActivity.getSourceTag();
      }

      @Override
      public void launchForResult(Intent i, int requestCode) {
        // Verification results come back to onActivityResult, which offers them to this controller
        // before handling its own codes.
        secureContextHelper.startActivityForResult(i, requestCode, EnterPaymentValueActivity.this);
      }
    });

    // set up confirm dialog
    confirmDialogListener = new PaymentsConfirmDialogFragment.Listener() {
      @Override
      public void onConfirm() {
        // Reached only after the user accepts the large-amount dialog shown by showConfirmOrSend.
        finishWithPayment();
      }
    };

    // set up card data callback and fetch cards
    paymentCardsCallback = new PaymentCardsDataController.Callback() {
      @Override
      public void onFetchStarted() {
        findRequiredView(R.id.payment_card_progress_bar).setVisibility(View.VISIBLE);
        // Refreshed so the Send item follows the controller's loaded state as a fetch begins.
        updateSendMenuState();
      }

      @Override
      public void onCardsFetched(ImmutableList<PaymentCard> result) {
        findRequiredView(R.id.payment_card_progress_bar).setVisibility(View.GONE);
        updateSendMenuState();
        // The list is stored before the first card is picked, so the card button and popover work
        // against the same list.
        EnterPaymentValueActivity.this.paymentCards = result;
        // if there is no card on file, hide the button
        if (result.isEmpty()) {
          paymentCardButton.setVisibility(View.GONE);
        } else {
          // The first fetched card becomes the selection; a user's earlier choice is replaced on
          // every successful refetch.
          setSelectedCard(Iterables.getFirst(result, null));
        }
      }

      @Override
      public void onFetchFailed() {
        // Only reports and shows the offline screen; the card list and selection keep their
        // previous values.
        errorReporter.softReport(EnterPaymentValueActivity.this.getLocalClassName(),
            "Failed to fetch PaymentCards for sending money.");
        findRequiredView(R.id.payment_card_progress_bar).setVisibility(View.GONE);
        showNoInternet();
      }
    };
    paymentCardsDataController.setCallback(paymentCardsCallback);
    // The callback must be set before this fetch so its start and result are not missed.
    paymentCardsDataController.fetchPaymentCards();

    // set up the SenderPaymentInfoController and fetch the sender's info
    senderPaymentInfoController.setCallback(new SenderPaymentInfoController.Callback() {
      @Override
      public String getRecipientId() {
        // The recipient id comes from the launch Intent's user key.
        return receiverUserKey.getId();
      }

      @Override
      public String getRecipientName() {
        // Uses the first name when known, as computed by getRecipientDisplayName.
        return getRecipientDisplayName();
      }

      @Override
      public void onCancelled() {
        // Hides the keyboard before finishing so it does not stay open on the screen below.
        softInputUtil.hideSoftInput(EnterPaymentValueActivity.this);
        finish();
      }

      @Override
      public void onSenderInfoReady() {
        // Continues the Send flow once sender info is confirmed; confirmSenderInfo is called from
        // the verification callbacks in onOptionsItemSelected.
        sendPayment();
      }

      @Override
      public void onFetchFailed() {
        // The send spinner is cleared before the offline screen appears, so the field is enabled
        // again.
        errorReporter.softReport(EnterPaymentValueActivity.this.getLocalClassName(),
            "Failed to fetch sender's info needed for sending money.");
        hideSendingProgress();
        showNoInternet();
      }

      @Override
      public void onPaymentPinFetched(PaymentPin paymentPin) {
        // Stored for sendPayment, which runs later from onSenderInfoReady.
        EnterPaymentValueActivity.this.paymentPin = paymentPin;
      }
    });
    // Fetched at creation so the PIN state is ready by the time Send is pressed.
    senderPaymentInfoController.fetchSenderInfo();

    // set image for receiver
    Optional<UserTileView> recipientImageView = findOptionalView(R.id.receiver_tile_img);
    // The tile is set only when the layout has this view.
    if (recipientImageView.isPresent()) {
      UserTileViewParams userTileViewParams = UserTileViewParams.forUserKey(receiverUserKey, TileBadge.NONE);
      recipientImageView.get().setParams(userTileViewParams);
    }

    recipientNameProgressBar = findOptionalView(R.id.recipient_name_progress_bar);
    receiverNameView = findOptionalView(R.id.receiver_name);

    // show progress bar until the receiver's name is known
    if (receiverNameView.isPresent()) {
      // A launch name with either a display name or name parts is shown at once; otherwise the
      // progress bar stands in until the contact fetch fills the name.
      if (receiverName.hasDisplayName() || receiverName.hasNameParts()) {
        receiverNameView.get().setText(receiverName.getDisplayOrFullName());
      } else {
        receiverNameView.get().setVisibility(View.GONE);
        recipientNameProgressBar.get().setVisibility(View.VISIBLE);
      }
    }

    // fetch recipient's name (again) if necessary
    fetchRecipientContact();

    // Opens the keyboard on the amount field so typing can begin without a tap.
    softInputUtil.showSoftInput(this, paymentValueEditText);

    // reattach the confirm dialog listener and register to listen for payment card updates
    reattachConfirmDialogListener();
    // Only builds the receiver here; onResume registers it.
    registerCardUpdateReceiver();
  }

  @Override
  protected void onPostCreate(Bundle savedInstanceState) {
    // The text watcher is added after creation is complete, and updateTextSize sizes any restored
    // text straight away.
    super.onPostCreate(savedInstanceState);
    paymentValueEditText.addTextChangedListener(formattingTextWatcher);
    updateTextSize();
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    boolean retValue = super.onCreateOptionsMenu(menu);
    // Clearing first avoids duplicate items when the menu is rebuilt.
    menu.clear();
    // delegate menu building/event funnelling to the title bar.
    getMenuInflater().inflate(R.menu.payment_send_money_menu, menu);
    // The title bar takes over menu binding and item events from here.
    titleBar.bindMenu(menu);

    // Stored so updateSendMenuState, showSendingProgress and showNoInternet can reach the Send
    // item; those methods skip or wait until this is set.
    sendMenuItem = menu.findItem(R.id.action_send);
    sendMenuItem.setTitle(R.string.accessibility_send_money_pay);
    // Sets the initial enabled state, since text or card data may already be present when the menu
    // is built.
    updateSendMenuState();
    return retValue;
  }

  @Override
  public void onResume() {
    super.onResume();

    // clear the send progress indicator
    hideSendingProgress();

    // Offline, none of the setup below runs: no card refetch, no watcher callback and no receiver
    // registration.
    if (!connectionStatusMonitor.isConnected()) {
      showNoInternet();
    } else {
      // Retries the card fetch only when no card was picked, for example after an earlier failed
      // or empty fetch.
      if (selectedCard == null) {
        paymentCardsDataController.fetchPaymentCards();
      }
      // The watcher callback is installed on each online resume; every value change updates the
      // icon, Send state and text size in that order.
      formattingTextWatcher.setCallback(new PaymentValueFormattingTextWatcher.Callback() {
        @Override
        public void onValueChanged() {
          updateDollarIconState();
          updateSendMenuState();
          updateTextSize();
        }

        @Override
        public void onCharacterAdded(int positionOfNewChar) {
          // Only animates when the digit came from typing, not from appendText's padding.
          if (ignoreTextChanges) {
            animateFlyingDigit(positionOfNewChar);
          }
        }

        @Override
        public void onValueTooLarge() {
          showValueTooLargeToast();
        }

        @Override
        public void onInvalidInput() {
          shakeInput();
        }
      });
      // Registered here and unregistered only in onDestroy; each card-updated broadcast triggers a
      // refetch.
      paymentCardUpdateReceiver.register();
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // The verification controller gets the result first; only when it returns false are the PIN
    // code and other codes handled here.
    if (!paymentMethodVerificationController.handleActivityResult(requestCode, resultCode, data)) {
      switch (requestCode) {
        case PIN_CONFIRM_REQUEST_CODE:
          if (resultCode == RESULT_OK) {
            // A confirmed PIN goes straight to finishWithPayment, skipping the large-amount
            // dialog.
            senderPin = data.getStringExtra("sender_pin");
            finishWithPayment();
          } else {
            // When PIN entry is cancelled or fails, sender info is fetched again so a later Send
            // can retry.
            senderPaymentInfoController.fetchSenderInfo();
          }
          break;
        default:
          super.onActivityResult(requestCode, resultCode, data);
      }
      // if the text is not empty, pad its decimal part
      String text = paymentValueEditText.getText().toString();
      // Padding runs after any result this screen handles itself, so an amount like "12." comes
      // back as "12.00".
      if (!text.isEmpty()) {
        padDecimal(text);
      }
    }
  }

  @Override
  public void onBackPressed() {
    // Logs the cancel with the recipient id before the default back handling finishes the screen.
    paymentsLogger.logEvent("p2p_send_money_cancelled",
            receiverUserKey.getId());
    super.onBackPressed();
  }

  @Override
  public void onDestroy() {
    // Pending requests are cancelled so their callbacks do not touch this activity after it is
    // destroyed.
    super.onDestroy();

    paymentCardsDataController.cancelRequests();
    senderPaymentInfoController.cancelRequests();
    paymentCardUpdateReceiver.unregister();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // Send starts a chain: verification, then sender info confirmation, then onSenderInfoReady
    // calls sendPayment.
    if (item.getItemId() == R.id.action_send) {
      paymentMethodVerificationController
          .startVerification(selectedCard, paymentCards, new PaymentMethodVerificationController.ResultCallback() {
            @Override
            public void onVerificationSkipped() {
              senderPaymentInfoController.confirmSenderInfo();
            }

            @Override
            public void onCardReadyForVerification(long cardId, boolean showPinNux, Optional<String> primaryEmailAddress) {
              EnterPaymentValueActivity.this.showPinNux = showPinNux;
              primaryEmail = primaryEmailAddress;
              // The verified card id replaces the selected one, so the result carries the card
              // that verification returned.
              selectedCardId = String.valueOf(cardId);
              senderPaymentInfoController.confirmSenderInfo();
            }

            @Override
            public void onVerificationFailed() {
              // Cards are refetched after a failure only when the sync protocol flag is off.
              if (!syncProtocolEnabledProvider.get()) {
                paymentCardsDataController.fetchPaymentCards();
              }
            }
          });
    } else if (item.getItemId() == android.R.id.home) {
      // The Up button logs the same cancel event as back, hides the keyboard and finishes without
      // a result.
      paymentsLogger.logEvent("p2p_send_money_cancelled",
          receiverUserKey.getId());
      softInputUtil.hideSoftInput(this);
      finish();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    // Only the icon state is saved here; the text itself is kept by the view.
    outState.putSerializable("dollar_icon_state", paymentValueEditText.getDollarIconState());
    super.onSaveInstanceState(outState);
  }

  @Override
  protected void onRestoreInstanceState(Bundle savedInstanceState) {
    super.onRestoreInstanceState(savedInstanceState);
    // Cast back to the enum saved in onSaveInstanceState under the same key.
    DollarIconEditText.DollarIconState dollarIconState = (DollarIconEditText.DollarIconState)
        savedInstanceState.getSerializable("dollar_icon_state");
    paymentValueEditText.setDollarIconState(dollarIconState);
  }

  /**
   * Used to add decimals if necessary
   * @param text text to add decimals to
   */
  private void padDecimal(String text) {
    // Only the first dot counts; text without a dot is left unchanged.
    int decimalIdx = text.indexOf(".");

    if (decimalIdx != -1) {
      // A trailing dot gets two zeros, e.g. "12." has length 3 and the dot at index 2, giving
      // "12.00".
      if (decimalIdx == text.length() - 1) {
        appendText("00");
      } else if (decimalIdx == text.length() - 2) {
        appendText("0");
      }
    }
  }

  /**
   * Appends text without animating the added digits
   */
  private void appendText(String text) {
    // The flag is cleared only around the append, so the watcher's onCharacterAdded sees it as
    // false and skips the fly-in animation.
    ignoreTextChanges = false;
    paymentValueEditText.getText().append(text);
    ignoreTextChanges = true;
  }

  /**
   * Launches PIN confirm if necessary and then calls finishWithPayment
   */
  final void sendPayment() {
    // Assumes onPaymentPinFetched has already set paymentPin; a present pin id sends the user
    // through PIN entry first.
    if (paymentPin.getPinId().isPresent()) {
      startPinConfirmActivity();
    } else {
      showConfirmOrSend();
    }
  }

  /**
   * Shows the confirmation dialog if the amount is above the confirmation threshold, else just
   * finishes the activity with payment data.
   */
  private void showConfirmOrSend() {
    String inputText = paymentValueEditText.getText().toString();
    // The integer amount is compared against 10000 and formatted for the dialog message.
    int intAmount = currencyUtil.parseIntAmount(inputText);

    // Only amounts strictly above 10000 need confirmation; exactly 10000 is sent at once.
    if (intAmount > 10000) {
      // The spinner is cleared so the field is usable while the dialog is open.
      hideSendingProgress();
      Resources res = getResources();
      String title = res.getString(R.string.payment_send_confirmation_dialog_title);
      String formattedAmount = currencyUtil.formatAmount(CurrencyFormatType.NO_EMPTY_DECIMALS,
          intAmount);
      String message = res.getString(R.string.payment_send_confirmation_dialog,
          formattedAmount, getRecipientDisplayName());
      String confirmButton = res.getString(R.string.payment_send_confirmation_dialog_send);

      // Tagged "send_confirm_dialog" so reattachConfirmDialogListener can find it after the
      // activity is recreated.
      PaymentsConfirmDialogFragment paymentConfirmDialog
          = PaymentsConfirmDialogFragment.newInstance(title, message, confirmButton);
      paymentConfirmDialog.setListener(confirmDialogListener);
      paymentConfirmDialog.show(getHostFragmentManager(), "send_confirm_dialog");
    } else {
      finishWithPayment();
    }
  }

  /**
   * Attaches the confirm dialog listener when restoring from destroyed state
   */
  private void reattachConfirmDialogListener() {
    // A dialog restored with the fragment manager has lost its listener, so it is looked up by tag
    // and given the current one.
    PaymentsConfirmDialogFragment savedFragment =
        (PaymentsConfirmDialogFragment) getHostFragmentManager().findFragmentByTag("send_confirm_dialog");
    if (savedFragment != null) {
      savedFragment.setListener(confirmDialogListener);
    }
  }

  private void registerCardUpdateReceiver() {
    // Any card-updated broadcast refetches the cards, which reselects the first fetched card in
    // onCardsFetched.
    paymentCardUpdateReceiver =
        localBroadcastManager.obtainReceiverBuilder()
            .addActionReceiver("com.facebook.messaging.payment.ACTION_PAYMENT_CARD_UPDATED", new ActionReceiver() {
              @Override
              public void onReceive(Context context, Intent intent, BroadcastReceiverLike broadcastReceiverLike) {
                paymentCardsDataController.fetchPaymentCards();
              }
            }).build();
  }

  /**
   * Starts the PaymentPinConfirmActivity to verify PIN
   */
  private void startPinConfirmActivity() {
    Intent intent = PaymentPinConfirmActivity.createIntent(this);
    // Uses PIN_CONFIRM_REQUEST_CODE so onActivityResult can read the entered PIN.
    secureContextHelper.startActivityForResult(intent, PIN_CONFIRM_REQUEST_CODE, this);
  }

  /**
   * Returns the receiver's first name if present, else the display name
   */
  final String getRecipientDisplayName() {
    // Falls back to the display name when there is no first name; used in the sender info callback
    // and the confirmation dialog.
    return receiverName.hasFirstName() ? receiverName.getFirstName() : receiverName.getDisplayName();
  }

  /**
   * Shows the progress spinning radial on action bar after sending money button is clicked
   */
  private void showSendingProgress() {
    // Disables the field so the amount cannot change while sending; hideSendingProgress undoes
    // both steps.
    paymentValueEditText.setEnabled(false);
    MenuItemCompat.setActionView(sendMenuItem, R.layout.action_bar_indeterminate_progress_bar);
  }

  /**
   * Called when we need to clear the progress spinning radial
   */
  final void hideSendingProgress() {
    // Does nothing until both the menu item and the field exist, which makes it safe to call from
    // onResume before the menu is built.
    if (sendMenuItem != null && paymentValueEditText != null) {
      MenuItemCompat.setActionView(sendMenuItem, null);
      paymentValueEditText.setEnabled(true);
    }
  }

  @Override
  public final ActionBar getSupportActionBar() {
    return this.actionBarOverrider.getSupportActionBar();
  }

  /**
   * Reported as the flow source to the verification controller.
   */
  static String getSourceTag() {
    return "p2p_send";
  }

  /**
   * Finish the activity with the entered payment value.
   */
  final void finishWithPayment() {
    // The spinner shows until the activity finishes.
    showSendingProgress();
    Intent retIntent = new Intent();

    // Written even when absent; the pin nux flag below is only added when true.
    retIntent.putExtra(PRIMARY_EMAIL_ADDRESS_EXTRA, primaryEmail);
    if (showPinNux) {
      retIntent.putExtra(SHOW_PIN_NUX_EXTRA, true);
    }

    String stringValue = paymentValueEditText.getText().toString();

    double value = currencyUtil.parseAmount(stringValue);
    String currency = currencyUtil.getCurrencyCode();
    // Long.valueOf throws NumberFormatException when selectedCardId is null or not a number, so a
    // card id must be set before this runs.
    long cardId = Long.valueOf(selectedCardId);
    String senderPinValue = senderPin;
    // The SentPayment holds the parsed amount, the currency code, the card id, null and the PIN,
    // which is null when no PIN step ran.
    SentPayment payment = new SentPayment(value, currency, cardId, null, senderPinValue);

    retIntent.putExtra("recipient_id_from_enter_payment_value", receiverUserKey.getId());
    retIntent.putExtra("sent_payment_from_enter_payment_value", payment);

    // The optional thread key is copied from the launch Intent back into the result.
    retIntent.putExtra("thread_key_from_enter_payment_value",
        (Parcelable) getIntent().getParcelableExtra("thread_key"));
    // The result holds the recipient id, payment, thread key, email and, when set, the pin nux
    // flag.
    setResult(RESULT_OK, retIntent);
    finish();
  }

  /**
   * Shows a warning that this payment value is too large
   */
  final void showValueTooLargeToast() {
    String message = getString(R.string.send_money_value_too_large);
    toaster.show(new ToastBuilder(message).build());
  }

  /**
   * Change the dollar icon to blue if nonempty, gray if empty
   */
  final void updateDollarIconState() {
    // Both null and the empty string count as empty.
    if (!StringUtil.isEmptyOrNull(paymentValueEditText.getText().toString())) {
      paymentValueEditText.setDollarIconState(DollarIconEditText.DollarIconState.DOLLAR_ICON_BLUE);
    } else {
      paymentValueEditText.setDollarIconState(DollarIconEditText.DollarIconState.DOLLAR_ICON_GRAY);
    }
  }

  /**
   * Enables the Send item in the action bar only for a positive amount once cards are loaded
   */
  final void updateSendMenuState() {
    // Does nothing until the menu is built; onCreateOptionsMenu calls it once the item exists.
    if (sendMenuItem != null) {
      boolean hasValidAmount = currencyUtil.parseAmount(
          paymentValueEditText.getText().toString()) > 0;
      // Enabled only when the parsed amount is above zero and the card controller reports its data
      // loaded; "0.00" parses to 0 and stays disabled.
      boolean enabled = !hasValidAmount || !paymentCardsDataController.isDataLoaded() ? false : true;
      sendMenuItem.setEnabled(enabled);
    }
  }

  /**
   * Scale the text size according to the number of digits entered
   */
  final void updateTextSize() {
    String text = paymentValueEditText.getText().toString();
    // The dot does not count toward size, e.g. "123.45" gives 6 - 1 = 5 characters.
    int length = text.contains(".") ?
        paymentValueEditText.length() - 1 : paymentValueEditText.length();
    // The size for that length comes from PaymentTextUtils, and the field animates to it.
    animateTextSize((float) paymentTextUtils.getTextSizeForLength(length));
  }

  /**
   * Smoothly scale the existing text to newSize
   */
  private void animateTextSize(float newSize) {
    // getTextSize is in pixels, which matches the COMPLEX_UNIT_PX unit used in the update
    // listener.
    float oldSize = paymentValueEditText.getTextSize();
    // Returns early when the size is unchanged, so no animation starts.
    if (oldSize == newSize) { return; }

    // Cancelling leaves the size where the old animation stopped; the new one starts from that
    // current size.
    if (textSizeAnimator != null) {
      textSizeAnimator.cancel();
      textSizeAnimator = null;
    }

    // Animates from the current pixel size to the target, with a duration read from resources.
    textSizeAnimator = ValueAnimator.ofFloat(new float[] {oldSize, newSize});
    final int duration = getResources().getInteger(R.integer.payment_amount_scale_text_duration);
    textSizeAnimator.setDuration(duration);
    textSizeAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
      public void onAnimationUpdate(ValueAnimator animation) {
        float textSize = (Float) animation.getAnimatedValue();
        paymentValueEditText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
      }
    });
    textSizeAnimator.start();
  }

  /**
   * Triggered on invalid input. Displays a warning shaking animation.
   */
  final void shakeInput() {
    Animation shakeAnimation = AnimationUtils.loadAnimation(this, R.anim.invalid_input_shake);
    paymentValueEditText.startAnimation(shakeAnimation);
  }

  /**
   * Animate the character at the given index to fly into the correct position.
   */
  private void animateFlyingDigit(final int i) {
    // Ending rather than cancelling fires onAnimationEnd, so the previous digit's span is removed
    // before a new one starts.
    if (flyInAnimator != null) {
      flyInAnimator.end();
      flyInAnimator = null;
    }
    // Progress runs from 0 to 1 and is passed to the span on each frame.
    flyInAnimator = ValueAnimator.ofFloat(new float[] {0F, 1F});
    final int duration = getResources().getInteger(R.integer.payment_flying_in_digits_duration);
    flyInAnimator.setDuration(duration);
    flyInAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
      @Override
      public void onAnimationUpdate(ValueAnimator animation) {
        float progress = (Float) animation.getAnimatedValue();
        Editable text = paymentValueEditText.getText();
        // Stops the animation once the text becomes shorter than i, such as after a delete, so
        // setSpan does not get a range past the end.
        if (text.length() < i) {
          animation.cancel();
        } else {
          // Covers only the character at index i - 1; each frame adds a new span with the newer
          // progress.
          text.setSpan(new FlyingInCharacterStaticSpan(progress), i - 1, i,
              Editable.SPAN_INCLUSIVE_INCLUSIVE);
        }
      }
    });
    flyInAnimator.addListener(new Animator.AnimatorListener() {
      @Override
      public void onAnimationStart(Animator animation) {

      }

      @Override
      public void onAnimationEnd(Animator animation) {
        // Removes every FlyingInCharacterStaticSpan in the text, including those added on earlier
        // frames, so the characters draw normally again.
        Editable text = paymentValueEditText.getText();
        FlyingInCharacterStaticSpan[] spans =
            text.getSpans(0, text.length(), FlyingInCharacterStaticSpan.class);
        for (FlyingInCharacterStaticSpan span : spans) {
          text.removeSpan(span);
        }
      }

      @Override
      public void onAnimationCancel(Animator animation) {

      }

      @Override
      public void onAnimationRepeat(Animator animation) {

      }
    });
    flyInAnimator.start();
  }

  /**
   * Callback for when user selects a card currently on file
   */
  static class OnCardSelectedListener implements ChangeCardPopoverMenuWindowController.OnCardSelectedListener {
    /**
     * Package-private fields of this activity are read directly through this reference.
     */
    final EnterPaymentValueActivity activity;

    OnCardSelectedListener(EnterPaymentValueActivity activity) {
      this.activity = activity;
    }

    @Override
    public void onCardSelected(int position) {
      // The position must index the same paymentCards list that createCardPopover gave the
      // controller.
      PaymentCard card = activity.paymentCards.get(position);
      activity.setSelectedCard(card);
    }

    @Override
    public void onAddNewCardSelected() {
      // Passing null as the card starts verification for adding a new card, with the current list
      // for context.
      activity.paymentMethodVerificationController
          .startVerification(null, activity.paymentCards, new PaymentMethodVerificationController.ResultCallback() {
            @Override
            public void onVerificationSkipped() {
              // A skipped verification is not expected when adding a card, so it is only logged as
              // a warning.
              activity.errorReporter.logWarning(activityClass.getName(),
                  "A card already verified event received when adding a new card");
            }

            @Override
            public void onCardReadyForVerification(long cardId, boolean showPinNux, Optional<String> primaryEmailAddress) {
              activity.showPinNux = showPinNux;
              activity.primaryEmail = primaryEmailAddress;
              // Unlike the Send flow, the new card id is not stored; the selection only changes
              // when a refetch reselects the first card.
              if (!activity.syncProtocolEnabledProvider.get()) {
                activity.paymentCardsDataController.fetchPaymentCards();
              }
            }

            @Override
            public void onVerificationFailed() {
              if (!activity.syncProtocolEnabledProvider.get()) {
                activity.paymentCardsDataController.fetchPaymentCards();
              }
            }
          });
    }
  }

  /**
   * Sets this card as the selected card.
   */
  private void setSelectedCard(@Nullable PaymentCard card) {
    // A null card clears both the card and its id and hides the button, so the popover cannot be
    // opened.
    if (card == null) {
      this.selectedCard = null;
      this.selectedCardId = null;
      paymentCardButton.setVisibility(View.GONE);
    } else {
      this.selectedCard = card;
      selectedCardId = String.valueOf(selectedCard.getId());
      // The button text is built from the card's type name and last four digits.
      paymentCardButton.setText(getString(R.string.send_money_change_card, selectedCard.getCardTypeName(), selectedCard.getLastFourDigits()));
      paymentCardButton.setVisibility(View.VISIBLE);
    }
  }

  /**
   * @return the index of the selected card, or -1 if there is none
   */
  private int findSelectedCardIndex() {
    if (selectedCard != null) {
      // Matches by id rather than by reference, so a refetched list still finds an equal card.
      for (int i = 0; i < paymentCards.size(); i++) {
        if (paymentCards.get(i).getId() == selectedCard.getId()) {
          return i;
        }
      }
    }
    // Also returned when no card is selected.
    return -1;
  }

  final ChangeCardPopoverMenuWindowController createCardPopover() {
    // The index lets the popover mark the current card; -1 means nothing is marked.
    int selectedCardIndex = findSelectedCardIndex();

    ChangeCardPopoverMenuWindowController controller = changeCardControllerProvider
        .create(new OnCardSelectedListener(this), selectedCardIndex);
    controller.setPaymentCards(paymentCards);

    return controller;
  }

  /**
   * Brings up the no internet connection fragment
   */
  final void showNoInternet() {
    // The input area is hidden and Send disabled, so nothing can be sent while offline.
    inputContainer.setVisibility(View.GONE);
    if (sendMenuItem != null) {
      sendMenuItem.setEnabled(false);
    }
    // The offline fragment is shown through the host fragment manager.
    PaymentNoInternetFragment.show(getHostFragmentManager());
  }

  /**
   * Start the contact fetch in order to fill in recipient name
   */
  private void fetchRecipientContact() {
    // A new fetch starts only when none has run yet or the last one has finished.
    if (contactFuture == null || contactFuture.isDone()) {
      contactFuture = contactFetchUtil.fetchContact(receiverUserKey, DataFreshnessParam.STALE_DATA_OKAY);

      Futures.addCallback(contactFuture, new FutureCallback<Contact>() {
        @Override
        public void onSuccess(Contact contact) {
          // The fetched name replaces the launch name, so later display name calls use it.
          EnterPaymentValueActivity.this.receiverName = contact.getName();
          // Shows the name and hides the progress bar, reversing the swap done in
          // onActivityCreate.
          if (receiverNameView.isPresent()) {
            receiverNameView.get().setText(receiverName.getDisplayOrFullName());
            recipientNameProgressBar.get().setVisibility(View.GONE);
            receiverNameView.get().setVisibility(View.VISIBLE);
          }
        }

        @Override
        public void onFailure(Throwable throwable) {
          // log the error
          errorReporter.softReport(activityClass.getName(),
              StringUtil.format("Failed to fetch the Contact for recipient %s",
              receiverUserKey.getId()));
        }
      }, uiExecutor);
    }
  }

  /**
   * Uses the context both as the object to fill and as the source of its injector.
   */
  private static <T extends Context> void injectSelf(T context) {
    injectInstance(context, context);
  }

  // static injection of all dependencies through the injector of the given context
  private static void injectInstance(Object instance, Context context) {
    // Each dependency is fetched from the context's injector in the parameter order of
    // injectDependencies; the casts narrow the provider return types to the parameter types.
    InjectorLike injector = FbInjector.get(context);
    ((EnterPaymentValueActivity) instance).injectDependencies(
        ActionBarActivityOverrider.getInstance(injector),
        PaymentsSoftInputUtil.getInstance(injector),
        PaymentCurrencyUtil.getInstance(injector),
        PaymentValueFormattingTextWatcher.getInstance(injector),
        Toaster.getInstance(injector),
        ContactFetchUtil.getInstance(injector),
        (Executor) FbListeningScheduledExecutorService_ForUiThreadMethodAutoProvider.getInstance(injector),
        (FbErrorReporter) FbErrorReporterImpl.getInstance(injector),
        PaymentsLogger.getInstance(injector),
        Boolean_IsP2pPaymentsSyncProtocolEnabledMethodAutoProvider.getProvider(injector),
        ConnectionStatusMonitor.getInstance(injector),
        LocalFbBroadcastManager.getInstance(injector),
        PaymentCardsDataController.getInstance(injector),
        PaymentMethodVerificationController.getInstance(injector),
        SenderPaymentInfoController.getInstance(injector),
        (SecureContextHelper) DefaultSecureContextHelper.getInstance(injector),
        (ChangeCardPopoverMenuWindowControllerProvider) injector.getInstance(ChangeCardPopoverMenuWindowControllerProvider.class),
        PaymentTextUtils.getInstance(injector));
  }
}
