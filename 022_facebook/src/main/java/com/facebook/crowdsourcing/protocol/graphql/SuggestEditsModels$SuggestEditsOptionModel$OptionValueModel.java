/*
 * Wraps one optional nested user-values model under the "user_values" JSON key and carries it
 * through Android parcels. The parcel constructor and writeToParcel each handle that single nested
 * Parcelable. The builder constructor copies the value as given, so it can stay null. accept lets
 * the visitor decide whether to go into the nested model, then closes its own visit.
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

@JsonDeserialize(using = SuggestEditsModels_SuggestEditsOptionModel_OptionValueModelDeserializer.class)
@JsonSerialize(using = SuggestEditsModels_SuggestEditsOptionModel_OptionValueModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class SuggestEditsModels$SuggestEditsOptionModel$OptionValueModel implements SuggestEditsInterfaces$SuggestEditsOption$OptionValue, Cloneable {
    public static final Parcelable.Creator<SuggestEditsModels$SuggestEditsOptionModel$OptionValueModel> CREATOR = new Parcelable.Creator<SuggestEditsModels$SuggestEditsOptionModel$OptionValueModel>() {
        @Override
        public final SuggestEditsModels$SuggestEditsOptionModel$OptionValueModel createFromParcel(Parcel parcel) {
            return new SuggestEditsModels$SuggestEditsOptionModel$OptionValueModel(parcel);
        }

        @Override
        public final SuggestEditsModels$SuggestEditsOptionModel$OptionValueModel[] newArray(int i) {
            return new SuggestEditsModels$SuggestEditsOptionModel$OptionValueModel[i];
        }
    };
    /**
     * Public and writable; each constructor starts it at 0, and a clone copies its current value.
     */
    public int cachedHash;

    @JsonProperty("user_values")
    @Nullable
    final SuggestEditsModels$SuggestEditsOptionModel$OptionValueModel$UserValuesModel userValues;

    private SuggestEditsModels$SuggestEditsOptionModel$OptionValueModel() {
        // Runs the builder constructor with an empty builder, so the fields take whatever defaults
        // that builder holds.
        this(new SuggestEditsModels$SuggestEditsOptionModel$OptionValueModel$Builder());
    }

    private SuggestEditsModels$SuggestEditsOptionModel$OptionValueModel(Parcel parcel) {
        this.cachedHash = 0;
        // Reads the nested model that writeToParcel wrote, using that class's loader to find its
        // CREATOR; a null written there reads back as null.
        this.userValues = (SuggestEditsModels$SuggestEditsOptionModel$OptionValueModel$UserValuesModel) parcel.readParcelable(SuggestEditsModels$SuggestEditsOptionModel$OptionValueModel$UserValuesModel.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The flags argument i is passed on so the nested model gets the same write flags.
        parcel.writeParcelable(this.userValues, i);
    }

    @Override
    public Object clone() {
        try {
            // Shallow copy: the clone points to the same userValues instance.
            return super.clone();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private SuggestEditsModels$SuggestEditsOptionModel$OptionValueModel(SuggestEditsModels$SuggestEditsOptionModel$OptionValueModel$Builder builder) {
        this.cachedHash = 0;
        // Unlike the list models, there is no default here, so a builder without userValues leaves
        // this field null.
        this.userValues = builder.userValues;
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        // Returns the deserializer's static field map directly, shared by all instances.
        return SuggestEditsModels_SuggestEditsOptionModel_OptionValueModelDeserializer.fieldsByJsonName;
    }

    public final GraphQLObjectType.ObjectType getObjectType() {
        return GraphQLObjectType.ObjectType.CrowdsourcedField;
    }

    @Override
    public final void accept(GraphQLModelVisitor visitor) {
        // The nested model is visited only when visitModel returns true and userValues is set;
        // afterVisitModel runs in either case.
        if (visitor.visitModel(this) && this.userValues != null) {
            this.userValues.accept(visitor);
        }
        visitor.afterVisitModel(this);
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked, erased cast lets any throwable pass through unchanged while the method
        // looks unchecked to callers.
        throw (T) thrown;
    }
}
