package com.facebook.api.ufiservices;

import com.facebook.graphql.model.GraphQLMedia;
import com.facebook.graphql.query.GraphQlFragmentString;
import com.facebook.graphql.query.TypedGraphQlQueryString;
import com.google.common.collect.ImmutableSet;

/**
 * A photo or video with its owner and its feedback. The query id is the MD5 of the query text; the query has no persisted id.
 */
public class UFIServicesGraphQL$FetchSingleMediaQueryString extends TypedGraphQlQueryString<GraphQLMedia> {
  public UFIServicesGraphQL$FetchSingleMediaQueryString() {
    super(GraphQLMedia.class, false, "FetchSingleMediaQuery", "Query FetchSingleMediaQuery {node(<media_id>){__type__{name},id,created_time,message{text},owner{__type__{name},id,name},feedback{__type__{name},id,legacy_api_post_id,url,can_viewer_comment,can_viewer_comment_with_photo,can_viewer_like,does_viewer_like,can_viewer_subscribe,is_viewer_subscribed,like_sentence,viewer_likes_sentence,viewer_does_not_like_sentence,likers.first(<max_likers>){count},comments.last(<max_comments>){count,page_info{start_cursor,end_cursor,has_previous_page,has_next_page},nodes{id,url,created_time,can_viewer_delete,can_viewer_edit,body{text},author{__type__{name},id,name,profile_picture{uri}},feedback{id,legacy_api_post_id,can_viewer_like,does_viewer_like,likers{count}}}}}}}", "40bc58a09280b023141fab323a108144", null, new GraphQlFragmentString[0], ImmutableSet.<String>of());
  }
}
