/*
 * Holds one link of an entity card action: an application, a list of deep link URL strings, a
 * store id and a title. Each value can move through Jackson JSON via the paired serializer and
 * deserializer, a flat buffer table with slots 0 to 3, or an Android Parcel. In each encoding, the
 * read side must keep the order or numbering its write side uses. Only the application is a child
 * model for visitors.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.flatbuffers.FlatBuffer;
import com.facebook.flatbuffers.FlatBufferBuilder;
import com.facebook.flatbuffers.Flattenable;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.collect.ImmutableList;

import java.nio.ByteBuffer;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * This class is the complete definition of a GraphQL Type in Java.
 */
@SuppressWarnings({ "unchecked", "unused", "cast" })
@JsonDeserialize(using = GraphQLEntityCardActionLinkDeserializer.class)
@JsonSerialize(using = GraphQLEntityCardActionLinkSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class GraphQLEntityCardActionLink implements Parcelable, Flattenable, GraphQLVisitableModel, Cloneable {
  /**
   * Accessors for GraphQL fields in the schema.
   **/

  @JsonProperty("application")
  @Nullable
  private GraphQLApplication application;
  
  // Stored as deepLinkUrlsString but exposed through getDeepLinkUrls and the JSON key
  // deep_link_urls; the deserializer refers to this field by its Java name.
  @JsonProperty("deep_link_urls")
  @Nullable
  private ImmutableList<String> deepLinkUrlsString;
  
  @JsonProperty("store_id")
  @Nullable
  private String storeId;
  
  @JsonProperty("title")
  @Nullable
  private String title;
  
  @Nullable
  @JsonGetter("application")
  public GraphQLApplication getApplication() {
    return this.application;
  }

  @Nullable
  @JsonGetter("deep_link_urls")
  public ImmutableList<String> getDeepLinkUrls() {
    return this.deepLinkUrlsString;
  }

  @Nullable
  @JsonGetter("store_id")
  public String getStoreId() {
    return this.storeId;
  }

  @Nullable
  @JsonGetter("title")
  public String getTitle() {
    return this.title;
  }

  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // Touching the static map initializes the deserializer class first, so the table is built
    // before it is returned.
    return GraphQLEntityCardActionLinkDeserializer.jsonFieldMap;
  }

  public GraphQLObjectType.ObjectType getModelObjectType() {
    return GraphQLObjectType.ObjectType.EntityCardActionLink;
  }

  /**
   * Visits this model, then its child models if the visitor asks for them.
   */
  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // If visitModel returns false the application is skipped, yet afterVisitModel is still called
    // for this link.
    if (visitor.visitModel(this)) {
      if (getApplication() != null) {
        getApplication().accept(visitor);
      }
    }
    visitor.afterVisitModel(this);
  }

  public int cachedHash = 0;

  public GraphQLEntityCardActionLink() {
    super();
    this.application = null;
    // Defaults: an empty URL list, and a null application, store id and title.
    this.deepLinkUrlsString = ImmutableList.of();
    this.storeId = null;
    this.title = null;
  }

  @Override
  public Object clone() {
    try {
      // Cloneable is implemented, so this shallow copy shares the application and URL list with
      // the original.
      return super.clone();
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  public void initFromBuffer(ByteBuffer byteBuffer, int offset) {
    this.application = (GraphQLApplication) FlatBuffer.getModel(byteBuffer, offset, 0, GraphQLApplication.class);

    // Slot 1 holds the URL strings; the list helper turns what the buffer returns into an
    // immutable list.
    this.deepLinkUrlsString = ImmutableListHelper.toImmutableList(FlatBuffer.getStringList(byteBuffer, offset, 1));

    this.storeId = FlatBuffer.getString(byteBuffer, offset, 2);

    this.title = FlatBuffer.getString(byteBuffer, offset, 3);

  }

  public int writeToFlatBuffer(FlatBufferBuilder flatBufferBuilder) {
    // Only the application needs its own offset before startObject; the URL list and both strings
    // are added straight into slots 1 to 3.
    int application = flatBufferBuilder.createFlattenable(this.application);
    // Four slots, numbered 0 to 3 to match initFromBuffer.
    flatBufferBuilder.startObject(4);

    flatBufferBuilder.addReference(0, application);
    flatBufferBuilder.addStringList(1, this.deepLinkUrlsString);
    flatBufferBuilder.addString(2, this.storeId);
    flatBufferBuilder.addString(3, this.title);

    return flatBufferBuilder.endObject();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  GraphQLEntityCardActionLink(Parcel parcel) {
    this.application = parcel.readParcelable(GraphQLApplication.class.getClassLoader());
    // Read order mirrors writeToParcel: parcelable application, then the list, then store id and
    // title as strings.
    this.deepLinkUrlsString = ImmutableListHelper.toImmutableList(parcel.readArrayList(String.class.getClassLoader()));
    this.storeId = parcel.readString();
    this.title = parcel.readString();
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeParcelable(this.application, flags);
    parcel.writeList(this.deepLinkUrlsString);
    parcel.writeString(this.storeId);
    parcel.writeString(this.title);
  }

  public static final Creator<GraphQLEntityCardActionLink> CREATOR = new Creator<GraphQLEntityCardActionLink>() {
    public GraphQLEntityCardActionLink parseEntityCardActionLink(Parcel parcel) {
      return new GraphQLEntityCardActionLink(parcel);
    }

    public GraphQLEntityCardActionLink[] newEntityCardActionLinkArray(int size) {
      return new GraphQLEntityCardActionLink[size];
    }

    @Override
    public GraphQLEntityCardActionLink createFromParcel(Parcel parcel) {
      // Both Creator overrides only delegate to the named helper methods.
      return parseEntityCardActionLink(parcel);
    }

    @Override
    public GraphQLEntityCardActionLink[] newArray(int size) {
      return newEntityCardActionLinkArray(size);
    }
  };

  // Rethrows a checked exception without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // Never returns; the cast to the inferred T lets a Throwable leave clone without a throws
    // clause.
    throw (T) thrown;
  }
}
