/*
 * Screen where the sender types an amount, picks a payment card and sends money to the receiver
 * named in the launch intent; the outcome goes back to the caller as a SentPayment in the result
 * intent. Cards come from PaymentCardsDataController and its callback. PIN and primary email come
 * from SenderPaymentInfoController. Its onSendRequested callback drives the send: a PIN
 * confirmation screen if a PIN exists, otherwise a confirmation dialog for large amounts,
 * otherwise an immediate finish. The amount field is driven by a formatting TextWatcher whose
 * callbacks update the dollar icon, the send button, the text size and the digit animations. The
 * send menu item only exists after onCreateOptionsMenu, so every method that touches it checks for
 * null first.
 */
package com.facebook.messaging.payment.value.input;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.ActionBar;
import android.text.Editable;
import android.text.Spanned;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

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
import com.facebook.contacts.graphql.Contact;
import com.facebook.contacts.util.ContactFetchUtil;
import com.facebook.content.ActionReceiver;
import com.facebook.content.BroadcastReceiverLike;
import com.facebook.content.DefaultSecureContextHelper;
import com.facebook.content.SecureContextHelper;
import com.facebook.fbservice.service.DataFreshnessParam;
import com.facebook.inject.FbInjector;
import com.facebook.inject.InjectorLike;
import com.facebook.messaging.connectivity.ConnectionStatusMonitor;
import com.facebook.messaging.model.payment.SentPayment;
import com.facebook.messaging.model.threads.ThreadKey;
import com.facebook.messaging.payment.analytics.PaymentsLogger;
import com.facebook.messaging.payment.dialog.PaymentsConfirmDialogFragment;
import com.facebook.messaging.payment.dialog.PaymentsConfirmDialogFragment$Listener;
import com.facebook.messaging.payment.enums.CurrencyFormatType;
import com.facebook.messaging.payment.method.input.AddPaymentMethodsActivity;
import com.facebook.messaging.payment.model.PaymentCard;
import com.facebook.messaging.payment.model.PaymentPin;
import com.facebook.messaging.payment.pin.PaymentPinConfirmActivity;
import com.facebook.messaging.payment.prefs.PaymentPrefKeys;
import com.facebook.messaging.payment.utils.PaymentNoInternetFragment;
import com.facebook.messaging.payment.utils.PaymentTextUtils;
import com.facebook.messaging.payment.utils.PaymentsSoftInputUtil;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.facebook.prefs.shared.FbSharedPreferencesImpl;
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

/**
 * An activity for entering the value of a payment to send.
 */
public class EnterPaymentValueActivity extends FbFragmentActivity implements ActionBarOwner {

  static final Class<?> logClass = EnterPaymentValueActivity.class;
  /**
   * This is compared against amounts in minor units from parseToMinorUnits. For example, "150.00"
   * parses to 15000, which is over 10000 and shows the confirmation dialog, while "100.00" (10000)
   * sends at once.
   */
  private static final double SEND_CONFIRMATION_THRESHOLD = 100 * 100.00; // $100

  private static final String EXTRA_RECEIVER_USER_KEY = "receiver_user_key";
  private static final String EXTRA_RECEIVER_USER_NAME = "receiver_user_name";
  private static final String EXTRA_THREAD_KEY = "thread_key";

  private static final String DOLLAR_ICON_STATE_KEY = "dollar_icon_state";

  private static final String EXTRA_RECIPIENT_ID =
       "recipient_id_from_enter_payment_value";

  private static final String EXTRA_SENT_PAYMENT =
      "sent_payment_from_enter_payment_value";

  private static final String EXTRA_PRIMARY_EMAIL_ADDRESS =
      "primary_email_address";

  private static final String SEND_PAYMENT_CONFIRMATION_DIALOG_TAG =
      "send_confirm_dialog";

  /**
   * Request codes passed to startActivityForResult and switched on in onActivityResult.
   */
  private static final int REQUEST_ADD_PAYMENT_METHOD = 0;
  private static final int REQUEST_PIN_CONFIRM_BEFORE_SEND = 1;

  /**
   * Only the context and the receiver key must be non-null. The name and thread key may be null
   * and are stored as given.
   */
  public static Intent createIntent(Context context, UserKey receiverUserKey,
      String receiveName, ThreadKey threadKey) {
    Preconditions.checkNotNull(context);
    Preconditions.checkNotNull(receiverUserKey);
    Intent intent = new Intent(context, EnterPaymentValueActivity.class);
    intent.putExtra(EXTRA_RECEIVER_USER_KEY, receiverUserKey);
    intent.putExtra(EXTRA_RECEIVER_USER_NAME, receiveName);
    intent.putExtra(EXTRA_THREAD_KEY, threadKey);
    return intent;
  }

  private ActionBarActivityOverrider actionBarOverrider;
  private ActionBarBasedFbTitleBar titleBar;
  private LinearLayout inputContainer;
  private FbSharedPreferences prefs;
  private PaymentsSoftInputUtil softInputUtil;
  private PaymentCurrencyUtil currencyUtil;
  private PaymentValueFormattingTextWatcher formattingTextWatcher;
  private Toaster toaster;
  private ContactFetchUtil contactFetchUtil;
  private Executor uiExecutor;
  FbErrorReporter errorReporter;
  PaymentCardsDataController cardsDataController;
  private SenderPaymentInfoController senderInfoController;
  SecureContextHelper secureContextHelper;
  private ChangeCardPopoverMenuWindowControllerProvider cardPopoverControllerProvider;
  private PaymentsLogger paymentsLogger;
  private ConnectionStatusMonitor connectionStatusMonitor;
  private PaymentTextUtils textUtils;

  DollarIconEditText valueEditText;
  private MenuItem sendMenuItem;

  /** The currently selected card for sending money */
  private PaymentCard selectedCard;
  private String selectedCardCredentialId;

  /** The payment cards to show as options for sending money. */
  ImmutableList<PaymentCard> paymentCards;

  /** The receiver's user key */
  UserKey receiverUserKey;

  /** The receiver's name */
  Name receiverName;
  Optional<ProgressBar> receiverNameProgressBar;
  Optional<FbTextView> receiverNameView;

  /** The sender's PIN entered in the PIN confirmation screen */
  private String senderPin;

  /* The sender's available payment PIN */
  PaymentPin paymentPin;

  /** Primary email of the sender */
  String primaryEmailAddress;
  private PaymentCardsDataController$Callback cardsCallback;
  ChangeCardPopoverMenuWindowController cardPopover;
  private PaymentsConfirmDialogFragment$Listener confirmDialogListener;

  /** Payment card button that displays the selected card to send money */
  FbButton cardButton;

  private ListenableFuture<Contact> recipientContactFuture;

  private LocalFbBroadcastManager localBroadcastManager;
  private FbBroadcastManager.SelfRegistrableReceiver paymentCardUpdateReceiver;

  private ValueAnimator amountScaleAnimator;
  private ValueAnimator flyingDigitsAnimator;

  private static <T extends Context> void injectSelf(T context) {
    injectFromContext(context, context);
  }

  private static void injectFromContext(Object thiz, Context context) {
    InjectorLike injector = FbInjector.get(context);
    ((EnterPaymentValueActivity) thiz).injectDependencies(
        ActionBarActivityOverrider.getInstance(injector),
        FbSharedPreferencesImpl.getInstance(injector),
        PaymentsSoftInputUtil.getInstance(injector),
        PaymentCurrencyUtil.getInstance(injector),
        PaymentValueFormattingTextWatcher.getInstance(injector),
        Toaster.getInstance(injector),
        ContactFetchUtil.getInstance(injector),
        (Executor) FbListeningScheduledExecutorService_ForUiThreadMethodAutoProvider.getInstance(injector),
        FbErrorReporterImpl.getInstance(injector),
        PaymentCardsDataController.getInstance(injector),
        SenderPaymentInfoController.getInstance(injector),
        DefaultSecureContextHelper.getInstance(injector),
        injector.getInstance(ChangeCardPopoverMenuWindowControllerProvider.class),
        PaymentsLogger.getInstance(injector),
        ConnectionStatusMonitor.getInstance(injector),
        LocalFbBroadcastManager.getInstance(injector),
        PaymentTextUtils.getInstance(injector));
  }

  @Inject
  private void injectDependencies(
      ActionBarActivityOverrider actionBarOverrider,
      FbSharedPreferences prefs,
      PaymentsSoftInputUtil softInputUtil,
      PaymentCurrencyUtil currencyUtil,
      PaymentValueFormattingTextWatcher formattingTextWatcher,
      Toaster toaster,
      ContactFetchUtil contactFetchUtil,
      @ForUiThread Executor uiExecutor,
      FbErrorReporter errorReporter,
      PaymentCardsDataController cardsDataController,
      SenderPaymentInfoController senderInfoController,
      SecureContextHelper secureContextHelper,
      ChangeCardPopoverMenuWindowControllerProvider popoverProvider,
      PaymentsLogger paymentsLogger,
      ConnectionStatusMonitor connectionStatusMonitor,
      @LocalBroadcast LocalFbBroadcastManager localBroadcastManager,
      PaymentTextUtils textUtils) {
    this.actionBarOverrider = actionBarOverrider;
    this.prefs = prefs;
    this.softInputUtil = softInputUtil;
    this.currencyUtil = currencyUtil;
    this.formattingTextWatcher = formattingTextWatcher;
    this.toaster = toaster;
    this.contactFetchUtil = contactFetchUtil;
    this.uiExecutor = uiExecutor;
    this.errorReporter = errorReporter;
    this.cardsDataController = cardsDataController;
    this.senderInfoController = senderInfoController;
    this.secureContextHelper = secureContextHelper;
    this.cardPopoverControllerProvider = popoverProvider;
    this.paymentsLogger = paymentsLogger;
    this.connectionStatusMonitor = connectionStatusMonitor;
    this.localBroadcastManager = localBroadcastManager;
    this.textUtils = textUtils;
  }

  /**
   * Injection has to happen here, before onActivityCreate, because that method uses the injected
   * controllers and views helpers right away.
   */
  @Override
  protected final void onPreCreate(Bundle savedInstanceState) {
    injectSelf(this);
    actionBarOverrider.setHost(new FragmentActivityActionBarActivityOverriderHost(this));
    registerOverrider(actionBarOverrider);
  }

  @Override
  protected final void onActivityCreate(Bundle savedInstanceState) {
    super.onActivityCreate(savedInstanceState);

    // FLAG_SECURE keeps the window content out of screenshots and non-secure displays while an
    // amount is being entered.
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
    setContentView(R.layout.enter_payment_value_activity);
    ActionBar actionBar = actionBarOverrider.getSupportActionBar();
    titleBar = new ActionBarBasedFbTitleBar(this, actionBar);

    receiverUserKey = getIntent().getParcelableExtra(EXTRA_RECEIVER_USER_KEY);
    receiverName = new Name(getIntent().getStringExtra(EXTRA_RECEIVER_USER_NAME));

    inputContainer = (LinearLayout) findRequiredView(R.id.input_container);
    valueEditText = (DollarIconEditText) findRequiredView(R.id.payment_value_edit_text);
    Drawable dollarDrawable = getResources().getDrawable(R.drawable.dollar_icon_image);
    valueEditText.setDrawable(dollarDrawable);
    // The icon starts gray; updateDollarIconState switches it to blue once any text is present.
    valueEditText.setDollarIconState(DollarIconEditText$DollarIconState.DOLLAR_ICON_GRAY);
    valueEditText.setLongClickable(false);

    cardButton = findRequiredView(R.id.payment_card_button);
    // A new popover is built on every click so that it reflects the current card list and
    // selection.
    cardButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        cardPopover = createCardPopover();
        cardPopover.show(valueEditText);
      }
    });

    confirmDialogListener = new PaymentsConfirmDialogFragment$Listener() {
      @Override
      public final void onConfirm() {
        finishWithSentPayment();
      }
    };

    // Every fetch path recomputes whether send is allowed, because updateSendMenuEnabled also
    // depends on cardsDataController.hasLoadedCards().
    cardsCallback = new PaymentCardsDataController$Callback() {
      @Override
      public final void onFetchStarted() {
        findRequiredView(R.id.payment_card_progress_bar).setVisibility(View.VISIBLE);
        updateSendMenuEnabled();
      }

      @Override
      public final void onFetchSucceeded(ImmutableList<PaymentCard> cards) {
        findRequiredView(R.id.payment_card_progress_bar).setVisibility(View.GONE);
        updateSendMenuEnabled();

        paymentCards = cards;
        // With no cards, selectedCard stays null, so a later send tap opens the add-payment-method
        // flow instead.
        if (cards.isEmpty()) {
          cardButton.setVisibility(View.GONE);
        } else {
          // By default, the first card in the list is selected.
          PaymentCard firstCard = Iterables.getFirst(cards, null);
          setSelectedCard(firstCard);
        }
      }

      @Override
      public final void onFetchFailed() {
        errorReporter.report(EnterPaymentValueActivity.this.getLocalClassName(),
            "Failed to fetch PaymentCards for sending money.");
        findRequiredView(R.id.payment_card_progress_bar).setVisibility(View.GONE);
        showNoInternet();
      }
    };
    // The callback must be set before fetchPaymentCards so that results are delivered to this
    // screen.
    cardsDataController.setCallback(cardsCallback);
    cardsDataController.fetchPaymentCards();

    // paymentPin and primaryEmailAddress are filled asynchronously here. onSendClicked and
    // finishWithSentPayment read paymentPin, so they rely on this load having completed.
    senderInfoController.setCallback(new SenderPaymentInfoController$Callback() {
      @Override
      public final void onPaymentPinLoaded(PaymentPin paymentPin) {
        EnterPaymentValueActivity.this.paymentPin = paymentPin;
      }

      @Override
      public final void onPrimaryEmailLoaded(String primaryEmail) {
        primaryEmailAddress = primaryEmail;
      }

      @Override
      public final String getReceiverId() {
        return receiverUserKey.getId();
      }

      @Override
      public final String getRecipientDisplayName() {
        return EnterPaymentValueActivity.this.getRecipientDisplayName();
      }

      @Override
      public final void onSenderInfoFailed() {
        errorReporter.report(EnterPaymentValueActivity.this.getLocalClassName(),
            "Failed to fetch sender's info needed for sending money.");
        hideSendingProgress();
        showNoInternet();
      }

      // The controller calls this once sender info checks out (after verifySenderInfo), which
      // starts the PIN or confirmation path.
      @Override
      public final void onSendRequested() {
        onSendClicked();
      }

      @Override
      public final void onFinish() {
        finish();
      }
    });

    senderInfoController.fetchSenderInfo();

    adjustForDensity();

    Optional<UserTileView> receiverImg = findOptionalView(R.id.receiver_tile_img);
    if (receiverImg.isPresent()) {
      UserTileViewParams params = UserTileViewParams.forUserKey(receiverUserKey, TileBadge.NONE);
      receiverImg.get().setParams(params);
    }

    receiverNameProgressBar = findOptionalView(R.id.recipient_name_progress_bar);
    receiverNameView = findOptionalView(R.id.receiver_name);
    if (receiverNameView.isPresent()) {
      // When the intent carried no usable name, the text is hidden and the progress bar is shown
      // until applyContact fills it in. This branch calls get() on the progress bar, so it
      // requires that view whenever the name view exists.
      if (receiverName.hasFullName() || receiverName.hasLastName()) {
        FbTextView view = receiverNameView.get();
        view.setText(receiverName.getDisplayName());
      } else {
        receiverNameView.get().setVisibility(View.GONE);
        receiverNameProgressBar.get().setVisibility(View.VISIBLE);
      }
    }

    fetchRecipientContact();
    softInputUtil.showSoftInput(this, valueEditText);

    // Must run after confirmDialogListener is created, since a dialog restored by the
    // FragmentManager has to be given that listener.
    reattachConfirmDialog();

    // This only builds the receiver; onResume registers it and onDestroy unregisters it.
    registerCardUpdateReceiver();
  }

  @Override
  protected void onPostCreate(Bundle savedInstanceState) {
    super.onPostCreate(savedInstanceState);

    // The watcher is added here, after onRestoreInstanceState has run, so restoring the saved text
    // does not trigger formatting or digit animations.
    valueEditText.addTextChangedListener(formattingTextWatcher);
    updateAmountTextSize();
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    boolean handled = super.onCreateOptionsMenu(menu);

    // The menu is cleared first so a repeated call does not inflate duplicate send items.
    menu.clear();
    getMenuInflater().inflate(R.menu.payment_send_money_menu, menu);
    titleBar.setupMenu(menu);

    sendMenuItem = menu.findItem(R.id.action_send);
    sendMenuItem.setTitle(R.string.accessibility_send_money_pay);
    // The menu may be created after cards have already loaded or text was typed, so the enabled
    // state is recomputed now that sendMenuItem exists.
    updateSendMenuEnabled();

    return handled;
  }

  @Override
  public void onResume() {
    super.onResume();
    // This clears a send spinner left over from before another screen was opened, such as PIN
    // confirm or add card.
    hideSendingProgress();

    // When offline, the early return skips installing the watcher callback and registering the
    // card-update receiver.
    if (!connectionStatusMonitor.isConnected()) {
      showNoInternet();
      return;
    }
    // A card may have been added elsewhere while this screen was paused, so the list is fetched
    // again if nothing is selected.
    if (selectedCard == null) {
      cardsDataController.fetchPaymentCards();
    }
    formattingTextWatcher.setCallback(new PaymentValueFormattingTextWatcher$Callback() {
      @Override
      public final void onValueChanged() {
        updateDollarIconState();
        updateSendMenuEnabled();
        updateAmountTextSize();
      }

      @Override
      public final void onDigitAdded(int position) {
        // animateDigits is false while appendSilently pads decimals, so padding zeros do not fly
        // in.
        if (animateDigits) {
          animateFlyingDigit(position);
        }
      }

      @Override
      public final void onValueTooLarge() {
        showValueTooLargeToast();
      }

      @Override
      public final void onInvalidInput() {
        shakeInput();
      }
    });
    paymentCardUpdateReceiver.register();
  }


  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    switch (requestCode) {
      // On a successful add, the new card's credential id is used directly (selectedCard stays as
      // it was), and verifySenderInfo resumes the send flow through onSendRequested.
      case REQUEST_ADD_PAYMENT_METHOD:
        if (data == null ||
            !data.getBooleanExtra("add_card_successfully", false)) {
          break;
        }

        selectedCardCredentialId = data.getStringExtra("added_card_credential_id");

        senderInfoController.verifySenderInfo();
        break;
      case REQUEST_PIN_CONFIRM_BEFORE_SEND:
        // A cancelled or failed PIN entry refetches sender info. A successful one keeps the PIN
        // for the SentPayment and sends straight away.
        if (resultCode != RESULT_OK) {
          senderInfoController.fetchSenderInfo();
        } else {
          senderPin = data.getStringExtra("sender_pin");
          finishWithSentPayment();
        }
        break;
      default:
        super.onActivityResult(requestCode, resultCode, data);
        break;
    }

    // After returning from any child screen, a trailing decimal point is padded. For example,
    // "12." becomes "12.00" and "12.5" becomes "12.50".
    String currentValue = valueEditText.getText().toString();
    if (!currentValue.isEmpty()) {
      padDecimalPlaces(currentValue);
    }
  }

  @Override
  public void onBackPressed() {
    paymentsLogger.logEvent("p2p_send_money_cancelled", receiverUserKey.getId());
    super.onBackPressed();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    cardsDataController.dispose();
    senderInfoController.dispose();
    paymentCardUpdateReceiver.unregister();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == R.id.action_send) {
      // The spinner is shown before either branch. hideSendingProgress in onResume or
      // onSenderInfoFailed clears it again.
      showSendingProgress();
      if (selectedCard == null) {
        launchAddPaymentMethod();
        return true;
      }
      // Sending continues asynchronously: the controller's onSendRequested leads to onSendClicked.
      // Control then falls through to the superclass call.
      senderInfoController.verifySenderInfo();
    } else if (item.getItemId() == android.R.id.home) {
      paymentsLogger.logEvent("p2p_send_money_cancelled", receiverUserKey.getId());
      softInputUtil.hideSoftInput(this);
      finish();
      return true;
    }

    return super.onOptionsItemSelected(item);
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    // Only the icon color is saved here; the EditText keeps its own text through the view
    // hierarchy state.
    outState.putSerializable(DOLLAR_ICON_STATE_KEY, valueEditText.getDollarIconState());
    super.onSaveInstanceState(outState);
  }

  @Override
  protected void onRestoreInstanceState(Bundle savedInstanceState) {
    super.onRestoreInstanceState(savedInstanceState);

    // For painting the dollar icon in the correct color on orientation change
    DollarIconEditText$DollarIconState state =
       (DollarIconEditText$DollarIconState) savedInstanceState.getSerializable(DOLLAR_ICON_STATE_KEY);
    valueEditText.setDollarIconState(state);
  }

  /**
   * Density 0.75 or 1.0 keeps the XML layout values. Exactly 1.5 uses the high-density dimens. Any
   * other value, for example 2.0, 3.0 or 1.33, uses the x-high-density dimens.
   */
  private void adjustForDensity() {
    Resources res = getResources();
    float density = res.getDisplayMetrics().density;

    int valueMarginTop;
    int paddingTop;

    if (approximatelyEqual(density, 0.75f) || approximatelyEqual(density, 1.0f)) {
      // The values specified in the default XML are appropriate for low/medium density.
      return;
    } else if (approximatelyEqual(density, 1.5f)) {
      // high density (hdpi)
      valueMarginTop = res.getDimensionPixelSize(R.dimen.payment_value_margin_top_high_density);
      paddingTop =
          res.getDimensionPixelSize(R.dimen.payment_value_button_padding_top_high_density);
    } else {
      // Everything else - override with the values for x-high density (xhdpi)
      valueMarginTop =
          res.getDimensionPixelSize(R.dimen.payment_value_margin_top_x_high_density);
      paddingTop =
          res.getDimensionPixelSize(R.dimen.payment_value_button_padding_top_x_high_density);
    }

    setValueTopMargin(valueMarginTop);
    setButtonPaddingTop(paddingTop);
  }

  /**
   * This compares floats within 1e-7, so only densities reported as exactly these buckets match.
   */
  private static boolean approximatelyEqual(float v1, float v2) {
    return Math.abs(v1 - v2) < 0.0000001;
  }

  private void setValueTopMargin(int value) {
    ViewGroup.MarginLayoutParams lp =
        (ViewGroup.MarginLayoutParams) valueEditText.getLayoutParams();
    lp.topMargin = value;
    valueEditText.setLayoutParams(lp);
  }

  private void setButtonPaddingTop(int value) {
    View buttonLayout = findRequiredView(R.id.payment_card_button_layout);
    buttonLayout.setPadding(
        buttonLayout.getPaddingLeft(),
        value,
        buttonLayout.getPaddingRight(),
        buttonLayout.getPaddingBottom());
  }

  /**
   * Values without a point, or with two or more digits after it, are left as they are. For
   * example, "5" and "5.25" are unchanged.
   */
  private void padDecimalPlaces(String currentValue) {
    int indexOfPoint = currentValue.indexOf(".");
    if (indexOfPoint == -1) {
      return;
    }
    if (indexOfPoint == (currentValue.length() - 1)) {
      // point is the last character
      appendSilently("00");
    } else if (indexOfPoint == (currentValue.length() - 2)) {
      // point is second to last character
      appendSilently("0");
    }
  }

  /**
   * This flag is read by the watcher's onDigitAdded callback. It works because Editable.append
   * notifies text watchers synchronously, while the flag is still false.
   */
  boolean animateDigits = true;

  private void appendSilently(String toAppend) {
    animateDigits = false; // Disable digit animation so that padding can be added without flying in
    valueEditText.getText().append(toAppend);
    animateDigits = true;
  }

  /**
   * A present PIN id means the user set a PIN, so they must confirm it first. Otherwise the
   * amount-based confirmation applies. paymentPin must already be loaded.
   */
  final void onSendClicked() {
    if (paymentPin.getPinId().isPresent()) {
      launchPinConfirm();
    } else {
      showSendConfirmation();
    }
  }

  private void showSendConfirmation() {
    final String enteredValue = valueEditText.getText().toString();
    final int valueMinorUnits = currencyUtil.parseToMinorUnits(enteredValue);
    // Amounts at or below the threshold finish immediately. Larger ones wait for the dialog's
    // onConfirm, which calls finishWithSentPayment.
    if (valueMinorUnits <= SEND_CONFIRMATION_THRESHOLD) {
      finishWithSentPayment();
    } else {
      // Remove the sending progress so that it won't get stuck when the user dismisses the dialog.
      hideSendingProgress();
      String title =
          getResources().getString(R.string.payment_send_confirmation_dialog_title);
      String formattedValue = currencyUtil.formatAmount(CurrencyFormatType.NO_EMPTY_DECIMALS,
          valueMinorUnits);
      String message =
          getResources().getString(R.string.payment_send_confirmation_dialog,
              formattedValue, getRecipientDisplayName());
      String positiveButtonLabel =
          getResources().getString(R.string.payment_send_confirmation_dialog_send);

      PaymentsConfirmDialogFragment dialog =
          PaymentsConfirmDialogFragment.newInstance(title,
              message,
              positiveButtonLabel);
      dialog.setListener(confirmDialogListener);
      // The tag lets reattachConfirmDialog find this dialog after the activity is recreated.
      dialog.show(getSupportFragmentManager(), SEND_PAYMENT_CONFIRMATION_DIALOG_TAG);
    }
  }

  /**
   * A dialog restored after recreation still refers to the old activity's listener, so the new one
   * is attached. Otherwise confirming would not reach this activity.
   */
  private void reattachConfirmDialog() {
    PaymentsConfirmDialogFragment paymentsConfirmDialogFragment =
        (PaymentsConfirmDialogFragment) getSupportFragmentManager()
            .findFragmentByTag(SEND_PAYMENT_CONFIRMATION_DIALOG_TAG);
    if (paymentsConfirmDialogFragment != null) {
      paymentsConfirmDialogFragment.setListener(confirmDialogListener);
    }
  }

  private void registerCardUpdateReceiver() {
    paymentCardUpdateReceiver = localBroadcastManager.createReceiverBuilder()
        .addActionReceiver("com.facebook.messaging.payment.ACTION_PAYMENT_CARD_UPDATED",
            new ActionReceiver()  {
          @Override
          public void onReceive(Context context, Intent intent,
              BroadcastReceiverLike broadcastReceiverLike) {
            // Any card change broadcast while registered triggers a full refetch, and
            // onFetchSucceeded then reselects the first card.
            cardsDataController.fetchPaymentCards();
          }
        })
        .build();
  }

  private void launchPinConfirm() {
    String pinHeader = formatSendConfirmHeader(R.string.payment_pin_confirm_before_sending_header);
    Intent intent = PaymentPinConfirmActivity.createIntent(this, pinHeader);
    secureContextHelper.startActivityForResult(intent, REQUEST_PIN_CONFIRM_BEFORE_SEND, this);
  }

  private void launchAddPaymentMethod() {
    Intent intent = AddPaymentMethodsActivity.createIntent(this, getPaymentFlowType(), null);
    secureContextHelper.startActivityForResult(intent, REQUEST_ADD_PAYMENT_METHOD, this);
  }

  /**
   * This formats the typed amount without empty decimals and fills it, plus the recipient display
   * name, into the given string resource's two arguments.
   */
  private String formatSendConfirmHeader(int stringResId) {
    String value = valueEditText.getText().toString();
    int valueInMinorUnits = currencyUtil.parseToMinorUnits(value);
    String formattedValue =
        currencyUtil.formatAmount(CurrencyFormatType.NO_EMPTY_DECIMALS, valueInMinorUnits);
    return getString(stringResId, formattedValue, getRecipientDisplayName());
  }

  static String getPaymentFlowType() {
    return "p2p_send";
  }

  /**
   * Returns the recipient name that should be displayed. If the first name
   * exists, the first name is returned. Otherwise, the full name is returned.
   */
  final String getRecipientDisplayName() {
    return receiverName.hasFirstName() ? receiverName.getFirstName() : receiverName.getFullName();
  }

  /**
   * Disabling the field stops edits to the amount while a send is in flight. The spinner replaces
   * the send button's action view.
   */
  private void showSendingProgress() {
    valueEditText.setEnabled(false);
    MenuItemCompat.setActionView(sendMenuItem, R.layout.action_bar_indeterminate_progress_bar);
  }

  final void hideSendingProgress() {
    // Both views can still be null when this runs from onResume or a callback before creation or
    // menu setup finish.
    if (sendMenuItem != null && valueEditText != null) {
      MenuItemCompat.setActionView(sendMenuItem, (View) null);
      valueEditText.setEnabled(true);
    }
  }

  @Override
  public final ActionBar getSupportActionBar() {
    return actionBarOverrider.getSupportActionBar();
  }

  /**
   * Precondition: selectedCardCredentialId must hold a numeric id, set by setSelectedCard or an
   * add-card result. A null or non-numeric value makes Long.valueOf throw NumberFormatException.
   */
  final void finishWithSentPayment() {
    showSendingProgress();

    // Return result to caller
    Intent result = new Intent();

    if (!StringUtil.isEmpty(primaryEmailAddress)) {
      result.putExtra(EXTRA_PRIMARY_EMAIL_ADDRESS, primaryEmailAddress);
    }

    // Only done for the first payment sent from here; the pref records that it happened.
    if (!prefs.getBoolean(PaymentPrefKeys.FIRST_PAYMENT_SENT, false)) {
      prefs.edit().putBoolean(PaymentPrefKeys.FIRST_PAYMENT_SENT, true).commit();

      if (!paymentPin.getPinId().isPresent()) {
        // Show PIN nux if it has not been set yet.
        result.putExtra("show_pin_nux", true);
      }
    }

    String enteredValue = valueEditText.getText().toString();
    double parsedValue = currencyUtil.parseAmount(enteredValue);
    String currency = currencyUtil.getCurrencyCode();
    long cardCredentialId = Long.valueOf(selectedCardCredentialId);
    SentPayment sentPayment =
        new SentPayment(parsedValue, currency, cardCredentialId, null, senderPin);

    result.putExtra(EXTRA_RECIPIENT_ID, receiverUserKey.getId());
    result.putExtra(EXTRA_SENT_PAYMENT, sentPayment);
    ThreadKey threadKey = getIntent().getParcelableExtra(EXTRA_THREAD_KEY);
    result.putExtra("thread_key_from_enter_payment_value", threadKey);
    setResult(RESULT_OK, result);
    finish();
  }

  final void showValueTooLargeToast() {
    String message = getString(R.string.send_money_value_too_large);
    toaster.show(new ToastBuilder(message).build());
  }

  final void updateDollarIconState() {
    boolean isValueEntered = !(StringUtil.isEmpty(valueEditText.getText().toString()));
    if (isValueEntered) {
      valueEditText.setDollarIconState(DollarIconEditText$DollarIconState.DOLLAR_ICON_BLUE);
    } else {
      valueEditText.setDollarIconState(DollarIconEditText$DollarIconState.DOLLAR_ICON_GRAY);
    }
  }

  final void updateSendMenuEnabled() {
    if (sendMenuItem != null) {
      boolean isCharged = currencyUtil.parseAmount(valueEditText.getText().toString()) > 0;
      boolean loaded = cardsDataController.hasLoadedCards();
      // Send is enabled only when the parsed amount is above zero and the cards have loaded. For
      // example, "0.00" keeps it disabled.
      sendMenuItem.setEnabled(isCharged && loaded);
    }
  }

  final void updateAmountTextSize() {
    final String valueString = valueEditText.getText().toString();
    final int digits;
    // The point is not counted. For example, "12.50" has length 5, so the size is looked up for 4
    // digits.
    if(valueString.contains(".")) {
      // Do not take the decimal point into account
      digits = valueEditText.length() - 1;
    } else {
      digits = valueEditText.length();
    }
    float fontSize = (float) textUtils.getAmountTextSize(digits);
    animateTextSize(fontSize);
  }

  private void animateTextSize(float targetSize) {
    final float initialSize = valueEditText.getTextSize();
    // Skipping equal sizes avoids restarting an animation on every keystroke that doesn't change
    // the digit count.
    if (initialSize == targetSize) {
      return;
    }
    // A running size animation is cancelled so that two animators don't set the text size at once.
    if (amountScaleAnimator != null) {
      amountScaleAnimator.cancel();
      amountScaleAnimator = null;
    }
    amountScaleAnimator = ValueAnimator.ofFloat(initialSize, targetSize);
    final int duration = getResources().getInteger(R.integer.payment_amount_scale_text_duration);
    amountScaleAnimator.setDuration(duration);
    amountScaleAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
      @Override
      public final void onAnimationUpdate(ValueAnimator animation) {
        Float value = (Float) animation.getAnimatedValue();
        // The value is set in pixels because getTextSize returns pixels, which is the unit the
        // animation started from.
        valueEditText.setTextSize(TypedValue.COMPLEX_UNIT_PX, value);
      }
    });
    amountScaleAnimator.start();
  }

  final void shakeInput() {
    Animation shake = AnimationUtils.loadAnimation(this, R.anim.invalid_input_shake);
    valueEditText.startAnimation(shake);
  }

  final void animateFlyingDigit(final int digitIndex) {
    if (flyingDigitsAnimator != null) {
      // end() jumps the previous animation to its end and fires onAnimationEnd, which removes its
      // spans before the new one starts.
      flyingDigitsAnimator.end();
      flyingDigitsAnimator = null;
    }
    flyingDigitsAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
    final int duration = getResources().getInteger(R.integer.payment_flying_in_digits_duration);
    flyingDigitsAnimator.setDuration(duration);
    flyingDigitsAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
      @Override
      public final void onAnimationUpdate(ValueAnimator animation) {
        final Float fraction = (Float) animation.getAnimatedValue();
        final Editable content = valueEditText.getText();
        // digitIndex is the position just after the new character, so the span covers the
        // character at digitIndex - 1. If the text became shorter than that, the animation is
        // stopped.
        if (content.length() < digitIndex) {
          animation.cancel();
        } else {
          // A new span is added on each frame without removing the previous one, so spans pile up
          // until onAnimationEnd removes every FlyingInCharacterStaticSpan.
          content.setSpan(
              new FlyingInCharacterStaticSpan(fraction),
              digitIndex - 1,
              digitIndex,
              Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }
      }
    });
    flyingDigitsAnimator.addListener(new Animator.AnimatorListener() {
      @Override
      public void onAnimationStart(Animator animation) {
      }
      // Removes all flying-in spans from the text.
      @Override
      public void onAnimationEnd(Animator animation) {
        final Editable content = valueEditText.getText();
        final FlyingInCharacterStaticSpan[] spans = content.getSpans(
            0, content.length(), FlyingInCharacterStaticSpan.class);
        for (FlyingInCharacterStaticSpan span: spans) {
          content.removeSpan(span);
        }
      }
      @Override
      public void onAnimationCancel(Animator animation) {
      }
      @Override
      public void onAnimationRepeat(Animator animation) {
      }
    });
    flyingDigitsAnimator.start();
  }

  /**
   * OnCardSelectedListener for the Change Card popover
   */
  private class OnCardSelectedListener
      implements ChangeCardPopoverMenuWindowController$OnCardSelectedListener {

    /**
     * position indexes into paymentCards, the same list given to the popover in createCardPopover.
     */
    @Override
    public final void onCardSelected(int position) {
      PaymentCard paymentCard = paymentCards.get(position);
      setSelectedCard(paymentCard);
    }

    @Override
    public final void onAddCardSelected() {
      // Unlike launchAddPaymentMethod, this starts the add flow without a request code, so
      // onActivityResult is not involved.
      Intent intent = AddPaymentMethodsActivity.createIntent(EnterPaymentValueActivity.this,
          EnterPaymentValueActivity.getPaymentFlowType(), null);
      secureContextHelper.startFacebookActivity(intent, EnterPaymentValueActivity.this);
    }
  }

  final ChangeCardPopoverMenuWindowController createCardPopover() {
    // The index is -1 when no card is selected or the selected card is no longer in the list.
    int selectedIndex = getSelectedCardIndex();
    ChangeCardPopoverMenuWindowController popover =
        cardPopoverControllerProvider.create(new OnCardSelectedListener(), selectedIndex);
    popover.setCards(paymentCards);
    return popover;
  }

  /**
   * selectedCard and selectedCardCredentialId are always set together. A null card clears both and
   * hides the button.
   */
  private void setSelectedCard(@Nullable PaymentCard card) {
    if (card == null) {
      selectedCard = null;
      selectedCardCredentialId = null;
      cardButton.setVisibility(View.GONE);
    } else {
      selectedCard = card;
      // The id is kept as a string and parsed back to a long in finishWithSentPayment.
      selectedCardCredentialId = String.valueOf(selectedCard.getCredentialId());
      cardButton.setText(getString(R.string.send_money_change_card,
          selectedCard.getCardTypeLabel(), selectedCard.getLastFourDigits()));
      cardButton.setVisibility(View.VISIBLE);
    }
  }

  /**
   * @return the index of the selected card in the current card list. Return -1 if the card is not
   * in the list.
   */
  private int getSelectedCardIndex() {
    int index = -1;
    if (selectedCard != null) {
      for (int i = 0; i < paymentCards.size(); i++) {
        PaymentCard paymentCard = paymentCards.get(i);
        if (paymentCard.getCredentialId() == selectedCard.getCredentialId()) {
          index = i;
          break;
        }
      }
    }
    return index;
  }

  /**
   * This hides the amount input and disables send; the menu item may not exist yet.
   */
  final void showNoInternet() {
    inputContainer.setVisibility(View.GONE);
    if (sendMenuItem != null) {
      sendMenuItem.setEnabled(false);
    }
    PaymentNoInternetFragment.showInContainer(getSupportFragmentManager());
  }

  /** Fetches the contact for the receiver and updates the receiver's name. */
  private void fetchRecipientContact() {
    // If a fetch is still running, no second request is started; a finished or failed future lets
    // a new fetch go ahead.
    if (recipientContactFuture != null && !recipientContactFuture.isDone()) {
      // a fetch is already in progress
      return;
    }

    // STALE_DATA_OKAY lets cached contact data answer the request.
    recipientContactFuture = contactFetchUtil.getContact(receiverUserKey,
        DataFreshnessParam.STALE_DATA_OKAY);

    Futures.addCallback(recipientContactFuture, new FutureCallback<Contact>() {
      @Override
      public void onSuccess(Contact result) {
        applyContact(result);
      }
      @Override
      public void onFailure(Throwable t) {
        errorReporter.report(logClass.getName(),
            StringUtil.format("Failed to fetch the Contact for recipient %s",
                receiverUserKey.getId()));
      }
    }, uiExecutor);
  }

  /**
   * This replaces the name from the intent, so getRecipientDisplayName and the dialogs use the
   * fetched name from now on. Like onActivityCreate, it requires the progress bar whenever the
   * name view exists.
   */
  private void applyContact(Contact contact) {
    receiverName = contact.getName();
    if (receiverNameView.isPresent()) {
      receiverNameView.get().setText(receiverName.getDisplayName());
      receiverNameProgressBar.get().setVisibility(View.GONE);
      receiverNameView.get().setVisibility(View.VISIBLE);
    }
  }
}
