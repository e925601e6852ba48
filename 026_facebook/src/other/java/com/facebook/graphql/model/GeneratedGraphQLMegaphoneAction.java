/*
 * Models a megaphone action by three optional strings (style, title and URL) and supports a
 * visitor, a shallow clone and Android Parcel transport. accept uses the visitor's enter,
 * visitField and exit calls. The no-argument constructor leaves every string null. The Parcel
 * constructor reads style, title and URL in the same order writeToParcel writes them.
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

/**
 * The superclass of the thing we use for our models, |GraphQLMegaphoneAction|.
 */
public abstract class GeneratedGraphQLMegaphoneAction implements Parcelable, GraphQLVisitableModel, Cloneable  {

  /**
   * Creator that Android looks up to rebuild actions from a Parcel.
   */
  public static final Parcelable.Creator<GraphQLMegaphoneAction> CREATOR = new GeneratedGraphQLMegaphoneAction$1();
  @JsonProperty("style")
  @Nullable
  public final String style;
  @JsonProperty("title")
  @Nullable
  public final String title;
  @JsonProperty("url")
  @Nullable
  public final String urlString;

  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return GraphQLMegaphoneActionDeserializer.jsonFields;
  }

  public GraphQLObjectType.ObjectType getObjectType() {
    return GraphQLObjectType.ObjectType.MegaphoneAction;
  }

  public void accept(GraphQLModelVisitor modelVisitor) {
    // Fields are visited only when enter returns true; exit is called either way.
    if (modelVisitor.enter(this)) {
      modelVisitor.visitField("style", "style", this.style, this);
      modelVisitor.visitField("title", "title", this.title, this);
      modelVisitor.visitField("url", "urlString", this.urlString, this);
    }
    modelVisitor.exit(this);
  }

  public GeneratedGraphQLMegaphoneAction() {
    this.style = null;
    this.title = null;
    this.urlString = null;
  }

    @Override
  public Object clone() {
    // shallow!
    try {
      // Copies the three string references into a new instance.
      return super.clone();
    } catch (CloneNotSupportedException e) {
      // won't get here, ever.
      throw rethrow(e);
    }
  }

    
  protected GeneratedGraphQLMegaphoneAction(Parcel in) {
    // Reordering these reads without changing writeToParcel would swap the strings, for example
    // putting the title into style.
    this.style = in.readString();
    this.title = in.readString();
    this.urlString = in.readString();
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.style);
    dest.writeString(this.title);
    dest.writeString(this.urlString);
  }

  @Override
  public int describeContents() {
    // 0 means there are no file descriptors in the contents.
    return 0;
  }

  // Rethrows a checked exception without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

}
