/*
 * Fills a ContentView row from a NeedleSearchSuggestion. The thumbnail is small and chosen by the
 * suggestion's first display style, and the query id becomes the title. The class is an injectable
 * singleton that getInstance creates lazily inside the injector's singleton scope. bind is static
 * and needs no instance.
 */
package com.facebook.search.needle;

import com.facebook.R;
import com.facebook.fbui.widget.contentview.ContentView;
import com.facebook.graphql.enums.GraphQLGraphSearchResultsDisplayStyle;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.search.model.NeedleSearchSuggestion;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Class for holding a bind method.
 */
@Singleton
public class NeedleSearchSuggestionViewBinder
{
    @Inject
    public NeedleSearchSuggestionViewBinder()
    {
    }

    public static void bind(ContentView contentView, NeedleSearchSuggestion model)
    {
        // Only the first display style counts. The list must be non-empty and that style must be
        // USERS or PHOTOS, otherwise this throws.
        int resource = getThumbnailResource(model.getDisplayStyles().get(0));
        
        contentView.setThumbnailSize(ContentView.ThumbnailSize.SMALL);
        contentView.setTitleText(model.getQueryId());
        contentView.setThumbnailResource(resource);
    }
    
    private static int getThumbnailResource(GraphQLGraphSearchResultsDisplayStyle needleSearchType)
    {
        switch (needleSearchType)
        {
            case USERS:
                return R.drawable.graph_search_needle_people_entry;
                 
            case PHOTOS:
                return R.drawable.graph_search_needle_photos_entry;            
            
            default:
                // Any other style has no thumbnail and is rejected.
                throw new RuntimeException("Invalid Needle Search Type");
        }

    }
    
    /**
     * Volatile so that the double-checked read in getInstance sees a fully built instance.
     */
    private static volatile NeedleSearchSuggestionViewBinder instance;

    private static NeedleSearchSuggestionViewBinder create() {
        return new NeedleSearchSuggestionViewBinder();
    }

    // Lazily creates the singleton while the injector is in singleton scope.
    public static NeedleSearchSuggestionViewBinder getInstance(@Nullable InjectorLike injector) {
        // The unlocked check skips locking once the instance exists, and the second check inside
        // the lock stops two threads from both creating it. With a null injector and no instance
        // yet, this returns null.
        if (instance == null) {
            synchronized (NeedleSearchSuggestionViewBinder.class) {
                if (instance == null && injector != null) {
                    // The previous scope state is saved so the finally blocks restore it even if
                    // creation throws. Singleton scope is exited first, then the saved state is
                    // restored.
                    ScopeSet scopeSet = ScopeSet.get();
                    byte savedState = scopeSet.getScope();
                    try {
                        InjectorThreadStack threadStack =
                                ((SingletonScope) injector.getInstance(SingletonScope.class)).enterScope();
                        try {
                            injector.getScopeAwareInjector();
                            instance = create();
                        } finally {
                            SingletonScope.exitScope(threadStack);
                        }
                    } finally {
                        scopeSet.exitScope(savedState);
                    }
                }
            }
        }
        return instance;
    }
}
