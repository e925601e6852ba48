/*
 * Holds the viewer's map configuration as a single nullable configs child model. Instances come
 * from a builder, from a parcel through CREATOR, or from JSON through the generated deserializer
 * and serializer named in the annotations. The parcel form carries only configs, written by
 * writeToParcel and read back in the same position by the Parcel constructor. accept lets a
 * GraphQLModelVisitor walk into configs.
 */
package com.facebook.maps.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = FetchMapsConfigGraphQLModels_ViewerMapConfigModelDeserializer .class)
@JsonSerialize(using  = FetchMapsConfigGraphQLModels_ViewerMapConfigModelSerializer.class)


@AutoGenJsonDeserializer @AutoGenJsonSerializer
public final class FetchMapsConfigGraphQLModels$ViewerMapConfigModel
    implements FetchMapsConfigGraphQLInterfaces$ViewerMapConfig, Cloneable
{
    /**
     * Rebuilds a model through the Parcel constructor, which expects configs as the first and only
     * value, matching what writeToParcel writes.
     */
    public static final Parcelable.Creator<FetchMapsConfigGraphQLModels$ViewerMapConfigModel> CREATOR = new Parcelable.Creator<FetchMapsConfigGraphQLModels$ViewerMapConfigModel>() {
        @Override
        public FetchMapsConfigGraphQLModels$ViewerMapConfigModel createFromParcel(Parcel in) {
            return new FetchMapsConfigGraphQLModels$ViewerMapConfigModel(in);
        }

        @Override
        public FetchMapsConfigGraphQLModels$ViewerMapConfigModel[] newArray(int size) {
            return new FetchMapsConfigGraphQLModels$ViewerMapConfigModel[size];
        }
    };

    public int hashCache = 0;

    @JsonProperty ("configs")
    @Nullable
    final FetchMapsConfigGraphQLModels$ViewerMapConfigModel$ConfigsModel configs;

    /**
     * Starts from a fresh builder, so configs takes whatever value a new builder holds.
     */
    private FetchMapsConfigGraphQLModels$ViewerMapConfigModel () {
      this(new FetchMapsConfigGraphQLModels$ViewerMapConfigModel$Builder());
    }

    @Nullable
    public FetchMapsConfigGraphQLModels$ViewerMapConfigModel$ConfigsModel getConfigs() {
        return configs;
    }

    @Override
    public Object clone() {
      try {
        return super.clone();
      } catch (CloneNotSupportedException ex) {
        throw rethrow(ex);
      }
    }

    /**
     * Reads configs with its own class loader so the nested model's class can be found while
     * unparceling.
     */
    FetchMapsConfigGraphQLModels$ViewerMapConfigModel(Parcel in) {
        super();
        this.configs = (FetchMapsConfigGraphQLModels$ViewerMapConfigModel$ConfigsModel) in.readParcelable(FetchMapsConfigGraphQLModels$ViewerMapConfigModel$ConfigsModel.class.getClassLoader());
    }

    private FetchMapsConfigGraphQLModels$ViewerMapConfigModel(FetchMapsConfigGraphQLModels$ViewerMapConfigModel$Builder builder) {
        this.configs = builder.configs;
    }

    /**
     * Returns the shared static field table of the generated deserializer, not a per-instance
     * copy.
     */
    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        return FetchMapsConfigGraphQLModels_ViewerMapConfigModelDeserializer .fields;
    }

    public GraphQLObjectType.ObjectType getObjectType() {
        return GraphQLObjectType.ObjectType.Viewer;
    }

    @Override
    public void accept(GraphQLModelVisitor visitor) {
        // Only descends into configs when visitModel returns true, but afterVisitModel runs in
        // both cases.
        if(visitor.visitModel(this)) {
            if(getConfigs()!=null) {
                getConfigs().accept(visitor);
            }
        }
        visitor.afterVisitModel(this);
    }

    @Override
    public int describeContents() {
      // Zero means the parcel content is not flagged as holding file descriptors.
      return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Passes flags through to configs; a null configs is written as null and read back as
        // null.
        parcel.writeParcelable(configs, flags);
    }

    // Rethrows the original exception unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so no check happens. The RuntimeException return
        // type is never produced; it lets callers write throw rethrow(ex) so the compiler sees
        // that path end.
        throw (T) thrown;
    }
}
