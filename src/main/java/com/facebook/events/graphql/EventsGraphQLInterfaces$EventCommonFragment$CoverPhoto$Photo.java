/*
 * A cover photo's nullable id plus three nullable image variants, lowres, portrait and landscape,
 * each in the shared default image-fields shape. Any of the four may be missing independently, and
 * every implementation must also be Parcelable and a visitable model.
 */
package com.facebook.events.graphql;

import android.os.Parcelable;
import com.facebook.graphql.querybuilder.common.CommonGraphQLInterfaces$DefaultImageFields;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import javax.annotation.Nullable;

public interface EventsGraphQLInterfaces$EventCommonFragment$CoverPhoto$Photo extends Parcelable, GraphQLVisitableModel {
  @Nullable
  String getId();

  @Nullable
  CommonGraphQLInterfaces$DefaultImageFields getImageLowres();

  @Nullable
  CommonGraphQLInterfaces$DefaultImageFields getImagePortrait();

  @Nullable
  CommonGraphQLInterfaces$DefaultImageFields getImageLandscape();
}
