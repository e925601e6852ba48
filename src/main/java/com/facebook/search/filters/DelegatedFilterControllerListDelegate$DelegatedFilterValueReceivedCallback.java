package com.facebook.search.filters;

import com.facebook.search.model.FilterValue;

/**
 * Receives the value picked for a delegated filter.
 */
public interface DelegatedFilterControllerListDelegate$DelegatedFilterValueReceivedCallback {
  void onValueReceived(FilterValue selectedValue);
}
