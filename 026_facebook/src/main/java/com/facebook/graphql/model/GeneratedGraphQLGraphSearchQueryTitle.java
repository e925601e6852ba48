/*
 * Holds the text of a graph search query title, a single nullable string read from the JSON key
 * text. The string is parceled with writeString and read back with readString in the parcel
 * constructor. accept passes it to a GraphQLModelVisitor between visitModel and afterVisitModel.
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

public abstract class GeneratedGraphQLGraphSearchQueryTitle
   implements Parcelable, GraphQLVisitableModel,Cloneable {
  public Object clone() {
    try {
      return super.clone();
    } catch (Throwable th) {
      throw rethrow(th);
    }
  }

  @JsonProperty("text")
  @Nullable
  public final String text;
@Nonnull
  public Map<String,FbJsonField> getJsonFields(){
    return GraphQLGraphSearchQueryTitleDeserializer.jsonFields;
  }
  public GraphQLObjectType.ObjectType getObjectType() {
    return GraphQLObjectType.ObjectType.GraphSearchQueryTitle;
  }
    /**
     * If visitModel returns false, the text field is skipped, but afterVisitModel is still called.
     */
    public void accept(GraphQLModelVisitor graphQLVisitor) {
  if (graphQLVisitor.visitModel(this)) {
    graphQLVisitor.visitStringField("text", "text", text, this);
  }
  graphQLVisitor.afterVisitModel(this);
    }
  public GeneratedGraphQLGraphSearchQueryTitle() {
    super();
    text = null;
  }
  /**
   * Reads the single string that writeToParcel wrote, so the two methods must change together if
   * fields are added.
   */
  protected GeneratedGraphQLGraphSearchQueryTitle(Parcel parcel) {
    super();
    this.text = parcel.readString();
  }
/**
 * Android uses this creator to rebuild a GraphQLGraphSearchQueryTitle from a parcel.
 */
public static final Parcelable.Creator<GraphQLGraphSearchQueryTitle> CREATOR = new GeneratedGraphQLGraphSearchQueryTitle$1();
  
    public void writeToParcel(Parcel parcel, int flags) {
      parcel.writeString(this.text);
    }

  public int describeContents() {
    return 0;
  }

  // Rethrows the throwable unchanged without having to declare it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
