package com.facebook.widget.tokenizedtypeahead;

import javax.inject.Inject;

/**
 * Bound by {@link TokenizedTypeaheadModule} beside {@link TokenPickerTokenUtil}, for the token
 * pickers that edit their text; no caller asks anything of it yet.
 */
public class TokenPickerEditableUtil {
  @Inject
  public TokenPickerEditableUtil() {
  }
}
