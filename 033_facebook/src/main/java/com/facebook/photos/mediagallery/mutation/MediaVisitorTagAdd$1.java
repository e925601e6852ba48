/*
 * Transform for adding a tag. For the media metadata model with the target id, it returns a model
 * whose tag list is the old edges followed by one new edge built from the stored id, position and
 * text. Other model types pass through unchanged via the base class.
 */
package com.facebook.photos.mediagallery.mutation;

import com.facebook.debug.log.BLog;
import com.facebook.photos.data.protocol.PhotosMetadataGraphQLModels$MediaMetadataModel;
import com.facebook.photos.data.protocol.PhotosMetadataGraphQLModels$MediaMetadataModel$Builder;
import com.facebook.photos.data.protocol.PhotosMetadataGraphQLModels$TagInfoQueryModel;
import com.facebook.photos.data.protocol.PhotosMetadataGraphQLModels$TagInfoQueryModel$Builder;
import com.google.common.collect.ImmutableList;

class MediaVisitorTagAdd$1 extends SimpleMediaTransform
{

	MediaVisitorTagAdd$1(String mediaId, String tagId, double x, double y, String text)
	{
		super(mediaId);
		this.tagId = tagId;
		this.x = x;
		this.y = y;
		this.text = text;
	}

	@Override
	public PhotosMetadataGraphQLModels$MediaMetadataModel transformMediaMetadata(PhotosMetadataGraphQLModels$MediaMetadataModel input)
	{
		ImmutableList.Builder builder = ImmutableList.builder();
		// A missing tag info or edge list is treated as empty, so in that case the result holds
		// only the new edge.
		if(input.getTags() != null && input.getTags().getEdges() != null)
			builder.addAll(input.getTags().getEdges());
		BLog.debug("MediaVisitorTagAdd", "MG.Tag added: id:%s x:%f y:%f text:%s", tagId, Double.valueOf(x), Double.valueOf(y), text);
		// The new edge is appended after the existing edges, with no check for an existing tag
		// with the same id.
		builder.add(MediaVisitorTagAdd.createTagEdge(tagId, x, y, text));
		PhotosMetadataGraphQLModels$TagInfoQueryModel tagInfo = new PhotosMetadataGraphQLModels$TagInfoQueryModel$Builder().setEdges(builder.build()).build();
		// Only the tags are swapped in; the rest of the model is taken from the input through its
		// builder.
		PhotosMetadataGraphQLModels$MediaMetadataModel output = PhotosMetadataGraphQLModels$MediaMetadataModel$Builder.from(input).setTags(tagInfo).build();
		return output;
	}

	final String tagId;
	final double x;
	final double y;
	final String text;
}
