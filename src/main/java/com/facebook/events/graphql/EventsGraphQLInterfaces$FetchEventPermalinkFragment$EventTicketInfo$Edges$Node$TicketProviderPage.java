/*
 * A ticket provider's page: its nullable name and a nullable profile picture in the shared
 * image-fields shape, each of which may be missing on its own.
 */
package com.facebook.events.graphql;

import android.os.Parcelable;
import com.facebook.graphql.querybuilder.common.CommonGraphQLInterfaces$DefaultImageFields;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import javax.annotation.Nullable;

public interface EventsGraphQLInterfaces$FetchEventPermalinkFragment$EventTicketInfo$Edges$Node$TicketProviderPage extends Parcelable, GraphQLVisitableModel {
  @Nullable
  String getName();

  @Nullable
  CommonGraphQLInterfaces$DefaultImageFields getProfilePicture();
}
