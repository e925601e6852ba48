package com.facebook.reaction.protocol.graphql;

import com.facebook.graphql.query.GraphQlFragmentString;

/**
 * The reaction queries: the units of a trigger, the units of a retriggered session, and a page
 * of a unit's attachments (with profiles for the horizontal scroller, or plain). The query and
 * fragment texts are written from the fields of the models they fill.
 */
public final class FetchReactionGraphQL {
  private FetchReactionGraphQL() {
  }

  public static final FetchReactionGraphQL$ReactionQueryString createReactionQuery() {
    return new FetchReactionGraphQL$ReactionQueryString();
  }

  public static final FetchReactionGraphQL$ReactionRetriggerQueryString createRetriggerQuery() {
    return new FetchReactionGraphQL$ReactionRetriggerQueryString();
  }

  public static final FetchReactionGraphQL$ReactionHscrollPageQueryString createPageQuery() {
    return new FetchReactionGraphQL$ReactionHscrollPageQueryString();
  }

  public static final FetchReactionGraphQL$ReactionAttachmentsPageQueryString createPlainPageQuery() {
    return new FetchReactionGraphQL$ReactionAttachmentsPageQueryString();
  }

  public static final GraphQlFragmentString reactionImageFieldsFragment() {
    return new GraphQlFragmentString("ReactionImageFields", "QueryFragment ReactionImageFields : Image {uri,width,height,name,scale}");
  }

  public static final GraphQlFragmentString reactionStoryAttachmentFragment() {
    return new GraphQlFragmentString("ReactionStoryAttachmentFragment", "QueryFragment ReactionStoryAttachmentFragment : ReactionStoryAttachment {__type__{name},action_default_message{text},story{id,url,cache_id,creation_time,message{text},actors{__type__{name},name,profile_picture.size(<profile_pic_size>){uri}}},description{text},message{text},photo{id,image{uri}},profile{id,name,profile_picture.size(<profile_pic_size>){uri},cover_photo{photo{image{uri}}}},story_attachments_icon_image{@ReactionImageFields}}");
  }

  public static final GraphQlFragmentString reactionStoryFragment() {
    return new GraphQlFragmentString("ReactionStoryFragment", "QueryFragment ReactionStoryFragment : ReactionUnit {id,unit_type,primary_color,icon{@ReactionImageFields},message{text},summary{text},reaction_attachments.styles(<attachment_styles>){style_list,edges{node{@ReactionStoryAttachmentFragment}}},show_more_attachments_prompt{text},reaction_actions.styles(<action_styles>){action_style_list,action_default_message{text},group{id},__type__{name},profile{id},story{id}}}");
  }
}
