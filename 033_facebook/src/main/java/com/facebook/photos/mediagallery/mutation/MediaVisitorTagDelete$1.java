/*
 * Transform for deleting a tag. For the media metadata model with the target id, it rebuilds the
 * tag list without any edge whose node matches the stored tag node; other models come back
 * unchanged. Matching compares text and then ids. Every matching edge is dropped, not just the
 * first one.
 */
package com.facebook.photos.mediagallery.mutation;

import com.facebook.common.util.StringUtil;
import com.facebook.debug.log.BLog;
import com.facebook.photos.data.protocol.PhotosDefaultsGraphQLModels$SizeAwareMediaModel;
import com.facebook.photos.data.protocol.PhotosMetadataGraphQLInterfaces$TagInfoQuery$Edges$Node;
import com.facebook.photos.data.protocol.PhotosMetadataGraphQLModels$MediaMetadataModel;
import com.facebook.photos.data.protocol.PhotosMetadataGraphQLModels$MediaMetadataModel$Builder;
import com.facebook.photos.data.protocol.PhotosMetadataGraphQLModels$TagInfoQueryModel;
import com.facebook.photos.data.protocol.PhotosMetadataGraphQLModels$TagInfoQueryModel$Builder;
import com.facebook.photos.data.protocol.PhotosMetadataGraphQLModels$TagInfoQueryModel$EdgesModel;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

import java.util.Iterator;

import javax.annotation.Nullable;

class MediaVisitorTagDelete$1 extends SimpleMediaTransform
{

	MediaVisitorTagDelete$1(String mediaId, PhotosMetadataGraphQLInterfaces$TagInfoQuery$Edges$Node node)
	{
		super(mediaId);
		tagNode = node;
	}

	/**
	 * Matches when both texts are equal under StringUtil.equal and either the ids are equal or the
	 * given node's id is the wildcard; a null existing node never matches. For example, a stored
	 * node with id "-1" and text "Ann" matches an existing node with id "42" and text "Ann", but
	 * not one with id "42" and text "Anna".
	 */
	private boolean matchesTag(@Nullable PhotosMetadataGraphQLInterfaces$TagInfoQuery$Edges$Node existingTag, PhotosMetadataGraphQLInterfaces$TagInfoQuery$Edges$Node node)
	{
		// Throws NullPointerException when the stored node is null, before any comparison is made.
		Preconditions.checkNotNull(node);
		// an id of "-1" matches any tag with the same text
		return existingTag != null && StringUtil.equal(existingTag.getText(), node.getText()) && (existingTag.getId().equals(node.getId()) || node.getId().equals("-1"));
	}

	@Override
	public PhotosMetadataGraphQLModels$MediaMetadataModel transformMediaMetadata(PhotosMetadataGraphQLModels$MediaMetadataModel input)
	{
		PhotosMetadataGraphQLModels$MediaMetadataModel output = input;
		// With no tag info or no edge list there is nothing to remove, so the input is returned as
		// it is.
		if(input.getTags() != null && input.getTags().getEdges() != null)
		{
			ImmutableList.Builder builder = ImmutableList.builder();
			for(Iterator iterator = input.getTags().getEdges().iterator(); iterator.hasNext();)
			{
				PhotosMetadataGraphQLModels$TagInfoQueryModel$EdgesModel edge = (PhotosMetadataGraphQLModels$TagInfoQueryModel$EdgesModel)iterator.next();
				// Edges that do not match keep their original order in the rebuilt list.
				if(!matchesTag(edge.getNodeModel(), tagNode))
					builder.add(edge);
				else
					BLog.debug("MediaVisitorTagDelete", "Tag Removed: id:%s text:%s", tagNode.getId(), tagNode.getText());
			}

			PhotosMetadataGraphQLModels$TagInfoQueryModel tagInfo = new PhotosMetadataGraphQLModels$TagInfoQueryModel$Builder().setEdges(builder.build()).build();
			// The model is rebuilt even when no edge matched.
			output = PhotosMetadataGraphQLModels$MediaMetadataModel$Builder.from(input).setTags(tagInfo).build();
		}
		return output;
	}

	@Override
	public PhotosDefaultsGraphQLModels$SizeAwareMediaModel transformSizeAwareMedia(PhotosDefaultsGraphQLModels$SizeAwareMediaModel sizeAwareMedia)
	{
		// Size-aware models are left unchanged through the base class.
		return super.transformSizeAwareMedia(sizeAwareMedia);
	}

	final PhotosMetadataGraphQLInterfaces$TagInfoQuery$Edges$Node tagNode;
}
