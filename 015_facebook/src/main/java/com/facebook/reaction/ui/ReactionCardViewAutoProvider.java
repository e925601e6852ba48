/*
 * Dependency provider that fills a ReactionCardView by calling injectDependencies with an action
 * handler, style mapper, intent factory and entity text utility. Each comes from getInstance by
 * class.
 */
package com.facebook.reaction.ui;

import com.facebook.graphql.linkutil.TextWithEntitiesUtil;
import com.facebook.inject.AbstractComponentProvider;
import com.facebook.reaction.ReactionActionHandler;
import com.facebook.reaction.ReactionIntentFactory;
import com.facebook.reaction.attachment.style.ReactionAttachmentStyleMapper;

public final class ReactionCardViewAutoProvider extends AbstractComponentProvider<ReactionCardView> {
   /**
    * Equality depends only on type, so every instance of this provider equals every other.
    */
   public final boolean equals(Object o) {
      return o instanceof ReactionCardViewAutoProvider;
   }

   @Override
   public final void injectComponent(ReactionCardView instance) {
      ReactionCardView target = instance;
      // Arguments follow injectDependencies' parameter order, so reordering either side would pass
      // the wrong types.
      target.injectDependencies((ReactionActionHandler)(ReactionActionHandler)getInstance(ReactionActionHandler.class),
      (ReactionAttachmentStyleMapper)(ReactionAttachmentStyleMapper)getInstance(ReactionAttachmentStyleMapper.class),
      (ReactionIntentFactory)(ReactionIntentFactory)getInstance(ReactionIntentFactory.class),
      (TextWithEntitiesUtil)(TextWithEntitiesUtil)getInstance(TextWithEntitiesUtil.class));
   }
}
