/*
 * Runs a secure screen where the sender types an amount for one receiver, picks a card and gets
 * back a SentPayment as the activity result. createIntent packs the receiver and thread key.
 * onActivityCreate sets up the views, starts the card fetch and registers the sender-info
 * callbacks. The Send menu item either opens card entry (no card selected) or fetches sender info,
 * whose onInfoReady continues into onSendClicked. From there the flow goes to PIN confirmation, a
 * confirm dialog or sendPayment, which sets the result and finishes. The text watcher callback
 * drives the dollar icon, Send button, text size and digit animations, and shares selectedCard,
 * paymentPin, senderPin and primaryEmail with the send path.
 */
package com.facebook.messaging.payment.value.input;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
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
import android.view.inputmethod.InputMethodManager;

import com.facebook.R;
import com.facebook.actionbar.ActionBarActivityOverrider;
import com.facebook.actionbar.ActionBarOwner;
import com.facebook.actionbar.FragmentActivityActionBarActivityOverriderHost;
import com.facebook.base.activity.FbFragmentActivity;
import com.facebook.common.android.InputMethodManagerMethodAutoProvider;
import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.errorreporting.FbErrorReporterImpl;
import com.facebook.common.util.StringUtil;
import com.facebook.content.DefaultSecureContextHelper;
import com.facebook.content.SecureContextHelper;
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
import com.facebook.messaging.payment.utils.PaymentTextUtils;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.facebook.prefs.shared.FbSharedPreferencesImpl;
import com.facebook.resources.ui.FbButton;
import com.facebook.resources.ui.FbTextView;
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

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Does not move money itself: sendPayment only puts the entered amount, card credential and
 * receiver into the result intent for the calling activity to act on.
 */
public class EnterPaymentValueActivity extends FbFragmentActivity implements ActionBarOwner {

  /**
   * Implementation of the ChangeCardPopoverMenuWindowController.OnCardSelectedListener interface.
   */
  static class OnCardSelectedListener
      implements ChangeCardPopoverMenuWindowController.OnCardSelectedListener {

    /**
     * Gives access to the activity's card list, its selection setter and secureContextHelper,
     * which the popover callbacks below need.
     */
    final EnterPaymentValueActivity activity;

    /**
     * A new listener is made for each popover that createCardPopover builds.
     */
    private OnCardSelectedListener(final EnterPaymentValueActivity activity) {
      this.activity = activity;
    }

    @Override
    public void onCardSelected(final int index) {
      // The index is a position in paymentCards as handed to the popover by createCardPopover, so
      // the list must not have been replaced since the popover was built.
      PaymentCard selectedCard = activity.paymentCards.get(index);
      activity.setSelectedCard(selectedCard);
    }

    @Override
    public void onAddNewCardSelected() {
      // Started without a request code, so nothing comes back to onActivityResult from this path.
      // A card list refresh then relies on onResume, which fetches again only while no card is
      // selected.
      Intent intent = AddPaymentMethodsActivity.createIntent(activity,
          EnterPaymentValueActivity.getSourceTag(), null);
      activity.secureContextHelper.startActivity(intent, activity);
    }
  }

  private static final Class<?> classTag = EnterPaymentValueActivity.class;

  // EXTRAS
  private static final String EXTRA_RECEIVER_USER_KEY = "receiver_user_key";
  private static final String EXTRA_RECEIVER_USER_NAME = "receiver_user_name";
  /**
   * Key under which sendPayment stores the SentPayment in the result intent.
   */
  private static final String EXTRA_SENT_PAYMENT = "sent_payment_from_enter_payment_value";
  /**
   * Key for the receiver's user id in the result intent.
   */
  private static final String EXTRA_RECIPIENT_ID = "recipient_id_from_enter_payment_value";
  private static final String EXTRA_THREAD_KEY = "thread_key";
  /**
   * Result key that carries back the thread key received under EXTRA_THREAD_KEY.
   */
  private static final String EXTRA_RESULT_THREAD_KEY = "thread_key_from_enter_payment_value";

  // Request codes
  private static final int ADD_PAYMENT_METHOD_REQUEST_CODE = 0;
  /**
   * Both request codes are told apart in the onActivityResult switch; any other code goes to the
   * superclass.
   */
  private static final int PIN_CONFIRM_REQUEST_CODE = 1;

  // Titlebar
  private ActionBarBasedFbTitleBar titleBar;

  // Payment specific extras
  private UserKey receiverUserKey;
  /**
   * Shown in the receiver name view and formatted into the confirm dialog and PIN header texts.
   */
  private String receiverName;
  /**
   * Decimal string form of the chosen card's credential id, set by setSelectedCard or by a
   * successful add-card result. sendPayment parses it back with Long.valueOf, so it must hold a
   * number by then.
   */
  private String selectedCardCredentialId;
  /**
   * Delivered by onPaymentPinFetched; onSendClicked and sendPayment read its pin id to choose the
   * PIN path and the PIN intro flag.
   */
  PaymentPin paymentPin;
  /**
   * Filled only from a PIN confirmation result; otherwise it is still null when passed into
   * SentPayment.
   */
  private String senderPin;
  /**
   * Added to the result intent only when non-empty.
   */
  String primaryEmail;

  // Views
  private MenuItem sendMenuItem;
  /**
   * Holds the amount text that every parse, size and icon update reads.
   */
  DollarIconEditText valueEditText;
  /**
   * Shows the selected card; it is hidden when there is no card and opens the card popover on
   * click.
   */
  FbButton cardButton;
  /**
   * Null until a fetch returns at least one card; while null, Send opens the add payment method
   * screen instead of sending.
   */
  private PaymentCard selectedCard;
  /**
   * Last list from onCardsFetched; findSelectedCardIndex and the popover index into it.
   */
  ImmutableList<PaymentCard> paymentCards;
  /**
   * Rebuilt on every card button click, so it always reflects the current list and selection.
   */
  ChangeCardPopoverMenuWindowController cardPopover;

  // Listeners
  private PaymentsConfirmDialogFragment.Listener confirmDialogListener;
  /**
   * Kept in a field because the same instance is registered with cardsDataController and reused by
   * every fetch.
   */
  private PaymentCardsDataController.Callback cardsCallback;

  // Text watchers
  boolean textWatcherEnabled = true;

  // Animators
  private ValueAnimator textSizeAnimator;
  /**
   * At most one flying digit animator is kept; animateFlyingDigit ends the previous one before
   * starting the next.
   */
  private ValueAnimator flyingInAnimator;

  // Injected dependencies
  private ActionBarActivityOverrider actionBarOverrider;
  private FbSharedPreferences sharedPreferences;
  private InputMethodManager inputMethodManager;
  private PaymentCurrencyUtil currencyUtil;
  /**
   * Formats the typed amount and reports through the callback set in onResume. It is attached to
   * valueEditText only in onPostCreate.
   */
  private PaymentValueFormattingTextWatcher valueTextWatcher;
  private Toaster toaster;
  FbErrorReporter errorReporter;
  private PaymentCardsDataController cardsDataController;
  private SenderPaymentInfoController senderInfoController;
  SecureContextHelper secureContextHelper;
  private ChangeCardPopoverMenuWindowControllerProvider cardPopoverProvider;
  private PaymentsLogger paymentsLogger;
  private PaymentTextUtils paymentTextUtils;

  /**
   * Context and user key are checked for null; name and thread key are stored as given, and the
   * thread key is echoed back unchanged in the result.
   */
  public static Intent createIntent(
      Context context,
      UserKey userKey,
      String name,
      ThreadKey threadKey) {
    Preconditions.checkNotNull(context);
    Preconditions.checkNotNull(userKey);
    Intent intent = new Intent(context, EnterPaymentValueActivity.class);
    intent.putExtra(EXTRA_RECEIVER_USER_KEY, userKey);
    intent.putExtra(EXTRA_RECEIVER_USER_NAME, name);
    intent.putExtra(EXTRA_THREAD_KEY, threadKey);
    return intent;
  }

  /**
   * Filled by injectActivityMembers before any lifecycle code below touches these fields.
   */
  @Inject
  private void injectFields(
      ActionBarActivityOverrider actionBarOverrider,
      FbSharedPreferences sharedPreferences,
      InputMethodManager inputMethodManager,
      PaymentCurrencyUtil currencyUtil,
      PaymentValueFormattingTextWatcher valueTextWatcher,
      Toaster toaster,
      FbErrorReporter errorReporter,
      PaymentCardsDataController cardsDataController,
      SenderPaymentInfoController senderInfoController,
      SecureContextHelper secureContextHelper,
      ChangeCardPopoverMenuWindowControllerProvider cardPopoverProvider,
      PaymentsLogger paymentsLogger,
      PaymentTextUtils paymentTextUtils) {
    this.actionBarOverrider = actionBarOverrider;
    this.sharedPreferences = sharedPreferences;
    this.inputMethodManager = inputMethodManager;
    this.currencyUtil = currencyUtil;
    this.valueTextWatcher = valueTextWatcher;
    this.toaster = toaster;
    this.errorReporter = errorReporter;
    this.cardsDataController = cardsDataController;
    this.senderInfoController = senderInfoController;
    this.secureContextHelper = secureContextHelper;
    this.cardPopoverProvider = cardPopoverProvider;
    this.paymentsLogger = paymentsLogger;
    this.paymentTextUtils = paymentTextUtils;
  }

  @Override
  protected final void onBeforeActivityCreate(final Bundle savedInstanceState) {
    // Must run first: actionBarOverrider is null until injection, and the next line uses it.
    EnterPaymentValueActivity.injectWithContext(this);
    actionBarOverrider.setHost(new FragmentActivityActionBarActivityOverriderHost(this));
    addActivityOverrider(actionBarOverrider);
  }

  @Override
  protected final void onActivityCreate(final Bundle savedInstanceState) {
    super.onActivityCreate(savedInstanceState);
    // FLAG_SECURE keeps the window out of screenshots and off non-secure displays while an amount
    // and card are on screen.
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
    setContentView(R.layout.enter_payment_value_activity);
    // Toggles the soft keyboard with SHOW_IMPLICIT so the user can type an amount straight away.
    showKeyboard();

    ActionBar actionBar = actionBarOverrider.getActionBar();
    titleBar = new ActionBarBasedFbTitleBar(this, actionBar);
    // createIntent guarantees a non-null key; later calls to receiverUserKey.getId() depend on
    // that.
    receiverUserKey = (UserKey) getIntent().getParcelableExtra(EXTRA_RECEIVER_USER_KEY);
    receiverName = getIntent().getStringExtra(EXTRA_RECEIVER_USER_NAME);

    valueEditText = (DollarIconEditText) getView(R.id.payment_value_edit_text);
    valueEditText.requestFocus();
    Drawable d = getResources().getDrawable(R.drawable.dollar_icon_image);
    valueEditText.setDrawable(d);
    valueEditText.setDollarIconState(
        DollarIconEditText.DollarIconState.DOLLAR_ICON_GRAY);
    // With long clicks off, a long press does not start the edit text's own long-click handling.
    valueEditText.setLongClickable(false);

    cardButton = (FbButton) getView(R.id.payment_card_button);
    cardButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Built at click time from the current paymentCards and selection, and anchored to the
        // amount field.
        cardPopover = createCardPopover();
        cardPopover.show(valueEditText);
      }
    });

    // Held in a field so reattachConfirmDialogListener can hook it to a dialog the fragment
    // manager restores after recreation.
    confirmDialogListener = new PaymentsConfirmDialogFragment.Listener() {
      @Override
      public final void onConfirm() {
        sendPayment();
      }
    };

    cardsCallback = new PaymentCardsDataController.Callback() {
      @Override
      public final void onFetchStarted() {
        getView(R.id.payment_card_progress_bar).setVisibility(View.VISIBLE);
        // The Send button also depends on cardsDataController.isReady(), so it is recomputed
        // whenever the fetch state changes.
        updateSendButtonEnabled();
      }

      @Override
      public final void onCardsFetched(ImmutableList<PaymentCard> cards) {
        getView(R.id.payment_card_progress_bar).setVisibility(View.GONE);
        updateSendButtonEnabled();

        // On an empty list the button is hidden and selectedCard is left as it was, which is null
        // on a first fetch, so Send then opens add payment method. Otherwise the first card
        // becomes the default.
        paymentCards = cards;
        if (cards.isEmpty()) {
          cardButton.setVisibility(View.GONE);
        } else {
          setSelectedCard(Iterables.getFirst(cards, null));
        }
      }

      @Override
      public final void onFetchFailed() {
        // Only the spinner is hidden; the Send button state is not recomputed here.
        getView(R.id.payment_card_progress_bar).setVisibility(View.GONE);
      }
    };
    cardsDataController.setCallback(cardsCallback);
    // The first fetch starts here; onResume fetches again whenever no card is selected.
    cardsDataController.fetchCards();
    senderInfoController.setCallback(new SenderPaymentInfoController.Callback() {
      @Override
      public final void onCancel() {
        // Cancelling during sender info closes the screen without setting a result.
        hideKeyboard();
        finish();
      }

      @Override
      public final void onInfoReady() {
        // Continues the send flow that onOptionsItemSelected or an add-card result started with
        // fetchSenderInfo.
        onSendClicked();
      }

      @Override
      public final void onInfoFetchFailed() {
        // Reports the failure and re-enables input so the user can press Send again.
        errorReporter.report("P2P_PAYMENT_PIN_FETCH_FAILED", "Payment information failed to fetch");
        hideSendingProgress();
      }

      @Override
      public final void onPaymentPinFetched(PaymentPin paymentPin) {
        EnterPaymentValueActivity.this.paymentPin = paymentPin;
      }

      @Override
      public final void onPrimaryEmailFetched(String primaryEmail) {
        EnterPaymentValueActivity.this.primaryEmail = primaryEmail;
      }
    });
    // Passes the receiver to the sender info controller before any fetchSenderInfo call can
    // happen.
    senderInfoController.setReceiver(receiverUserKey.getId(), receiverName);

    adjustLayoutForDensity();
    // Each layout may omit the receiver tile or name view; an absent Optional just skips that
    // step.
    Optional tileView = getOptionalView(R.id.receiver_tile_img);
    if (tileView.isPresent()) {
      ((UserTileView) tileView.get()).setParams(
          UserTileViewParams.forUserKey(receiverUserKey, TileBadge.NONE));
    }

    Optional nameView = getOptionalView(R.id.receiver_name);
    if (nameView.isPresent()) {
      ((FbTextView) nameView.get()).setText(receiverName);
    }
    // Runs after confirmDialogListener is assigned above, so a restored dialog gets a live
    // listener.
    reattachConfirmDialogListener();
  }

  @Override
  protected void onPostCreate(final Bundle savedInstanceState) {
    super.onPostCreate(savedInstanceState);
    // Attached after onRestoreInstanceState has run, so restored text does not fire digit
    // animations or value callbacks; updateTextSize then sizes the text for whatever is already
    // there.
    valueEditText.addTextChangedListener(valueTextWatcher);
    updateTextSize();
  }

  @Override
  public boolean onCreateOptionsMenu(final Menu menu) {
    boolean ret = super.onCreateOptionsMenu(menu);
    // The menu is cleared before inflating so repeated calls do not duplicate items. Until
    // sendMenuItem is captured, hideSendingProgress and updateSendButtonEnabled do nothing.
    menu.clear();
    getMenuInflater().inflate(R.menu.payment_send_money_menu, menu);
    titleBar.setupMenu(menu);
    sendMenuItem = menu.findItem(R.id.action_send);
    updateSendButtonEnabled();
    return ret;
  }

  @Override
  public void onResume() {
    super.onResume();
    // Restores input after returning from another screen, such as add card or PIN confirmation,
    // that left the sending spinner showing.
    hideSendingProgress();
    if (selectedCard == null) {
      // Refetches only while no card is selected, for example after a first fetch with no cards.
      cardsDataController.fetchCards();
    }
    // Replaced on every resume; the callback reaches this activity's views through the enclosing
    // instance.
    valueTextWatcher.setCallback(new PaymentValueFormattingTextWatcher.Callback() {
      @Override
      public final void onValueChanged() {
        updateDollarIconState();
        updateSendButtonEnabled();
        updateTextSize();
      }

      @Override
      public final void onDigitAdded(int digitIndex) {
        // appendTextSilently clears textWatcherEnabled, so padding zeros do not fly in; the other
        // callbacks still run for padded text.
        if (textWatcherEnabled) {
          animateFlyingDigit(digitIndex);
        }
      }

      @Override
      public final void onValueTooLarge() {
        showValueTooLargeToast();
      }

      @Override
      public final void onInvalidInput() {
        shakeInvalidInput();
      }
    });
  }

  @Override
  public void onActivityResult(final int requestCode, final int resultCode, final Intent intent) {
    switch (requestCode) {
      case ADD_PAYMENT_METHOD_REQUEST_CODE:
        // After a card is added, its credential id becomes the one used for sending and sender
        // info is fetched, which leads through onInfoReady back into onSendClicked. selectedCard
        // itself is not updated here.
        if ((intent != null) && (intent.getBooleanExtra("add_card_successfully", false))) {
           selectedCardCredentialId = intent.getStringExtra("added_card_credential_id");
           senderInfoController.fetchSenderInfo();
         }
       break;
      case PIN_CONFIRM_REQUEST_CODE:
        // Only RESULT_OK stores the PIN and sends; any other result leaves the input re-enabled by
        // onResume.
        if (resultCode == Activity.RESULT_OK) {
          senderPin = intent.getStringExtra("sender_pin");
          sendPayment();
        }
        break;
      default:
        super.onActivityResult(requestCode, resultCode, intent);
    }

    // Pad the user entered value with zeros if we see a '.'
    String currentText = valueEditText.getText().toString();
    // Runs for every request code. For example, "12.5" becomes "12.50".
    if (!currentText.isEmpty()) {
      padDecimalZeros(currentText);
    }
  }

  @Override
  public void onBackPressed() {
    // Logs the cancellation against the receiver's id before the default back handling finishes
    // the screen.
    paymentsLogger.logEvent("p2p_send_money_cancelled", receiverUserKey.getId());
    super.onBackPressed();
  }

  @Override
  public boolean onOptionsItemSelected(final MenuItem item) {
    if (item.getItemId() == R.id.action_send) {
      // The spinner is shown first. With no card, the add payment method screen opens for a
      // result; otherwise the flow waits for onInfoReady or onInfoFetchFailed from sender info.
      showSendingProgress();
      if (selectedCard == null) {
        startAddPaymentMethodActivity();
        return true;
      }
      senderInfoController.fetchSenderInfo();
    } else if (item.getItemId() == android.R.id.home) {
      paymentsLogger.logEvent("p2p_send_money_cancelled", receiverUserKey.getId());
      hideKeyboard();
      finish();
      return true;
    }
    // Also reached after fetchSenderInfo starts, so the superclass still sees the Send item.
    return super.onOptionsItemSelected(item);
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    // Saved under the same key that onRestoreInstanceState reads back.
    outState.putSerializable("dollar_icon_state", valueEditText.getDollarIconState());
    super.onSaveInstanceState(outState);
  }

  @Override
  protected void onRestoreInstanceState(Bundle savedInstanceState) {
    super.onRestoreInstanceState(savedInstanceState);
    DollarIconEditText.DollarIconState dollarIconState =
        (DollarIconEditText.DollarIconState) savedInstanceState.getSerializable("dollar_icon_state");
    // The restored icon state is applied directly without reading the text, because the text
    // watcher is not attached yet at this point.
    valueEditText.setDollarIconState(dollarIconState);
  }
  /**
   * Adjust the layout for the current screen density.
   * Low and medium densities keep the layout's default values.
   */
  private void adjustLayoutForDensity() {
    Resources r = getResources();
    // Density 0.75 and 1.0 keep the layout defaults, and 1.5 uses the high-density dimensions.
    // Every other value, for example 2.0 or 3.0, takes the extra-high ones.
    float screenDensity = r.getDisplayMetrics().density;

    if (!isApproximatelyEqual(screenDensity, 0.75F) &&
        !isApproximatelyEqual(screenDensity, 1.0F)) {
      int paymentValueMarginTop;
      int paymentCardButtonPaddingTop;
      if (isApproximatelyEqual(screenDensity, 1.5F)) {
        paymentValueMarginTop =
            r.getDimensionPixelSize(R.dimen.payment_value_margin_top_high_density);
        paymentCardButtonPaddingTop = r.getDimensionPixelSize(
            R.dimen.payment_value_button_padding_top_high_density);
      } else {
        paymentValueMarginTop =
            r.getDimensionPixelSize(R.dimen.payment_value_margin_top_x_high_density);
        paymentCardButtonPaddingTop = r.getDimensionPixelSize(
            R.dimen.payment_value_button_padding_top_x_high_density);
      }
      setTopMargin(paymentValueMarginTop);
      setButtonPaddingTop(paymentCardButtonPaddingTop);
    }
  }

  private static boolean isApproximatelyEqual(float value1, float value2) {
    // Matches only values within 1e-7, so density 1.33 is not treated as 1.5 and falls into the
    // extra-high branch.
    float diff = Math.abs(value1 - value2);
    double epsilon = 1e-7;
    return diff < epsilon;
  }

  /**
   * Sets the topMargin on the {@link DollarIconEditText}
   *
   * @param topMargin the new topMargin in pixels
   */
  private void setTopMargin(int topMargin) {
    // Assumes the field's layout params are MarginLayoutParams; with any other type this cast
    // throws.
    ViewGroup.MarginLayoutParams marginParams =
        (ViewGroup.MarginLayoutParams) valueEditText.getLayoutParams();
    marginParams.topMargin = topMargin;
    valueEditText.setLayoutParams(marginParams);
  }

  /**
   * Sets the paddingTop on the layout holding the {@link FbButton}
   *
   * @param paddingTop the new paddingTop in pixels
   */
  private void setButtonPaddingTop(int paddingTop) {
    View paymentCardButtonView = getView(R.id.payment_card_button_layout);
    // Only the top padding changes; left, right and bottom are copied from the current values.
    paymentCardButtonView.setPadding(paymentCardButtonView.getPaddingLeft(), paddingTop,
        paymentCardButtonView.getPaddingRight(), paymentCardButtonView.getPaddingBottom());
  }

  /**
   * Add in zeroes after the entered '.'
   * E.g. "123." -> "123.00"
   */
  private void padDecimalZeros(String currentText) {
    // Only the first '.' is looked at. For "123." the position 3 equals length minus one, so "00"
    // is added; for "12.5" the position 2 equals length minus two, so "0" is added; "12.50" is
    // left alone.
    int decimalPos = currentText.indexOf(".");
    if (decimalPos != -1) {
      if (decimalPos == currentText.length() - 1) {
        appendTextSilently("00");
      } else if (decimalPos == currentText.length() - 2) {
        appendTextSilently("0");
      }
    }
  }

  /**
   * Append text without triggering the flying digit animation
   *
   * @param text the text to append
   */
  private void appendTextSilently(String text) {
    // The flag is cleared while the append runs and the watcher callbacks fire, then set again so
    // later typed digits animate.
    textWatcherEnabled = false;
    valueEditText.getText().append(text);
    textWatcherEnabled = true;
  }

  /**
   * Starts the Pin confirmation activity if the user has a pin, otherwise it shows the confirmation
   * dialog if the amount is large enough, or else it just sends the payment
   */
  final void onSendClicked() {
    // Relies on paymentPin having been delivered by onPaymentPinFetched before onInfoReady. A
    // present pin id routes through PIN confirmation, whose OK result calls sendPayment.
    if (paymentPin.getPinId().isPresent()) {
      startPinConfirmActivity();
    } else {
      showConfirmDialogOrSend();
    }
  }

  /**
   * Shows the confirm dialog if the amount is large enough, otherwise it sends the payment
   */
  private void showConfirmDialogOrSend() {
    // The amount is parsed as an int and compared to 10000. Values at or below it send at once;
    // larger ones hide the spinner so the user can answer the dialog, whose confirm calls
    // sendPayment.
    int amount =
        currencyUtil.parseAmountAsInt(valueEditText.getText().toString());
    if (amount <= 10000.0) {
      sendPayment();
      return;
    }

    hideSendingProgress();
    String confirmationTitle = getResources().getString(R.string.payment_send_confirmation_dialog_title);
    String confirmationMessage = getResources().getString(R.string.payment_send_confirmation_dialog,
        currencyUtil.formatAmount(CurrencyFormatType.NO_EMPTY_DECIMALS, amount), receiverName);
    String confirmationButton = getResources().getString(R.string.payment_send_confirmation_dialog_send);
    PaymentsConfirmDialogFragment fragment =
        PaymentsConfirmDialogFragment.newInstance(
            confirmationTitle,
            confirmationMessage,
            confirmationButton);
    fragment.setListener(confirmDialogListener);
    // Shown under the same tag that reattachConfirmDialogListener looks up after recreation.
    fragment.show(getSupportFragmentManager(), "send_confirm_dialog");
  }

  /**
   * Reattach the listener of the dialog fragment if necessary.
   */
  private void reattachConfirmDialogListener() {
    PaymentsConfirmDialogFragment dialog =
        (PaymentsConfirmDialogFragment) getSupportFragmentManager()
            .findFragmentByTag("send_confirm_dialog");
    if (dialog != null) {
      dialog.setListener(confirmDialogListener);
    }
  }

  /**
   * Starts the confirm pin activity.
   */
  private void startPinConfirmActivity() {
    // The header is built from the current amount and receiver name; the PIN comes back as
    // "sender_pin" in onActivityResult.
    Intent intent = PaymentPinConfirmActivity.createIntent(
        this,
        getFormattedSendMessage(R.string.payment_pin_confirm_before_sending_header));
    secureContextHelper.startActivityForResult(intent, PIN_CONFIRM_REQUEST_CODE, this);
  }

  private void startAddPaymentMethodActivity() {
    Intent intent = AddPaymentMethodsActivity.createIntent(
        this,
        getSourceTag(),
        null);
    // The result arrives in the ADD_PAYMENT_METHOD_REQUEST_CODE branch of onActivityResult.
    secureContextHelper.startActivityForResult(intent, ADD_PAYMENT_METHOD_REQUEST_CODE, this);
  }

  /**  Formats a string resource with the entered amount and the receiver's name
   *
   * @param formatStringResource a format string that takes 2 parameters, one for the amount
   *  and one for the receiver's name
   * @return the formatted string
   */
  private String getFormattedSendMessage(int formatStringResource) {
    String amountStr = valueEditText.getText().toString();
    // The text is parsed to an int amount and then reformatted with NO_EMPTY_DECIMALS before being
    // put into the resource string.
    int amount = currencyUtil.parseAmountAsInt(amountStr);
    return getString(
        formatStringResource,
        currencyUtil.formatAmount(CurrencyFormatType.NO_EMPTY_DECIMALS, amount),
        receiverName);
  }

  /**
   * Disable the amount edit text and show the progress in the send button.
   */
  private void showSendingProgress() {
    valueEditText.setEnabled(false);
    // Replaces the Send item's view with an indeterminate progress bar while the field is locked.
    MenuItemCompat.setActionView(sendMenuItem, R.layout.action_bar_indeterminate_progress_bar);
  }

  final void hideSendingProgress() {
    // Does nothing until both the menu and the views exist, because onResume can run before
    // onCreateOptionsMenu.
    if (sendMenuItem != null && valueEditText != null) {
      MenuItemCompat.setActionView(sendMenuItem, (View) null);
      valueEditText.setEnabled(true);
    }
  }

  private void showKeyboard() {
    // Toggles rather than forces the keyboard, with SHOW_IMPLICIT as the flag.
    inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
  }

  final void hideKeyboard() {
    // Uses the amount field's window token, so it works only after the layout is set.
    inputMethodManager.hideSoftInputFromWindow(valueEditText.getWindowToken(), 0);
  }

  @Override
  public final ActionBar getSupportActionBar() {
    // Supplies the overrider's action bar for ActionBarOwner.
    return actionBarOverrider.getActionBar();
  }

  /**
   * Returns the payment details to the calling activity as the result and finishes.
   */
  final void sendPayment() {
    // The spinner is shown again here because the confirm dialog path hid it before this call.
    showSendingProgress();

    // Result intent for the activity that is waiting for a result.
    Intent intent = new Intent();
    if (!StringUtil.isEmpty(primaryEmail)) {
      intent.putExtra("primary_email_address", primaryEmail);
    }
    // The first-payment flag is written once with a synchronous commit. The PIN intro flag is
    // added only on that first payment and only when paymentPin has no pin id.
    if (!sharedPreferences.getBoolean(PaymentPrefKeys.firstPaymentKey, false)) {
      sharedPreferences.edit().putBoolean(PaymentPrefKeys.firstPaymentKey, true).commit();
      if (!paymentPin.getPinId().isPresent()) {
        intent.putExtra("show_pin_nux", true);
      }
    }

    String amountStr = valueEditText.getText().toString();
    // The amount is parsed as a double here, while the dialog path parses an int.
    double amount = currencyUtil.parseAmount(amountStr);
    String currency = currencyUtil.getCurrency();
    // The credential id string must parse as a long; a null or non-numeric value makes
    // Long.valueOf throw.
    long cardCredentialId = Long.valueOf(selectedCardCredentialId);
    SentPayment sentPayment =
        new SentPayment(amount, currency, cardCredentialId, null, senderPin);
    intent.putExtra(EXTRA_RECIPIENT_ID, receiverUserKey.getId());
    intent.putExtra(EXTRA_SENT_PAYMENT, sentPayment);
    // Echoes the thread key from the starting intent so the caller knows which thread the payment
    // belongs to.
    intent.putExtra(EXTRA_RESULT_THREAD_KEY,
        (Parcelable) getIntent().getParcelableExtra(EXTRA_THREAD_KEY));
    // Result is set before finish so the calling activity receives it.
    setResult(Activity.RESULT_OK, intent);
    hideKeyboard();
    finish();
  }

  final void showValueTooLargeToast() {
    String message = getString(R.string.send_money_value_too_large);
    // Raised through the text watcher's onValueTooLarge callback.
    toaster.show(new ToastBuilder(message).build());
  }

  /**
   * We show the blue dollar sign if there is anything in the text, and grey if it's empty.
   */
  final void updateDollarIconState() {
    // Any text at all, even a lone ".", turns the icon blue.
    boolean isTextEmpty = StringUtil.isEmpty(valueEditText.getText().toString());
    if (!isTextEmpty) {
      valueEditText.setDollarIconState(
          DollarIconEditText.DollarIconState.DOLLAR_ICON_BLUE);
    } else {
      valueEditText.setDollarIconState(
          DollarIconEditText.DollarIconState.DOLLAR_ICON_GRAY);
    }
  }

  /**
   * The send button will be enabled only if a positive amount is entered and the card data
   * controller reports ready.
   */
  final void updateSendButtonEnabled() {
    if (sendMenuItem != null) {
      // Send is enabled only when the parsed amount is positive and the card controller reports
      // ready; for example "0.00" keeps it disabled.
      boolean newEnabled = currencyUtil.parseAmount(valueEditText.getText().toString()) > 0;
      sendMenuItem.setEnabled(newEnabled && cardsDataController.isReady());
    }
  }

  /**
   * Animate the amount edit text to the text size for the current number of digits.
   * The digits should transition smoothly from one text size to another.
   */
  final void updateTextSize() {
    // The decimal point is not counted: for "12.50" the length 5 becomes 4, and
    // getTextSizeForLength(4) picks the size.
    int requiredLength = valueEditText.getText().toString().contains(".")
        ? valueEditText.length() - 1 // - 1 so that the decimal point is not counted
        : valueEditText.length();
    float newTextSize = (float) paymentTextUtils.getTextSizeForLength(requiredLength);
    animateTextSize(newTextSize);
  }

  private void animateTextSize(float animateTextSize) {
    float currentTextSize = valueEditText.getTextSize();
    // An exact match skips the animation, so unchanged lengths cost nothing.
    if (currentTextSize == animateTextSize) {
      return;
    }
    // Stop the old animation because we're starting a new one
    if (textSizeAnimator != null) {
      // Cancelled so two animators never write the size at once.
      textSizeAnimator.cancel();
      textSizeAnimator = null;
    }
    textSizeAnimator = ValueAnimator.ofFloat(currentTextSize, animateTextSize);
    textSizeAnimator.setDuration(
        getResources().getInteger(R.integer.payment_amount_scale_text_duration));
    textSizeAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
      @Override
      public void onAnimationUpdate(ValueAnimator animation) {
        float textSize = (float) animation.getAnimatedValue();
        // getTextSize returns pixels, so each frame is applied with COMPLEX_UNIT_PX to stay in the
        // same unit.
        valueEditText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
      }
    });
    textSizeAnimator.start();
  }

  final void shakeInvalidInput() {
    // Played on the amount field for each onInvalidInput report from the text watcher.
    Animation shakeAnim = AnimationUtils.loadAnimation(this, R.anim.invalid_input_shake);
    valueEditText.startAnimation(shakeAnim);
  }

  /**
  * Creates an animation to apply the FlyingInCharacterStaticSpan to the digits that are flying
  * in. Lifetime is controlled by how many digits are entered, if a user enters a digit, and then
  * enters another digit, the first digit animation stops. If a user backspaces, the digit
  * animation stops.
  * @param digitIndex index of the digit that is flying in
  */
  final void animateFlyingDigit(final int digitIndex) {
    // Stop the current animation before starting a new one
    if (flyingInAnimator != null) {
      // end() rather than cancel() jumps the old animation to its finish and runs its end
      // listener, which clears the leftover spans.
      flyingInAnimator.end();
      flyingInAnimator = null;
    }
    flyingInAnimator = ValueAnimator.ofFloat(0.0f, 1f);
    int duration = getResources().getInteger(R.integer.payment_flying_in_digits_duration);
    flyingInAnimator.setDuration(duration);
    flyingInAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
      @Override
      public void onAnimationUpdate(ValueAnimator animation) {
        float animationProgress = (float) animation.getAnimatedValue();
        Editable currentText = valueEditText.getText();
        // digitIndex is the end position of the new digit: for "125" with digitIndex 3 the span
        // covers "5". If the text is now shorter, the digit is gone and the animation is
        // cancelled.
        if (currentText.length() < digitIndex) {
          // the animated digit is no longer in the text, so stop this animation
          animation.cancel();
        } else {
          // A new span is added on every frame; the end listener removes them all together.
          currentText.setSpan(
              new FlyingInCharacterStaticSpan(animationProgress),
              digitIndex - 1,
              digitIndex,
              Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }
      }
    });
    flyingInAnimator.addListener(new Animator.AnimatorListener() {
      @Override
      public void onAnimationStart(Animator animation) {
      }

      @Override
      public void onAnimationEnd(Animator animation) {
        // remove the FlyingInCharacterStaticSpan from all the places it was placed
        Editable currentText = valueEditText.getText();
        // Clears every span of this type across the whole text, including ones from earlier frames
        // and earlier digits.
        FlyingInCharacterStaticSpan[] spans = currentText.getSpans(
            0, currentText.length(), FlyingInCharacterStaticSpan.class);
        for (FlyingInCharacterStaticSpan span : spans) {
          currentText.removeSpan(span);
        }
      }

      @Override
      public void onAnimationCancel(Animator animation) {
      }

      @Override
      public void onAnimationRepeat(Animator animation) {
      }
    });
    flyingInAnimator.start();
  }

  /**
   * Updates and returns the fully configured card popover
   *
   * @return card popover
   */
  final ChangeCardPopoverMenuWindowController createCardPopover() {
    // Returns -1 when nothing is selected or the selected card is no longer in the list.
    int selectedCardIndex = findSelectedCardIndex();
    ChangeCardPopoverMenuWindowController popover =
        cardPopoverProvider.get(
            new OnCardSelectedListener(this),
            selectedCardIndex);
    // Handed the same list that OnCardSelectedListener later indexes.
    popover.setCards(paymentCards);
    return popover;
  }

  /**
   * Sets the selected card state of activity when a card is selected by the user.
   * Or also to set the default card upon available after data fetch.
   */
  private void setSelectedCard(@Nullable PaymentCard selectedCard) {
    // Null clears both the card and its credential id and hides the button, so Send then opens add
    // payment method.
    if (selectedCard == null) {
      this.selectedCard = null;
      selectedCardCredentialId = null;
      cardButton.setVisibility(View.GONE);
      return;
    }
    this.selectedCard = selectedCard;
    // Stored as a string to share the field with the add-card result path; sendPayment parses it
    // back.
    selectedCardCredentialId = String.valueOf(selectedCard.getCredentialId());
    // The button text shows the card type and last four digits through the send_money_change_card
    // format.
    String buttonText = getString(
        R.string.send_money_change_card,
        selectedCard.getCardType(),
        selectedCard.getLastFour());
    cardButton.setText(buttonText);
    cardButton.setVisibility(View.VISIBLE);
  }

  /**
   * Returns the index of the selected card in the card list.
   *
   * @return index or -1 if the selected card can't be found
   */
  private int findSelectedCardIndex() {
    if (selectedCard != null) {
      // Matches by credential id, not by reference, so the selection is still found in a refetched
      // list. This loop is reached only when paymentCards is non-null.
      for (int i = 0; i < paymentCards.size(); i++) {
        PaymentCard paymentCard = paymentCards.get(i);
        if (paymentCard.getCredentialId() == selectedCard.getCredentialId()) {
          return i;
        }
      }
    }
    return -1;
  }

  /**
  * @return the module name to be tagged to Add Payment method activity
  **/
  static String getSourceTag() {
    // Passed to AddPaymentMethodsActivity from both the popover and the Send path.
    return "p2p_send";
  }

  private static <T extends Context> void injectWithContext(T context) {
    // The context is passed as both the target instance and the injector source.
    injectActivityMembers(context, context);
  }

  private static void injectActivityMembers(Object instance, Context context) {
    // Each dependency is looked up from the context's injector and passed to injectFields; the
    // argument order must match that method's parameter order.
    FbInjector injector = FbInjector.get(context);
    EnterPaymentValueActivity activity = (EnterPaymentValueActivity) instance;
    activity.injectFields((ActionBarActivityOverrider) ActionBarActivityOverrider.getInstance(injector),
        (FbSharedPreferences) FbSharedPreferencesImpl.getInstance(injector),
        (InputMethodManager) InputMethodManagerMethodAutoProvider.getInputMethodManager(injector),
        (PaymentCurrencyUtil) PaymentCurrencyUtil.getInstance(injector),
        (PaymentValueFormattingTextWatcher) PaymentValueFormattingTextWatcher.getInstance(injector),
        (Toaster) Toaster.getInstance(injector),
        (FbErrorReporter) FbErrorReporterImpl.getInstance(injector),
        (PaymentCardsDataController) PaymentCardsDataController.getInstance(injector),
        (SenderPaymentInfoController) SenderPaymentInfoController.getInstance(injector),
        (SecureContextHelper) DefaultSecureContextHelper.getInstance(injector),
        (ChangeCardPopoverMenuWindowControllerProvider) injector.getInstance(
            ChangeCardPopoverMenuWindowControllerProvider.class),
        (PaymentsLogger) PaymentsLogger.getInstance(injector),
        (PaymentTextUtils) PaymentTextUtils.getInstance(injector));
  }
}
