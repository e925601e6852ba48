/*
 * Callable that, when invoked, returns the futures generator's pending operation for removing the
 * given tag node from one media item. MediaMutationGenerator.submitMutation calls it on its
 * executor thread and then waits on the returned future.
 */
package com.facebook.photos.mediagallery.mutation;

import com.facebook.fbservice.service.OperationResult;
import com.facebook.photos.data.protocol.PhotosMetadataGraphQLInterfaces$TagInfoQuery$Edges$Node;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;

class MediaMutationGenerator$2
        implements Callable
{

	MediaMutationGenerator$2(MediaMutationGenerator generator, String mediaId, PhotosMetadataGraphQLInterfaces$TagInfoQuery$Edges$Node node)
	{
		this.owner = generator;
		this.mediaId = mediaId;
		nodeModel = node;
	}

	public Future<OperationResult> createFuture()
	{
		return owner.futuresGenerator.deleteTag(mediaId, nodeModel);
	}

	@Override
	public Object call()
	{
		return createFuture();
	}

	final MediaMutationGenerator owner;
	/**
	 * Tag to delete, held so that the request is built only when call runs.
	 */
	final PhotosMetadataGraphQLInterfaces$TagInfoQuery$Edges$Node nodeModel;
	final String mediaId;
}
