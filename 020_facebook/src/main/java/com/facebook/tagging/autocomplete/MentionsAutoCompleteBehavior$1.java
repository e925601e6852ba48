/*
 * Exclusion filter installed on the mentions typeahead adapter: a suggested profile id is excluded
 * when the tagged-id list read from the behavior's current text contains it, and a null list
 * excludes nothing.
 */
package com.facebook.tagging.autocomplete;

import com.facebook.tagging.adapter.BaseTagTypeaheadAdapter$TaggingProfileExclusionFilter;

import java.util.List;

class MentionsAutoCompleteBehavior$1 implements BaseTagTypeaheadAdapter$TaggingProfileExclusionFilter {
    final MentionsAutoCompleteBehavior behavior;

    MentionsAutoCompleteBehavior$1(MentionsAutoCompleteBehavior mentionsAutoCompleteBehavior) {
        this.behavior = mentionsAutoCompleteBehavior;
    }

    // excludes profiles that are already tagged in the text
    @Override
    public boolean isExcluded(long id) {
        List taggedIds = this.behavior.getTextDelegate.getText().getTaggedIds();
        return taggedIds != null && taggedIds.contains(id);
    }
}
