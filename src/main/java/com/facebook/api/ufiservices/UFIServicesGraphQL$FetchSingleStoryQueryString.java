package com.facebook.api.ufiservices;

import com.facebook.graphql.model.GraphQLStory;
import com.facebook.graphql.query.GraphQlFragmentString;
import com.facebook.graphql.query.TypedGraphQlQueryString;
import com.google.common.collect.ImmutableSet;

/**
 * One story with its actors, text and feedback, its comments in the order asked for. The query id is the MD5 of the query text; the query has no persisted id.
 */
public class UFIServicesGraphQL$FetchSingleStoryQueryString extends TypedGraphQlQueryString<GraphQLStory> {
  public UFIServicesGraphQL$FetchSingleStoryQueryString() {
    super(GraphQLStory.class, false, "FetchSingleStoryQuery", "Query FetchSingleStoryQuery {node(<story_id>){__type__{name},id,cache_id,legacy_api_story_id,url,creation_time,actors{__type__{name},id,name,profile_picture.size(<image_tiny_width>,<image_tiny_height>){uri}},message{text,ranges{offset,length,entity{__type__{name},id,name,tag,url.site(mobile)}}},title{text},feedback{__type__{name},id,legacy_api_post_id,url,can_viewer_comment,can_viewer_comment_with_photo,can_viewer_like,does_viewer_like,can_viewer_subscribe,is_viewer_subscribed,like_sentence,viewer_likes_sentence,viewer_does_not_like_sentence,likers.first(<max_likers>){count},comments.orderby(<comment_order>).last(<max_comments>){count,page_info{start_cursor,end_cursor,has_previous_page,has_next_page},nodes{id,url,created_time,can_viewer_delete,can_viewer_edit,body{text},author{__type__{name},id,name,profile_picture{uri}},feedback{id,legacy_api_post_id,can_viewer_like,does_viewer_like,likers{count}}}}}}}", "3570ced042790724e821da6446ec24c8", null, new GraphQlFragmentString[0], ImmutableSet.<String>of());
  }
}
