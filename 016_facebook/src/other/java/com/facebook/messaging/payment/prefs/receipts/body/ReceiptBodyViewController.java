/*
 * Formats a transaction's amount into a DollarIconEditText, sizing the text by digit count and
 * colouring the dollar icon blue or gray by transfer status. getInstance returns one controller
 * per context, kept in that context's property bag or, when there is none, in a shared static.
 * setCallback must be called before setTransaction, because setTransaction immediately writes to
 * the amount input taken from the callback. Sender and recipient use different sets of statuses
 * for the blue icon.
 */
package com.facebook.messaging.payment.prefs.receipts.body;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;

import com.facebook.R;
import com.facebook.common.android.ResourcesMethodAutoProvider;
import com.facebook.common.propertybag.PropertyBag;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.facebook.messaging.payment.enums.CurrencyFormatType;
import com.facebook.messaging.payment.model.PaymentTransaction;
import com.facebook.messaging.payment.utils.PaymentTextUtils;
import com.facebook.messaging.payment.utils.PaymentTransactionUtil;
import com.facebook.messaging.payment.value.input.DollarIconEditText;
import com.facebook.messaging.payment.value.input.DollarIconEditText$DollarIconState;
import com.facebook.messaging.payment.value.input.PaymentCurrencyUtil;

import javax.inject.Inject;

/**
 * Takes in a {@link PaymentTransaction} and controls the updates to the amount shown in the
 * {@link DollarIconEditText} supplied by the callback.
 */
@ContextScoped
public class ReceiptBodyViewController {
  // Instance used when no property bag is available for the current context.
  private static ReceiptBodyViewController nonScopedInstance;
  // Key under which the context-scoped instance is stored.
  private static volatile Object scopeKey = null;

  /**
   * Replaced by each setTransaction call, which also redraws the amount from it.
   */
  private PaymentTransaction transaction;
  private final PaymentTextUtils paymentTextUtils;
  private final PaymentCurrencyUtil currencyUtil;
  private final PaymentTransactionUtil transactionUtil;
  /**
   * Loaded once in the constructor and set on the amount input again on each update.
   */
  private final Drawable dollarIcon;
  private ReceiptBodyViewController$Callback callback;
  private DollarIconEditText amountInput;

  @Inject
  public ReceiptBodyViewController(Resources resources, PaymentTextUtils paymentTextUtils, PaymentCurrencyUtil currencyUtil, PaymentTransactionUtil transactionUtil) {
    this.paymentTextUtils = paymentTextUtils;
    this.currencyUtil = currencyUtil;
    this.transactionUtil = transactionUtil;

    this.dollarIcon = resources.getDrawable(R.drawable.dollar_icon_image);
  }

  public void setCallback(ReceiptBodyViewController$Callback callback) {
    this.callback = callback;

    // The input is read from the callback only here, so a callback that later returns a different
    // view will not be followed.
    this.amountInput = callback.getAmountInput();
  }

  public void setTransaction(PaymentTransaction transaction){
    // The amount and icon are redrawn immediately, so amountInput must already be set by
    // setCallback.
    this.transaction = transaction;

    // We need to refresh dollar icon
    updateDollarIcon();
  }

  private void updateDollarIcon(){
    // The transaction utility decides whether the current user is the sender, which selects the
    // set of statuses that earn the blue icon.
    if (this.transactionUtil.isSender(transaction)){
      updateSenderDollarIcon();
    } else {
      updateRecipientDollarIcon();
    }
  }

  /**
   * For the sender only push-fail, recipient-processing and completed are blue, and statuses still
   * waiting on the recipient are gray.
   */
  private void updateSenderDollarIcon(){
    DollarIconEditText$DollarIconState needIcon;
    PaymentTransaction$TransferStatus transferStatus = this.transaction.getTransferStatus();
    switch (transferStatus) {
      case PENDING_PUSH_FAIL:             /* falls through */
      case PENDING_RECIPIENT_PROCESSING:  /* falls through */
      case COMPLETED:
        needIcon = DollarIconEditText$DollarIconState.DOLLAR_ICON_BLUE;
        break;
      default:
        needIcon = DollarIconEditText$DollarIconState.DOLLAR_ICON_GRAY;
        break;
    }

    applyDollarIconState(needIcon);
  }

  /**
   * For the recipient the statuses still waiting on the recipient's own verification, review or
   * NUX are also blue, on top of the three the sender shares.
   */
  private void updateRecipientDollarIcon(){
    DollarIconEditText$DollarIconState needIcon;
    PaymentTransaction$TransferStatus transferStatus = this.transaction.getTransferStatus();
    switch (transferStatus) {
      case PENDING_PUSH_FAIL:
        /* falls through */
      case PENDING_RECIPIENT_PROCESSING:
      case COMPLETED:
      case PENDING_RECIPIENT_VERIFICATION:
      case PENDING_RECIPIENT_MANUAL_REVIEW:
      case PENDING_RECIPIENT_NUX:
        needIcon = DollarIconEditText$DollarIconState.DOLLAR_ICON_BLUE;
        break;
      default:
        needIcon = DollarIconEditText$DollarIconState.DOLLAR_ICON_GRAY;
        break;
    }

    applyDollarIconState(needIcon);
  }

  /* *******************************************************************
   * Amount Editor UI Logic
   * ******************************************************************* */
  private void applyDollarIconState(DollarIconEditText$DollarIconState needIcon){

    // The same formatted string drives both the text size and the shown text, so they always
    // agree.
    final String currencyString = this.currencyUtil.formatAmount(
            CurrencyFormatType.NO_CURRENCY_SYMBOL_OR_EMPTY_DECIMALS,
            transaction.getAmount().getValue());

    applyTextSize(currencyString);
    this.amountInput.setText(currencyString);

    this.amountInput.setDollarIconState(needIcon);
    this.amountInput.setDrawable(dollarIcon);
  }

  private void applyTextSize(String currencyString){
    final int numDigits;
    // Example: "12.50" has trimmed length 5, so numDigits is 4, while "1250" also gives 4 and
    // reaches the same text size.
    if (currencyString.contains(".")) {
      // if contains cents, don't count the decimal as part of digits
      final int totalLength = TextUtils.getTrimmedLength(currencyString);
      numDigits = totalLength - 1;
    } else {
      // else count all digits
      numDigits = TextUtils.getTrimmedLength(currencyString);
    }

    final int sizePixels = this.paymentTextUtils.getAmountTextSize(numDigits);
    // COMPLEX_UNIT_PX makes the returned size apply as raw pixels with no density scaling.
    this.amountInput.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizePixels);
  }

  /* *******************************************************************
   * Class Factory Methods
   * ******************************************************************* */
  public static ReceiptBodyViewController getInstance(InjectorLike injector) {
    // Double-checked locking creates the shared key once, and the volatile field makes the new key
    // visible to other threads.
    if (scopeKey == null) {
      synchronized (ReceiptBodyViewController.class) {
        if (scopeKey == null) {
          scopeKey = new Object();
        }
      }
    }
    ScopeSet scopeSet = ScopeSet.get();
    // The previous scope is saved here and restored in the finally block even when provisioning
    // throws.
    byte oldScope = scopeSet.enterScope((byte) 8);
    ReceiptBodyViewController instance;
    try {
      Context context = injector.getScopeAwareInjector().getInjectorThreadStack().getContext();
      if (context == null) {
        // A context is required because the instance is cached per context.
        throw new ProvisioningException("Called context scoped provider outside of context scope");
      }
      PropertyBag propertyBag = ((ContextScope) injector.getInstance(ContextScope.class)).getPropertyBag(context);
      // Locking on the key makes the lookup and creation one step, so two threads sharing a bag
      // cannot create two controllers.
      synchronized (scopeKey) {
        if (propertyBag != null) {
          instance = (ReceiptBodyViewController) propertyBag.getProperty(scopeKey);
        } else {
          // With no property bag, the one static instance is reused for this context.
          instance = nonScopedInstance;
        }
        if (instance == null) {
          instance = createInstance(injector);
          if (propertyBag != null) {
            propertyBag.setProperty(scopeKey, instance);
          } else {
            nonScopedInstance = instance;
          }
        }
      }
    } finally {
      scopeSet.exitScope(oldScope);
    }
    return instance;
  }

  /**
   * Resolves each constructor dependency from the same injector that getInstance received.
   */
  private static ReceiptBodyViewController createInstance(InjectorLike injector) {
    return new ReceiptBodyViewController(
            ResourcesMethodAutoProvider.getInstance(injector),
            PaymentTextUtils.getInstance(injector),
            PaymentCurrencyUtil.getInstance(injector),
            PaymentTransactionUtil.getInstance(injector));
  }
}
