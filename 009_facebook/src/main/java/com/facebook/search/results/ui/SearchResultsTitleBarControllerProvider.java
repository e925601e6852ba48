/*
 * Creates a new SearchResultsTitleBarController on each createController call. Resources and the
 * specification registry come from this provider's injector, and the title bar comes from the
 * caller.
 */
package com.facebook.search.results.ui;

import android.content.res.Resources;

import com.facebook.common.android.ResourcesMethodAutoProvider;
import com.facebook.inject.AbstractAssistedProvider;
import com.facebook.search.results.fragment.spec.GraphSearchResultFragmentSpecificationRegistry;
import com.facebook.widget.titlebar.HasTitleBar;

public class SearchResultsTitleBarControllerProvider extends AbstractAssistedProvider<SearchResultsTitleBarController> {
    public final SearchResultsTitleBarController createController(HasTitleBar titleBar) {
        // The title bar is not injected, so each caller binds the controller to its own host.
        return new SearchResultsTitleBarController((Resources) ResourcesMethodAutoProvider.getInstance(this),
                (GraphSearchResultFragmentSpecificationRegistry) GraphSearchResultFragmentSpecificationRegistry.getInstance(this),
                titleBar);
    }
}
