package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.FbJsonField;
import com.facebook.flatbuffers.FlatBuffer;
import com.facebook.flatbuffers.FlatBufferBuilder;
import com.facebook.flatbuffers.Flattenable;
import com.facebook.graphql.enums.GraphQLSavedState;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.nio.ByteBuffer;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Abstract base for GraphQLSaveTarget, what a save action link saves: the saved item and the
 * viewer's saved state of it. Converts both between JSON, FlatBuffer and Parcel forms.
 */
public abstract class GeneratedGraphQLSaveTarget implements Parcelable, Flattenable, GraphQLVisitableModel, Cloneable {
  @JsonProperty("saved_item")
  @Nullable
  private GraphQLNode savedItem;
  @JsonProperty("viewer_saved_state")
  private GraphQLSavedState viewerSavedState;

  @Nullable
  @JsonGetter("saved_item")
  public GraphQLNode getSavedItem() {
    return savedItem;
  }

  @JsonGetter("viewer_saved_state")
  public GraphQLSavedState getViewerSavedState() {
    return viewerSavedState;
  }

  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return GraphQLSaveTargetDeserializer.jsonFields;
  }

  /**
   * Only the saved item is a visitable child. afterVisitModel runs even when visitModel returns
   * false.
   */
  @Override
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      if (getSavedItem() != null) {
        getSavedItem().accept(visitor);
      }
    }
    visitor.afterVisitModel(this);
  }

  public GeneratedGraphQLSaveTarget() {
    this.savedItem = null;
    this.viewerSavedState = GraphQLSavedState.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
  }

  /**
   * Shallow copy through Object.clone, so the saved item is shared with the original.
   */
  @Override
  public Object clone() {
    try {
      return super.clone();
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Slot 0 holds the saved item and slot 1 the saved state, as written by pack.
   */
  public void readFromBuffer(ByteBuffer byteBuffer, int position) {
    this.savedItem = FlatBuffer.getModel(byteBuffer, position, 0, GraphQLNode.class);
    this.viewerSavedState = FlatBuffer.getEnum(byteBuffer, position, 1, GraphQLSavedState.class);
  }

  public int pack(FlatBufferBuilder flatBufferBuilder) {
    int savedItemOffset = flatBufferBuilder.createFlattenable(this.savedItem);
    flatBufferBuilder.startObject(2);
    flatBufferBuilder.addReference(0, savedItemOffset);
    flatBufferBuilder.addEnum(1, this.viewerSavedState);
    return flatBufferBuilder.endObject();
  }

  /**
   * The read order must match writeToParcel: the saved item first, then the state.
   */
  protected GeneratedGraphQLSaveTarget(Parcel parcel) {
    this.savedItem = (GraphQLNode) parcel.readParcelable(GraphQLNode.class.getClassLoader());
    this.viewerSavedState = (GraphQLSavedState) parcel.readSerializable();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeParcelable(this.savedItem, flags);
    parcel.writeSerializable(this.viewerSavedState);
  }

  protected GeneratedGraphQLSaveTarget(GeneratedGraphQLSaveTarget$Builder builder) {
    this.savedItem = builder.savedItem;
    this.viewerSavedState = builder.viewerSavedState;
  }

  public static final Parcelable.Creator<GraphQLSaveTarget> CREATOR = new Parcelable.Creator<GraphQLSaveTarget>() {
    @Override
    public GraphQLSaveTarget createFromParcel(Parcel parcel) {
      return new GraphQLSaveTarget(parcel);
    }

    @Override
    public GraphQLSaveTarget[] newArray(int size) {
      return new GraphQLSaveTarget[size];
    }
  };

  // Rethrows the throwable as it is, without wrapping it in another exception.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
