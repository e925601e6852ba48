package com.facebook.composer.ui.audience;

import android.content.res.Resources;

import com.facebook.R;
import com.facebook.graphql.enums.GraphQLPrivacyOptionTagExpansionType;
import com.facebook.widget.tokenizedtypeahead.model.BaseToken;

/**
 * The chip after the audience token that says who else sees a post with people tagged in it:
 * the tagged people, or also their friends. A disabled chip is shown but can't be changed; a
 * multi-people chip stands for more than one expansion choice.
 */
public class TagExpansionToken extends BaseToken<GraphQLPrivacyOptionTagExpansionType> {
  private final GraphQLPrivacyOptionTagExpansionType tagExpansionType;
  private final String displayName;
  private final boolean enabled;
  private final boolean multiPeopleChip;

  public TagExpansionToken(
      GraphQLPrivacyOptionTagExpansionType tagExpansionType,
      Resources resources,
      boolean enabled,
      boolean multiPeopleChip) {
    super(BaseToken.Type.TAG_EXPANSION);
    this.tagExpansionType = tagExpansionType;
    this.displayName = resources.getString(
        tagExpansionType == GraphQLPrivacyOptionTagExpansionType.FRIENDS_OF_TAGGEES
            ? R.string.composer_tag_expansion_friends_of_taggees
            : R.string.composer_tag_expansion_taggees);
    this.enabled = enabled;
    this.multiPeopleChip = multiPeopleChip;
  }

  @Override
  public GraphQLPrivacyOptionTagExpansionType getValue() {
    return tagExpansionType;
  }

  @Override
  public String getDisplayName() {
    return displayName;
  }

  /** The chip has no icon of its own. */
  @Override
  public int getIconResId() {
    return -1;
  }

  @Override
  public String getImageUrl() {
    return null;
  }

  @Override
  public boolean isEnabled() {
    return enabled;
  }

  public boolean isMultiPeopleChip() {
    return multiPeopleChip;
  }

  /** The chip is added by the audience, never picked from the list. */
  @Override
  public boolean isPickable() {
    return false;
  }
}
