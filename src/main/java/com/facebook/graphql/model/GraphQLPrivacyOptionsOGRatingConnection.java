/*
 * OG rating privacy options connection that hands both its JSON key table and its visitor walk to
 * VisitableModels, keyed by this class.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import java.util.Map;

import android.os.Parcel;

public class GraphQLPrivacyOptionsOGRatingConnection extends GeneratedGraphQLPrivacyOptionsOGRatingConnection implements GraphQLVisitableModel, Cloneable {
  public GraphQLPrivacyOptionsOGRatingConnection() {
    super();
  }

  public GraphQLPrivacyOptionsOGRatingConnection(Parcel parcel) {
    super(parcel);
  }

  @Override
  public Map<String, FbJsonField> getJsonFields() {
    // The table is looked up by this exact class, not by getClass(), so a subclass gets the same
    // table.
    return VisitableModels.jsonFields(GraphQLPrivacyOptionsOGRatingConnection.class);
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
    // Delegates to the parent's clone; because this class declares Cloneable, Object's clone
    // accepts it.
    return super.clone();
  }
}
