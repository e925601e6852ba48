/*
 * Models one value of a graph search query filter: a selection flag, two nullable strings and an
 * optional node, each bound to a JSON key by Jackson annotations. writeToParcel and the Parcel
 * constructor move the four fields in one shared order of byte, string, string and parcelable.
 * accept hands the fields to a GraphQLModelVisitor in that same order.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public abstract class GeneratedGraphQLGraphSearchQueryFilterValue
   implements Parcelable, GraphQLVisitableModel,Cloneable {
  public Object clone() {
    try {
      return super.clone();
    } catch (Throwable th) {
      throw rethrow(th);
    }
  }

  @JsonProperty("is_selected")
  public final boolean isSelected;
  @JsonProperty("text")
  @Nullable
  public final String text;
  @JsonProperty("value")
  @Nullable
  public final String value;
  @JsonProperty("value_object")
  @Nullable
  public final GraphQLNode valueObject;
@Nonnull
  public Map<String,FbJsonField> getJsonFields(){
    return GraphQLGraphSearchQueryFilterValueDeserializer.jsonFieldMap;
  }
  public GraphQLObjectType.ObjectType getObjectType() {
    return GraphQLObjectType.ObjectType.GraphSearchQueryFilterValue;
  }
    /**
     * Fields are visited only if visitModel returns true, each through the boolean, string or
     * model visitor call that matches its type; afterVisitModel always runs.
     */
    public void accept(GraphQLModelVisitor graphQLVisitor) {
  if (graphQLVisitor.visitModel(this)) {
    graphQLVisitor.visitBooleanField("is_selected", "isSelected", isSelected, this);
    graphQLVisitor.visitStringField("text", "text", text, this);
    graphQLVisitor.visitStringField("value", "value", value, this);
    graphQLVisitor.visitModelField("value_object", "valueObject", valueObject, this);
  }
  graphQLVisitor.afterVisitModel(this);
    }
  public GeneratedGraphQLGraphSearchQueryFilterValue() {
    super();
    isSelected = false;
    text = null;
    value = null;
    valueObject = null;
  }
  /**
   * Reads must follow writeToParcel's order of byte, string, string, parcelable; any mismatch
   * would misread every later field.
   */
  protected GeneratedGraphQLGraphSearchQueryFilterValue(Parcel parcel) {
    super();
    // The flag travels as one byte: writeToParcel stores 1 for true and 0 for false. Only a byte
    // equal to 1 reads back as true, so 0 or any other value gives false.
    this.isSelected = parcel.readByte() == 1;
    this.text = parcel.readString();
    this.value = parcel.readString();
    this.valueObject = (GraphQLNode)parcel.readParcelable(GraphQLNode.class.getClassLoader());
  }
public static final Parcelable.Creator<GraphQLGraphSearchQueryFilterValue> CREATOR = new GeneratedGraphQLGraphSearchQueryFilterValue$1();
  
    public void writeToParcel(Parcel parcel, int flags) {
      parcel.writeByte((byte) (isSelected ? 1 : 0));
      parcel.writeString(this.text);
      parcel.writeString(this.value);
      parcel.writeParcelable(this.valueObject, flags);
    }

  public int describeContents() {
    return 0;
  }

  // Rethrows the throwable unchanged without having to declare it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
