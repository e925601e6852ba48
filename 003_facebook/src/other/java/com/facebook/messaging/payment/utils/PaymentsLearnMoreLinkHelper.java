/*
 * Builds a TextView message from a string resource by replacing its "[[learn_more_link]]" token
 * with a blue clickable span, and tapping that span opens the given URL. The URL opens as an
 * ACTION_VIEW intent started through the SecureContextHelper. A new helper is made on each
 * getInstance call, wired with the helper, Resources and Context taken from the injector.
 */
package com.facebook.messaging.payment.utils;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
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
  Context context;

  @Inject
  public PaymentsLearnMoreLinkHelper(
      SecureContextHelper secureContextHelper,
      Resources resources,
      Context context) {
    this.secureContextHelper = secureContextHelper;
    this.resources = resources;
    this.context = context;
  }

  public final void setLearnMoreText(
      int stringId, String linkText, TextView textView, final String messengerPayHqUrl) {
    // The color is read once here and captured by the span. Because updateDrawState overrides the
    // default without calling super, it only sets the color, and the default link paint is not
    // applied.
    final int blueColor = resources.getColor(R.color.payment_action_blue);
    ClickableSpan clickableSpan = new ClickableSpan() {
      @Override
      public void onClick(View widget) {
        // This uses the Context held by the helper, not the clicked widget's context.
        openUrl(messengerPayHqUrl, context);
      }

      @Override
      public void updateDrawState(TextPaint ds) {
        ds.setColor(blueColor);
      }
    };

    StyledStringBuilder withLearnMoreLink = new StyledStringBuilder(resources);
    withLearnMoreLink.append(stringId);
    withLearnMoreLink.replaceToken(
        "[[learn_more_link]]",
        linkText,
        clickableSpan,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    // Without LinkMovementMethod, taps on the TextView are never passed to the span's onClick.
    textView.setMovementMethod(LinkMovementMethod.getInstance());
    textView.setText(withLearnMoreLink.build());
  }

  final void openUrl(String url, Context context) {
    Uri uri = Uri.parse(url).buildUpon().build();

    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
    secureContextHelper.startFacebookActivity(intent, context);
  }

  private static PaymentsLearnMoreLinkHelper createInstance(InjectorLike injector) {
    return new PaymentsLearnMoreLinkHelper(
        DefaultSecureContextHelper.getInstance(injector),
        ResourcesMethodAutoProvider.getInstance(injector),
        injector.getInstance(Context.class));
  }

  /**
   * This creates a fresh helper on every call; nothing is cached or shared.
   */
  public static PaymentsLearnMoreLinkHelper getInstance(InjectorLike injector) {
    return createInstance(injector);
  }
}
