/*
 * Starts the remove_member service operation for one user in a thread and reports the outcome to a
 * single listener that can be replaced. removeMember builds the parameters, shows a progress
 * dialog and attaches RemoveMembersHelper$1. That callback reports through the listener on the
 * UI-thread executor, so setListener must be called before a removal completes. getInstance builds
 * a new helper on every call.
 */
package com.facebook.orca.threadview;

import android.content.Context;
import android.os.Bundle;

import com.facebook.R;
import com.facebook.common.executors.ForUiThread;
import com.facebook.common.executors.ListeningScheduledExecutorService_ForUiThreadMethodAutoProvider;
import com.facebook.fbservice.ops.BlueServiceOperationFactory;
import com.facebook.fbservice.ops.DefaultBlueServiceOperationFactory;
import com.facebook.fbservice.ops.DialogBasedProgressIndicator;
import com.facebook.inject.InjectorLike;
import com.facebook.messaging.model.threads.ThreadSummary;
import com.facebook.orca.service.model.RemoveMemberParams;
import com.facebook.user.model.RecipientInfo;
import com.facebook.user.model.User;
import com.facebook.user.model.UserFbidIdentifier;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutorService;

import javax.inject.Inject;

public class RemoveMembersHelper {
   private ExecutorService executor;
   private BlueServiceOperationFactory operationFactory;
   /**
    * Package-private so that RemoveMembersHelper$1 can read it. It holds only one listener, so a
    * later setListener also changes where removals already in progress report.
    */
   RemoveMembersHelper$Listener listener;

   private static RemoveMembersHelper create(InjectorLike injector) {
      return new RemoveMembersHelper((BlueServiceOperationFactory) DefaultBlueServiceOperationFactory.getInstance(injector), (ExecutorService) ListeningScheduledExecutorService_ForUiThreadMethodAutoProvider.getInstance(injector));
   }

   public static RemoveMembersHelper getInstance(InjectorLike injector) {
      return create(injector);
   }

   @Inject
   public RemoveMembersHelper(BlueServiceOperationFactory factory, @ForUiThread ExecutorService executor) {
      this.operationFactory = factory;
      this.executor = executor;
   }

   public final void removeMember(Context context, User user, ThreadSummary threadSummary) {
      // Only the user's id is used; the second RecipientInfo argument is null.
      RecipientInfo recipientInfo = 
    		  new RecipientInfo(
    				  new UserFbidIdentifier(user.getId()), null);
      RemoveMemberParams removeMemberParams = 
    		  RemoveMemberParams.createNonSilent(threadSummary.threadId, recipientInfo);
      Bundle bundle = new Bundle();
      bundle.putParcelable("removeMemberParams", removeMemberParams);
      com.facebook.fbservice.ops.BlueServiceOperationFactory.Operation operation = this.operationFactory.newInstance("remove_member", bundle);
      // While the operation runs, a dialog showing remove_member_progress is displayed on the
      // given context.
      operation.setProgressIndicator(new DialogBasedProgressIndicator(context, R.string.remove_member_progress));
      // The callback runs on the injected UI-thread executor, so the listener methods can work
      // with views directly.
      Futures.addCallback((ListenableFuture) operation.start(), new RemoveMembersHelper$1(this), this.executor);
   }

   public final void setListener(RemoveMembersHelper$Listener listener) {
      this.listener = listener;
   }
}
