/*
 * Binds a module's title text and a fixed people icon to a TitleView. prepare and unbind do
 * nothing, so nothing that bind sets is cleared when the view is unbound.
 */
package com.facebook.search.keyword.rows.sections.entitycarousel;

import android.view.View;

import com.facebook.R;
import com.facebook.feed.rows.core.binding.Binder;
import com.facebook.feed.rows.core.binding.BinderContext;
import com.facebook.search.keyword.model.KeywordSearchEntityCarouselUserModule;
import com.facebook.search.keyword.rows.sections.common.TitleView;

class EntityCarouselTitlePartDefinition$EntityCarouselTitleBinder implements Binder {
    final EntityCarouselTitlePartDefinition definition;
    private final KeywordSearchEntityCarouselUserModule module;

    public EntityCarouselTitlePartDefinition$EntityCarouselTitleBinder(EntityCarouselTitlePartDefinition definition, KeywordSearchEntityCarouselUserModule keywordSearchEntityCarouselModule) {
        this.definition = definition;
        this.module = keywordSearchEntityCarouselModule;
    }

    @Override
    public final void prepare(BinderContext binderContext) {
    }

    @Override
    public final void unbind(View view) {
    }

    @Override
    public final void bind(View view) {
        // The cast expects the view made by EntityCarouselTitlePartDefinition.rowType, which is a
        // TitleView; any other view throws ClassCastException.
        bindTitle((TitleView) view);
    }

    private void bindTitle(TitleView view) {
        view.setText(this.module.getTitle());
        view.setTitleIconResourceId(R.drawable.keyword_search_people);
    }
}
