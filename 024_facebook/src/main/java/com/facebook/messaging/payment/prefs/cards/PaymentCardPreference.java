package com.facebook.messaging.payment.prefs.cards;

import android.content.Context;
import android.content.res.Resources;
import android.preference.Preference;
import android.view.View;
import android.widget.ImageView;

import com.facebook.R;
import com.facebook.inject.FbInjector;
import com.facebook.inject.InjectableComponentWithoutContext;
import com.facebook.messaging.payment.model.PaymentCard;
import com.facebook.messaging.payment.model.association.PaymentCardAssociation;
import com.facebook.resources.ui.FbTextView;
import com.facebook.common.android.ResourcesMethodAutoProvider;

import javax.inject.Inject;

/**
 * View and model for displaying a single card in the existing cards list.
 */
public class PaymentCardPreference extends Preference implements InjectableComponentWithoutContext {
  private final PaymentCard card;
  private final PaymentCardAssociation association;
  private Resources resources;
  private boolean selected;
  private FbTextView cardInfoText;

  public PaymentCardPreference(Context context, PaymentCard paymentCard) {
    super(context);
    // onBindView reads resources, so injection has to happen here in the constructor, before any
    // bind.
    injectComponent(this, context);
    card = paymentCard;
    selected = false;
    // card must be non-null. Its association key picks the icon and the display name shown in
    // onBindView.
    association = PaymentCardAssociation.forName(card.getCardTypeName());

    setLayoutResource(R.layout.payment_existing_card);
  }

  /**
   * Marks this item as the selected item, which results in the checkmark appearing.
   */
  public final void markSelected() {
    // Only the flag is set here. The checkmark appears on the next onBindView.
    selected = true;
  }

  /**
   * Whether this item is marked as selected as the preferred card to charge.
   */
  public final boolean isSelected() {
    return selected;
  }

  /**
   * Injects the {@link Resources} used when binding the view.
   */
  @Inject
  private void setResources(Resources res) {
    resources = res;
  }

  @Override
  protected void onBindView(View view) {
    super.onBindView(view);

    final ImageView associationIconView = (ImageView) view.findViewById(R.id.association_icon);
    associationIconView.setImageDrawable(resources.getDrawable(association.getIconResId()));

    cardInfoText = (FbTextView) view.findViewById(R.id.payment_card_info_text);

    String cardInfoString =
        resources.getString(R.string.settings_card_info, association.getDisplayName(),
            card.getLastFourDigits());
    cardInfoText.setText(cardInfoString);

    updateCheckmark();
  }

  /**
   * Fetches the underlying card associated with this preference item.
   */
  public final PaymentCard getCard() {
    return card;
  }

  private void updateCheckmark() {
    // cardInfoText stays null until the view is first bound. The checkmark drawable is added for
    // the selected card and cleared otherwise.
    if (cardInfoText != null) {
      cardInfoText.setCompoundDrawablesWithIntrinsicBounds(0, 0,
          selected ? R.drawable.primary_card_checkmark : 0, 0);
    }
  }

  private static <T extends InjectableComponentWithoutContext> void injectComponent(
      T component, Context context) {
    injectServices(component, context);
  }

  private static void injectServices(Object component, Context context) {
    FbInjector injector = FbInjector.get(context);
    ((PaymentCardPreference) component).setResources(
        ResourcesMethodAutoProvider.getInstance(injector));
  }
}
