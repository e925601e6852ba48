package com.facebook.graphql.model;

import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import java.util.Map;

import android.os.Parcel;

public class GraphQLBudgetRecommendationData extends GeneratedGraphQLBudgetRecommendationData implements GraphQLVisitableModel, Cloneable {
  public GraphQLBudgetRecommendationData() {
    super();
  }

  public GraphQLBudgetRecommendationData(Parcel parcel) {
    super(parcel);
  }

  @Override
  public Map<String, FbJsonField> getJsonFields() {
    return VisitableModels.jsonFields(GraphQLBudgetRecommendationData.class);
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
    return super.clone();
  }

  /** How many of the budget's units make one unit of its currency (100 for cents). */
  public int getCurrencyOffset() {
    return amountOffset;
  }
}
