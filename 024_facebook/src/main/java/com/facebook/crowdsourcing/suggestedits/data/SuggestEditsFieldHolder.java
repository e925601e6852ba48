/*
 * Keeps one editable field's original and current values together with the view that shows it, and
 * rebinds that view whenever the current value changes. A change arrives in one of two ways.
 * onFieldChanged, which the view reaches because the holder passes itself as change listener when
 * binding, stores the value and notifies the SuggestionEditedListener. setField stores and rebinds
 * without notifying. The original field is fixed at construction, so callers can compare it with
 * getCurrentField to see what was edited.
 */
package com.facebook.crowdsourcing.suggestedits.data;

import android.support.v4.app.Fragment;
import android.view.View;

import com.facebook.crowdsourcing.enums.SuggestEditsInputType;
import com.facebook.crowdsourcing.enums.SuggestEditsListViewType;
import com.facebook.crowdsourcing.protocol.graphql.SuggestEditsInterfaces$SuggestEditsField;
import com.facebook.crowdsourcing.suggestedits.listener.SuggestEditsFieldChangedListener;
import com.facebook.crowdsourcing.suggestedits.listener.SuggestionEditedListener;
import com.facebook.crowdsourcing.suggestedits.view.factory.SuggestEditsViewFactoriesManager;
import com.facebook.inject.Assisted;

import javax.inject.Inject;

/**
 * Additional info about a SuggestEditsField, useful when the field is editable.
 */
public class SuggestEditsFieldHolder implements SuggestEditsFieldChangedListener<SuggestEditsInterfaces$SuggestEditsField> {

  private final SuggestEditsViewFactoriesManager viewFactories;
  private final Fragment fragment;
  private final SuggestionEditedListener listener;
  /**
   * Fixed at construction and passed to every full rebind alongside the current value.
   */
  private final SuggestEditsInterfaces$SuggestEditsField originalField;
  /**
   * Starts equal to originalField and is replaced by applyField on each change.
   */
  private SuggestEditsInterfaces$SuggestEditsField currentField;
  private final SuggestEditsInputType inputType;
  private final View view;
  private final SuggestEditsListViewType listViewType;

  @Inject
  public SuggestEditsFieldHolder(
      SuggestEditsViewFactoriesManager viewFactories,
      @Assisted Fragment fragment,
      @Assisted SuggestionEditedListener listener,
      @Assisted SuggestEditsInterfaces$SuggestEditsField originalField,
      @Assisted SuggestEditsInputType inputType,
      @Assisted View view,
      @Assisted SuggestEditsListViewType listViewType) {
    this.viewFactories = viewFactories;
    this.fragment = fragment;
    this.listener = listener;
    this.originalField = originalField;
    currentField = originalField;
    this.inputType = inputType;
    this.view = view;
    this.listViewType = listViewType;
  }

  @Override
  public final void onFieldChanged(SuggestEditsInterfaces$SuggestEditsField newField) {
    // Routed through saveField so that an edit made in the view always reaches the listener.
    saveField(newField);
  }

  /**
   * Saves a new value to the Field and notifies the listener.
   */
  private void saveField(SuggestEditsInterfaces$SuggestEditsField newField) {
    // The field is stored and the view rebound before the listener is told, so a listener reading
    // getCurrentField already sees the new value.
    applyField(newField);
    listener.onSuggestionEdited();
  }

  /**
   * Replaces the current field represented by this instance without notifying the listener.
   */
  public final void setField(SuggestEditsInterfaces$SuggestEditsField newField) {
    // The listener is not called here, so a value set this way is not reported as an edit.
    applyField(newField);
  }

  /**
   * Applies a change to the field.
   */
  private void applyField(SuggestEditsInterfaces$SuggestEditsField newField) {
    currentField = newField;
    // Passing this as the change listener is what routes later edits made in the view back into
    // onFieldChanged.
    viewFactories.bindViewWithOptions(
        view,
        currentField,
        originalField,
        listViewType,
        this,
        listener,
        inputType,
        fragment);
  }

  @Override
  public final String getKey() {
    // The key is the current field's type, so it follows the field if setField swaps in a field of
    // another type; a null current field yields a null key.
    return currentField == null ? null : currentField.getFieldType();
  }

  public final SuggestEditsInterfaces$SuggestEditsField getOriginalField() {
    return originalField;
  }

  public final SuggestEditsInterfaces$SuggestEditsField getCurrentField() {
    return this.currentField;
  }

  /**
   * Only updates the view if the view has focus.
   */
  public final void refreshIfFocused() {
    // This uses the shorter bindView, which takes no original field, input type or fragment; a
    // view without focus is left as it is.
    if (view.hasFocus()) {
      viewFactories.bindView(view, currentField, listViewType, this);
    }
  }
}
