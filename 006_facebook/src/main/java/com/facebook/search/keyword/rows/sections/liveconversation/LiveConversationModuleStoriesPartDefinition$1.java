/*
 * Defines the view factory for the stories row. Each new view is an AnimatingLinearLayout whose
 * height is set in pixels from the live_conversations_story_section_height dimension;
 * getDimensionPixelSize rounds that dimension to whole pixels.
 */
package com.facebook.search.keyword.rows.sections.liveconversation;

import android.view.View;
import android.view.ViewGroup;

import com.facebook.R;
import com.facebook.feed.ui.rowtype.FeedRowType;
import com.facebook.search.results.rows.sections.common.AnimatingLinearLayout;

final class LiveConversationModuleStoriesPartDefinition$1 extends FeedRowType {
    LiveConversationModuleStoriesPartDefinition$1() {
    }

    public final View createView(ViewGroup parent) {
        AnimatingLinearLayout view = new AnimatingLinearLayout(parent.getContext());
        view.setHeightInPx(parent.getResources().getDimensionPixelSize(R.dimen.live_conversations_story_section_height));
        return view;
    }
}
