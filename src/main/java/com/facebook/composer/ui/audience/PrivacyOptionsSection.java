package com.facebook.composer.ui.audience;

import com.facebook.privacy.model.PrivacyToken;
import com.facebook.widget.listview.ExpandableSectionedListSection;
import com.google.common.collect.ImmutableList;

import java.util.List;

import javax.annotation.Nullable;
import javax.inject.Provider;

/**
 * The privacy options of the audience typeahead as a section: the most used options first and
 * every option once expanded. Lets the selected audience be shown with the very token its row
 * has.
 */
public class PrivacyOptionsSection extends ExpandableSectionedListSection<PrivacyToken> {
  private final ImmutableList<PrivacyToken> options;

  public PrivacyOptionsSection(
      List<PrivacyToken> options,
      List<PrivacyToken> mainOptions,
      @Nullable Provider<Integer> extraOptionsShownProvider) {
    super(options, mainOptions, extraOptionsShownProvider);
    this.options = ImmutableList.copyOf(options);
  }

  /**
   * The token of the option at this position of the privacy options; null when the section has
   * none there.
   */
  @Nullable
  public PrivacyToken getTokenAt(int optionPosition) {
    for (PrivacyToken token : options) {
      if (!(token instanceof FriendsExceptToken) && token.getOptionPosition() == optionPosition) {
        return token;
      }
    }
    return null;
  }

  /**
   * The section's "friends except ..." token; null when the section has none.
   */
  @Nullable
  public PrivacyToken getFriendsExceptToken() {
    for (PrivacyToken token : options) {
      if (token instanceof FriendsExceptToken) {
        return token;
      }
    }
    return null;
  }
}
