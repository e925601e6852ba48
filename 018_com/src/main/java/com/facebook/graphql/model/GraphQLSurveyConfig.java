/*
 * Holds a survey configuration: an id, a nested GraphQLStructuredSurvey and two URL strings,
 * exposed under JSON names that differ from the Java field names. The same four values travel
 * through JSON, an Android Parcel and a four-slot FlatBuffer table, each in the order id,
 * structured survey, start URL, URL. accept visits the model and then the nested survey, the only
 * child that is itself visitable. node, entity and version are carried by none of these paths;
 * both constructors set them to null, null and 0.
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
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLPersistableNode;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.nio.ByteBuffer;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = GraphQLSurveyConfigDeserializer.class)
@JsonSerialize(using = GraphQLSurveyConfigSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class GraphQLSurveyConfig implements Parcelable, Flattenable, GraphQLPersistableNode, GraphQLVisitableModel, Cloneable {
    @Nullable
    private GraphQLNode node;
    @Nullable
    private GraphQLEntity entity;
    public int version;
    @JsonProperty("id")
    @Nullable
    private String id;
    @JsonProperty("structured_survey")
    @Nullable
    private GraphQLStructuredSurvey structuredSurvey;
    /**
     * Bound to the JSON key "survey_start_url" here and in the deserializer's table, which looks
     * the field up by the Java name surveyStartUrlString.
     */
    @JsonProperty("survey_start_url")
    @Nullable
    private String surveyStartUrlString;
    @JsonProperty("url")
    @Nullable
    private String urlString;

    @JsonGetter("id")
    @Nullable
    public String getId() {
        return this.id;
    }

    @JsonGetter("structured_survey")
    @Nullable
    public GraphQLStructuredSurvey getStructuredSurvey() {
        return this.structuredSurvey;
    }

    @JsonGetter("survey_start_url")
    @Nullable
    public String getSurveyStartUrl() {
        return this.surveyStartUrlString;
    }

    @JsonGetter("url")
    @Nullable
    public String getUrl() {
        return this.urlString;
    }

    @Nullable
    public String getIdValue() {
        return this.id;
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        return GraphQLSurveyConfigDeserializer.jsonFieldMap;
    }

    @Override
    public GraphQLObjectType.ObjectType getModelObjectType() {
        return GraphQLObjectType.ObjectType.SurveyConfig;
    }

    @Override
    public void accept(GraphQLModelVisitor graphQLModelVisitor) {
        if (graphQLModelVisitor.visitModel(this)) {
            // Only structuredSurvey is descended into, and only when visitModel returns true;
            // afterVisitModel runs in every case.
            if (getStructuredSurvey() != null) {
                getStructuredSurvey().accept(graphQLModelVisitor);
            }
        }
        graphQLModelVisitor.afterVisitModel(this);
    }

    public GraphQLSurveyConfig() {
        this.node = null;
        this.entity = null;
        this.version = 0;
        this.id = null;
        this.structuredSurvey = null;
        this.surveyStartUrlString = null;
        this.urlString = null;
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException ex) {
            // Not reached in practice because this final class implements Cloneable; the copy is
            // shallow and shares structuredSurvey with the original.
            throw sneakyThrow(ex);
        }
    }

    GraphQLSurveyConfig(Parcel parcel) {
        this.node = null;
        this.entity = null;
        this.version = 0;
        // Reads must follow the exact order of writeToParcel: id, survey, start URL, URL; swapping
        // the two URL reads would silently exchange their values.
        this.id = parcel.readString();
        this.structuredSurvey = (GraphQLStructuredSurvey) parcel.readParcelable(GraphQLStructuredSurvey.class.getClassLoader());
        this.surveyStartUrlString = parcel.readString();
        this.urlString = parcel.readString();
    }

    public void readFromBuffer(ByteBuffer byteBuffer, int offset) {
        // Slot indexes 0 to 3 must match those used by packInto; for example the start URL is read
        // from slot 2 because packInto adds it at slot 2.
        this.id = FlatBuffer.getString(byteBuffer, offset, 0);
        this.structuredSurvey = FlatBuffer.getModel(byteBuffer, offset, 1, GraphQLStructuredSurvey.class);
        this.surveyStartUrlString = FlatBuffer.getString(byteBuffer, offset, 2);
        this.urlString = FlatBuffer.getString(byteBuffer, offset, 3);
    }

    public int packInto(FlatBufferBuilder flatBufferBuilder) {
        // The nested survey is packed before startObject(4) because its offset must exist before
        // this table is opened; slot 1 then refers to it.
        int structuredSurvey_index = flatBufferBuilder.createFlattenable(this.structuredSurvey);
        flatBufferBuilder.startObject(4);
        flatBufferBuilder.addString(0, this.id);
        flatBufferBuilder.addReference(1, structuredSurvey_index);
        flatBufferBuilder.addString(2, this.surveyStartUrlString);
        flatBufferBuilder.addString(3, this.urlString);
        return flatBufferBuilder.endObject();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.id);
        // flags are passed on so the nested survey writes itself with the same parcel flags.
        parcel.writeParcelable(this.structuredSurvey, flags);
        parcel.writeString(this.surveyStartUrlString);
        parcel.writeString(this.urlString);
    }

    /**
     * Android recreates instances through this field, which calls the Parcel constructor.
     */
    public static final Creator<GraphQLSurveyConfig> CREATOR = new Creator<GraphQLSurveyConfig>() {
        @Override
        public GraphQLSurveyConfig createFromParcel(Parcel parcel) {
            return new GraphQLSurveyConfig(parcel);
        }

        @Override
        public GraphQLSurveyConfig[] newArray(int size) {
            return new GraphQLSurveyConfig[size];
        }
    };

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
