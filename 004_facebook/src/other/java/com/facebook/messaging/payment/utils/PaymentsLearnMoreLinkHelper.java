/*
 * Fills a TextView with a resource string in which a learn-more placeholder becomes a tappable,
 * colored link that opens a URL. setUpLearnMoreLink builds the styled text and sets the view's
 * movement method. A tap calls openLink, which starts a VIEW intent through the secure context
 * helper using the tapped view's context.
 */
package com.facebook.messaging.payment.utils;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.CharacterStyle;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.common.util.StyledStringBuilder;
import com.facebook.content.DefaultSecureContextHelper;
import com.facebook.content.SecureContextHelper;
import com.facebook.inject.InjectorLike;
import com.facebook.video.settings.abtest.ResourcesMethodAutoProvider;

import javax.inject.Inject;

public class PaymentsLearnMoreLinkHelper {
    private SecureContextHelper mSecureContextHelper;
    private Resources mResources;
    Context mContext;

    private static PaymentsLearnMoreLinkHelper createInstance(InjectorLike injectorLike) {
        return new PaymentsLearnMoreLinkHelper((SecureContextHelper) DefaultSecureContextHelper.getInstance(injectorLike), (Resources) ResourcesMethodAutoProvider.getInstance(injectorLike), (Context) injectorLike.getInstance(Context.class));
    }

    @Inject
    public PaymentsLearnMoreLinkHelper(SecureContextHelper secureContextHelper, Resources resources, Context context) {
        this.mSecureContextHelper = secureContextHelper;
        this.mResources = resources;
        this.mContext = context;
    }

    public final void setUpLearnMoreLink(int textResId, String linkText, TextView textView, final String url) {
        // The color is read once per setup and captured by the span, so every redraw uses this
        // value.
        final int color = this.mResources.getColor(R.color.payment_action_blue);
        CharacterStyle characterStyle = new ClickableSpan() {
            public final void onClick(View view) {
                openLink(url, view.getContext());
            }

            // Only the color is set and super is not called, so the link gets no default underline
            // and keeps the rest of the text's paint settings.
            public final void updateDrawState(TextPaint textPaint) {
                textPaint.setColor(color);
            }
        };
        StyledStringBuilder styledStringBuilder = new StyledStringBuilder(this.mResources);
        styledStringBuilder.append(textResId);
        // The string must contain the literal "[[learn_more_link]]" marker; linkText takes its
        // place and carries the clickable span.
        styledStringBuilder.replaceWithSpan("[[learn_more_link]]", linkText, characterStyle, 33);
        // Without LinkMovementMethod, the TextView does not pass taps to the ClickableSpan.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(styledStringBuilder.build());
    }

    final void openLink(String url, Context context) {
        // The VIEW intent names no target, so the system picks the handling activity from the URI.
        this.mSecureContextHelper.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url).buildUpon().build()), context);
    }

    /**
     * Returns a new instance on every call.
     */
    public static PaymentsLearnMoreLinkHelper getInstance(InjectorLike injectorLike) {
        return createInstance(injectorLike);
    }
}
