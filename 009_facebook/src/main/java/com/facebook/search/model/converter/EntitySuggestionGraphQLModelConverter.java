/*
 * Converts one simple-search entity edge into an EntityTypeaheadUnit. It rejects nodes without an
 * id or name by throwing GraphSearchException, and it picks the image from either the group icon
 * or the profile picture. The conversion is static and reads no instance state. getInstance lazily
 * builds one shared instance inside the injector's singleton scope, using double-checked locking
 * on the volatile INSTANCE field.
 */
package com.facebook.search.model.converter;

import android.net.Uri;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.search.common.errors.GraphSearchError;
import com.facebook.search.common.errors.GraphSearchException;
import com.facebook.search.model.EntityTypeaheadUnit;
import com.facebook.search.model.EntityTypeaheadUnit$Builder;
import com.facebook.search.protocol.FetchSimpleSearchEntitiesGraphQLInterfaces$FetchSimpleSearchEntitiesQuery$SearchResults$Edges;
import com.facebook.search.protocol.FetchSimpleSearchEntitiesGraphQLInterfaces$FetchSimpleSearchEntitiesQuery$SearchResults$Edges$Node;
import com.google.common.base.Preconditions;
import com.google.common.base.Strings;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Convert FetchSimpleSearchEntitiesGraphQLInterfaces$FetchSimpleSearchEntitiesQuery$SearchResults$Edges
 * to EntityTypeaheadUnit.
 */
@Singleton
public class EntitySuggestionGraphQLModelConverter {
  @Inject
  public EntitySuggestionGraphQLModelConverter() {
  }

  public static EntityTypeaheadUnit toEntityTypeaheadUnit(
      FetchSimpleSearchEntitiesGraphQLInterfaces$FetchSimpleSearchEntitiesQuery$SearchResults$Edges edge) {
    // A null edge, node or object type fails here with NullPointerException, not
    // GraphSearchException, so callers that catch only GraphSearchException will not absorb it.
    Preconditions.checkNotNull(edge);
    Preconditions.checkNotNull(edge.getNode());
    Preconditions.checkNotNull(edge.getNode().getObjectType());

    FetchSimpleSearchEntitiesGraphQLInterfaces$FetchSimpleSearchEntitiesQuery$SearchResults$Edges$Node node = edge.getNode();
    String id = node.getId();
    int objectType = node.getObjectType().getTypeId();
    String name = node.getName();

    // The id is checked before the name so that the name error message can include the id. This
    // message can include only the type id.
    if (Strings.isNullOrEmpty(id)) {
      throw new GraphSearchException(
          GraphSearchError.BAD_SUGGESTION, "Missing id for entity of type " + objectType);
    }

    if (Strings.isNullOrEmpty(edge.getNode().getName())) {
      throw new GraphSearchException(
          GraphSearchError.BAD_SUGGESTION,
          "Missing name for entity with type " + objectType + ", id " + id);
    }

    // Category, subtext and verified flag are copied as they are, with no validation.
    EntityTypeaheadUnit$Builder unitBuilder = new EntityTypeaheadUnit$Builder()
          .setId(id)
          .setObjectTypeId(objectType)
          .setName(name)
          .setCategory(edge.getCategory())
          .setSubtext(edge.getSubtext())
          .setIsVerified(node.getIsVerified());

    // Type id 480 uses the group icon when one is present. Every other case, including 480 without
    // a group icon, falls back to the profile picture. If neither applies, no image URI is set on
    // the builder.
    if (node.getObjectType().getTypeId() == 480 && node.getGroupPhotorealisticIcon() != null) {
      unitBuilder.setImageUri(Uri.parse(edge.getNode().getGroupPhotorealisticIcon().getUri()));
    } else if (node.getProfilePicture() != null) {
      unitBuilder.setImageUri(Uri.parse(edge.getNode().getProfilePicture().getUri()));
    }

    return unitBuilder.build();
  }

  /** Lazily created singleton, built inside the singleton scope. */
  private static volatile EntitySuggestionGraphQLModelConverter INSTANCE = null;

  private static EntitySuggestionGraphQLModelConverter createInstance() {
    return new EntitySuggestionGraphQLModelConverter();
  }

  /**
   * Returns null when no instance exists yet and the injector is null. Nothing is cached in that
   * case, so a later call with an injector can still build the instance.
   */
  public static EntitySuggestionGraphQLModelConverter getInstance(@Nullable InjectorLike injector) {
    // The first unlocked read of the volatile field skips locking once the instance exists. The
    // second check inside the lock stops two threads from both creating one.
    if (INSTANCE == null) {
      synchronized (EntitySuggestionGraphQLModelConverter.class) {
        if (INSTANCE == null && injector != null) {
          ScopeSet scopeSet = ScopeSet.get();
          // The previous scope value is kept so the finally block can restore it even if
          // construction throws.
          byte savedScope = scopeSet.enterSingletonScope();
          try {
            InjectorThreadStack stack =
                ((SingletonScope) injector.getInstance(SingletonScope.class)).enterScope();
            try {
              injector.getApplicationInjector();
              INSTANCE = createInstance();
            } finally {
              SingletonScope.exitScope(stack);
            }
          } finally {
            scopeSet.exitScope(savedScope);
          }
        }
      }
    }
    return INSTANCE;
  }
}
