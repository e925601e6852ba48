/*
 * Turns a string resource holding a link placeholder into tappable text in a TextView, and opens
 * the related web page when the link is used. bindLearnMoreLink builds the styled text, and
 * openLearnMoreUrl launches an external view intent for the address.
 */
package com.facebook.messaging.payment.utils;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.common.android.ResourcesMethodAutoProvider;
import com.facebook.common.util.StyledStringBuilder;
import com.facebook.content.DefaultSecureContextHelper;
import com.facebook.content.SecureContextHelper;
import com.facebook.inject.InjectorLike;

import javax.inject.Inject;

public class PaymentsLearnMoreLinkHelper {
    private SecureContextHelper secureContextHelper;
    private Resources resources;
    Context mContext;

    private static PaymentsLearnMoreLinkHelper createInstance(InjectorLike injector) {
        return new PaymentsLearnMoreLinkHelper((SecureContextHelper) DefaultSecureContextHelper.getInstance(injector), (Resources) ResourcesMethodAutoProvider.getInstance(injector), (Context) injector.getInstance(Context.class));
    }

    public static PaymentsLearnMoreLinkHelper getInstance(InjectorLike injector) {
        return createInstance(injector);
    }

    @Inject
    public PaymentsLearnMoreLinkHelper(SecureContextHelper secureContextHelper, Resources resources, Context mContext) {
        this.secureContextHelper = secureContextHelper;
        this.resources = resources;
        this.mContext = mContext;
    }

    public void bindLearnMoreLink(int linkStringResId, String linkText, TextView linkTextView, String learnMoreUrl) {
        int linkColor = this.resources.getColor(R.color.payment_action_blue);
        // The span object receives this helper, the target address and the link color resolved
        // just above.
        PaymentsLearnMoreLinkHelper$1 clickableLinkSpan = new PaymentsLearnMoreLinkHelper$1(this, learnMoreUrl, linkColor);
        StyledStringBuilder builder = new StyledStringBuilder(this.resources);
        builder.append(linkStringResId);
        // Replaces the placeholder in the string resource with the clickable link text.
        builder.replaceToken("[[learn_more_link]]", linkText, clickableLinkSpan, 33);
        // LinkMovementMethod lets the TextView pass taps on to the clickable spans in its text.
        linkTextView.setMovementMethod(LinkMovementMethod.getInstance());
        linkTextView.setText(builder.build());
    }

    final void openLearnMoreUrl(String learnMoreUrl, Context context) {
        // Uses the context passed in rather than the stored one. buildUpon().build() rebuilds the
        // parsed Uri unchanged, and the launch goes through the secure context helper instead of a
        // direct startActivity call.
        this.secureContextHelper.launchExternalActivity(new Intent("android.intent.action.VIEW", Uri.parse(learnMoreUrl).buildUpon().build()), context);
    }
}
