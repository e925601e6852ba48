/*
 * A GraphQL feed-unit model whose 23 fields come from one of three places: Jackson fills them from
 * JSON keys, the Parcel constructor reads them back in a fixed order, or init attaches a
 * flatbuffer table that the getters read lazily. Each getter checks for an attached buffer and a
 * still-null field, reads its own numbered slot, and caches the result in the field. The getters
 * tie the rest of the class together: pack reads through them to write the same slot numbers into
 * a FlatBufferBuilder, writeToParcel reads through them in the order the Parcel constructor
 * expects, and accept reads through them to visit each model-valued child. Slot indices and parcel
 * order are shared contracts between those methods, so adding or reordering a field means changing
 * all of them together.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.FbJsonField;
import com.facebook.flatbuffers.FlatBuffer;
import com.facebook.flatbuffers.FlatBufferBuilder;
import com.facebook.flatbuffers.Flattenable;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.nio.ByteBuffer;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Left abstract; the static CREATOR is typed to the concrete subclass, which is what actually gets
 * built from a Parcel.
 */
public abstract class GeneratedGraphQLGreetingCardPromotionFeedUnit implements Parcelable, Flattenable, GraphQLVisitableModel, Cloneable {
    
    /**
     * Public and defaulting to 0; neither pack nor writeToParcel writes it, so it is not carried
     * through a flatbuffer or Parcel round trip.
     */
    public int trackingId = 0;
    /**
     * Android reads this static field by reflection to recreate objects from a Parcel, and that
     * path ends in the protected Parcel constructor below.
     */
    public static final Parcelable.Creator<GraphQLGreetingCardPromotionFeedUnit> CREATOR = new GeneratedGraphQLGreetingCardPromotionFeedUnit$1();

    /**
     * Each of these fields is set either by Jackson from the JSON key named in its annotation or
     * by the Parcel constructor. On a buffer-backed object, null here means the slot has not been
     * read yet rather than that the value is absent.
     */
    @JsonProperty("articleChainingTitle")
    @Nullable
    private GraphQLTextWithEntities articleChainingTitle;

    @JsonProperty("cache_id")
    @Nullable
    private String cacheId;

    @JsonProperty("caption")
    @Nullable
    private GraphQLTextWithEntities caption;

    @JsonProperty("celebsTitle")
    @Nullable
    private GraphQLTextWithEntities celebsTitle;

    @JsonProperty("creativePymlTitle")
    @Nullable
    private GraphQLTextWithEntities creativePymlTitle;

    @JsonProperty("debug_info")
    @Nullable
    private String debugInfo;

    @JsonProperty("friendsNearbyTitle")
    @Nullable
    private GraphQLTextWithEntities friendsNearbyTitle;

    @JsonProperty("gysjTitle")
    @Nullable
    private GraphQLTextWithEntities gysjTitle;

    @JsonProperty("hideable_token")
    @Nullable
    private String hideableToken;

    @JsonProperty("mobileZeroUpsellTitle")
    @Nullable
    private GraphQLTextWithEntities mobileZeroUpsellTitle;

    @JsonProperty("negative_feedback_actions")
    @Nullable
    private GraphQLNegativeFeedbackActionsConnection negativeFeedbackActions;

    @JsonProperty("prefilled_greeting_card")
    @Nullable
    private GraphQLGreetingCard prefilledGreetingCard;

    @JsonProperty("privacy_scope")
    @Nullable
    private GraphQLPrivacyScope privacyScope;

    @JsonProperty("pymlTitle")
    @Nullable
    private GraphQLTextWithEntities pymlTitle;

    @JsonProperty("pymlWithLargeImageTitle")
    @Nullable
    private GraphQLTextWithEntities pymlWithLargeImageTitle;

    @JsonProperty("savedTitle")
    @Nullable
    private GraphQLTextWithEntities savedTitle;

    @JsonProperty("socialWifiTitle")
    @Nullable
    private GraphQLTextWithEntities socialWifiTitle;

    @JsonProperty("subtitle")
    @Nullable
    private GraphQLTextWithEntities subtitle;

    @JsonProperty("surveyHideableToken")
    @Nullable
    private String surveyHideableToken;

    @JsonProperty("surveyTitle")
    @Nullable
    private GraphQLTextWithEntities surveyTitle;

    @JsonProperty("title")
    @Nullable
    private GraphQLTextWithEntities title;

    @JsonProperty("videoChainingTitle")
    @Nullable
    private GraphQLTextWithEntities videoChainingTitle;

    @JsonProperty("videoNegativeFeedbackActions")
    @Nullable
    private GraphQLNegativeFeedbackActionsConnection videoNegativeFeedbackActions;
    
    /**
     * Null until init is called. While it is null, every getter returns its field unchanged, so
     * the object behaves as a plain in-memory model.
     */
    private ByteBuffer buffer;
    /**
     * Position of this object's table inside buffer, passed to every FlatBuffer read together with
     * the slot index.
     */
    private int bufferOffset;

    @Nullable
    @JsonGetter("articleChainingTitle")
    public GraphQLTextWithEntities getArticleChainingTitle() {
        // Reads slot 0 only when a buffer is attached and nothing is cached yet. If the read
        // yields null, the test passes again on the next call and the lookup repeats. A value set
        // directly on the field always wins over the buffer.
        if (buffer != null && this.articleChainingTitle == null) {
            this.articleChainingTitle = FlatBuffer.getModel(buffer, bufferOffset, 0, GraphQLTextWithEntities.class);
        }
        return articleChainingTitle;
    }
    
    @Nullable
    @JsonGetter("cache_id")
    public String getCacheId() {
        // String slots use getString rather than getModel; slot 1 here must stay paired with
        // addReference(1, cacheIdOffset) in pack.
        if (buffer != null && this.cacheId == null) {
            this.cacheId = FlatBuffer.getString(buffer, bufferOffset, 1);
        }
        return cacheId;
    }
    
    @Nullable
    @JsonGetter("caption")
    public GraphQLTextWithEntities getCaption() {
        if (buffer != null && this.caption == null) {
            this.caption = FlatBuffer.getModel(buffer, bufferOffset, 2, GraphQLTextWithEntities.class);
        }
        return caption;
    }
    
    @Nullable
    @JsonGetter("celebsTitle")
    public GraphQLTextWithEntities getCelebsTitle() {
        if (buffer != null && this.celebsTitle == null) {
            this.celebsTitle = FlatBuffer.getModel(buffer, bufferOffset, 3, GraphQLTextWithEntities.class);
        }
        return celebsTitle;
    }
    
    @Nullable
    @JsonGetter("creativePymlTitle")
    public GraphQLTextWithEntities getCreativePymlTitle() {
        if (buffer != null && this.creativePymlTitle == null) {
            this.creativePymlTitle = FlatBuffer.getModel(buffer, bufferOffset, 4, GraphQLTextWithEntities.class);
        }
        return creativePymlTitle;
    }
    
    @Nullable
    @JsonGetter("debug_info")
    public String getDebugInfo() {
        if (buffer != null && this.debugInfo == null) {
            // Slot 5 is one of the four String fields; like the other three, it is parceled with
            // writeString and is skipped by accept.
            this.debugInfo = FlatBuffer.getString(buffer, bufferOffset, 5);
        }
        return debugInfo;
    }
    
    @Nullable
    @JsonGetter("friendsNearbyTitle")
    public GraphQLTextWithEntities getFriendsNearbyTitle() {
        if (buffer != null && this.friendsNearbyTitle == null) {
            this.friendsNearbyTitle = FlatBuffer.getModel(buffer, bufferOffset, 6, GraphQLTextWithEntities.class);
        }
        return friendsNearbyTitle;
    }
    
    @Nullable
    @JsonGetter("gysjTitle")
    public GraphQLTextWithEntities getGysjTitle() {
        if (buffer != null && this.gysjTitle == null) {
            this.gysjTitle = FlatBuffer.getModel(buffer, bufferOffset, 7, GraphQLTextWithEntities.class);
        }
        return gysjTitle;
    }
    
    @Nullable
    @JsonGetter("hideable_token")
    public String getHideableToken() {
        if (buffer != null && this.hideableToken == null) {
            // Slot 8; a token read here is cached, so a later init onto another buffer does not
            // replace it.
            this.hideableToken = FlatBuffer.getString(buffer, bufferOffset, 8);
        }
        return hideableToken;
    }
    
    @Nullable
    @JsonGetter("mobileZeroUpsellTitle")
    public GraphQLTextWithEntities getMobileZeroUpsellTitle() {
        if (buffer != null && this.mobileZeroUpsellTitle == null) {
            this.mobileZeroUpsellTitle = FlatBuffer.getModel(buffer, bufferOffset, 9, GraphQLTextWithEntities.class);
        }
        return mobileZeroUpsellTitle;
    }
    
    @Nullable
    @JsonGetter("negative_feedback_actions")
    public GraphQLNegativeFeedbackActionsConnection getNegativeFeedbackActions() {
        if (buffer != null && this.negativeFeedbackActions == null) {
            // Slot 10 holds a connection model. Slot 22 reads the same type under another key, so
            // the two must not swap indices.
            this.negativeFeedbackActions = FlatBuffer.getModel(buffer, bufferOffset, 10, GraphQLNegativeFeedbackActionsConnection.class);
        }
        return negativeFeedbackActions;
    }
    
    @Nullable
    @JsonGetter("prefilled_greeting_card")
    public GraphQLGreetingCard getPrefilledGreetingCard() {
        if (buffer != null && this.prefilledGreetingCard == null) {
            // Slot 11 deserializes a nested greeting-card model from the same buffer, and that
            // model is itself visited in accept.
            this.prefilledGreetingCard = FlatBuffer.getModel(buffer, bufferOffset, 11, GraphQLGreetingCard.class);
        }
        return prefilledGreetingCard;
    }
    
    @Nullable
    @JsonGetter("privacy_scope")
    public GraphQLPrivacyScope getPrivacyScope() {
        if (buffer != null && this.privacyScope == null) {
            this.privacyScope = FlatBuffer.getModel(buffer, bufferOffset, 12, GraphQLPrivacyScope.class);
        }
        return privacyScope;
    }
    
    @Nullable
    @JsonGetter("pymlTitle")
    public GraphQLTextWithEntities getPymlTitle() {
        if (buffer != null && this.pymlTitle == null) {
            this.pymlTitle = FlatBuffer.getModel(buffer, bufferOffset, 13, GraphQLTextWithEntities.class);
        }
        return pymlTitle;
    }
    
    @Nullable
    @JsonGetter("pymlWithLargeImageTitle")
    public GraphQLTextWithEntities getPymlWithLargeImageTitle() {
        if (buffer != null && this.pymlWithLargeImageTitle == null) {
            this.pymlWithLargeImageTitle = FlatBuffer.getModel(buffer, bufferOffset, 14, GraphQLTextWithEntities.class);
        }
        return pymlWithLargeImageTitle;
    }
    
    @Nullable
    @JsonGetter("savedTitle")
    public GraphQLTextWithEntities getSavedTitle() {
        if (buffer != null && this.savedTitle == null) {
            // Slot 15; the index equals the field's position in alphabetical key order, which
            // every getter here follows, from 0 for articleChainingTitle to 22.
            this.savedTitle = FlatBuffer.getModel(buffer, bufferOffset, 15, GraphQLTextWithEntities.class);
        }
        return savedTitle;
    }
    
    @Nullable
    @JsonGetter("socialWifiTitle")
    public GraphQLTextWithEntities getSocialWifiTitle() {
        if (buffer != null && this.socialWifiTitle == null) {
            this.socialWifiTitle = FlatBuffer.getModel(buffer, bufferOffset, 16, GraphQLTextWithEntities.class);
        }
        return socialWifiTitle;
    }
    
    @Nullable
    @JsonGetter("subtitle")
    public GraphQLTextWithEntities getSubtitle() {
        if (buffer != null && this.subtitle == null) {
            this.subtitle = FlatBuffer.getModel(buffer, bufferOffset, 17, GraphQLTextWithEntities.class);
        }
        return subtitle;
    }
    
    @Nullable
    @JsonGetter("surveyHideableToken")
    public String getSurveyHideableToken() {
        if (buffer != null && this.surveyHideableToken == null) {
            // Slot 18, the last String slot; its parcel position sits between subtitle and
            // surveyTitle.
            this.surveyHideableToken = FlatBuffer.getString(buffer, bufferOffset, 18);
        }
        return surveyHideableToken;
    }
    
    @Nullable
    @JsonGetter("surveyTitle")
    public GraphQLTextWithEntities getSurveyTitle() {
        if (buffer != null && this.surveyTitle == null) {
            this.surveyTitle = FlatBuffer.getModel(buffer, bufferOffset, 19, GraphQLTextWithEntities.class);
        }
        return surveyTitle;
    }
    
    @Nullable
    @JsonGetter("title")
    public GraphQLTextWithEntities getTitle() {
        if (buffer != null && this.title == null) {
            // Slot 20; title and subtitle are separate slots and separate visitor children despite
            // sharing a type.
            this.title = FlatBuffer.getModel(buffer, bufferOffset, 20, GraphQLTextWithEntities.class);
        }
        return title;
    }
    
    @Nullable
    @JsonGetter("videoChainingTitle")
    public GraphQLTextWithEntities getVideoChainingTitle() {
        if (buffer != null && this.videoChainingTitle == null) {
            this.videoChainingTitle = FlatBuffer.getModel(buffer, bufferOffset, 21, GraphQLTextWithEntities.class);
        }
        return videoChainingTitle;
    }
    
    @Nullable
    @JsonGetter("videoNegativeFeedbackActions")
    public GraphQLNegativeFeedbackActionsConnection getVideoNegativeFeedbackActions() {
        if (buffer != null && this.videoNegativeFeedbackActions == null) {
            // Slot 22 is the highest index and so sets the table width of 23 passed to startObject
            // in pack.
            this.videoNegativeFeedbackActions = FlatBuffer.getModel(buffer, bufferOffset, 22, GraphQLNegativeFeedbackActionsConnection.class);
        }
        return videoNegativeFeedbackActions;
    }
    
    @Nonnull
    public Map<String, FbJsonField> getGraphQLFieldNameToJsonFieldMap() {
        // Returns a static map owned by the deserializer class, shared by every instance rather
        // than built per object.
        return GraphQLGreetingCardPromotionFeedUnitDeserializer.fieldNameToJsonFieldMap; 
    }

    public int getGraphQLType() {
        // A fixed type code with no per-instance state; it is returned as is and never derived
        // from the fields.
        return 353;
    }

    @Override
    public final void accept(GraphQLModelVisitor modelVisitor) {
        // Children are walked only when visitModel returns true; false prunes the whole subtree.
        // Only the 19 model-valued fields are visited; the four String fields are skipped. Each
        // getter is called twice per child, and the first call may load from the buffer while the
        // second reuses the cached value.
        if (modelVisitor.visitModel(this)) {
            if (getArticleChainingTitle() != null) {
                getArticleChainingTitle().accept(modelVisitor);
            }
            if (getCaption() != null) {
                getCaption().accept(modelVisitor);
            }
            if (getCelebsTitle() != null) {
                getCelebsTitle().accept(modelVisitor);
            }
            if (getCreativePymlTitle() != null) {
                getCreativePymlTitle().accept(modelVisitor);
            }
            if (getFriendsNearbyTitle() != null) {
                getFriendsNearbyTitle().accept(modelVisitor);
            }
            if (getGysjTitle() != null) {
                getGysjTitle().accept(modelVisitor);
            }
            if (getMobileZeroUpsellTitle() != null) {
                getMobileZeroUpsellTitle().accept(modelVisitor);
            }
            if (getNegativeFeedbackActions() != null) {
                getNegativeFeedbackActions().accept(modelVisitor);
            }
            if (getPrefilledGreetingCard() != null) {
                getPrefilledGreetingCard().accept(modelVisitor);
            }
            if (getPrivacyScope() != null) {
                getPrivacyScope().accept(modelVisitor);
            }
            // Children are visited in the same alphabetical order as the slot indices, so a
            // visitor sees pymlTitle before pymlWithLargeImageTitle.
            if (getPymlTitle() != null) {
                getPymlTitle().accept(modelVisitor);
            }
            if (getPymlWithLargeImageTitle() != null) {
                getPymlWithLargeImageTitle().accept(modelVisitor);
            }
            if (getSavedTitle() != null) {
                getSavedTitle().accept(modelVisitor);
            }
            if (getSocialWifiTitle() != null) {
                getSocialWifiTitle().accept(modelVisitor);
            }
            if (getSubtitle() != null) {
                getSubtitle().accept(modelVisitor);
            }
            if (getSurveyTitle() != null) {
                getSurveyTitle().accept(modelVisitor);
            }
            if (getTitle() != null) {
                getTitle().accept(modelVisitor);
            }
            if (getVideoChainingTitle() != null) {
                getVideoChainingTitle().accept(modelVisitor);
            }
            if (getVideoNegativeFeedbackActions() != null) {
                getVideoNegativeFeedbackActions().accept(modelVisitor);
            }
        }
    }
    
     /**
      * Leaves every field null and no buffer attached, so all getters return null until fields are
      * set or init is called.
      */
     public GeneratedGraphQLGreetingCardPromotionFeedUnit() {
         
     }
     
     @Override
     public Object clone() {
         try {
             return super.clone();
         } catch (Throwable thrown) {
             throw sneakyThrow(thrown);
         }
     }
     
     /**
      * Only stores the buffer and offset without clearing cached fields, so values already set or
      * read keep priority over the new buffer. Must run before the getters can read anything from
      * it.
      */
     public void init(ByteBuffer buf, int offset) {
         this.buffer = buf;
         this.bufferOffset = offset;
     }
     
     public int pack(FlatBufferBuilder fbb) {
        // Every child and string is written first and only its offset is kept, because a
        // FlatBufferBuilder cannot build nested objects while a table is open. Calling the getters
        // here also forces a buffer-backed object to load each slot before it is repacked.
        int articleChainingTitleOffset = fbb.createFlattenable(getArticleChainingTitle());
        // createString receives null when the field is unset; how the builder encodes that case is
        // left to it.
        int cacheIdOffset = fbb.createString(getCacheId());
        int captionOffset = fbb.createFlattenable(getCaption());
        int celebsTitleOffset = fbb.createFlattenable(getCelebsTitle());
        int creativePymlTitleOffset = fbb.createFlattenable(getCreativePymlTitle());
        int debugInfoOffset = fbb.createString(getDebugInfo());
        int friendsNearbyTitleOffset = fbb.createFlattenable(getFriendsNearbyTitle());
        int gysjTitleOffset = fbb.createFlattenable(getGysjTitle());
        int hideableTokenOffset = fbb.createString(getHideableToken());
        int mobileZeroUpsellTitleOffset = fbb.createFlattenable(getMobileZeroUpsellTitle());
        int negativeFeedbackActionsOffset = fbb.createFlattenable(getNegativeFeedbackActions());
        int prefilledGreetingCardOffset = fbb.createFlattenable(getPrefilledGreetingCard());
        int privacyScopeOffset = fbb.createFlattenable(getPrivacyScope());
        int pymlTitleOffset = fbb.createFlattenable(getPymlTitle());
        int pymlWithLargeImageTitleOffset = fbb.createFlattenable(getPymlWithLargeImageTitle());
        int savedTitleOffset = fbb.createFlattenable(getSavedTitle());
        int socialWifiTitleOffset = fbb.createFlattenable(getSocialWifiTitle());
        int subtitleOffset = fbb.createFlattenable(getSubtitle());
        int surveyHideableTokenOffset = fbb.createString(getSurveyHideableToken());
        int surveyTitleOffset = fbb.createFlattenable(getSurveyTitle());
        int titleOffset = fbb.createFlattenable(getTitle());
        int videoChainingTitleOffset = fbb.createFlattenable(getVideoChainingTitle());
        int videoNegativeFeedbackActionsOffset = fbb.createFlattenable(getVideoNegativeFeedbackActions());
        // Opens a table with 23 slots, one per field. The index in each addReference below must
        // equal the index the matching getter reads, or a repacked object would return the wrong
        // field.
        fbb.startObject(23);
        // An offset whose create call produced nothing for a null field is still passed through;
        // the builder decides whether the slot is written.
        fbb.addReference(0, articleChainingTitleOffset);
        fbb.addReference(1, cacheIdOffset);
        fbb.addReference(2, captionOffset);
        fbb.addReference(3, celebsTitleOffset);
        fbb.addReference(4, creativePymlTitleOffset);
        fbb.addReference(5, debugInfoOffset);
        fbb.addReference(6, friendsNearbyTitleOffset);
        fbb.addReference(7, gysjTitleOffset);
        fbb.addReference(8, hideableTokenOffset);
        fbb.addReference(9, mobileZeroUpsellTitleOffset);
        fbb.addReference(10, negativeFeedbackActionsOffset);
        fbb.addReference(11, prefilledGreetingCardOffset);
        fbb.addReference(12, privacyScopeOffset);
        fbb.addReference(13, pymlTitleOffset);
        fbb.addReference(14, pymlWithLargeImageTitleOffset);
        fbb.addReference(15, savedTitleOffset);
        fbb.addReference(16, socialWifiTitleOffset);
        fbb.addReference(17, subtitleOffset);
        fbb.addReference(18, surveyHideableTokenOffset);
        fbb.addReference(19, surveyTitleOffset);
        fbb.addReference(20, titleOffset);
        fbb.addReference(21, videoChainingTitleOffset);
        fbb.addReference(22, videoNegativeFeedbackActionsOffset);
        // Returns the offset of the finished table, which a parent pack can store as a reference
        // or a caller can use as the root.
        return fbb.endObject();
     }
     
     /**
      * Reads fields in exactly the order writeToParcel writes them, strings with readString and
      * models with readParcelable. Any mismatch shifts every later field. The buffer stays null,
      * so the result is a fully in-memory model.
      */
     protected GeneratedGraphQLGreetingCardPromotionFeedUnit(Parcel in) {
        // Each model read passes its own type's class loader so nested Parcelable classes can be
        // resolved; a null written by writeParcelable comes back as null.
        this.articleChainingTitle = (GraphQLTextWithEntities)in.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
        this.cacheId = in.readString();
        this.caption = (GraphQLTextWithEntities)in.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
        this.celebsTitle = (GraphQLTextWithEntities)in.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
        this.creativePymlTitle = (GraphQLTextWithEntities)in.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
        this.debugInfo = in.readString();
        this.friendsNearbyTitle = (GraphQLTextWithEntities)in.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
        this.gysjTitle = (GraphQLTextWithEntities)in.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
        this.hideableToken = in.readString();
        this.mobileZeroUpsellTitle = (GraphQLTextWithEntities)in.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
        this.negativeFeedbackActions = (GraphQLNegativeFeedbackActionsConnection)in.readParcelable(GraphQLNegativeFeedbackActionsConnection.class.getClassLoader());
        this.prefilledGreetingCard = (GraphQLGreetingCard)in.readParcelable(GraphQLGreetingCard.class.getClassLoader());
        this.privacyScope = (GraphQLPrivacyScope)in.readParcelable(GraphQLPrivacyScope.class.getClassLoader());
        this.pymlTitle = (GraphQLTextWithEntities)in.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
        this.pymlWithLargeImageTitle = (GraphQLTextWithEntities)in.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
        this.savedTitle = (GraphQLTextWithEntities)in.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
        this.socialWifiTitle = (GraphQLTextWithEntities)in.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
        this.subtitle = (GraphQLTextWithEntities)in.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
        this.surveyHideableToken = in.readString();
        this.surveyTitle = (GraphQLTextWithEntities)in.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
        this.title = (GraphQLTextWithEntities)in.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
        this.videoChainingTitle = (GraphQLTextWithEntities)in.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
        this.videoNegativeFeedbackActions = (GraphQLNegativeFeedbackActionsConnection)in.readParcelable(GraphQLNegativeFeedbackActionsConnection.class.getClassLoader());
     }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Writes through the getters rather than the fields, so a buffer-backed object copies out
        // every slot and the receiver needs no buffer.
        out.writeParcelable(getArticleChainingTitle(), flags);
        // writeString accepts null and readString returns it, so unset strings survive the round
        // trip.
        out.writeString(getCacheId());
        out.writeParcelable(getCaption(), flags);
        out.writeParcelable(getCelebsTitle(), flags);
        out.writeParcelable(getCreativePymlTitle(), flags);
        out.writeString(getDebugInfo());
        out.writeParcelable(getFriendsNearbyTitle(), flags);
        out.writeParcelable(getGysjTitle(), flags);
        out.writeString(getHideableToken());
        out.writeParcelable(getMobileZeroUpsellTitle(), flags);
        out.writeParcelable(getNegativeFeedbackActions(), flags);
        out.writeParcelable(getPrefilledGreetingCard(), flags);
        out.writeParcelable(getPrivacyScope(), flags);
        out.writeParcelable(getPymlTitle(), flags);
        out.writeParcelable(getPymlWithLargeImageTitle(), flags);
        out.writeParcelable(getSavedTitle(), flags);
        out.writeParcelable(getSocialWifiTitle(), flags);
        out.writeParcelable(getSubtitle(), flags);
        out.writeString(getSurveyHideableToken());
        out.writeParcelable(getSurveyTitle(), flags);
        out.writeParcelable(getTitle(), flags);
        out.writeParcelable(getVideoChainingTitle(), flags);
        // The final write must stay last to match the final read in the Parcel constructor.
        out.writeParcelable(getVideoNegativeFeedbackActions(), flags);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor.
        return 0;
    }

    /**
     * Returns the public trackingId field, which defaults to 0 unless a caller assigns it.
     */
    public int getTrackingId() {
        return trackingId;
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates unchanged. At
        // the call site T is inferred as an unchecked type, so clone needs no throws clause, and
        // the declared return type lets the caller write throw even though this never returns.
        throw (T) thrown;
    }
}
