/*
 * Shows a payment receipt from the recipient's side, picking the header time, the status texts and
 * the actions from the transaction's transfer status. A completed transfer loads the card the
 * money went to, while a first-time recipient (PENDING_RECIPIENT_NUX) has their cards fetched and
 * gets add-card and decline buttons. Choosing an existing card, returning from
 * AddPaymentMethodsActivity with a card added, or declining leads to a copy of the transaction
 * with a new status. That copy replaces the transaction field, the fragment is flagged as updated,
 * and the views are rebound. Asynchronous callbacks are delivered on the UI executor, so they can
 * touch views directly.
 */
package com.facebook.messaging.payment.prefs.receipts;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import com.facebook.R;
import com.facebook.common.executors.FbListeningScheduledExecutorService_ForUiThreadMethodAutoProvider;
import com.facebook.common.executors.ForUiThread;
import com.facebook.common.time.Clock;
import com.facebook.common.time.SystemClockMethodAutoProvider;
import com.facebook.content.DefaultSecureContextHelper;
import com.facebook.content.SecureContextHelper;
import com.facebook.debug.log.BLog;
import com.facebook.fbservice.ops.OperationResultFutureCallback;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.fbservice.service.ServiceException;
import com.facebook.inject.FbInjector;
import com.facebook.inject.InjectableComponentWithContext;
import com.facebook.inject.Lazy;
import com.facebook.messaging.payment.dialog.PaymentDialogsBuilder;
import com.facebook.messaging.payment.dialog.PaymentDialogsHelper;
import com.facebook.messaging.payment.method.input.AddPaymentMethodsActivity;
import com.facebook.messaging.payment.model.PaymentCard;
import com.facebook.messaging.payment.model.PaymentTransaction;
import com.facebook.messaging.payment.model.PaymentTransaction$TransferStatus;
import com.facebook.messaging.payment.prefs.receipts.body.ReceiptBodyViewController;
import com.facebook.messaging.payment.protocol.PaymentProtocolUtil;
import com.facebook.messaging.payment.protocol.cards.FetchPaymentCardsResult;
import com.facebook.messaging.payment.value.input.DollarIconEditText;
import com.facebook.messaging.util.date.MessagingDateUtil;
import com.facebook.resources.ui.FbTextView;
import com.facebook.widget.text.BetterButton;
import com.google.common.collect.Iterables;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.nineoldandroids.view.ViewHelper;
import com.nineoldandroids.view.ViewPropertyAnimator;

import java.util.concurrent.Executor;

import javax.inject.Inject;

public class RecipientReceiptFragment extends ReceiptFragment {
    /**
     * Log tag returned by getLogClass and used by every log call in this class.
     */
    static final Class<?> TAG = RecipientReceiptFragment.class;
    /**
     * Current transaction, read by every binding hook and replaced only through setTransaction
     * after a local accept or decline.
     */
    PaymentTransaction transaction;
    /**
     * Reported by isPaymentStateChanged; it stays false until an accept or decline succeeds here,
     * and nothing in this class sets it back to false.
     */
    private boolean transactionUpdated;
    private PaymentProtocolUtil paymentProtocolUtil;
    private MessagingDateUtil messagingDateUtil;
    private Clock clock;
    private SecureContextHelper secureContextHelper;
    /**
     * Resolved through get() at each use rather than held as a built instance.
     */
    Lazy<PaymentDialogsBuilder> paymentDialogsBuilder;
    Lazy<PaymentDialogsHelper> paymentDialogsHelper;
    /**
     * Executor for future callbacks, so that their view and dialog work runs on the UI thread.
     */
    Executor uiThreadExecutor;
    private ReceiptBodyViewController receiptBodyViewController;

    /**
     * Stores the transaction under "recipient_receipt", the same key onFragmentCreate reads back,
     * so it is kept in the fragment arguments.
     */
    public static RecipientReceiptFragment newInstance(PaymentTransaction paymentTransaction) {
        RecipientReceiptFragment recipientReceiptFragment = new RecipientReceiptFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("recipient_receipt", paymentTransaction);
        recipientReceiptFragment.setArguments(bundle);
        return recipientReceiptFragment;
    }

    @Override
    public void onFragmentCreate(Bundle bundle) {
        super.onFragmentCreate(bundle);
        // Injection runs before the transaction is read, and it needs getContext() to find the
        // injector.
        inject(RecipientReceiptFragment.class, this);
        this.transaction = (PaymentTransaction) getArguments().get("recipient_receipt");
    }

    @Inject
    public final void injectDependencies(PaymentProtocolUtil paymentProtocolUtil, MessagingDateUtil messagingDateUtil, Clock clock, SecureContextHelper secureContextHelper, Lazy<PaymentDialogsBuilder> lazy, Lazy<PaymentDialogsHelper> lazy2, ReceiptBodyViewController receiptBodyViewController, @ForUiThread Executor executor) {
        this.paymentProtocolUtil = paymentProtocolUtil;
        this.messagingDateUtil = messagingDateUtil;
        this.clock = clock;
        this.secureContextHelper = secureContextHelper;
        this.paymentDialogsBuilder = lazy;
        this.paymentDialogsHelper = lazy2;
        this.receiptBodyViewController = receiptBodyViewController;
        this.uiThreadExecutor = executor;
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        switch (i) {
            // Request code 0 is the add payment method flow started by launchAddPaymentMethod()
            case 0:
                // Only the boolean extra decides success and the result code is ignored; a null
                // intent or a missing extra leaves the receipt unchanged.
                if (intent != null && intent.getBooleanExtra("add_card_successfully", false)) {
                    onCardAccepted();
                    return;
                }
                return;
            default:
                super.onActivityResult(i, i2, intent);
                return;
        }
    }

    @Override
    protected PaymentTransaction getTransaction() {
        return this.transaction;
    }

    @Override
    protected Class<?> getLogClass() {
        return TAG;
    }

    @Override
    protected boolean isPaymentStateChanged() {
        return this.transactionUpdated;
    }

    @Override
    protected void setUpHeader() {
        FbTextView fbTextView = (FbTextView) findViewById(R.id.receipt_supplementary_time);
        switch (this.transaction.getTransferStatus()) {
            case CANCELED_DECLINED:
            case CANCELED_EXPIRED:
                // The stored time string is parsed as a whole number and scaled by 1000 before
                // formatting, e.g. "1400000000" becomes 1400000000000L; a non-numeric string
                // throws NumberFormatException.
                fbTextView.setText(getString(R.string.receipt_canceled_time, this.messagingDateUtil.formatDateTime(Long.parseLong(this.transaction.getUpdatedTime()) * 1000L)));
                fbTextView.setVisibility(View.VISIBLE);
                return;
            case COMPLETED:
                // Same scaling as above; multiplying the long by the int literal 1000 still yields
                // a long, so large values do not overflow an int.
                fbTextView.setText(getString(R.string.receipt_completed_time, this.messagingDateUtil.formatDateTime(Long.parseLong(this.transaction.getCompletedTime()) * 1000)));
                fbTextView.setVisibility(View.VISIBLE);
                return;
            default:
                return;
        }
    }

    @Override
    protected void bindPaymentCard(PaymentCard paymentCard) {
        FbTextView fbTextView = (FbTextView) findViewById(R.id.receipt_payment_card_used);
        // Card type name and last four digits fill the two placeholders of the string; the
        // payment-days row that setUpListeners made INVISIBLE for completed transfers is shown
        // again here.
        fbTextView.setText(getString(R.string.receipt_recipient_card_used, new Object[]{paymentCard.getCardTypeName(), paymentCard.getLastFourDigits()}));
        fbTextView.setVisibility(View.VISIBLE);
        findViewById(R.id.receipt_payment_days).setVisibility(View.VISIBLE);
    }

    @Override
    protected void setUpLayout() {
        int titleResId;
        int messageResId;
        // Picks the status title and message for the current status, or leaves the status unbound.
        PaymentTransaction$TransferStatus status = this.transaction.getTransferStatus();
        // The statuses that return early here are exactly those for which shouldShowStatus is
        // false; keep the two switches in step. An unknown status passes canShowStatus but only
        // gets a log line here.
        switch (status) {
            case CANCELED_DECLINED:
            case CANCELED_EXPIRED:
                titleResId = R.string.receipt_canceled;
                messageResId = R.string.receipt_recipient_canceled_declined_expired;
                break;
            case COMPLETED:
            case PENDING_RECIPIENT_NUX:
            case PENDING_RECIPIENT_PROCESSING:
            case PENDING_PUSH_FAIL:
                return;
            case PENDING_RECIPIENT_VERIFICATION:
            case PENDING_RECIPIENT_MANUAL_REVIEW:
                titleResId = R.string.receipt_pending;
                messageResId = R.string.receipt_recipient_pending_risk;
                break;
            case CANCELED_RECIPIENT_RISK:
                titleResId = R.string.receipt_canceled;
                messageResId = R.string.receipt_recipient_canceled_risk;
                break;
            default:
                BLog.info(TAG, "We should not see this unknown transfer status %s", new Object[]{status});
                return;
        }
        // Reached only for the canceled, pending-review and risk-canceled statuses, each with its
        // own pair of strings.
        bindStatus(titleResId, messageResId);
    }

    @Override
    protected boolean canShowStatus() {
        // True for every status except the four that setUpLayout returns early on, including
        // unknown ones.
        switch (this.transaction.getTransferStatus()) {
            case COMPLETED:
            case PENDING_RECIPIENT_NUX:
            case PENDING_RECIPIENT_PROCESSING:
            case PENDING_PUSH_FAIL:
                return false;
            default:
                return true;
        }
    }

    @Override
    protected void setUpListeners() {
        // Starts the status-specific loading: the used card for completed transfers, or the
        // recipient's cards for first-time recipients.
        switch (this.transaction.getTransferStatus()) {
            case COMPLETED:
                // INVISIBLE rather than GONE keeps the row's space so the layout doesn't jump
                // when the card is loaded and the row is shown again.
                findViewById(R.id.receipt_payment_days).setVisibility(View.INVISIBLE);
                fetchPaymentCard();
                return;
            case PENDING_RECIPIENT_NUX:
                fetchPaymentCards();
                return;
            default:
                return;
        }
    }

    private void fetchPaymentCards() {
        // A fetch failure still shows the first-time buttons, with no card, so the recipient can
        // add one.
        Futures.addCallback(this.paymentProtocolUtil.fetchPaymentCards(), new FutureCallback<FetchPaymentCardsResult>() {

            @Override
            public void onFailure(Throwable throwable) {
                BLog.error(RecipientReceiptFragment.TAG, "Preset Payment card failed to fetch");
                RecipientReceiptFragment.this.showNuxButtons(null);
            }

            @Override
            public void onSuccess(FetchPaymentCardsResult result) {
                Iterable cards = result.getPaymentCards();
                // Takes the first card, or null for an empty list; with null the add-card button
                // goes straight to AddPaymentMethodsActivity instead of offering an existing card.
                RecipientReceiptFragment.this.showNuxButtons((PaymentCard) Iterables.getFirst(cards, null));
            }
        }, this.uiThreadExecutor);
    }

    private void showNuxButtons(final PaymentCard paymentCard) {
        // 0 is View.VISIBLE; the amount and time animation is set up inside this call before the
        // views change.
        setNuxViewsVisibility(0);
        ((BetterButton) findViewById(R.id.receipt_add_card_button)).setOnClickListener(createAddCardClickListener(paymentCard));
        final BetterButton betterButton = (BetterButton) findViewById(R.id.receipt_decline_button);
        betterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Disabled at once so repeated taps cannot send several decline requests while one
                // is pending.
                betterButton.setEnabled(false);
                // Declines by sender id and transaction id; the result comes back on the UI
                // executor.
                Futures.addCallback(RecipientReceiptFragment.this.paymentDialogsHelper.get().declinePayment(RecipientReceiptFragment.this.getContext(), RecipientReceiptFragment.this.transaction.getSender().getId(), RecipientReceiptFragment.this.transaction.getId()), new OperationResultFutureCallback() {

                    protected void onServiceException(ServiceException serviceException) {
                        BLog.warn(RecipientReceiptFragment.TAG, "Decline payment failed with error", serviceException);
                        RecipientReceiptFragment.this.paymentDialogsBuilder.get().buildMessageDialog(R.string.nux_dialog_title_decline_payment_failed, RecipientReceiptFragment.this.getContext(), RecipientReceiptFragment.this.getString(R.string.generic_error_message), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        }).show();
                        // Re-enabled only on failure so the recipient can retry; on success it
                        // stays disabled while the first-time views are hidden.
                        betterButton.setEnabled(true);
                    }

                    protected void onSuccessfulResult(OperationResult result) {
                        BLog.debug(RecipientReceiptFragment.TAG, "Decline payment successful");
                        // Hides the first-time views and rebinds the receipt as CANCELED_DECLINED.
                        RecipientReceiptFragment.this.onPaymentDeclined();
                    }
                }, RecipientReceiptFragment.this.uiThreadExecutor);
            }
        });
    }

    private void setNuxViewsVisibility(int visibility) {
        // Must run before the visibility changes below, because it records where the amount and
        // sent time sit in the current layout.
        animateAmountAndTime();
        findViewById(R.id.receipt_add_debit_card_text).setVisibility(visibility);
        findViewById(R.id.receipt_recipient_nux_buttons).setVisibility(visibility);
        findViewById(R.id.receipt_status).setVisibility(visibility);
    }

    /**
     * Records the screen positions of the amount and sent-time views now, and after the next
     * layout shifts each view back by the change and slides it into place over 500 ms. E.g. an
     * amount at y=400 that moves to y=300 gets translationY 100, so it first appears at 400 and
     * then rises.
     */
    private void animateAmountAndTime() {
        final DollarIconEditText dollarIconEditText = (DollarIconEditText) findViewById(R.id.receipt_amount);
        final FbTextView fbTextView = (FbTextView) findViewById(R.id.receipt_sent_time);
        final int[] amountLocation = new int[2];
        dollarIconEditText.getLocationOnScreen(amountLocation);
        final int[] sentTimeLocation = new int[2];
        fbTextView.getLocationOnScreen(sentTimeLocation);
        final ViewTreeObserver viewTreeObserver = ((LinearLayout) findViewById(R.id.receipt_recipient_nux_buttons)).getViewTreeObserver();
        viewTreeObserver.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Removed first so the offset and animation are applied once per call rather than
                // on every frame.
                viewTreeObserver.removeOnPreDrawListener(this);
                animateFromLocation(dollarIconEditText, amountLocation);
                animateFromLocation(fbTextView, sentTimeLocation);
                // Returning true lets the frame that triggered the listener be drawn.
                return true;
            }

            // Moves the view back to its old position, then animates it into its new one
            private void animateFromLocation(View view, int[] startLocation) {
                int[] currentLocation = new int[2];
                view.getLocationOnScreen(currentLocation);
                ViewHelper.setTranslationY(view, (float) (startLocation[1] - currentLocation[1]));
                ViewPropertyAnimator.animate(view).setDuration(500L).translationY(0.0f);
            }
        });
    }

    private View.OnClickListener createAddCardClickListener(final PaymentCard paymentCard) {
        // With a known card, a dialog offers to use it as primary or to add a different payment
        // method.
        if (paymentCard != null) {
            return new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    RecipientReceiptFragment.this.paymentDialogsBuilder.get().createExistingCardDialog(RecipientReceiptFragment.this.getContext(), paymentCard, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            RecipientReceiptFragment.this.setPrimaryCard(paymentCard);
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            RecipientReceiptFragment.this.launchAddPaymentMethod();
                        }
                    }).show();
                }
            };
        }
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RecipientReceiptFragment.this.launchAddPaymentMethod();
            }
        };
    }

    final void launchAddPaymentMethod() {
        Intent intent = AddPaymentMethodsActivity.createIntent(getContext(), getPaymentFlowName(), this.transaction.getId());
        // Request code 0 is what onActivityResult matches to detect a successfully added card.
        this.secureContextHelper.startActivityForResult(intent, 0, this);
    }

    private void setPrimaryCard(PaymentCard paymentCard) {
        // Processes the transfer with the chosen card's id as a string, e.g. id 12345 becomes
        // "12345", together with the transaction id.
        Futures.addCallback(this.paymentDialogsHelper.get().processTransfer(getContext(), String.valueOf(paymentCard.getId()), this.transaction.getId()), new OperationResultFutureCallback() {

            protected void onServiceException(ServiceException serviceException) {
                BLog.error(RecipientReceiptFragment.TAG, "Card failed to be set as primary", serviceException);
                // Failure only shows an error dialog; the transaction and the first-time views
                // stay as they were, so the recipient can try again.
                RecipientReceiptFragment.this.paymentDialogsBuilder.get().buildMessageDialog(R.string.nux_dialog_title_accept_payment_failed, RecipientReceiptFragment.this.getContext(), RecipientReceiptFragment.this.getString(R.string.generic_error_message), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                }).show();
            }

            protected void onSuccessfulResult(OperationResult result) {
                // Same path as a card added through AddPaymentMethodsActivity.
                RecipientReceiptFragment.this.onCardAccepted();
            }
        }, this.uiThreadExecutor);
    }

    /**
     * Shared completion of both accept paths: hide the first-time views, confirm to the user, then
     * rebind the receipt as processing.
     */
    final void onCardAccepted() {
        // GONE removes the first-time views from layout before the receipt is rebound.
        setNuxViewsVisibility(8);
        showPaymentAcceptedDialog();
        markTransferProcessing();
    }

    private void showPaymentAcceptedDialog() {
        this.paymentDialogsBuilder.get().buildMessageDialog(R.string.nux_dialog_title_payment_accepted, getContext(), getString(R.string.nux_dialog_text_payment_accepted), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        }).show();
    }

    private void markTransferProcessing() {
        // Copies every field of the current transaction and changes only the status to
        // PENDING_RECIPIENT_PROCESSING.
        setTransaction(new PaymentTransaction(this.transaction.getId(), this.transaction.getSender(), this.transaction.getReceiver(), this.transaction.getCreationTime(), PaymentTransaction$TransferStatus.PENDING_RECIPIENT_PROCESSING, this.transaction.getCompletedTime(), this.transaction.getUpdatedTime(), this.transaction.getAmount()));
        setTransactionUpdated(true);
    }

    final void onPaymentDeclined() {
        setNuxViewsVisibility(8);
        // Copies every field and changes only the status to CANCELED_DECLINED, then flags the
        // change, which also rebinds the views.
        setTransaction(new PaymentTransaction(this.transaction.getId(), this.transaction.getSender(), this.transaction.getReceiver(), this.transaction.getCreationTime(), PaymentTransaction$TransferStatus.CANCELED_DECLINED, this.transaction.getCompletedTime(), this.transaction.getUpdatedTime(), this.transaction.getAmount()));
        setTransactionUpdated(true);
    }

    private void setTransactionUpdated(boolean updated) {
        // refreshViews runs only when the flag actually changes, so the first local accept or
        // decline triggers a rebind and later calls with true do not.
        if (this.transactionUpdated != updated) {
            this.transactionUpdated = updated;
            refreshViews();
        }
    }

    private void setTransaction(PaymentTransaction paymentTransaction) {
        // Only swaps the field; the body controller and the views see the new transaction after
        // refreshViews.
        this.transaction = paymentTransaction;
    }

    private void refreshViews() {
        // The body controller gets the new transaction first, so the binds that follow show the
        // new status.
        this.receiptBodyViewController.setTransaction(this.transaction);
        setUpLayout();
        bindReceiptHeader();
        setUpHeader();
        bindReceiptDetails();
        // For the statuses set locally here setUpListeners does nothing, so refreshing does not start
        // another card fetch.
        setUpListeners();
    }

    private String getPaymentFlowName() {
        // Flow name passed to AddPaymentMethodsActivity together with the transaction id.
        return "p2p_receive";
    }

    private static <T extends InjectableComponentWithContext> void inject(Class<T> cls, T component) {
        // Looks up the injector from the component's own context.
        injectWithContext(cls, component, component.getContext());
    }

    private static void injectWithContext(Class cls, Object component, Context context) {
        // Builds each dependency from the injector and passes them in the order injectDependencies
        // declares; the cast requires the component to be a RecipientReceiptFragment.
        FbInjector injector = FbInjector.get(context);
        ((RecipientReceiptFragment) component)
                .injectDependencies(PaymentProtocolUtil.getInstance(injector),
                MessagingDateUtil.getInstance(injector), (Clock) SystemClockMethodAutoProvider.getInstance(injector),
                (SecureContextHelper) DefaultSecureContextHelper.getInstance(injector), PaymentDialogsBuilder.getLazy(injector),
                PaymentDialogsHelper.getLazy(injector), ReceiptBodyViewController.getInstance(injector),
                (Executor) FbListeningScheduledExecutorService_ForUiThreadMethodAutoProvider.getInstance(injector));
    }
}
