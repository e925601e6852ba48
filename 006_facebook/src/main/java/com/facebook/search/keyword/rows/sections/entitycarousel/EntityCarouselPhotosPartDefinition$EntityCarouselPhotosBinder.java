/*
 * Binds one carousel module's users to a PhotosGallery, with one image per user, and turns a tap
 * on an image into a navigation event posted on the owning definition's events stream. prepare
 * must run before bind, because bind installs the listener that prepare creates.
 */
package com.facebook.search.keyword.rows.sections.entitycarousel;

import android.view.View;

import com.facebook.feed.rows.core.binding.Binder;
import com.facebook.feed.rows.core.binding.BinderContext;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.model.GraphQLUser;
import com.facebook.search.keyword.events.KeywordEntityNavigationEvent;
import com.facebook.search.keyword.model.KeywordSearchEntityCarouselUserModule;
import com.facebook.search.results.rows.sections.photos.PhotosGallery;

class EntityCarouselPhotosPartDefinition$EntityCarouselPhotosBinder implements Binder<PhotosGallery> {
    final EntityCarouselPhotosPartDefinition definition;
    private View.OnClickListener clickListener;
    final KeywordSearchEntityCarouselUserModule module;

    public EntityCarouselPhotosPartDefinition$EntityCarouselPhotosBinder(EntityCarouselPhotosPartDefinition definition, KeywordSearchEntityCarouselUserModule keywordSearchEntityCarouselModule) {
        this.definition = definition;
        this.module = keywordSearchEntityCarouselModule;
    }

    @Override
    public final void prepare(BinderContext binderContext) {
        // Built once per binder and reused on every bind. The tapped view's tag is sent as the
        // entity id, and the object type is always User.
        this.clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each image is tagged with its user's id
                definition.eventsStream.post(new KeywordEntityNavigationEvent(module, (String) view.getTag(), new GraphQLObjectType(GraphQLObjectType.ObjectType.User)));
            }
        };
    }

    @Override
    public final void unbind(PhotosGallery view) {
        unbindGallery(view);
    }

    @Override
    public final void bind(PhotosGallery view) {
        bindGallery(view);
    }

    private void bindGallery(PhotosGallery view) {
        // Clearing first stops images from an earlier bind of a reused gallery from staying next
        // to these. A null user list would throw in the loop;
        // EntityCarouselModuleGroupDefinition.isNeeded returns false for such modules.
        view.clearImages();
        view.setOnImageClickListener(this.clickListener);
        for (GraphQLUser user : this.module.getUsers()) {
            view.addImage(user.getProfilePicture(), user.getId(), false);
        }
    }

    private static void unbindGallery(PhotosGallery view) {
        // Also removes the listener, so the gallery no longer holds this binder or its module
        // after unbind.
        view.clearImages();
        view.setOnImageClickListener(null);
    }
}
