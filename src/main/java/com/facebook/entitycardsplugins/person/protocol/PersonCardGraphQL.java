package com.facebook.entitycardsplugins.person.protocol;

import com.facebook.graphql.query.GraphQlFragmentString;

/**
 * The person card query and the fragments of its context items.
 */
public final class PersonCardGraphQL {
  private PersonCardGraphQL() {
  }

  /** A new query each call, so parameters set on one do not affect another. */
  public static final PersonCardGraphQL$PersonCardQueryString personCardQuery() {
    return new PersonCardGraphQL$PersonCardQueryString();
  }

  public static final GraphQlFragmentString personCardContextItem() {
    return new GraphQlFragmentString("PersonCardContextItem", "QueryFragment PersonCardContextItem : TimelineContextListItem {type,target_type,url,time,title{@DefaultTextWithEntitiesLongFields},icon.scale(<image_scale>){@DefaultImageFields},image.scale(<image_scale>){@DefaultImageFields},badge_count{count},application{id,name},node{@PersonCardContextItemNode}}");
  }

  public static final GraphQlFragmentString personCardContextItemNode() {
    return new GraphQlFragmentString("PersonCardContextItemNode", "QueryFragment PersonCardContextItemNode : Node {__type__{name},id,cache_id,name,created_time,modified_time,can_viewer_add_tags,is_disturbing,legacy_api_story_id,album{id},image.scale(<image_scale>){@DefaultImageFields}}");
  }
}
