/*
 * A placeholder typeahead token of type LOADING; its display name and value are a localized
 * loading string read once at construction, and it has no image and an icon id of -1.
 */
package com.facebook.composer.ui;

import android.content.Context;

import com.facebook.R;
import com.facebook.widget.tokenizedtypeahead.model.BaseToken;
import com.google.common.base.Objects;

public class LoadingToken extends BaseToken<String> {
  private final String loadingText;

  public LoadingToken(Context context) {
    super(Type.LOADING);
    loadingText = context.getString(R.string.composer_loading_token);
  }

  public String getLoadingText() {
    return loadingText;
  }

  @Override
  public String getDisplayName() {
    return loadingText;
  }

  @Override
  public String getImageUrl() {
    return null;
  }

  @Override
  public int getIconResId() {
    return -1;
  }

  public int getDefaultIndex() {
    return -1;
  }

  @Override
  public int hashCode() {
    return Objects.hashCode(Type.LOADING);
  }

  @Override
  public boolean equals(Object other) {
    // Any BaseToken with the same type counts as equal, which matches hashCode depending only on
    // LOADING.
    return (other instanceof BaseToken && type == ((BaseToken<?>) other).type);
  }

  @Override
  public String getValue() {
    return getLoadingText();
  }
}
