/*
 * Builds the alert dialogs used in payment flows from string resources and caller listeners. Most
 * methods configure an FbAlertDialogBuilder or a PaymentMultiChooseAlertDialogBuilder and return
 * the created dialog unshown, while showNoInternetDialog(Context) and showErrorDialog show it
 * themselves. Multi-choice dialogs hand the caller's listeners to a numbered listener class that
 * receives the chosen index; $3 and $4 forward it and then dismiss, and $6 backs a dismiss-only OK
 * button. The class has no fields, so getInstance can return a fresh object each call, and getLazy
 * defers even that until first use.
 */
package com.facebook.messaging.payment.dialog;

import android.content.Context;
import android.content.DialogInterface.OnClickListener;

import com.facebook.R;
import com.facebook.fbui.dialog.AlertDialog;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.messaging.payment.model.PaymentCard;
import com.facebook.messaging.payment.nux.PaymentMultiChooseAlertDialogBuilder;
import com.facebook.ui.dialogs.FbAlertDialogBuilder;

import javax.inject.Inject;

public class PaymentDialogsBuilder {
    /**
     * No cache: every call, including those through getInstance, builds a new builder.
     */
    private static PaymentDialogsBuilder newInstance() {
        return new PaymentDialogsBuilder();
    }

    public static PaymentDialogsBuilder getInstance() {
        return newInstance();
    }

    @Inject
    public PaymentDialogsBuilder() {
    }

    /**
     * Static, as are several methods here, so callers need no builder instance; OK is the positive
     * button and calls the caller's listener.
     */
    public static AlertDialog createCardAddedDialog(Context context, OnClickListener onClickListener) {
        return new FbAlertDialogBuilder(context).setTitle(R.string.nux_dialog_add_card_success_title).setMessage(R.string.nux_dialog_add_card_success_text).setPositiveButton(R.string.recipient_nux_ok_button_text, onClickListener).create();
    }

    /**
     * The returned holder captures the injector and the current scope now, and builds the builder
     * on its first get().
     */
    public static Lazy<PaymentDialogsBuilder> getLazy(InjectorLike injector) {
        return new Lazy_PaymentDialogsBuilder__com_facebook_messaging_payment_dialog_PaymentDialogsBuilder__INJECTED_BY_TemplateInjector(injector);
    }

    @Deprecated
    public final AlertDialog createExistingCardDialog(Context context, PaymentCard paymentCard, OnClickListener useCardListener, OnClickListener addCardListener) {
        // The card type name and the last four digits are the format arguments, in that order.
        String string = context.getString(R.string.nux_dialog_message_has_existing_card, new Object[]{paymentCard.getCardTypeName(), paymentCard.getLastFourDigits()});
        OnClickListener optionsListener = new PaymentDialogsBuilder$1(this, useCardListener, addCardListener);
        return new PaymentMultiChooseAlertDialogBuilder(context).setTitle(R.string.nux_dialog_title_choose_existing_card).setMessage(string).setOptions(R.array.nux_choose_payment_card_options, optionsListener).create();
    }

    public final AlertDialog createDebitCardChoiceDialog(Context context, PaymentCard paymentCard, OnClickListener useCardListener, OnClickListener addCardListener) {
        OnClickListener optionsListener = new PaymentDialogsBuilder$2(this, useCardListener, addCardListener);
        // Built in code rather than from an array resource so the first option can name the card;
        // the order is use card, add card, cancel.
        String[] options = new String[]{context.getString(R.string.select_debit_card_use_card_button_text, new Object[]{paymentCard.getCardTypeName(), paymentCard.getLastFourDigits()}), context.getString(R.string.select_debit_card_add_card_button_text), context.getString(R.string.dialog_cancel)};
        return new PaymentMultiChooseAlertDialogBuilder(context).setTitle(R.string.select_debit_card_dialog_title).setMessage(R.string.select_debit_card_dialog_message).setOptions(options, optionsListener).create();
    }

    public final AlertDialog createSenderRiskFlowDialog(Context context, OnClickListener continueListener, OnClickListener learnMoreListener) {
        String string = context.getString(R.string.sender_risk_flow_dialog_body);
        // $3 calls continueListener for index 0 and learnMoreListener for index 1, only dismisses
        // for 2, and throws for any other index, so the options array has to line up with that
        // order.
        OnClickListener optionsListener = new PaymentDialogsBuilder$3(this, continueListener, learnMoreListener);
        return new PaymentMultiChooseAlertDialogBuilder(context).setTitle(R.string.sender_risk_flow_dialog_title).setMessage(string).setOptions(R.array.sender_risk_flow_options, optionsListener).create();
    }

    /**
     * A titled message with one button that tells the listener.
     */
    public final AlertDialog buildMessageDialog(int titleResId, Context context, String message, OnClickListener onClickListener) {
        // The title is a resource id and the message is already-resolved text; OK reuses the
        // recipient NUX button string.
        return new FbAlertDialogBuilder(context).setTitle(titleResId).setMessage(message).setPositiveButton(R.string.recipient_nux_ok_button_text, onClickListener).create();
    }

    /**
     * Asks before a large amount goes out: the message names the receiver and the formatted
     * amount; Send goes to the first listener, Cancel to the second.
     */
    public final AlertDialog buildLargeAmountConfirmDialog(Context context, String receiverName, String amount, OnClickListener sendListener, OnClickListener cancelListener) {
        // The format arguments go amount first, then receiverName, so the resource's first
        // placeholder gets the amount.
        return new FbAlertDialogBuilder(context).setTitle(R.string.payment_large_amount_dialog_title).setMessage(context.getString(R.string.payment_large_amount_dialog_message, amount, receiverName)).setPositiveButton(R.string.payment_large_amount_dialog_send, sendListener).setNegativeButton(R.string.dialog_cancel, cancelListener).create();
    }

    public final AlertDialog createUnderReviewDialog(Context context, String message, OnClickListener onClickListener) {
        // $4 calls onClickListener only for index 0, dismisses without a callback for 1, and
        // throws for any other index; the title is shared with the sender risk flow dialog.
        OnClickListener optionsListener = new PaymentDialogsBuilder$4(this, onClickListener);
        return new PaymentMultiChooseAlertDialogBuilder(context).setTitle(R.string.sender_risk_flow_dialog_title).setMessage(message).setOptions(R.array.sender_risk_flow_under_review_options, optionsListener).create();
    }

    public static AlertDialog createAcceptLaterDialog(Context context, OnClickListener onClickListener) {
        // An item list with no message or buttons; the single caller listener handles every entry
        // of R.array.nux_close_dialog_options.
        return new FbAlertDialogBuilder(context).setTitle(R.string.nux_dialog_title_accept_later_or_decline).setItems(R.array.nux_close_dialog_options, onClickListener).create();
    }

    public static AlertDialog createNotAvailableDialog(Context context, String recipientName, OnClickListener okListener, OnClickListener learnMoreListener) {
        // Only the title varies, with the recipient's name as its single format argument; OK is
        // positive and Learn more negative.
        return new FbAlertDialogBuilder(context).setTitle(context.getString(R.string.payments_not_available_to_recipient_dialog_title, new Object[]{recipientName})).setMessage(R.string.payments_not_available_to_recipient_dialog_message).setPositiveButton(R.string.dialog_ok, okListener).setNegativeButton(R.string.generic_learn_more, learnMoreListener).create();
    }

    public static AlertDialog createRetryDialog(int i, Context context, String message, OnClickListener retryListener, OnClickListener cancelListener) {
        // The caller supplies the title as a resource id in i and the message as text; Retry is
        // the positive button and Cancel the negative.
        return new FbAlertDialogBuilder(context).setTitle(i).setMessage(message).setPositiveButton(R.string.generic_retry, retryListener).setNegativeButton(R.string.dialog_cancel, cancelListener).create();
    }

    public final AlertDialog createOkDialog(Context context, String message) {
        // The OK button is neutral and gets a $5 instance built for this dialog.
        AlertDialog dialog = new FbAlertDialogBuilder(context).setMessage(message).setNeutralButton(R.string.dialog_ok, new PaymentDialogsBuilder$5(this)).create();
        // Requested on the created but not yet shown dialog, since a window feature request is
        // only accepted before the dialog's content view is set.
        dialog.requestWindowFeature(1);
        return dialog;
    }

    public final void showNoInternetDialog(Context context) {
        // Shown at once and not returned; the OK button's $6 listener only dismisses, so the
        // caller learns nothing of the tap.
        new FbAlertDialogBuilder(context).setTitle(R.string.no_internet_connection_dialog_title).setMessage(R.string.internet_not_available_text_message).setNeutralButton(R.string.dialog_ok, new PaymentDialogsBuilder$6(this)).create().show();
    }

    /**
     * The no-internet notice, returned unshown so the caller can add a cancel listener; OK goes to
     * the caller's listener.
     */
    public final AlertDialog showNoInternetDialog(Context context, OnClickListener onClickListener) {
        return new FbAlertDialogBuilder(context).setTitle(R.string.no_internet_connection_dialog_title).setMessage(R.string.internet_not_available_text_message).setNeutralButton(R.string.dialog_ok, onClickListener).create();
    }

    /**
     * Tells the sender that payments are not available to them, naming the email address they
     * will hear at when one is known; OK goes to the first listener and Learn more to the second.
     */
    public final AlertDialog showPaymentUnavailableDialog(Context context, String emailAddress, OnClickListener okListener, OnClickListener learnMoreListener) {
        // Null and the empty string both select the message without an address; any other value,
        // even one made only of spaces, becomes the single format argument of the with-email
        // message.
        String message = emailAddress == null || emailAddress.isEmpty() ? context.getString(R.string.payments_not_available_to_sender_dialog_message) : context.getString(R.string.payments_not_available_to_sender_dialog_message_with_email, emailAddress);
        return new FbAlertDialogBuilder(context).setTitle(R.string.payments_not_available_to_sender_dialog_title).setMessage(message).setPositiveButton(R.string.dialog_ok, okListener).setNegativeButton(R.string.generic_learn_more, learnMoreListener).create();
    }

    /**
     * Shown at once: the generic error message with an OK button that only dismisses.
     */
    public final void showErrorDialog(Context context) {
        // Goes through createOkDialog, so it gets the same neutral OK button and window feature
        // request, then shows the result before returning.
        createOkDialog(context, context.getString(R.string.generic_error_message)).show();
    }

    public static AlertDialog createContinueToBrowserDialog(Context context, OnClickListener continueListener, OnClickListener cancelListener) {
        // Continue is the positive button and Cancel the negative; both listeners come from the
        // caller.
        return new FbAlertDialogBuilder(context).setTitle(R.string.risk_flow_to_browser_alert_title).setMessage(R.string.risk_flow_to_browser_alert_body).setPositiveButton(R.string.dialog_continue, continueListener).setNegativeButton(R.string.dialog_cancel, cancelListener).create();
    }

    public static AlertDialog createSimpleDialog(Context context, String title, String message, String buttonText, OnClickListener onClickListener) {
        // All text is passed in as strings rather than resource ids; the single button is neutral.
        return new FbAlertDialogBuilder(context).setTitle(title).setMessage(message).setNeutralButton(buttonText, onClickListener).create();
    }

    public static AlertDialog createTwoButtonDialog(Context context, String title, String message, String positiveButtonText, OnClickListener positiveListener, String negativeButtonText, OnClickListener negativeListener) {
        // Like createSimpleDialog but with positive and negative buttons, each with its own caller
        // text and listener.
        return new FbAlertDialogBuilder(context).setTitle(title).setMessage(message).setPositiveButton(positiveButtonText, positiveListener).setNegativeButton(negativeButtonText, negativeListener).create();
    }

    /**
     * The caller's message with OK (the negative button) and Learn more (the positive one).
     */
    public final AlertDialog createMessageDialog(Context context, String message, OnClickListener negativeListener, OnClickListener positiveListener) {
        return new FbAlertDialogBuilder(context).setMessage(message).setNegativeButton(R.string.dialog_ok, negativeListener).setPositiveButton(R.string.generic_learn_more, positiveListener).create();
    }

    /**
     * Asks the sender to verify before the payment goes out: Verify (positive) and Cancel.
     */
    public final AlertDialog buildVerificationDialog(Context context, OnClickListener verifyListener, OnClickListener cancelListener) {
        return new FbAlertDialogBuilder(context).setTitle(R.string.sender_risk_flow_dialog_title).setMessage(R.string.sender_risk_flow_verification_dialog_body).setPositiveButton(R.string.sender_risk_flow_verify_button, verifyListener).setNegativeButton(R.string.dialog_cancel, cancelListener).create();
    }

    public final AlertDialog createErrorDialog(Context context, OnClickListener onClickListener) {
        // Unlike showErrorDialog, here the OK button calls the caller's listener, no window
        // feature is requested, and the dialog is returned unshown.
        return new FbAlertDialogBuilder(context).setMessage(R.string.generic_error_message).setNeutralButton(R.string.dialog_ok, onClickListener).create();
    }
}
