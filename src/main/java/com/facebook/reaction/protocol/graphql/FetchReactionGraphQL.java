/*
 * Hands out fresh query objects for the four reaction queries and builds the fragment texts those
 * queries name. A query's getFragments combines these fragments, and each fragment it uses must be
 * listed there, including the fragments nested inside other fragments. The placeholders in angle
 * brackets are filled through the setters of the query object that embeds the fragment.
 */
package com.facebook.reaction.protocol.graphql;

import com.facebook.graphql.query.GraphQlFragmentString;

/**
 * The reaction queries: the units of a trigger, the units of a retriggered session, and a page
 * of a unit's attachments (for the horizontal scroller, or a unit's profiles for a list). The
 * query and fragment texts are written from the fields of the models they fill.
 */
public final class FetchReactionGraphQL {
  /**
   * Private, so the class is used only through its static methods.
   */
  private FetchReactionGraphQL() {
  }

  /**
   * Each call returns a new query, so parameters set on one request never carry over to another.
   */
  public static final FetchReactionGraphQL$ReactionQueryString createReactionQuery() {
    return new FetchReactionGraphQL$ReactionQueryString();
  }

  public static final FetchReactionGraphQL$ReactionRetriggerQueryString createRetriggerQuery() {
    return new FetchReactionGraphQL$ReactionRetriggerQueryString();
  }

  /**
   * Returns the horizontal-scroll page query, whose attachment nodes use the story attachment
   * fragment and therefore need a profile_pic_size value.
   */
  public static final FetchReactionGraphQL$ReactionHscrollPageQueryString createPageQuery() {
    return new FetchReactionGraphQL$ReactionHscrollPageQueryString();
  }

  /**
   * Returns the page query whose profile fields are written inline, so it needs no fragments.
   */
  public static final FetchReactionGraphQL$ReactionAttachmentsPageQueryString createPlainPageQuery() {
    return new FetchReactionGraphQL$ReactionAttachmentsPageQueryString();
  }

  /**
   * The innermost fragment, used by both other fragments, so any query that includes either of
   * them must also include this one.
   */
  public static final GraphQlFragmentString reactionImageFieldsFragment() {
    return new GraphQlFragmentString("ReactionImageFields", "QueryFragment ReactionImageFields : Image {uri,width,height,name,scale}");
  }

  /**
   * The media block selects the same keys that the size-aware media model and its deserializers
   * map: id, image, large_image with uri, width and height, message, owner with id and name, and
   * created_time. Its profile_pic_size placeholder must be set by each query that embeds it.
   */
  public static final GraphQlFragmentString reactionStoryAttachmentFragment() {
    return new GraphQlFragmentString("ReactionStoryAttachmentFragment", "QueryFragment ReactionStoryAttachmentFragment : ReactionStoryAttachment {__type__{name},action_default_message{text},story{id,url,cache_id,creation_time,title,timestamp,text{text},message{text},actors{__type__{name},name,profile_picture.size(<profile_pic_size>){@ReactionImageFields}}},description{text},message{text},title{text},subtitle{text},meta{text},photo{id,image{uri,width,height}},media{id,image{@ReactionImageFields},large_image{uri,width,height},message{text},owner{id,name},created_time},image{@ReactionImageFields},profile{__type__{name},id,name,tags,profile_url,image.size(<profile_pic_size>){@ReactionImageFields},cover_photo{photo{image{@ReactionImageFields}}}},actions{url,styles,text{text}},review{id},digital_good{name,native_url,tracking,icon{uri},body{text},star_rating{value},sponsored_data{user}},story_attachments_icon_image{@ReactionImageFields}}");
  }

  /**
   * Embeds the attachment fragment, so a query using it also needs the attachment and image
   * fragments. Its attachment_styles and action_styles placeholders are why the reaction query has
   * setters for them.
   */
  public static final GraphQlFragmentString reactionStoryFragment() {
    return new GraphQlFragmentString("ReactionStoryFragment", "QueryFragment ReactionStoryFragment : ReactionUnit {id,unit_type,primary_color,subtitle,icon{@ReactionImageFields},image{@ReactionImageFields},message{text},summary{text},header{text},footer{text},reaction_attachments.styles(<attachment_styles>){style_list,edges{node{@ReactionStoryAttachmentFragment}},actions{styles,text{text},group{id,name},page{id,name,url},profile{id,name},related_users{id,name,url},story{id}},page_info{end_cursor,has_next_page}},show_more_attachments_prompt{text},reaction_actions.styles(<action_styles>){action_style_list,action_default_message{text},group{id},__type__{name},profile{id},story{id}}}");
  }
}
