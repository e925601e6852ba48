/*
 * Collects the fields of a ComposerSelectablePrivacyData through chained setters, each returning
 * the builder, and then passes itself to the data's package-private constructor in build. It can
 * start empty or from an existing instance, so a caller can copy a value, change a few fields and
 * build a new one. setOptionsResult has to come before setSelectedOptionId or useDefaultOption,
 * because both read optionsResult at call time. Setting a new options result later does not
 * re-resolve the selected option.
 */
package com.facebook.composer.privacy;

import com.facebook.graphql.model.GraphQLPrivacyOption;
import com.facebook.privacy.model.PrivacyOptionsResult;
import com.google.common.collect.Sets;

import java.util.Set;

public class ComposerSelectablePrivacyData$Builder {
    boolean isSelectable = false;
    PrivacyOptionsResult optionsResult = null;
    GraphQLPrivacyOption selectedOption = null;
    /**
     * Stays mutable while building; the data's constructor copies it into an ImmutableSet, so
     * edits after build do not reach objects already built.
     */
    Set<Integer> privacyOptionIds = Sets.newHashSet();
    boolean isTimelineDefault = false;
    boolean isLocked = false;

    public ComposerSelectablePrivacyData$Builder setSelectable(boolean isSelectable) {
        this.isSelectable = isSelectable;
        return this;
    }

    public ComposerSelectablePrivacyData$Builder setOptionsResult(PrivacyOptionsResult optionsResult) {
        this.optionsResult = optionsResult;
        return this;
    }

    public ComposerSelectablePrivacyData$Builder setSelectedOption(GraphQLPrivacyOption selectedOption) {
        this.selectedOption = selectedOption;
        return this;
    }

    public ComposerSelectablePrivacyData$Builder setSelectedOptionId(int selectedOptionId) {
        // Looks the id up in optionsResult at call time; if optionsResult is still null, this
        // throws a NullPointerException.
        this.selectedOption = this.optionsResult.getOption(selectedOptionId);
        return this;
    }

    public ComposerSelectablePrivacyData$Builder useDefaultOption() {
        this.selectedOption = this.optionsResult.getDefaultOption();
        return this;
    }

    public ComposerSelectablePrivacyData$Builder addPrivacyOptionId(int privacyOptionId) {
        this.privacyOptionIds.add(Integer.valueOf(privacyOptionId));
        return this;
    }

    public ComposerSelectablePrivacyData$Builder removePrivacyOptionId(int privacyOptionId) {
        this.privacyOptionIds.remove(Integer.valueOf(privacyOptionId));
        return this;
    }

    public ComposerSelectablePrivacyData$Builder clearPrivacyOptionIds() {
        this.privacyOptionIds.clear();
        return this;
    }

    public ComposerSelectablePrivacyData$Builder setTimelineDefault(boolean isTimelineDefault) {
        this.isTimelineDefault = isTimelineDefault;
        return this;
    }

    public ComposerSelectablePrivacyData$Builder setLocked(boolean isLocked) {
        this.isLocked = isLocked;
        return this;
    }

    public ComposerSelectablePrivacyData build() {
        return new ComposerSelectablePrivacyData(this);
    }

    public ComposerSelectablePrivacyData$Builder(ComposerSelectablePrivacyData data) {
        // A null argument leaves every field at its default, the same as the no-argument
        // constructor.
        if (data != null) {
            this.isSelectable = data.isSelectable;
            this.optionsResult = data.optionsResult;
            this.selectedOption = data.selectedOption;
            // The ids are copied into a fresh HashSet because the source holds an ImmutableSet,
            // and this builder's add, remove and clear must work on its own copy.
            this.privacyOptionIds = Sets.newHashSet(data.privacyOptionIds);
            this.isTimelineDefault = data.isTimelineDefault;
            this.isLocked = data.isLocked;
        }
    }

    public ComposerSelectablePrivacyData$Builder() {
    }
}
