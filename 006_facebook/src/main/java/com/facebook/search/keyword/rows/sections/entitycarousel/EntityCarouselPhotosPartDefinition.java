/*
 * Defines the photos row of an entity carousel: a PhotosGallery created by the shared rowType,
 * and, for each module, a binder that fills that gallery and styles its background. getBinder
 * composes the photos binder, which posts navigation events through eventsStream, with a binder
 * from PhotosGalleryBackgroundBinderSupplier. getInstance keeps one instance per Android Context.
 * It creates that instance with the events stream and the background supplier resolved inside the
 * context's scope.
 */
package com.facebook.search.keyword.rows.sections.entitycarousel;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.R;
import com.facebook.common.propertybag.PropertyBag;
import com.facebook.feed.rows.core.binding.Binder;
import com.facebook.feed.rows.core.binding.Binders;
import com.facebook.feed.rows.core.events.EventsStream;
import com.facebook.feed.rows.core.parts.SinglePartDefinition;
import com.facebook.feed.ui.rowtype.FeedRowType;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.facebook.search.keyword.model.KeywordSearchEntityCarouselUserModule;
import com.facebook.search.keyword.rows.sections.common.PhotosGalleryBackgroundBinderSupplier;
import com.facebook.search.results.rows.sections.photos.PhotosGallery;
import com.facebook.search.results.rows.sections.photos.PhotosGallery$PhotosGalleryParams;

import javax.inject.Inject;

@ContextScoped
public class EntityCarouselPhotosPartDefinition implements SinglePartDefinition<KeywordSearchEntityCarouselUserModule, PhotosGallery> {
    /**
     * Fallback instance for contexts without a property bag; it is accessed only while holding
     * lock.
     */
    private static EntityCarouselPhotosPartDefinition sharedInstance;
    /**
     * Lazily created monitor that also serves as this class's key in each context's property bag;
     * volatile supports the double-checked creation in getInstance.
     */
    private static volatile Object lock;
    /**
     * A single static row type shared by every instance. Each gallery it creates reads its
     * first-item left padding, image height and gap between images from the three dimension
     * resources, resolved against the parent's context.
     */
    public static FeedRowType rowType = new FeedRowType() {
        public final View createView(ViewGroup viewGroup) {
            return new PhotosGallery(viewGroup.getContext(), new PhotosGallery$PhotosGalleryParams(viewGroup.getContext(), R.dimen.keyword_search_carousel_first_item_left_padding, R.dimen.keyword_search_carousel_image_height, R.dimen.keyword_search_carousel_images_gap));
        }
    };
    private final PhotosGalleryBackgroundBinderSupplier backgroundBinderSupplier;
    /**
     * Package-visible so that the photos binder's click listener can post on it.
     */
    final EventsStream eventsStream;

    private static EntityCarouselPhotosPartDefinition create(InjectorLike injectorLike) {
        return new EntityCarouselPhotosPartDefinition(EventsStream.getInstance(injectorLike), PhotosGalleryBackgroundBinderSupplier.getInstance(injectorLike));
    }

    /**
     * Builds a new composed binder for each module; the photos binder keeps the module so that
     * bind and onClick can read it.
     */
    public final Binder getBinder(KeywordSearchEntityCarouselUserModule item) {
        return createPhotosBinder(item);
    }

    @Override
    public final boolean isNeeded(KeywordSearchEntityCarouselUserModule item) {
        return true;
    }

    /**
     * Same per-context caching as the group definition: find the instance under lock in the
     * context's property bag, or in sharedInstance when there is no bag, and create it on a miss.
     * It throws ProvisioningException when no context is current.
     */
    public static EntityCarouselPhotosPartDefinition getInstance(InjectorLike injectorLike) {
        if (lock == null) {
            synchronized (EntityCarouselPhotosPartDefinition.class) {
                if (lock == null) {
                    lock = new Object();
                }
            }
        }
        ScopeSet scopeSet = ScopeSet.get();
        byte previousScope = scopeSet.enterScope((byte) 8);
        EntityCarouselPhotosPartDefinition entityCarouselPhotosPartDefinition;
        try {
            // The context comes from the injector's thread stack, not from a parameter, so this
            // must be called while some context is current.
            Context context = injectorLike.getInjector().getInjectorThreadStack().getContext();
            if (context == null) {
                throw new ProvisioningException("Called context scoped provider outside of context scope");
            }
            ContextScope contextScope = injectorLike.getInstance(ContextScope.class);
            PropertyBag propertyBag = ContextScope.getPropertyBag(context);
            // One instance per context, kept in its property bag; a shared one when the context has no bag
            synchronized (lock) {
                if (propertyBag != null) {
                    entityCarouselPhotosPartDefinition = (EntityCarouselPhotosPartDefinition) propertyBag.getProperty(lock);
                } else {
                    entityCarouselPhotosPartDefinition = sharedInstance;
                }
                if (entityCarouselPhotosPartDefinition == null) {
                    InjectorThreadStack injectorThreadStack = injectorLike.getInjector().getInjectorThreadStack();
                    // Entering the context scope before create lets EventsStream and the
                    // background supplier be resolved for this same context; the scope is exited
                    // in finally even if create throws.
                    contextScope.enterScope(context, injectorThreadStack);
                    try {
                        entityCarouselPhotosPartDefinition = create(injectorThreadStack.getCurrentInjector());
                    } finally {
                        ContextScope.exitScope(injectorThreadStack);
                    }
                    if (propertyBag != null) {
                        propertyBag.setProperty(lock, entityCarouselPhotosPartDefinition);
                    } else {
                        sharedInstance = entityCarouselPhotosPartDefinition;
                    }
                }
            }
        } finally {
            scopeSet.exitScope(previousScope);
        }
        return entityCarouselPhotosPartDefinition;
    }

    @Inject
    public EntityCarouselPhotosPartDefinition(EventsStream eventsStream, PhotosGalleryBackgroundBinderSupplier photosGalleryBackgroundBinderSupplier) {
        this.eventsStream = eventsStream;
        this.backgroundBinderSupplier = photosGalleryBackgroundBinderSupplier;
    }

    public final FeedRowType getRowType() {
        return rowType;
    }

    private Binder<PhotosGallery> createPhotosBinder(KeywordSearchEntityCarouselUserModule keywordSearchEntityCarouselModule) {
        // The photos binder is passed first and the background binder second; a new background
        // binder is taken from the supplier for each module.
        return Binders.compose(new EntityCarouselPhotosPartDefinition$EntityCarouselPhotosBinder(this, keywordSearchEntityCarouselModule), this.backgroundBinderSupplier.createBinder());
    }
}
