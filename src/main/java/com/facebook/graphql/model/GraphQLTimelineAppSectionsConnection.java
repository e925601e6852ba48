/*
 * Connection model for timeline app sections; Jackson uses
 * GraphQLTimelineAppSectionsConnectionDeserializer for it, and both constructors forward to the
 * generated superclass.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

@JsonDeserialize(using = GraphQLTimelineAppSectionsConnectionDeserializer.class)
public class GraphQLTimelineAppSectionsConnection extends GeneratedGraphQLTimelineAppSectionsConnection {
  public GraphQLTimelineAppSectionsConnection() {
    super();
  }

  public GraphQLTimelineAppSectionsConnection(Parcel in) {
    super(in);
  }
}
