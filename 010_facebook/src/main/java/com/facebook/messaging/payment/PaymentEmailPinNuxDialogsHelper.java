/*
 * Shows the payments NUX dialogs: an email confirmation dialog, optionally followed by a dialog
 * inviting the user to create a payment PIN. The email dialog's title and message depend on
 * whether it is opened from settings, the send flow or the receive flow. The three public show
 * methods differ only in those string resources and all route through showEmailDialog, which picks
 * the first dialog to display. The create-PIN dialog is chained from the email dialog's OK button
 * and cancel listener, and its positive button starts PaymentPinCreationActivity through the
 * SecureContextHelper.
 */
package com.facebook.messaging.payment;

import android.content.Context;
import android.content.DialogInterface;

import com.facebook.R;
import com.facebook.content.DefaultSecureContextHelper;
import com.facebook.content.SecureContextHelper;
import com.facebook.fbui.dialog.AlertDialog;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.messaging.payment.pin.PaymentPinCreationActivity;
import com.facebook.ui.dialogs.FbAlertDialogBuilder;
import com.google.common.base.Optional;

import javax.inject.Inject;

public class PaymentEmailPinNuxDialogsHelper {
    final Context context;
    final SecureContextHelper secureContextHelper;

    private static PaymentEmailPinNuxDialogsHelper createInstance(InjectorLike injectorLike) {
        return new PaymentEmailPinNuxDialogsHelper(injectorLike.getInstance(Context.class), (SecureContextHelper) DefaultSecureContextHelper.getInstance(injectorLike));
    }

    /**
     * Builds a new helper on every call from the injector's Context and the default
     * SecureContextHelper; nothing is cached here.
     */
    public static PaymentEmailPinNuxDialogsHelper getInstance(InjectorLike injectorLike) {
        return createInstance(injectorLike);
    }

    @Inject
    public PaymentEmailPinNuxDialogsHelper(Context context, SecureContextHelper secureContextHelper) {
        this.context = context;
        this.secureContextHelper = secureContextHelper;
    }

    public static Lazy<PaymentEmailPinNuxDialogsHelper> getLazy(InjectorLike injectorLike) {
        return new Lazy_PaymentEmailPinNuxDialogsHelper__com_facebook_messaging_payment_PaymentEmailPinNuxDialogsHelper__INJECTED_BY_TemplateInjector(injectorLike);
    }

    /**
     * Settings entry point; showEmailDialog decides from email and showCreatePinNux which dialogs
     * appear.
     */
    public final void showSettingsEmailDialog(boolean showCreatePinNux, Optional<String> email) {
        showEmailDialog(showCreatePinNux, email, R.string.settings_email_dialog_title, R.string.settings_email_dialog_message);
    }

    public final void showSendFlowEmailDialog(boolean showCreatePinNux, Optional<String> email) {
        showEmailDialog(showCreatePinNux, email, R.string.send_flow_email_dialog_title, R.string.send_flow_email_dialog_message);
    }

    public final void showReceiveFlowEmailDialog(boolean showCreatePinNux, Optional<String> email) {
        showEmailDialog(showCreatePinNux, email, R.string.receive_flow_email_dialog_title, R.string.receive_flow_email_dialog_message);
    }

    /**
     * Example: with an email present, the confirmation dialog is shown and the PIN prompt waits
     * until it is closed; with no email and showCreatePinNux true, the PIN dialog opens directly;
     * with no email and false, nothing is shown.
     */
    private void showEmailDialog(boolean showCreatePinNux, Optional<String> email, int titleResId, int messageResId) {
        if (email.isPresent()) {
            showEmailConfirmationDialog(email.get(), showCreatePinNux, titleResId, messageResId);
        } else if (showCreatePinNux) {
            showCreatePinDialog();
        }
    }

    private void showEmailConfirmationDialog(String email, final boolean showCreatePinNux, int titleResId, int messageResId) {
        // The email is passed as a format argument to the message string, so the message resource
        // is expected to hold a placeholder for it.
        AlertDialog dialog = new FbAlertDialogBuilder(this.context).setTitle(titleResId).setMessage(this.context.getString(messageResId, email)).setNeutralButton(R.string.dialog_ok, new DialogInterface.OnClickListener() {
            @Override // android.content.DialogInterface.OnClickListener
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                if (showCreatePinNux) {
                    showCreatePinDialog();
                }
            }
        }).create();
        // The cancel listener repeats the OK logic, so cancelling the dialog, for example with
        // back, still leads on to the PIN dialog when requested.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override // android.content.DialogInterface.OnCancelListener
            public void onCancel(DialogInterface dialogInterface) {
                dialogInterface.dismiss();
                if (showCreatePinNux) {
                    showCreatePinDialog();
                }
            }
        });
        dialog.show();
    }

    final void showCreatePinDialog() {
        AlertDialog dialog = new FbAlertDialogBuilder(this.context).setTitle(R.string.nux_dialog_title_create_pin).setMessage(R.string.nux_dialog_create_pin).setPositiveButton(R.string.nux_dialog_title_create_pin, new DialogInterface.OnClickListener() {
            @Override // android.content.DialogInterface.OnClickListener
            public void onClick(DialogInterface dialogInterface, int i) {
                // The PIN creation intent is built from the same context the dialogs are shown
                // with.
                secureContextHelper.startFacebookActivity(PaymentPinCreationActivity.createIntent(context), context);
            }
        }).setNegativeButton(R.string.dialog_not_now, new DialogInterface.OnClickListener() {
            @Override // android.content.DialogInterface.OnClickListener
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        }).create();
        dialog.show();
    }
}
