/*
 * Callable that, when invoked, returns the futures generator's pending operation for deleting one
 * media item. This lets submitMutation defer the request to its executor thread.
 */
package com.facebook.photos.mediagallery.mutation;

import com.facebook.fbservice.service.OperationResult;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;

class MediaMutationGenerator$4
        implements Callable
{

	MediaMutationGenerator$4(MediaMutationGenerator generator, String mediaId)
	{
		this.owner = generator;
		this.mediaId = mediaId;
	}

	public Future<OperationResult> createFuture()
	{
		return owner.futuresGenerator.deletePhoto(mediaId);
	}

	@Override
	public Object call()
	{
		return createFuture();
	}

	final MediaMutationGenerator owner;
	final String mediaId;
}
