/*
 * Creates KeywordSearchTitleBarController instances by pairing the caller's HasTitleBar with the
 * Resources and the fragment specification registry taken from this provider's injector.
 */
package com.facebook.search.keyword;

import com.facebook.inject.AbstractAssistedProvider;
import com.facebook.search.keyword.fragmentspec.GraphSearchResultFragmentSpecificationRegistry;
import com.facebook.common.android.ResourcesMethodAutoProvider;
import com.facebook.widget.titlebar.HasTitleBar;

public class KeywordSearchTitleBarControllerProvider extends AbstractAssistedProvider<KeywordSearchTitleBarController> {
    public final KeywordSearchTitleBarController create(HasTitleBar hasTitleBar) {
        return new KeywordSearchTitleBarController(ResourcesMethodAutoProvider.getInstance(this), GraphSearchResultFragmentSpecificationRegistry.getInstance(this), hasTitleBar);
    }
}
