/*
 * Holds one page-role record made of an id, a url string and a writer page, and carries it through
 * Android Parcel transport, visitor traversal and JSON field lookup. writeToParcel and the Parcel
 * constructor must handle the fields in the same order, id then url then writer, because a Parcel
 * carries no field names. accept hands the same three fields to a GraphQLModelVisitor, and clone
 * gives a shallow field-by-field copy.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLPersistableNode;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public abstract class GeneratedGraphQLTvProgramWriterRelationshipPageRole
    implements Parcelable, GraphQLPersistableNode, GraphQLVisitableModel, Cloneable {

  /**
   * Unparcels into GraphQLTvProgramWriterRelationshipPageRole, the type CREATOR is declared for;
   * newArray only allocates an array of nulls.
   */
  public static final Parcelable.Creator<GraphQLTvProgramWriterRelationshipPageRole> CREATOR = new
      Parcelable.Creator<GraphQLTvProgramWriterRelationshipPageRole>() {
        @Override
        public GraphQLTvProgramWriterRelationshipPageRole createFromParcel(Parcel source) {
          return new GraphQLTvProgramWriterRelationshipPageRole(source);
        }

        @Override
        public GraphQLTvProgramWriterRelationshipPageRole[] newArray(int size) {
          return new GraphQLTvProgramWriterRelationshipPageRole[size];
        }
      };

  @JsonProperty("id")
  @Nullable
  public final String id;

  @JsonProperty("url")
  @Nullable
  public final String urlString;

  @JsonProperty("writer")
  @Nullable
  public final GraphQLPage writer;

  @Nullable
  private GraphQLNode node = null;

  @Nullable
  private GraphQLEntity entity = null;

  @Nullable
  public String getId() {
    return id;
  }

  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return GraphQLTvProgramWriterRelationshipPageRoleDeserializer.jsonFields;
  }

  public GraphQLObjectType.ObjectType getObjectType() {
    return GraphQLObjectType.ObjectType.TvProgramWriterRelationshipPageRole;
  }

  public void accept(GraphQLModelVisitor modelVisitor) {
    // Fields are visited only when visit returns true, but endVisit runs in both cases.
    if (modelVisitor.visit(this)) {
      modelVisitor.visitField("id", "id", id, this);
      modelVisitor.visitField("url", "urlString", urlString, this);
      modelVisitor.visitField("writer", "writer", writer, this);
    }
    modelVisitor.endVisit(this);
  }

  /**
   * The three fields are final, so every constructor must assign each of them; here all start
   * null.
   */
  public GeneratedGraphQLTvProgramWriterRelationshipPageRole () {
    id = null;
    urlString = null;
    writer = null;
  }

  @Override
  public Object clone() {
    try {
      // Object.clone copies field values, so the copy shares the same writer object and strings.
      return super.clone();
    } catch (CloneNotSupportedException e) {
      // The throw keyword lets this branch compile without a return, since sneakyThrow never
      // returns normally.
      throw sneakyThrow(e);
    }
  }

  protected GeneratedGraphQLTvProgramWriterRelationshipPageRole(Parcel in) {
    id = in.readString();
    urlString = in.readString();
    writer = (GraphQLPage) in.readParcelable(GraphQLPage.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    out.writeString(id);
    out.writeString(urlString);
    out.writeParcelable(writer, flags);
  }

  // Rethrows the exception as is, without declaring or wrapping it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

}
