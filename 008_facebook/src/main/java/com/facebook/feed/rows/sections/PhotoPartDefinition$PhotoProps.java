/*
 * Holds, in final fields set once by the constructor, the media, image type and caller context
 * that PhotoPartDefinition reads when it builds a Drawee controller for a photo row.
 */
package com.facebook.feed.rows.sections;

import com.facebook.common.callercontext.CallerContext;
import com.facebook.feed.ui.imageloader.FeedImageLoader;
import com.facebook.graphql.model.GraphQLMedia;

public class PhotoPartDefinition$PhotoProps {
    final CallerContext callerContext;
    final FeedImageLoader.FeedImageType imageType;
    final GraphQLMedia media;

    public PhotoPartDefinition$PhotoProps(GraphQLMedia graphQLMedia, FeedImageLoader.FeedImageType feedImageType, CallerContext callerContext) {
        this.media = graphQLMedia;
        this.imageType = feedImageType;
        this.callerContext = callerContext;
    }
}
