/*
 * Creates one IdentityGrowthMegaphoneHandler per megaphone. The caller passes the GraphQLMegaphone
 * when it calls get, and the injector supplies the shared story data, the megaphone store and the
 * profile question save controller.
 */
package com.facebook.megaphone.handler;

import com.facebook.graphql.model.GraphQLMegaphone;
import com.facebook.identitygrowth.profilequestion.utils.ProfileQuestionSaveController;
import com.facebook.inject.AbstractAssistedProvider;
import com.facebook.megaphone.data.IdentityGrowthMegaphoneStoryData;
import com.facebook.megaphone.data.MegaphoneStore;

public class IdentityGrowthMegaphoneHandlerProvider extends AbstractAssistedProvider<IdentityGrowthMegaphoneHandler> {
  /**
   * Unlike the auto providers, this method takes an argument. Each call returns a handler bound to
   * the given megaphone, and its other dependencies are looked up again on every call.
   */
  public IdentityGrowthMegaphoneHandler get(GraphQLMegaphone megaphone) {
    return new IdentityGrowthMegaphoneHandler(megaphone,
                                              
                                              this.getInstance(IdentityGrowthMegaphoneStoryData.class),
                                              
                                              this.getInstance(MegaphoneStore.class),
                                              
                                              this.getInstance(ProfileQuestionSaveController.class));
  }
}
