/*
 * Turns composer privacy data into the tokens and lists used by the audience typeahead.
 * buildTokens produces the token row for the current selection: an audience token, plus a tag
 * expansion token when tagged users make it relevant. It prefers tokens already held by a
 * PrivacyOptionsSection over creating new ones. buildSectionedList builds the full option list and
 * a shorter spinner list from a PrivacyOptionsResult, optionally adding a friends-except entry
 * after Friends. Both build tokens through createPrivacyToken and createFriendsExceptToken, which
 * look up token-size and list-size icons through PrivacyIcons; the gatekeeper and experiment
 * manager are read only in buildTokens.
 */
package com.facebook.composer.ui.audience;

import android.content.res.Resources;

import com.facebook.R;
import com.facebook.common.util.TriState;
import com.facebook.composer.Composition;
import com.facebook.composer.TriState_IsFriendsExceptAudienceEnabledGatekeeperAutoProvider;
import com.facebook.composer.gating.IsFriendsExceptAudienceEnabled;
import com.facebook.composer.privacy.ComposerSelectablePrivacyData;
import com.facebook.facerec.abtest.PreFilledTagQEManager;
import com.facebook.graphql.enums.GraphQLPrivacyOptionType;
import com.facebook.graphql.model.GraphQLPrivacyOption;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.privacy.model.PrivacyOptionsResult;
import com.facebook.privacy.model.PrivacyToken;
import com.facebook.privacy.ui.PrivacyIcons;
import com.facebook.privacy.ui.PrivacyIcons$Size;
import com.facebook.widget.listview.ExpandableSectionedListSection;
import com.facebook.widget.tokenizedtypeahead.model.BaseToken;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.ArrayList;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;

public class AudienceTypeaheadUtil {
  private final PrivacyIcons privacyIcons;
  /**
   * Lazy, so the experiment manager is obtained only when a tag expansion token may be added.
   */
  private final Lazy<PreFilledTagQEManager> tagQEManager;
  /**
   * Gatekeeper value; an unset state counts as disabled because it is read with asBoolean(false).
   */
  private final Provider<TriState> friendsExceptEnabled;

  private static AudienceTypeaheadUtil createInstance(InjectorLike injectorLike) {
    return new AudienceTypeaheadUtil(
      PrivacyIcons.getInstance(injectorLike),
      PreFilledTagQEManager.getLazy(injectorLike),
      TriState_IsFriendsExceptAudienceEnabledGatekeeperAutoProvider.getProvider(injectorLike));
  }

  /**
   * Builds a new instance on every call; nothing is cached here.
   */
  public static AudienceTypeaheadUtil getInstance(InjectorLike injectorLike) {
    return createInstance(injectorLike);
  }

  @Inject
  public AudienceTypeaheadUtil(
      PrivacyIcons privacyIcons,
      Lazy<PreFilledTagQEManager> tagQEManager,
      @IsFriendsExceptAudienceEnabled Provider<TriState> friendsExceptEnabled) {
    this.privacyIcons = privacyIcons;
    this.tagQEManager = tagQEManager;
    this.friendsExceptEnabled = friendsExceptEnabled;
  }

  public ImmutableList<BaseToken> buildTokens(Composition state,
                                              ComposerSelectablePrivacyData data,
                                              Resources resources,
                                              PrivacyOptionsSection section,
                                              boolean allowTagExpansion) {
    // No data, or no selected option below, yields an empty list rather than null.
    if (data == null) {
      return ImmutableList.of();
    }

    GraphQLPrivacyOption selectedPrivacyOption = data.getSelectedPrivacyOption();
    int selectedOptionIndex = data.getSelectedOptionIndex();

    if (selectedPrivacyOption == null ) {
      return ImmutableList.of();
    }

    ArrayList<BaseToken> tokens = Lists.newArrayList();

    // Add the token for the selected privacy option
    if (selectedPrivacyOption.isFriendsExcept() && friendsExceptEnabled.get().asBoolean(false)) {
      // Friends-except gets its own token only when the gatekeeper is on; otherwise it falls
      // through to an ordinary privacy token. A token cached in section is preferred; failing
      // that, a new one is labeled with the excluded-member count.
      FriendsExceptToken customAudienceToken = (section != null)
          ? section.getFriendsExceptToken()
          : null;

      if (customAudienceToken == null) {
        customAudienceToken = createFriendsExceptToken(resources, selectedPrivacyOption.excludedMembers.size());
      }

      tokens.add(customAudienceToken);
    } else {
      // The section is looked up by the selected option's index, the same index a newly created
      // token records.
      PrivacyToken privacyToken = (section != null)
          ? section.getToken(selectedOptionIndex)
          : null;

      if (privacyToken == null) {
        privacyToken = createPrivacyToken(selectedPrivacyOption, selectedOptionIndex);
      }

      tokens.add(privacyToken);
    }

    // Tag expansion needs data support, an unlocked privacy setting and at least one tagged user;
    // state is read only past the lock check, so it must be non-null whenever tag expansion is
    // supported and privacy is unlocked.
    if (!tokens.isEmpty() && data.supportsTagExpansion()) {
      // Determine if tag expansion is shown.
      boolean allowTagExpansionMutation = (!data.isPrivacyLocked() && !state.getTaggedUsers().isEmpty());
      if (allowTagExpansionMutation) {
        // Determine if there are multiple tag expansion options
        boolean hasMultipleExpansionOptions = (selectedPrivacyOption.tagExpansionOptions != null &&
            selectedPrivacyOption.tagExpansionOptions.size() > 1);

        // While the experiment is active it can only turn the caller's allowTagExpansion off,
        // never on: caller true with the experiment disallowing gives false, and caller false
        // stays false.
        final PreFilledTagQEManager tagQEManager = this.tagQEManager.get();
        if (tagQEManager.isExperimentActive()) {
          allowTagExpansion = tagQEManager.allowsTagExpansion() ? allowTagExpansion : false;
        }

        // hasMultipleExpansionOptions is true only when there are two or more tag expansion
        // options.
        TagExpansionToken tagExpansionToken = new TagExpansionToken(
            data.getTagExpansionState(),
            resources,
            allowTagExpansion,
            hasMultipleExpansionOptions);
        tokens.add(tagExpansionToken);
      }
    }
    // The result holds one audience token, or two when the tag expansion token was added.
    return ImmutableList.copyOf(tokens);
  }

  private FriendsExceptToken createFriendsExceptToken(Resources resources, int customAudienceCount) {
    // For example, 3 excluded members picks the counted string formatted with 3, while 0 picks the
    // plain label.
    String audienceName = customAudienceCount > 0
        ? resources.getString(R.string.custom_audience_friends_except_n, customAudienceCount)
        : resources.getString(R.string.custom_audience_friends_except);

    // Both icons use the FRIENDS_EXCEPT_ACQUAINTANCES type, at token and list sizes.
    return new FriendsExceptToken(audienceName,
        privacyIcons.getIconId(GraphQLPrivacyOptionType.FRIENDS_EXCEPT_ACQUAINTANCES, PrivacyIcons$Size.TOKEN),
        privacyIcons.getIconId(GraphQLPrivacyOptionType.FRIENDS_EXCEPT_ACQUAINTANCES, PrivacyIcons$Size.LIST));
  }

  /**
   * sectionIndex is stored in the token, so a later section lookup by the same index can find it;
   * name and explanation come straight from the option.
   */
  public PrivacyToken createPrivacyToken(GraphQLPrivacyOption privacyOption, int sectionIndex) {
    final int tokenIconId = privacyIcons.getIconId(privacyOption.getType(), PrivacyIcons$Size.TOKEN);
    final int rowIconId = privacyIcons.getIconId(privacyOption.getType(), PrivacyIcons$Size.LIST);
    final String explanation = privacyOption.explanation;

    return new PrivacyToken(sectionIndex, tokenIconId, rowIconId, privacyOption.name, explanation);
  }

  /**
   * basicOptions order: each basic option except ONLY_ME in result order, with the friends-except
   * token right after FRIENDS when supported, then the friend lists, then ONLY_ME last. The
   * spinner holds at most EVERYONE or FRIENDS_OF_FRIENDS, FRIENDS, friends-except, the selection
   * and the recent option.
   */
  public ExpandableSectionedListSection<PrivacyToken> buildSectionedList(
      PrivacyOptionsResult privacyOptionsResult,
      Provider<Integer> spinnerIndex,
      Resources resources,
      boolean showCustomAudienceToken,
      boolean isExpandableCustomAudienceSupported,
      int customAudienceFriendsCount) {
    ImmutableList.Builder<PrivacyToken> basicOptions = ImmutableList.builder();
    Map<GraphQLPrivacyOptionType, PrivacyToken> spinnerTokens = Maps.newHashMap();
    PrivacyToken recentOption = null;
    PrivacyToken selection = null;
    PrivacyToken onlyMe = null;

    for (GraphQLPrivacyOption basicPrivacyOption : privacyOptionsResult.basicPrivacyOptions) {
      PrivacyToken privacyToken = createPrivacyToken(basicPrivacyOption, privacyOptionsResult.indexOf(basicPrivacyOption));

      // Skip the selected friends except option when excluded friends are set.
      if (isExpandableCustomAudienceSupported
          && customAudienceFriendsCount > 0
          && basicPrivacyOption.equals(privacyOptionsResult.selectedPrivacyOption)
          && privacyOptionsResult.selectedPrivacyOption.isFriendsExcept()) {
        continue;
      }

      // An option equal to both the selected and the recent option counts only as the selection.
      if (basicPrivacyOption.equals(privacyOptionsResult.selectedPrivacyOption)) {
        selection = privacyToken;
      } else if (basicPrivacyOption.equals(privacyOptionsResult.recentPrivacyOption)) {
        recentOption = privacyToken;
      }

      // ONLY_ME is held back to go last and never goes into spinnerTokens; a later option of a
      // type already in spinnerTokens replaces the earlier one.
      if (basicPrivacyOption.getType() == GraphQLPrivacyOptionType.ONLY_ME) {
        onlyMe = privacyToken;
      } else {
        basicOptions.add(privacyToken);
        spinnerTokens.put(basicPrivacyOption.getType(), privacyToken);
      }

      // If the custom audience features are supported, inject the friends except entry.
      if (isExpandableCustomAudienceSupported && basicPrivacyOption.getType() == GraphQLPrivacyOptionType.FRIENDS) {
        PrivacyToken friendsExceptToken = createFriendsExceptToken(resources, customAudienceFriendsCount);
        basicOptions.add(friendsExceptToken);

        // With excluded friends, the added token becomes the selection and a spinner entry; with
        // none it is only listed.
        if (customAudienceFriendsCount > 0) {
          spinnerTokens.put(GraphQLPrivacyOptionType.FRIENDS_EXCEPT, friendsExceptToken);
          selection = friendsExceptToken;
        }
      }
    }

    // Friend list options are listed but reach the spinner only as the selection or the recent
    // option.
    for (GraphQLPrivacyOption friendListPrivacyOption : privacyOptionsResult.friendListPrivacyOptions) {
      PrivacyToken privacyToken = createPrivacyToken(friendListPrivacyOption, privacyOptionsResult.indexOf(friendListPrivacyOption));
      basicOptions.add(privacyToken);

      if (friendListPrivacyOption.equals(privacyOptionsResult.selectedPrivacyOption)) {
        selection = privacyToken;
      } else if (friendListPrivacyOption.equals(privacyOptionsResult.recentPrivacyOption)) {
        recentOption = privacyToken;
      }
    }

    if (onlyMe != null) {
      basicOptions.add(onlyMe);
    }

    ImmutableList.Builder<PrivacyToken> spinnerOptions = ImmutableList.builder();
    boolean addFirst = false;
    boolean customAudienceAddedToSpinner = false;
    // EVERYONE takes the first slot; FRIENDS_OF_FRIENDS is used only when EVERYONE is absent, and
    // addFirst records that case.
    if (spinnerTokens.containsKey(GraphQLPrivacyOptionType.EVERYONE)) {
      spinnerOptions.add(spinnerTokens.get(GraphQLPrivacyOptionType.EVERYONE));
    } else if (spinnerTokens.containsKey(GraphQLPrivacyOptionType.FRIENDS_OF_FRIENDS)) {
      spinnerOptions.add(spinnerTokens.get(GraphQLPrivacyOptionType.FRIENDS_OF_FRIENDS));
      addFirst = true;
    }

    if (spinnerTokens.containsKey(GraphQLPrivacyOptionType.FRIENDS)) {
      spinnerOptions.add(spinnerTokens.get(GraphQLPrivacyOptionType.FRIENDS));
    }

    if (spinnerTokens.containsKey(GraphQLPrivacyOptionType.FRIENDS_EXCEPT)) {
      spinnerOptions.add(spinnerTokens.get(GraphQLPrivacyOptionType.FRIENDS_EXCEPT));
      customAudienceAddedToSpinner = true;
    }

    // Example: options EVERYONE, FRIENDS_OF_FRIENDS and FRIENDS with FRIENDS_OF_FRIENDS selected
    // give EVERYONE, FRIENDS, then the selection; without EVERYONE, FRIENDS_OF_FRIENDS already
    // leads, so it is not added again. A friends-except spinner entry skips this step.
    if (!customAudienceAddedToSpinner && isOtherAudienceOption(privacyOptionsResult.selectedPrivacyOption, addFirst)) {
      spinnerOptions.add(selection);
    }

    // The recent option is added only when the caller asks for it, it differs from the selection,
    // and its type is not one of the fixed slots.
    if (showCustomAudienceToken && recentOption != null && isOtherAudienceOption(privacyOptionsResult.recentPrivacyOption, addFirst)) {
      spinnerOptions.add(recentOption);
    }

    return new ExpandableSectionedListSection(basicOptions.build(), spinnerOptions.build(), spinnerIndex) {
    };
  }

  /**
   * True for any non-null option other than EVERYONE and FRIENDS; FRIENDS_OF_FRIENDS counts too,
   * unless the flag is set, which buildSectionedList does when FRIENDS_OF_FRIENDS already leads
   * the spinner.
   */
  private boolean isOtherAudienceOption(GraphQLPrivacyOption privacyOption, boolean isEveryoneShown) {
    return privacyOption != null
        && privacyOption.getType() != GraphQLPrivacyOptionType.EVERYONE
        && privacyOption.getType() != GraphQLPrivacyOptionType.FRIENDS
        && !(privacyOption.getType() == GraphQLPrivacyOptionType.FRIENDS_OF_FRIENDS && isEveryoneShown);
  }
}
