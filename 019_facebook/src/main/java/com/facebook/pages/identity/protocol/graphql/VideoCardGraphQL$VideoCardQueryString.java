/*
 * Describes a typed GraphQL query for a page's video card: its featured video, whether the video
 * hub is shown, the count of its video lists, and its uploaded videos, capped at a chosen number,
 * with their total count. Both video fields use @VideoDetailFragment, and getFragments returns
 * fragment strings from two other query classes.
 */
package com.facebook.pages.identity.protocol.graphql;

import com.facebook.graphql.query.GraphQlFragmentString;
import com.facebook.graphql.query.TypedGraphQlQueryString;
import com.facebook.graphql.querybuilder.common.CommonGraphQL;
import com.facebook.photos.albums.protocols.VideosUploadedByUserGraphQL;
import com.google.common.collect.ImmutableSet;

public class VideoCardGraphQL$VideoCardQueryString extends TypedGraphQlQueryString<VideoCardGraphQLModels$VideoCardQueryModel> {
    public VideoCardGraphQL$VideoCardQueryString() {
        super(VideoCardGraphQLModels.getQueryModelType(), false, "VideoCardQuery", "Query VideoCardQuery {node(<page_id>){featured_video{@VideoDetailFragment},show_video_hub,video_collection{video_lists{count}},uploaded_videos.first(<page_videos_max_num>){count,nodes{@VideoDetailFragment}}}}", "f2ba71d54b27343f8646c9b4f0b3afa6", "10153352563071729", ImmutableSet.of(), new String[]{"page_id", "page_videos_max_num", "image_width", "image_height", "media_type"});
    }

    public final VideoCardGraphQL$VideoCardQueryString setPageId(String str) {
        paramSet.set("0", str);
        return this;
    }

    public final VideoCardGraphQL$VideoCardQueryString setPageVideosMaxNum(Integer num) {
        // Key "1" matches page_videos_max_num, the second parameter name, which sets how many
        // uploaded videos first() returns.
        paramSet.set("1", num);
        return this;
    }

    protected final GraphQlFragmentString[] getFragments() {
        return new GraphQlFragmentString[]{CommonGraphQL.getFragmentString(), VideosUploadedByUserGraphQL.getFragmentString()};
    }
}
