package com.facebook.contacts.graphql;

/**
 * The field values a ContactGraphQLModels$CoverPhotoModel$FocusModel is made from; an empty builder holds the defaults.
 */
public class ContactGraphQLModels$CoverPhotoModel$FocusModel$Builder {
  public double x;
  public double y;
}
