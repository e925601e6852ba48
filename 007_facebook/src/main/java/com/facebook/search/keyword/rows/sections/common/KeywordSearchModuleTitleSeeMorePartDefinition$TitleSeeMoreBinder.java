/*
 * Fills a content view with a button for one module: a styled header title, a fixed see-more
 * button label and no button background. The binder holds the model it was built for, so each
 * instance serves one module.
 */
package com.facebook.search.keyword.rows.sections.common;

import android.view.View;

import com.facebook.R;
import com.facebook.fbui.widget.contentview.ContentViewWithButton;
import com.facebook.feed.rows.core.binding.BaseBinder;
import com.facebook.search.keyword.model.KeywordSearchModuleModel;

class KeywordSearchModuleTitleSeeMorePartDefinition$TitleSeeMoreBinder extends BaseBinder<ContentViewWithButton> {
    final KeywordSearchModuleTitleSeeMorePartDefinition definition;
    private final KeywordSearchModuleModel model;

    public KeywordSearchModuleTitleSeeMorePartDefinition$TitleSeeMoreBinder(KeywordSearchModuleTitleSeeMorePartDefinition keywordSearchModuleTitleSeeMorePartDefinition, KeywordSearchModuleModel keywordSearchModuleModel) {
        this.definition = keywordSearchModuleTitleSeeMorePartDefinition;
        this.model = keywordSearchModuleModel;
    }

    @Override
    public final void bind(ContentViewWithButton view) {
        bindView(view);
    }

    private void bindView(ContentViewWithButton contentViewWithButton) {
        contentViewWithButton.setTitleTextAppearance(R.style.SearchCaspianHeader);
        // Calls get() on the title without a check; isNeeded in the part definition only admits
        // models whose title is present.
        contentViewWithButton.setTitleText((CharSequence) this.model.getTitle().get());
        contentViewWithButton.setActionButtonText(R.string.see_more_text);
        contentViewWithButton.setActionButtonBackground(null);
    }
}
