/*
 * Shows, hides or fades the one time line in a payment receipt footer, based on who sent the
 * transaction and its transfer status. A caller first hands over the text view with setTimeView,
 * then calls bindTransaction, which stores the transaction and picks the incoming-side or
 * sent-side rules. updateTime later reads that stored transaction, so it must follow a bind.
 * Timestamps arrive as strings of seconds and are turned into milliseconds before being formatted
 * into a localized resource string. getInstance keeps one controller per context scope, so the
 * view and transaction in its fields belong to the last caller on that scope.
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

@ContextScoped
public class ReceiptSupplementaryTimeViewController {
    /**
     * Fallback instance, used only when the current context has no property bag.
     */
    private static ReceiptSupplementaryTimeViewController instance;
    /**
     * Created once on first use; it is both the key under which the controller sits in a property
     * bag and the lock around lookup and creation.
     */
    private static volatile Object scopeKey;
    private final ReceiptAnimationController animationController;
    private final MessagingDateUtil dateUtil;
    private final Resources resources;
    private FbTextView timeView;
    private PaymentTransaction transaction;
    private final PaymentTransactionUtil transactionUtil;

    /**
     * Pulls each dependency from the injector; getInstance calls this only while holding the
     * scopeKey lock and only when no controller exists yet.
     */
    private static ReceiptSupplementaryTimeViewController createInstance(InjectorLike injectorLike) {
        return new ReceiptSupplementaryTimeViewController(ResourcesMethodAutoProvider.getInstance(injectorLike), MessagingDateUtil.getInstance(injectorLike), ReceiptAnimationController.getInstance(injectorLike), PaymentTransactionUtil.getInstance(injectorLike));
    }

    @Inject
    public ReceiptSupplementaryTimeViewController(Resources resources, MessagingDateUtil messagingDateUtil, ReceiptAnimationController receiptAnimationController, PaymentTransactionUtil paymentTransactionUtil) {
        this.resources = resources;
        this.dateUtil = messagingDateUtil;
        this.animationController = receiptAnimationController;
        this.transactionUtil = paymentTransactionUtil;
    }

    // One instance per context property bag, or a shared one when the context has no bag.
    public static ReceiptSupplementaryTimeViewController getInstance(InjectorLike injectorLike) {
        // Double-checked creation: volatile makes the new key visible to other threads, and the
        // class lock stops two threads from each making a different key.
        if (scopeKey == null) {
            synchronized (ReceiptSupplementaryTimeViewController.class) {
                if (scopeKey == null) {
                    scopeKey = new Object();
                }
            }
        }
        ScopeSet scopeSet = ScopeSet.get();
        byte previousScope = scopeSet.enterScope((byte) 8);
        ReceiptSupplementaryTimeViewController controller;
        try {
            Context context = injectorLike.getInjector().getInjectorThreadStack().getContext();
            if (context == null) {
                throw new ProvisioningException("Called context scoped provider outside of context scope");
            }
            PropertyBag propertyBag = injectorLike.getInstance(ContextScope.class).getPropertyBag(context);
            // Holding the key's lock across both lookup and store stops two threads from each
            // building a controller for the same bag.
            synchronized (scopeKey) {
                if (propertyBag != null) {
                    controller = (ReceiptSupplementaryTimeViewController) propertyBag.getProperty(scopeKey);
                } else {
                    controller = instance;
                }
                if (controller == null) {
                    controller = createInstance(injectorLike);
                    if (propertyBag != null) {
                        propertyBag.setProperty(scopeKey, controller);
                    } else {
                        instance = controller;
                    }
                }
            }
        } finally {
            // Runs even when ProvisioningException is thrown, so the thread's previous scope is
            // restored.
            scopeSet.exitScope(previousScope);
        }
        return controller;
    }

    public void setTimeView(FbTextView fbTextView) {
        this.timeView = fbTextView;
    }

    public void bindTransaction(PaymentTransaction paymentTransaction) {
        this.transaction = paymentTransaction;
        // Transactions the logged-in user did not send show when money arrived or was canceled;
        // transactions they sent show only a refund time.
        if (!this.transactionUtil.isFromLoggedInUser(this.transaction)) {
            showTransferTime();
        } else {
            showRefundedTime();
        }
    }

    /**
     * Needs an earlier bindTransaction, since it reads the stored transaction; a canceled status
     * fades the line instead of changing its text, and every other status hides it.
     */
    public void updateTime() {
        switch (this.transaction.getTransferStatus()) {
            case CANCELED_DECLINED:
            case CANCELED_EXPIRED:
            case CANCELED_SYSTEM_FAIL:
                this.animationController.fadeView(this.timeView, 0);
                break;
            default:
                hideTime();
                break;
        }
    }

    /**
     * CANCELED_SYSTEM_FAIL is not listed here, so for incoming transactions it falls to default
     * and hides the line.
     */
    private void showTransferTime() {
        switch (this.transaction.getTransferStatus()) {
            case PENDING_RECIPIENT_PROCESSING:
                // Times are strings of seconds; parseLong throws NumberFormatException on a value
                // that is not numeric.
                showCompletedTime(Long.parseLong(this.transaction.getUpdatedTime()));
                break;
            case COMPLETED:
                showCompletedTime(Long.parseLong(this.transaction.getCompletedTime()));
                break;
            case CANCELED_DECLINED:
            case CANCELED_EXPIRED:
                // Seconds times 1000 gives milliseconds, so "1400000000" becomes 1400000000000
                // before formatting.
                showText(this.resources.getString(R.string.receipt_canceled_time, new Object[]{this.dateUtil.formatDateTime(Long.valueOf(this.transaction.getUpdatedTime()).longValue() * 1000)}));
                break;
            default:
                hideTime();
                break;
        }
    }

    private void showCompletedTime(long completedTime) {
        // When the footer controller's check reports completion shortly after creation, the line
        // is hidden instead of showing the time.
        if (ReceiptFooterViewController.isCompletedShortlyAfterCreation(this.transaction, completedTime)) {
            hideTime();
        } else {
            showText(this.resources.getString(R.string.receipt_completed_time, new Object[]{this.dateUtil.formatDateTime(completedTime * 1000)}));
        }
    }

    private void showRefundedTime() {
        switch (this.transaction.getTransferStatus()) {
            case CANCELED_DECLINED:
            case CANCELED_EXPIRED:
            case CANCELED_SYSTEM_FAIL:
                // Every canceled status on a sent transaction shows the refund time, taken from
                // the last update time.
                showText(this.resources.getString(R.string.receipt_refunded_time, new Object[]{this.dateUtil.formatDateTime(Long.valueOf(this.transaction.getUpdatedTime()).longValue() * 1000)}));
                break;
            default:
                hideTime();
                break;
        }
    }

    /**
     * Both helpers assume setTimeView was called first; a null view throws NullPointerException.
     */
    private void showText(String text) {
        this.timeView.setText(text);
        // VISIBLE undoes an earlier hideTime on a reused view.
        this.timeView.setVisibility(View.VISIBLE);
    }

    private void hideTime() {
        // The hidden line takes no layout space.
        this.timeView.setVisibility(View.GONE);
    }
}
