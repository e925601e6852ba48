/*
 * Carries one saved profile answer between Android components as a Parcelable. The public
 * constructor or CREATOR builds it and the getters read it. writeToParcel and the Parcel
 * constructor move its six strings in one fixed order.
 */
package com.facebook.identitygrowth.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import javax.annotation.Nullable;

/**
 * The answer given to one profile question: the answer text (none when skipped), its privacy,
 * the question and its type, and the inferred candidate that was picked, if any.
 */
public class SaveProfileQuestionParams implements Parcelable {
  @Nullable private final String answer;
  private final String privacy;
  private final String questionId;
  @Nullable private final String question;
  @Nullable private final String candidateId;
  private final String questionType;

  public SaveProfileQuestionParams(
      @Nullable String answer,
      String privacy,
      String questionId,
      @Nullable String question,
      @Nullable String candidateId,
      String questionType) {
    this.answer = answer;
    this.privacy = privacy;
    this.questionId = questionId;
    this.question = question;
    this.candidateId = candidateId;
    this.questionType = questionType;
  }

  /**
   * Reads the strings in the same order writeToParcel writes them. Reordering one side without the
   * other shifts every field; for example, privacy would receive the answer text. readString gives
   * back null for a written null, so the nullable fields survive the trip.
   */
  protected SaveProfileQuestionParams(Parcel parcel) {
    this.answer = parcel.readString();
    this.privacy = parcel.readString();
    this.questionId = parcel.readString();
    this.question = parcel.readString();
    this.candidateId = parcel.readString();
    this.questionType = parcel.readString();
  }

  @Nullable
  public String getAnswer() {
    return answer;
  }

  public String getPrivacy() {
    return privacy;
  }

  public String getQuestionId() {
    return questionId;
  }

  @Nullable
  public String getQuestion() {
    return question;
  }

  @Nullable
  public String getCandidateId() {
    return candidateId;
  }

  public String getQuestionType() {
    return questionType;
  }

  @Override
  public int describeContents() {
    // No file descriptors are parceled, so no content flags are set.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(answer);
    dest.writeString(privacy);
    dest.writeString(questionId);
    dest.writeString(question);
    dest.writeString(candidateId);
    dest.writeString(questionType);
  }

  /**
   * Parcel uses this to rebuild single instances and arrays of them; the platform looks it up by
   * this exact field name.
   */
  public static final Parcelable.Creator<SaveProfileQuestionParams> CREATOR =
      new Parcelable.Creator<SaveProfileQuestionParams>() {
        @Override
        public SaveProfileQuestionParams createFromParcel(Parcel parcel) {
          return new SaveProfileQuestionParams(parcel);
        }

        @Override
        public SaveProfileQuestionParams[] newArray(int size) {
          return new SaveProfileQuestionParams[size];
        }
      };
}
