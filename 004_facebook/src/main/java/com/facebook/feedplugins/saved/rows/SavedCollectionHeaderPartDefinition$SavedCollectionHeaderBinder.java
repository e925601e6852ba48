/*
 * Renders the header row of a saved-collection feed unit. The constructor reads the unit's title
 * text once, and each bind applies the suggested-content style and writes that title into a
 * TextWithMenuButtonView, marked as not sponsored.
 */
package com.facebook.feedplugins.saved.rows;

import android.view.View;

import com.facebook.feed.rows.core.binding.BaseBinder;
import com.facebook.feed.rows.sections.header.ui.CanShowHeaderTitle$Sponsored;
import com.facebook.feed.rows.sections.header.ui.TextWithMenuButtonView;
import com.facebook.feed.rows.sections.header.ui.TextWithMenuButtonView$Style;
import com.facebook.graphql.model.GraphQLSavedCollectionFeedUnit;

class SavedCollectionHeaderPartDefinition$SavedCollectionHeaderBinder extends BaseBinder<TextWithMenuButtonView> {
    final SavedCollectionHeaderPartDefinition definition;
    private final String title;

    @Override
    public final void bind(TextWithMenuButtonView view) {
        bindView(view);
    }

    public SavedCollectionHeaderPartDefinition$SavedCollectionHeaderBinder(SavedCollectionHeaderPartDefinition savedCollectionHeaderPartDefinition, GraphQLSavedCollectionFeedUnit feedUnit) {
        this.definition = savedCollectionHeaderPartDefinition;
        // Throws if getTitle() returns null, so a bad unit fails when the binder is
        // created rather than when it binds.
        this.title = feedUnit.getTitle().getText();
    }

    /**
     * Both calls run on every bind, so the style and title are reset each time instead of being
     * kept from an earlier binding of the view. The title is the value cached by the constructor.
     */
    private void bindView(TextWithMenuButtonView textWithMenuButtonView) {
        textWithMenuButtonView.setStyle(TextWithMenuButtonView$Style.SUGGESTED_CONTENT);
        textWithMenuButtonView.setHeaderTitle(this.title, CanShowHeaderTitle$Sponsored.NOT_SPONSORED);
    }
}
