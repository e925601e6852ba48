/*
 * Builds the cache visitors used by MediaMutationGenerator, one for each kind of media edit, and
 * exposes itself as a lazily created process-wide instance. Caption and deletion visitors pair
 * MediaVisitor with a transform defined in this package. Tag add and tag delete return dedicated
 * visitor types that take the raw tag data.
 */
package com.facebook.photos.mediagallery.mutation;

import android.graphics.PointF;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.photos.data.protocol.PhotosMetadataGraphQLInterfaces;
import com.facebook.tagging.model.TaggingProfile;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class MediaVisitorFactory {
    
    /**
     * Shared instance, written and read only under the class lock in getInstance.
     */
    private static MediaVisitorFactory instance;
    
    @Inject
    public MediaVisitorFactory() {
        
    }
    
    /**
     * Each call returns a new visitor; visitors are not cached.
     */
    public MediaVisitor createCaptionVisitor(final String mediaId, final String newCaption) {
        return new MediaVisitor(mediaId,new MediaVisitorFactory$1(this, mediaId, newCaption));
    }

    public MediaVisitor createTagDeleteVisitor(String mediaId,
            final PhotosMetadataGraphQLInterfaces.TagInfoQuery.Edges.Node nodeModel)
    {
        return new MediaVisitorTagDelete(mediaId, nodeModel);
    }
    
    public MediaVisitor createTagAddVisitor(String mediaId, final TaggingProfile taggingProfile, PointF point) {
        return new MediaVisitorTagAdd(mediaId, taggingProfile, point);
    }
    
    public MediaVisitor createDeleteVisitor(String mediaId) {
        return new MediaVisitor(mediaId,new MediaVisitorFactory$2(this, mediaId));
    }
    
    private static MediaVisitorFactory newInstance(InjectorLike injector) {
        return new MediaVisitorFactory();
    }
    
    /**
     * The instance is created once under the class lock; later calls return the same object and
     * ignore the injector. If no instance exists yet and the injector is null, null is returned
     * and nothing is created.
     */
    public static MediaVisitorFactory getInstance(@Nullable InjectorLike injector) {
        
        synchronized(MediaVisitorFactory.class) {
            if(instance == null) {
                if(injector != null){
                    // the singleton is created inside the singleton scope, which is left again afterwards
                    ScopeSet scopeSet = ScopeSet.get();
                    // The current scope is saved so that the outer finally can restore it even if
                    // creation throws.
                    byte scopeSetSize=scopeSet.getScope();
                    try {
                        SingletonScope singletonScope = (SingletonScope) injector.getInstance(SingletonScope.class);
                        InjectorThreadStack injectorThreadStack = singletonScope.enterScope();
                        try {
                            // Built with the injector's own injector while the singleton scope is
                            // active.
                            instance = MediaVisitorFactory.newInstance(injector.getInjector());
                        } finally {
                            singletonScope.exitScope(injectorThreadStack);
                        }
                    }finally {
                        scopeSet.exitScope(scopeSetSize);
                    }
                }
            }
        }
        return instance;
    }
}
