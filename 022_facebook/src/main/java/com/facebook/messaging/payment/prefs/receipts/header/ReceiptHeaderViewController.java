/*
 * Fills a payment receipt header with the other party's avatar tile, a direction label and that
 * person's name. The two label strings are read once in the constructor. setViews supplies the
 * three views, and bindTransaction then picks the direction from whether the logged-in user sent
 * the transaction. Incoming transactions show the sender under the received-from label and
 * outgoing ones show the receiver under the sent-to label, both through bindUser. getInstance
 * hands out one controller per context scope, so views set on it are shared by every caller in
 * that scope.
 */
package com.facebook.messaging.payment.prefs.receipts.header;

import android.content.Context;
import android.content.res.Resources;

import com.facebook.R;
import com.facebook.common.android.ResourcesMethodAutoProvider;
import com.facebook.common.propertybag.PropertyBag;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.facebook.messaging.payment.model.P2pUser;
import com.facebook.messaging.payment.model.PaymentTransaction;
import com.facebook.messaging.payment.utils.PaymentTransactionUtil;
import com.facebook.resources.ui.FbTextView;
import com.facebook.user.model.User;
import com.facebook.user.model.UserKey;
import com.facebook.user.tiles.UserTileView;
import com.facebook.user.tiles.UserTileViewParams;
import com.facebook.widget.tiles.TileBadge;

import javax.inject.Inject;

@ContextScoped
public class ReceiptHeaderViewController {
    /**
     * Fallback instance, shared when the context has no property bag.
     */
    private static ReceiptHeaderViewController instance;
    /**
     * Created on first use; it is the key in the property bag and also the lock that guards lookup
     * and creation.
     */
    private static volatile Object scopeKey;
    private FbTextView labelView;
    private FbTextView nameView;
    private String receivedFromLabel;
    private String sentToLabel;
    private PaymentTransaction transaction;
    private final PaymentTransactionUtil transactionUtil;
    private UserTileView userTileView;

    private static ReceiptHeaderViewController createInstance(InjectorLike injectorLike) {
        return new ReceiptHeaderViewController(ResourcesMethodAutoProvider.getInstance(injectorLike), PaymentTransactionUtil.getInstance(injectorLike));
    }

    // One instance per context property bag, or a shared one when the context has no bag.
    public static ReceiptHeaderViewController getInstance(InjectorLike injectorLike) {
        // Volatile plus the class lock make every thread end up using the same key object.
        if (scopeKey == null) {
            synchronized (ReceiptHeaderViewController.class) {
                if (scopeKey == null) {
                    scopeKey = new Object();
                }
            }
        }
        ScopeSet scopeSet = ScopeSet.get();
        byte previousScope = scopeSet.enterScope((byte) 8);
        ReceiptHeaderViewController controller;
        try {
            Context context = injectorLike.getInjector().getInjectorThreadStack().getContext();
            if (context == null) {
                throw new ProvisioningException("Called context scoped provider outside of context scope");
            }
            PropertyBag propertyBag = injectorLike.getInstance(ContextScope.class).getPropertyBag(context);
            // Lookup and creation share this lock, so a bag never receives two controllers.
            synchronized (scopeKey) {
                if (propertyBag != null) {
                    controller = (ReceiptHeaderViewController) propertyBag.getProperty(scopeKey);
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
            // Restores the earlier scope even when the context check throws.
            scopeSet.exitScope(previousScope);
        }
        return controller;
    }

    @Inject
    public ReceiptHeaderViewController(Resources resources, PaymentTransactionUtil paymentTransactionUtil) {
        this.transactionUtil = paymentTransactionUtil;
        // Labels are resolved once here, and Resources itself is not stored.
        this.receivedFromLabel = resources.getString(R.string.receipt_received_from);
        this.sentToLabel = resources.getString(R.string.receipt_sent_to);
    }

    public void setViews(UserTileView userTileView, FbTextView labelView, FbTextView nameView) {
        this.userTileView = userTileView;
        this.labelView = labelView;
        this.nameView = nameView;
    }

    /**
     * setViews must come first, because bindUser writes straight into the three views.
     */
    public void bindTransaction(PaymentTransaction paymentTransaction) {
        this.transaction = paymentTransaction;
        if (!this.transactionUtil.isFromLoggedInUser(this.transaction)) {
            bindReceivedFrom();
        } else {
            bindSentTo();
        }
    }

    private void bindReceivedFrom() {
        bindUser(this.transaction.getSender(), this.receivedFromLabel);
    }

    private void bindSentTo() {
        bindUser(this.transaction.getReceiver(), this.sentToLabel);
    }

    private void bindUser(P2pUser p2pUser, String label) {
        // The tile is keyed by a FACEBOOK-type UserKey built from the party's id, with no badge; a
        // null sender or receiver throws NullPointerException here.
        this.userTileView.setParams(UserTileViewParams.forUserKey(new UserKey(User.Type.FACEBOOK, p2pUser.getId()), TileBadge.NONE));
        this.labelView.setText(label);
        this.nameView.setText(p2pUser.getName());
    }
}
