/*
 * A placeholder typeahead token of type LOADING. It shows a loading string taken from resources
 * and reports no position in the text. Its equality goes by token type alone, so it equals any
 * token of type LOADING.
 */
package com.facebook.composer.ui;

import android.content.Context;

import com.facebook.R;
import com.facebook.widget.tokenizedtypeahead.model.BaseToken;
import com.google.common.base.Objects;

public class LoadingToken extends BaseToken {

  private final String loadingText;

  @Override
  public Object getValue() {
    return getLoadingText();
  }

  /**
   * The string resource is resolved once at construction, so the text does not follow later
   * changes to the Context.
   */
  public LoadingToken(Context context) {
    super(BaseToken.Type.LOADING);
    this.loadingText = context.getString(R.string.composer_loading_token);
  }

  public String getLoadingText() {
    return this.loadingText;
  }

  @Override
  public String getDisplayText() {
    return this.loadingText;
  }

  /**
   * -1 for both the start and end index marks a token that covers no span of the text.
   */
  @Override
  public int getStartIndex() {
    return -1;
  }

  @Override
  public int getEndIndex() {
    return -1;
  }

  @Override
  public String getSubtitle() {
    return null;
  }

  @Override
  public int hashCode() {
    // The hash depends only on the LOADING type, which matches equals: all loading tokens share
    // one hash.
    return Objects.hashCode(BaseToken.Type.LOADING);
  }

  @Override
  public boolean equals(Object obj) {
    // Compares only the type field, so any BaseToken of type LOADING is equal to this one, even
    // one of another class.
    return (obj instanceof BaseToken) && (this.type == ((BaseToken) obj).type);
  }
}
