package com.facebook.search.filters;

/**
 * Told when the remove button of a DelegatedFilterRowView is tapped.
 */
public interface DelegatedFilterRowView$OnRemoveFilterValueClickedListener {
  void onRemoveClicked();
}
