package com.facebook.identitygrowth.profilequestion.utils;

import com.facebook.identitygrowth.protocol.ProfileQuestionGraphQLInterfaces$ProfileQuestionFragment;
import com.facebook.identitygrowth.protocol.ProfileQuestionGraphQLInterfaces$ProfileQuestionQuery$ProfileQuestions;

import java.text.NumberFormat;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Helper class for handling base operations related to profile question.
 */
@Singleton
public class ProfileQuestionHelper {

  @Inject
  public ProfileQuestionHelper() {
  }


  /**
   * @param percent raw percent value
   * @return formatted percent
   */
  public String formatPercentage(int percent) {
    // The formatter multiplies by 100, so the whole-number percent is scaled down first, and the
    // float division keeps the fraction. For example, 42 becomes 0.42, which formats as "42%" in
    // an English locale. With no fraction digits allowed, 12.5 would round to a whole percent.
    NumberFormat percentFormat = NumberFormat.getPercentInstance();
    percentFormat.setMaximumFractionDigits(0);
    return percentFormat.format(percent / 100.0f);
  }


  /**
   * Make sure the profile question response is not empty, or the profile question is not valid
   * @return true if the response holds no usable question
   */
  public boolean isInvalidQuestions(ProfileQuestionGraphQLInterfaces$ProfileQuestionQuery$ProfileQuestions profileQuestions) {
    // Only the first edge is checked. The checks short-circuit in order, so each one guards the
    // next dereference. getEdges() itself is dereferenced without a null check.
    return profileQuestions == null ||
        profileQuestions.getEdges().isEmpty() ||
        profileQuestions.getEdges().get(0) == null ||
        profileQuestions.getEdges().get(0).getNode() == null ||
        profileQuestions.getEdges().get(0).getNode().getTitle() == null ||
        profileQuestions.getEdges().get(0).getNode().getOptions() == null ||
        profileQuestions.getEdges().get(0).getNode().getId() == null;
  }


  /**
   * Make sure the profile question fragment is not empty
   * @return true if the fragment holds no inference
   */
  public boolean isInvalidFragment(ProfileQuestionGraphQLInterfaces$ProfileQuestionFragment fragment) {
    // Inferences must be non-null before their edges are read. Only the first edge and its node
    // are checked.
    return fragment == null ||
        fragment.getInferences() == null ||
        fragment.getInferences().getEdges().isEmpty() ||
        fragment.getInferences().getEdges().get(0) == null ||
        fragment.getInferences().getEdges().get(0).getNode() == null;
  }
}
