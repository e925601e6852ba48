/*
 * Transform for deleting media. Once SimpleMediaTransform.apply has matched a model's id to the
 * target, each of the three model types is replaced by null. Models with other ids are untouched,
 * because apply never calls these methods for them.
 */
package com.facebook.photos.mediagallery.mutation;

import com.facebook.graphql.model.GraphQLMedia;
import com.facebook.photos.data.protocol.PhotosDefaultsGraphQLModels$SizeAwareMediaModel;
import com.facebook.photos.data.protocol.PhotosMetadataGraphQLModels$MediaMetadataModel;

class MediaVisitorFactory$2 extends SimpleMediaTransform
{

	MediaVisitorFactory$2(MediaVisitorFactory factory, String mediaId)
	{
		super(mediaId);
		this.factory = factory;
	}

	@Override
	public GraphQLMedia transformMedia(GraphQLMedia input)
	{
		return null;
	}

	@Override
	public PhotosMetadataGraphQLModels$MediaMetadataModel transformMediaMetadata(PhotosMetadataGraphQLModels$MediaMetadataModel input)
	{
		return null;
	}

	@Override
	public PhotosDefaultsGraphQLModels$SizeAwareMediaModel transformSizeAwareMedia(PhotosDefaultsGraphQLModels$SizeAwareMediaModel sizeAwareMedia)
	{
		return null;
	}

	final MediaVisitorFactory factory;
}
