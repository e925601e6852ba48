/*
 * Lets the user type a money amount for a recipient, pick a payment card, and return a SentPayment
 * to the launching activity as its result. Creation injects the dependencies, reads the recipient
 * from the launch extras, and starts two background fetches: the card list, which fills
 * selectedCard and the card button, and the PIN status, which is stored in shared preferences.
 * Each edit to the amount field goes through the formatting text watcher, whose callback (set in
 * onResume) refreshes the dollar icon, the send menu item, the text size and the digit animations.
 * Pressing send goes through PIN confirmation, a large-amount dialog or straight to
 * finishWithSentPayment, which builds the result intent and finishes.
 */
package com.facebook.messaging.payment.value.input;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.ActionBar;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;

import com.facebook.R;
import com.facebook.actionbar.ActionBarActivityOverrider;
import com.facebook.actionbar.ActionBarOwner;
import com.facebook.actionbar.FragmentActivityActionBarActivityOverriderHost;
import com.facebook.base.activity.FbFragmentActivity;
import com.facebook.common.android.InputMethodManagerMethodAutoProvider;
import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.executors.AndroidThreadUtil;
import com.facebook.common.executors.DefaultAndroidThreadUtil;
import com.facebook.common.util.StringUtil;
import com.facebook.content.DefaultSecureContextHelper;
import com.facebook.content.SecureContextHelper;
import com.facebook.debug.log.BLog;
import com.facebook.fbservice.ops.OperationResultFutureCallback;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.fbservice.service.ServiceException;
import com.facebook.inject.FbInjector;
import com.facebook.inject.Lazy;
import com.facebook.messaging.model.payment.SentPayment;
import com.facebook.messaging.model.threadkey.ThreadKey;
import com.facebook.messaging.payment.analytics.PaymentsLogger;
import com.facebook.messaging.payment.dialog.PaymentDialogsBuilder;
import com.facebook.messaging.payment.enums.CurrencyFormatType;
import com.facebook.messaging.payment.method.input.AddPaymentMethodsActivity;
import com.facebook.messaging.payment.model.PaymentCard;
import com.facebook.messaging.payment.pin.PaymentPinConfirmActivity;
import com.facebook.messaging.payment.prefs.PaymentPrefKeys;
import com.facebook.messaging.payment.protocol.PaymentProtocolUtil;
import com.facebook.messaging.payment.protocol.cards.FetchPaymentCardsResult;
import com.facebook.messaging.payment.protocol.pin.FetchPaymentPinResult;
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
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.MoreExecutors;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ValueAnimator;

import javax.annotation.Nullable;
import javax.inject.Inject;

public class EnterPaymentValueActivity extends FbFragmentActivity implements ActionBarOwner {
  /**
   * Log tag passed to BLog when the card fetch fails.
   */
  static final Class<?> logTag = EnterPaymentValueActivity.class;

  private ActionBarBasedFbTitleBar titleBar;

  AndroidThreadUtil threadUtil;

  private ChangeCardPopoverMenuWindowControllerProvider changeCardControllerProvider;
  SecureContextHelper secureContextHelper;
  private ActionBarActivityOverrider actionBarOverrider;
  FbSharedPreferences fbSharedPreferences;
  private InputMethodManager inputMethodManager;
  private PaymentCurrencyUtil paymentCurrencyUtil;
  private PaymentValueFormattingTextWatcher formattingTextWatcher;
  private PaymentProtocolUtil paymentProtocolUtil;
  private Lazy<PaymentDialogsBuilder> dialogsBuilderLazy;
  private PaymentsLogger paymentsLogger;

  DollarIconEditText paymentValueEditText;
  FbButton paymentCardButton;
  private MenuItem sendMenuItem;
  FbErrorReporter errorReporter;
  private Toaster toaster;

  private PaymentTextUtils paymentTextUtils;
  private ValueAnimator textSizeAnimator;

  /**
   * Null until the first card fetch succeeds; after that it is the list the popover shows, and the
   * card indices from OnCardSelectedListener point into it.
   */
  ImmutableList<PaymentCard> paymentCards;
  /**
   * Null while no card is known; in that state the send action opens the add-payment-method flow
   * instead of sending.
   */
  private PaymentCard selectedCard;
  /**
   * Replaced by a fresh controller on every card-button click.
   */
  ChangeCardPopoverMenuWindowController changeCardController;
  /**
   * Kept in a field so a new digit or a removed one can end the running animation before another
   * starts.
   */
  private ValueAnimator flyingDigitsAnimator;
  private UserKey receiverUserKey;
  private String receiverUserName;
  /**
   * Set only from the PIN confirmation result; it stays null on the non-PIN paths and goes into
   * SentPayment as it is.
   */
  private String senderPin;

  /**
   * Builds the launch intent; context and userKey must be non-null, while userName and
   * openedWithThreadKey are stored as given. The thread key is not shown on screen;
   * finishWithSentPayment copies it back into the result.
   */
  public static Intent createIntent(Context context, UserKey userKey, String userName,
      ThreadKey openedWithThreadKey) {
    Preconditions.checkNotNull(context);
    Preconditions.checkNotNull(userKey);
    Intent intent = new Intent(context, EnterPaymentValueActivity.class);
    intent.putExtra("receiver_user_key", userKey);
    intent.putExtra("receiver_user_name", userName);
    intent.putExtra("thread_key", openedWithThreadKey);
    return intent;
  }

  /**
   * Stores the collaborators resolved by injectFields; the parameter order must match the
   * arguments passed there.
   */
  @Inject
  public final void injectDependencies(
      final ActionBarActivityOverrider actionBarOverrider,
      final FbSharedPreferences fbSharedPreferences,
      final InputMethodManager inputMethodManager,
      final PaymentCurrencyUtil paymentCurrencyUtil,
      final PaymentValueFormattingTextWatcher formattingTextWatcher,
      final PaymentProtocolUtil paymentProtocolUtil,
      final Toaster toaster,
      final FbErrorReporter errorReporter,
      final AndroidThreadUtil threadUtil,
      final SecureContextHelper secureContextHelper,
      final ChangeCardPopoverMenuWindowControllerProvider changeCardControllerProvider,
      final Lazy<PaymentDialogsBuilder> dialogsBuilderLazy,
      final PaymentsLogger paymentsLogger,
      final PaymentTextUtils paymentTextUtils) {
    this.actionBarOverrider = actionBarOverrider;
    this.fbSharedPreferences = fbSharedPreferences;
    this.inputMethodManager = inputMethodManager;
    this.paymentCurrencyUtil = paymentCurrencyUtil;
    this.formattingTextWatcher = formattingTextWatcher;
    this.paymentProtocolUtil = paymentProtocolUtil;
    this.toaster = toaster;
    this.errorReporter = errorReporter;
    this.threadUtil = threadUtil;
    this.secureContextHelper = secureContextHelper;
    this.changeCardControllerProvider = changeCardControllerProvider;
    this.dialogsBuilderLazy = dialogsBuilderLazy;
    this.paymentsLogger = paymentsLogger;
    this.paymentTextUtils = paymentTextUtils;
  }

  @Override
  protected void onBeforeActivityCreate(final Bundle savedInstanceState) {
    // Injection has to run first because the overrider used on the next line is one of the
    // injected fields.
    injectActivity(EnterPaymentValueActivity.class, this);
    this.actionBarOverrider.setHost(new FragmentActivityActionBarActivityOverriderHost(this));
    addOverrider(this.actionBarOverrider);
  }

  @Override
  protected void onActivityCreate(final Bundle savedInstanceState) {
    super.onActivityCreate(savedInstanceState);
    setContentView(R.layout.enter_payment_value_activity);
    showSoftInput();

    ActionBar actionBar = this.actionBarOverrider.getActionBar();
    titleBar = new ActionBarBasedFbTitleBar(this, actionBar);

    // These extras are written by createIntent; receiverUserKey is later dereferenced for logging
    // and for the result, so the activity expects to be started through that intent.
    receiverUserKey = getIntent().getParcelableExtra("receiver_user_key");
    receiverUserName = getIntent().getStringExtra("receiver_user_name");

    paymentValueEditText = findRequiredView(R.id.payment_value_edit_text);
    paymentValueEditText.requestFocus();
    paymentValueEditText.setDrawable(getResources().getDrawable(R.drawable.dollar_icon_image));
    paymentValueEditText.setDollarIconState(DollarIconEditText$DollarIconState.DOLLAR_ICON_GRAY);
    paymentValueEditText.setLongClickable(false);

    paymentCardButton = (FbButton) findRequiredView(R.id.payment_card_button);
    paymentCardButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // A new popover is built on each click so it reflects the current paymentCards and the
        // index of the card selected at that moment.
        changeCardController = createCardPopover();
        changeCardController.show(paymentValueEditText);
      }
    });
    // Both fetches are asynchronous; until the cards arrive, selectedCard stays null, and until
    // the PIN status arrives, sendPayment reads whatever pinEnabledKey already holds, false by
    // default.
    fetchPaymentCards();
    fetchPaymentPin();

    // The receiver tile and name views are optional in the layout; when one is absent it is
    // skipped.
    Optional<UserTileView> receiverTile = findOptionalView(R.id.receiver_tile_img);
    if (receiverTile.isPresent()) {
      receiverTile.get().setParams(
          UserTileViewParams.forUserKey(receiverUserKey, TileBadge.NONE));
    }

    Optional<FbTextView> receiverNameTextView = findOptionalView(R.id.receiver_name);
    if (receiverNameTextView.isPresent()) {
      receiverNameTextView.get().setText(receiverUserName);
    }
  }

  @Override
  protected void onPostCreate(final Bundle savedInstanceState) {
    super.onPostCreate(savedInstanceState);
    // The watcher is attached once creation is done, and the text size is then set for the field's
    // initial content.
    paymentValueEditText.addTextChangedListener(formattingTextWatcher);
    updateAmountTextSize();
  }

  @Override
  public boolean onCreateOptionsMenu(final Menu menu) {
    boolean created = super.onCreateOptionsMenu(menu);
    // Clearing drops whatever super added, so the menu holds only the inflated send menu and the
    // title bar's items.
    menu.clear();
    getMenuInflater().inflate(R.menu.payment_send_money_menu, menu);
    titleBar.populateMenu(menu);
    // sendMenuItem exists only from here on; updateSendButtonState and showSendProgress both use
    // it.
    sendMenuItem = menu.findItem(R.id.action_send);
    updateSendButtonState();
    return created;
  }

  @Override
  public void onResume() {
    super.onResume();

    // The callback is set again on every resume; the watcher drives all UI reactions to typing
    // through these five hooks.
    formattingTextWatcher.setCallback(new PaymentValueFormattingTextWatcher.Callback() {
      @Override
      public void onValueChanged() {
        updateDollarIconState();
        updateSendButtonState();
        updateAmountTextSize();
      }

      @Override
      public void onCharacterAdded(int changedIndex) {
        // changedIndex is the position of the new character, which animateFlyingDigits animates.
        animateFlyingDigits(changedIndex);
      }

      @Override
      public void onCharacterRemoved() {
        // The flying digit may be the one removed, so its animation ends here.
        if (flyingDigitsAnimator != null) {
          flyingDigitsAnimator.end();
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
    // Request code 0 comes from startAddPaymentMethod and 1 from startPinConfirmation.
    switch (requestCode) {
      case 0:
        // Only a result carrying add_card_successfully set to true triggers the refresh; any other
        // result leaves the screen unchanged.
        if (data != null && data.getBooleanExtra("add_card_successfully", false)) {
          // Refresh the available cards.
          fetchPaymentCards();
          // The dialog is shown at once, while the card fetch started above is still in flight.
          showAddCardSuccessDialog();
        }
        break;
      case 1:
        // The entered PIN is kept in senderPin so finishWithSentPayment can put it into
        // SentPayment; this path skips the large-amount dialog.
        if (resultCode == RESULT_OK) {
          showSendProgress();
          senderPin = data.getStringExtra("sender_pin");
          finishWithSentPayment();
        }
        break;
      default:
        super.onActivityResult(requestCode, resultCode, data);
    }
  }

  @Override
  public void onBackPressed() {
    // Back logs the same cancellation event with the recipient id as the home button does.
    paymentsLogger.logEvent("p2p_send_money_cancelled", receiverUserKey.getId());
    super.onBackPressed();
  }

  @Override
  public boolean onOptionsItemSelected(final MenuItem item) {
    if (item.getItemId() == R.id.action_send) {
      // With no card selected, send first takes the user to add a card; after a successful add,
      // showAddCardSuccessDialog offers to pay.
      if (selectedCard == null) {
        startAddPaymentMethod();
        return true;
      }
      // After sending, control falls through to super, and its result is returned.
      sendPayment();
    } else if (item.getItemId() == android.R.id.home) {
      paymentsLogger.logEvent("p2p_send_money_cancelled", receiverUserKey.getId());
      hideSoftInput();
      finish();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  final void sendPayment() {
    // The amount in minor units: a value of 10001 takes the large-amount branch below, while
    // exactly 10000 does not.
    int value = paymentCurrencyUtil.parseToMinorUnits(paymentValueEditText.getText().toString());
    // The PIN check comes first, so with a PIN enabled the large-amount dialog is never shown and
    // the PIN screen confirms instead.
    if (fbSharedPreferences.getBoolean(PaymentPrefKeys.pinEnabledKey, false)) {
      startPinConfirmation();
    } else if (value > 10000) {
      // The positive button sends; the negative one only dismisses, leaving the user on this
      // screen with the amount intact.
      dialogsBuilderLazy.get().buildLargeAmountConfirmDialog(
          this,
          receiverUserName,
          paymentCurrencyUtil.formatAmount(CurrencyFormatType.NO_EMPTY_DECIMALS, value),
          new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
              finishWithSentPayment();
            }
          },
          new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
              dialog.dismiss();
            }
          }).show();
    } else {
      finishWithSentPayment();
    }
  }

  private void startPinConfirmation() {
    // The PIN screen gets a header built from the recipient name and the formatted amount.
    Intent intent =
        PaymentPinConfirmActivity.createIntent(this, buildConfirmationMessage(
            R.string.payment_pin_confirm_before_sending_header));
    // Request code 1 routes the result to the PIN case in onActivityResult.
    secureContextHelper.startActivityForResult(intent, 1, this);
  }

  private void startAddPaymentMethod() {
    Intent intent = AddPaymentMethodsActivity.createIntent(this, getSendFlowTag(), null);

    // Request code 0 routes the result to the add-card case in onActivityResult, which refreshes
    // the cards and offers to pay.
    secureContextHelper.startActivityForResult(intent, 0, this);
  }

  /**
   * Fills the string resource with the recipient name and the amount, parsed to minor units and
   * then formatted without empty decimals; the PIN header and the add-card dialog both use it.
   */
  private String buildConfirmationMessage(final int confirmationHeaderId) {
    String value = paymentValueEditText.getText().toString();
    int valueInCents = paymentCurrencyUtil.parseToMinorUnits(value);
    return getString(
        confirmationHeaderId,
        receiverUserName,
        paymentCurrencyUtil.formatAmount(CurrencyFormatType.NO_EMPTY_DECIMALS, valueInCents));
  }

  private void showSendProgress() {
    // Replaces the send icon with an indeterminate progress view, which stays in place until the
    // activity finishes.
    MenuItemCompat.setActionView(sendMenuItem, R.layout.action_bar_indeterminate_progress_bar);
  }

  private void showSoftInput() {
    // Toggled on creation so the keyboard comes up for the amount field.
    inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
  }

  private void hideSoftInput() {
    // Uses the amount field's window token; it is called before each finish so the keyboard does
    // not stay open.
    inputMethodManager.hideSoftInputFromWindow(paymentValueEditText.getWindowToken(), 0);
  }

  @Override
  public ActionBar getOwnedActionBar() {
    return actionBarOverrider.getActionBar();
  }

  private void fetchPaymentCards() {
    // directExecutor runs the callback on whatever thread completes the future, so
    // assertOnUiThread below checks that it is the UI thread before views are touched.
    Futures.addCallback(paymentProtocolUtil.fetchPaymentCards(), new FutureCallback<FetchPaymentCardsResult>() {
      @Override
      public void onSuccess(FetchPaymentCardsResult paymentCardsResult) {
        threadUtil.assertOnUiThread();

        paymentCards = paymentCardsResult.getPaymentCards();

        // An empty list hides the card button and leaves selectedCard as it was. A non-empty list
        // selects its first card, so a refetch after adding a card replaces an earlier choice.
        if (paymentCards.isEmpty()) {
          paymentCardButton.setVisibility(View.GONE);
        } else {
          setSelectedCard(Iterables.getFirst(paymentCards, null));
        }
      }

      @Override
      public void onFailure(Throwable throwable) {
        // A failure is only logged, and paymentCards keeps its previous value.
        BLog.error(logTag, "Payment cards fetch failed");
      }
    }, MoreExecutors.directExecutor());
  }

  private void fetchPaymentPin() {
    paymentProtocolUtil.fetchPaymentPin(new OperationResultFutureCallback() {
      @Override
      protected void onSuccessfulResult(OperationResult result) {
        FetchPaymentPinResult pinResult = (FetchPaymentPinResult) result.getResultData();
        // The PIN counts as active when the result carries a PIN id.
        final boolean isPinActive = pinResult.getPinId().isPresent();
        // The flag is always written; the id is written only when a PIN is active, so with no PIN
        // any stored id stays as it was. sendPayment reads the flag later.
        fbSharedPreferences.edit().putBoolean(PaymentPrefKeys.pinEnabledKey, isPinActive)
            .commit();
        if (isPinActive) {
          fbSharedPreferences.edit().putLong(
              PaymentPrefKeys.pinIdKey,
              pinResult.getPinId().get()).commit();
        }
      }

      @Override
      protected void onServiceException(ServiceException e) {
        // A failed fetch is soft-reported, and the stored flag is left unchanged.
        errorReporter.softReport("P2P_PAYMENT_PIN_FETCH_FAILED", "Payment PIN failed to fetch");
      }
    });
  }

  final void finishWithSentPayment() {
    // Progress is shown here as well because the non-PIN paths reach this method without calling
    // showSendProgress.
    showSendProgress();

    Intent intent = new Intent();

    // The first call ever sees the preference as false, adds first_payment and records true, so
    // later payments never carry that extra.
    if (!fbSharedPreferences.getBoolean(PaymentPrefKeys.firstPaymentKey, false)) {
      intent.putExtra("first_payment", true);
      setResult(RESULT_OK, intent);

      fbSharedPreferences.edit().putBoolean(PaymentPrefKeys.firstPaymentKey, true).commit();
    }

    String value = paymentValueEditText.getText().toString();
    // SentPayment receives the amount parsed to a double, while sendPayment compared the
    // minor-unit value.
    double numericalValue = paymentCurrencyUtil.parseAmount(value);
    String currency = paymentCurrencyUtil.getCurrencyCode();
    // The id of the currently selected card becomes the payment method id.
    long paymentMethodId = selectedCard.getId();

    SentPayment sentPayment = new SentPayment(
        numericalValue,
        currency,
        paymentMethodId,
        null,
        senderPin);
    // The result carries the recipient id, the payment and the thread key copied from the launch
    // intent.
    intent.putExtra("recipient_id_from_enter_payment_value", receiverUserKey.getId());
    intent.putExtra("sent_payment_from_enter_payment_value", sentPayment);
    intent.putExtra("thread_key_from_enter_payment_value", (Parcelable)
        getIntent().getParcelableExtra("thread_key"));
    setResult(RESULT_OK, intent);

    hideSoftInput();
    finish();
  }

  final void showValueTooLargeToast() {
    String message = getString(R.string.send_money_value_too_large);
    // The warning toast is shown centered on the screen.
    toaster.show(new ToastBuilder(message).setGravity(Gravity.CENTER));
  }

  final void updateDollarIconState() {
    // The icon turns blue as soon as the field holds any text and gray when it is empty.
    if (!StringUtil.isEmpty(paymentValueEditText.getText().toString())) {
      paymentValueEditText.setDollarIconState(DollarIconEditText$DollarIconState.DOLLAR_ICON_BLUE);
    } else {
      paymentValueEditText.setDollarIconState(DollarIconEditText$DollarIconState.DOLLAR_ICON_GRAY);
    }
  }

  final void updateSendButtonState() {
    String currentText = paymentValueEditText.getText().toString();
    // Send is enabled only when the parsed amount is above zero, so "0" or an empty field leaves
    // it disabled.
    boolean sendButtonActive = paymentCurrencyUtil.parseAmount(currentText) > 0;
    sendMenuItem.setEnabled(sendButtonActive);
  }

  final void updateAmountTextSize() {
    // The decimal point is not counted: "12.50" counts as 4, the same as "1250", so both get the
    // same size.
    int textLength = paymentValueEditText.getText().toString().contains(".") ?
        paymentValueEditText.length() - 1 : paymentValueEditText.length();
    float newTextSize = paymentTextUtils.getValueTextSize(textLength);
    animateTextSize(newTextSize);
  }

  private void animateTextSize(float newTextSize) {
    float currentTextSize = paymentValueEditText.getTextSize();

    // Nothing happens when the size is already right, so repeated updates do not start new
    // animators.
    if (currentTextSize != newTextSize) {
      if (textSizeAnimator != null) {
        // The running animator is cancelled so two animators never write the size at once; the new
        // one starts from the current size, which may be a midway value.
        textSizeAnimator.cancel();
        textSizeAnimator = null;
      }

      textSizeAnimator = ValueAnimator.ofFloat(currentTextSize, newTextSize);
      textSizeAnimator.setDuration(
          getResources().getInteger(R.integer.payment_amount_scale_text_duration));
      textSizeAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator valueAnimator) {
          // Pixel units match getTextSize, which the animation started from.
          paymentValueEditText.setTextSize(
              TypedValue.COMPLEX_UNIT_PX, (Float) valueAnimator.getAnimatedValue());
        }
      });
      textSizeAnimator.start();
    }
  }

  final void shakeInvalidInput() {
    Animation shakeAnimation = AnimationUtils.loadAnimation(this, R.anim.invalid_input_shake);
    paymentValueEditText.startAnimation(shakeAnimation);
  }

  final void animateFlyingDigits(final int changedIndex) {
    // Stop existing animation
    if (flyingDigitsAnimator != null) {
      // end() rather than cancel() jumps to the final frame and fires onAnimationEnd, which clears
      // the digit state before the new animation uses it.
      flyingDigitsAnimator.end();
      flyingDigitsAnimator = null;
    }

    // Create flying digits animator
    flyingDigitsAnimator = ValueAnimator.ofFloat(0f, 1f);
    int duration = getResources().getInteger(R.integer.payment_flying_in_digits_duration);
    flyingDigitsAnimator.setDuration(duration);
    flyingDigitsAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
      @Override
      public void onAnimationUpdate(ValueAnimator animator) {
        paymentValueEditText.animateFlyingDigitAtIndex(
            changedIndex,
            (Float) flyingDigitsAnimator.getAnimatedValue());
      }
    });
    flyingDigitsAnimator.addListener(new Animator.AnimatorListener() {
      @Override
      public void onAnimationEnd(Animator animator) {
        // The animating-digit state is cleared, then the field is redrawn without it.
        paymentValueEditText.clearAnimatingDigits();
        paymentValueEditText.invalidate();
      }

      @Override
      public void onAnimationCancel(Animator animator) {
      }

      @Override
      public void onAnimationStart(Animator animator) {
      }

      @Override
      public void onAnimationRepeat(Animator animator) {
      }
    });
    flyingDigitsAnimator.start();
  }

  final ChangeCardPopoverMenuWindowController createCardPopover() {
    // The index is -1 when no card is selected or the selected card is not in the list.
    int selectedCardIndex = findSelectedCardIndex();
    ChangeCardPopoverMenuWindowController controller =
        changeCardControllerProvider.get(
            new OnCardSelectedListener(this), selectedCardIndex);
    // The popover's indices follow paymentCards positions, and OnCardSelectedListener relies on
    // that.
    controller.populateCards(paymentCards);
    return controller;
  }

  private void setSelectedCard(
      @Nullable final PaymentCard paymentCard) {
    // A null card hides the button.
    if (paymentCard == null) {
      selectedCard = null;
      paymentCardButton.setVisibility(View.GONE);
    } else {
      selectedCard = paymentCard;
      // The button label shows the card type name and its last four digits.
      paymentCardButton.setText(
          getString(R.string.send_money_change_card,
              selectedCard.getCardTypeName(), selectedCard.getLastFourDigits()));
      paymentCardButton.setVisibility(View.VISIBLE);
    }
  }

  private int findSelectedCardIndex() {
    if (selectedCard != null) {
      for (int index = 0; index < paymentCards.size(); index ++) {
        // Cards are matched by id, not by reference, so a refetched list still finds the same
        // card.
        if (paymentCards.get(index).getId() == selectedCard.getId())
          return index;
      }
    }

    return -1;
  }

  private void showAddCardSuccessDialog() {
    buildAddCardDialog(
        this,
        new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            // Pay reuses sendPayment, so the PIN and large-amount checks still apply.
            sendPayment();
          }
        },
        new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            // Cancel closes the screen without going through finishWithSentPayment.
            hideSoftInput();
            finish();
          }
        })
        .show();
  }

  private AlertDialog buildAddCardDialog(
      Context context,
      DialogInterface.OnClickListener onPayClickListener,
      DialogInterface.OnClickListener onCancelClickListener) {
    return
        new FbAlertDialogBuilder(context)
            .setTitle(R.string.add_payment_card_succeeded)
            .setMessage(buildConfirmationMessage(R.string.payment_confirmation))
            .setPositiveButton(
                R.string.add_payment_card_confirmation_dialog_pay,
                onPayClickListener)
            .setNegativeButton(R.string.dialog_cancel, onCancelClickListener)
            .create();
  }

  final String getSendFlowTag() {
    // This tag is passed to AddPaymentMethodsActivity from both add-card entry points.
    return "p2p_send";
  }

  private static <T extends Context> void injectActivity(
      Class<T> clazz, T activity) {
    injectFields(clazz, activity, activity);
  }

  /**
   * Resolves each dependency from the injector for the context and passes them in
   * injectDependencies' parameter order; the instance is cast, so it must be this activity.
   */
  private static void injectFields(Class clazz, Object instance, Context context) {
    FbInjector fbInjector = FbInjector.get(context);
    ((EnterPaymentValueActivity) instance).injectDependencies(
        ActionBarActivityOverrider.getInstance(fbInjector),
        fbInjector.getInstance(FbSharedPreferences.class),
        InputMethodManagerMethodAutoProvider.getInputMethodManager(fbInjector),
        PaymentCurrencyUtil.getInstance(fbInjector),
        PaymentValueFormattingTextWatcher.getInstance(fbInjector),
        PaymentProtocolUtil.getInstance(fbInjector),
        Toaster.getInstance(fbInjector),
        fbInjector.getInstance(FbErrorReporter.class),
        DefaultAndroidThreadUtil.getInstance(fbInjector),
        DefaultSecureContextHelper.getInstance(fbInjector),
        fbInjector.getInstance(ChangeCardPopoverMenuWindowControllerProvider.class),
        PaymentDialogsBuilder.getLazy(fbInjector),
        PaymentsLogger.getInstance(fbInjector),
        PaymentTextUtils.getInstance(fbInjector));
  }

  /**
   * Connects the popover to the activity by holding the activity and reaching its package-visible
   * fields.
   */
  static class OnCardSelectedListener
      implements ChangeCardPopoverMenuWindowController$OnCardSelectedListener {
    final EnterPaymentValueActivity activity;

    OnCardSelectedListener(final EnterPaymentValueActivity activity) {
      this.activity = activity;
    }

    @Override
    public void onCardSelected(final int cardIndex) {
      // cardIndex is a position in paymentCards, the same list handed to the popover in
      // createCardPopover.
      PaymentCard card = activity.paymentCards.get(cardIndex);
      activity.setSelectedCard(card);
    }

    @Override
    public void onAddCardSelected() {
      Intent intent =
          AddPaymentMethodsActivity.createIntent(activity, activity.getSendFlowTag(), null);
      // This launch does not use request code 0, so the add-card case in onActivityResult is not
      // tied to it.
      activity.secureContextHelper.startFacebookActivity(intent, activity);
    }
  }
}
