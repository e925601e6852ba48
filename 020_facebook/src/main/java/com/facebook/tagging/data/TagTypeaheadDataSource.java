/*
 * Base contract for tag typeahead sources: a source names itself and either returns results
 * synchronously from getResults or, if isAsync is true, reports them through the listener passed
 * to getResultsAsync.
 */
package com.facebook.tagging.data;

import com.facebook.tagging.model.TaggingProfile;
import com.google.common.collect.ImmutableList;

import java.util.List;

public abstract class TagTypeaheadDataSource {

    public abstract String getSourceName();

    // whether results are delivered through getResultsAsync
    public boolean isAsync() {
        return false;
    }

    /**
     * Default for sources that do not override it: always an empty list.
     */
    public List<TaggingProfile> getResults(CharSequence charSequence, boolean includeSelf, boolean includeUsers, boolean includePages, boolean includeGroups, boolean includeOthers) {
        return ImmutableList.of();
    }

    /**
     * Default is a no-op, so the listener is never called unless a subclass overrides this.
     */
    public void getResultsAsync(CharSequence charSequence, String queryWithTrigger, boolean includeSelf, boolean includeUsers, boolean includePages, boolean includeGroups, boolean includeOthers, TagTypeaheadDataSource$SourceResultsListener sourceResultsListener) {
    }
}
