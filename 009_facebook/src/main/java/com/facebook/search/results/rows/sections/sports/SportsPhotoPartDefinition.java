/*
 * Defines the single feed row that shows a sports unit's cover photo in search results. The
 * injector obtains one instance per context through getInstance; getRowType supplies the view, and
 * getBinder combines a top-position background binder with SportsPhotoBinder, which loads the
 * image and sets the click listener. A click calls back into launchPhotoGallery, which opens the
 * gallery only when the unit has cover media and a cover photo URI. isNeeded returns true for
 * every unit.
 */
package com.facebook.search.results.rows.sections.sports;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.attachments.photos.launcherhelper.PhotoGalleryLauncherHelper;
import com.facebook.common.callercontext.CallerContext;
import com.facebook.common.propertybag.PropertyBag;
import com.facebook.drawablehierarchy.pyrosome.FbDraweeControllerBuilder;
import com.facebook.drawablehierarchy.pyrosome.SimpleDrawableHierarchyView;
import com.facebook.feed.rows.core.binding.Binder;
import com.facebook.feed.rows.core.binding.Binders;
import com.facebook.feed.rows.core.parts.SinglePartDefinition;
import com.facebook.feed.rows.styling.BackgroundStyler;
import com.facebook.feed.rows.styling.DefaultBackgroundStyler;
import com.facebook.feed.rows.styling.DefaultPaddingStyleResolver;
import com.facebook.feed.rows.styling.PaddingStyle;
import com.facebook.feed.ui.rowtype.FeedRowType;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.graphql.model.GraphQLStory$Builder;
import com.facebook.graphql.model.GraphQLStoryAttachment;
import com.facebook.graphql.model.GraphQLStoryAttachment$Builder;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.Lazy;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.facebook.search.results.rows.model.SearchResultsSportsUnit;
import com.facebook.ui.images.fetch.FetchImageParams;

import javax.inject.Inject;
import javax.inject.Provider;

@ContextScoped
public class SportsPhotoPartDefinition implements SinglePartDefinition<SearchResultsSportsUnit, SimpleDrawableHierarchyView> {
    /**
     * Holds the instance only when the current context has no property bag; otherwise the instance
     * lives in that bag.
     */
    private static SportsPhotoPartDefinition instance;
    /**
     * Created on the first getInstance call and then used both as the monitor for lookup and
     * creation and as the key in the context's property bag. Being volatile lets the
     * double-checked creation publish it to other threads.
     */
    private static volatile Object instanceLock;
    /**
     * Last fallback in getCoverUri, used when the unit has neither a cover photo URI nor a
     * fallback cover pic URI.
     */
    private static final Uri defaultCoverUri = Uri.parse("https://images.example/live/football_cover_web.png");
    /**
     * Read by SportsPhotoBinder, which calls get on each bind to build the image controller.
     */
    final Provider<FbDraweeControllerBuilder> controllerBuilderProvider;
    /**
     * Passed with every image request this row makes, tagged with the graph search sports module.
     */
    static final CallerContext callerContext = new CallerContext(SportsPhotoPartDefinition.class, AnalyticsTag.MODULE_GRAPH_SEARCH_SPORTS);
    /**
     * One static row type shared by all instances and returned by getRowType.
     */
    public static final FeedRowType rowType = new SportsPhotoRowType();
    private final BackgroundStyler backgroundStyler;
    /**
     * Resolved through get only inside launchPhotoGallery, that is, when a gallery is opened.
     */
    private final Lazy<PhotoGalleryLauncherHelper> photoGalleryLauncherHelper;

    /**
     * getInstance calls this with the injector of the entered context scope, so context-scoped
     * dependencies resolve for that context.
     */
    private static SportsPhotoPartDefinition createInstance(InjectorLike injectorLike) {
        return new SportsPhotoPartDefinition(FbDraweeControllerBuilder.getProvider(injectorLike), (BackgroundStyler) DefaultBackgroundStyler.getInstance(injectorLike), PhotoGalleryLauncherHelper.getLazy(injectorLike));
    }

    /**
     * Each call returns a new composed binder for the given unit.
     */
    public final Binder getBinder(SearchResultsSportsUnit feedProps) {
        return createPhotoBinder((SearchResultsSportsUnit) feedProps);
    }

    @Override
    public final boolean isNeeded(SearchResultsSportsUnit model) {
        return true;
    }

    // Returns the instance bound to the current context, creating it on first use.
    public static SportsPhotoPartDefinition getInstance(InjectorLike injectorLike) {
        // Double-checked creation under the class monitor makes concurrent first callers share one
        // lock object.
        if (instanceLock == null) {
            synchronized (SportsPhotoPartDefinition.class) {
                if (instanceLock == null) {
                    instanceLock = new Object();
                }
            }
        }
        ScopeSet scopeSet = ScopeSet.get();
        // The previous scope returned here is restored in the outer finally block, even when
        // lookup or creation throws.
        byte previousScope = scopeSet.enterScope((byte) 8);
        SportsPhotoPartDefinition definition;
        try {
            Context context = injectorLike.getInjector().getInjectorThreadStack().getContext();
            // A context-scoped lookup needs a current context; without one the call fails instead
            // of creating an instance.
            if (context == null) {
                throw new ProvisioningException("Called context scoped provider outside of context scope");
            }
            ContextScope contextScope = (ContextScope) injectorLike.getInstance(ContextScope.class);
            PropertyBag propertyBag = ContextScope.getPropertyBag(context);
            // Lookup and creation run under one lock, so two threads cannot both create an
            // instance for the same context.
            synchronized (instanceLock) {
                // A context with a property bag keeps its own instance there; without a bag the
                // static instance is shared.
                if (propertyBag != null) {
                    definition = (SportsPhotoPartDefinition) propertyBag.getProperty(instanceLock);
                } else {
                    definition = instance;
                }
                if (definition == null) {
                    InjectorThreadStack injectorThreadStack = injectorLike.getInjector().getInjectorThreadStack();
                    // Creation runs inside the context scope, and the finally block pops it again
                    // even if createInstance throws.
                    contextScope.enterScope(context, injectorThreadStack);
                    try {
                        definition = createInstance(injectorThreadStack.getCurrentInjector());
                    } finally {
                        ContextScope.exitScope(injectorThreadStack);
                    }
                    // The new instance is stored where it was looked up, so the next call for this
                    // context returns it.
                    if (propertyBag != null) {
                        propertyBag.setProperty(instanceLock, definition);
                    } else {
                        instance = definition;
                    }
                }
            }
        } finally {
            scopeSet.exitScope(previousScope);
        }
        return definition;
    }

    /**
     * createInstance calls this with a controller builder provider, the default background styler
     * and a lazy gallery helper.
     */
    @Inject
    public SportsPhotoPartDefinition(Provider<FbDraweeControllerBuilder> controllerBuilderProvider, BackgroundStyler backgroundStyler, Lazy<PhotoGalleryLauncherHelper> photoGalleryLauncherHelper) {
        this.controllerBuilderProvider = controllerBuilderProvider;
        this.backgroundStyler = backgroundStyler;
        this.photoGalleryLauncherHelper = photoGalleryLauncherHelper;
    }

    public final FeedRowType getRowType() {
        return rowType;
    }

    /**
     * Pairs a TOP-position background binder with the photo binder. The padding sets 12 on top and
     * left and right paddings equal to the negated defaults from DefaultPaddingStyleResolver.
     */
    private Binder createPhotoBinder(SearchResultsSportsUnit unit) {
        return Binders.compose((Binder) this.backgroundStyler.getPositionBinder(BackgroundStyler.Position.TOP, PaddingStyle.Builder.create().setTopPadding(12.0f).setLeftPadding(-DefaultPaddingStyleResolver.getLeftPadding()).setRightPadding(-DefaultPaddingStyleResolver.getRightPadding()).build()), new SportsPhotoBinder(this, unit));
    }

    /**
     * Returns the first non-null of the cover photo URI, the fallback cover pic URI and
     * defaultCoverUri, so the result is never null. For example, a unit with no cover photo URI
     * but a fallback URI gets the fallback.
     */
    static Uri getCoverUri(SearchResultsSportsUnit unit) {
        return unit.getCoverPhotoUri() != null ? unit.getCoverPhotoUri() : unit.getFallbackCoverPicUri() != null ? unit.getFallbackCoverPicUri() : defaultCoverUri;
    }

    /**
     * Called from SportsPhotoClickListener. When hasGalleryPhoto holds, it wraps the cover media
     * in an attachment with an empty parent story and opens the gallery from the clicked view,
     * using the cover photo URI rather than any fallback; otherwise the click does nothing.
     */
    final void launchPhotoGallery(SearchResultsSportsUnit unit, ImageView imageView) {
        if (hasGalleryPhoto(unit)) {
            GraphQLStoryAttachment attachment = new GraphQLStoryAttachment$Builder().setMedia(unit.getCoverPhoto().getMedia()).setParentStory(new GraphQLStory$Builder().build()).build();
            ((PhotoGalleryLauncherHelper) this.photoGalleryLauncherHelper.get()).launchGallery(attachment, imageView, FetchImageParams.newBuilder(unit.getCoverPhotoUri()).build(), false);
        }
    }

    /**
     * True only when the cover photo, its media and the cover photo URI are all non-null, so a
     * photo shown from the fallback or default URI opens no gallery.
     */
    private static boolean hasGalleryPhoto(SearchResultsSportsUnit unit) {
        return (unit.getCoverPhoto() == null || unit.getCoverPhoto().getMedia() == null || unit.getCoverPhotoUri() == null) ? false : true;
    }
}
