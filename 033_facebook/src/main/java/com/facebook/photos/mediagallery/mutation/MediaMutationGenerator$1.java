/*
 * Callable that, when invoked, asks the owning generator's futures generator to update the caption
 * of one media item and returns that pending operation as its result.
 */
package com.facebook.photos.mediagallery.mutation;

import com.facebook.fbservice.service.OperationResult;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;

class MediaMutationGenerator$1
        implements Callable
{

	MediaMutationGenerator$1(MediaMutationGenerator generator, String mediaId, String caption)
	{
		this.owner = generator;
		this.mediaId = mediaId;
		this.caption = caption;
	}

	public Future<OperationResult> createFuture()
	{
		return owner.futuresGenerator.updatePhotoCaption(mediaId, caption);
	}

	@Override
	public Object call()
	{
		// The futures generator is reached only when this is invoked, not when the object is
		// built.
		return createFuture();
	}

	final MediaMutationGenerator owner;
	final String caption;
	final String mediaId;
}
