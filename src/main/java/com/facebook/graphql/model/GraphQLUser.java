/*
 * A user model that adds to its generated base the views other code needs: plain getters,
 * conversion to a GraphQLProfile and to a GraphQLCatchallNode, and the hooks that visitors and the
 * JSON layer call. Each hook delegates to VisitableModels or to the base class. The constructors
 * only forward to GeneratedGraphQLUser, starting empty, from a builder or from a Parcel.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import java.util.Map;
import com.facebook.graphql.enums.GraphQLObjectType;

import android.os.Parcel;

public class GraphQLUser extends GeneratedGraphQLUser implements GraphQLVisitableModel, Cloneable {
  public GraphQLUser() {
    super();
  }

  public GraphQLUser(GeneratedGraphQLUser$Builder builder) {
    super(builder);
  }

  public GraphQLUser(Parcel in) {
    super(in);
  }

  public String getId() {
    return id;
  }

  public String getName() {
    return name;
  }

  public GraphQLImage getProfilePicture() {
    return profilePicture;
  }

  public GraphQLTextWithEntities getBioText() {
    return bioText;
  }

  /** This user as a profile: its id, name, picture and url. */
  public GraphQLProfile toProfile() {
    // Copies id, name and picture through the getters, but reads urlString straight from the
    // inherited field.
    return new GraphQLProfile$Builder()
        .setId(getId())
        .setName(getName())
        .setProfilePicture(getProfilePicture())
        .setUrlString(urlString)
        .build();
  }

  /** This user as a catch-all node, built from its fields. */
  public GraphQLCatchallNode getCatchallNode() {
    return new GraphQLCatchallNode$Builder(this).build();
  }

  @Override
  public Map<String, FbJsonField> getJsonFields() {
    return VisitableModels.jsonFields(GraphQLUser.class);
  }

  @Override
  public GraphQLObjectType.ObjectType getModelObjectType() {
    // Returns the fixed tag User, whatever the field values hold.
    return GraphQLObjectType.ObjectType.User;
  }

  /**
   * Visits this model and then its child models.
   */
  @Override
  public void accept(GraphQLModelVisitor visitor) {
    VisitableModels.accept(this, visitor);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // Declared Cloneable so that, if this call reaches Object.clone, it does not throw
    // CloneNotSupportedException.
    return super.clone();
  }
}
