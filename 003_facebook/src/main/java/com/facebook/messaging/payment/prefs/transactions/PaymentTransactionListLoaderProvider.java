/*
 * Assisted provider that builds a PaymentTransactionListLoader for a given query type, taking the
 * operation factory and the UI-thread executor from its injector. That executor is where the
 * loader's fetch callbacks run, so its state changes and callback notifications happen on that
 * thread.
 */
package com.facebook.messaging.payment.prefs.transactions;

import com.facebook.common.executors.FbListeningScheduledExecutorService_ForUiThreadMethodAutoProvider;
import com.facebook.fbservice.ops.BlueServiceOperationFactory;
import com.facebook.fbservice.ops.DefaultBlueServiceOperationFactory;
import com.facebook.inject.AbstractAssistedProvider;
import com.facebook.messaging.payment.enums.PaymentTransactionQueryType;

import java.util.concurrent.Executor;

public class PaymentTransactionListLoaderProvider extends AbstractAssistedProvider<PaymentTransactionListLoader>
{
  public final PaymentTransactionListLoader createLoader(PaymentTransactionQueryType queryType)
  {
    return new PaymentTransactionListLoader(queryType, (BlueServiceOperationFactory)DefaultBlueServiceOperationFactory.getInstance(this), (Executor)FbListeningScheduledExecutorService_ForUiThreadMethodAutoProvider.getInstance(this));
  }
}
