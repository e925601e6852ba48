package com.facebook.megaphone.handler;

import com.facebook.graphql.model.GraphQLMegaphone;
import com.facebook.identitygrowth.profilequestion.utils.ProfileQuestionSaveController;
import com.facebook.identitygrowth.profilequestion.utils.ProfileQuestionSaveController$CallBackListener;
import com.facebook.identitygrowth.protocol.ProfileQuestionGraphQLInterfaces$ProfileQuestionQuery$ProfileQuestions;
import com.facebook.megaphone.data.IdentityGrowthMegaphoneStoryData;
import com.facebook.megaphone.data.MegaphoneStore;

/**
 * Carries the answers given in an identity growth megaphone: it listens to the save controller
 * and puts what the save brought back (the next questions, or none left) into the shared story
 * data, then tells the store's listeners of the megaphone's location to redraw.
 */
public class IdentityGrowthMegaphoneHandler implements ProfileQuestionSaveController$CallBackListener {
  private final GraphQLMegaphone megaphone;
  private final IdentityGrowthMegaphoneStoryData storyData;
  private final MegaphoneStore megaphoneStore;
  private final ProfileQuestionSaveController saveController;

  public IdentityGrowthMegaphoneHandler(
      GraphQLMegaphone megaphone,
      IdentityGrowthMegaphoneStoryData storyData,
      MegaphoneStore megaphoneStore,
      ProfileQuestionSaveController saveController) {
    this.megaphone = megaphone;
    this.storyData = storyData;
    this.megaphoneStore = megaphoneStore;
    this.saveController = saveController;
    saveController.setCallBackListener(this);
  }

  @Override
  public void onNewQuestions(ProfileQuestionGraphQLInterfaces$ProfileQuestionQuery$ProfileQuestions questions) {
    storyData.clearUserData();
    storyData.setProfileQuestion(questions);
    storyData.setEditing(false);
    megaphoneStore.notifyListeners(megaphone.getLocation());
  }

  @Override
  public void onNoMoreQuestions() {
    storyData.clearUserData();
    storyData.setEditing(false);
    storyData.setCompleted(true);
    megaphoneStore.notifyListeners(megaphone.getLocation());
  }

  /**
   * The answer stays selected, so the user can send it again.
   */
  @Override
  public void onError() {
    storyData.setAnswered(false);
    megaphoneStore.notifyListeners(megaphone.getLocation());
  }
}
