package com.facebook.contacts.graphql;

/**
 * The field values a ContactGraphQLModels$CoverPhotoModel is made from; an empty builder holds the defaults.
 */
public class ContactGraphQLModels$CoverPhotoModel$Builder {
  public ContactGraphQLModels$CoverPhotoModel$FocusModel focus;
  public ContactGraphQLModels$CoverPhotoModel$PhotoModel photo;
}
