/*
 * Assisted factory for BubbleDrawableManager: the caller gives only the bubble type, and each
 * create call builds a new manager, taking resources and a pending-and-sent drawable provider from
 * the injector. Both feature flags are passed as providers, so the manager reads their current
 * value at each use.
 */
package com.facebook.orca.threadview;

import android.content.res.Resources;

import com.facebook.common.android.ResourcesMethodAutoProvider;
import com.facebook.inject.AbstractAssistedProvider;
import com.facebook.messaging.deliveryreceipt.Boolean_IsNewSendingStatesUIEnabledGatekeeperAutoProvider;
import com.facebook.orca.neue.Boolean_IsNeueModeEnabledMethodAutoProvider;

public class BubbleDrawableManagerProvider
    extends AbstractAssistedProvider<BubbleDrawableManager> {
  public BubbleDrawableManager create(BubbleDrawableManager$BubbleType bubbleType) {
    return new BubbleDrawableManager(
        bubbleType,
        getOnDemandAssistedProviderForStaticDi(PendingAndSentDrawableProvider.class),
        ResourcesMethodAutoProvider.getInstance(this),
        Boolean_IsNeueModeEnabledMethodAutoProvider.createProvider(this),
        Boolean_IsNewSendingStatesUIEnabledGatekeeperAutoProvider.getProvider(this));
  }
}
