/*
 * Describes one suggested-events section: its cut type, the text shown for it and the nested
 * events page. It sits at the top of a three-level model tree: it contains EventsModel, which in
 * turn holds the nodes and a PageInfoModel. The Parcel, flat-buffer and Jackson output paths each
 * write the nested events through that model's own code. Each input path rebuilds the nested
 * events the same way. A visitor reaches the events subtree only when visitModel accepts this
 * object.
 */
package com.facebook.events.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.flatbuffers.FlatBufferBuilder;
import com.facebook.flatbuffers.Flattenable;
import com.facebook.flatbuffers.FragmentModelWithoutBridge;
import com.facebook.flatbuffers.MutableFlatBuffer;
import com.facebook.graphql.enums.GraphQLEventSuggestionCutType;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@FragmentModelWithoutBridge
@JsonDeserialize(using = EventsGraphQLModels_SuggestedEventCutModelDeserializer.class)
@JsonSerialize(using = EventsGraphQLModels_SuggestedEventCutModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class EventsGraphQLModels$SuggestedEventCutModel implements EventsGraphQLInterfaces$SuggestedEventCut, Flattenable, Cloneable {
    public static final Parcelable.Creator<EventsGraphQLModels$SuggestedEventCutModel> CREATOR = new Parcelable.Creator<EventsGraphQLModels$SuggestedEventCutModel>() {
        @Override
        public final EventsGraphQLModels$SuggestedEventCutModel createFromParcel(Parcel parcel) {
            return new EventsGraphQLModels$SuggestedEventCutModel(parcel);
        }

        @Override
        public final EventsGraphQLModels$SuggestedEventCutModel[] newArray(int size) {
            return new EventsGraphQLModels$SuggestedEventCutModel[size];
        }
    };
    public int offset = 0;
    /**
     * An enum that travels through a Parcel as a Serializable and through a flat buffer as a value
     * read back as a string.
     */
    @JsonProperty("cut_type")
    @Nullable
    GraphQLEventSuggestionCutType cutType;
    @JsonProperty("displayed_text")
    @Nullable
    String displayedText;
    @JsonProperty("events")
    @Nullable
    EventsGraphQLModels$SuggestedEventCutModel$EventsModel events;

    /**
     * Returns the events under their interface type, while the private getter keeps the concrete
     * model.
     */
    @Override
    @Nullable
    public final EventsGraphQLInterfaces$SuggestedEventCut$Events getEvents() {
        return getEventsModel();
    }

    /**
     * Builds through a fresh builder, so the no-argument and builder paths set fields the same
     * way.
     */
    public EventsGraphQLModels$SuggestedEventCutModel() {
        this(new EventsGraphQLModels$SuggestedEventCutModel$Builder());
    }

    @Override
    @Nullable
    public final String getDisplayedText() {
        return this.displayedText;
    }

    @Override
    @Nullable
    public final GraphQLEventSuggestionCutType getCutType() {
        return this.cutType;
    }

    @Nullable
    private EventsGraphQLModels$SuggestedEventCutModel$EventsModel getEventsModel() {
        return this.events;
    }

    private EventsGraphQLModels$SuggestedEventCutModel(Parcel parcel) {
        // Reads the text, then the cut type, then the events; this must stay in the same order as
        // writeToParcel, or each read would take bytes meant for another field.
        this.displayedText = parcel.readString();
        this.cutType = (GraphQLEventSuggestionCutType) parcel.readSerializable();
        this.events = (EventsGraphQLModels$SuggestedEventCutModel$EventsModel) parcel.readParcelable(EventsGraphQLModels$SuggestedEventCutModel$EventsModel.class.getClassLoader());
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.displayedText);
        // The enum goes out as a Serializable and the nested events as a Parcelable carrying the
        // same flags.
        parcel.writeSerializable(this.cutType);
        parcel.writeParcelable(this.events, i);
    }

    @Override
    public final Object clone() {
        try {
            // Shallow copy, so the clone shares the nested events model with this object.
            return super.clone();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private EventsGraphQLModels$SuggestedEventCutModel(EventsGraphQLModels$SuggestedEventCutModel$Builder builder) {
        this.displayedText = builder.displayedText;
        this.cutType = builder.cutType;
        this.events = builder.events;
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        return EventsGraphQLModels_SuggestedEventCutModelDeserializer.JSON_FIELD_MAP;
    }

    public final int getGraphQLType() {
        return 263;
    }

    @Override
    public final void accept(GraphQLModelVisitor visitor) {
        // Descends into the events subtree only when visitModel returns true and events is
        // present.
        if (visitor.visitModel(this) && this.events != null) {
            this.events.accept(visitor);
        }
    }

    public final int flatten(FlatBufferBuilder flatBufferBuilder) {
        // The text, enum and nested events are all written before startObject, since a table
        // cannot be open while other data is created.
        int displayedTextOffset = flatBufferBuilder.createString(this.displayedText);
        int cutTypeOffset = flatBufferBuilder.createEnum(this.cutType);
        int eventsOffset = flatBufferBuilder.createFlattenable(this.events);
        flatBufferBuilder.startObject(3);
        // Slots 0, 1 and 2 hold the text, cut type and events; initFromFlatBuffer reads those same
        // slots.
        flatBufferBuilder.addReference(0, displayedTextOffset);
        flatBufferBuilder.addReference(1, cutTypeOffset);
        flatBufferBuilder.addReference(2, eventsOffset);
        return flatBufferBuilder.endObject();
    }

    public final void initFromFlatBuffer(MutableFlatBuffer mutableFlatBuffer, int i) {
        this.displayedText = mutableFlatBuffer.getString(i, 0);
        // The cut type comes back as a string from slot 1 and is turned into the enum by
        // fromString.
        this.cutType = GraphQLEventSuggestionCutType.fromString(mutableFlatBuffer.getString(i, 1));
        this.events = mutableFlatBuffer.getFlattenable(i, 2, EventsGraphQLModels$SuggestedEventCutModel$EventsModel.class);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
