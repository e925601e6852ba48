/*
 * Builds three single-line EditTexts in code, top to bottom as street, city and zip, and offers
 * one setter per hint and per value. Each setter touches only its own EditText. Null shows an
 * empty value or removes the hint.
 */
package com.facebook.crowdsourcing.suggestedits.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

import javax.annotation.Nullable;

/**
 * The address row of the suggest edits list: street address, city and zip, one field each, with
 * the field's placeholders as hints.
 */
public class SuggestEditsLocationView extends LinearLayout {

  /**
   * Created once in the constructor and kept, so the row can be rebound without being rebuilt.
   */
  private final EditText streetAddress;
  private final EditText city;
  private final EditText zip;

  public SuggestEditsLocationView(Context context) {
    this(context, null);
  }

  public SuggestEditsLocationView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOrientation(VERTICAL);
    // The order of these calls sets the top-to-bottom order of the inputs.
    streetAddress = addField(context);
    city = addField(context);
    zip = addField(context);
  }

  private EditText addField(Context context) {
    EditText field = new EditText(context);
    // Keeps each input to one line, so Enter adds no newline to an address part.
    field.setSingleLine(true);
    addView(field, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    return field;
  }

  /** Empties the three values; the hints stay. */
  public void clearFields() {
    // Null text shows an empty field.
    streetAddress.setText(null);
    city.setText(null);
    zip.setText(null);
  }

  public void setStreetAddressHintText(@Nullable String hintText) {
    streetAddress.setHint(hintText);
  }

  public void setCityHintText(@Nullable String hintText) {
    city.setHint(hintText);
  }

  public void setZipHintText(@Nullable String hintText) {
    zip.setHint(hintText);
  }

  public void setStreetAddress(@Nullable String value) {
    streetAddress.setText(value);
  }

  public void setCity(@Nullable String value) {
    city.setText(value);
  }

  public void setZip(@Nullable String value) {
    zip.setText(value);
  }
}
