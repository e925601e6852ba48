/*
 * Builds the content of an upsell dialog as one vertical column whose children are all created in
 * the constructor and afterwards only shown, hidden or rebound. showLoading hides every child and
 * shows the spinner, and setViewModel hides the spinner and shows each text and button the model
 * fills, so a caller switches between the two states by calling them in turn. setList swaps a
 * single promo list into a container that sits between the texts and the buttons.
 */
package com.facebook.zero.upsell.ui;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.zero.upsell.model.UpsellDialogViewModel;

/**
 * The content of an upsell dialog: a spinner while promos load, then the title, message and promo
 * texts of a view model, an optional list of promos, and the action and dismiss buttons. Texts and
 * buttons the model leaves empty are hidden.
 */
public class UpsellDialogView extends LinearLayout {
  private final ProgressBar loading;
  private final TextView title;
  private final TextView message;
  private final TextView description;
  private final TextView promoName;
  private final TextView promoPrice;
  private final TextView extraText;
  private final TextView footerText;
  private final FrameLayout listContainer;
  private final UpsellDialogButton actionButton;
  private final UpsellDialogButton dismissButton;

  public UpsellDialogView(Context context) {
    super(context);
    setOrientation(VERTICAL);
    // The same dimension pads all four sides, so the content is inset equally from every edge.
    int spacing = getResources().getDimensionPixelSize(R.dimen.upsell_interstitial_view_spacing);
    setPadding(spacing, spacing, spacing, spacing);

    // Children are added in display order: spinner, six texts, list container, the two buttons,
    // then the footer text, so the footer sits below the buttons.
    loading = new ProgressBar(context);
    addView(loading);
    title = addText();
    message = addText();
    description = addText();
    promoName = addText();
    promoPrice = addText();
    extraText = addText();
    listContainer = new FrameLayout(context);
    addView(listContainer);
    actionButton = addButton();
    dismissButton = addButton();
    footerText = addText();
    // The spinner and the list container start hidden like the texts and buttons, so a fresh view
    // shows nothing until one of the public methods is called.
    loading.setVisibility(View.GONE);
    listContainer.setVisibility(View.GONE);
  }

  private TextView addText() {
    TextView view = new TextView(getContext());
    view.setVisibility(View.GONE);
    addView(view);
    return view;
  }

  private UpsellDialogButton addButton() {
    // Inflating with attachToRoot false resolves the layout's params against this view but returns
    // the button itself, which the cast needs; it is attached by addView below.
    UpsellDialogButton button =
        (UpsellDialogButton) LayoutInflater.from(getContext())
            .inflate(R.layout.upsell_dialog_action_button, this, false);
    button.setVisibility(View.GONE);
    addView(button);
    return button;
  }

  /** Hides all content and shows a spinner until the next setViewModel. */
  public void showLoading() {
    // The list container is hidden here too, and setViewModel never shows it again, so after
    // showLoading only a new setList brings a list back.
    for (int i = 0; i < getChildCount(); i++) {
      getChildAt(i).setVisibility(View.GONE);
    }
    loading.setVisibility(View.VISIBLE);
  }

  public void setViewModel(UpsellDialogViewModel model) {
    loading.setVisibility(View.GONE);
    bindText(title, model.getTitle());
    // The color is set on every bind, so a later model without the error flag turns a red title
    // black again.
    title.setTextColor(model.isTitleError() ? Color.RED : Color.BLACK);
    bindText(message, model.getMessage());
    bindText(description, model.getDescription());
    bindText(promoName, model.getPromoName());
    bindText(promoPrice, model.getPromoPrice());
    bindText(extraText, model.getExtraText());
    bindText(footerText, model.getFooterText());
    bindButton(actionButton, model.getActionButtonText(), model.getActionButtonListener());
    bindButton(dismissButton, model.getDismissButtonText(), model.getDismissButtonListener());
  }

  /** Shows the list under the message, in place of any list shown before. */
  public void setList(UpsellDialogList list) {
    listContainer.removeAllViews();
    listContainer.addView(list);
    listContainer.setVisibility(View.VISIBLE);
  }

  private static void bindText(TextView view, String text) {
    view.setText(text);
    // A null or empty text hides the view, so, for example, a model with no promo price leaves no
    // empty row in the column.
    view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
  }

  private static void bindButton(
      UpsellDialogButton button, String text, View.OnClickListener listener) {
    button.setText(text);
    button.setOnClickListener(listener);
    // Each bind re-enables the button and replaces its listener, so a button disabled earlier
    // becomes clickable again; the listener is set even when the text is empty and the button is
    // hidden.
    button.setEnabled(true);
    button.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
  }
}
