/*
 * Sets up the amount field of a payment receipt. It formats the transaction amount without a
 * currency symbol, sizes the text by its digit count, attaches the dollar icon and tints it blue
 * or gray by transfer status. It can also record the field's screen position and later slide the
 * field from there back into place through ReceiptAnimationController. setAmountView must come
 * first, because every other instance method uses the stored view. getInstance caches one instance
 * per context.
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
import com.facebook.messaging.payment.prefs.receipts.animation.ReceiptAnimationController;
import com.facebook.messaging.payment.utils.PaymentTextUtils;
import com.facebook.messaging.payment.utils.PaymentTransactionUtil;
import com.facebook.messaging.payment.value.input.DollarIconEditText;
import com.facebook.messaging.payment.value.input.DollarIconEditText$DollarIconState;
import com.facebook.messaging.payment.value.input.PaymentCurrencyUtil;

import javax.inject.Inject;

/**
 * Controller for the DollarIconEditText on the payment receipt.
 */
@ContextScoped
public class ReceiptAmountViewController {

  /**
   * The instance returned when the current context has no property bag.
   */
  private static ReceiptAmountViewController defaultInstance;
  /**
   * Created lazily under the class lock. It is the monitor for instance lookup and also the key
   * under which the instance is stored in a context's property bag.
   */
  private static volatile Object scopeLock;
  private final PaymentTextUtils textUtils;
  private final PaymentCurrencyUtil currencyUtil;
  private final ReceiptAnimationController animationController;
  private final PaymentTransactionUtil transactionUtil;

  private DollarIconEditText amountView;
  private final Drawable dollarIconDrawable;
  /**
   * A reused [x, y] buffer, filled by captureLocationOnScreen and read by animateAmountIntoPlace.
   */
  private final int[] locationOnScreen;
  private PaymentTransaction transaction;

  private static ReceiptAmountViewController createInstance(InjectorLike injector) {
    return new ReceiptAmountViewController(
        ResourcesMethodAutoProvider.getInstance(injector),
        PaymentTextUtils.getInstance(injector),
        PaymentCurrencyUtil.getInstance(injector),
        ReceiptAnimationController.getInstance(injector),
        PaymentTransactionUtil.getInstance(injector)
        );
  }

  /**
   * Returns one instance per context. The instance is looked up in the context's property bag, or
   * in defaultInstance when the bag is null, and is created and stored on the first request.
   * Throws ProvisioningException when the injector has no current context.
   */
  public static ReceiptAmountViewController getInstance(InjectorLike injector) {
    if (scopeLock == null) {
      synchronized (ReceiptAmountViewController.class) {
        if (scopeLock == null) {
          scopeLock = new Object();
        }
      }
    }

    ScopeSet blackBoxScopeSet = ScopeSet.get();
    // The previous scope state is kept so the finally block can restore it even when provisioning
    // throws.
    byte blackBoxState = blackBoxScopeSet.enterScope((byte) 8);

    try {
      // ContextScope-specific logic
      PropertyBag contextScopeCookie = null;
      Context context = injector.getScopeAwareInjector().getInjectorThreadStack().getContext();

      if (context == null) {
        throw new ProvisioningException("Called context scoped provider outside of context scope");
      }

      ContextScope contextScope = injector.getInstance(ContextScope.class);
      contextScopeCookie = contextScope.getPropertyBag(context);

      // Lookup and creation share one lock, so two threads asking in the same context cannot both
      // create an instance.
      synchronized (scopeLock) {
        ReceiptAmountViewController fetchedInstance = null;

        if (contextScopeCookie != null) {
          fetchedInstance = (ReceiptAmountViewController) contextScopeCookie.getProperty(scopeLock);
        } else {
          fetchedInstance = defaultInstance;
        }

        // If instance hasn't been created yet
        if (fetchedInstance == null) {
          fetchedInstance = createInstance(injector);

          if (contextScopeCookie != null) {
            contextScopeCookie.setProperty(scopeLock, fetchedInstance);
          } else {
            defaultInstance = fetchedInstance;
          }
        }

        // Return Result
        return fetchedInstance;
      }
    } finally {
      blackBoxScopeSet.exitScope(blackBoxState);
    }
  }
  @Inject
  public ReceiptAmountViewController(
      Resources resources,
      PaymentTextUtils textUtils,
      PaymentCurrencyUtil currencyUtil,
      ReceiptAnimationController animationController,
      PaymentTransactionUtil transactionUtil) {
    this.textUtils = textUtils;
    this.currencyUtil = currencyUtil;
    this.animationController = animationController;
    this.transactionUtil = transactionUtil;
    this.dollarIconDrawable = resources.getDrawable(R.drawable.dollar_icon_image);
    this.locationOnScreen = new int[2];
  }

  public void setAmountView(DollarIconEditText amountView) {
    this.amountView = amountView;
  }

  /**
   * Call this while the field sits where the slide should start from. animateAmountIntoPlace later
   * offsets the field to these coordinates and eases it back to wherever layout has put it.
   */
  public void captureLocationOnScreen() {
    this.amountView.getLocationOnScreen(locationOnScreen);
  }

  public void animateAmountIntoPlace() {
    animationController.slideToPosition(this.amountView, locationOnScreen);
  }

  public void bindTransaction(PaymentTransaction transaction) {
    this.transaction = transaction;

    // Transfers sent by the logged-in user use the narrower set of blue statuses. Other transfers
    // also count manual review, NUX and verification as blue.
    if (transactionUtil.isFromLoggedInUser(this.transaction)) {
      updateIconStateStrict();
    } else {
      updateIconStateLenient();
    }
  }

  private void updateIconStateStrict() {
    DollarIconEditText$DollarIconState state;

    // Only these three statuses give a blue icon; any other status gives gray.
    switch (transaction.getTransferStatus()) {
      case COMPLETED:
      case PENDING_PUSH_FAIL:
      case PENDING_RECIPIENT_PROCESSING:
        state = DollarIconEditText$DollarIconState.DOLLAR_ICON_BLUE;
        break;
      default:
        state = DollarIconEditText$DollarIconState.DOLLAR_ICON_GRAY;
        break;
    }

    applyIconState(state);
  }

  private void updateIconStateLenient() {
    DollarIconEditText$DollarIconState state;

    switch (transaction.getTransferStatus()) {
      case COMPLETED:
      case PENDING_PUSH_FAIL:
      case PENDING_RECIPIENT_MANUAL_REVIEW:
      case PENDING_RECIPIENT_NUX:
      case PENDING_RECIPIENT_PROCESSING:
      case PENDING_RECIPIENT_VERIFICATION:
        state = DollarIconEditText$DollarIconState.DOLLAR_ICON_BLUE;
        break;
      default:
        state = DollarIconEditText$DollarIconState.DOLLAR_ICON_GRAY;
        break;
    }

    applyIconState(state);
  }

  private void applyIconState(DollarIconEditText$DollarIconState state) {
    // The size is computed from the same formatted string that is then shown. The size is set
    // before the text, and the icon drawable before its state.
    String formattedText = currencyUtil.formatAmount(
        CurrencyFormatType.NO_CURRENCY_SYMBOL_OR_EMPTY_DECIMALS,
        transaction.getAmount().getValue());
    fitTextSize(formattedText);
    amountView.setText(formattedText);
    amountView.setDrawable(this.dollarIconDrawable);
    amountView.setDollarIconState(state);
  }

  /**
   * Fits the DollarIconEditText to a size based on the length of its text. {@see PaymentTextUtils}
   */
  private void fitTextSize(String formattedText) {
    // Counts characters after trimming surrounding whitespace, minus one when a decimal point
    // appears. For example, "12.50" counts 4 and "1250" also counts 4.
    int trimmedLength;

    // Don't include the radix point in the count
    if (formattedText.contains(".")) {
      trimmedLength = TextUtils.getTrimmedLength(formattedText) - 1;
    } else {
      trimmedLength = TextUtils.getTrimmedLength(formattedText);
    }

    // PaymentTextUtils maps the count to a pixel size. It is applied with COMPLEX_UNIT_PX so it is
    // not rescaled as sp.
    int textSize = textUtils.getValueTextSize(trimmedLength);

    amountView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
  }

}
