/*
 * Coordinates the receipt body by passing calls on to three child controllers: amount, help link
 * and status. bindViews gives each child its views, bindTransaction then passes the same
 * transaction to all three, and refreshStatus goes to the status child alone. setCallback and
 * setTransaction form a narrower path that wires and binds only the amount controller. getInstance
 * caches one instance per context, and the children it builds come from their own per-context
 * getInstance.
 */
package com.facebook.messaging.payment.prefs.receipts.body;

import android.content.Context;

import com.facebook.common.propertybag.PropertyBag;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.facebook.messaging.payment.model.PaymentTransaction;
import com.facebook.messaging.payment.value.input.DollarIconEditText;
import com.facebook.resources.ui.FbTextView;

import javax.inject.Inject;

/**
 * Top-level controller for the receipt body views.
 */
@ContextScoped
public class ReceiptBodyViewController {

  /**
   * The instance returned when the current context has no property bag.
   */
  private static ReceiptBodyViewController defaultInstance;
  private static volatile Object scopeLock;
  /**
   * These children are created once with this controller and kept for its lifetime; only their
   * bound views and transactions change.
   */
  private final ReceiptAmountViewController amountController;
  private final ReceiptPaymentsHelpViewController helpController;
  private final ReceiptStatusViewController statusController;

  private DollarIconEditText amountView;
  private FbTextView labelView;
  private FbTextView valueView;
  private FbTextView subtitleView;
  private FbTextView footerView;
  private PaymentTransaction transaction;

  private static ReceiptBodyViewController createInstance(InjectorLike injector) {
    return new ReceiptBodyViewController(
        ReceiptAmountViewController.getInstance(injector),
        ReceiptPaymentsHelpViewController.getInstance(injector),
        ReceiptStatusViewController.getInstance(injector)
        );
  }

  @Inject
  public ReceiptBodyViewController(
      ReceiptAmountViewController amountController,
      ReceiptPaymentsHelpViewController helpController,
      ReceiptStatusViewController statusController) {
    this.amountController = amountController;
    this.helpController = helpController;
    this.statusController = statusController;
  }

  /**
   * Follows the same per-context caching as the amount controller. The entry lives in the
   * context's property bag under scopeLock, or in defaultInstance when there is no bag. Throws
   * ProvisioningException outside a context.
   */
  public static ReceiptBodyViewController getInstance(InjectorLike injector) {
    if (scopeLock == null) {
      synchronized (ReceiptBodyViewController.class) {
        if (scopeLock == null) {
          scopeLock = new Object();
        }
      }
    }

    // The finally block restores the previous scope state whether provisioning succeeds or throws.
    ScopeSet blackBoxScopeSet = ScopeSet.get();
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

      // Lookup and creation share one lock, so a context never ends up with two instances.
      synchronized (scopeLock) {
        ReceiptBodyViewController fetchedInstance = null;

        if (contextScopeCookie != null) {
          fetchedInstance = (ReceiptBodyViewController) contextScopeCookie.getProperty(scopeLock);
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

  /**
   * Binds all child views to their corresponding sub-controller.
   */
  public void bindViews(
      DollarIconEditText amountEditText,
      FbTextView labelTextView,
      FbTextView valueTextView,
      FbTextView subtitleTextView,
      FbTextView footerTextView) {
    this.amountView = amountEditText;
    this.labelView = labelTextView;
    this.valueView = valueTextView;
    this.subtitleView = subtitleTextView;
    this.footerView = footerTextView;

    // Views must be wired before any transaction is bound. The amount and help children write to
    // their stored views when a transaction arrives, so an unset view fails there.
    amountController.setAmountView(this.amountView);
    helpController.bindHelpView(this.labelView);
    statusController.bindViews(this.valueView, this.subtitleView, this.footerView);
  }

  /**
   * For a receipt that shows only the amount through this controller: the amount view comes from
   * the callback, and setTransaction then binds the amount alone.
   */
  public void setCallback(ReceiptBodyViewController$Callback callback) {
    // Replaces any amount view set by bindViews. The label, value, subtitle and footer views are
    // left as they were.
    this.amountView = callback.getAmountInput();
    amountController.setAmountView(this.amountView);
  }

  public void setTransaction(PaymentTransaction transaction) {
    this.transaction = transaction;
    // Only the amount controller receives this transaction. The help and status children keep
    // whatever they were last bound to.
    amountController.bindTransaction(this.transaction);
  }

  public void bindTransaction(PaymentTransaction transaction) {
    this.transaction = transaction;

    // Children are bound in the order amount, help, status, and each keeps its own reference to
    // the transaction.
    amountController.bindTransaction(this.transaction);
    helpController.bindTransaction(this.transaction);
    statusController.bindTransaction(this.transaction);
  }

  public void refreshStatus() {
    // Only status is refreshed; the amount and help views keep their last bound state.
    statusController.refreshStatus();
  }
}
