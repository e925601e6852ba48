package com.facebook.privacy.model;

import com.facebook.widget.tokenizedtypeahead.model.BaseToken;
import com.google.common.base.Objects;

/**
 * A privacy option (Public, Friends, Only Me, a friend list, ...) as a token of the audience
 * typeahead. Its value is the option's privacy params, sent with the post.
 */
public class PrivacyToken extends BaseToken<String> {
  private final int optionPosition;
  private final int tokenIconResId;
  private final int rowIconResId;
  private final String privacyParams;
  private final String displayName;

  /**
   * @param optionPosition the option's index in the privacy options it came from
   * @param tokenIconResId the icon shown on the token
   * @param rowIconResId the icon shown on the option's row of the list
   */
  public PrivacyToken(int optionPosition, int tokenIconResId, int rowIconResId,
      String privacyParams, String displayName) {
    this(BaseToken.Type.PRIVACY, optionPosition, tokenIconResId, rowIconResId, privacyParams,
        displayName);
  }

  protected PrivacyToken(BaseToken.Type type, int optionPosition, int tokenIconResId,
      int rowIconResId, String privacyParams, String displayName) {
    super(type);
    this.optionPosition = optionPosition;
    this.tokenIconResId = tokenIconResId;
    this.rowIconResId = rowIconResId;
    this.privacyParams = privacyParams;
    this.displayName = displayName;
  }

  @Override
  public String getValue() {
    return privacyParams;
  }

  public String getPrivacyParams() {
    return privacyParams;
  }

  public int getOptionPosition() {
    return optionPosition;
  }

  @Override
  public String getDisplayName() {
    return displayName;
  }

  @Override
  public int getIconResId() {
    return tokenIconResId;
  }

  public int getRowIconResId() {
    return rowIconResId;
  }

  @Override
  public String getImageUrl() {
    return null;
  }

  /**
   * Tokens of the same kind for the same privacy params are equal.
   */
  @Override
  public boolean equals(Object other) {
    if (!(other instanceof PrivacyToken)) {
      return false;
    }
    PrivacyToken token = (PrivacyToken) other;
    return type == token.type && Objects.equal(privacyParams, token.privacyParams);
  }

  @Override
  public int hashCode() {
    return Objects.hashCode(type, privacyParams);
  }
}
