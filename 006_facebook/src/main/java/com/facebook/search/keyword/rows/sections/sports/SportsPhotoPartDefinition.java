/*
 * Defines a feed row that shows a sports module's photo and opens it in the photo gallery when
 * tapped. getBinder composes a TOP-position background binder with custom padding and a
 * PhotoBinder for the module. The PhotoBinder loads the image, and its click listener calls back
 * into openGallery. openGallery wraps the image URI and photo id in a minimal GraphQL attachment,
 * because the gallery launcher takes an attachment. getInstance keeps one instance per context, or
 * one process-wide instance when the context has no property store, and builds it through create.
 */
package com.facebook.search.keyword.rows.sections.sports;

import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.facebook.R;
import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.common.callercontext.CallerContext;
import com.facebook.common.propertybag.PropertyBag;
import com.facebook.drawablehierarchy.pyrosome.DrawableHierarchyControllerBuilder;
import com.facebook.drawablehierarchy.pyrosome.FbDrawableHierarchyControllerBuilder;
import com.facebook.drawablehierarchy.pyrosome.SimpleDrawableHierarchyView;
import com.facebook.attachments.photos.launcherhelper.PhotoGalleryLauncherHelper;
import com.facebook.feed.rows.core.FeedListType;
import com.facebook.feed.rows.core.binding.Binder;
import com.facebook.feed.rows.core.binding.Binders;
import com.facebook.feed.rows.core.parts.SinglePartDefinition;
import com.facebook.feed.rows.styling.BackgroundStyler;
import com.facebook.feed.rows.styling.DefaultBackgroundStyler;
import com.facebook.feed.rows.styling.PaddingStyle;
import com.facebook.feed.ui.rowtype.FeedRowType;
import com.facebook.graphql.model.GraphQLImage;
import com.facebook.graphql.model.GraphQLImage$Builder;
import com.facebook.graphql.model.GraphQLMedia;
import com.facebook.graphql.model.GraphQLMedia$Builder;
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
import com.facebook.search.keyword.model.SportsModule;
import com.facebook.ui.images.fetch.FetchImageParams;

import javax.inject.Inject;
import javax.inject.Provider;

@ContextScoped
public class SportsPhotoPartDefinition implements SinglePartDefinition<SportsModule, SimpleDrawableHierarchyView> {
    /**
     * Sent with every image fetch made in PhotoBinder.bind and tagged with the graph search sports
     * analytics tag.
     */
    static final CallerContext callerContext = new CallerContext(SportsPhotoPartDefinition.class, AnalyticsTag.MODULE_GRAPH_SEARCH_SPORTS);
    public static final FeedRowType rowType = new FeedRowType() {
        public final View createView(ViewGroup parent) {
            // Passing false inflates the layout using the parent's layout params without adding
            // the view to the parent, which is left to the caller.
            return LayoutInflater.from(parent.getContext()).inflate(R.layout.news_sports_module_photo, parent, false);
        }
    };
    /**
     * Used only when the context has no property store.
     */
    private static SportsPhotoPartDefinition instance;
    /**
     * Created lazily under the class monitor in getInstance. It is also the key under which each
     * context's property store holds this class's instance.
     */
    private static volatile Object lock;
    private final BackgroundStyler styler;
    /**
     * Resolved through get() only inside openGallery, once a clickable module is tapped.
     */
    private final Lazy<PhotoGalleryLauncherHelper> galleryLauncherHelper;
    /**
     * Package-visible because PhotoBinder takes a builder from it on every bind.
     */
    final Provider<DrawableHierarchyControllerBuilder> controllerBuilderProvider;

    /**
     * Returns without doing anything when the module is not clickable. Otherwise it nests the
     * image URI in a GraphQLImage, the image and photo id in a GraphQLMedia, and the media in an
     * attachment, then launches the gallery with fetch params built from the same URI.
     */
    final void openGallery(SportsModule module, ImageView view, FeedListType listType) {
        if (module.isClickable()) {
            GraphQLImage covphot = new GraphQLImage$Builder().setUriString(module.getImageUri().toString()).build();
            GraphQLMedia cover = new GraphQLMedia$Builder().setImage(covphot).setId(module.getPhotoId()).build();
            // The parent story is an empty story built with no fields set, because the module
            // carries no story of its own.
            GraphQLStoryAttachment attachment = new GraphQLStoryAttachment$Builder().setMedia(cover).setParentStory(new GraphQLStory$Builder().build()).build();
            // The gallery opens from the tapped view, without the bling bar.
            this.galleryLauncherHelper.get().launchGallery(attachment, view, FetchImageParams.newBuilder(module.getImageUri()).build(), false);
        }
    }

    @Inject
    public SportsPhotoPartDefinition(Provider<DrawableHierarchyControllerBuilder> controllerBuilderProvider, BackgroundStyler styler, Lazy<PhotoGalleryLauncherHelper> galleryLauncherHelper) {
        this.controllerBuilderProvider = controllerBuilderProvider;
        this.styler = styler;
        this.galleryLauncherHelper = galleryLauncherHelper;
    }

    public final FeedRowType getRowType() {
        return rowType;
    }

    /**
     * Builds a new binder each time it is called, one per module row.
     */
    public final Binder getBinder(SportsModule feedProps) {
        return createBinder(feedProps);
    }

    private Binder createBinder(SportsModule module) {
        Binder sportsPhotoPartBinder = new SportsPhotoPartDefinition$PhotoBinder(this, module);
        // Asks for a top padding of 12 and offsets of -6 on the left and right; these values reach
        // the styler only through the TOP position binder.
        PaddingStyle paddingStyle = com.facebook.feed.rows.styling.PaddingStyle.Builder.newBuilder().setTopPadding(12.0f).setOffsetLeft(-6.0f).setOffsetRight(-6.0f).build();
        // The background binder, at the TOP position, comes before the photo binder in the combined
        // binder.
        return Binders.compose(this.styler.getPositionBinder(com.facebook.feed.rows.styling.BackgroundStyler.Position.TOP, paddingStyle), sportsPhotoPartBinder);
    }

    /**
     * Returns true without checking the module, so every sports module gets a photo row.
     */
    @Override
    public final boolean isNeeded(SportsModule feedProps) {
        return true;
    }

    /**
     * Called only from getInstance, while the context scope is entered, so each dependency is
     * resolved against that context.
     */
    private static SportsPhotoPartDefinition create(InjectorLike injector) {
        return new SportsPhotoPartDefinition((Provider) FbDrawableHierarchyControllerBuilder.getProvider(injector), (BackgroundStyler) DefaultBackgroundStyler.getInstance(injector), PhotoGalleryLauncherHelper.getLazy(injector));
    }

    /**
     * Returns the instance for the injector's context and creates it at most once per context
     * store. For example, two calls whose context has the same property store get the same object,
     * while a context with a different store gets its own. Throws ProvisioningException when the
     * injector has no context.
     */
    public static SportsPhotoPartDefinition getInstance(InjectorLike injector) {
        // Double-checked creation of the lock; because the field is volatile, other threads see
        // the new object once it is assigned.
        if (lock == null) {
            synchronized (SportsPhotoPartDefinition.class) {
                if (lock == null) {
                    lock = new Object();
                }
            }
        }
        ScopeSet scopeSet = ScopeSet.get();
        // Enters scope 8 for the lookup; the outer finally restores the previous scope even if
        // provisioning throws.
        byte previousScope = scopeSet.enterScope((byte) 8);
        SportsPhotoPartDefinition sportsPhotoPartDefinition;
        try {
            Context context = injector.getScopeAwareInjector().getInjector().getContext();
            if (context == null) {
                throw new ProvisioningException("Called context scoped provider outside of context scope");
            }
            ContextScope contextScope = injector.getInstance(ContextScope.class);
            PropertyBag contextScopedStore = ContextScope.getPropertyBag(context);
            synchronized (lock) {
                // One instance per context when the context has a store, otherwise a single shared one.
                if (contextScopedStore != null) {
                    sportsPhotoPartDefinition = (SportsPhotoPartDefinition) contextScopedStore.getProperty(lock);
                } else {
                    sportsPhotoPartDefinition = instance;
                }
                if (sportsPhotoPartDefinition == null) {
                    InjectorThreadStack injectorThreadStack = injector.getScopeAwareInjector().getInjectorThreadStack();
                    // exitScope in finally pops the context scope even when create throws.
                    contextScope.enterScope(context, injectorThreadStack);
                    try {
                        sportsPhotoPartDefinition = create(injectorThreadStack.getCurrentInjector());
                    } finally {
                        ContextScope.exitScope(injectorThreadStack);
                    }
                    if (contextScopedStore != null) {
                        // Stored only after create succeeds, so a failed creation caches nothing
                        // and the next call tries again.
                        contextScopedStore.setProperty(lock, sportsPhotoPartDefinition);
                    } else {
                        instance = sportsPhotoPartDefinition;
                    }
                }
            }
        } finally {
            scopeSet.exitScope(previousScope);
        }
        return sportsPhotoPartDefinition;
    }
}
