/*
 * Callable that, when invoked, returns the futures generator's pending operation for adding a tag
 * for the given profile at a point on one media item. submitMutation calls it later on the
 * executor thread.
 */
package com.facebook.photos.mediagallery.mutation;

import android.graphics.PointF;

import com.facebook.fbservice.service.OperationResult;
import com.facebook.tagging.model.TaggingProfile;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;

class MediaMutationGenerator$3
        implements Callable
{

	MediaMutationGenerator$3(MediaMutationGenerator generator, String mediaId, TaggingProfile taggingProfile, PointF point)
	{
		this.owner = generator;
		this.mediaId = mediaId;
		this.taggingProfile = taggingProfile;
		this.point = point;
	}

	public Future<OperationResult> createFuture()
	{
		return owner.futuresGenerator.addTag(mediaId, taggingProfile, point);
	}

	@Override
	public Object call()
	{
		return createFuture();
	}

	final MediaMutationGenerator owner;
	/**
	 * Position of the new tag, forwarded to addTag as received.
	 */
	final PointF point;
	final TaggingProfile taggingProfile;
	final String mediaId;
}
