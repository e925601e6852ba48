/*
 * Assisted provider that builds a SearchModulesAdapterFactory from a part definition supplier
 * given by the caller. It resolves every other constructor argument through this provider's own
 * injector.
 */
package com.facebook.search.news;

import com.facebook.common.executors.AndroidThreadUtil;
import com.facebook.common.executors.DefaultAndroidThreadUtil;
import com.facebook.feed.rows.core.MultipleRowsStoriesRecycleCallback;
import com.facebook.feed.rows.core.ViewBindingsMap;
import com.facebook.feed.rows.core.binding.BinderContextFactory;
import com.facebook.feed.rows.core.traversal.PartDefinitionsTreeWalker;
import com.facebook.inject.AbstractAssistedProvider;
import com.facebook.widget.viewdiagnostics.DiagnosticsRunner;

public class SearchModulesAdapterFactoryProvider extends AbstractAssistedProvider<SearchModulesAdapterFactory> {
    public final SearchModulesAdapterFactory createAdapterFactory(SearchModulesAdapterFactory$GroupPartDefinitionSupplier partDefinitionSupplier) {
        // The argument order must match the factory constructor. The thread util is fetched as the
        // default implementation and cast to its interface type.
        return new SearchModulesAdapterFactory(BinderContextFactory.getInstance(this), ViewBindingsMap.getInstance(this), MultipleRowsStoriesRecycleCallback.getInstance(this), DiagnosticsRunner.getInstance(this), (AndroidThreadUtil) DefaultAndroidThreadUtil.getInstance(this), PartDefinitionsTreeWalker.getInstance(this), partDefinitionSupplier);
    }
}
