package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GraphQLFriendsEdgeCreator
  implements Parcelable.Creator<GraphQLFriendsEdge> {
  /**
   * The Parcelable.Creator that Android reaches through GraphQLFriendsEdge.CREATOR to rebuild
   * edges from a Parcel. Both interface methods forward to createEdge and createEdgeArray.
   */
  GraphQLFriendsEdgeCreator() {}
  
    @Override
    public GraphQLFriendsEdge createFromParcel(final Parcel source) {
      return createEdge(source);
    }
  
    @Override
    public GraphQLFriendsEdge[] newArray(final int size) {
      return createEdgeArray(size);
    }
    
    public GraphQLFriendsEdge createEdge(final Parcel source) {
      return new GraphQLFriendsEdge(source);
    }
  
    public GraphQLFriendsEdge[] createEdgeArray(final int size) {
      // The array's slots start null; Android fills them.
      return new GraphQLFriendsEdge[size];
    }
}
