/*
 * Holds a page of stories: a count, the story list and page info. It converts that page between
 * Jackson JSON properties, a three-slot FlatBuffer table, an Android Parcel and its builder.
 * readFromBuffer reads pack's slots 0 to 2, and the Parcel constructor reads in writeToParcel's
 * order. accept sends a visitor to each story and then to the page info.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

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
import com.google.common.collect.ImmutableList;

import java.nio.ByteBuffer;
import java.util.Iterator;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public abstract class GeneratedGraphQLStorySetStoriesConnection implements Parcelable, Flattenable, GraphQLVisitableModel, Cloneable {
  @JsonProperty("count")
  private int count;
  @JsonProperty("nodes")
  @Nullable
  private ImmutableList<GraphQLStory> nodes;
  @JsonProperty("page_info")
  @Nullable
  private GraphQLPageInfo pageInfo;

  @JsonGetter("count")
  public int getCount() {
    return count;
  }

  @Nullable
  @JsonGetter("nodes")
  public ImmutableList<GraphQLStory> getNodes() {
    return nodes;
  }

  @Nullable
  @JsonGetter("page_info")
  public GraphQLPageInfo getPageInfo() {
    return pageInfo;
  }

  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return GraphQLStorySetStoriesConnectionDeserializer.jsonFields;
  }

  public GraphQLObjectType.ObjectType getModelObjectType() {
      return GraphQLObjectType.ObjectType.StorySetStoriesConnection;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // Stories are visited before page info. When visitModel returns false neither is visited, but
    // afterVisitModel still runs. The count is never visited.
    if (visitor.visitModel(this)) {
      if (getNodes() != null) {

          Iterator<GraphQLStory> iterator = getNodes().iterator();
          while (iterator.hasNext()) {
            ((GraphQLVisitableModel) iterator.next()).accept(visitor);
          }
      }

      if (getPageInfo() != null) {
        getPageInfo().accept(visitor);
      }

    }
    visitor.afterVisitModel(this);
  }

  public GeneratedGraphQLStorySetStoriesConnection() {
    this.count = 0;
    // The story list starts empty rather than null, so getNodes is non-null after default
    // construction.
    this.nodes = ImmutableList.of();
    this.pageInfo = null;
  }

  @Override
  public Object clone() {
    try {
       // The copy is shallow, so the clone shares the story list and page info instances.
       return super.clone();
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  public void readFromBuffer(ByteBuffer byteBuffer, int position) {
    // The trailing 0 is the count used when slot 0 holds nothing, the same default that pack
    // passes to addInt.
    this.count = FlatBuffer.getInt(byteBuffer, position, 0, 0);
    this.nodes = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(byteBuffer, position, 1, GraphQLStory.class));
    this.pageInfo = FlatBuffer.getModel(byteBuffer, position, 2, GraphQLPageInfo.class);
  }

  public int pack(FlatBufferBuilder flatBufferBuilder) {
    // The offsets of the stories and page info are made before startObject, because no other
    // object may be built while the table is open.
    int[] __nodes = flatBufferBuilder.createModelOffsets(this.nodes);
    int __pageInfo = flatBufferBuilder.createFlattenable(this.pageInfo);
    flatBufferBuilder.startObject(3);
    flatBufferBuilder.addInt(0, this.count, 0);
    flatBufferBuilder.addReferences(1, __nodes);
    flatBufferBuilder.addReference(2, __pageInfo);
    return flatBufferBuilder.endObject();
  }

  public int cachedFlatBufferOffset = 0;

  protected GeneratedGraphQLStorySetStoriesConnection(Parcel parcel) {
    // Reads count, then stories, then page info, the order writeToParcel uses. Any change must be
    // made on both sides.
    this.count = parcel.readInt();
    this.nodes = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLStory.class.getClassLoader()));
    this.pageInfo = (GraphQLPageInfo) parcel.readParcelable(GraphQLPageInfo.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeInt(this.count);
    parcel.writeList(this.nodes);
    parcel.writeParcelable(this.pageInfo, flags);
  }

  protected GeneratedGraphQLStorySetStoriesConnection(GeneratedGraphQLStorySetStoriesConnection$Builder Builder) {
    this.count = Builder.count;

    // A null story list from the builder becomes an empty list, so the constructed connection has
    // a non-null node list.
    if (Builder.nodes == null) {
        this.nodes = ImmutableList.of();
    } else {
        this.nodes = Builder.nodes;
    }

    this.pageInfo = Builder.pageInfo;

  }

  /**
   * Android uses this to rebuild GraphQLStorySetStoriesConnection from a Parcel through the
   * protected Parcel constructor. newArray only allocates an array of the given size.
   */
  public static final Parcelable.Creator<GraphQLStorySetStoriesConnection> CREATOR = new Parcelable.Creator<GraphQLStorySetStoriesConnection>() {
    @Override
    public GraphQLStorySetStoriesConnection createFromParcel(Parcel parcel) {
        return new GraphQLStorySetStoriesConnection(parcel);
    }

    @Override
    public GraphQLStorySetStoriesConnection[] newArray(int size) {
        return new GraphQLStorySetStoriesConnection[size];
    }
  };

  // Rethrows the throwable as it is, without wrapping it in another exception.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // T is erased, so the cast cannot fail and the caught throwable, checked or not, leaves clone
    // unchanged.
    throw (T) thrown;
  }
}
