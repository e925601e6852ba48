/*
 * Describes the GraphQL query that fetches the viewer's full taggable activities, typed to
 * FetchTaggableActivitiesQueryModel, with the query text referencing the MinutiaeTaggableActivity
 * fragment.
 */
package com.facebook.composer.minutiae.graphql;

import com.facebook.graphql.query.GraphQlFragmentString;
import com.facebook.graphql.query.TypedGraphQlQueryString;
import com.google.common.collect.ImmutableSet;

public class FetchTaggableActivitiesGraphQL$FetchTaggableActivitiesQueryString extends
      TypedGraphQlQueryString<FetchTaggableActivitiesGraphQLModels$FetchTaggableActivitiesQueryModel> {

     /**
      * Declares three parameter names; unlike the icon picker query string, this class defines no
      * setters for them.
      */
     public FetchTaggableActivitiesGraphQL$FetchTaggableActivitiesQueryString() {
       super(FetchTaggableActivitiesGraphQLModels.getFetchTaggableActivitiesQueryModelType(),
           false,
           "FetchTaggableActivitiesQuery",
           "Query FetchTaggableActivitiesQuery {viewer(){taggable_activities{@MinutiaeTaggableActivity}}}",
            "fc2b994511330809a341065dd6486a0d",
            "10153128497186729",
        ImmutableSet.<String>of(),
          new String[]{"image_scale","minutiae_image_size_large","dont_load_templates"});
     }


 /**
  * Supplies the five fragment definitions sent with the query, built afresh on each call.
  */
 @Override
 protected GraphQlFragmentString[] getFragments() {
   return new GraphQlFragmentString[]{
      MinutiaeDefaultsGraphQL.taggableActivityFragment(),
      MinutiaeDefaultsGraphQL.taggableActivityFieldsFragment(),
      MinutiaeDefaultsGraphQL.taggableActivityImageFragment(),
      MinutiaeDefaultsGraphQL.taggableActivityTemplateFragment(),
      MinutiaeDefaultsGraphQL.taggableActivityPreviewFragment()
    };
 }

}
