/*
 * An immutable typeahead suggestion for one graph entity, built from an EntitySuggestion$Builder.
 * The constructor copies the builder's values once and rejects a null entity id, name or object
 * type, so those three getters never return null. Visitors dispatch on it through the two accept
 * methods, and toBootstrapEntity converts it back into a BootstrapEntity. Identity rests on the
 * entity id alone.
 */
package com.facebook.search.model;

import android.net.Uri;

import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.enums.GraphQLSavedState;
import com.facebook.search.bootstrap.model.BootstrapEntity;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class EntitySuggestion
  implements TypeaheadSuggestion
{

  private final String entityId;

  private final String name;

  private final GraphQLObjectType objectType;

  private final Uri imageUri;

  private final String subtitle;

  private final String caption;

  private final boolean isVerified;

  private final boolean isNew;

  private final boolean isLocal;

  /**
   * Null only if the builder's setSavedState was given null; otherwise it holds the builder's
   * default or the value that was set.
   */
  private final GraphQLSavedState savedState;

  /**
   * Stored as the builder holds it, so it is null when setTags was never called.
   */
  private final ImmutableList<String> tags;

  /**
   * Copies each builder field; checkNotNull throws NullPointerException for a missing entity id,
   * name or object type, so no object is created.
   */
  EntitySuggestion(EntitySuggestion$Builder builder)
  {
    entityId = (String)Preconditions.checkNotNull(builder.getEntityId());
    name = (String)Preconditions.checkNotNull(builder.getName());
    objectType = ((GraphQLObjectType)Preconditions.checkNotNull(builder.getObjectType()));
    imageUri = builder.getImageUri();
    subtitle = builder.getSubtitle();
    caption = builder.getCaption();
    isVerified = builder.isVerified();
    isNew = builder.isNew();
    isLocal = builder.isLocal();
    savedState = builder.getSavedState();
    tags = builder.getTags();
  }

  @Nonnull
  public final String getEntityId()
  {
    return entityId;
  }

  @Nonnull
  public final String getName()
  {
    return name;
  }

  @Nonnull
  public final GraphQLObjectType getObjectType()
  {
    return objectType;
  }

  @Nullable
  public final Uri getImageUri()
  {
    return imageUri;
  }

  @Nullable
  public final String getCaption()
  {
    return caption;
  }

  @Nullable
  public final String getSubtitle()
  {
    return subtitle;
  }

  public final boolean isVerified()
  {
    return isVerified;
  }

  public final boolean isNew()
  {
    return isNew;
  }

  public final boolean isLocal()
  {
    return isLocal;
  }

  @Nullable
  public final GraphQLSavedState getSavedState()
  {
    return savedState;
  }

  public final ImmutableList<String> getTags()
  {
    return tags;
  }

  @Override
  public final <T> T accept(TypeaheadSuggestionVisitorWithReturn<T> visitor)
  {
    return visitor.visitEntitySuggestion(this);
  }

  @Override
  public final void accept(TypeaheadSuggestionVisitor visitor)
  {
    visitor.visitEntitySuggestion(this);
  }

  @Override
  public final SuggestionGroup$GroupType getGroupType()
  {
    return SuggestionGroup$GroupType.TYPEAHEAD_SUGGESTIONS;
  }

  @Override
  public boolean equals(Object obj)
  {
    // Two suggestions are equal when their entity ids match, whatever their names, flags or tags
    // differ, so sets and maps keep one entry per entity.
    if (!(obj instanceof EntitySuggestion))
      return false;
    return entityId.equals(((EntitySuggestion)obj).entityId);
  }

  /**
   * Consistent with equals because it hashes only the entity id.
   */
  @Override
  public int hashCode()
  {
    return entityId.hashCode();
  }

  @Override
  public String toString()
  {
    return "EntitySuggestion[" + getName() + "]";
  }

  /**
   * Builds a BootstrapEntity from every field except isLocal, which none of the setters called
   * here receives.
   */
  public final BootstrapEntity toBootstrapEntity()
  {
    return new BootstrapEntity.Builder().setId(entityId).setName(name).setSubtitle(subtitle).setCaption(caption).setImageUri(imageUri).setObjectType(objectType).setNew(isNew).setVerified(isVerified).setSavedState(savedState).setTags(tags).build();
  }
}
