/*
 * A two-component point read through getX and getY as doubles, parcelable and visitable.
 */
package com.facebook.graphql.querybuilder.convertible;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

public interface ConvertibleGraphQLInterfaces$ConvertibleVect2Fields extends Parcelable, GraphQLVisitableModel {
  double getX();

  double getY();
}
