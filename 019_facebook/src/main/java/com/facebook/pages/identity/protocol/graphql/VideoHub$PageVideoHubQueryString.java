/*
 * Describes the page video hub GraphQL query: its text, result model class, fragments and named
 * parameters. Chainable setters fill four of those parameters. Each setter stores its value in
 * paramSet under a string key equal to that name's position in the constructor's name array.
 */
package com.facebook.pages.identity.protocol.graphql;

import com.facebook.graphql.query.GraphQlFragmentString;
import com.facebook.graphql.query.TypedGraphQlQueryString;
import com.facebook.graphql.querybuilder.common.CommonGraphQL;
import com.facebook.photos.albums.protocols.VideosUploadedByUserGraphQL;
import com.google.common.collect.ImmutableSet;

public class VideoHub$PageVideoHubQueryString extends TypedGraphQlQueryString<VideoHubModels$PageVideoHubQueryModel> {
  public VideoHub$PageVideoHubQueryString() {
    super(VideoHubModels.getPageVideoHubQueryModelClass(), false, "PageVideoHubQuery", "Query PageVideoHubQuery {node(<page_id>){__type__{name},video_collection{@VideoCollectionFragment},uploaded_videos{count}}}", "3db8a65663acc9112685ea14e3fadab6", "10153229903821729", ImmutableSet.of(), new String[]{"page_id"
    , "before_video", "after_video", "page_video_list_max_videos", "before_video_list_page", "after_video_list_page", "video_list_entries_per_fetch",
      "image_width", "image_height", "media_type"
    });
  }

  public final VideoHub$PageVideoHubQueryString setPageId(String str) {
    // Key "0" matches page_id, the first name in the array.
    paramSet.set("0", str);
    return this;
  }

  public final VideoHub$PageVideoHubQueryString setAfterVideoListPage(String str) {
    // Key "5" matches the sixth name, after_video_list_page. Likewise "6" matches
    // video_list_entries_per_fetch and "3" matches page_video_list_max_videos.
    paramSet.set("5", str);
    return this;
  }

  public final VideoHub$PageVideoHubQueryString setVideoListEntriesPerFetch(String str) {
    paramSet.set("6", str);
    return this;
  }

  public final VideoHub$PageVideoHubQueryString setPageVideoListMaxVideos(String str) {
    paramSet.set("3", str);
    return this;
  }

  protected final GraphQlFragmentString[] getFragments() {
    // Supplies the fragment definitions used with the query; the query text names
    // @VideoCollectionFragment directly.
    return new GraphQlFragmentString[]{CommonGraphQL.imageFragment(), VideoHub.videoCollectionFragment(), VideoHub.videoListFragment(), VideosUploadedByUserGraphQL.videosUploadedByUserFragment()};
  }
}
