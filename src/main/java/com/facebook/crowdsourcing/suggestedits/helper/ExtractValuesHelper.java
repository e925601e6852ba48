/*
 * Static lookups over the fetched models. getFieldNode walks field, user values, first edge, node;
 * every value getter here goes through it and then reads text or a photo address. The two boolean
 * checks look only at whether the header's name or photo field exists and is crowdsourceable. Only
 * getFieldNode and getPhotoUri accept a null argument; the other methods dereference theirs.
 */
package com.facebook.crowdsourcing.suggestedits.helper;

import com.facebook.crowdsourcing.protocol.graphql.SuggestEditsInterfaces$CrowdsourcedField;
import com.facebook.crowdsourcing.protocol.graphql.SuggestEditsInterfaces$CrowdsourcedField$UserValues;
import com.facebook.crowdsourcing.protocol.graphql.SuggestEditsInterfaces$CrowdsourcedField$UserValues$Edges;
import com.facebook.crowdsourcing.protocol.graphql.SuggestEditsInterfaces$CrowdsourcedField$UserValues$Edges$Node;
import com.facebook.crowdsourcing.protocol.graphql.SuggestEditsInterfaces$CrowdsourcedPhoto$Photo;
import com.facebook.crowdsourcing.protocol.graphql.SuggestEditsInterfaces$SuggestEditsField;
import com.facebook.crowdsourcing.protocol.graphql.SuggestEditsInterfaces$SuggestEditsHeader;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

/**
 * Reads the values shown in the suggest-edits rows out of the fetched models. A field's value is
 * the node of its first user value; anything missing on the way gives null.
 */
public final class ExtractValuesHelper {

  /**
   * Only static methods, so no instances.
   */
  private ExtractValuesHelper() {}

  /** The node of the field's first user value, or null when it has none. */
  @Nullable
  public static SuggestEditsInterfaces$CrowdsourcedField$UserValues$Edges$Node getFieldNode(
      @Nullable SuggestEditsInterfaces$CrowdsourcedField field) {
    // A null field gives null.
    if (field == null) {
      return null;
    }
    SuggestEditsInterfaces$CrowdsourcedField$UserValues userValues =
        field.getCrowdsourcedUserValues();
    if (userValues == null) {
      return null;
    }
    ImmutableList<? extends SuggestEditsInterfaces$CrowdsourcedField$UserValues$Edges> edges =
        userValues.getEdges();
    // Only the first edge counts, and later edges are never read. A null list, an empty list or a
    // null first element all give null; for example edges [null, v] give null, not v's node.
    if (edges == null || edges.isEmpty() || edges.get(0) == null) {
      return null;
    }
    // The node itself may be null and is passed through as is.
    return edges.get(0).getNode();
  }

  @Nullable
  public static SuggestEditsInterfaces$CrowdsourcedField$UserValues$Edges$Node getUserValueNode(
      SuggestEditsInterfaces$SuggestEditsField field) {
    // field must not be null; a null result from asCrowdsourcedField is handled by getFieldNode.
    return getFieldNode(field.asCrowdsourcedField());
  }

  @Nullable
  public static String getFieldText(SuggestEditsInterfaces$SuggestEditsField field) {
    SuggestEditsInterfaces$CrowdsourcedField$UserValues$Edges$Node node = getUserValueNode(field);
    return node == null ? null : node.getText();
  }

  @Nullable
  public static String getPageName(SuggestEditsInterfaces$SuggestEditsHeader header) {
    // header must not be null; a missing name field gives null through getFieldNode.
    SuggestEditsInterfaces$CrowdsourcedField$UserValues$Edges$Node node =
        getFieldNode(header.getNameField());
    return node == null ? null : node.getText();
  }

  public static boolean isPageNameEditable(SuggestEditsInterfaces$SuggestEditsHeader header) {
    // The first getNameField call guards the second, so a header without a name field gives false.
    return header.getNameField() != null && header.getNameField().isCrowdsourceable();
  }

  public static boolean isPhotoEditable(SuggestEditsInterfaces$SuggestEditsHeader header) {
    // Same guard as for the name: no photo field gives false.
    return header.getPhotoField() != null && header.getPhotoField().isCrowdsourceable();
  }

  /** The address of the header's photo, or null when the page has none. */
  @Nullable
  public static String getPhotoUri(@Nullable SuggestEditsInterfaces$SuggestEditsHeader header) {
    // Unlike the other header methods, this one accepts a null header.
    if (header == null) {
      return null;
    }
    SuggestEditsInterfaces$CrowdsourcedField$UserValues$Edges$Node node =
        getFieldNode(header.getPhotoField());
    if (node == null) {
      return null;
    }
    // A node can exist without a photo; that also gives null.
    SuggestEditsInterfaces$CrowdsourcedPhoto$Photo photo = node.getPhoto();
    return photo == null ? null : photo.getSrc();
  }
}
