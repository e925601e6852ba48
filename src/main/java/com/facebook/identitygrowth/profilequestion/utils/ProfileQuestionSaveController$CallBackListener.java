package com.facebook.identitygrowth.profilequestion.utils;

import com.facebook.identitygrowth.protocol.ProfileQuestionGraphQLInterfaces$ProfileQuestionQuery$ProfileQuestions;

/** Hears how saving a profile answer ended: with the next questions, with none left, or failed. */
public interface ProfileQuestionSaveController$CallBackListener {

  void onNewQuestions(ProfileQuestionGraphQLInterfaces$ProfileQuestionQuery$ProfileQuestions questions);

  void onNoMoreQuestions();

  void onError();
}
