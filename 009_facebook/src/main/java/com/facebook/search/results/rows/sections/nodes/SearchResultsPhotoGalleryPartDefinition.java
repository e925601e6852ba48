/*
 * Turns a search-results unit whose display style is PHOTOS into a single PhotosGallery row.
 * isNeeded accepts only non-empty SearchResultsUnit instances with that style. getBinder then
 * composes a GalleryBinder for the unit's nodes with a background binder placed at MIDDLE, using
 * fixed gallery padding. The launcher controller and the events stream are package-visible so the
 * gallery binder and its click listener can reach them. getInstance keeps one instance per
 * context, in the property bag or, failing that, in a static field.
 */
package com.facebook.search.results.rows.sections.nodes;

import android.content.Context;
import android.graphics.Rect;

import com.facebook.common.propertybag.PropertyBag;
import com.facebook.feed.rows.core.binding.Binder;
import com.facebook.feed.rows.core.binding.Binders;
import com.facebook.feed.rows.core.events.EventsStream;
import com.facebook.feed.rows.core.parts.SinglePartDefinition;
import com.facebook.feed.rows.styling.BackgroundStyler;
import com.facebook.feed.rows.styling.DefaultBackgroundStyler;
import com.facebook.feed.rows.styling.PaddingStyle;
import com.facebook.feed.ui.rowtype.FeedRowType;
import com.facebook.graphql.enums.GraphQLGraphSearchResultsDisplayStyle;
import com.facebook.graphql.model.GraphQLNode;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.facebook.search.results.rows.model.SearchResultsBaseUnit;
import com.facebook.search.results.rows.model.SearchResultsUnit;
import com.facebook.search.results.rows.sections.photos.PhotoSpec;
import com.facebook.search.results.rows.sections.photos.PhotoSpec$Builder;
import com.facebook.search.results.rows.sections.photos.PhotosGallery;
import com.facebook.search.results.rows.sections.photos.PhotosGalleryLauncherController;
import com.google.common.base.Optional;

import javax.inject.Inject;

@ContextScoped
public class SearchResultsPhotoGalleryPartDefinition implements SinglePartDefinition<SearchResultsBaseUnit, PhotosGallery> {
    /**
     * Shared instance used only when the context has no property bag.
     */
    private static SearchResultsPhotoGalleryPartDefinition instance;
    /**
     * Lazily created object that serves both as the cache monitor and as this class's key in each
     * property bag.
     */
    private static volatile Object instanceLock;
    /**
     * Assigned once in the static block and returned by getRowType for every unit.
     */
    public static FeedRowType rowType;
    /**
     * Built from the gallery padding builder with 4 on top and 6 at the bottom, and applied
     * through the background binder.
     */
    private static final PaddingStyle padding;
    /**
     * Every GalleryBinder made by this part updates this one controller, so binding a new unit
     * replaces the photos and gallery it holds.
     */
    final PhotosGalleryLauncherController launcherController;
    final EventsStream eventsStream;
    private final BackgroundStyler backgroundStyler;

    private static SearchResultsPhotoGalleryPartDefinition createInstance(InjectorLike injector) {
        return new SearchResultsPhotoGalleryPartDefinition((PhotosGalleryLauncherController) PhotosGalleryLauncherController.getInstance(injector), (EventsStream) EventsStream.getInstance(injector), (BackgroundStyler) DefaultBackgroundStyler.getInstance(injector));
    }

    public static SearchResultsPhotoGalleryPartDefinition getInstance(InjectorLike injector) {
        if (instanceLock == null) {
            synchronized (SearchResultsPhotoGalleryPartDefinition.class) {
                if (instanceLock == null) {
                    instanceLock = new Object();
                }
            }
        }
        ScopeSet scopeSet = ScopeSet.get();
        // The old scope is restored in the finally block, even when the context check or the
        // creation throws.
        byte previousScope = scopeSet.enterScope((byte) 8);
        SearchResultsPhotoGalleryPartDefinition searchResultsPhotoGalleryPartDefinition;
        try {
            Context context = injector.getInjector().getContext();
            // Without a context the instance cannot be tied to one, so provisioning stops here.
            if (context == null) {
                throw new ProvisioningException("Called context scoped provider outside of context scope");
            }
            ContextScope contextScope = (ContextScope) injector.getInstance(ContextScope.class);
            PropertyBag propertyBag = ContextScope.getPropertyBag(context);
            // One instance per context, cached in the context's property bag when it has one.
            synchronized (instanceLock) {
                // A context with a property bag gets its own instance; contexts without one share
                // the static field.
                if (propertyBag != null) {
                    searchResultsPhotoGalleryPartDefinition = (SearchResultsPhotoGalleryPartDefinition) propertyBag.getProperty(instanceLock);
                } else {
                    searchResultsPhotoGalleryPartDefinition = instance;
                }
                // Built only on the first request, while holding the lock, inside the context
                // scope, so its dependencies are resolved for this context.
                if (searchResultsPhotoGalleryPartDefinition == null) {
                    InjectorThreadStack stack = injector.getInjector().getInjectorThreadStack();
                    contextScope.enterScope(context, stack);
                    try {
                        searchResultsPhotoGalleryPartDefinition = createInstance(stack.getCurrentInjector());
                    } finally {
                        ContextScope.exitScope(stack);
                    }
                    if (propertyBag != null) {
                        propertyBag.setProperty(instanceLock, searchResultsPhotoGalleryPartDefinition);
                    } else {
                        instance = searchResultsPhotoGalleryPartDefinition;
                    }
                }
            }
        } finally {
            scopeSet.exitScope(previousScope);
        }
        return searchResultsPhotoGalleryPartDefinition;
    }

    static {
        rowType = new SearchResultsPhotoGalleryPartDefinition$1();
        // The gallery builder's remaining defaults are kept; only the top and bottom values are
        // set.
        padding = PaddingStyle.Builder.newGalleryBuilder().setTopPadding(4.0f).setBottomPadding(6.0f).build();
    }

    public final Binder getBinder(SearchResultsBaseUnit obj) {
        return createBinder((SearchResultsBaseUnit) obj);
    }

    public final FeedRowType getRowType() {
        return rowType;
    }

    private Binder<PhotosGallery> createBinder(SearchResultsBaseUnit searchResultsBaseUnit) {
        // The background binder receives null, the MIDDLE position and the shared padding; it is
        // composed after the gallery binder.
        Binder binder = Binders.cast(this.backgroundStyler.getBackgroundBinder(null, BackgroundStyler.Position.MIDDLE, padding));
        // The unit is cast to SearchResultsUnit, which relies on isNeeded having rejected other
        // unit types; any other type would throw ClassCastException here.
        return Binders.compose(new SearchResultsPhotoGalleryPartDefinition$GalleryBinder(this, (SearchResultsUnit) searchResultsBaseUnit), binder);
    }

    static PhotoSpec buildPhotoSpec(GraphQLNode graphQLNode) {
        // Bounds start at the origin and span the image size; for example, a 640 by 480 image
        // gives Rect(0, 0, 640, 480). The id and uri come from the same node.
        return new PhotoSpec$Builder().setBounds(new Rect(0, 0, graphQLNode.getImage().getWidth(), graphQLNode.getImage().getHeight())).setId(graphQLNode.getId()).setUri(graphQLNode.getImage().getUri()).build();
    }

    @Override
    public final boolean isNeeded(SearchResultsBaseUnit obj) {
        // Routes to the static check so that callers outside a part instance can apply the same
        // test.
        return isPhotoGallery((SearchResultsBaseUnit) obj);
    }

    @Inject
    public SearchResultsPhotoGalleryPartDefinition(PhotosGalleryLauncherController photosGalleryLauncherController, EventsStream eventsStream, BackgroundStyler backgroundStyler) {
        this.launcherController = photosGalleryLauncherController;
        this.eventsStream = eventsStream;
        this.backgroundStyler = backgroundStyler;
    }

    public static boolean isPhotoGallery(SearchResultsBaseUnit searchResultsBaseUnit) {
        // True only when all three conditions hold, tested in this order. A non-SearchResultsUnit
        // or an empty collection returns false before the display style is read. A unit with 4
        // nodes and an absent style returns false, because an absent Optional does not equal
        // Optional.of(PHOTOS).
        return (!(searchResultsBaseUnit instanceof SearchResultsUnit) || searchResultsBaseUnit.getCollection().isEmpty() || !searchResultsBaseUnit.getDisplayStyle().equals(Optional.of(GraphQLGraphSearchResultsDisplayStyle.PHOTOS))) ? false : true;
    }
}
