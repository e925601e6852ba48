/*
 * Transform for a caption edit. For models whose id matches the target media id, it writes the new
 * caption as the plain text of the message field on both the GraphQL media model and the media
 * metadata model. Size-aware media models pass through unchanged. SimpleMediaTransform.apply
 * decides which of these methods runs.
 */
package com.facebook.photos.mediagallery.mutation;

import com.facebook.graphql.model.GeneratedGraphQLTextWithEntities$Builder;
import com.facebook.graphql.model.GraphQLMedia;
import com.facebook.graphql.model.GraphQLMedia$Builder;
import com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQLModels$ConvertibleTextWithEntitiesFieldsModel$Builder;
import com.facebook.photos.data.protocol.PhotosDefaultsGraphQLModels$SizeAwareMediaModel;
import com.facebook.photos.data.protocol.PhotosMetadataGraphQLModels$MediaMetadataModel;
import com.facebook.photos.data.protocol.PhotosMetadataGraphQLModels$MediaMetadataModel$Builder;

class MediaVisitorFactory$1 extends SimpleMediaTransform
{

	MediaVisitorFactory$1(MediaVisitorFactory factory, String mediaId, String caption)
	{
		super(mediaId);
		this.factory = factory;
		this.caption = caption;
	}

	@Override
	public GraphQLMedia transformMedia(GraphQLMedia input)
	{
		// Builds a new media model from the input with a message whose text is the caption; no
		// entities are set on that message here.
		input = GraphQLMedia$Builder.from(input).setMessage(new GeneratedGraphQLTextWithEntities$Builder().setText(caption).build()).build();
		return input;
	}

	@Override
	public PhotosMetadataGraphQLModels$MediaMetadataModel transformMediaMetadata(PhotosMetadataGraphQLModels$MediaMetadataModel input)
	{
		input = PhotosMetadataGraphQLModels$MediaMetadataModel$Builder.from(input).setMessage(new ConvertibleGraphQLModels$ConvertibleTextWithEntitiesFieldsModel$Builder().setText(caption).build()).build();
		// The message is replaced before the super call, which returns the model as given.
		return super.transformMediaMetadata(input);
	}

	@Override
	public PhotosDefaultsGraphQLModels$SizeAwareMediaModel transformSizeAwareMedia(PhotosDefaultsGraphQLModels$SizeAwareMediaModel sizeAwareMedia)
	{
		// Returns the model unchanged through the base class.
		return super.transformSizeAwareMedia(sizeAwareMedia);
	}

	final MediaVisitorFactory factory;
	final String caption;
}
