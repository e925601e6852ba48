/*
 * Supplies a fresh TokenPickerEditableUtil on every get call; no instance is cached or shared.
 */
package com.facebook.widget.tokenizedtypeahead;

import com.facebook.inject.AbstractProvider;

public final class TokenPickerEditableUtilAutoProvider
    extends AbstractProvider<TokenPickerEditableUtil> {
  @Override
  public TokenPickerEditableUtil get() {
    return new TokenPickerEditableUtil();
  }
}
