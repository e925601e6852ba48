/*
 * Gives the Class objects of four contact model types, so callers can name the type a query's
 * answer is read into without spelling out the nested model names.
 */
package com.facebook.contacts.graphql;

/**
 * The model classes that the contacts queries' answers are read into.
 */
public class ContactGraphQLModels {
  /**
   * Returns a class literal, which does not run the model's static initialisation.
   */
  public static Class<ContactGraphQLModels$ContactModel> getContactType() {
    return ContactGraphQLModels$ContactModel.class;
  }

  public static Class<ContactGraphQLModels$FetchContactByProfileIdQueryModel> getFetchContactByProfileIdQueryType() {
    return ContactGraphQLModels$FetchContactByProfileIdQueryModel.class;
  }

  public static Class<ContactGraphQLModels$FetchContactsFullQueryModel> getFetchContactsFullQueryType() {
    return ContactGraphQLModels$FetchContactsFullQueryModel.class;
  }

  public static Class<ContactGraphQLModels$FetchContactsFullWithAfterQueryModel> getFetchContactsFullWithAfterQueryType() {
    return ContactGraphQLModels$FetchContactsFullWithAfterQueryModel.class;
  }
}
