/*
 * Parcelable, visitable view of one histogram entry.
 */
package com.facebook.reviews.protocol.graphql;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;
import javax.annotation.Nullable;

public interface PageReviewsFragmentsInterfaces$PageOverallStarRating$Histogram extends Parcelable, GraphQLVisitableModel {
    int getCount();

    /**
     * The histogram serializer writes this int, not getValue, under the JSON key "value".
     */
    int getValue_2();

  @Nullable
  String getValue();
}
