package com.facebook.contacts.graphql;

import com.facebook.graphql.querybuilder.common.CommonGraphQLModels$DefaultImageFieldsModel;

/**
 * The field values a ContactGraphQLModels$CoverPhotoModel$PhotoModel is made from; an empty
 * builder holds the defaults.
 */
public class ContactGraphQLModels$CoverPhotoModel$PhotoModel$Builder {
  public CommonGraphQLModels$DefaultImageFieldsModel imageMidres;
  public CommonGraphQLModels$DefaultImageFieldsModel imageLowres;
  public CommonGraphQLModels$DefaultImageFieldsModel imageHighres;
}
