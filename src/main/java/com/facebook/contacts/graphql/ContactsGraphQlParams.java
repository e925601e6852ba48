package com.facebook.contacts.graphql;

import com.facebook.graphql.query.GraphQlQueryParamSet$Builder;

import javax.inject.Inject;

/**
 * The parameters that every contact query shares, put in before a query's own (the id it asks
 * for). The contact fields that the queries of {@link ContactGraphQL} ask for take no arguments,
 * so there is none to put in.
 */
public class ContactsGraphQlParams {

  @Inject
  public ContactsGraphQlParams() {
  }

  public GraphQlQueryParamSet$Builder addParams(GraphQlQueryParamSet$Builder builder) {
    return builder;
  }
}
