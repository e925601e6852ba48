package com.facebook.feed.rows.plugins.leadgen.util;

import com.facebook.graphql.model.GraphQLLeadGenInfoFieldData;

/**
 * One field of a lead form together with what the user typed into it.
 */
public class LeadGenInfoFieldUserData {
  private final GraphQLLeadGenInfoFieldData fieldData;
  private final String userInput;

  public LeadGenInfoFieldUserData(GraphQLLeadGenInfoFieldData fieldData, String userInput) {
    this.fieldData = fieldData;
    this.userInput = userInput;
  }

  public GraphQLLeadGenInfoFieldData getFieldData() {
    return fieldData;
  }

  public String getUserInput() {
    return userInput;
  }
}
