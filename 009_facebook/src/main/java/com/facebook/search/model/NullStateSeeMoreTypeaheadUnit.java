/*
 * Represents a see-more row in the null state whose group the caller chooses; it holds no other
 * data and always reports the NullStateSeeMoreRow view type. Since equals is not overridden, two
 * instances are equal only when they are the same object.
 */
package com.facebook.search.model;

public class NullStateSeeMoreTypeaheadUnit implements TypeaheadUnit {
    private final SuggestionGroup$GroupType groupType;

    public NullStateSeeMoreTypeaheadUnit(SuggestionGroup$GroupType groupType) {
        this.groupType = groupType;
    }

    @Override
    public final <T> T accept(TypeaheadSuggestionVisitorWithReturn<T> visitor) {
        return visitor.visit(this);
    }

    @Override
    public final void accept(TypeaheadSuggestionVisitor visitor) {
        visitor.visit(this);
    }

    @Override
    public final SuggestionGroup$GroupType getGroupType() {
        return this.groupType;
    }

    @Override
    public final RowItemViewType getViewType() {
        return RowItemViewType.NullStateSeeMoreRow;
    }
}
