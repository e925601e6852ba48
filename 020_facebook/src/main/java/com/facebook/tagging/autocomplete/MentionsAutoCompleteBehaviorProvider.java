/*
 * Assisted factory that builds a MentionsAutoCompleteBehavior: the caller supplies only the text
 * delegate, and the context, token utilities, feature config, typeahead adapter and analytics
 * helper are each obtained through the injector.
 */
package com.facebook.tagging.autocomplete;

import android.content.Context;

import com.facebook.inject.AbstractAssistedProvider;
import com.facebook.tagging.abtest.TaggingFeatureConfig;
import com.facebook.tagging.adapter.MentionsTagTypeaheadAdapter;
import com.facebook.tagging.logging.MentionsTypeaheadAnalyticHelper;
import com.facebook.tagging.ui.utils.MentionsTokenUtils;

public class MentionsAutoCompleteBehaviorProvider extends AbstractAssistedProvider<MentionsAutoCompleteBehavior> {
    public MentionsAutoCompleteBehavior create(AutoCompleteBehavior$GetTextDelegate getTextDelegate) {
        return new MentionsAutoCompleteBehavior(getInstance(Context.class), getTextDelegate, MentionsTokenUtils.getInstance(this), getInstance(TaggingFeatureConfig.class), MentionsTagTypeaheadAdapter.getInstance(this), MentionsTypeaheadAnalyticHelper.getInstance(this));
    }
}
