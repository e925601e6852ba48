package com.facebook.widget.tokenizedtypeahead.model;

/**
 * Decides which tokens a typeahead shows for the text typed so far.
 */
public interface BaseTokenMatcher {
  /** Called with the new text before the tokens are matched against it. */
  void setQuery(String query);

  boolean matches(BaseToken token);
}
