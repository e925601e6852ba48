/*
 * Holds a feed unit as a group of nullable fields: a list of actors, many GraphQLTextWithEntities
 * titles and a few strings. It moves that data between four forms. Jackson fills the private
 * fields through @JsonProperty and reads them through the @JsonGetter methods. initFromBuffer and
 * packInto read and write the same fields as a flat buffer using numbered slots 0 to 21, and
 * writeToParcel and the protected Parcel constructor copy them through an Android Parcel in one
 * fixed sequence. accept walks a visitor over the nested models, and each reader and its writer
 * must keep the same order and slot numbers or values land in the wrong fields.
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

public abstract class GeneratedGraphQLHappyBirthdayFeedUnit implements Parcelable, Flattenable, GraphQLVisitableModel, Cloneable {

    /**
     * Public, mutable and 0 on construction; neither packInto nor writeToParcel writes it, while
     * clone copies it along with every other field.
     */
    public int flags = 0;

    /**
     * Android uses this creator to rebuild instances sent through a Parcel; the parcel must have
     * been filled by writeToParcel, whose write order the reading side depends on.
     */
    public static final Parcelable.Creator<GraphQLHappyBirthdayFeedUnit> CREATOR = new Parcelable.Creator<GraphQLHappyBirthdayFeedUnit>() {
        @Override
        public GraphQLHappyBirthdayFeedUnit createFromParcel(Parcel source) {
            // Builds the concrete subclass from the parcel, so an abstract instance of this class
            // is never produced here.
            return new GraphQLHappyBirthdayFeedUnit(source);
        }

        @Override
        public GraphQLHappyBirthdayFeedUnit[] newArray(int size) {
            // Only allocates the array; every slot starts null.
            return new GraphQLHappyBirthdayFeedUnit[size];
        }
    };

    /**
     * Returns the stored list itself, not a copy. A default-constructed instance holds an empty
     * list, but other load paths may leave any value there, so callers should null-check it as
     * accept does.
     */
    @JsonGetter("actors")
    @Nullable
    public ImmutableList<GraphQLActor> getActors() {
        return this.actors;
    }
    @JsonGetter("article_chaining_title")
    @Nullable
    public GraphQLTextWithEntities getArticleChainingTitle() {
        return this.articleChainingTitle;
    }
    /**
     * Plain string with no nested model, so accept never visits it.
     */
    @JsonGetter("cache_id")
    @Nullable
    public String getCacheId() {
        return this.cacheId;
    }
    @JsonGetter("celebs_title")
    @Nullable
    public GraphQLTextWithEntities getCelebsTitle() {
        return this.celebsTitle;
    }
    @JsonGetter("collections_rating_title")
    @Nullable
    public GraphQLTextWithEntities getCollectionsRatingTitle() {
        return this.collectionsRatingTitle;
    }
    @JsonGetter("creative_pss_title")
    @Nullable
    public GraphQLTextWithEntities getCreativePssTitle() {
        return this.creativePssTitle;
    }
    @JsonGetter("creative_pyml_title")
    @Nullable
    public GraphQLTextWithEntities getCreativePymlTitle() {
        return this.creativePymlTitle;
    }
    @JsonGetter("debug_info")
    @Nullable
    public String getDebugInfo() {
        return this.debugInfo;
    }
    @JsonGetter("friends_nearby_title")
    @Nullable
    public GraphQLTextWithEntities getFriendsNearbyTitle() {
        return this.friendsNearbyTitle;
    }
    @JsonGetter("friends_nearby_tracking")
    @Nullable
    public String getFriendsNearbyTracking() {
        return this.friendsNearbyTracking;
    }
    @JsonGetter("gysj_title")
    @Nullable
    public GraphQLTextWithEntities getGysjTitle() {
        return this.gysjTitle;
    }
    @JsonGetter("mobile_zero_upsell_title")
    @Nullable
    public GraphQLTextWithEntities getMobileZeroUpsellTitle() {
        return this.mobileZeroUpsellTitle;
    }
    @JsonGetter("pyml_title")
    @Nullable
    public GraphQLTextWithEntities getPymlTitle() {
        return this.pymlTitle;
    }
    @JsonGetter("pyml_with_large_image_title")
    @Nullable
    public GraphQLTextWithEntities getPymlWithLargeImageTitle() {
        return this.pymlWithLargeImageTitle;
    }
    @JsonGetter("saved_title")
    @Nullable
    public GraphQLTextWithEntities getSavedTitle() {
        return this.savedTitle;
    }
    @JsonGetter("social_context")
    @Nullable
    public GraphQLTextWithEntities getSocialContext() {
        return this.socialContext;
    }
    @JsonGetter("social_wifi_title")
    @Nullable
    public GraphQLTextWithEntities getSocialWifiTitle() {
        return this.socialWifiTitle;
    }
    @JsonGetter("survey_title")
    @Nullable
    public GraphQLTextWithEntities getSurveyTitle() {
        return this.surveyTitle;
    }
    @JsonGetter("survey_tracking")
    @Nullable
    public String getSurveyTracking() {
        return this.surveyTracking;
    }
    @JsonGetter("title")
    @Nullable
    public GraphQLTextWithEntities getTitle() {
        return this.title;
    }
    @JsonGetter("tracking")
    @Nullable
    public String getTracking() {
        return this.tracking;
    }
    @JsonGetter("video_chaining_title")
    @Nullable
    public GraphQLTextWithEntities getVideoChainingTitle() {
        return this.videoChainingTitle;
    }
    @JsonProperty("actors")
    @Nullable
    private ImmutableList<GraphQLActor> actors;

    @JsonProperty("article_chaining_title")
    @Nullable
    private GraphQLTextWithEntities articleChainingTitle;

    @JsonProperty("cache_id")
    @Nullable
    private String cacheId;

    @JsonProperty("celebs_title")
    @Nullable
    private GraphQLTextWithEntities celebsTitle;

    @JsonProperty("collections_rating_title")
    @Nullable
    private GraphQLTextWithEntities collectionsRatingTitle;

    @JsonProperty("creative_pss_title")
    @Nullable
    private GraphQLTextWithEntities creativePssTitle;

    @JsonProperty("creative_pyml_title")
    @Nullable
    private GraphQLTextWithEntities creativePymlTitle;

    @JsonProperty("debug_info")
    @Nullable
    private String debugInfo;

    @JsonProperty("friends_nearby_title")
    @Nullable
    private GraphQLTextWithEntities friendsNearbyTitle;

    @JsonProperty("friends_nearby_tracking")
    @Nullable
    private String friendsNearbyTracking;

    @JsonProperty("gysj_title")
    @Nullable
    private GraphQLTextWithEntities gysjTitle;

    @JsonProperty("mobile_zero_upsell_title")
    @Nullable
    private GraphQLTextWithEntities mobileZeroUpsellTitle;

    @JsonProperty("pyml_title")
    @Nullable
    private GraphQLTextWithEntities pymlTitle;

    @JsonProperty("pyml_with_large_image_title")
    @Nullable
    private GraphQLTextWithEntities pymlWithLargeImageTitle;

    @JsonProperty("saved_title")
    @Nullable
    private GraphQLTextWithEntities savedTitle;

    @JsonProperty("social_context")
    @Nullable
    private GraphQLTextWithEntities socialContext;

    @JsonProperty("social_wifi_title")
    @Nullable
    private GraphQLTextWithEntities socialWifiTitle;

    @JsonProperty("survey_title")
    @Nullable
    private GraphQLTextWithEntities surveyTitle;

    @JsonProperty("survey_tracking")
    @Nullable
    private String surveyTracking;

    @JsonProperty("title")
    @Nullable
    private GraphQLTextWithEntities title;

    @JsonProperty("tracking")
    @Nullable
    private String tracking;

    @JsonProperty("video_chaining_title")
    @Nullable
    private GraphQLTextWithEntities videoChainingTitle;

    /**
     * Returns the companion deserializer's shared static field table, so every instance returns
     * the same map object.
     */
    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        return GraphQLHappyBirthdayFeedUnitDeserializer.FIELDS;
    }

    /**
     * Fixed type tag that identifies this model as a HappyBirthdayFeedUnit wherever models are
     * told apart by type.
     */
    public GraphQLObjectType.ObjectType getModelObjectType() {
        return GraphQLObjectType.ObjectType.HappyBirthdayFeedUnit;
    }

    /**
     * Visits this unit first, then its nested models in a fixed order, and finally signals the end
     * of this unit to the visitor.
     */
    @Override
    public void accept(GraphQLModelVisitor graphqlModelVisitor) {
        // When visitModel returns false the children are skipped, but afterVisitModel still runs,
        // so each visitModel call is paired with exactly one afterVisitModel call.
        if (graphqlModelVisitor.visitModel(this)) {
            if (this.getActors() != null) {
                // Each actor element is cast to GraphQLVisitableModel before its accept is called;
                // an element of another type would throw ClassCastException.
                Iterator iterator_getActors = this.getActors().iterator();
                while (iterator_getActors.hasNext()) {
                    ((GraphQLVisitableModel)iterator_getActors.next()).accept(graphqlModelVisitor);
                }
            }
            // Only the GraphQLTextWithEntities fields are visited, in declaration order; the
            // String fields (cacheId, debugInfo and the tracking strings) are not models and are
            // passed over, and null titles are skipped.
            if (this.getArticleChainingTitle() != null) {
                this.getArticleChainingTitle().accept(graphqlModelVisitor);
            }
            if (this.getCelebsTitle() != null) {
                this.getCelebsTitle().accept(graphqlModelVisitor);
            }
            if (this.getCollectionsRatingTitle() != null) {
                this.getCollectionsRatingTitle().accept(graphqlModelVisitor);
            }
            if (this.getCreativePssTitle() != null) {
                this.getCreativePssTitle().accept(graphqlModelVisitor);
            }
            if (this.getCreativePymlTitle() != null) {
                this.getCreativePymlTitle().accept(graphqlModelVisitor);
            }
            if (this.getFriendsNearbyTitle() != null) {
                this.getFriendsNearbyTitle().accept(graphqlModelVisitor);
            }
            if (this.getGysjTitle() != null) {
                this.getGysjTitle().accept(graphqlModelVisitor);
            }
            if (this.getMobileZeroUpsellTitle() != null) {
                this.getMobileZeroUpsellTitle().accept(graphqlModelVisitor);
            }
            if (this.getPymlTitle() != null) {
                this.getPymlTitle().accept(graphqlModelVisitor);
            }
            if (this.getPymlWithLargeImageTitle() != null) {
                this.getPymlWithLargeImageTitle().accept(graphqlModelVisitor);
            }
            if (this.getSavedTitle() != null) {
                this.getSavedTitle().accept(graphqlModelVisitor);
            }
            if (this.getSocialContext() != null) {
                this.getSocialContext().accept(graphqlModelVisitor);
            }
            if (this.getSocialWifiTitle() != null) {
                this.getSocialWifiTitle().accept(graphqlModelVisitor);
            }
            if (this.getSurveyTitle() != null) {
                this.getSurveyTitle().accept(graphqlModelVisitor);
            }
            if (this.getTitle() != null) {
                this.getTitle().accept(graphqlModelVisitor);
            }
            if (this.getVideoChainingTitle() != null) {
                this.getVideoChainingTitle().accept(graphqlModelVisitor);
            }
        }
        // Runs whether or not the children were visited, closing the visit opened by visitModel.
        graphqlModelVisitor.afterVisitModel(this);
    }

    /**
     * actors starts as an empty list rather than null, so getActors on a fresh instance can be
     * iterated at once; every other field starts null.
     */
    public GeneratedGraphQLHappyBirthdayFeedUnit(){
    this.actors = ImmutableList.of();
    this.articleChainingTitle = null;
    this.cacheId = null;
    this.celebsTitle = null;
    this.collectionsRatingTitle = null;
    this.creativePssTitle = null;
    this.creativePymlTitle = null;
    this.debugInfo = null;
    this.friendsNearbyTitle = null;
    this.friendsNearbyTracking = null;
    this.gysjTitle = null;
    this.mobileZeroUpsellTitle = null;
    this.pymlTitle = null;
    this.pymlWithLargeImageTitle = null;
    this.savedTitle = null;
    this.socialContext = null;
    this.socialWifiTitle = null;
    this.surveyTitle = null;
    this.surveyTracking = null;
    this.title = null;
    this.tracking = null;
    this.videoChainingTitle = null;
        }

    @Override
    public Object clone() {
        try {
            // Object.clone makes a shallow copy: the copy shares the actors list and every title
            // object with the original. The list itself is immutable, but any change made inside a
            // shared title object is seen through both instances.
            return super.clone();
        } catch (Throwable throwable) {
            // Since the class implements Cloneable, Object.clone does not throw
            // CloneNotSupportedException here; the catch only satisfies the checked-exception
            // rule, and the throw keyword tells the compiler this branch ends.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * _root is the position of this object's table inside bb; each field is read from a fixed slot
     * index, and these indices must match the ones packInto writes.
     */
    public void initFromBuffer(ByteBuffer bb, int _root) {
    // Slot 0 holds a vector of models; it is read as a list of GraphQLActor and wrapped as an
    // ImmutableList to fit the field type.
    this.actors = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(bb, _root, 0, GraphQLActor.class));
    this.articleChainingTitle = FlatBuffer.getModel(bb, _root, 1, GraphQLTextWithEntities.class);
    // String slots (2, 7, 9, 18, 20) are read with getString, while model slots are rebuilt as
    // GraphQLTextWithEntities with getModel.
    this.cacheId = FlatBuffer.getString(bb, _root, 2);
    this.celebsTitle = FlatBuffer.getModel(bb, _root, 3, GraphQLTextWithEntities.class);
    this.collectionsRatingTitle = FlatBuffer.getModel(bb, _root, 4, GraphQLTextWithEntities.class);
    this.creativePssTitle = FlatBuffer.getModel(bb, _root, 5, GraphQLTextWithEntities.class);
    this.creativePymlTitle = FlatBuffer.getModel(bb, _root, 6, GraphQLTextWithEntities.class);
    this.debugInfo = FlatBuffer.getString(bb, _root, 7);
    this.friendsNearbyTitle = FlatBuffer.getModel(bb, _root, 8, GraphQLTextWithEntities.class);
    this.friendsNearbyTracking = FlatBuffer.getString(bb, _root, 9);
    this.gysjTitle = FlatBuffer.getModel(bb, _root, 10, GraphQLTextWithEntities.class);
    this.mobileZeroUpsellTitle = FlatBuffer.getModel(bb, _root, 11, GraphQLTextWithEntities.class);
    this.pymlTitle = FlatBuffer.getModel(bb, _root, 12, GraphQLTextWithEntities.class);
    this.pymlWithLargeImageTitle = FlatBuffer.getModel(bb, _root, 13, GraphQLTextWithEntities.class);
    this.savedTitle = FlatBuffer.getModel(bb, _root, 14, GraphQLTextWithEntities.class);
    this.socialContext = FlatBuffer.getModel(bb, _root, 15, GraphQLTextWithEntities.class);
    this.socialWifiTitle = FlatBuffer.getModel(bb, _root, 16, GraphQLTextWithEntities.class);
    this.surveyTitle = FlatBuffer.getModel(bb, _root, 17, GraphQLTextWithEntities.class);
    this.surveyTracking = FlatBuffer.getString(bb, _root, 18);
    this.title = FlatBuffer.getModel(bb, _root, 19, GraphQLTextWithEntities.class);
    this.tracking = FlatBuffer.getString(bb, _root, 20);
    this.videoChainingTitle = FlatBuffer.getModel(bb, _root, 21, GraphQLTextWithEntities.class);
        }

    /**
     * Writes this unit into fbb and returns its table offset, so a parent object can store a
     * reference to it.
     */
    public int packInto(FlatBufferBuilder fbb) {
    // Nested data is built before startObject because a flat buffer builder cannot begin a new
    // object while another is open; only the resulting offsets are linked in afterwards.
    int[] flatBufferOffset_actors = fbb.createModelOffsets(actors);
    int flatBufferOffset_articleChainingTitle = fbb.createFlattenable(articleChainingTitle);
    int flatBufferOffset_celebsTitle = fbb.createFlattenable(celebsTitle);
    int flatBufferOffset_collectionsRatingTitle = fbb.createFlattenable(collectionsRatingTitle);
    int flatBufferOffset_creativePssTitle = fbb.createFlattenable(creativePssTitle);
    int flatBufferOffset_creativePymlTitle = fbb.createFlattenable(creativePymlTitle);
    int flatBufferOffset_friendsNearbyTitle = fbb.createFlattenable(friendsNearbyTitle);
    int flatBufferOffset_gysjTitle = fbb.createFlattenable(gysjTitle);
    int flatBufferOffset_mobileZeroUpsellTitle = fbb.createFlattenable(mobileZeroUpsellTitle);
    int flatBufferOffset_pymlTitle = fbb.createFlattenable(pymlTitle);
    int flatBufferOffset_pymlWithLargeImageTitle = fbb.createFlattenable(pymlWithLargeImageTitle);
    int flatBufferOffset_savedTitle = fbb.createFlattenable(savedTitle);
    int flatBufferOffset_socialContext = fbb.createFlattenable(socialContext);
    int flatBufferOffset_socialWifiTitle = fbb.createFlattenable(socialWifiTitle);
    int flatBufferOffset_surveyTitle = fbb.createFlattenable(surveyTitle);
    int flatBufferOffset_title = fbb.createFlattenable(title);
    int flatBufferOffset_videoChainingTitle = fbb.createFlattenable(videoChainingTitle);
    // 22 slots, one per field, in the same order as initFromBuffer reads them
    fbb.startObject(22);
    // These slot numbers must equal the indices initFromBuffer reads. If title were written at 20
    // while the reader still used 19, slot 19 would hold nothing of title's and slot 20 would hold
    // a model where a string is expected.
    fbb.addReferences(0, flatBufferOffset_actors);
    fbb.addReference(1, flatBufferOffset_articleChainingTitle);
    // Strings go in by value here, unlike the models, whose offsets were made before the object
    // was opened.
    fbb.addString(2, cacheId);
    fbb.addReference(3, flatBufferOffset_celebsTitle);
    fbb.addReference(4, flatBufferOffset_collectionsRatingTitle);
    fbb.addReference(5, flatBufferOffset_creativePssTitle);
    fbb.addReference(6, flatBufferOffset_creativePymlTitle);
    fbb.addString(7, debugInfo);
    fbb.addReference(8, flatBufferOffset_friendsNearbyTitle);
    fbb.addString(9, friendsNearbyTracking);
    fbb.addReference(10, flatBufferOffset_gysjTitle);
    fbb.addReference(11, flatBufferOffset_mobileZeroUpsellTitle);
    fbb.addReference(12, flatBufferOffset_pymlTitle);
    fbb.addReference(13, flatBufferOffset_pymlWithLargeImageTitle);
    fbb.addReference(14, flatBufferOffset_savedTitle);
    fbb.addReference(15, flatBufferOffset_socialContext);
    fbb.addReference(16, flatBufferOffset_socialWifiTitle);
    fbb.addReference(17, flatBufferOffset_surveyTitle);
    fbb.addString(18, surveyTracking);
    fbb.addReference(19, flatBufferOffset_title);
    fbb.addString(20, tracking);
    fbb.addReference(21, flatBufferOffset_videoChainingTitle);
        // endObject closes the table and yields the offset that packInto hands back to its caller.
        int __offset = fbb.endObject();
        return __offset;
    }

    /**
     * The flags parameter shadows the field of the same name; it is the Parcelable write-flags
     * value and is passed on to each nested writeParcelable.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    // Parcel data carries no field names, so this sequence is the format: the protected
    // constructor reads the same 22 values in the same order. Swapping the writes of cacheId and
    // debugInfo without swapping the reads would silently exchange those two strings.
    parcel.writeList(actors);
    parcel.writeParcelable(articleChainingTitle, flags);
    parcel.writeString(cacheId);
    parcel.writeParcelable(celebsTitle, flags);
    parcel.writeParcelable(collectionsRatingTitle, flags);
    parcel.writeParcelable(creativePssTitle, flags);
    parcel.writeParcelable(creativePymlTitle, flags);
    parcel.writeString(debugInfo);
    parcel.writeParcelable(friendsNearbyTitle, flags);
    parcel.writeString(friendsNearbyTracking);
    parcel.writeParcelable(gysjTitle, flags);
    parcel.writeParcelable(mobileZeroUpsellTitle, flags);
    parcel.writeParcelable(pymlTitle, flags);
    parcel.writeParcelable(pymlWithLargeImageTitle, flags);
    parcel.writeParcelable(savedTitle, flags);
    parcel.writeParcelable(socialContext, flags);
    parcel.writeParcelable(socialWifiTitle, flags);
    parcel.writeParcelable(surveyTitle, flags);
    parcel.writeString(surveyTracking);
    parcel.writeParcelable(title, flags);
    parcel.writeString(tracking);
    parcel.writeParcelable(videoChainingTitle, flags);
        }

    /**
     * Rebuilds every field by reading the parcel in exactly the order writeToParcel wrote them;
     * any mismatch misreads every later value.
     */
    protected GeneratedGraphQLHappyBirthdayFeedUnit(Parcel parcel) {
    // readArrayList needs GraphQLActor's class loader to recreate the list elements; the result is
    // converted to an ImmutableList to match the field type.
    this.actors = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLActor.class.getClassLoader()));
    // readParcelable returns null where writeParcelable was given null, so titles that were absent
    // stay null after the copy.
    this.articleChainingTitle = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    // Strings are read back in place with readString, matching the writeString calls at the same
    // position in writeToParcel.
    this.cacheId = parcel.readString();
    this.celebsTitle = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.collectionsRatingTitle = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.creativePssTitle = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.creativePymlTitle = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.debugInfo = parcel.readString();
    this.friendsNearbyTitle = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.friendsNearbyTracking = parcel.readString();
    this.gysjTitle = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.mobileZeroUpsellTitle = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.pymlTitle = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.pymlWithLargeImageTitle = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.savedTitle = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.socialContext = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.socialWifiTitle = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.surveyTitle = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.surveyTracking = parcel.readString();
    this.title = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.tracking = parcel.readString();
    this.videoChainingTitle = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
        }

    /**
     * Zero reports that the parcel holds no special objects such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    // Rethrows any throwable unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, and at the call in clone T is inferred
        // as RuntimeException, so a checked exception passes through with no throws clause. The
        // RuntimeException return type lets callers write throw sneakyThrow(...) so the compiler
        // sees the branch end.
        throw (T) thrown;
    }
}
