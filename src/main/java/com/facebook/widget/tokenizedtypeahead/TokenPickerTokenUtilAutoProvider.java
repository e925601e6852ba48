/*
 * Each get call builds its own TokenPickerTokenUtil, keeping no instance between calls.
 */
package com.facebook.widget.tokenizedtypeahead;

import com.facebook.inject.AbstractProvider;

public final class TokenPickerTokenUtilAutoProvider
    extends AbstractProvider<TokenPickerTokenUtil> {
  @Override
  public TokenPickerTokenUtil get() {
    return new TokenPickerTokenUtil();
  }
}
