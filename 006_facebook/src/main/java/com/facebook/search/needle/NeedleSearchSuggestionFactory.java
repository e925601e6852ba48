/*
 * Builds NeedleSearchSuggestion models for people and photo searches, either general ones or ones
 * pivoted on a user, group or page. Each suggestion pairs a query text with a display name that
 * holds a graph expression. It also carries one display style, USERS or PHOTOS, which the view
 * binder later maps to a thumbnail. The static createSuggestion needs no resources. The pivot
 * builders read localized strings from Resources and fill in the pivot's id and name.
 */
package com.facebook.search.needle;

import android.content.res.Resources;

import com.facebook.R;
import com.facebook.common.util.StringLocaleUtil;
import com.facebook.graphql.enums.GraphQLGraphSearchResultsDisplayStyle;
import com.facebook.inject.InjectorLike;
import com.facebook.search.interfaces.SearchPivotSpec;
import com.facebook.search.model.NeedleSearchSuggestion;
import com.facebook.search.model.NeedleSearchSuggestion$Builder;
import com.facebook.common.android.ResourcesMethodAutoProvider;
import com.google.common.collect.ImmutableList;

import javax.inject.Inject;

public class NeedleSearchSuggestionFactory
{
    private final Resources resources;

    private static NeedleSearchSuggestionFactory createInstance(InjectorLike injector)
    {
        // Builds a new factory on every call, so getInstance does no caching; Resources come from
        // the injector.
        return new NeedleSearchSuggestionFactory((Resources) ResourcesMethodAutoProvider.getInstance(injector));
    }

    public static NeedleSearchSuggestionFactory getInstance(InjectorLike injector)
    {
        return createInstance(injector);
    }

    @Inject
    public NeedleSearchSuggestionFactory(Resources resources)
    {
        this.resources = resources;
    }
    
    /**
     * Example: USERS yields the query "find a friend", the friends-of-friends union as display
     * name, and USERS as the only style.
     */
    public static NeedleSearchSuggestion createSuggestion(GraphQLGraphSearchResultsDisplayStyle needleSearchType)
    {
        String query;
        String displayName;
        ImmutableList<GraphQLGraphSearchResultsDisplayStyle> displayStyles;
        
        
        switch (needleSearchType)
        {
            case USERS:
                query = "find a friend";
                displayName = "union(friends(me),friends(friends(me)))";
                displayStyles = 
                    ImmutableList.of(GraphQLGraphSearchResultsDisplayStyle.USERS);
                break;
                
            case PHOTOS:
                query = "find a photo";
                displayName = "all(photos)";
                displayStyles = 
                    ImmutableList.of(GraphQLGraphSearchResultsDisplayStyle.PHOTOS);
                break;
        
            // Only USERS and PHOTOS are supported; any other style throws instead of building a
            // suggestion.
            default:
                throw new RuntimeException("Invalid DisplayStyle");
        }
        
        return new NeedleSearchSuggestion$Builder()
            .setQuery(query)
            .setDisplayName(displayName)
            .setDisplayStyles(displayStyles)
            .build();
    }
    
    /**
     * Routes by search type; inside each builder, the pivot spec picks the expression and the
     * wording.
     */
    public final NeedleSearchSuggestion createPivotSuggestion(
            GraphQLGraphSearchResultsDisplayStyle needleSearchType,
            SearchPivotSpec pivotSpec)
    {
        switch (needleSearchType)
        {
            case USERS:
                return createPeoplePivotSuggestion(pivotSpec);
                
            case PHOTOS:
                return createPhotosPivotSuggestion(pivotSpec);
            
            default:
                throw new RuntimeException("Unknown needle search type");
        }
    }
    
    private NeedleSearchSuggestion createPeoplePivotSuggestion(SearchPivotSpec pivotSpec)
    {
        String template;
        // These empty defaults survive when the pivot type is not USER, GROUP or PAGE, giving a
        // suggestion with an empty query and display name.
        String displayName = "";
        String query = "";
        
        switch (pivotSpec.getPivotType())
        {
            case USER:
                template =  "friends(%s)";
                // The id fills the %s slot, so a user pivot with id 42 gives "friends(42)". The
                // query is a localized resource string formatted with the pivot's name.
                displayName = StringLocaleUtil.format(template, pivotSpec.getId());
                query = StringLocaleUtil.formatLocalized(
                    resources.getString(R.string.needle_search_pivot_timeline_people),
                    pivotSpec.getName());
                break;
                
            case GROUP:
                // The two literals concatenate into one template with a single %s slot: id 7 gives
                // "intersect(friends(me),members(7))".
                template = "intersect(friends(me)," 
                           + "members(%s))";
                displayName = StringLocaleUtil.format(template, pivotSpec.getId());
                query = StringLocaleUtil.formatLocalized(
                    resources.getString(R.string.needle_search_pivot_group_people),
                    pivotSpec.getName());
                break;
        
            case PAGE:
                // For a page with id 7 this gives "intersect(friends(me),likers(7))".
                template = "intersect(friends(me),likers(%s))";
                displayName = StringLocaleUtil.format(template, pivotSpec.getId());
                query = StringLocaleUtil.formatLocalized(
                    resources.getString(R.string.needle_search_pivot_page_people),
                    pivotSpec.getName());
                break;
            default:
                break;
        }
        
        // Whatever the pivot type, the style is always USERS, which selects the people thumbnail
        // when bound.
        return new NeedleSearchSuggestion$Builder()
            .setQuery(query)
            .setDisplayName(displayName)
            .setDisplayStyles(ImmutableList.of(
                GraphQLGraphSearchResultsDisplayStyle.USERS))
            .build();
    }
    
    private NeedleSearchSuggestion createPhotosPivotSuggestion(final SearchPivotSpec pivotSpec)
    {
        String template;
        // There is no default branch below, so other pivot types also leave both strings empty.
        String displayName = "";
        String query = "";
        
        switch (pivotSpec.getPivotType())
        {
            case USER:
                template =  "photos-of(%s)";
                displayName = StringLocaleUtil.format(template, pivotSpec.getId());
                query = StringLocaleUtil.formatLocalized(
                    resources.getString(R.string.needle_search_pivot_timeline_photos),
                    pivotSpec.getName());
                break;
        
            case GROUP:
                template = "photos-in(%s)";
                displayName = StringLocaleUtil.format(template, pivotSpec.getId());
                query = StringLocaleUtil.formatLocalized(resources.getString(R.string.needle_search_pivot_group_photos), 
                    pivotSpec.getName());
                break;
        
            case PAGE:
                // Pages reuse the photos-of template used for users; only the localized query
                // string differs.
                template = "photos-of(%s)";
                displayName = StringLocaleUtil.format(template, pivotSpec.getId());
                query = StringLocaleUtil.formatLocalized(resources.getString(R.string.needle_search_pivot_page_photos), 
                    pivotSpec.getName());
                break;
        }
        
        // Whatever the pivot type, the style is always PHOTOS.
        return new NeedleSearchSuggestion$Builder()
            .setQuery(query)
            .setDisplayName(displayName)
            .setDisplayStyles(ImmutableList.of(
                GraphQLGraphSearchResultsDisplayStyle.PHOTOS))
            .build();
    }
}
