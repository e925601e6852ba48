/*
 * Represents the viewer node that holds the composer privacy options connection as its only,
 * nullable child. JSON binding uses the composer_privacy_options key through the named serializer
 * pair. Parceling writes and reads that one child with its class name, and accept reports it to a
 * visitor before closing the visit. The child carries the edges list, so the top of this small
 * tree leads down to the individual option entries.
 */
package com.facebook.privacy.protocol;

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

@JsonDeserialize(using = FetchComposerPrivacyOptionsModels_ViewerPrivacyOptionsModelDeserializer.class)
@JsonSerialize(using = FetchComposerPrivacyOptionsModels_ViewerPrivacyOptionsModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchComposerPrivacyOptionsModels$ViewerPrivacyOptionsModel implements FetchComposerPrivacyOptionsInterfaces$ViewerPrivacyOptions, Cloneable {
    /**
     * The creator passes the parcel to the protected constructor. Arrays it makes start with all
     * slots null.
     */
    public static final Parcelable.Creator<FetchComposerPrivacyOptionsModels$ViewerPrivacyOptionsModel> CREATOR = new Parcelable.Creator<FetchComposerPrivacyOptionsModels$ViewerPrivacyOptionsModel>() {
        @Override
        public FetchComposerPrivacyOptionsModels$ViewerPrivacyOptionsModel createFromParcel(Parcel parcel) {
            return new FetchComposerPrivacyOptionsModels$ViewerPrivacyOptionsModel(parcel);
        }

        @Override
        public FetchComposerPrivacyOptionsModels$ViewerPrivacyOptionsModel[] newArray(int size) {
            return new FetchComposerPrivacyOptionsModels$ViewerPrivacyOptionsModel[size];
        }
    };

    /**
     * Filled from composer_privacy_options. It is null until set, and a null value survives a
     * parcel round trip as null.
     */
    @Nullable
    @JsonProperty("composer_privacy_options")
    FetchComposerPrivacyOptionsModels$ViewerPrivacyOptionsModel$ComposerPrivacyOptionsModel composerPrivacyOptions;

    public FetchComposerPrivacyOptionsModels$ViewerPrivacyOptionsModel() {}

    protected FetchComposerPrivacyOptionsModels$ViewerPrivacyOptionsModel(Parcel parcel) {
        // The single read here mirrors the single write in writeToParcel. Adding a field means
        // adding it to both in the same position.
        this.composerPrivacyOptions = (FetchComposerPrivacyOptionsModels$ViewerPrivacyOptionsModel$ComposerPrivacyOptionsModel) parcel.readParcelable(FetchComposerPrivacyOptionsModels$ViewerPrivacyOptionsModel$ComposerPrivacyOptionsModel.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // flags are forwarded unchanged to the child's own writeToParcel.
        parcel.writeParcelable(this.composerPrivacyOptions, flags);
    }

    @Override
    public Object clone() {
        try {
            // Object.clone copies only the reference, so the clone shares the connection model and
            // its list with the original.
            return super.clone();
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        return FetchComposerPrivacyOptionsModels_ViewerPrivacyOptionsModelDeserializer.FIELDS;
    }

    public GraphQLObjectType.ObjectType getObjectType() {
        // getObjectType reports Viewer, the node type that owns the options connection.
        return GraphQLObjectType.ObjectType.Viewer;
    }

    public void accept(GraphQLModelVisitor visitor) {
        // The child is offered to the visitor only when visitModel agrees. The closing
        // afterVisitModel call is made in both cases.
        if (visitor.visitModel(this)) {
            visitor.visitModelField("composer_privacy_options", "composerPrivacyOptions", this.composerPrivacyOptions, this);
        }
        visitor.afterVisitModel(this);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
