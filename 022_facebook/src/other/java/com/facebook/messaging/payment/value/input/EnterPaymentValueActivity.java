/*
 * Screen where the user types an amount for one receiver, picks a card, and hands the payment back
 * to the caller as an activity result instead of sending it itself. On create it checks send
 * eligibility, fetches the user's cards and selects the first one, while a formatting text watcher
 * drives the dollar icon colour, the send button's enabled state, the text size and the per-digit
 * animation. Pressing send opens the add-card flow when no card is selected; otherwise it fetches
 * the PIN state. With a PIN the PIN-confirm activity runs and its OK result calls
 * returnSentPayment. Without one, confirmAndSend asks for confirmation above a threshold.
 * returnSentPayment packs amount, currency, card id and optional PIN into a SentPayment, sets
 * RESULT_OK and finishes, and every dependency must be injected in onBeforeActivityCreate before
 * the other lifecycle methods use it.
 */
package com.facebook.messaging.payment.value.input;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.ActionBar;
import android.text.Editable;
import android.text.Spanned;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.facebook.R;
import com.facebook.actionbar.ActionBarActivityOverrider;
import com.facebook.actionbar.ActionBarOwner;
import com.facebook.actionbar.FragmentActivityActionBarActivityOverriderHost;
import com.facebook.base.activity.FbFragmentActivity;
import com.facebook.common.android.InputMethodManagerMethodAutoProvider;
import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.errorreporting.FbErrorReporterImpl;
import com.facebook.common.executors.AndroidThreadUtil;
import com.facebook.common.executors.DefaultAndroidThreadUtil;
import com.facebook.common.util.StringUtil;
import com.facebook.content.DefaultSecureContextHelper;
import com.facebook.content.SecureContextHelper;
import com.facebook.debug.log.BLog;
import com.facebook.fbservice.ops.OperationResultFutureCallback;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.fbservice.service.ServiceException;
import com.facebook.fbui.dialog.AlertDialog;
import com.facebook.inject.FbInjector;
import com.facebook.messaging.model.payment.SentPayment;
import com.facebook.messaging.model.threads.ThreadKey;
import com.facebook.messaging.payment.analytics.PaymentsLogger;
import com.facebook.messaging.payment.dialog.PaymentsConfirmDialogFragment;
import com.facebook.messaging.payment.enums.CurrencyFormatType;
import com.facebook.messaging.payment.method.input.AddPaymentMethodsActivity;
import com.facebook.messaging.payment.model.PaymentCard;
import com.facebook.messaging.payment.model.PaymentPin;
import com.facebook.messaging.payment.pin.PaymentPinConfirmActivity;
import com.facebook.messaging.payment.prefs.PaymentPrefKeys;
import com.facebook.messaging.payment.protocol.PaymentProtocolUtil;
import com.facebook.messaging.payment.protocol.cards.FetchPaymentCardsResult;
import com.facebook.messaging.payment.utils.PaymentTextUtils;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.facebook.resources.ui.FbButton;
import com.facebook.resources.ui.FbTextView;
import com.facebook.ui.dialogs.FbAlertDialogBuilder;
import com.facebook.ui.toaster.ToastBuilder;
import com.facebook.ui.toaster.Toaster;
import com.facebook.user.model.UserKey;
import com.facebook.user.tiles.UserTileView;
import com.facebook.user.tiles.UserTileViewParams;
import com.facebook.widget.tiles.TileBadge;
import com.facebook.widget.titlebar.ActionBarBasedFbTitleBar;
import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Iterables;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ValueAnimator;
import com.nineoldandroids.view.ViewHelper;

import javax.annotation.Nullable;
import javax.inject.Inject;

public class EnterPaymentValueActivity extends FbFragmentActivity implements ActionBarOwner {

  static final Class<?> activityClass = EnterPaymentValueActivity.class;

  /**
   * Only context and receiverUserKey are checked for null; the receiver name and thread key may be
   * null. The "thread_key" extra is not used on this screen and is copied unchanged into the
   * result by returnSentPayment.
   */
  public static Intent createIntent(Context context, UserKey receiverUserKey,
      String receiverName, ThreadKey threadKey) {
    Preconditions.checkNotNull(context);
    Preconditions.checkNotNull(receiverUserKey);

    Intent intent = new Intent(context, EnterPaymentValueActivity.class);
    intent.putExtra("receiver_user_key", receiverUserKey);
    intent.putExtra("receiver_user_name", receiverName);
    intent.putExtra("thread_key", threadKey);
    return intent;
  }

  /**
   * The two request codes let onActivityResult tell the add-card result apart from the PIN-confirm
   * result; any other code goes to the superclass.
   */
  private static final int REQUEST_CODE_ADD_PAYMENT_METHOD = 0;
  private static final int REQUEST_CODE_PAYMENT_PIN_CONFIRM = 1;

  private UserKey receiverUserKey;
  private RelativeLayout widgetsLayout;
  private ProgressBar fetchingProgressBar;

  private InputMethodManager inputMethodManager;
  private ActionBarActivityOverrider actionBarOverrider;
  private ActionBarBasedFbTitleBar titleBar;
  private MenuItem sendMenuItem;

  private String receiverUserName;
  /**
   * Stays null unless the PIN-confirm activity returns RESULT_OK, so a payment sent without a PIN
   * carries a null PIN.
   */
  private String senderPin;

  DollarIconEditText paymentValueEditText;

  ChangeCardPopoverMenuWindowController changeCardPopover;
  @Nullable private PaymentCard selectedCard;
  FbButton paymentCardButton;
  /**
   * Assigned only by a successful card fetch; OnCardSelectedListener positions and
   * getSelectedCardIndex both index into this same list.
   */
  ImmutableList<PaymentCard> paymentCards;

  private FbSharedPreferences fbSharedPreferences;
  private PaymentCurrencyUtil currencyUtil;
  private PaymentValueFormattingTextWatcher formattingTextWatcher;
  private PaymentProtocolUtil protocolUtil;
  private Toaster toaster;
  FbErrorReporter errorReporter;
  private PaymentSendEligibilityController sendEligibilityController;
  AndroidThreadUtil androidThreadUtil;
  SecureContextHelper secureContextHelper;
  private ChangeCardPopoverMenuWindowControllerProvider changeCardPopoverProvider;
  private PaymentsLogger paymentsLogger;
  private PaymentTextUtils paymentTextUtils;

  /**
   * Read by the onDigitAdded callback set in onResume; appendWithoutWatcher clears it around
   * programmatic appends. The watcher stays attached, so the other callbacks still run for those
   * appends.
   */
  boolean textChangeEnabled = true;

  /**
   * At most one of each animator runs at a time: animateTextSize cancels the old amount animator
   * and animateFlyingDigit ends the old digit animator before creating a new one.
   */
  private ValueAnimator amountAnimator;
  private ValueAnimator digitAnimator;

  /**
   * Created once in onActivityCreate and reused by confirmAndSend and
   * reattachConfirmDialogListener, so a restored dialog and a new dialog both lead to
   * returnSentPayment.
   */
  private PaymentsConfirmDialogFragment.Listener confirmDialogListener;

  /**
   * Parameter order must match the arguments built in injectFromContext, which is the only caller
   * shown.
   */
  @Inject
  public final void injectDependencies(
      ActionBarActivityOverrider actionBarOverrider,
      FbSharedPreferences fbSharedPreferences,
      InputMethodManager inputMethodManager,
      PaymentCurrencyUtil currencyUtil,
      PaymentValueFormattingTextWatcher formattingTextWatcher,
      PaymentProtocolUtil protocolUtil,
      Toaster toaster,
      FbErrorReporter errorReporter,
      PaymentSendEligibilityController sendEligibilityController,
      AndroidThreadUtil androidThreadUtil,
      SecureContextHelper secureContextHelper,
      ChangeCardPopoverMenuWindowControllerProvider changeCardPopoverProvider,
      PaymentsLogger paymentsLogger,
      PaymentTextUtils paymentTextUtils) {
    this.actionBarOverrider = actionBarOverrider;
    this.fbSharedPreferences = fbSharedPreferences;
    this.inputMethodManager = inputMethodManager;
    this.currencyUtil = currencyUtil;
    this.formattingTextWatcher = formattingTextWatcher;
    this.protocolUtil = protocolUtil;
    this.toaster = toaster;
    this.errorReporter = errorReporter;
    this.sendEligibilityController = sendEligibilityController;
    this.androidThreadUtil = androidThreadUtil;
    this.secureContextHelper = secureContextHelper;
    this.changeCardPopoverProvider = changeCardPopoverProvider;
    this.paymentsLogger = paymentsLogger;
    this.paymentTextUtils = paymentTextUtils;
  }

  @Override
  protected void onBeforeActivityCreate(Bundle savedInstanceState) {
    // Injection has to come first because every later line and lifecycle method reads the injected
    // fields.
    inject(EnterPaymentValueActivity.class, this);
    // The overrider needs its host before onActivityCreate asks it for the action bar.
    actionBarOverrider.setHost(new FragmentActivityActionBarActivityOverriderHost(this));
    addActivityListener(actionBarOverrider);
  }

  @Override
  protected void onActivityCreate(Bundle savedInstanceState) {
    super.onActivityCreate(savedInstanceState);
    setContentView(R.layout.enter_payment_value_activity);

    // The keyboard is toggled before any view exists, so the amount field is ready for typing as
    // soon as it takes focus.
    showKeyboard();

    ActionBar actionBar = actionBarOverrider.getActionBar();
    titleBar = new ActionBarBasedFbTitleBar(this, actionBar);

    receiverUserKey = getIntent().getParcelableExtra("receiver_user_key");
    receiverUserName = getIntent().getStringExtra("receiver_user_name");

    widgetsLayout = findRequiredView(R.id.enter_payment_value_activity_widgets);

    fetchingProgressBar = findRequiredView(R.id.fetching_progress_bar);
    paymentValueEditText = findRequiredView(R.id.payment_value_edit_text);
    paymentValueEditText.requestFocus();
    paymentValueEditText.setDrawable(
        getResources().getDrawable(R.drawable.dollar_icon_image));
    paymentValueEditText.setDollarIconState(DollarIconEditText.DollarIconState.DOLLAR_ICON_GRAY);

    // Long click is turned off, so the field's long-press menu does not appear and text can only
    // change by typing.
    paymentValueEditText.setLongClickable(false);

    paymentCardButton = findRequiredView(R.id.payment_card_button);
    paymentCardButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(final View view) {
        // A new popover is built on each click so that it reflects the current card list and the
        // current selection.
        changeCardPopover = createChangeCardPopover();
        changeCardPopover.show(paymentValueEditText);
      }
    });

    confirmDialogListener = new PaymentsConfirmDialogFragment.Listener() {
      @Override
      public void onConfirm() {
        returnSentPayment();
      }
    };

    // The callbacks switch between the progress state and the input state; an ineligible receiver
    // closes the screen with no result set.
    sendEligibilityController.checkEligibility(receiverUserKey.getId(), receiverUserName,
        new PaymentSendEligibilityController.Callback() {
          @Override
          public void onNotEligible() {
            hideKeyboard();
            finish();
          }

          @Override
          public void onEligibilityCheckStarted() {
            showFetchingProgress();
          }

          @Override
          public void onEligible() {
            hideFetchingProgress();
          }

          @Override
          public void onEligibilityCheckFailed() {
            hideFetchingProgress();
          }
        });

    // The fetch is asynchronous; until it succeeds selectedCard stays null, and pressing send
    // during that time opens the add-card flow.
    fetchPaymentCards();

    Optional<UserTileView> userTileViewOptional = findOptionalView(R.id.receiver_tile_img);
    if (userTileViewOptional.isPresent()) {
      userTileViewOptional.get().setParams(
          UserTileViewParams.forUserKey(receiverUserKey, TileBadge.NONE));
    }
    Optional<FbTextView> receiverNameOptional = findOptionalView(R.id.receiver_name);
    if (receiverNameOptional.isPresent()) {
      receiverNameOptional.get().setText(receiverUserName);
    }
    // Must run after confirmDialogListener is assigned. A confirm dialog recreated by the fragment
    // manager does not keep its listener, so it is looked up by the same tag confirmAndSend used
    // to show it.
    reattachConfirmDialogListener();
  }

  @Override
  protected void onPostCreate(Bundle savedInstanceState) {
    super.onPostCreate(savedInstanceState);
    // On Android, onPostCreate runs after onRestoreInstanceState, so text restored by the
    // framework does not pass through the watcher. That is why the dollar icon state is saved and
    // restored separately. updateTextSize then sizes the restored text once.
    paymentValueEditText.addTextChangedListener(formattingTextWatcher);
    updateTextSize();
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    boolean result = super.onCreateOptionsMenu(menu);
    // Clearing first keeps repeated calls from adding a second copy of the inflated items.
    menu.clear();

    getMenuInflater().inflate(R.menu.payment_send_money_menu, menu);
    titleBar.setupMenu(menu);

    // sendMenuItem is assigned only here, so updateSendButtonState and showActionBarProgress
    // depend on the menu having been created.
    sendMenuItem = menu.findItem(R.id.action_send);
    updateSendButtonState();
    return result;
  }

  @Override
  public void onResume() {
    super.onResume();
    // The callback is replaced on every resume. It is what connects the watcher's events to the
    // icon, button, size and animation updates in this activity.
    formattingTextWatcher.setCallback(new PaymentValueFormattingTextWatcher.Callback() {
      @Override
      public void onTextChanged() {
        updateDollarIconState();
        updateSendButtonState();
        updateTextSize();
      }

      @Override
      public void onDigitAdded(int pos) {
        // Typed digits animate; digits added by padDecimalPart through appendWithoutWatcher do
        // not.
        if (textChangeEnabled) {
          animateFlyingDigit(pos);
        }
      }

      @Override
      public void onValueTooLarge() {
        showValueTooLargeToast();
      }

      @Override
      public void onInvalidInput() {
        shakeInvalidInput();
      }
    });
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    switch (requestCode) {
      case REQUEST_CODE_ADD_PAYMENT_METHOD:
        // A missing result intent counts as failure, so backing out of the add-card flow changes
        // nothing.
        boolean addCardSuccess =
            data != null &&
            data.getBooleanExtra("add_card_successfully", false);
        if (addCardSuccess) {
          // The new fetch selects the first card in the fresh list, which replaces any earlier
          // selection. The success dialog can then start the PIN step directly.
          fetchPaymentCards();
          showAddCardSuccessDialog();
        }
        break;
      case REQUEST_CODE_PAYMENT_PIN_CONFIRM:
        // This path calls returnSentPayment directly, so the large-amount confirmation in
        // confirmAndSend is not shown after a PIN is confirmed.
        if (resultCode == RESULT_OK) {
          showActionBarProgress();
          senderPin = data.getStringExtra("sender_pin");
          returnSentPayment();
        }
        break;
      default:
        super.onActivityResult(requestCode, resultCode, data);
        break;
    }

    // Runs after every result, whatever the request code. It pads the amount so that "12." becomes
    // "12.00" and "12.5" becomes "12.50", while "12" and "12.50" are left unchanged.
    String paymentString = paymentValueEditText.getText().toString();
    if (!paymentString.isEmpty()) {
      padDecimalPart(paymentString);
    }
  }

  @Override
  public void onBackPressed() {
    // The back key and the home item log the same cancel event with the receiver id.
    paymentsLogger.logEvent("p2p_send_money_cancelled", receiverUserKey.getId());
    super.onBackPressed();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    boolean result = true;
    if (item.getItemId() == R.id.action_send) {
      // With no card there is nothing to charge, so send leads to the add-card flow instead of the
      // PIN step.
      if (selectedCard == null) {
        startAddPaymentMethod();
        return result;
      }
      // After fetchPaymentPin starts, control still falls through to the superclass, and its
      // return value becomes the result.
      fetchPaymentPin();
    } else if (item.getItemId() == android.R.id.home) {
      paymentsLogger.logEvent("p2p_send_money_cancelled", receiverUserKey.getId());
      hideKeyboard();
      finish();
      return result;
    }
    result = super.onOptionsItemSelected(item);
    return result;
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    // Saved here because the watcher is not attached while the framework restores the text, so the
    // icon colour would not be recomputed otherwise.
    outState.putSerializable("dollar_icon_state", paymentValueEditText.getDollarIconState());
    super.onSaveInstanceState(outState);
  }

  @Override
  protected void onRestoreInstanceState(Bundle savedInstanceState) {
    super.onRestoreInstanceState(savedInstanceState);
    DollarIconEditText.DollarIconState state =
        (DollarIconEditText.DollarIconState) (savedInstanceState.getSerializable(
            "dollar_icon_state"));
    paymentValueEditText.setDollarIconState(state);
  }

  final void showFetchingProgress() {
    fetchingProgressBar.setVisibility(View.VISIBLE);
    // The widgets are dimmed to 0.2 alpha and the field is removed from layout while the
    // eligibility check runs, so no amount can be entered during it.
    ViewHelper.setAlpha(widgetsLayout, 0.2f);
    paymentValueEditText.setVisibility(View.GONE);
  }

  final void hideFetchingProgress() {
    fetchingProgressBar.setVisibility(View.GONE);
    ViewHelper.setAlpha(widgetsLayout, 1f);
    paymentValueEditText.setVisibility(View.VISIBLE);
    // Focus is requested again because the field was GONE, so typed keys land in the amount field
    // once the check ends.
    paymentValueEditText.requestFocus();
  }

  // Pads a trailing decimal part to two digits.
  private void padDecimalPart(String paymentString) {
    // indexOf returns the first dot, and the position is compared with the string's end. For "7.",
    // dotPosition is 1 and the length is 2, so two zeros are appended. For "7.2", dotPosition is 1
    // and the length is 3, so one zero is appended.
    int dotPosition = paymentString.indexOf(".");
    if (dotPosition != -1) {
      if (dotPosition == paymentString.length() - 1) {
        appendWithoutWatcher("00");
      } else if (dotPosition == paymentString.length() - 2) {
        appendWithoutWatcher("0");
      }
    }
  }

  // Appends text without running the flying-digit animation.
  private void appendWithoutWatcher(String other) {
    // The flag is restored right after the append, which keeps the change local to this one
    // append.
    textChangeEnabled = false;
    paymentValueEditText.getText().append(other);
    textChangeEnabled = true;
  }

  final void fetchPaymentPin() {
    protocolUtil.fetchPaymentPin(
        new OperationResultFutureCallback() {
          @Override
          protected void onSuccessfulResult(OperationResult result) {
            // The pin id is optional and only its presence is checked. A present id routes to PIN
            // confirmation and an absent one routes to the confirmation threshold.
            PaymentPin paymentPin = (PaymentPin) result.getResultDataParcelable();
            Optional<?> pinOptional = paymentPin.getPinId();
            if (pinOptional.isPresent()) {
              startPinConfirmActivity();
            } else {
              confirmAndSend();
            }
          }

          @Override
          protected void onServiceException(ServiceException e) {
            // On failure the error is only reported; the screen stays as it was and the user can
            // press send again.
            errorReporter.reportError("P2P_PAYMENT_PIN_FETCH_FAILED", "Payment PIN failed to fetch");
          }
        });
  }

  final void confirmAndSend() {
    // The threshold is 100 * 100 = 10000 minor units. An amount that parses to 10000 is returned
    // at once, while 10001 first shows the confirm dialog, whose confirm button reaches
    // returnSentPayment through confirmDialogListener.
    int amountInMinorUnits =
        currencyUtil.parseAmountInMinorUnits(paymentValueEditText.getText().toString());
    int confirmationThreshold = 100 * 100;
    if (amountInMinorUnits > confirmationThreshold) {
      PaymentsConfirmDialogFragment confirmFragment = PaymentsConfirmDialogFragment.newInstance(
          getResources().getString(R.string.payment_send_confirmation_dialog_title),
          getResources().getString(R.string.payment_send_confirmation_dialog,
              currencyUtil.formatAmount(CurrencyFormatType.NO_EMPTY_DECIMALS, amountInMinorUnits),
              receiverUserName),
          getResources().getString(R.string.payment_send_confirmation_dialog_send));
      confirmFragment.setListener(confirmDialogListener);

      // The tag "send_confirm_dialog" must match the lookup in reattachConfirmDialogListener.
      confirmFragment.show(g(), "send_confirm_dialog");
    } else {
      returnSentPayment();
    }
  }

  private void reattachConfirmDialogListener() {
    PaymentsConfirmDialogFragment confirmFragment = (PaymentsConfirmDialogFragment) (
        g().findFragmentByTag("send_confirm_dialog"));
    if (confirmFragment != null) {
      confirmFragment.setListener(confirmDialogListener);
    }
  }

  final void startPinConfirmActivity() {
    // The header text is built by formatAmountWithName from the current amount and the receiver
    // name.
    Intent intent = PaymentPinConfirmActivity.createIntent(
        EnterPaymentValueActivity.this,
        formatAmountWithName(R.string.payment_pin_confirm_before_sending_header));
    secureContextHelper.startActivityForResult(
        intent, REQUEST_CODE_PAYMENT_PIN_CONFIRM, EnterPaymentValueActivity.this);
  }

  private void startAddPaymentMethod() {
    // Launched for result with REQUEST_CODE_ADD_PAYMENT_METHOD, so a successful add refetches
    // cards and offers to pay straight away.
    Intent intent = AddPaymentMethodsActivity.createIntent(
        EnterPaymentValueActivity.this, getSendFlowTag(), null);
    secureContextHelper.startActivityForResult(intent, REQUEST_CODE_ADD_PAYMENT_METHOD, this);
  }

  /**
   * The amount is parsed to minor units and formatted back with NO_EMPTY_DECIMALS, so the string
   * resource gets the formatted amount as its first argument and the receiver name as its second.
   */
  private String formatAmountWithName(int stringId) {
    String amountString = paymentValueEditText.getText().toString();
    int amountInMinorUnits = currencyUtil.parseAmountInMinorUnits(amountString);

    return getString(
        stringId,
        currencyUtil.formatAmount(CurrencyFormatType.NO_EMPTY_DECIMALS, amountInMinorUnits),
        receiverUserName);
  }

  private void showActionBarProgress() {
    // The send item's view is replaced by a progress bar, which stays in place while the result is
    // being prepared and the activity finishes.
    MenuItemCompat.setActionView(
        sendMenuItem,
        R.layout.action_bar_indeterminate_progress_bar);
  }

  private void showKeyboard() {
    // SHOW_IMPLICIT with flags 0 toggles the soft input. It uses no view token, so it works before
    // the content view is set.
    inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
  }

  final void hideKeyboard() {
    // Hiding needs the field's window token, so this must run after the content view exists. The
    // screen calls it before each of its own finish() calls.
    inputMethodManager.hideSoftInputFromWindow(paymentValueEditText.getWindowToken(), 0);
  }

  @Override
  public ActionBar getOwnedActionBar() {
    return actionBarOverrider.getActionBar();
  }

  private void fetchPaymentCards() {
    // The three boolean arguments are passed to the protocol call as given; the callback below
    // only handles the returned card list.
    protocolUtil.fetchPaymentCards(
        false,
        true,
        false,
        new OperationResultFutureCallback() {
          @Override
          protected void onSuccessfulResult(OperationResult result) {
            // The callback touches views and fields shared with UI code, so it asserts that it
            // runs on the main thread.
            androidThreadUtil.assertOnUiThread();
            FetchPaymentCardsResult paymentCardsResult =
                (FetchPaymentCardsResult) result.getResultData();
            paymentCards = paymentCardsResult.getPaymentCards();
            // An empty list hides the card button and leaves selectedCard unchanged. A non-empty
            // list selects the first card, so getFirst's null default is never used here.
            if (paymentCards.isEmpty()) {
              paymentCardButton.setVisibility(View.GONE);
            } else {
              setSelectedCard(Iterables.getFirst(paymentCards, null));
            }
          }

          @Override
          protected void onServiceException(ServiceException exception) {
            BLog.e(activityClass, "Payment cards fetch failed");
          }
        }
    );
  }

  /**
   * Expects selectedCard to be set, since its id goes into the SentPayment.
   */
  final void returnSentPayment() {
    showActionBarProgress();
    Intent intent = new Intent();
    // Only the first call that finds the preference unset adds "first_payment" to the result.
    // commit writes the flag synchronously, so later payments do not carry the extra.
    if (!fbSharedPreferences.getBoolean(PaymentPrefKeys.FIRST_PAYMENT_MADE, false)) {
      intent.putExtra("first_payment", true);
      fbSharedPreferences.edit().putBoolean(PaymentPrefKeys.FIRST_PAYMENT_MADE, true).commit();
    }
    String amountString = paymentValueEditText.getText().toString();
    // The amount goes out as a parsed double in major units, unlike the minor-unit int used for
    // the threshold and display strings.
    double sendAmount = currencyUtil.parseAmount(amountString);
    String currency = currencyUtil.getCurrency();
    long cardId = selectedCard.getId();
    SentPayment sentPayment = new SentPayment(sendAmount, currency, cardId, null, senderPin);

    intent.putExtra("recipient_id_from_enter_payment_value",
        receiverUserKey.getId());
    intent.putExtra("sent_payment_from_enter_payment_value", sentPayment);
    intent.putExtra("thread_key_from_enter_payment_value",
        (Parcelable) getIntent().getParcelableExtra("thread_key"));

    setResult(RESULT_OK, intent);
    hideKeyboard();

    finish();
  }

  final void showValueTooLargeToast() {
    String errorMessage = getString(R.string.send_money_value_too_large);
    toaster.show(
        new ToastBuilder(errorMessage).setGravity(Gravity.CENTER));
  }

  final void updateDollarIconState() {
    // An empty field shows the gray icon and any text shows the blue one; the check is on text,
    // not value, so "0" is blue.
    boolean isEmpty = StringUtil.isEmptyOrNull(paymentValueEditText.getText().toString());
    if (!isEmpty) {
      paymentValueEditText.setDollarIconState(
          DollarIconEditText.DollarIconState.DOLLAR_ICON_BLUE);
    } else {
      paymentValueEditText.setDollarIconState(
          DollarIconEditText.DollarIconState.DOLLAR_ICON_GRAY);
    }
  }

  final void updateSendButtonState() {
    double amount = currencyUtil.parseAmount(paymentValueEditText.getText().toString());
    // Only a positive parsed amount enables send, so "0" or "0.00" keeps the button disabled.
    boolean isEnabled = amount > 0;
    sendMenuItem.setEnabled(isEnabled);
  }

  final void updateTextSize() {
    String textValue = paymentValueEditText.getText().toString();
    // The decimal point is left out of the count, so "123.45" gives a length of 5 and "123" gives
    // 3. The text size therefore depends on digits only.
    int actualLength =
        textValue.contains(".") ? (paymentValueEditText.length() - 1) : paymentValueEditText.length();

    float newSize = paymentTextUtils.getValueTextSize(actualLength);
    animateTextSize(newSize);
  }

  private void animateTextSize(float newSize) {
    float textSize = paymentValueEditText.getTextSize();

    // If the size already matches, no animator is created. Otherwise the running animator is
    // cancelled and the new one starts from the current size, so a size change in mid-animation
    // continues smoothly.
    if (textSize != newSize) {
      if (amountAnimator != null) {
        amountAnimator.cancel();
        amountAnimator = null;
      }

      amountAnimator = ValueAnimator.ofFloat(textSize, newSize);
      amountAnimator.setDuration(
          getResources().getInteger(R.integer.payment_amount_scale_text_duration));
      amountAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
        public void onAnimationUpdate(ValueAnimator animator) {
          float newValue = (Float) animator.getAnimatedValue();
          // getTextSize returns pixels, so the animated values are applied in COMPLEX_UNIT_PX to
          // keep the same unit.
          paymentValueEditText.setTextSize(TypedValue.COMPLEX_UNIT_PX, newValue);
        }
      });
      amountAnimator.start();
    }
  }

  final void shakeInvalidInput() {
    // The shake is a view animation on the field and does not change its text.
    Animation shakeAnimation = AnimationUtils.loadAnimation(this, R.anim.invalid_input_shake);
    paymentValueEditText.startAnimation(shakeAnimation);
  }

  final void animateFlyingDigit(final int index) {
    // end() jumps the old animation to its final value and fires onAnimationEnd, which removes all
    // flying spans before a new digit starts animating.
    if (digitAnimator != null) {
      digitAnimator.end();
      digitAnimator = null;
    }

    digitAnimator = ValueAnimator.ofFloat(0f, 1f);
    // index is the position just after the new digit, so the span covers the range from index - 1
    // to index. For example, typing the third digit gives index 3 and a span over character 2.
    final int duration = getResources().getInteger(R.integer.payment_flying_in_digits_duration);
    digitAnimator.setDuration(duration);
    digitAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
      public void onAnimationUpdate(ValueAnimator animator) {
        float updateValue = (Float) animator.getAnimatedValue();

        Editable editable = paymentValueEditText.getText();
        if (editable.length() < index) {
          // If the current editable length is not enough to apply the span, then the user input
          // is removed, simply stop this animation.
          animator.cancel();
        } else {
          // Each frame adds a new span object rather than updating the old one, so spans pile up
          // over the animation until onAnimationEnd removes every FlyingInCharacterStaticSpan in
          // the text.
          FlyingInCharacterStaticSpan span = new FlyingInCharacterStaticSpan(updateValue);
          editable.setSpan(span, index - 1, index, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }
      }
    });
    digitAnimator.addListener(new Animator.AnimatorListener() {
      @Override
      public void onAnimationStart(Animator animation) {
      }

      @Override
      public void onAnimationEnd(Animator animation) {
        Editable editable = paymentValueEditText.getText();
        for (Object span : editable.getSpans(
            0,
            editable.length(),
            FlyingInCharacterStaticSpan.class)) {
          editable.removeSpan(span);
        }
      }

      @Override
      public void onAnimationCancel(Animator animation) {
      }

      @Override
      public void onAnimationRepeat(Animator animation) {
      }
    });
    digitAnimator.start();
  }

  final ChangeCardPopoverMenuWindowController createChangeCardPopover() {
    // The index is -1 when no card is selected or the selected card's id is not in paymentCards.
    int selectedIndex = getSelectedCardIndex();
    ChangeCardPopoverMenuWindowController changeCardPopover =
        changeCardPopoverProvider.createController(new OnCardSelectedListener(), selectedIndex);
    // populateCards receives the same list that OnCardSelectedListener later indexes, which keeps
    // popover positions in line with paymentCards.
    changeCardPopover.populateCards(paymentCards);
    return changeCardPopover;
  }

  /**
   * Null clears the selection and hides the button. A card sets the button text from the card type
   * and last four digits and shows the button.
   */
  private void setSelectedCard(@Nullable PaymentCard selectedCard) {
    if (selectedCard == null) {
      this.selectedCard = null;
      paymentCardButton.setVisibility(View.GONE);
    } else {
      this.selectedCard = selectedCard;
      paymentCardButton.setText(
          getString(R.string.send_money_change_card,
              selectedCard.getCardType(), selectedCard.getLastFour()));
      paymentCardButton.setVisibility(View.VISIBLE);
    }
  }

  private int getSelectedCardIndex() {
    if (selectedCard != null) {
      // Cards are matched by id, not by reference, so the same card found in a refetched list
      // still counts as selected.
      for (int index = 0; index < paymentCards.size(); index++) {
        if (paymentCards.get(index).getId() == selectedCard.getId()) {
          return index;
        }
      }
      return -1;
    }
    return -1;
  }

  private void showAddCardSuccessDialog() {
    // The positive button runs fetchPaymentPin, the same step as pressing send with a card, so the
    // payment can proceed without another tap on send.
    buildAddCardSuccessDialog(
        this,
        new DialogInterface.OnClickListener() {
          @Override
          public void onClick(final DialogInterface dialog, final int which) {
            fetchPaymentPin();
          }
        },
        new DialogInterface.OnClickListener() {
          @Override
          public void onClick(final DialogInterface dialog, final int which) {
            dialog.dismiss();
          }
        }
    ).show();
  }

  private AlertDialog buildAddCardSuccessDialog(
      Context context,
      DialogInterface.OnClickListener onSendPin,
      DialogInterface.OnClickListener onCancel) {
    return new FbAlertDialogBuilder(context)
        .setTitle(R.string.add_payment_card_succeeded)
        .setMessage(formatAmountWithName(R.string.payment_confirmation))
        .setPositiveButton(R.string.add_payment_card_confirmation_dialog_pay, onSendPin)
        .setNegativeButton(R.string.dialog_cancel, onCancel)
        .create();
  }

  final String getSendFlowTag() {
    // Passed to AddPaymentMethodsActivity from both add-card entry points as the flow tag.
    return "p2p_send";
  }

  private static <T extends Context> void inject(Class<T> cls, T context) {
    injectFromContext(cls, context, context);
  }

  /**
   * Each dependency is resolved from the context's injector and passed in the parameter order of
   * injectDependencies.
   */
  private static void injectFromContext(Class cls, Object instance, Context context) {
    FbInjector injector = FbInjector.get(context);
    ((EnterPaymentValueActivity) instance).injectDependencies(
        ActionBarActivityOverrider.getInstance(injector),
        injector.getInstance(FbSharedPreferences.class),
        InputMethodManagerMethodAutoProvider.getInputMethodManager(injector),
        PaymentCurrencyUtil.getInstance(injector),
        PaymentValueFormattingTextWatcher.getInstance(injector),
        PaymentProtocolUtil.getInstance(injector),
        Toaster.getInstance(injector),
        FbErrorReporterImpl.getInstance(injector),
        PaymentSendEligibilityController.getInstance(injector),
        DefaultAndroidThreadUtil.getInstance(injector),
        DefaultSecureContextHelper.getInstance(injector),
        injector.getInstance(ChangeCardPopoverMenuWindowControllerProvider.class),
        PaymentsLogger.getInstance(injector),
        PaymentTextUtils.getInstance(injector));
  }

  /**
   * Inner class, so it reads paymentCards and calls setSelectedCard on the enclosing activity.
   */
  class OnCardSelectedListener
      implements ChangeCardPopoverMenuWindowController.OnCardSelectedListener {
    @Override
    public void onCardSelected(int position) {
      // position indexes the list given to populateCards, so it must be a valid index into
      // paymentCards.
      PaymentCard card = paymentCards.get(position);
      setSelectedCard(card);
    }

    @Override
    public void onAddCardSelected() {
      // Unlike startAddPaymentMethod, this launch is not for result, so onActivityResult is not
      // reached and no success dialog follows.
      Intent intent = AddPaymentMethodsActivity.createIntent(
          EnterPaymentValueActivity.this, getSendFlowTag(), null);
      secureContextHelper.startActivity(
          intent, EnterPaymentValueActivity.this);
    }
  }
}
