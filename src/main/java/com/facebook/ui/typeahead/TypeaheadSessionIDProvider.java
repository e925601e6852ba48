package com.facebook.ui.typeahead;

/**
 * Gives the id of the current typeahead session, sent with each fetch.
 */
public interface TypeaheadSessionIDProvider {
  String getSessionId();
}
