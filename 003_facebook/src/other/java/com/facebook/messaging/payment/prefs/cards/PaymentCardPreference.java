/*
 * Shows one PaymentCard as a preference row, with an association icon and a text line combining
 * the association's display name and the card's display number. Resources are injected in the
 * constructor, because onBindView needs them on every bind. Callers can flag the row through
 * markChanged and read the flag back; this class never clears it.
 */
package com.facebook.messaging.payment.prefs.cards;

import android.content.Context;
import android.content.res.Resources;
import android.preference.Preference;
import android.view.View;
import android.widget.ImageView;

import com.facebook.R;
import com.facebook.common.android.ResourcesMethodAutoProvider;
import com.facebook.inject.FbInjector;
import com.facebook.inject.InjectableComponentWithoutContext;
import com.facebook.messaging.payment.model.PaymentCard;
import com.facebook.messaging.payment.model.association.PaymentCardAssociation;
import com.facebook.resources.ui.FbTextView;

import javax.inject.Inject;

public class PaymentCardPreference extends Preference implements InjectableComponentWithoutContext {
  private final PaymentCard card;
  private final PaymentCardAssociation association;
  private Resources resources;

  private boolean changed;

  public PaymentCardPreference(Context context, PaymentCard card) {
    super(context);
    // Must run before any bind, since onBindView reads resources; it is assigned only through this
    // injection.
    injectMe(this, context);
    this.card = card;
    changed = false;

    // The association is resolved once from the card's association id and reused on every bind.
    association = PaymentCardAssociation.fromId(card.getAssociationId());
    // The layout must contain association_icon and payment_card_info_text, because onBindView
    // casts and uses both without null checks.
    setLayoutResource(R.layout.payment_existing_card);
  }

  public final void markChanged() {
    changed = true;
  }

  public final boolean isChanged() {
    return changed;
  }

  @Inject
  private void setResources(Resources resources) {
    this.resources = resources;
  }

  @Override
  protected void onBindView(View view) {
    super.onBindView(view);

    ImageView associationView = (ImageView) view.findViewById(R.id.association_icon);
    associationView.setImageDrawable(resources.getDrawable(association.getIconResId()));

    FbTextView cardInfoView = (FbTextView) view.findViewById(R.id.payment_card_info_text);
    // settings_card_info is formatted with two arguments, the association's display name and then
    // the card's display number.
    cardInfoView.setText(resources.getString(R.string.settings_card_info,
        association.getDisplayName(), card.getDisplayNumber()));
  }

  public final PaymentCard getCard() {
    return card;
  }

  /**
   * The cast to Object sends the call to the two-argument overload below instead of back into this
   * one.
   */
  private static <T extends InjectableComponentWithoutContext> void injectMe(T injectable, Context context) {
    injectMe((Object) injectable, context);
  }

  /**
   * Assumes the injectable is a PaymentCardPreference and fills its resources field from the
   * injector found for the context.
   */
  private static void injectMe(Object injectable, Context context) {
    FbInjector injector = FbInjector.get(context);
    ((PaymentCardPreference) injectable).setResources(ResourcesMethodAutoProvider.getInstance(injector));
  }
}
