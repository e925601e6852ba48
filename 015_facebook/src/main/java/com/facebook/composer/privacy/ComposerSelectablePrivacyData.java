/*
 * Holds an immutable snapshot of the composer's selectable privacy: whether it can be changed, the
 * available options, the selected option, a set of option ids and two flags. Most methods derive
 * their output from the selected option. getLegacyPrivacyJson and getOptimisticPostPrivacy also
 * check whether the selected option's id, looked up in optionsResult, is in privacyOptionIds, and
 * they return a different result when it is. The constructor takes a builder, and equals and
 * hashCode cover all six fields.
 */
package com.facebook.composer.privacy;

import com.facebook.graphql.enums.GraphQLPrivacyOptionTagExpansionType;
import com.facebook.graphql.model.GraphQLPrivacyOption;
import com.facebook.graphql.model.GraphQLPrivacyOption$Builder;
import com.facebook.ipc.composer.model.OptimisticPostPrivacy;
import com.facebook.privacy.model.PrivacyOptionsResult;
import com.google.common.base.Objects;
import com.google.common.collect.ImmutableSet;

public class ComposerSelectablePrivacyData {
    public final boolean isSelectable;

    public final PrivacyOptionsResult optionsResult;
    final GraphQLPrivacyOption selectedOption;
    public final ImmutableSet<Integer> privacyOptionIds;
    public final boolean isTimelineDefault;
    public final boolean isLocked;

    public GraphQLPrivacyOption getSelectedOption() {
        return this.selectedOption;
    }

    public int getSelectedOptionId() {
        // Needs a non-null optionsResult; the id comes from optionsResult rather than from the
        // option itself.
        return this.optionsResult.getOptionId(this.selectedOption);
    }

    public String getLegacyPrivacyJson() {
        if (getSelectedOption() == null) {
            return null;
        }
        // With no options result, or with an id that is not in privacyOptionIds, the option's own
        // JSON is returned. When the id is in the set, the JSON comes from a rebuilt copy with tag
        // expansion removed, and selectedOption itself is left unchanged.
        return (this.optionsResult == null || !this.privacyOptionIds.contains(Integer.valueOf(this.optionsResult.getOptionId(getSelectedOption())))) ? getSelectedOption().legacyGraphApiPrivacyJson : GraphQLPrivacyOption$Builder.from(getSelectedOption()).removeTagExpansion().build().legacyGraphApiPrivacyJson;
    }

    public boolean isPrivacyIdIncluded() {
        // Unlike getLegacyPrivacyJson, this does no null check on optionsResult, so optionsResult
        // must be set before the call.
        return this.privacyOptionIds.contains(this.optionsResult.getOptionId(getSelectedOption()));
    }

    public boolean isTagExpanded() {
        return getSelectedOption() != null && (getTagExpansionType() == GraphQLPrivacyOptionTagExpansionType.FRIENDS_OF_TAGGEES || getTagExpansionType() == GraphQLPrivacyOptionTagExpansionType.TAGGEES);
    }

    /**
     * Whether the selected option offers tag expansion, i.e. has expansion choices.
     */
    public boolean isTagExpansionAllowed() {
        GraphQLPrivacyOption selectedOption = getSelectedOption();
        return selectedOption != null && selectedOption.getTagExpansionOptions() != null && !selectedOption.getTagExpansionOptions().isEmpty();
    }

    /**
     * A locked privacy can't be changed, its tag expansion included.
     */
    public boolean isTagExpansionDisabled() {
        return this.isLocked;
    }

    public GraphQLPrivacyOptionTagExpansionType getTagExpansionType() {
        GraphQLPrivacyOption selectedOption = getSelectedOption();
        // A missing option gives UNSET_OR_UNRECOGNIZED_ENUM_VALUE. With no expansion choices, the
        // option's current expansion is used; otherwise the first choice wins. For example, an
        // option whose choices list TAGGEES first reports TAGGEES, whatever its current expansion.
        return selectedOption == null ? GraphQLPrivacyOptionTagExpansionType.UNSET_OR_UNRECOGNIZED_ENUM_VALUE : (selectedOption.tagExpansionOptions == null || selectedOption.tagExpansionOptions.isEmpty()) ? selectedOption.currentTagExpansion : selectedOption.tagExpansionOptions.get(0);
    }

    public OptimisticPostPrivacy getOptimisticPostPrivacy() {
        if (getSelectedOption() == null) {
            return null;
        }
        // Uses the same membership test as getLegacyPrivacyJson: outside the set, the optimistic
        // privacy is built from the option's icon name; inside it, the shared DEFAULT is returned.
        return (this.optionsResult == null || !this.privacyOptionIds.contains(Integer.valueOf(this.optionsResult.getOptionId(getSelectedOption())))) ? new OptimisticPostPrivacy(getSelectedOption().iconImage.name) : OptimisticPostPrivacy.DEFAULT;
    }

    ComposerSelectablePrivacyData(ComposerSelectablePrivacyData$Builder builder) {
        this.isSelectable = builder.isSelectable;
        this.optionsResult = builder.optionsResult;
        this.selectedOption = builder.selectedOption;
        this.privacyOptionIds = ImmutableSet.copyOf(builder.privacyOptionIds);
        this.isTimelineDefault = builder.isTimelineDefault;
        this.isLocked = builder.isLocked;
    }

    @Override // java.lang.Object
    public boolean equals(Object other) {
        // The same reference counts as equal without any field being compared.
        if (this != other) {
            if (!(other instanceof ComposerSelectablePrivacyData)) {
                return false;
            }
            ComposerSelectablePrivacyData composerSelectablePrivacyData = (ComposerSelectablePrivacyData) other;
            if (this.isSelectable != composerSelectablePrivacyData.isSelectable || !Objects.equal(this.optionsResult, composerSelectablePrivacyData.optionsResult) || !Objects.equal(this.selectedOption, composerSelectablePrivacyData.selectedOption) || !Objects.equal(this.privacyOptionIds, composerSelectablePrivacyData.privacyOptionIds) || this.isTimelineDefault != composerSelectablePrivacyData.isTimelineDefault || this.isLocked != composerSelectablePrivacyData.isLocked) {
                return false;
            }
        }
        return true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        return Objects.hashCode(Boolean.valueOf(this.isSelectable), this.optionsResult, this.selectedOption, this.privacyOptionIds, Boolean.valueOf(this.isTimelineDefault), Boolean.valueOf(this.isLocked));
    }
}
