/*
 * Sets a caption string resource on a TextView, replacing its [[learn_more_link]] token with
 * clickable text that opens a given link. setTextWithLearnMoreLink builds the span and the styled
 * text. When the span is clicked, it calls openUrl, which starts a view intent through the
 * injected SecureContextHelper. It uses the Context injected into the helper, not the clicked
 * view's context.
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

  private static PaymentsLearnMoreLinkHelper createInstance(InjectorLike injector) {
    return new PaymentsLearnMoreLinkHelper(
        DefaultSecureContextHelper.getInstance(injector),
        ResourcesMethodAutoProvider.getInstance(injector),
        injector.getInstance(Context.class));
  }

  public static PaymentsLearnMoreLinkHelper getInstance(final InjectorLike injector) {
    return createInstance(injector);
  }

  @Inject
  public PaymentsLearnMoreLinkHelper(
      SecureContextHelper secureContextHelper,
      Resources resources,
      Context context) {
    this.secureContextHelper = secureContextHelper;
    this.resources = resources;
    this.context = context;
  }

  public final void setTextWithLearnMoreLink(
      int captionStringResId,
      String learnMorePlaceholderText,
      TextView textView,
      final String learnMoreLink) {
    // The color is read once here and captured by the span, so every redraw uses this value.
    final int linkColor = resources.getColor(R.color.payment_action_blue);
    ClickableSpan learnMoreSpan =
        new ClickableSpan() {
          @Override
          public void onClick(View view) {
            openUrl(learnMoreLink, context);
          }

          @Override
          public void updateDrawState(TextPaint textPaint) {
            // Calling super first keeps ClickableSpan's default link styling, such as the
            // underline. Only the color is overridden afterward.
            super.updateDrawState(textPaint);
            textPaint.setColor(linkColor);
          }
        };

    StyledStringBuilder subtitleStyledString = new StyledStringBuilder(resources);
    subtitleStyledString.append(captionStringResId);
    subtitleStyledString.replaceToken(
        "[[learn_more_link]]",
        learnMorePlaceholderText,
        learnMoreSpan,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan, so the link
    // would be drawn but would not respond.
    textView.setMovementMethod(LinkMovementMethod.getInstance());
    textView.setText(subtitleStyledString.build());
  }

  /**
   * The parsed URI goes through buildUpon().build() with no changes. The resulting ACTION_VIEW
   * intent is started by the SecureContextHelper with the supplied context.
   */
  final void openUrl(String url, Context context) {
    Uri uri = Uri.parse(url);
    Uri.Builder uriBuilder = uri.buildUpon();
    Intent intent = new Intent(Intent.ACTION_VIEW, uriBuilder.build());
    secureContextHelper.startFacebookActivity(intent, context);
  }
}
