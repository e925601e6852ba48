/*
 * Represents a name as its locale, text and list of parts, and lets it be parcelled, visited and
 * cloned. The parcel constructor and writeToParcel must keep the order locale, parts, text. The
 * accept method hands the name to a visitor and walks into each part that is itself visitable.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.Map;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.common.json.FbJsonField;

import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.collect.ImmutableList;

public abstract class GeneratedGraphQLName implements Parcelable, GraphQLVisitableModel, Cloneable {

    @JsonProperty("locale")
    public final String locale;

    @JsonProperty("parts")
    public final ImmutableList<GraphQLNamePart> parts;

    @JsonProperty("text")
    public final String text;

    public GeneratedGraphQLName() {
        this.locale = null;
        this.parts = null;
        this.text = null;
    }

    protected GeneratedGraphQLName(Parcel parcel) {
        this.locale = parcel.readString();
        this.parts = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLNamePart.class.getClassLoader()));
        this.text = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.locale);
        parcel.writeList(this.parts);
        parcel.writeString(this.text);
    }

    public static final Creator<GraphQLName> CREATOR = new GeneratedGraphQLName$1();

  public String getLocale() {
    return locale;
  }

  public ImmutableList<GraphQLNamePart> getParts() {
    return parts;
  }

  public String getText() {
    return text;
  }

  @Override
  public Map<String, FbJsonField> getJsonFields() {
    // Returns the one static map held by GraphQLNameDeserializer, shared by every name rather than
    // copied per instance.
    return GraphQLNameDeserializer.jsonFieldMap;
  }

  /**
   * Visits this model and, when the visitor asks for it, its child models.
   */
  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // Parts are visited only when visitModel returns true. afterVisitModel below runs either way,
    // so each visitModel call is paired with exactly one afterVisitModel call.
    if (visitor.visitModel(this)) {
      visitChildren(visitor, parts);
    }
    visitor.afterVisitModel(this);
  }

  private static void visitChild(GraphQLModelVisitor visitor, Object child) {
    // Entries that are not visitable models are skipped without error.
    if (child instanceof GraphQLVisitableModel) {
      ((GraphQLVisitableModel) child).accept(visitor);
    }
  }

  private static void visitChildren(GraphQLModelVisitor visitor, java.util.List<?> children) {
    // A null parts list simply means there are no children to visit.
    if (children != null) {
      for (Object child : children) {
        visitChild(visitor, child);
      }
    }
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // Object.clone makes a shallow copy, so the clone shares the same parts list and strings. It
    // does not throw here because the class implements Cloneable.
    return super.clone();
  }
}
