package com.facebook.search.filters;

import com.facebook.search.model.MainFilter;

/**
 * Opens the picker for a filter whose values are chosen on another screen. The chosen value comes
 * back through the callback.
 */
public interface DelegatedFilterControllerListDelegate {
  /** Opens a plain list of the filter's values. */
  void showFilterValueList(
      MainFilter filter,
      DelegatedFilterControllerListDelegate$DelegatedFilterValueReceivedCallback callback);

  /** Opens the filter's values with a typeahead search box. */
  void showFilterValueListWithTypeahead(
      MainFilter filter,
      DelegatedFilterControllerListDelegate$DelegatedFilterValueReceivedCallback callback);
}
