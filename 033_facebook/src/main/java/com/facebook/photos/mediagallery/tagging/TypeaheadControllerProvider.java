/*
 * Assisted factory for TypeaheadController. The caller passes the ZoomableImageView, and every
 * other dependency is resolved from this provider, with GraphQLTaggingDataSource as the typeahead
 * data source and TaggingProfileFactory taken from the current user scope.
 */
package com.facebook.photos.mediagallery.tagging;

import com.facebook.inject.AbstractAssistedProvider;
import com.facebook.photos.tagging.shared.TypeaheadAnimationHelper;
import com.facebook.tagging.graphql.data.GraphQLTaggingDataSource;
import com.facebook.widget.images.zoomableimageview.ZoomableImageView;

public class TypeaheadControllerProvider extends AbstractAssistedProvider<TypeaheadController>
{

    public TypeaheadControllerProvider()
    {
    }

    public TypeaheadController create(ZoomableImageView zoomableimageview)
    {
        return new TypeaheadController(zoomableimageview, TypeaheadAnimationHelper.getInstance(this), FaceBoxInfoUtils.getInstance(this), TaggingProfileFactory.getInstance(this), GraphQLTaggingDataSource.getInstance(this), DefaultSuggestionController.getInstance(this));
    }
}
