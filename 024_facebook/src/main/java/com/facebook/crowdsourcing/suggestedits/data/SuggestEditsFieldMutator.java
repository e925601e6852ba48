/*
 * Derives new suggest-edits fields and headers from existing ones, leaving the inputs untouched.
 * Each method converts its input to a model, copies it through a builder with one part replaced,
 * and returns the copy. Field edge-list changes funnel into withEdges, which rebuilds the
 * crowdsourced field's user values around a new edge list. addPageTopic appends through addEdge
 * and replaceEdge, while setPlace, setFieldNodeValues and setFieldText go through addNode, which
 * leaves exactly one edge. Several methods return the input itself when the part they would edit
 * is absent.
 */
package com.facebook.crowdsourcing.suggestedits.data;

import com.facebook.crowdsourcing.protocol.graphql.SuggestEditsInterfaces$CrowdsourcedField;
import com.facebook.crowdsourcing.protocol.graphql.SuggestEditsInterfaces$CrowdsourcedField$UserValues;
import com.facebook.crowdsourcing.protocol.graphql.SuggestEditsInterfaces$SuggestEditsField;
import com.facebook.crowdsourcing.protocol.graphql.SuggestEditsInterfaces$SuggestEditsHeader;
import com.facebook.crowdsourcing.protocol.graphql.SuggestEditsModels$CrowdsourcedAddressModel$CityModel;
import com.facebook.crowdsourcing.protocol.graphql.SuggestEditsModels$CrowdsourcedCategoryModel$PageModel;
import com.facebook.crowdsourcing.protocol.graphql.SuggestEditsModels$CrowdsourcedPhotoModel$PhotoModel;
import com.facebook.crowdsourcing.protocol.graphql.SuggestEditsModels$SuggestEditsHeaderModel;
import com.facebook.crowdsourcing.protocol.graphql.SuggestEditsModels$CrowdsourcedFieldModel;
import com.facebook.crowdsourcing.protocol.graphql.SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel;
import com.facebook.crowdsourcing.protocol.graphql.SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel;
import com.facebook.crowdsourcing.protocol.graphql.SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel$NodeModel;
import com.facebook.crowdsourcing.protocol.graphql.SuggestEditsModels$SuggestEditsFieldModel;
import com.facebook.crowdsourcing.suggestedits.helper.ExtractValuesHelper;
import com.facebook.graphql.enums.GraphQLSuggestEditsFieldOptionType;
import com.facebook.ipc.katana.model.FacebookPlace;
import com.facebook.ipc.model.PageTopic;
import com.google.common.collect.ImmutableList;

/**
 * Helpers for mutating SuggestEditsFields.
 */
public class SuggestEditsFieldMutator {

  /**
   * Only the option type differs; every other property is copied from the converted field model.
   */
  public static SuggestEditsInterfaces$SuggestEditsField setOptionType(
      SuggestEditsInterfaces$SuggestEditsField field, GraphQLSuggestEditsFieldOptionType type) {
    return new SuggestEditsModels$SuggestEditsFieldModel$Builder().from(
        SuggestEditsModels$SuggestEditsFieldModel.from(field))
        .setOptionType(type)
        .build();
  }

  /**
   * Appends the topic as a new page edge unless an existing edge already points at the same page
   * id. A duplicate topic, or a field that converts to no model, gives back the same field object.
   */
  public static SuggestEditsInterfaces$SuggestEditsField addPageTopic(
      SuggestEditsInterfaces$SuggestEditsField field, PageTopic pageTopic) {
    SuggestEditsModels$SuggestEditsFieldModel fieldModel =
        SuggestEditsModels$SuggestEditsFieldModel.from(field);
    if (fieldModel == null) {
      return field;
    }
    ImmutableList<SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel> edges =
        fieldModel
            .getCrowdsourcedFieldModel()
            .getUserValuesModel()
            .getEdges();
    // Page ids are compared as strings, so topic id 42 becomes "42" and matches an existing edge
    // whose page id is "42".
    String pageId = Long.toString(pageTopic.id);
    for (SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel edge : edges) {
      SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel$NodeModel pageTopicNode = edge.getNode();
      // Each existing node is read as a page node, and the scan stops at the first id match.
      if (pageTopicNode.getPage().getId().equals(pageId)) {
        // The field already contains this page topic
        return field;
      }
    }
    SuggestEditsModels$CrowdsourcedCategoryModel$PageModel page =
        new SuggestEditsModels$CrowdsourcedCategoryModel$PageModel$Builder()
            .setId(pageId)
            .setName(pageTopic.displayName)
            .build();
    SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel$NodeModel newPageTopicNode =
        new SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel$NodeModel$Builder()
            .setPage(page)
            .build();
    SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel newPageTopicEdge = new SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel$Builder()
        .setNode(newPageTopicNode)
        .build();
    // addEdge places the new edge after all existing ones.
    return addEdge(field, newPageTopicEdge);
  }

  /**
   * Inserts rather than overwrites: the edge goes in at index and later edges shift one place
   * right, so edges [A, B] with index 1 and edge X become [A, X, B]. The index must lie between 0
   * and the edge count, and the count itself appends. A field without user values is returned
   * unchanged.
   */
  public static SuggestEditsInterfaces$SuggestEditsField replaceEdge(
      SuggestEditsInterfaces$SuggestEditsField field,
      int index,
      CrowdsourcedField.UserValues.Edges edge) {
    UserValues values = ExtractValuesHelper.getUserValues(field);
    if (values == null) {
      return field;
    } else {
      SuggestEditsModels$SuggestEditsFieldModel fieldModel =
          SuggestEditsModels$SuggestEditsFieldModel.from(field);
      // The incoming edge is converted to a model so it can sit in the model edge list.
      ImmutableList<SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel> insertedEdges = insertEdge(
          fieldModel.getCrowdsourcedFieldModel().getUserValuesModel().getEdges(),
          index,
          SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel.from(edge));
      return withEdges(fieldModel, insertedEdges);
    }
  }

  /**
   * Removes the edge at index. An index at or past the edge count, or a field without user values,
   * returns the field unchanged. A negative index matches no position in removeAt, so it yields a
   * copy that keeps every edge.
   */
  public static SuggestEditsInterfaces$SuggestEditsField removeEdge(SuggestEditsInterfaces$SuggestEditsField field, int index) {
    UserValues values = ExtractValuesHelper.getUserValues(field);
    if (values == null || values.getEdges().size() <= index) {
      return field;
    } else {
      SuggestEditsModels$SuggestEditsFieldModel fieldModel =
          SuggestEditsModels$SuggestEditsFieldModel.from(field);
      ImmutableList<SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel> removedEdges =
          removeAt(fieldModel.getCrowdsourcedFieldModel().getUserValuesModel().getEdges(), index);
      return withEdges(fieldModel, removedEdges);
    }
  }

  /**
   * Sets the city on the field's node from the place: the page id becomes the city id, the place
   * name becomes the city name, and the coordinates become its location. The result holds this
   * node as its single edge, and a field without a node is returned unchanged.
   */
  public static SuggestEditsInterfaces$SuggestEditsField setPlace(SuggestEditsInterfaces$SuggestEditsField field, FacebookPlace facebookPlace) {
    SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel$NodeModel originalNode = SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel$NodeModel.from(ExtractValuesHelper.getNode(field));
    if (originalNode == null) {
      return field;
    } else {
      SuggestEditsModels$CrowdsourcedAddressModel$CityModel$LocationModel locationModel =
          new SuggestEditsModels$CrowdsourcedAddressModel$CityModel$LocationModel$Builder()
              .setLatitude(facebookPlace.mLatitude)
              .setLongitude(facebookPlace.mLongitude)
              .build();

      // String.valueOf turns the numeric page id into the id string, so 123 becomes "123".
      SuggestEditsModels$CrowdsourcedAddressModel$CityModel cityModel =
          new SuggestEditsModels$CrowdsourcedAddressModel$CityModel$Builder()
              .setId(String.valueOf(facebookPlace.mPageId))
              .setName(facebookPlace.mName)
              .setLocation(locationModel)
              .build();

      // Copying from originalNode keeps the node's other properties; only the city is replaced.
      SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel$NodeModel alteredNode = new SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel$NodeModel$Builder()
          .from(originalNode)
          .setCity(cityModel)
          .build();
      return addNode(field, alteredNode);
    }
  }

  /**
   * Uses the same node-copy pattern as setPlace but overwrites the node's value and note. Other
   * node properties stay, and the field ends up with this one edge.
   */
  public static SuggestEditsInterfaces$SuggestEditsField setFieldNodeValues(
      SuggestEditsInterfaces$SuggestEditsField field,
      String value,
      String note) {
    SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel$NodeModel originalNode = SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel$NodeModel.from(ExtractValuesHelper.getNode(field));
    if (originalNode == null) {
      return field;
    } else {
      SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel$NodeModel alteredNode = new SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel$NodeModel$Builder()
          .from(originalNode)
          .setValue(value)
          .setNote(note)
          .build();
      return addNode(field, alteredNode);
    }
  }

  /**
   * Sets the header's name text. A header without a model, or without a name field, comes back
   * unchanged. A name field with no node gets a new empty node to carry the text.
   */
  public static SuggestEditsHeader setHeaderText(SuggestEditsHeader header, String value) {
    SuggestEditsModels$SuggestEditsHeaderModel headerModel =
        SuggestEditsModels$SuggestEditsHeaderModel.from(header);
    if (headerModel == null || headerModel.getNameFieldModel() == null) {
      return header;
    } else {
      SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel$NodeModel originalNode =
          SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel$NodeModel.from(ExtractValuesHelper.getFieldNode(header.getNameField()));
      SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel$NodeModel basisNode = (originalNode == null)
          ? new SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel$NodeModel$Builder().build()
          : originalNode;
      SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel$NodeModel newNode = withNodeText(basisNode, value);
      // The name field is reduced to one edge holding the new node, whatever edges it had before.
      ImmutableList<SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel> newEdges = ImmutableList.of(new SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel$Builder()
          .setNode(newNode)
          .build());
      // withUserValues copies the name field but builds its user values from this edge list alone.
      SuggestEditsModels$CrowdsourcedFieldModel alteredField =
          withUserValues(headerModel.getNameFieldModel(), newEdges);
      return new SuggestEditsModels$SuggestEditsHeaderModel$Builder()
          .from(headerModel)
          .setNameField(alteredField)
          .build();
    }
  }

  /**
   * Unlike setFieldNodeValues, a missing node does not cause an early return. An empty node is
   * created and given the text, so the result has one text edge either way.
   */
  public static SuggestEditsInterfaces$SuggestEditsField setFieldText(SuggestEditsInterfaces$SuggestEditsField field, String value) {
    SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel$NodeModel originalNode = SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel$NodeModel.from(ExtractValuesHelper.getNode(field));
    SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel$NodeModel basisNode = (originalNode == null)
        ? new SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel$NodeModel$Builder().build()
        : originalNode;
    SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel$NodeModel newNode = withNodeText(basisNode, value);
    return addNode(field, newNode);
  }

  /**
   * Replaces the field's whole edge list with a single edge wrapping nodeModel, so a field with
   * three edges comes back with one.
   */
  public static SuggestEditsInterfaces$SuggestEditsField addNode(SuggestEditsInterfaces$SuggestEditsField field, SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel$NodeModel nodeModel) {
    SuggestEditsModels$SuggestEditsFieldModel fieldModel =
        SuggestEditsModels$SuggestEditsFieldModel.from(field);
    ImmutableList<SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel> newEdges = ImmutableList.of(
        new SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel$Builder()
            .setNode(nodeModel)
            .build());
    return withEdges(fieldModel, newEdges);
  }

  /**
   * Appends by inserting at an index equal to the current edge count, so [A, B] plus C becomes [A,
   * B, C]. A field without a crowdsourced field or without user values is returned unchanged.
   */
  private static SuggestEditsInterfaces$SuggestEditsField addEdge(
      SuggestEditsInterfaces$SuggestEditsField field, SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel edge) {
    return field.getCrowdsourcedField() == null
        || field.getCrowdsourcedField().getUserValues() == null ?
        field :
        replaceEdge(field, field.getCrowdsourcedField().getUserValues().getEdges().size(), edge);
  }

  /**
   * Builds a new list from the edges before index, then the new edge, then the rest; the input
   * list is left as it is. List.subList throws IndexOutOfBoundsException when index is negative or
   * greater than the size.
   */
  private static ImmutableList<SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel> insertEdge(
      ImmutableList<SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel> edges,
      int index,
      SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel edge) {
    ImmutableList.Builder<SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel> edgesBuilder = new ImmutableList.Builder<SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel>();
    edgesBuilder.addAll(edges.subList(0, index));
    edgesBuilder.add(edge);
    edgesBuilder.addAll(edges.subList(index, edges.size()));
    return edgesBuilder.build();
  }

  /**
   * Copies every edge except the one at index, so [A, B, C] with index 1 gives [A, C]. An index
   * outside the list removes nothing.
   */
  private static ImmutableList<SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel> removeAt(ImmutableList<SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel> edges, int index) {
    ImmutableList.Builder<SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel> edgesBuilder = new ImmutableList.Builder<SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel>();
    for (int i = 0; i < edges.size(); i++) {
      if (i != index) {
        edgesBuilder.add(edges.get(i));
      }
    }
    return edgesBuilder.build();
  }

  /**
   * Replaces the edges of the header's photo field with a single edge whose node holds only a
   * photo with photoUri. The header is expected to have a photo field, because headerField's user
   * values are read directly.
   */
  public static SuggestEditsHeader setHeaderPhoto(SuggestEditsHeader header, String photoUri) {
    SuggestEditsModels$CrowdsourcedFieldModel headerField = SuggestEditsModels$CrowdsourcedFieldModel.from(header.getPhotoField());
    SuggestEditsModels$SuggestEditsHeaderModel headerModel =
        SuggestEditsModels$SuggestEditsHeaderModel.from(header);
    SuggestEditsModels$CrowdsourcedPhotoModel$PhotoModel$ImageModel imageModel =
        new SuggestEditsModels$CrowdsourcedPhotoModel$PhotoModel$ImageModel$Builder()
        .setUri(photoUri)
        .build();
    SuggestEditsModels$CrowdsourcedPhotoModel$PhotoModel photoModel =
        new SuggestEditsModels$CrowdsourcedPhotoModel$PhotoModel$Builder()
        .setImage(imageModel)
        .build();
    SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel$NodeModel node = new SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel$NodeModel$Builder()
        .setPhoto(photoModel)
        .build();
    SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel edge = new SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel$Builder()
        .setNode(node)
        .build();
    // Unlike withUserValues, the existing user values, the photo field and the header are each
    // copied through their builder's from. Their other properties therefore survive, and only the
    // edges and the photo field change.
    SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel userValues = SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$Builder.from(headerField.getUserValuesModel())
        .setEdges(ImmutableList.of(edge))
        .build();
    SuggestEditsModels$CrowdsourcedFieldModel crowdsourcedFieldModel = SuggestEditsModels$CrowdsourcedFieldModel$Builder.from(headerField)
        .setUserValues(userValues)
        .build();
    headerModel = SuggestEditsModels$SuggestEditsHeaderModel$Builder.from(headerModel)
        .setPhotoField(crowdsourcedFieldModel)
        .build();
    return headerModel;
  }

  /**
   * Swaps in a new edge list and copies the field model's other properties. User-values properties
   * other than the edges are not carried over; see withUserValues.
   */
  private static SuggestEditsModels$SuggestEditsFieldModel withEdges(
      SuggestEditsModels$SuggestEditsFieldModel oldModel,
      ImmutableList<SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel> newEdges) {

    SuggestEditsModels$CrowdsourcedFieldModel alterField =
        withUserValues(oldModel.getCrowdsourcedFieldModel(), newEdges);

    return new SuggestEditsModels$SuggestEditsFieldModel$Builder()
        .from(oldModel)
        .setCrowdsourcedField(alterField)
        .build();
  }

  /**
   * The user values are built fresh with only the edge list, so any other user-values property of
   * fieldModel is dropped, while the crowdsourced field's own properties are copied.
   */
  private static SuggestEditsModels$CrowdsourcedFieldModel withUserValues(
      SuggestEditsModels$CrowdsourcedFieldModel fieldModel,
      ImmutableList<SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel> newEdges) {
    SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel newValues =
        new SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$Builder()
        .setEdges(newEdges)
        .build();
    return new SuggestEditsModels$CrowdsourcedFieldModel$Builder()
        .from(fieldModel)
        .setUserValues(newValues)
        .build();
  }

  private static SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel$NodeModel
      withNodeText(SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel$NodeModel originalNode, String value) {
    // Copies every node property and replaces only the text.
    return new SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel$NodeModel
        .Builder()
        .from(originalNode)
        .setText(value)
        .build();
  }

}
