/*
 * Holds one crowdsourced field of a suggest-edits GraphQL result: a crowdsourceable flag plus an
 * optional nested user-values model. Instances come from the builder constructor, from Jackson
 * through the annotated deserializer and serializer, or from an Android Parcel through CREATOR.
 * Both data fields are final, so an instance never changes after construction. accept leads a
 * GraphQLModelVisitor down into the nested model only when the visitor asks for it.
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

@JsonDeserialize(using = SuggestEditsModels_CrowdsourcedFieldModelDeserializer.class)
@JsonSerialize(using = SuggestEditsModels_CrowdsourcedFieldModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class SuggestEditsModels$CrowdsourcedFieldModel implements SuggestEditsInterfaces$CrowdsourcedField, Cloneable {
    
    public static final Parcelable.Creator<SuggestEditsModels$CrowdsourcedFieldModel> CREATOR = new Parcelable.Creator<SuggestEditsModels$CrowdsourcedFieldModel>() {
        public SuggestEditsModels$CrowdsourcedFieldModel[] newArray(int size) {
            return new SuggestEditsModels$CrowdsourcedFieldModel[size];
        }

        public SuggestEditsModels$CrowdsourcedFieldModel createFromParcel(Parcel source) {
            return new SuggestEditsModels$CrowdsourcedFieldModel(source);
        }
    };

    
    public int flags = 0;
    @JsonProperty("is_crowdsourceable")
    final boolean isCrowdsourceable;
    @JsonProperty("user_values")
    @Nullable
    final SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel userValues;

    @Override
    public SuggestEditsInterfaces$CrowdsourcedField$UserValues getCrowdsourcedUserValues() {
        // Returns the same nested object as getUserValues, typed as the interface, so a null
        // passes through unchanged.
        return getUserValues();
    }

    private SuggestEditsModels$CrowdsourcedFieldModel() {
        this(new SuggestEditsModels$CrowdsourcedFieldModel$Builder());
    }

    @Override
    public boolean isCrowdsourceable() {
        return isCrowdsourceable;
    }

    @Nullable
    public SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel getUserValues() {
        return userValues;
    }

    private SuggestEditsModels$CrowdsourcedFieldModel(Parcel source) {
        // Reads must mirror writeToParcel's order, the byte first and then the nested model; only
        // a byte equal to 1 reads as true, and any other value gives false.
        isCrowdsourceable = source.readByte() == 1;
        // Uses the nested model's own class loader so the Parcel can create its concrete class; a
        // null written out comes back as null.
        userValues = (SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel) source.readParcelable(SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (isCrowdsourceable ? 1 : 0));
        dest.writeParcelable(userValues, flags);
    }

    @Override
    public Object clone() {
        try {
            // Object.clone copies fields shallowly, so the copy shares this instance's userValues
            // object.
            return super.clone();
        } catch (Throwable exception) {
            throw sneakyThrow(exception);
        }
    }

    SuggestEditsModels$CrowdsourcedFieldModel(SuggestEditsModels$CrowdsourcedFieldModel$Builder builder) {
        super();
        this.isCrowdsourceable = builder.isCrowdsourceable;
        this.userValues = builder.userValues;
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        return SuggestEditsModels_CrowdsourcedFieldModelDeserializer.jsonFieldMap;
    }

    public GraphQLObjectType.ObjectType getObjectType() {
        return GraphQLObjectType.ObjectType.CrowdsourcedField;
    }

    @Override
    public void accept(GraphQLModelVisitor visitor) {
        // Children are visited only when visitModel returns true and userValues is non-null;
        // afterVisitModel runs either way, so it always follows visitModel for this node.
        if (visitor.visitModel(this) && userValues != null) {
            userValues.accept(visitor);
        }
        visitor.afterVisitModel(this);
    }

    // Rethrows the given throwable unchanged without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
