/*
 * Positive button of the not-eligible message dialog. It opens a help page in an external
 * activity, with the device's default locale added as a locale query parameter, then closes the
 * dialog and reports the dismissal.
 */
package com.facebook.messaging.payment.value.input;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.facebook.common.locale.FBLocaleMapper;

import java.util.Locale;

final class PaymentSendEligibilityController$3 implements DialogInterface.OnClickListener {
    final PaymentSendEligibilityController controller;

    PaymentSendEligibilityController$3(PaymentSendEligibilityController controller) {
        super();
        this.controller = controller;
    }

    // Opens the help page in the user's locale.
    @Override
    public void onClick(DialogInterface dialog, int whichButton) {
        Uri helpUri = Uri.parse("http://m.help-portal.example/mobile/messenger/help");
        Uri.Builder builder = helpUri.buildUpon();
        Locale locale = Locale.getDefault();
        String localeString = FBLocaleMapper.toLocaleString(locale);
        builder.appendQueryParameter("locale", localeString);
        Uri updatedUri = builder.build();
        Intent helpIntent = new Intent("android.intent.action.VIEW", updatedUri);
        // The activity is started through the controller's secureContextHelper using the
        // controller's context.
        this.controller.secureContextHelper.startExternalActivity(helpIntent, this.controller.context);
        // The dialog is closed and onDismiss is called only after the activity start returns.
        dialog.dismiss();
        this.controller.callback.onDismiss();
    }
}
