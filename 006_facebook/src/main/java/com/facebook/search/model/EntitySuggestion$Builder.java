/*
 * Collects the fields of an EntitySuggestion through chained setters, each returning this. In
 * build() it passes itself to the EntitySuggestion constructor, which reads the fields back
 * through the getters. Fields can be set one at a time or copied in bulk from a BootstrapEntity or
 * another EntitySuggestion. Entity id, name and object type start null and must be set before
 * build(). The three flags start false, and the saved state starts at the unrecognized
 * placeholder.
 */
package com.facebook.search.model;

import android.net.Uri;

import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.enums.GraphQLSavedState;
import com.facebook.search.bootstrap.model.BootstrapEntity;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

public class EntitySuggestion$Builder
{
  private String entityId;
  private String name;
  private GraphQLObjectType objectType;
  private Uri imageUri;
  private String subtitle;
  private String caption;
  private boolean isVerified = false;
  private boolean isNew = false;
  private boolean isLocal = false;
  /**
   * Holds this placeholder until setSavedState is called; setSavedState also accepts null, which
   * replaces it.
   */
  private GraphQLSavedState savedState = GraphQLSavedState.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
  private ImmutableList<String> tags;

  public final String getEntityId()
  {
    return entityId;
  }

  public final EntitySuggestion$Builder setEntityId(String entityId)
  {
    this.entityId = entityId;
    return this;
  }

  public final String getName()
  {
    return name;
  }

  public final EntitySuggestion$Builder setName(String name)
  {
    this.name = name;
    return this;
  }

  public final GraphQLObjectType getObjectType()
  {
    return objectType;
  }

  public final EntitySuggestion$Builder setObjectType(GraphQLObjectType objectType)
  {
    this.objectType = objectType;
    return this;
  }

  /**
   * Wraps the raw int in a new GraphQLObjectType and stores it through setObjectType.
   */
  public final EntitySuggestion$Builder setObjectTypeFromInt(int intValue)
  {
    return setObjectType(new GraphQLObjectType(intValue));
  }

  public final String getSubtitle()
  {
    return subtitle;
  }

  public final EntitySuggestion$Builder setSubtitle(String subtitle)
  {
    this.subtitle = subtitle;
    return this;
  }

  public final Uri getImageUri()
  {
    return imageUri;
  }

  public final EntitySuggestion$Builder setImageUri(Uri imageUri)
  {
    this.imageUri = imageUri;
    return this;
  }

  public final String getCaption()
  {
    return caption;
  }

  public final EntitySuggestion$Builder setCaption(String caption)
  {
    this.caption = caption;
    return this;
  }

  public final boolean isVerified()
  {
    return isVerified;
  }

  public final EntitySuggestion$Builder setVerified(boolean verified)
  {
    isVerified = verified;
    return this;
  }

  public final boolean isNew()
  {
    return isNew;
  }

  public final EntitySuggestion$Builder setNew(boolean aNew)
  {
    isNew = aNew;
    return this;
  }

  public final boolean isLocal()
  {
    return isLocal;
  }

  /**
   * No method clears isLocal, so once a builder is marked local, every suggestion it builds is
   * local.
   */
  public final EntitySuggestion$Builder markLocal()
  {
    isLocal = true;
    return this;
  }

  public final ImmutableList<String> getTags()
  {
    return tags;
  }

  public final EntitySuggestion$Builder setTags(ImmutableList<String> tags)
  {
    this.tags = tags;
    return this;
  }

  public final GraphQLSavedState getSavedState()
  {
    return savedState;
  }

  public final EntitySuggestion$Builder setSavedState(@Nullable GraphQLSavedState savedState)
  {
    this.savedState = savedState;
    return this;
  }

  /**
   * Hands this builder to the constructor, which throws NullPointerException if entity id, name or
   * object type is still null.
   */
  public final EntitySuggestion build()
  {
    return new EntitySuggestion(this);
  }

  /**
   * Copies every field of the bootstrap entity and marks the result local; a later build()
   * succeeds only if the copied id, name and object type are non-null.
   */
  public final EntitySuggestion$Builder fromBootstrapEntity(BootstrapEntity entity)
  {
    return setName(entity.getName()).setEntityId(entity.getId()).setObjectType(entity.getObjectType()).setImageUri(entity.getImageUri()).setCaption(entity.getCaption()).setSubtitle(entity.getSubtitle()).setVerified(entity.isVerified()).setNew(entity.isNew()).markLocal().setSavedState(entity.getSavedState()).setTags(entity.getTags());
  }

  /**
   * Copies each field of the suggestion and also calls markLocal, so the result is local even when
   * the source's isLocal is false.
   */
  public final EntitySuggestion$Builder fromEntitySuggestion(EntitySuggestion entitySuggestion)
  {
    return setName(entitySuggestion.getName()).setEntityId(entitySuggestion.getEntityId()).setObjectType(entitySuggestion.getObjectType()).setImageUri(entitySuggestion.getImageUri()).setCaption(entitySuggestion.getCaption()).setSubtitle(entitySuggestion.getSubtitle()).setVerified(entitySuggestion.isVerified()).setNew(entitySuggestion.isNew()).markLocal().setSavedState(entitySuggestion.getSavedState()).setTags(entitySuggestion.getTags());
  }
}
