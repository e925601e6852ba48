/*
 * Models a section with an optional title and an optional nested field-sections connection, under
 * the "title" and "field_sections" JSON keys. getFieldSections returns the connection through its
 * interface type, and fieldSections() returns the concrete model. Parceling writes the title and
 * then the nested model, and reads them back in that order. Only the nested connection is visited,
 * and only when the visitor allows it.
 */
package com.facebook.crowdsourcing.protocol.graphql;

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

@JsonDeserialize(using = SuggestEditsModels_SuggestEditsSectionModelDeserializer.class)
@JsonSerialize(using = SuggestEditsModels_SuggestEditsSectionModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class SuggestEditsModels$SuggestEditsSectionModel implements SuggestEditsInterfaces$SuggestEditsSection, Cloneable {
    public static final Parcelable.Creator<SuggestEditsModels$SuggestEditsSectionModel> CREATOR = new Parcelable.Creator<SuggestEditsModels$SuggestEditsSectionModel>() {
        @Override
        public final SuggestEditsModels$SuggestEditsSectionModel createFromParcel(Parcel parcel) {
            return new SuggestEditsModels$SuggestEditsSectionModel(parcel);
        }

        @Override
        public final SuggestEditsModels$SuggestEditsSectionModel[] newArray(int i) {
            return new SuggestEditsModels$SuggestEditsSectionModel[i];
        }
    };
    /**
     * Public and writable; each constructor starts it at 0, and a clone copies its current value.
     */
    public int cachedHash;

    @JsonProperty("field_sections")
    @Nullable
    final SuggestEditsModels$SuggestEditsSectionModel$FieldSectionsModel fieldSections;

    @JsonProperty("title")
    @Nullable
    final String title;

    @Override
    public final SuggestEditsInterfaces$SuggestEditsSection$FieldSections getFieldSections() {
        // Returns the same reference as fieldSections(), typed as the interface; it may be null.
        return fieldSections();
    }

    private SuggestEditsModels$SuggestEditsSectionModel() {
        // Delegates to the builder constructor with a new builder, so both fields take that
        // builder's defaults.
        this(new SuggestEditsModels$SuggestEditsSectionModel$Builder());
    }

    @Override
    @Nullable
    public final String getTitle() {
        // May be null; nothing here replaces a missing title with a default.
        return this.title;
    }

    @Nullable
    public final SuggestEditsModels$SuggestEditsSectionModel$FieldSectionsModel fieldSections() {
        return this.fieldSections;
    }

    private SuggestEditsModels$SuggestEditsSectionModel(Parcel parcel) {
        this.cachedHash = 0;
        // Title first, then the nested model, matching writeToParcel. Swapping one side alone
        // would break the round trip.
        this.title = parcel.readString();
        this.fieldSections = (SuggestEditsModels$SuggestEditsSectionModel$FieldSectionsModel) parcel.readParcelable(SuggestEditsModels$SuggestEditsSectionModel$FieldSectionsModel.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The nested connection follows the string and gets the same flags i.
        parcel.writeString(this.title);
        parcel.writeParcelable(this.fieldSections, i);
    }

    @Override
    public Object clone() {
        try {
            // Shallow copy: the clone shares the title string and the fieldSections instance.
            return super.clone();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private SuggestEditsModels$SuggestEditsSectionModel(SuggestEditsModels$SuggestEditsSectionModel$Builder builder) {
        this.cachedHash = 0;
        // Both values are copied unchanged, so either can be null.
        this.title = builder.title;
        this.fieldSections = builder.fieldSections;
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        // Returns the deserializer's static map, shared across instances.
        return SuggestEditsModels_SuggestEditsSectionModelDeserializer.jsonFieldMap;
    }

    public final GraphQLObjectType.ObjectType getObjectType() {
        return GraphQLObjectType.ObjectType.SuggestEditsCard;
    }

    @Override
    public final void accept(GraphQLModelVisitor visitor) {
        // The title is a plain string and is not visited. The connection is visited only when
        // visitModel returns true and it is present, and afterVisitModel follows in every case.
        if (visitor.visitModel(this) && fieldSections() != null) {
            fieldSections().accept(visitor);
        }
        visitor.afterVisitModel(this);
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The erased cast rethrows the original throwable unchanged while callers treat the method
        // as unchecked.
        throw (T) thrown;
    }
}
