/*
 * Builds a read-only page header whose name field carries the given page name, and wraps it in a
 * new, unedited header state. The name is wrapped from the inside out: a text node, then a single
 * edge, then the user values, then a read-only crowdsourced field, and finally the header model's
 * name field.
 */
package com.facebook.crowdsourcing.suggestedits.data;

import com.facebook.crowdsourcing.protocol.graphql.SuggestEditsInterfaces$SuggestEditsHeader;
import com.facebook.crowdsourcing.protocol.graphql.SuggestEditsModels$CrowdsourcedFieldModel;
import com.facebook.crowdsourcing.protocol.graphql.SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel;
import com.facebook.crowdsourcing.protocol.graphql.SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel;
import com.facebook.crowdsourcing.protocol.graphql.SuggestEditsModels$SuggestEditsHeaderModel;
import com.facebook.crowdsourcing.protocol.graphql.SuggestEditsModels$CrowdsourcedFieldModel$Builder;
import com.facebook.crowdsourcing.protocol.graphql.SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$Builder;
import com.facebook.crowdsourcing.protocol.graphql.SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel$Builder;
import com.facebook.crowdsourcing.protocol.graphql.SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel$NodeModel;
import com.facebook.crowdsourcing.protocol.graphql.SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel$NodeModel$Builder;
import com.facebook.crowdsourcing.protocol.graphql.SuggestEditsModels$SuggestEditsHeaderModel$Builder;
import com.google.common.collect.ImmutableList;

/**
 * Helper for creating new SuggestEditsHeaders
 */
public class SuggestEditsFieldCreator {

  /**
   * Creates a header field
   * @param pageName The name to display in the header
   */
  private static SuggestEditsInterfaces$SuggestEditsHeader buildHeader(String pageName) {
    // The page name is the node's only content, so with pageName "Cafe" the header's one name edge
    // reads "Cafe".
    SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel$NodeModel
        node = new SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel$NodeModel$Builder()
        .setText(pageName)
        .build();

    SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel
        edge = new SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel$Builder()
        .setNode(node)
        .build();

    SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel
        values = new SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$Builder()
        .setEdges(ImmutableList.of(edge))
        .build();

    // setReadOnly is applied before the field becomes the header's name field, and the name field
    // is the only header part set here.
    SuggestEditsModels$CrowdsourcedFieldModel header = new SuggestEditsModels$CrowdsourcedFieldModel$Builder()
        .setUserValues(values)
        .setReadOnly()
        .build();
    return new SuggestEditsModels$SuggestEditsHeaderModel$Builder()
        .setNameField(header)
        .build();
  }

  /**
   * Passing false leaves the state unedited: the initial and current header are the same object
   * and no pending header exists, so SuggestEditsHeaderHolder swaps in an edited copy on the first
   * change.
   */
  public static SuggestEditsHeaderState createHeaderState(String pageName) {
    return new SuggestEditsHeaderState(buildHeader(pageName), false);
  }
}
