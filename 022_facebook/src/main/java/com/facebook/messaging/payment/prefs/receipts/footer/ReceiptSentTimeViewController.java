/*
 * Fills in the receipt's time line. After bindView, bindTransaction picks the text from the sender
 * or recipient role and the transfer status. The result is either a "sent" label with the creation
 * time, the plain creation time, or a "completed" label with the creation time when completion
 * came within 3 seconds of creation. captureLocation stores the view's on-screen position, and
 * playAnimation later hands that stored position, with the view, to the animation controller.
 * captureLocation therefore has to run first, or the array still holds zeros.
 */
package com.facebook.messaging.payment.prefs.receipts.footer;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import com.facebook.R;
import com.facebook.common.android.ResourcesMethodAutoProvider;
import com.facebook.common.propertybag.PropertyBag;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.facebook.messaging.payment.model.PaymentTransaction;
import com.facebook.messaging.payment.prefs.receipts.animation.ReceiptAnimationController;
import com.facebook.messaging.payment.utils.PaymentTransactionUtil;
import com.facebook.messaging.util.date.MessagingDateUtil;
import com.facebook.resources.ui.FbTextView;

import javax.inject.Inject;

/**
 * Context scoped: getInstance returns one instance per context, or a single shared one when the
 * context has no property bag.
 */
@ContextScoped
public class ReceiptSentTimeViewController {
  private static ReceiptSentTimeViewController instance;
  /**
   * Key for this controller's entry in each context's property bag; it is also the lock for
   * lookup-or-create.
   */
  private static volatile Object scopeKey;
  private FbTextView sentTimeText;
  private PaymentTransaction transaction;
  private final Resources resources;
  private final MessagingDateUtil messagingDateUtil;
  private final ReceiptAnimationController receiptAnimationController;
  private final PaymentTransactionUtil paymentTransactionUtil;
  /**
   * Two-element screen x,y buffer filled by getLocationOnScreen; it stays at zeros until
   * captureLocation runs.
   */
  private final int[] location;

  private static ReceiptSentTimeViewController createInstance(InjectorLike injectorLike) {
    return new ReceiptSentTimeViewController(ResourcesMethodAutoProvider.getInstance(injectorLike), MessagingDateUtil.getInstance(injectorLike), ReceiptAnimationController.getInstance(injectorLike), PaymentTransactionUtil.getInstance(injectorLike));
  }

  @Inject
  public ReceiptSentTimeViewController(Resources resources, MessagingDateUtil messagingDateUtil, ReceiptAnimationController receiptAnimationController, PaymentTransactionUtil paymentTransactionUtil) {
    this.resources = resources;
    this.messagingDateUtil = messagingDateUtil;
    this.receiptAnimationController = receiptAnimationController;
    this.paymentTransactionUtil = paymentTransactionUtil;
    this.location = new int[2];
  }

  /**
   * Returns the instance for the current context scope, creating it on first use
   */
  public static ReceiptSentTimeViewController getInstance(InjectorLike injectorLike) {
    if (scopeKey == null) {
      synchronized (ReceiptSentTimeViewController.class) {
        if (scopeKey == null) {
          scopeKey = new Object();
        }
      }
    }
    ScopeSet scopeSet = ScopeSet.get();
    // Scope 8 is entered for the lookup and always restored in finally, even when provisioning
    // fails.
    byte previousScope = scopeSet.enterScope((byte) 8);
    ReceiptSentTimeViewController receiptSentTimeViewController;
    try {
      Context context = injectorLike.getScopeAwareInjector().getInjectorThreadStack().getContext();
      if (context == null) {
        throw new ProvisioningException("Called context scoped provider outside of context scope");
      }
      PropertyBag propertyBag = injectorLike.getInstance(ContextScope.class).getPropertyBag(context);
      // Holding the key's lock across the read and the create means only one instance is built per
      // context.
      synchronized (scopeKey) {
        if (propertyBag != null) {
          receiptSentTimeViewController = (ReceiptSentTimeViewController) propertyBag.getProperty(scopeKey);
        } else {
          receiptSentTimeViewController = instance;
        }
        if (receiptSentTimeViewController == null) {
          receiptSentTimeViewController = createInstance(injectorLike);
          if (propertyBag != null) {
            propertyBag.setProperty(scopeKey, receiptSentTimeViewController);
          } else {
            instance = receiptSentTimeViewController;
          }
        }
      }
    } finally {
      scopeSet.exitScope(previousScope);
    }
    return receiptSentTimeViewController;
  }

  public void bindView(FbTextView sentTimeText) {
    this.sentTimeText = sentTimeText;
  }

  public void captureLocation() {
    // Needs bindView first, because it reads the bound view's position into the reused array.
    this.sentTimeText.getLocationOnScreen(this.location);
  }

  public void playAnimation() {
    this.receiptAnimationController.slideToPosition(this.sentTimeText, this.location);
  }

  public void bindTransaction(PaymentTransaction transaction) {
    this.transaction = transaction;
    if (!this.paymentTransactionUtil.isFromLoggedInUser(this.transaction)) {
      showRecipientTime();
    } else {
      showSenderTime();
    }
  }

  private void showRecipientTime() {
    // For a recipient, the processing status compares the updated time and the completed status
    // compares the completed time with creation; every other status shows the sent label.
    switch (this.transaction.getTransferStatus()) {
      case PENDING_RECIPIENT_PROCESSING:
        // Example: creation "1000" and updated "1002" differ by 2, under 3, so the completed label
        // is shown; an updated time of "1010" shows the sent label instead.
        showTimeForCompletion(Long.parseLong(this.transaction.getUpdatedTime()));
        return;
      case COMPLETED:
        showTimeForCompletion(Long.parseLong(this.transaction.getCompletedTime()));
        return;
      default:
        showSentTime();
        return;
    }
  }

  /**
   * Sender transfers held for review or verification, or cancelled for risk, show the bare time
   * without the sent label.
   */
  private void showSenderTime() {
    switch (this.transaction.getTransferStatus()) {
      case PENDING_SENDER_MANUAL_REVIEW:
      case PENDING_SENDER_VERIFICATION:
      case CANCELED_SENDER_RISK:
        showPlainTime();
        return;
      default:
        showSentTime();
        return;
    }
  }

  private void showTimeForCompletion(long completedTime) {
    if (ReceiptFooterViewController.isCompletedShortlyAfterCreation(this.transaction, completedTime)) {
      // The time shown is the creation time, not the completion time, converted from seconds to
      // milliseconds.
      showCompletedTime(Long.parseLong(this.transaction.getCreationTime()) * 1000L);
    } else {
      showSentTime();
    }
  }

  private void showSentTime() {
    showTime(true);
  }

  private void showPlainTime() {
    showTime(false);
  }

  private void showTime(boolean isSent) {
    // The creation time is in epoch seconds, so it is multiplied by 1000 to get the milliseconds
    // the formatter expects; a non-numeric string throws NumberFormatException.
    long convert = Long.valueOf(this.transaction.getCreationTime()).longValue() * 1000L;
    String formattedTimeWithTodayKeyword = this.messagingDateUtil.formatTimeWithTodayKeyword(convert);
    if (isSent) {
      // Only the sent variant wraps the formatted time in the receipt_sent_time string; the plain
      // variant shows it as is.
      setTimeText(this.resources.getString(R.string.receipt_sent_time, new Object[]{formattedTimeWithTodayKeyword}));
    } else {
      setTimeText(formattedTimeWithTodayKeyword);
    }
  }

  private void showCompletedTime(long completedTimeMillis) {
    String formattedTimeWithTodayKeyword = this.messagingDateUtil.formatTimeWithTodayKeyword(completedTimeMillis);
    // The formatted time goes inside the receipt_completed_time string.
    setTimeText(this.resources.getString(R.string.receipt_completed_time, new Object[]{formattedTimeWithTodayKeyword}));
  }

  private void setTimeText(String formattedTime) {
    this.sentTimeText.setText(formattedTime);
    // Every path that sets text makes the view VISIBLE; nothing in this class hides it.
    this.sentTimeText.setVisibility(View.VISIBLE);
  }
}
