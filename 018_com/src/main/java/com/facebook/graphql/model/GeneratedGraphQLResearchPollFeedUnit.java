/*
 * Holds the forty data fields of a research poll feed unit and carries them between four forms.
 * JSON uses the Jackson-annotated fields and getters, flat buffers use writeToBuffer and
 * readFromBuffer, Android parcels use writeToParcel and the parcel constructor, and builders use
 * the constructor taking GeneratedGraphQLResearchPollFeedUnit$Builder. Each write and read pair
 * must agree field for field. All of them list the fields in the alphabetical order of their JSON
 * keys, and flat-buffer slots are numbered 0 to 39 in that same order. accept walks a
 * GraphQLModelVisitor through the nested model fields, and clone, like the builder paths, shares
 * those nested objects instead of copying them.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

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

import java.nio.ByteBuffer;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Base model of a research poll feed unit that can be read from JSON, flat buffers and parcels.
 */
public abstract class GeneratedGraphQLResearchPollFeedUnit implements Parcelable, Flattenable, GraphQLPersistableNode, GraphQLVisitableModel, Cloneable  {

  /**
   * Android finds this static CREATOR when unparceling. It builds concrete
   * GraphQLResearchPollFeedUnit instances, because this class is abstract and can't be
   * instantiated itself.
   */
  public static final Creator<GraphQLResearchPollFeedUnit> CREATOR = new GeneratedGraphQLResearchPollFeedUnitCreator();
  @Nullable
  private GraphQLNode node = null;
  @Nullable
  private GraphQLEntity entity = null;

  public int index = 0;

  /**
   * JsonProperty binds each data field to a snake_case JSON key, and the matching getter repeats
   * that key with JsonGetter so reading and writing use the same name. This field sits in
   * flat-buffer slot 0.
   */
  @JsonProperty("ad_impression")
  @Nullable
  private GraphQLSponsoredData adImpression;

  /**
   * GraphQLTextWithEntities fields such as this one, at slot 1, are nested models. They are
   * flattened before the table in writeToBuffer, parcelled with writeParcelable and visited by
   * accept.
   */
  @JsonProperty("article_chaining_title")
  @Nullable
  private GraphQLTextWithEntities articleChainingTitle;

  /**
   * Plain strings like this one go into flat buffers through addString and getString, and into
   * parcels through writeString and readString. This one uses slot 2.
   */
  @JsonProperty("cache_id")
  @Nullable
  private String cacheId;

  @JsonProperty("celebs_title")
  @Nullable
  private GraphQLTextWithEntities celebsTitle;

  @JsonProperty("checkbox_question_prompt")
  @Nullable
  private String checkboxQuestionPrompt;

  @JsonProperty("collections_rating_title")
  @Nullable
  private GraphQLTextWithEntities collectionsRatingTitle;

  @JsonProperty("confirmation_text")
  @Nullable
  private String confirmationText;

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

  @JsonProperty("hideable_token")
  @Nullable
  private String hideableToken;

  /**
   * Slot 14 in flat buffers and the fifteenth value in the parcel sequence. getId and getLegacyId
   * both return it.
   */
  @JsonProperty("id")
  @Nullable
  private String id;

  @JsonProperty("initial_card_prompt")
  @Nullable
  private String initialCardPrompt;

  @JsonProperty("mobile_zero_upsell_title")
  @Nullable
  private GraphQLTextWithEntities mobileZeroUpsellTitle;

  /**
   * Slot 17. It shares its type with videoNegativeFeedbackActions at slot 39, and both are
   * serialized and visited as nested models.
   */
  @JsonProperty("negative_feedback_actions")
  @Nullable
  private GraphQLNegativeFeedbackActionsConnection negativeFeedbackActions;

  @JsonProperty("privacy_disclaimer")
  @Nullable
  private String privacyDisclaimer;

  @JsonProperty("pyml_title")
  @Nullable
  private GraphQLTextWithEntities pymlTitle;

  @JsonProperty("pyml_with_large_image_title")
  @Nullable
  private GraphQLTextWithEntities pymlWithLargeImageTitle;

  @JsonProperty("radio_question_prompt")
  @Nullable
  private String radioQuestionPrompt;

  /**
   * Slot 22. When parcelled, it is read back with the class loader of GraphQLReportInfo.
   */
  @JsonProperty("report_info")
  @Nullable
  private GraphQLReportInfo reportInfo;

  /**
   * The nested survey model, at slot 23. accept visits it, and writeToBuffer flattens it ahead of
   * the table like the other nested models.
   */
  @JsonProperty("research_poll")
  @Nullable
  private GraphQLResearchPollSurvey researchPoll;

  @JsonProperty("saved_title")
  @Nullable
  private GraphQLTextWithEntities savedTitle;

  @JsonProperty("see_results_prompt")
  @Nullable
  private String seeResultsPrompt;

  @JsonProperty("short_summary")
  @Nullable
  private GraphQLTextWithEntities shortSummary;

  /**
   * The one primitive data field, so it can't be null. Flat buffers and parcels store it as byte 1
   * for true and 0 for false, and only an exact 1 reads back as true.
   */
  @JsonProperty("should_auto_open")
  private boolean shouldAutoOpen;

  @JsonProperty("social_wifi_title")
  @Nullable
  private GraphQLTextWithEntities socialWifiTitle;

  @JsonProperty("sponsored_label")
  @Nullable
  private String sponsoredLabel;

  @JsonProperty("submit_answer_prompt")
  @Nullable
  private String submitAnswerPrompt;

  @JsonProperty("summary")
  @Nullable
  private GraphQLTextWithEntities summary;

  @JsonProperty("survey_hideable_token")
  @Nullable
  private String surveyHideableToken;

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

  /**
   * Stored under the JSON key url and read back through getUrl, while the builder keeps the name
   * urlString. It uses slot 37.
   */
  @JsonProperty("url")
  @Nullable
  private String urlString;

  @JsonProperty("video_chaining_title")
  @Nullable
  private GraphQLTextWithEntities videoChainingTitle;

  @JsonProperty("video_negative_feedback_actions")
  @Nullable
  private GraphQLNegativeFeedbackActionsConnection videoNegativeFeedbackActions;

  /**
   * Getters return the stored references without copying. accept and the builder's copyFrom both
   * read fields through these getters, so an overriding getter changes what is visited and copied.
   */
  @Nullable
  @JsonGetter("ad_impression")
  public GraphQLSponsoredData getAdImpression() {
    return this.adImpression;
  }

  @Nullable
  @JsonGetter("article_chaining_title")
  public GraphQLTextWithEntities getArticleChainingTitle() {
    return this.articleChainingTitle;
  }

  @Nullable
  @JsonGetter("cache_id")
  public String getCacheId() {
    return this.cacheId;
  }

  @Nullable
  @JsonGetter("celebs_title")
  public GraphQLTextWithEntities getCelebsTitle() {
    return this.celebsTitle;
  }

  @Nullable
  @JsonGetter("checkbox_question_prompt")
  public String getCheckboxQuestionPrompt() {
    return this.checkboxQuestionPrompt;
  }

  @Nullable
  @JsonGetter("collections_rating_title")
  public GraphQLTextWithEntities getCollectionsRatingTitle() {
    return this.collectionsRatingTitle;
  }

  @Nullable
  @JsonGetter("confirmation_text")
  public String getConfirmationText() {
    return this.confirmationText;
  }

  @Nullable
  @JsonGetter("creative_pss_title")
  public GraphQLTextWithEntities getCreativePssTitle() {
    return this.creativePssTitle;
  }

  @Nullable
  @JsonGetter("creative_pyml_title")
  public GraphQLTextWithEntities getCreativePymlTitle() {
    return this.creativePymlTitle;
  }

  @Nullable
  @JsonGetter("debug_info")
  public String getDebugInfo() {
    return this.debugInfo;
  }

  @Nullable
  @JsonGetter("friends_nearby_title")
  public GraphQLTextWithEntities getFriendsNearbyTitle() {
    return this.friendsNearbyTitle;
  }

  @Nullable
  @JsonGetter("friends_nearby_tracking")
  public String getFriendsNearbyTracking() {
    return this.friendsNearbyTracking;
  }

  @Nullable
  @JsonGetter("gysj_title")
  public GraphQLTextWithEntities getGysjTitle() {
    return this.gysjTitle;
  }

  @Nullable
  @JsonGetter("hideable_token")
  public String getHideableToken() {
    return this.hideableToken;
  }

  @Nullable
  @JsonGetter("id")
  public String getId() {
    return this.id;
  }

  @Nullable
  @JsonGetter("initial_card_prompt")
  public String getInitialCardPrompt() {
    return this.initialCardPrompt;
  }

  @Nullable
  @JsonGetter("mobile_zero_upsell_title")
  public GraphQLTextWithEntities getMobileZeroUpsellTitle() {
    return this.mobileZeroUpsellTitle;
  }

  @Nullable
  @JsonGetter("negative_feedback_actions")
  public GraphQLNegativeFeedbackActionsConnection getNegativeFeedbackActions() {
    return this.negativeFeedbackActions;
  }

  @Nullable
  @JsonGetter("privacy_disclaimer")
  public String getPrivacyDisclaimer() {
    return this.privacyDisclaimer;
  }

  @Nullable
  @JsonGetter("pyml_title")
  public GraphQLTextWithEntities getPymlTitle() {
    return this.pymlTitle;
  }

  @Nullable
  @JsonGetter("pyml_with_large_image_title")
  public GraphQLTextWithEntities getPymlWithLargeImageTitle() {
    return this.pymlWithLargeImageTitle;
  }

  @Nullable
  @JsonGetter("radio_question_prompt")
  public String getRadioQuestionPrompt() {
    return this.radioQuestionPrompt;
  }

  @Nullable
  @JsonGetter("report_info")
  public GraphQLReportInfo getReportInfo() {
    return this.reportInfo;
  }

  @Nullable
  @JsonGetter("research_poll")
  public GraphQLResearchPollSurvey getResearchPoll() {
    return this.researchPoll;
  }

  @Nullable
  @JsonGetter("saved_title")
  public GraphQLTextWithEntities getSavedTitle() {
    return this.savedTitle;
  }

  @Nullable
  @JsonGetter("see_results_prompt")
  public String getSeeResultsPrompt() {
    return this.seeResultsPrompt;
  }

  @Nullable
  @JsonGetter("short_summary")
  public GraphQLTextWithEntities getShortSummary() {
    return this.shortSummary;
  }

  /**
   * Has no Nullable mark because the value is a primitive. A unit made by the no-argument
   * constructor returns false.
   */
  @JsonGetter("should_auto_open")
  public boolean getShouldAutoOpen() {
    return this.shouldAutoOpen;
  }

  @Nullable
  @JsonGetter("social_wifi_title")
  public GraphQLTextWithEntities getSocialWifiTitle() {
    return this.socialWifiTitle;
  }

  @Nullable
  @JsonGetter("sponsored_label")
  public String getSponsoredLabel() {
    return this.sponsoredLabel;
  }

  @Nullable
  @JsonGetter("submit_answer_prompt")
  public String getSubmitAnswerPrompt() {
    return this.submitAnswerPrompt;
  }

  @Nullable
  @JsonGetter("summary")
  public GraphQLTextWithEntities getSummary() {
    return this.summary;
  }

  @Nullable
  @JsonGetter("survey_hideable_token")
  public String getSurveyHideableToken() {
    return this.surveyHideableToken;
  }

  @Nullable
  @JsonGetter("survey_title")
  public GraphQLTextWithEntities getSurveyTitle() {
    return this.surveyTitle;
  }

  @Nullable
  @JsonGetter("survey_tracking")
  public String getSurveyTracking() {
    return this.surveyTracking;
  }

  @Nullable
  @JsonGetter("title")
  public GraphQLTextWithEntities getTitle() {
    return this.title;
  }

  @Nullable
  @JsonGetter("tracking")
  public String getTracking() {
    return this.tracking;
  }

  /**
   * The method name differs from the field urlString, and copyFrom in the builder depends on this
   * name.
   */
  @Nullable
  @JsonGetter("url")
  public String getUrl() {
    return this.urlString;
  }

  @Nullable
  @JsonGetter("video_chaining_title")
  public GraphQLTextWithEntities getVideoChainingTitle() {
    return this.videoChainingTitle;
  }

  @Nullable
  @JsonGetter("video_negative_feedback_actions")
  public GraphQLNegativeFeedbackActionsConnection getVideoNegativeFeedbackActions() {
    return this.videoNegativeFeedbackActions;
  }

  /**
   * Returns the id field itself, so it always matches getId. Unlike getId, it carries no
   * JsonGetter mark.
   */
  @Nullable
  public String getLegacyId() {
    return id;
  }

  /**
   * Returns the map held in the static jsonFields field of
   * GraphQLResearchPollFeedUnitDeserializer; no map is built per unit.
   */
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return GraphQLResearchPollFeedUnitDeserializer.jsonFields;
  }

  /**
   * Fixed type tag: every instance reports ResearchPollFeedUnit, whichever fields are set.
   */
  @Override
  public GraphQLObjectType.ObjectType getModelObjectType() {
    return GraphQLObjectType.ObjectType.ResearchPollFeedUnit;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // visitModel decides whether to descend. When it returns true, the visitor is passed to each
    // non-null nested model field in turn; when it returns false, all children are skipped.
    boolean isRoot = visitor.visitModel(this);
    if (isRoot) {
      // Twenty-two nested models are visited, in JSON-key order. String and boolean fields are
      // never given to the visitor, and each getter runs twice: once for the null check and once
      // for the call.
      if(getAdImpression() != null) {
        getAdImpression().accept(visitor);
      }
      if(getArticleChainingTitle() != null) {
        getArticleChainingTitle().accept(visitor);
      }
      if(getCelebsTitle() != null) {
        getCelebsTitle().accept(visitor);
      }
      if(getCollectionsRatingTitle() != null) {
        getCollectionsRatingTitle().accept(visitor);
      }
      if(getCreativePssTitle() != null) {
        getCreativePssTitle().accept(visitor);
      }
      if(getCreativePymlTitle() != null) {
        getCreativePymlTitle().accept(visitor);
      }
      if(getFriendsNearbyTitle() != null) {
        getFriendsNearbyTitle().accept(visitor);
      }
      if(getGysjTitle() != null) {
        getGysjTitle().accept(visitor);
      }
      if(getMobileZeroUpsellTitle() != null) {
        getMobileZeroUpsellTitle().accept(visitor);
      }
      if(getNegativeFeedbackActions() != null) {
        getNegativeFeedbackActions().accept(visitor);
      }
      if(getPymlTitle() != null) {
        getPymlTitle().accept(visitor);
      }
      if(getPymlWithLargeImageTitle() != null) {
        getPymlWithLargeImageTitle().accept(visitor);
      }
      if(getReportInfo() != null) {
        getReportInfo().accept(visitor);
      }
      if(getResearchPoll() != null) {
        getResearchPoll().accept(visitor);
      }
      if(getSavedTitle() != null) {
        getSavedTitle().accept(visitor);
      }
      if(getShortSummary() != null) {
        getShortSummary().accept(visitor);
      }
      if(getSocialWifiTitle() != null) {
        getSocialWifiTitle().accept(visitor);
      }
      if(getSummary() != null) {
        getSummary().accept(visitor);
      }
      if(getSurveyTitle() != null) {
        getSurveyTitle().accept(visitor);
      }
      if(getTitle() != null) {
        getTitle().accept(visitor);
      }
      if(getVideoChainingTitle() != null) {
        getVideoChainingTitle().accept(visitor);
      }
      if(getVideoNegativeFeedbackActions() != null) {
        getVideoNegativeFeedbackActions().accept(visitor);
      }
    }

    // Runs on both branches, so afterVisitModel follows every visitModel call for this unit even
    // when its children were skipped.
    visitor.afterVisitModel(this);
  }

  /**
   * Sets every data field to the value Java would give it anyway, null or false. A unit built this
   * way carries nothing until a later step, such as readFromBuffer, assigns its fields.
   */
  public GeneratedGraphQLResearchPollFeedUnit() {
    super();
    this.adImpression = null;
    this.articleChainingTitle = null;
    this.cacheId = null;
    this.celebsTitle = null;
    this.checkboxQuestionPrompt = null;
    this.collectionsRatingTitle = null;
    this.confirmationText = null;
    this.creativePssTitle = null;
    this.creativePymlTitle = null;
    this.debugInfo = null;
    this.friendsNearbyTitle = null;
    this.friendsNearbyTracking = null;
    this.gysjTitle = null;
    this.hideableToken = null;
    this.id = null;
    this.initialCardPrompt = null;
    this.mobileZeroUpsellTitle = null;
    this.negativeFeedbackActions = null;
    this.privacyDisclaimer = null;
    this.pymlTitle = null;
    this.pymlWithLargeImageTitle = null;
    this.radioQuestionPrompt = null;
    this.reportInfo = null;
    this.researchPoll = null;
    this.savedTitle = null;
    this.seeResultsPrompt = null;
    this.shortSummary = null;
    this.shouldAutoOpen = false;
    this.socialWifiTitle = null;
    this.sponsoredLabel = null;
    this.submitAnswerPrompt = null;
    this.summary = null;
    this.surveyHideableToken = null;
    this.surveyTitle = null;
    this.surveyTracking = null;
    this.title = null;
    this.tracking = null;
    this.urlString = null;
    this.videoChainingTitle = null;
    this.videoNegativeFeedbackActions = null;
  }

  /**
   * Provides a means of performing a shallow-copy of this FeedUnit.
   */
  @Override
  public Object clone() {
    // Object.clone copies each field as is, so the clone and this unit share all nested models,
    // for example the same researchPoll object. The catch exists only because Object.clone
    // declares CloneNotSupportedException.
    try {
      return super.clone();
    } catch (Throwable e) {
      // Rethrown unchanged, without declaring the checked exception
      throw rethrow(e);
    }
  }


  /**
   * Fills each field from the flat-buffer table at _oldOffset, looking it up by slot index 0 to
   * 39. These indices must match the ones writeToBuffer uses, or a field gets filled from another
   * field's slot; for example, id would read hideableToken's value if its slot 14 were changed to
   * 13 here only.
   */
  public void readFromBuffer(ByteBuffer _bb, int _oldOffset) {
    int _offset = _oldOffset;
    // getModel is given the concrete class for each nested slot, and that class must match what
    // writeToBuffer flattened there. Slot 0 holds GraphQLSponsoredData; the string slots take no
    // class argument.
    this.adImpression = FlatBuffer.getModel(_bb, _offset, 0, GraphQLSponsoredData.class);
    this.articleChainingTitle = FlatBuffer.getModel(_bb, _offset, 1, GraphQLTextWithEntities.class);
    this.cacheId = FlatBuffer.getString(_bb, _offset, 2);
    this.celebsTitle = FlatBuffer.getModel(_bb, _offset, 3, GraphQLTextWithEntities.class);
    this.checkboxQuestionPrompt = FlatBuffer.getString(_bb, _offset, 4);
    this.collectionsRatingTitle = FlatBuffer.getModel(_bb, _offset, 5, GraphQLTextWithEntities.class);
    this.confirmationText = FlatBuffer.getString(_bb, _offset, 6);
    this.creativePssTitle = FlatBuffer.getModel(_bb, _offset, 7, GraphQLTextWithEntities.class);
    this.creativePymlTitle = FlatBuffer.getModel(_bb, _offset, 8, GraphQLTextWithEntities.class);
    this.debugInfo = FlatBuffer.getString(_bb, _offset, 9);
    this.friendsNearbyTitle = FlatBuffer.getModel(_bb, _offset, 10, GraphQLTextWithEntities.class);
    this.friendsNearbyTracking = FlatBuffer.getString(_bb, _offset, 11);
    this.gysjTitle = FlatBuffer.getModel(_bb, _offset, 12, GraphQLTextWithEntities.class);
    this.hideableToken = FlatBuffer.getString(_bb, _offset, 13);
    this.id = FlatBuffer.getString(_bb, _offset, 14);
    this.initialCardPrompt = FlatBuffer.getString(_bb, _offset, 15);
    this.mobileZeroUpsellTitle = FlatBuffer.getModel(_bb, _offset, 16, GraphQLTextWithEntities.class);
    this.negativeFeedbackActions = FlatBuffer.getModel(_bb, _offset, 17, GraphQLNegativeFeedbackActionsConnection.class);
    this.privacyDisclaimer = FlatBuffer.getString(_bb, _offset, 18);
    this.pymlTitle = FlatBuffer.getModel(_bb, _offset, 19, GraphQLTextWithEntities.class);
    this.pymlWithLargeImageTitle = FlatBuffer.getModel(_bb, _offset, 20, GraphQLTextWithEntities.class);
    this.radioQuestionPrompt = FlatBuffer.getString(_bb, _offset, 21);
    this.reportInfo = FlatBuffer.getModel(_bb, _offset, 22, GraphQLReportInfo.class);
    this.researchPoll = FlatBuffer.getModel(_bb, _offset, 23, GraphQLResearchPollSurvey.class);
    this.savedTitle = FlatBuffer.getModel(_bb, _offset, 24, GraphQLTextWithEntities.class);
    this.seeResultsPrompt = FlatBuffer.getString(_bb, _offset, 25);
    this.shortSummary = FlatBuffer.getModel(_bb, _offset, 26, GraphQLTextWithEntities.class);
    // The trailing 0 is the default getByte falls back on. writeToBuffer passes the same 0 as its
    // default, so both sides treat an unset flag as false, and only a stored 1 reads as true.
    this.shouldAutoOpen = FlatBuffer.getByte(_bb, _offset, 27, (byte) 0) == 1;
    this.socialWifiTitle = FlatBuffer.getModel(_bb, _offset, 28, GraphQLTextWithEntities.class);
    this.sponsoredLabel = FlatBuffer.getString(_bb, _offset, 29);
    this.submitAnswerPrompt = FlatBuffer.getString(_bb, _offset, 30);
    this.summary = FlatBuffer.getModel(_bb, _offset, 31, GraphQLTextWithEntities.class);
    this.surveyHideableToken = FlatBuffer.getString(_bb, _offset, 32);
    this.surveyTitle = FlatBuffer.getModel(_bb, _offset, 33, GraphQLTextWithEntities.class);
    this.surveyTracking = FlatBuffer.getString(_bb, _offset, 34);
    this.title = FlatBuffer.getModel(_bb, _offset, 35, GraphQLTextWithEntities.class);
    this.tracking = FlatBuffer.getString(_bb, _offset, 36);
    this.urlString = FlatBuffer.getString(_bb, _offset, 37);
    this.videoChainingTitle = FlatBuffer.getModel(_bb, _offset, 38, GraphQLTextWithEntities.class);
    this.videoNegativeFeedbackActions = FlatBuffer.getModel(_bb, _offset, 39, GraphQLNegativeFeedbackActionsConnection.class);
  }

  /**
   * Writes the nested objects first, then a table of all 40 fields, and returns its offset.
   */
  public int writeToBuffer(FlatBufferBuilder _builder) {
    // Nested models are flattened before startObject opens the table, because the table records
    // only the offsets they return. Strings, by contrast, are handed to addString inside the
    // table.
    int _adImpression = _builder.createFlattenable(this.adImpression);
    int _articleChainingTitle = _builder.createFlattenable(this.articleChainingTitle);
    int _celebsTitle = _builder.createFlattenable(this.celebsTitle);
    int _collectionsRatingTitle = _builder.createFlattenable(this.collectionsRatingTitle);
    int _creativePssTitle = _builder.createFlattenable(this.creativePssTitle);
    int _creativePymlTitle = _builder.createFlattenable(this.creativePymlTitle);
    int _friendsNearbyTitle = _builder.createFlattenable(this.friendsNearbyTitle);
    int _gysjTitle = _builder.createFlattenable(this.gysjTitle);
    int _mobileZeroUpsellTitle = _builder.createFlattenable(this.mobileZeroUpsellTitle);
    int _negativeFeedbackActions = _builder.createFlattenable(this.negativeFeedbackActions);
    int _pymlTitle = _builder.createFlattenable(this.pymlTitle);
    int _pymlWithLargeImageTitle = _builder.createFlattenable(this.pymlWithLargeImageTitle);
    int _reportInfo = _builder.createFlattenable(this.reportInfo);
    int _researchPoll = _builder.createFlattenable(this.researchPoll);
    int _savedTitle = _builder.createFlattenable(this.savedTitle);
    int _shortSummary = _builder.createFlattenable(this.shortSummary);
    int _socialWifiTitle = _builder.createFlattenable(this.socialWifiTitle);
    int _summary = _builder.createFlattenable(this.summary);
    int _surveyTitle = _builder.createFlattenable(this.surveyTitle);
    int _title = _builder.createFlattenable(this.title);
    int _videoChainingTitle = _builder.createFlattenable(this.videoChainingTitle);
    int _videoNegativeFeedbackActions = _builder.createFlattenable(this.videoNegativeFeedbackActions);
    // 40 is the table's slot count and must cover the highest index used below, 39, so it has to
    // grow whenever a slot is added.
    _builder.startObject(40);
    _builder.addReference(0, _adImpression);
    _builder.addReference(1, _articleChainingTitle);
    // Strings are added by value at their own slot. Nested models at slots such as 0 and 1 are
    // added through the offsets gathered above.
    _builder.addString(2, this.cacheId);
    _builder.addReference(3, _celebsTitle);
    _builder.addString(4, this.checkboxQuestionPrompt);
    _builder.addReference(5, _collectionsRatingTitle);
    _builder.addString(6, this.confirmationText);
    _builder.addReference(7, _creativePssTitle);
    _builder.addReference(8, _creativePymlTitle);
    _builder.addString(9, this.debugInfo);
    _builder.addReference(10, _friendsNearbyTitle);
    _builder.addString(11, this.friendsNearbyTracking);
    _builder.addReference(12, _gysjTitle);
    _builder.addString(13, this.hideableToken);
    _builder.addString(14, this.id);
    _builder.addString(15, this.initialCardPrompt);
    _builder.addReference(16, _mobileZeroUpsellTitle);
    _builder.addReference(17, _negativeFeedbackActions);
    _builder.addString(18, this.privacyDisclaimer);
    _builder.addReference(19, _pymlTitle);
    _builder.addReference(20, _pymlWithLargeImageTitle);
    _builder.addString(21, this.radioQuestionPrompt);
    _builder.addReference(22, _reportInfo);
    _builder.addReference(23, _researchPoll);
    _builder.addReference(24, _savedTitle);
    _builder.addString(25, this.seeResultsPrompt);
    _builder.addReference(26, _shortSummary);
    // Encodes true as 1 and false as 0. The last argument, 0, is the default that matches the
    // getByte call in readFromBuffer.
    _builder.addByte(27, this.shouldAutoOpen ? (byte) 1 : (byte) 0, 0);
    _builder.addReference(28, _socialWifiTitle);
    _builder.addString(29, this.sponsoredLabel);
    _builder.addString(30, this.submitAnswerPrompt);
    _builder.addReference(31, _summary);
    _builder.addString(32, this.surveyHideableToken);
    _builder.addReference(33, _surveyTitle);
    _builder.addString(34, this.surveyTracking);
    _builder.addReference(35, _title);
    _builder.addString(36, this.tracking);
    _builder.addString(37, this.urlString);
    _builder.addReference(38, _videoChainingTitle);
    _builder.addReference(39, _videoNegativeFeedbackActions);

    return _builder.endObject();
  }

  /**
   * Reads all fields in the order in which writeToParcel writes them.
   */
  protected GeneratedGraphQLResearchPollFeedUnit(Parcel _parcel) {
    // Each readParcelable uses the class loader of the field's declared type and casts the result
    // to that type. A parcel holds values in sequence with no keys, so one read added or moved
    // here without the same change in writeToParcel shifts every later field.
    this.adImpression = (GraphQLSponsoredData) _parcel.readParcelable(GraphQLSponsoredData.class.getClassLoader());
    this.articleChainingTitle = (GraphQLTextWithEntities) _parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.cacheId = _parcel.readString();
    this.celebsTitle = (GraphQLTextWithEntities) _parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.checkboxQuestionPrompt = _parcel.readString();
    this.collectionsRatingTitle = (GraphQLTextWithEntities) _parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.confirmationText = _parcel.readString();
    this.creativePssTitle = (GraphQLTextWithEntities) _parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.creativePymlTitle = (GraphQLTextWithEntities) _parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.debugInfo = _parcel.readString();
    this.friendsNearbyTitle = (GraphQLTextWithEntities) _parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.friendsNearbyTracking = _parcel.readString();
    this.gysjTitle = (GraphQLTextWithEntities) _parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.hideableToken = _parcel.readString();
    this.id = _parcel.readString();
    this.initialCardPrompt = _parcel.readString();
    this.mobileZeroUpsellTitle = (GraphQLTextWithEntities) _parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.negativeFeedbackActions = (GraphQLNegativeFeedbackActionsConnection) _parcel.readParcelable(GraphQLNegativeFeedbackActionsConnection.class.getClassLoader());
    this.privacyDisclaimer = _parcel.readString();
    this.pymlTitle = (GraphQLTextWithEntities) _parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.pymlWithLargeImageTitle = (GraphQLTextWithEntities) _parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.radioQuestionPrompt = _parcel.readString();
    this.reportInfo = (GraphQLReportInfo) _parcel.readParcelable(GraphQLReportInfo.class.getClassLoader());
    this.researchPoll = (GraphQLResearchPollSurvey) _parcel.readParcelable(GraphQLResearchPollSurvey.class.getClassLoader());
    this.savedTitle = (GraphQLTextWithEntities) _parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.seeResultsPrompt = _parcel.readString();
    this.shortSummary = (GraphQLTextWithEntities) _parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    // Mirrors the byte written by writeToParcel: 1 becomes true and any other byte becomes false.
    this.shouldAutoOpen = _parcel.readByte() == 1;
    this.socialWifiTitle = (GraphQLTextWithEntities) _parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.sponsoredLabel = _parcel.readString();
    this.submitAnswerPrompt = _parcel.readString();
    this.summary = (GraphQLTextWithEntities) _parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.surveyHideableToken = _parcel.readString();
    this.surveyTitle = (GraphQLTextWithEntities) _parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.surveyTracking = _parcel.readString();
    this.title = (GraphQLTextWithEntities) _parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.tracking = _parcel.readString();
    this.urlString = _parcel.readString();
    this.videoChainingTitle = (GraphQLTextWithEntities) _parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.videoNegativeFeedbackActions = (GraphQLNegativeFeedbackActionsConnection) _parcel.readParcelable(GraphQLNegativeFeedbackActionsConnection.class.getClassLoader());
  }

  @Override
  public void writeToParcel(Parcel _parcel, int _flags) {
    // Writes in the same JSON-key order the parcel constructor reads. Nested models go through
    // writeParcelable with the caller's _flags, strings through writeString, and the flag as a
    // single byte.
    _parcel.writeParcelable(this.adImpression, _flags);
    _parcel.writeParcelable(this.articleChainingTitle, _flags);
    _parcel.writeString(this.cacheId);
    _parcel.writeParcelable(this.celebsTitle, _flags);
    _parcel.writeString(this.checkboxQuestionPrompt);
    _parcel.writeParcelable(this.collectionsRatingTitle, _flags);
    _parcel.writeString(this.confirmationText);
    _parcel.writeParcelable(this.creativePssTitle, _flags);
    _parcel.writeParcelable(this.creativePymlTitle, _flags);
    _parcel.writeString(this.debugInfo);
    _parcel.writeParcelable(this.friendsNearbyTitle, _flags);
    _parcel.writeString(this.friendsNearbyTracking);
    _parcel.writeParcelable(this.gysjTitle, _flags);
    _parcel.writeString(this.hideableToken);
    _parcel.writeString(this.id);
    _parcel.writeString(this.initialCardPrompt);
    _parcel.writeParcelable(this.mobileZeroUpsellTitle, _flags);
    _parcel.writeParcelable(this.negativeFeedbackActions, _flags);
    _parcel.writeString(this.privacyDisclaimer);
    _parcel.writeParcelable(this.pymlTitle, _flags);
    _parcel.writeParcelable(this.pymlWithLargeImageTitle, _flags);
    _parcel.writeString(this.radioQuestionPrompt);
    _parcel.writeParcelable(this.reportInfo, _flags);
    _parcel.writeParcelable(this.researchPoll, _flags);
    _parcel.writeParcelable(this.savedTitle, _flags);
    _parcel.writeString(this.seeResultsPrompt);
    _parcel.writeParcelable(this.shortSummary, _flags);
    _parcel.writeByte((byte) (this.shouldAutoOpen ? 1 : 0));
    _parcel.writeParcelable(this.socialWifiTitle, _flags);
    _parcel.writeString(this.sponsoredLabel);
    _parcel.writeString(this.submitAnswerPrompt);
    _parcel.writeParcelable(this.summary, _flags);
    _parcel.writeString(this.surveyHideableToken);
    _parcel.writeParcelable(this.surveyTitle, _flags);
    _parcel.writeString(this.surveyTracking);
    _parcel.writeParcelable(this.title, _flags);
    _parcel.writeString(this.tracking);
    _parcel.writeString(this.urlString);
    _parcel.writeParcelable(this.videoChainingTitle, _flags);
    _parcel.writeParcelable(this.videoNegativeFeedbackActions, _flags);
  }

  /**
   * Constructs a {@link GraphQLResearchPollFeedUnit} using the provided Builder.
   */
  protected GeneratedGraphQLResearchPollFeedUnit(GeneratedGraphQLResearchPollFeedUnit$Builder _builder) {
    // Takes each builder value by reference, so the new unit shares nested models with the
    // builder. Reassigning a builder field afterwards leaves this unit unchanged, but editing a
    // shared nested object in place shows in both. A null _builder fails with a
    // NullPointerException on the first line.
    this.adImpression = _builder.adImpression;
    this.articleChainingTitle = _builder.articleChainingTitle;
    this.cacheId = _builder.cacheId;
    this.celebsTitle = _builder.celebsTitle;
    this.checkboxQuestionPrompt = _builder.checkboxQuestionPrompt;
    this.collectionsRatingTitle = _builder.collectionsRatingTitle;
    this.confirmationText = _builder.confirmationText;
    this.creativePssTitle = _builder.creativePssTitle;
    this.creativePymlTitle = _builder.creativePymlTitle;
    this.debugInfo = _builder.debugInfo;
    this.friendsNearbyTitle = _builder.friendsNearbyTitle;
    this.friendsNearbyTracking = _builder.friendsNearbyTracking;
    this.gysjTitle = _builder.gysjTitle;
    this.hideableToken = _builder.hideableToken;
    this.id = _builder.id;
    this.initialCardPrompt = _builder.initialCardPrompt;
    this.mobileZeroUpsellTitle = _builder.mobileZeroUpsellTitle;
    this.negativeFeedbackActions = _builder.negativeFeedbackActions;
    this.privacyDisclaimer = _builder.privacyDisclaimer;
    this.pymlTitle = _builder.pymlTitle;
    this.pymlWithLargeImageTitle = _builder.pymlWithLargeImageTitle;
    this.radioQuestionPrompt = _builder.radioQuestionPrompt;
    this.reportInfo = _builder.reportInfo;
    this.researchPoll = _builder.researchPoll;
    this.savedTitle = _builder.savedTitle;
    this.seeResultsPrompt = _builder.seeResultsPrompt;
    this.shortSummary = _builder.shortSummary;
    this.shouldAutoOpen = _builder.shouldAutoOpen;
    this.socialWifiTitle = _builder.socialWifiTitle;
    this.sponsoredLabel = _builder.sponsoredLabel;
    this.submitAnswerPrompt = _builder.submitAnswerPrompt;
    this.summary = _builder.summary;
    this.surveyHideableToken = _builder.surveyHideableToken;
    this.surveyTitle = _builder.surveyTitle;
    this.surveyTracking = _builder.surveyTracking;
    this.title = _builder.title;
    this.tracking = _builder.tracking;
    this.urlString = _builder.urlString;
    this.videoChainingTitle = _builder.videoChainingTitle;
    this.videoNegativeFeedbackActions = _builder.videoNegativeFeedbackActions;
  }

  @Override
  public int describeContents() {
    // Reports no special contents such as file descriptors. The describeContents values of the
    // nested parcelables are not consulted.
    return 0;
  }

  /**
   * The cast to T is unchecked and erased at run time, so thrown leaves unchanged. At the throw
   * rethrow(e) call site, T is inferred as an unchecked type, which lets clone pass on a checked
   * exception without a throws clause. The RuntimeException return type is never produced; it
   * exists so the caller can write throw and the compiler sees the branch end.
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
