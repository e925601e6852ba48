/*
 * Handler for the payment-unavailable dialog's other button: it opens the help page in an external
 * activity, then dismisses and reports onDismiss like the first button.
 */
package com.facebook.messaging.payment.value.input;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.facebook.common.locale.FBLocaleMapper;

import java.util.Locale;

class SenderPaymentInfoController$5 implements DialogInterface.OnClickListener {
    final SenderPaymentInfoController this$0;

    SenderPaymentInfoController$5(SenderPaymentInfoController this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Uri.Builder learnMoreUri = Uri.parse("http://m.facebook.com/mobile/messenger/help").buildUpon();
        // The default locale is mapped to a string and sent as the locale query parameter, so the
        // page is asked for in the user's locale.
        learnMoreUri.appendQueryParameter("locale", FBLocaleMapper.toLocaleString(Locale.getDefault()));
        this.this$0.secureContextHelper.startExternalActivity(new Intent("android.intent.action.VIEW", learnMoreUri.build()), this.this$0.context);
        dialog.dismiss();
        this.this$0.callback.onDismiss();
    }
}
