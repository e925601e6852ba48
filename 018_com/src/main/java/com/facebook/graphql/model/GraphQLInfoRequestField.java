/*
 * Adds a fieldStatus enum to the generated info-request-field model and carries it through a
 * Parcel. The read order must match the write order: the superclass data first, then the status as
 * its enum name.
 */
package com.facebook.graphql.model;

import android.os.Parcel;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.graphql.enums.GraphQLInfoRequestFieldStatus;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

@JsonDeserialize(using = GraphQLInfoRequestFieldDeserializer.class)
@JsonSerialize(using = GraphQLInfoRequestFieldSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public class GraphQLInfoRequestField extends GeneratedGraphQLInfoRequestField {

  protected GraphQLInfoRequestFieldStatus fieldStatus;

  public GraphQLInfoRequestField() {
    // A new instance starts with UNSET_OR_UNRECOGNIZED_ENUM_VALUE, so its status is never null
    // after this constructor.
    fieldStatus = GraphQLInfoRequestFieldStatus.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
  }

  protected GraphQLInfoRequestField(Parcel in){
    super(in);
    // Must come after super(in), because the superclass consumes its own values from the parcel
    // first. It then reads the status string that writeToParcel appended.
    fieldStatus = GraphQLInfoRequestFieldStatus.fromString(in.readString());
  }

  @Override
  public void writeToParcel(Parcel out, int flags){
    super.writeToParcel(out, flags);
    // Writes the constant's name(), which is the form fromString reads back on the receiving side.
    out.writeString(getFieldStatus().name());
  }

  public GraphQLInfoRequestFieldStatus getFieldStatus() {
    return fieldStatus;
  }
}
