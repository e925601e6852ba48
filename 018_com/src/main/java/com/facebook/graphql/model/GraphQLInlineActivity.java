/*
 * Holds one inline activity from GraphQL data: an id, a linked node, a taggable activity with its
 * icon, and a URL string. The same five fields travel three ways: through Jackson via the
 * annotated deserializer and serializer, through an Android Parcel in a fixed order, and through a
 * builder. accept walks the three nested models for a visitor. clone gives a shallow copy, so
 * copies share their nested models.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLPersistableNode;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using=GraphQLInlineActivityDeserializer.class)
@JsonSerialize(using=GraphQLInlineActivitySerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public class GraphQLInlineActivity
  implements Parcelable, GraphQLPersistableNode, GraphQLVisitableModel, Cloneable
{
  /**
   * Lets Android rebuild instances from a Parcel through the package-private Parcel constructor,
   * and allocate typed arrays.
   */
  public static final Parcelable.Creator<GraphQLInlineActivity> CREATOR = new Parcelable.Creator<GraphQLInlineActivity>()
  {
    public GraphQLInlineActivity createFromParcel(Parcel parcel)
    {
      return new GraphQLInlineActivity(parcel);
    }
    
    public GraphQLInlineActivity[] newArray(int size)
    {
      return new GraphQLInlineActivity[size];
    }
  };
  @JsonProperty("id")
  @Nullable
  public String id;
  @JsonProperty("object")
  @Nullable
  public GraphQLNode object;
  @JsonProperty("taggable_activity")
  @Nullable
  public GraphQLTaggableActivity taggableActivity;
  @JsonProperty("taggable_activity_icon")
  @Nullable
  public GraphQLTaggableActivityIcon taggableActivityIcon;
  @JsonProperty("url")
  @Nullable
  public String urlString;
  @Nullable
  private GraphQLNode legacyObject = null;
  
  @Nullable
  public String getId()
  {
    return this.id;
  }
  
  @Nullable
  public GraphQLNode getObject()
  {
    return this.object;
  }
  
  @Nullable
  public GraphQLTaggableActivity getTaggableActivity()
  {
    return this.taggableActivity;
  }
  
  @Nullable
  public GraphQLTaggableActivityIcon getTaggableActivityIcon()
  {
    return this.taggableActivityIcon;
  }
  
  @Nullable
  public String getIdValue()
  {
    return this.id;
  }
  
  @Nonnull
  public Map<String, FbJsonField> getJsonFields()
  {
    // Returns the deserializer's static field map, so every instance shares one map.
    return GraphQLInlineActivityDeserializer.jsonFields;
  }
  
  public GraphQLObjectType.ObjectType getModelObjectType()
  {
    return GraphQLObjectType.ObjectType.InlineActivity;
  }
  
  @Override
  public void accept(GraphQLModelVisitor visitor)
  {
    // Children are visited only when visitModel returns true, in the order object, taggable
    // activity, icon. afterVisitModel runs in both cases, so a visitor can skip a subtree yet
    // still see its end. The id and URL are plain strings and are not visited.
    if (visitor.visitModel(this))
    {
      if (getObject() != null) {
        getObject().accept(visitor);
      }
      if (getTaggableActivity() != null) {
        getTaggableActivity().accept(visitor);
      }
      if (getTaggableActivityIcon() != null) {
        getTaggableActivityIcon().accept(visitor);
      }
    }
    visitor.afterVisitModel(this);
  }
  
  public GraphQLInlineActivity()
  {
    this.id = null;
    this.object = null;
    this.taggableActivity = null;
    this.taggableActivityIcon = null;
    this.urlString = null;
  }
  
  @Override
  public Object clone()
  {
    try
    {
      // Object.clone copies field by field, so the nested node, activity and icon are the same
      // instances in both copies.
      Object cloned = super.clone();
      return cloned;
    }
    catch (Throwable thrown)
    {
      throw rethrowUnchecked(thrown);
    }
  }
  
  GraphQLInlineActivity(Parcel parcel)
  {
    // Reads in the order writeToParcel writes: id, object, taggable activity, icon, URL.
    // Reordering either side would load values into the wrong fields.
    this.id = parcel.readString();
    this.object = ((GraphQLNode)parcel.readParcelable(GraphQLNode.class.getClassLoader()));
    this.taggableActivity = ((GraphQLTaggableActivity)parcel.readParcelable(GraphQLTaggableActivity.class.getClassLoader()));
    this.taggableActivityIcon = ((GraphQLTaggableActivityIcon)parcel.readParcelable(GraphQLTaggableActivityIcon.class.getClassLoader()));
    this.urlString = parcel.readString();
  }
  
  @Override
  public int describeContents()
  {
    // No file descriptors are written, so the content flags are zero.
    return 0;
  }
  
  @Override
  public void writeToParcel(Parcel parcel, int flags)
  {
    parcel.writeString(this.id);
    parcel.writeParcelable(this.object, flags);
    parcel.writeParcelable(this.taggableActivity, flags);
    parcel.writeParcelable(this.taggableActivityIcon, flags);
    parcel.writeString(this.urlString);
  }
  
  GraphQLInlineActivity(GraphQLInlineActivity$Builder builder)
  {
    this.id = builder.id;
    // The builder keeps the linked node in a field called node, which lands in object.
    this.object = builder.node;
    this.taggableActivity = builder.taggableActivity;
    this.taggableActivityIcon = builder.taggableActivityIcon;
    this.urlString = builder.urlString;
  }
  
  // Rethrows a checked exception without declaring it.
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T
  {
    // The cast to T is erased, so the original throwable itself is thrown. The RuntimeException
    // return type is never actually returned; it only lets callers write throw.
    throw (T) thrown;
  }
}
