/*
 * Controls the help label on the receipt. It makes the label open an external help page when
 * tapped and shows or hides it by the transaction's transfer status. bindHelpView must come before
 * bindTransaction, because the visibility helpers write to the stored view. The statuses that show
 * the label depend on whether the logged-in user sent the transfer, with a wider set for transfers
 * from others. getInstance caches one instance per context.
 */
package com.facebook.messaging.payment.prefs.receipts.body;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.facebook.common.propertybag.PropertyBag;
import com.facebook.content.DefaultSecureContextHelper;
import com.facebook.content.SecureContextHelper;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.facebook.messaging.payment.model.PaymentTransaction;
import com.facebook.messaging.payment.utils.PaymentTransactionUtil;
import com.facebook.resources.ui.FbTextView;

import javax.inject.Inject;

/**
 * Controller for the View Help FbTextView on the payment receipt page. If the transaction
 * is not in a state where we want the help link to appear, we will simply set its
 * visibility to View.GONE
 */
@ContextScoped
public class ReceiptPaymentsHelpViewController {

  /**
   * The instance returned when the current context has no property bag.
   */
  private static ReceiptPaymentsHelpViewController defaultInstance;
  /**
   * Created lazily under the class lock. It is both the lookup monitor and the property-bag key
   * for this controller's instance.
   */
  private static volatile Object scopeLock;
  /**
   * The injector-provided context that is handed to startExternalActivity on a tap, rather than
   * the view's own context.
   */
  final Context context;
  final SecureContextHelper secureContextHelper;
  private final PaymentTransactionUtil transactionUtil;
  private PaymentTransaction transaction;
  private FbTextView helpView;

  private static ReceiptPaymentsHelpViewController createInstance(InjectorLike injector) {
    return new ReceiptPaymentsHelpViewController(
        injector.getInstance(Context.class),
        (SecureContextHelper) DefaultSecureContextHelper.getInstance(injector),
        PaymentTransactionUtil.getInstance(injector)
        );
  }

  @Inject
  public ReceiptPaymentsHelpViewController(
      Context context,
      SecureContextHelper secureContextHelper,
      PaymentTransactionUtil transactionUtil) {
    this.context = context;
    this.secureContextHelper = secureContextHelper;
    this.transactionUtil = transactionUtil;
  }

  /**
   * Returns the instance stored for the current context, creating it on the first request. It
   * falls back to defaultInstance when the context has no property bag. Throws
   * ProvisioningException when called with no current context.
   */
  public static ReceiptPaymentsHelpViewController getInstance(InjectorLike injector) {
    if (scopeLock == null) {
      synchronized (ReceiptPaymentsHelpViewController.class) {
        if (scopeLock == null) {
          scopeLock = new Object();
        }
      }
    }

    ScopeSet blackBoxScopeSet = ScopeSet.get();
    // The earlier scope state is saved here and restored in the finally block, even if creation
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

      // Lookup and creation share one lock, so concurrent callers in one context receive the same
      // instance.
      synchronized (scopeLock) {
        ReceiptPaymentsHelpViewController fetchedInstance = null;

        if (contextScopeCookie != null) {
          fetchedInstance = (ReceiptPaymentsHelpViewController) contextScopeCookie.getProperty(scopeLock);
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

  public void bindHelpView(FbTextView helpView) {
    this.helpView = helpView;
    // Each call attaches a fresh listener, replacing any earlier one on that view. The intent
    // carries only ACTION_VIEW and a fixed URI, so the system chooses which activity handles it.
    this.helpView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        Uri uri = Uri.parse("https://support.example/groups/help")
            .buildUpon()
            .build();
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // The launch goes through the injected helper with the controller's stored context, not
        // the clicked view's.
        secureContextHelper.startExternalActivity(intent, context);
      }
    });
  }

  public void bindTransaction(PaymentTransaction transaction) {
    this.transaction = transaction;

    // The sender's own transfers show help only when COMPLETED or PENDING_RECIPIENT_PROCESSING.
    // Other transfers also show it for manual review, NUX and verification. Unlike the amount
    // icon, PENDING_PUSH_FAIL hides the label in both sets.
    if (transactionUtil.isFromLoggedInUser(transaction)) {
      updateVisibilityStrict();
    } else {
      updateVisibilityLenient();
    }
  }

  private void updateVisibilityStrict() {
    switch (transaction.getTransferStatus()) {
      case COMPLETED:
      case PENDING_RECIPIENT_PROCESSING:
        showHelpView();
        break;
      default:
        // Any other status hides the label.
        hideHelpView();
        break;
    }
  }

  private void updateVisibilityLenient() {
    switch (transaction.getTransferStatus()) {
      case COMPLETED:
      case PENDING_RECIPIENT_MANUAL_REVIEW:
      case PENDING_RECIPIENT_NUX:
      case PENDING_RECIPIENT_PROCESSING:
      case PENDING_RECIPIENT_VERIFICATION:
        showHelpView();
        break;
      default:
        hideHelpView();
        break;
    }
  }

  private void showHelpView() {
    helpView.setVisibility(View.VISIBLE);
  }

  private void hideHelpView() {
    // GONE rather than INVISIBLE, so the hidden label takes no space in the layout.
    helpView.setVisibility(View.GONE);
  }
}
