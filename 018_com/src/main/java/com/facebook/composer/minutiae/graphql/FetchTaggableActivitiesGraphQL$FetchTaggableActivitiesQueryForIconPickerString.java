/*
 * Describes the GraphQL query that fetches the viewer's taggable activities for the icon picker,
 * typed to its result model. The constructor passes the model type, the query name, the query
 * text, two identifier strings, an empty set and the three parameter names the query accepts. The
 * setters fill those parameters, and getFragments supplies the fragment definitions sent along
 * with the query text.
 */
package com.facebook.composer.minutiae.graphql;

import com.facebook.graphql.query.GraphQlFragmentString;
import com.facebook.graphql.query.TypedGraphQlQueryString;
import com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQL;
import com.google.common.collect.ImmutableSet;

public class FetchTaggableActivitiesGraphQL$FetchTaggableActivitiesQueryForIconPickerString extends
      TypedGraphQlQueryString<FetchTaggableActivitiesGraphQLModels$FetchTaggableActivitiesQueryForIconPickerModel> {

     public FetchTaggableActivitiesGraphQL$FetchTaggableActivitiesQueryForIconPickerString() {
       super(FetchTaggableActivitiesGraphQLModels.getFetchTaggableActivitiesQueryForIconPickerModelType(),
           false,
           "FetchTaggableActivitiesQueryForIconPicker",
           "Query FetchTaggableActivitiesQueryForIconPicker {viewer(){taggable_activities{@MinutiaeTaggableActivityForIconPicker}}}",
            "2a5da14257e1108c749a397144b3ac54",
            "10153120158321729",
        ImmutableSet.<String>of(),
          new String[]{"minutiae_image_size_large","image_scale","load_icon_terms"});
     }

     /**
      * Each setter stores its value in paramSet under one of the names declared in the constructor
      * and returns this, so calls can be chained.
      */
     public FetchTaggableActivitiesGraphQL$FetchTaggableActivitiesQueryForIconPickerString setMinutiaeImageSizeLarge(String value) {
         paramSet.set("minutiae_image_size_large", value);
         return this;
     }

     public FetchTaggableActivitiesGraphQL$FetchTaggableActivitiesQueryForIconPickerString setImageScale(String value) {
         paramSet.set("image_scale", value);
         return this;
     }

     public FetchTaggableActivitiesGraphQL$FetchTaggableActivitiesQueryForIconPickerString setLoadIconTerms(String value) {
         paramSet.set("load_icon_terms", value);
         return this;
     }


 /**
  * Returns a new array on each call holding the six fragments sent with this query, among them
  * MinutiaeTaggableActivityForIconPicker, which the query text references.
  */
 @Override
 protected GraphQlFragmentString[] getFragments() {
   return new GraphQlFragmentString[]{
      ConvertibleGraphQL.getImageFieldsFragment(),
      MinutiaeDefaultsGraphQL.iconFragment(),
      MinutiaeDefaultsGraphQL.taggableActivityImageFragment(),
      MinutiaeDefaultsGraphQL.taggableActivityForIconPickerFragment(),
      MinutiaeDefaultsGraphQL.iconImageFragment(),
      MinutiaeDefaultsGraphQL.iconTermsFragment()
    };
 }

}
