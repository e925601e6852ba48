/*
 * Drives mention autocomplete for a text field by turning the typed token into a typeahead query,
 * turning the chosen suggestion into a mention span, and logging the selection. Control runs in
 * order: startQuery configures and queries the adapter, convertResultToString records the picked
 * profile, and replaceText inserts that profile as a mention. replaceText and logSelection read
 * the profile and query text saved by the earlier steps. The adapter is shared by every step and
 * also hides profiles already tagged in the text.
 */
package com.facebook.tagging.autocomplete;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.facebook.inject.Assisted;
import com.facebook.tagging.abtest.TaggingFeatureConfig;
import com.facebook.tagging.adapter.MentionsTagTypeaheadAdapter;
import com.facebook.tagging.data.TagTypeaheadDataSource;
import com.facebook.tagging.graphql.utils.MentionsSpannableStringBuilder;
import com.facebook.tagging.logging.MentionsTypeaheadAnalyticHelper;
import com.facebook.tagging.model.TaggingProfile;
import com.facebook.tagging.ui.utils.MentionsTokenUtils;
import com.google.common.collect.ImmutableSortedSet;

import javax.inject.Inject;

public class MentionsAutoCompleteBehavior implements AutoCompleteBehavior {
    /**
     * Package-visible because the exclusion filter reads the current text through it on every
     * exclusion check.
     */
    final AutoCompleteBehavior$GetTextDelegate getTextDelegate;
    private final TaggingFeatureConfig featureConfig;
    private final MentionsTagTypeaheadAdapter adapter;
    private final MentionsTypeaheadAnalyticHelper analyticHelper;
    private final MentionsTokenUtils tokenUtils;
    private final Context context;
    /**
     * Fixed at construction. For example, a minimum of 2 chars and a maximum threshold of 4 give
     * the set {3, 4, 5}, whose first element is 3; equal values collapse in the sorted set, and 5
     * caps the result.
     */
    private final int threshold;
    /**
     * Set by convertResultToString and read later by replaceText and logSelection, so a suggestion
     * must be converted before its text is replaced.
     */
    private TaggingProfile selectedProfile;
    /**
     * Rebuilt on each startQuery and passed to the analytics helper, so logs describe the most
     * recent query.
     */
    private String queryText;
    private boolean includeDefaultResults;
    private boolean enabled = true;

    @Inject
    public MentionsAutoCompleteBehavior(Context context, @Assisted AutoCompleteBehavior$GetTextDelegate getTextDelegate, MentionsTokenUtils mentionsTokenUtils, TaggingFeatureConfig taggingFeatureConfig, MentionsTagTypeaheadAdapter mentionsTagTypeaheadAdapter, MentionsTypeaheadAnalyticHelper mentionsTypeaheadAnalyticHelper) {
        this.includeDefaultResults = true;
        this.context = context;
        this.getTextDelegate = getTextDelegate;
        this.tokenUtils = mentionsTokenUtils;
        this.featureConfig = taggingFeatureConfig;
        this.adapter = mentionsTagTypeaheadAdapter;
        this.analyticHelper = mentionsTypeaheadAnalyticHelper;
        // The filter keeps a back-reference to this behavior so it can read the text's tagged ids
        // when the adapter filters.
        this.adapter.setExclusionFilter(new MentionsAutoCompleteBehavior$1(this));
        // smallest of the configured minimum + 1, the configured maximum and 5
        this.threshold = ImmutableSortedSet.of(this.featureConfig.getTypeaheadMinChars() + 1, this.featureConfig.getTypeaheadMaxThreshold(), 5).first();
    }

    @Override // com.facebook.tagging.autocomplete.AutoCompleteBehavior
    public int getThreshold() {
        return this.threshold;
    }

    @Override // com.facebook.tagging.autocomplete.AutoCompleteBehavior
    public ArrayAdapter startQuery(MentionsSpannableStringBuilder mentionsSpannableStringBuilder, int position, CharSequence charSequence) {
        // Cleared first so a disabled query leaves no stale text for logQueryStarted.
        this.queryText = "";
        // While mentions are turned off no query runs and no suggestion is shown.
        if (!this.enabled) {
            this.adapter.clear();
            return this.adapter;
        }
        // All three adapter flags are reset on every call so that the '@' and long-query state of
        // an earlier token does not carry over.
        this.adapter.setIncludeDefaultResults(this.includeDefaultResults).setLongQuery(false).setAtMention(false);
        // Only a token whose character at the start position is '@' counts as an at-mention.
        if (mentionsSpannableStringBuilder.charAt(position) == '@') {
            this.adapter.setAtMention(true);
            // For example, "@anna" with a query of "anna" (4 chars) stays short, while "@annab" (5
            // chars) is flagged as long.
            if (charSequence.length() >= 5) {
                this.adapter.setLongQuery(true);
            }
            this.queryText = "@";
        }
        // With an '@' trigger and typed text "ann", queryText becomes "@ann"; without the trigger
        // it is just "ann".
        this.queryText += charSequence.toString();
        this.adapter.query(charSequence, this.queryText);
        return this.adapter;
    }

    @Override // com.facebook.tagging.autocomplete.AutoCompleteBehavior
    public CharSequence convertResultToString(Object suggestion) {
        TaggingProfile taggingProfile = (TaggingProfile) suggestion;
        String displayName = null;
        // A profile without a name yields null and leaves any previously selected profile in
        // place.
        if (taggingProfile.getName() != null) {
            this.selectedProfile = taggingProfile;
            displayName = taggingProfile.getName().getDisplayName();
        }
        return displayName;
    }

    private void logSelection() {
        this.analyticHelper.logSelection(this.selectedProfile, this.adapter.getPosition(this.selectedProfile), this.queryText);
    }

    @Override // com.facebook.tagging.autocomplete.AutoCompleteBehavior
    public void replaceText(MentionsSpannableStringBuilder mentionsSpannableStringBuilder, int position, CharSequence charSequence) {
        // Uses the profile saved by convertResultToString; a null selectedProfile here would
        // throw.
        int tokenStart = this.tokenUtils.findTokenStart(mentionsSpannableStringBuilder, position, this.selectedProfile.getName());
        // The mention is inserted, logged and the suggestions cleared only when the token
        // utilities accept the replacement; otherwise the text is left unchanged.
        if (this.tokenUtils.canReplaceToken(mentionsSpannableStringBuilder, position, tokenStart, charSequence)) {
            mentionsSpannableStringBuilder.insertMention(tokenStart, position, this.selectedProfile, this.context.getResources());
            // Logged before clearing, because the adapter position of the selected profile is
            // looked up during logging.
            logSelection();
            this.adapter.clear();
        }
    }

    @Override // com.facebook.tagging.autocomplete.AutoCompleteBehavior
    public void cancelQuery() {
        this.adapter.cancelQuery();
    }

    @Override // com.facebook.tagging.autocomplete.AutoCompleteBehavior
    public ArrayAdapter getAdapter() {
        return this.adapter;
    }

    public void reset() {
        this.adapter.reset();
    }

    @Override // com.facebook.tagging.autocomplete.AutoCompleteBehavior
    public void logQueryStarted() {
        this.analyticHelper.logQueryStarted(this.queryText);
    }

    @Override // com.facebook.tagging.autocomplete.AutoCompleteBehavior
    public void logQueryEnded() {
        this.analyticHelper.logQueryEnded("");
    }

    public void addDataSource(TagTypeaheadDataSource tagTypeaheadDataSource) {
        this.adapter.applyDataSource(tagTypeaheadDataSource);
    }

    public void setGroupId(Long groupId) {
        this.adapter.setGroupId(groupId);
    }

    /**
     * Read at the start of the next startQuery; a query already running is not affected.
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setIncludeDefaultResults(boolean includeDefaultResults) {
        this.includeDefaultResults = includeDefaultResults;
    }
}
