/*
 * Holds three text fields for a sale listing, inflated from one layout when the view is built.
 * Callers read and write each field through its getter and setter, and every setter also moves the
 * cursor to the end of the new text. One TextWatcher can be attached to or detached from all three
 * fields at once, so a single listener sees edits in any of them. The price is exposed only as a
 * parsed number, absent when blank or unparseable.
 */
package com.facebook.composer.ui;

import android.content.Context;
import android.text.Selection;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;

import com.facebook.R;
import com.facebook.fbui.widget.layout.SegmentedLinearLayout;
import com.facebook.inject.FbInjector;
import com.facebook.resources.ui.FbEditText;
import com.google.common.base.Optional;
import com.google.common.base.Strings;

import javax.inject.Inject;

/**
 * View for entering the title, price and pickup/delivery details of an item for sale.
 */
public class ComposerSellView extends SegmentedLinearLayout {
  /**
   * Assigned from the inflated layout in initViews and dereferenced by every public method, so
   * these are expected to be set by the constructors.
   */
  private FbEditText titleEditText;
  private FbEditText priceEditText;
  private FbEditText pickupDeliveryEditText;

  public ComposerSellView(Context context) {
    super(context);
    // Injection runs before initViews in both constructors, so the hook has already been called
    // before any field is looked up.
    inject(ComposerSellView.class, this);
    initViews();
  }

  public ComposerSellView(Context context, AttributeSet attrs) {
    super(context, attrs);
    inject(ComposerSellView.class, this);
    initViews();
  }

  @Inject
  public final void injectDependencies() {
  }

  private void initViews() {
    // Inflates the layout first, then finds each field by id; the casts assume those ids are
    // FbEditText views in that layout.
    setContentView(R.layout.composer_sell_view);

    titleEditText = (FbEditText) getView(R.id.title_text);
    priceEditText = (FbEditText) getView(R.id.price_text);
    pickupDeliveryEditText = (FbEditText) getView(R.id.pickup_delivery_text);
  }

  /**
   * The same watcher instance is registered on all three fields, so removeTextWatcher needs that
   * same instance to detach it from each of them.
   */
  public void addTextWatcher(TextWatcher textWatcher) {
    titleEditText.addTextChangedListener(textWatcher);
    priceEditText.addTextChangedListener(textWatcher);
    pickupDeliveryEditText.addTextChangedListener(textWatcher);
  }

  public void removeTextWatcher(TextWatcher textWatcher) {
    titleEditText.removeTextChangedListener(textWatcher);
    priceEditText.removeTextChangedListener(textWatcher);
    pickupDeliveryEditText.removeTextChangedListener(textWatcher);
  }

  public CharSequence getTitleText() {
    return titleEditText.getText();
  }

  public void setTitleText(CharSequence text) {
    titleEditText.setText(text);
    moveCursorToEnd(titleEditText);
  }

  /**
   * Places a collapsed selection at the text length, e.g. for "Bike" start and end are both 4, so
   * the cursor sits after the last character.
   */
  private void moveCursorToEnd(FbEditText editText) {
    int length = editText.getText().length();
    Selection.setSelection(editText.getText(), length, length);
  }

  /**
   * Reads the raw field text: empty text gives absent, text Double.parseDouble accepts gives its
   * value (e.g. "12.50" gives 12.5, "1e3" gives 1000.0), and anything else, such as "12,50", gives
   * absent instead of throwing.
   */
  public Optional<Double> getPrice() {
    Optional<Double> priceOptional;

    String priceString = priceEditText.getText().toString();
    if (Strings.isNullOrEmpty(priceString)) {
      priceOptional = Optional.absent();
    } else {
      try {
        double price = Double.parseDouble(priceString);
        priceOptional = Optional.of(price);
      } catch (NumberFormatException e) {
        priceOptional = Optional.absent();
      }
    }

    return priceOptional;
  }

  public void setPriceText(CharSequence text) {
    priceEditText.setText(text);
    moveCursorToEnd(priceEditText);
  }

  public CharSequence getPickupDeliveryText() {
    return pickupDeliveryEditText.getText();
  }

  public void setPickupDeliveryText(CharSequence text) {
    pickupDeliveryEditText.setText(text);
    moveCursorToEnd(pickupDeliveryEditText);
  }

  public void focusTitleText() {
    titleEditText.requestFocus();
  }

  /**
   * Takes the view's own context and hands off to injectWithContext, which casts the instance back
   * to ComposerSellView before calling its injection hook.
   */
  private static <T extends View> void inject(Class<T> clazz, T instance) {
    Context context = instance.getContext();
    injectWithContext(clazz, instance, context);
  }

  private static void injectWithContext(Class clazz, Object instance, Context context) {
    FbInjector.get(context);
    ((ComposerSellView) instance).injectDependencies();
  }
}
