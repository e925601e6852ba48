/*
 * Turns one bootstrap-entities edge of the GraphQL answer into a BootstrapEntity, copying the id,
 * name, object type, profile picture URI and verified flag. The other entity fields keep their
 * builder defaults. The converter holds no state, so one shared instance serves every caller.
 */
package com.facebook.search.bootstrap.model;

import android.net.Uri;

import com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQLInterfaces$ConvertibleImageFields;
import com.facebook.inject.InjectorLike;
import com.facebook.search.bootstrap.common.protocol.FetchBootstrapEntitiesGraphQLInterfaces$BootstrapEntitiesEdgeFragment$Edges;
import com.facebook.search.bootstrap.common.protocol.FetchBootstrapEntitiesGraphQLInterfaces$BootstrapEntitiesEdgeFragment$Edges$Node;
import com.facebook.search.common.errors.GraphSearchError;
import com.facebook.search.common.errors.GraphSearchException;
import com.google.common.base.Strings;

import javax.inject.Singleton;

/**
 * Makes a {@link BootstrapEntity} from a bootstrap entity edge of the server's answer.
 */
@Singleton
public class BootstrapEntityGraphQLModelConverter {
  private static final BootstrapEntityGraphQLModelConverter INSTANCE =
      new BootstrapEntityGraphQLModelConverter();

  public static BootstrapEntityGraphQLModelConverter getInstance(InjectorLike injector) {
    return INSTANCE;
  }

  public BootstrapEntity convert(FetchBootstrapEntitiesGraphQLInterfaces$BootstrapEntitiesEdgeFragment$Edges edge)
      throws GraphSearchException {
    FetchBootstrapEntitiesGraphQLInterfaces$BootstrapEntitiesEdgeFragment$Edges$Node node =
        edge.getNode();
    // An edge without a node has no id or name to copy. It raises a GraphSearchException with
    // BAD_SUGGESTION, which is a RuntimeException, so callers are not forced to catch it.
    if (node == null) {
      throw new GraphSearchException(GraphSearchError.BAD_SUGGESTION, "Bootstrap entity has no node");
    }
    ConvertibleGraphQLInterfaces$ConvertibleImageFields picture = node.getProfilePicture();
    // A missing picture, or a null or empty URI string, gives a null image URI instead of a Uri
    // parsed from nothing.
    String uri = picture == null ? null : picture.getUri();
    return new BootstrapEntity.Builder()
        .setId(node.getId())
        .setName(node.getName())
        .setObjectType(node.getObjectType())
        .setImageUri(Strings.isNullOrEmpty(uri) ? null : Uri.parse(uri))
        .setVerified(node.isVerified())
        .build();
  }
}
