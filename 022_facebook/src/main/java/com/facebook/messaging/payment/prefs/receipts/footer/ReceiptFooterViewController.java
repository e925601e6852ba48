/*
 * Wires the three receipt footer sub-controllers together so the footer is driven from one place.
 * Callers first hand the four text views to bindViews, which passes them on to the payment method,
 * sent time and supplementary time controllers. Then bindTransaction passes one transaction to all
 * three, and each one fills its own views. refresh later re-runs only the supplementary time
 * update. getInstance hands out one instance per Android context scope, and the class also
 * provides the creation-to-completion timing check that the sent time controller uses.
 */
package com.facebook.messaging.payment.prefs.receipts.footer;

import android.content.Context;

import com.facebook.common.propertybag.PropertyBag;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.facebook.messaging.payment.model.PaymentTransaction;
import com.facebook.resources.ui.FbTextView;

import javax.inject.Inject;

/**
 * Controller that controls the receipt footer (view) components
 */
@ContextScoped
public class ReceiptFooterViewController {
  /**
   * Holds the shared instance used only when the current context has no property bag, so all such
   * callers get the same object.
   */
  private static ReceiptFooterViewController instance;
  /**
   * Lazily created key under which each context's property bag stores this controller. It is also
   * the lock for the lookup-or-create step; volatile lets the double-checked creation below
   * publish it to other threads.
   */
  private static volatile Object scopeKey;
  private PaymentTransaction transaction;
  private FbTextView paymentMethodText;
  private FbTextView paymentMethodHintText;
  private FbTextView sentTimeText;
  private FbTextView supplementaryTimeText;
  private final ReceiptPaymentMethodViewController paymentMethodViewController;
  private final ReceiptSentTimeViewController sentTimeViewController;
  private final ReceiptSupplementaryTimeViewController supplementaryTimeViewController;

  /**
   * Each sub-controller comes from its own getInstance, so the payment method and sent time
   * controllers are resolved in the same context scope as this one.
   */
  private static ReceiptFooterViewController createInstance(InjectorLike injectorLike) {
    return new ReceiptFooterViewController(ReceiptPaymentMethodViewController.getInstance(injectorLike), ReceiptSentTimeViewController.getInstance(injectorLike), ReceiptSupplementaryTimeViewController.getInstance(injectorLike));
  }

  @Inject
  public ReceiptFooterViewController(ReceiptPaymentMethodViewController receiptPaymentMethodViewController, ReceiptSentTimeViewController receiptSentTimeViewController, ReceiptSupplementaryTimeViewController receiptSupplementaryTimeViewController) {
    this.paymentMethodViewController = receiptPaymentMethodViewController;
    this.sentTimeViewController = receiptSentTimeViewController;
    this.supplementaryTimeViewController = receiptSupplementaryTimeViewController;
  }

  /**
   * Returns the instance for the current context scope, creating it on first use
   */
  public static ReceiptFooterViewController getInstance(InjectorLike injectorLike) {
    if (scopeKey == null) {
      synchronized (ReceiptFooterViewController.class) {
        if (scopeKey == null) {
          scopeKey = new Object();
        }
      }
    }
    ScopeSet scopeSet = ScopeSet.get();
    // Scope 8 is entered for the whole lookup and always restored in the finally block, even when
    // the ProvisioningException below is thrown.
    byte previousScope = scopeSet.enterScope((byte) 8);
    ReceiptFooterViewController receiptFooterViewController;
    try {
      Context context = injectorLike.getScopeAwareInjector().getInjectorThreadStack().getContext();
      // Without a context there is no scope to store the instance in, so provisioning fails
      // instead of creating an unscoped object.
      if (context == null) {
        throw new ProvisioningException("Called context scoped provider outside of context scope");
      }
      PropertyBag propertyBag = injectorLike.getInstance(ContextScope.class).getPropertyBag(context);
      // Holding the key's lock across the read and the create means two threads in one context
      // cannot each build their own instance.
      synchronized (scopeKey) {
        if (propertyBag != null) {
          receiptFooterViewController = (ReceiptFooterViewController) propertyBag.getProperty(scopeKey);
        } else {
          receiptFooterViewController = instance;
        }
        // On a miss the new instance goes into the property bag when there is one, otherwise into
        // the static field.
        if (receiptFooterViewController == null) {
          receiptFooterViewController = createInstance(injectorLike);
          if (propertyBag != null) {
            propertyBag.setProperty(scopeKey, receiptFooterViewController);
          } else {
            instance = receiptFooterViewController;
          }
        }
      }
    } finally {
      scopeSet.exitScope(previousScope);
    }
    return receiptFooterViewController;
  }

  /**
   * Binds each individual view to the footer view controller
   */
  public void bindViews(FbTextView paymentMethodText, FbTextView paymentMethodHintText, FbTextView sentTimeText, FbTextView supplementaryTimeText) {
    this.paymentMethodText = paymentMethodText;
    this.paymentMethodHintText = paymentMethodHintText;
    this.sentTimeText = sentTimeText;
    this.supplementaryTimeText = supplementaryTimeText;
    // The sub-controllers keep these same view references and write into them when a transaction
    // is bound, so this call must come before bindTransaction.
    this.paymentMethodViewController.bindViews(this.paymentMethodText, this.paymentMethodHintText);
    this.sentTimeViewController.bindView(this.sentTimeText);
    this.supplementaryTimeViewController.setTimeView(this.supplementaryTimeText);
  }

  /**
   * Binds the transaction object to the controller -- should be called after the view controller
   * is bound to the views via bindViews(...)
   */
  public void bindTransaction(PaymentTransaction transaction) {
    this.transaction = transaction;
    // Each sub-controller decides on its own, from sender or recipient and the transfer status,
    // what to show; this method adds no logic of its own.
    this.paymentMethodViewController.bindTransaction(this.transaction);
    this.sentTimeViewController.bindTransaction(this.transaction);
    this.supplementaryTimeViewController.bindTransaction(this.transaction);
  }

  /**
   * Refreshes the supplementary time view of this controller
   */
  public void refresh() {
    // Only the supplementary time is refreshed; the payment method and sent time views keep what
    // bindTransaction wrote.
    this.supplementaryTimeViewController.updateTime();
  }

  /**
   * True when the given time is less than 3 seconds after the transaction's creation time
   */
  static boolean isCompletedShortlyAfterCreation(PaymentTransaction transaction, long currentUtcTime) {
    // Times are epoch seconds as strings, parsed here (a non-numeric creation time throws
    // NumberFormatException). For example, creation "1000" with current 1002 gives 2 < 3, so true;
    // current 1003 gives 3, so false. A current time before creation gives a negative difference,
    // which is also true.
    return ((currentUtcTime - Long.parseLong(transaction.getCreationTime())) < 3L) ? true : false;
  }
}
