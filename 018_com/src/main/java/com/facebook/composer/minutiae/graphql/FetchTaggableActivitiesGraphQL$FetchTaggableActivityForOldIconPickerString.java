/*
 * Describes the GraphQL query that fetches the icons of one taggable activity, whose result is a
 * MinutiaeTaggableActivityIconsModel and not a model of its own.
 */
package com.facebook.composer.minutiae.graphql;

import com.facebook.graphql.query.GraphQlFragmentString;
import com.facebook.graphql.query.TypedGraphQlQueryString;
import com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQL;
import com.google.common.collect.ImmutableSet;

public class FetchTaggableActivitiesGraphQL$FetchTaggableActivityForOldIconPickerString extends
      TypedGraphQlQueryString<MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityIconsModel> {

     /**
      * The <taggable_activity_id> placeholder in the query text is the first of the four declared
      * parameters; this class offers no setter for it.
      */
     public FetchTaggableActivitiesGraphQL$FetchTaggableActivityForOldIconPickerString() {
       super(FetchTaggableActivitiesGraphQLModels.getFetchTaggableActivityForOldIconPickerModelType(),
           false,
           "FetchTaggableActivityForOldIconPicker",
           "Query FetchTaggableActivityForOldIconPicker {taggable_activity(<taggable_activity_id>){@MinutiaeTaggableActivityIcons}}",
            "a71652297e3f328a8118803868ed97d8",
            "10153120158316729",
        ImmutableSet.<String>of(),
          new String[]{"taggable_activity_id","minutiae_image_size_large","image_scale","load_icon_terms"});
     }


 /**
  * The four fragments, all about images or icons, match this query's focus on icons.
  */
 @Override
 protected GraphQlFragmentString[] getFragments() {
   return new GraphQlFragmentString[]{
      ConvertibleGraphQL.getImageFieldsFragment(),
      MinutiaeDefaultsGraphQL.iconFragment(),
      MinutiaeDefaultsGraphQL.iconImageFragment(),
      MinutiaeDefaultsGraphQL.iconTermsFragment()
    };
 }

}
