/*
 * Converts one edge of a simple entity search result into an EntitySuggestion, copying the id,
 * type, name, subtitle, ranking, caption, verified flag and one image. fromEdges is static and
 * keeps no state; getInstance only supplies a lazily created shared instance for injection.
 */
package com.facebook.search.model.converter;

import android.net.Uri;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.search.common.errors.GraphSearchError;
import com.facebook.search.common.errors.GraphSearchException;
import com.facebook.search.model.EntitySuggestion;
import com.facebook.search.model.EntitySuggestion$Builder;
import com.facebook.search.protocol.FetchSimpleSearchEntitiesGraphQLInterfaces$FetchSimpleSearchEntitiesQuery$SearchResults$Edges;
import com.facebook.search.protocol.FetchSimpleSearchEntitiesGraphQLInterfaces$FetchSimpleSearchEntitiesQuery$SearchResults$Edges$Node;
import com.google.common.base.Preconditions;
import com.google.common.base.Strings;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class EntitySuggestionGraphQLModelConverter {
  private static volatile EntitySuggestionGraphQLModelConverter INSTANCE;

  @Inject
  public EntitySuggestionGraphQLModelConverter() {
  }

  public static EntitySuggestionGraphQLModelConverter getInstance(
      @Nullable InjectorLike injector) {
    if (INSTANCE == null) {
      synchronized (EntitySuggestionGraphQLModelConverter.class) {
        // Nothing is built for a null injector, so the first caller must pass one or it gets null
        // back.
        if (INSTANCE == null && injector != null) {
          ScopeSet scopeSet = ScopeSet.get();
          byte savedState = scopeSet.getScope();
          try {
            SingletonScope singletonScope =
                (SingletonScope) injector.getInstance(SingletonScope.class);
            InjectorThreadStack enterScope = singletonScope.enterScope();
            try {
              injector.getInjector();
              INSTANCE = createInstance();
            } finally {
              SingletonScope.exitScope(enterScope);
            }
          } finally {
            scopeSet.exitScope(savedState);
          }
        }
      }
    }
    return INSTANCE;
  }

  private static EntitySuggestionGraphQLModelConverter createInstance() {
    return new EntitySuggestionGraphQLModelConverter();
  }

  public static EntitySuggestion fromEdges(
      FetchSimpleSearchEntitiesGraphQLInterfaces$FetchSimpleSearchEntitiesQuery$SearchResults$Edges edgesModel) {
    // The edge, its node and the node's object type must be non-null, or Guava throws
    // NullPointerException. The type is needed both for the builder and for the error messages
    // below.
    Preconditions.checkNotNull(edgesModel);
    Preconditions.checkNotNull(edgesModel.getNode());
    Preconditions.checkNotNull(edgesModel.getNode().getObjectType());

    FetchSimpleSearchEntitiesGraphQLInterfaces$FetchSimpleSearchEntitiesQuery$SearchResults$Edges$Node node =
        edgesModel.getNode();
    String id = node.getId();
    int objectType = node.getObjectType().getTypeId();
    String name = node.getName();

    // The id and name are both required. Each message includes the object type, and the id as well
    // once it is known, e.g. "Missing name for entity with type 5, id 123".
    if (Strings.isNullOrEmpty(id)) {
      throw new GraphSearchException(GraphSearchError.BAD_SUGGESTION,
          "Missing id for entity of type " + objectType);
    }

    if (Strings.isNullOrEmpty(edgesModel.getNode().getName())) {
      throw new GraphSearchException(GraphSearchError.BAD_SUGGESTION,
          "Missing name for entity with type " + objectType + ", id " + id);
    }

    // The subtitle and caption come from the edge; every other field comes from its node.
    EntitySuggestion$Builder builder =
        new EntitySuggestion$Builder()
            .setId(id)
            .setObjectTypeFromInt(objectType)
            .setName(name)
            .setSubtitle(edgesModel.getSubtitle())
            .setRanking(node.getRanking())
            .setCaption(edgesModel.getCaption())
            .setVerified(node.isVerified());
    // Object type 386 prefers the big picture when it is present.
    if (node.getObjectType().getTypeId() == 386
        && node.getBigPicture() != null) {
      builder.setImageUri(Uri.parse(edgesModel.getNode().getBigPicture().getUri()));
    } else if (node.getSmallPicture() != null) {
      builder.setImageUri(Uri.parse(edgesModel.getNode().getSmallPicture().getUri()));
    }
    return builder.build();
  }
}
