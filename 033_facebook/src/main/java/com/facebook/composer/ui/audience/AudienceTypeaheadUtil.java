/*
 * Builds the tokens and option sections that the composer's audience typeahead shows for post
 * privacy. getSelectedTokens turns the composer's current privacy choice into one privacy or
 * friends-except token, reusing a token from a PrivacyOptionsSection when one is given, and may
 * append a tag expansion token. createPrivacySection and createFriendlistSection split server
 * privacy options into a full list and a short creatable list. Gate providers are read on every
 * call, so the friends-except entries follow each gate's current value, with false as the default.
 * loadExperimentConfig refetches the autopilot experiment config into a shared field and logs an
 * exposure each time it runs.
 */
package com.facebook.composer.ui.audience;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.common.util.StringUtil;
import com.facebook.common.util.TriState;
import com.facebook.composer.Composition;
import com.facebook.composer.TriState_IsFriendsExceptAudienceEnabledGatekeeperAutoProvider;
import com.facebook.composer.TriState_IsFriendsExceptListsEnabledGatekeeperAutoProvider;
import com.facebook.composer.gating.IsFriendsExceptAudienceEnabled;
import com.facebook.composer.gating.IsFriendsExceptListsEnabled;
import com.facebook.composer.privacy.ComposerSelectablePrivacyData;
import com.facebook.facerec.abtest.PreFilledTagQEManager;
import com.facebook.graphql.enums.GraphQLPrivacyOptionType;
import com.facebook.graphql.model.GraphQLPrivacyAudienceMember;
import com.facebook.graphql.model.GraphQLPrivacyOption;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.privacy.TriState_IsDefaultPostPrivacyEnabledMethodAutoProvider;
import com.facebook.privacy.abtest.AutopilotAudienceTypeaheadQuickExperiment;
import com.facebook.privacy.abtest.AutopilotAudienceTypeaheadQuickExperiment$Config;
import com.facebook.privacy.gating.IsDefaultPostPrivacyEnabled;
import com.facebook.privacy.model.PrivacyOptionsResult;
import com.facebook.privacy.model.PrivacyToken;
import com.facebook.privacy.ui.PrivacyIcons;
import com.facebook.privacy.ui.PrivacyIcons$Size;
import com.facebook.widget.listview.ExpandableSectionedListSection;
import com.facebook.widget.tokenizedtypeahead.model.BaseToken;
import com.facebook.widget.tokenizedtypeahead.model.SimpleFriendlistToken;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.HashSet;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;

public class AudienceTypeaheadUtil {
  private final PrivacyIcons privacyIcons;
  private final Lazy<PreFilledTagQEManager> preFilledTagManager;
  private final Provider<TriState> friendsExceptAudienceGate;
  private final Provider<TriState> friendsExceptListsGate;
  private final Provider<TriState> defaultPostPrivacyGate;
  private Lazy<QuickExperimentController> quickExperimentController;
  private Lazy<AutopilotAudienceTypeaheadQuickExperiment> autopilotExperiment;
  /**
   * Holds the config from the most recent loadExperimentConfig call; it is null until that method
   * first runs and is overwritten on every call.
   */
  private AutopilotAudienceTypeaheadQuickExperiment$Config experimentConfig;

  /**
   * The pre-fill manager, experiment controller and autopilot experiment are passed as Lazy, so
   * none of them is built until its get() is first called.
   */
  private static AudienceTypeaheadUtil createInstance(InjectorLike injector) {
    return new AudienceTypeaheadUtil(
        PrivacyIcons.getInstance(injector),
        PreFilledTagQEManager.getLazy(injector),
        TriState_IsFriendsExceptAudienceEnabledGatekeeperAutoProvider.getProvider(injector),
        TriState_IsFriendsExceptListsEnabledGatekeeperAutoProvider.getProvider(injector),
        TriState_IsDefaultPostPrivacyEnabledMethodAutoProvider.getProvider(injector),
        injector.getLazy(QuickExperimentController.class),
        AutopilotAudienceTypeaheadQuickExperiment.getLazy(injector));
  }

  /**
   * Builds a new instance on every call; nothing is cached here.
   */
  public static AudienceTypeaheadUtil getInstance(InjectorLike injector) {
    return createInstance(injector);
  }

  @Inject
  public AudienceTypeaheadUtil(
      PrivacyIcons privacyIcons,
      Lazy<PreFilledTagQEManager> preFilledTagManager,
      @IsFriendsExceptAudienceEnabled Provider<TriState> friendsExceptAudienceGate,
      @IsFriendsExceptListsEnabled Provider<TriState> friendsExceptListsGate,
      @IsDefaultPostPrivacyEnabled Provider<TriState> defaultPostPrivacyGate,
      Lazy<QuickExperimentController> quickExperimentController,
      Lazy<AutopilotAudienceTypeaheadQuickExperiment> autopilotExperiment) {
    this.privacyIcons = privacyIcons;
    this.preFilledTagManager = preFilledTagManager;
    this.friendsExceptAudienceGate = friendsExceptAudienceGate;
    this.friendsExceptListsGate = friendsExceptListsGate;
    this.defaultPostPrivacyGate = defaultPostPrivacyGate;
    this.quickExperimentController = quickExperimentController;
    this.autopilotExperiment = autopilotExperiment;
  }

  /**
   * Returns an empty list when there is no privacy data or no selected option. Otherwise the first
   * token is the privacy token, followed by a tag expansion token only when tag expansion applies.
   */
  public ImmutableList<BaseToken> getSelectedTokens(
      Composition composition,
      ComposerSelectablePrivacyData composerPrivacyData,
      Resources resources,
      PrivacyOptionsSection section,
      boolean autoTag) {
    if (composerPrivacyData == null) {
      return ImmutableList.of();
    }

    GraphQLPrivacyOption selectedPrivacyOption = composerPrivacyData.getSelectedOption();
    // This id serves two purposes: it is the index looked up in the section, and it is the
    // position stored in a token built here.
    int selectedOptionPosition = composerPrivacyData.getSelectedOptionId();
    if (selectedPrivacyOption == null) {
      return ImmutableList.of();
    }

    List<BaseToken> selectedTokens = Lists.newArrayList();

    // A custom audience uses the section's friends-except token if there is one; otherwise a new
    // one is built from the option's excluded members.
    if (isCustomAudienceOption(selectedPrivacyOption)) {
      PrivacyToken token = section != null ? section.getFriendsExceptToken() : null;
      if (token == null) {
        // createFriendsExceptToken calls isEmpty on this list, so the excluded members must not be
        // null here.
        token = createFriendsExceptToken(resources, selectedPrivacyOption.getExcludedMembers());
      }
      selectedTokens.add(token);
    } else {
      PrivacyToken token = section != null ? section.getTokenAt(selectedOptionPosition) : null;
      if (token == null) {
        token = createPrivacyToken(selectedPrivacyOption, selectedOptionPosition);
      }
      selectedTokens.add(token);
    }

    if (!selectedTokens.isEmpty()) {
      // The tag expansion token needs expansion to be allowed, not disabled, and at least one
      // tagged profile in the composition.
      if (composerPrivacyData.isTagExpansionAllowed()
          && !composerPrivacyData.isTagExpansionDisabled()
          && !composition.getTaggedProfiles().isEmpty()) {
        // A multi-person chip needs more than one expansion option: 2 options give true, while 1
        // option or null give false.
        boolean multiPeopleChip = selectedPrivacyOption.getTagExpansionOptions() != null
            && selectedPrivacyOption.getTagExpansionOptions().size() > 1;
        // Inside the pre-fill experiment, both the pre-fill flag and autoTag must be true. For
        // example, pre-fill off with autoTag true gives a disabled token. Outside the experiment,
        // autoTag alone decides.
        boolean enabled = preFilledTagManager.get().isInExperiment() ?
            preFilledTagManager.get().isPreFillEnabled() && autoTag
            : autoTag;
        selectedTokens.add(new TagExpansionToken(
            composerPrivacyData.getTagExpansionType(),
            resources,
            enabled,
            multiPeopleChip));
      }
    }

    return ImmutableList.copyOf(selectedTokens);
  }

  /**
   * Both icons use the FRIENDS_EXCEPT_ACQUAINTANCES type, at token size and at list size. An empty
   * member list gives the generic friends-except label; a null list fails at isEmpty.
   */
  private FriendsExceptToken createFriendsExceptToken(
      Resources resources,
      List<GraphQLPrivacyAudienceMember> audienceMembers) {
    int tokenIcon = privacyIcons.getIconForType(
        GraphQLPrivacyOptionType.FRIENDS_EXCEPT_ACQUAINTANCES,
        PrivacyIcons$Size.TOKEN);
    int optionIcon = privacyIcons.getIconForType(
        GraphQLPrivacyOptionType.FRIENDS_EXCEPT_ACQUAINTANCES,
        PrivacyIcons$Size.LIST);
    if (audienceMembers.isEmpty()) {
      return new FriendsExceptToken(
          resources.getString(R.string.custom_audience_friends_except),
          tokenIcon,
          optionIcon);
    }
    return new FriendsExceptToken(
        getAudienceNamesText(resources, audienceMembers), tokenIcon, optionIcon);
  }

  /**
   * A null or empty list yields the plain friends label. With the lists gate off, the result is a
   * count string; with the gate on, it shows up to three names.
   */
  public String getAudienceNamesText(
      Resources resources,
      List<GraphQLPrivacyAudienceMember> audienceMembers) {
    String exceptText;
    if (audienceMembers == null || audienceMembers.isEmpty()) {
      exceptText = resources.getString(R.string.privacy_friends);
    } else if (!friendsExceptListsGate.get().asBoolean(false)) {
      exceptText = resources.getString(
          R.string.custom_audience_friends_except_n, audienceMembers.size());
    } else {
      // With more than 3 audience members, only the names of the first 3 are shown.
      switch (audienceMembers.size()) {
        case 1:
          exceptText = resources.getString(
              R.string.custom_audience_friends_except_one_name,
              audienceMembers.get(0).getName());
          break;
        case 2:
          exceptText = resources.getString(
              R.string.custom_audience_friends_except_two_names,
              audienceMembers.get(0).getName(),
              audienceMembers.get(1).getName());
          break;
        case 3:
          exceptText = resources.getString(
              R.string.custom_audience_friends_except_three_names,
              audienceMembers.get(0).getName(),
              audienceMembers.get(1).getName(),
              audienceMembers.get(2).getName());
          break;
        // Any size from 4 upward lands here, so 5 members show the first three names in the
        // more-than-three format.
        default:
          exceptText = resources.getString(
              R.string.custom_audience_friends_except_more_than_three_names,
              audienceMembers.get(0).getName(),
              audienceMembers.get(1).getName(),
              audienceMembers.get(2).getName());
          break;
      }
    }

    return exceptText;
  }

  /**
   * The TOKEN-size icon is for the chip and the LIST-size icon is for the dropdown row. The
   * position is stored so the token can be matched back to its option id.
   */
  public PrivacyToken createPrivacyToken(GraphQLPrivacyOption option, int position) {
    int tokenIcon = privacyIcons.getIconForType(option.getType(), PrivacyIcons$Size.TOKEN);
    int rowIcon = privacyIcons.getIconForType(option.getType(), PrivacyIcons$Size.LIST);
    String text = option.getName();
    return new PrivacyToken(position, tokenIcon, rowIcon, option.getLegacyGraphApiPrivacyJson(), text);
  }

  /**
   * Returns null unless the option includes exactly one member. That member's id becomes the
   * friendlist id, so callers must handle null.
   */
  public SimpleFriendlistToken createFriendlistToken(GraphQLPrivacyOption option) {
    int tokenIcon = privacyIcons.getIconForType(option.getType(), PrivacyIcons$Size.TOKEN);
    int rowIcon = privacyIcons.getIconForType(option.getType(), PrivacyIcons$Size.LIST);
    ImmutableList<GraphQLPrivacyAudienceMember> audienceList = option.getIncludedMembers();
    if (audienceList.size() != 1) {
      return null;
    }
    GraphQLPrivacyAudienceMember friendlist = audienceList.get(0);
    return new SimpleFriendlistToken(friendlist.getId(), tokenIcon, rowIcon,
        option.getLegacyGraphApiPrivacyJson(), option.getName());
  }

  /**
   * Builds the full list in this order: basic options, then friend lists, then only-me. The
   * creatable list holds everyone or friends-of-friends, then friends, then friends-except, then
   * the selected option and the recent option when they are not already covered.
   */
  public PrivacyOptionsSection createPrivacySection(
      PrivacyOptionsResult result,
      Provider<Integer> numberFriendlistsShownProvider,
      Resources resources,
      boolean showRecentPrivacyOptionShown,
      List<GraphQLPrivacyAudienceMember> audienceMembers) {
    ImmutableList.Builder<PrivacyToken> extraOptions = ImmutableList.builder();
    Map<GraphQLPrivacyOptionType, PrivacyToken> specialOptions = Maps.newHashMap();
    PrivacyToken onlyMeOption = null;
    PrivacyToken selectedOption = null;
    PrivacyToken recentOption = null;

    for (GraphQLPrivacyOption option : result.basicPrivacyOptions) {
      PrivacyToken token = createPrivacyToken(option, result.getOptionId(option));
      // A selected option that is a custom audience is left out entirely; the friends-except token
      // added after FRIENDS stands in for it.
      if (option.equals(result.selectedPrivacyOption)
          && isCustomAudienceOption(result.selectedPrivacyOption)) {
        continue;
      }
      // When one option is both selected and recent, selected wins and recentOption stays unset
      // for it.
      if (option.equals(result.selectedPrivacyOption)) {
        selectedOption = token;
      } else if (option.equals(result.recentPrivacyOption)) {
        recentOption = token;
      }

      // Only-me is held back so that it can be appended after all friend lists, and it is never
      // keyed in specialOptions.
      if (option.getType() == GraphQLPrivacyOptionType.ONLY_ME) {
        onlyMeOption = token;
      } else {
        extraOptions.add(token);
        // Keyed by type, so a later basic option with the same type replaces the earlier one.
        specialOptions.put(option.getType(), token);
      }

      // Inserts the friends-except entry right after FRIENDS; audienceMembers must be non-null.
      // When members exist, the entry becomes the selected token, replacing any basic option
      // selected earlier, although a later matching friend list can still replace it.
      if (friendsExceptAudienceGate.get().asBoolean(false)
          && option.getType() == GraphQLPrivacyOptionType.FRIENDS) {
        PrivacyToken friendsExceptToken = createFriendsExceptToken(resources, audienceMembers);
        extraOptions.add(friendsExceptToken);
        if (!audienceMembers.isEmpty()) {
          specialOptions.put(GraphQLPrivacyOptionType.FRIENDS_EXCEPT, friendsExceptToken);
          selectedOption = friendsExceptToken;
        }
      }
    }

    // Friend-list options always go into the full list but are never keyed in specialOptions, so
    // they reach the creatable list only as the selected or recent option.
    for (GraphQLPrivacyOption option : result.friendListPrivacyOptions) {
      PrivacyToken token = createPrivacyToken(option, result.getOptionId(option));
      extraOptions.add(token);
      if (option.equals(result.selectedPrivacyOption)) {
        selectedOption = token;
      } else if (option.equals(result.recentPrivacyOption)) {
        recentOption = token;
      }
    }

    if (onlyMeOption != null) {
      extraOptions.add(onlyMeOption);
    }

    ImmutableList.Builder<PrivacyToken> creatableOptions = ImmutableList.builder();
    // These flags record what the creatable list already holds, so that isSelectableOption and the
    // friends-except check do not add the same audience twice.
    boolean friendsExceptInList = false;
    boolean friendsOfFriendsInList = false;
    if (specialOptions.containsKey(GraphQLPrivacyOptionType.EVERYONE)) {
      // We do not include friends of friends in a list if everyone is included.
      creatableOptions.add(specialOptions.get(GraphQLPrivacyOptionType.EVERYONE));
    } else if (specialOptions.containsKey(GraphQLPrivacyOptionType.FRIENDS_OF_FRIENDS)) {
      creatableOptions.add(specialOptions.get(GraphQLPrivacyOptionType.FRIENDS_OF_FRIENDS));
      friendsOfFriendsInList = true;
    }
    if (specialOptions.containsKey(GraphQLPrivacyOptionType.FRIENDS)) {
      creatableOptions.add(specialOptions.get(GraphQLPrivacyOptionType.FRIENDS));
    }
    if (specialOptions.containsKey(GraphQLPrivacyOptionType.FRIENDS_EXCEPT)) {
      creatableOptions.add(specialOptions.get(GraphQLPrivacyOptionType.FRIENDS_EXCEPT));
      friendsExceptInList = true;
    }
    // Example: a selected friend list with no friends-except entry is appended after FRIENDS; when
    // a friends-except entry exists, the selected token is skipped.
    if (selectedOption != null && !friendsExceptInList
        && isSelectableOption(result.selectedPrivacyOption, friendsOfFriendsInList)) {
      // Add the selected option unless it is already covered by the options above.
      creatableOptions.add(selectedOption);
    }
    // The check uses the result's recent option type, and the token is added only when the caller
    // asks for the recent option to be shown.
    if (recentOption != null && showRecentPrivacyOptionShown
        && isSelectableOption(result.recentPrivacyOption, friendsOfFriendsInList)) {
      // Add the recent option unless it is already covered by the options above.
      creatableOptions.add(recentOption);
    }

    // The anonymous subclass supplies only the separator row between the short list and the full
    // list.
    return new PrivacyOptionsSection(
        extraOptions.build(), creatableOptions.build(), numberFriendlistsShownProvider) {
      @Override
      public View getSeparatorView(ViewGroup parent, View view) {
        // The layout is inflated and its label set only when there is no view to recycle; a
        // recycled view keeps the text it already has.
        if (view == null) {
          view = LayoutInflater.from(parent.getContext()).inflate(
              R.layout.audience_option_separator_layout, parent, false);
          ((TextView) view.findViewById(R.id.separator_text))
              .setText(R.string.audience_option_separator);
        }
        return view;
      }
    };
  }

  /**
   * Up to three friendlists go into the creatable section, selected ones first. For example, with
   * 1 of 5 lists selected, the result is that list plus the first two unselected lists. With more
   * than three selected lists, all of them are added and the counter goes negative, so no
   * unselected list is added.
   */
  public ExpandableSectionedListSection<SimpleFriendlistToken> createFriendlistSection(
      List<GraphQLPrivacyOption> friendListPrivacyOptions,
      List<GraphQLPrivacyAudienceMember> selectedAudienceMembers) {
    HashSet<String> selectedFriendlistIds = Sets.newHashSet();
    // Ids from the selected audience members; a friendlist counts as selected when its id is in
    // this set.
    for (GraphQLPrivacyAudienceMember audienceMember : selectedAudienceMembers) {
      selectedFriendlistIds.add(audienceMember.getId());
    }

    // Collect all of the friendlists
    ImmutableList.Builder<SimpleFriendlistToken> extraOptions = ImmutableList.builder();
    ImmutableList.Builder<SimpleFriendlistToken> creatableOptions = ImmutableList.builder();
    int maxFriendlistsOnCreatableList = 3;
    for (GraphQLPrivacyOption option : friendListPrivacyOptions) {
      // Options that do not include exactly one member yield null and are dropped from both
      // sections.
      SimpleFriendlistToken token = createFriendlistToken(option);
      if (token != null) {
        extraOptions.add(token);
        // Selected friendlists go into the creatable section first
        if (selectedFriendlistIds.contains(token.getFriendlistId())) {
          creatableOptions.add(token);
          maxFriendlistsOnCreatableList--;
        }
      }
    }

    // Fill the remaining creatable slots with unselected friendlists
    ImmutableList<SimpleFriendlistToken> allFriendlists = extraOptions.build();
    for (SimpleFriendlistToken friendlistToken : allFriendlists) {
      if (maxFriendlistsOnCreatableList <= 0) {
        break;
      }
      if (!selectedFriendlistIds.contains(friendlistToken.getFriendlistId())) {
        creatableOptions.add(friendlistToken);
        maxFriendlistsOnCreatableList--;
      }
    }

    return new FriendlistOptionsSection(allFriendlists, creatableOptions.build());
  }

  /**
   * Returns false for null, EVERYONE and FRIENDS, and for friends-of-friends once it is already in
   * the creatable list.
   */
  private boolean isSelectableOption(
      GraphQLPrivacyOption option,
      boolean friendsOfFriendsInList) {
    return (option != null)
        && (option.getType() != GraphQLPrivacyOptionType.EVERYONE)
        && (option.getType() != GraphQLPrivacyOptionType.FRIENDS)
        && !(option.getType() == GraphQLPrivacyOptionType.FRIENDS_OF_FRIENDS && friendsOfFriendsInList);
  }

  /**
   * Friends-except needs the audience gate; friends-except-lists needs both the audience gate and
   * the lists gate. A null option is never custom.
   */
  public boolean isCustomAudienceOption(GraphQLPrivacyOption option) {
    if (option == null) {
      return false;
    }

    return (option.isFriendsExcept() && friendsExceptAudienceGate.get().asBoolean(false))
        || (option.isFriendsExceptLists() && friendsExceptAudienceGate.get().asBoolean(false)
            && friendsExceptListsGate.get().asBoolean(false));
  }

  /**
   * The default-post-privacy gate is checked first, so the config is loaded, and an exposure
   * logged, only when that gate is on. The config must then be enabled and have non-empty title,
   * action and description text.
   */
  public boolean isAutopilotAudienceEnabled() {
    if (!defaultPostPrivacyGate.get().asBoolean(false)) {
      return false;
    }
    AutopilotAudienceTypeaheadQuickExperiment$Config config = loadExperimentConfig();
    if (!config.enabled) {
      return false;
    }
    if (StringUtil.isEmpty(config.titleText)
        || StringUtil.isEmpty(config.actionText)
        || StringUtil.isEmpty(config.descriptionText)) {
      return false;
    }
    return true;
  }

  /**
   * Each call fetches a fresh config, replaces the stored one and logs an exposure, so every
   * passing check in isAutopilotAudienceEnabled logs again.
   */
  public AutopilotAudienceTypeaheadQuickExperiment$Config loadExperimentConfig() {
    experimentConfig = quickExperimentController.get().getConfig(autopilotExperiment.get());
    quickExperimentController.get().logExposure(autopilotExperiment.get());
    return experimentConfig;
  }
}
