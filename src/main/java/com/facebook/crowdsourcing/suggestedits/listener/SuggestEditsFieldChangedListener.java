package com.facebook.crowdsourcing.suggestedits.listener;

/**
 * Told when the user has changed a field; gets the field as it is now.
 */
public interface SuggestEditsFieldChangedListener<T> {
  void onFieldChanged(T newField);

  /**
   * Names the field this listener stands for, e.g. its field type.
   */
  String getKey();
}
