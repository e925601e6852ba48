/*
 * Builds the idle executor used for analytics work. It fetches the ExecutorService bound under
 * AnalyticsThreadExecutor, which is the single-thread analytics executor in AnalyticsClientModule,
 * and passes it to IdleExecutorFactory, so the idle executor is created over that same service.
 */
package com.facebook.analytics;

import com.facebook.analytics.logger.AnalyticsThreadExecutor;
import com.facebook.common.idleexecutor.IdleExecutor;
import com.facebook.common.idleexecutor.IdleExecutorFactory;
import com.facebook.inject.AbstractProvider;

import java.util.concurrent.ExecutorService;

class AnalyticsClientModule$AnalyticsThreadIdleExecutorProvider extends AbstractProvider {
    @Override
    public Object get() {
        return createIdleExecutor();
    }

    public IdleExecutor createIdleExecutor() {
        ExecutorService service = (ExecutorService) this.getInstanceWithAnnotation(ExecutorService.class, AnalyticsThreadExecutor.class);
        return ((IdleExecutorFactory) this.getInstance(IdleExecutorFactory.class)).createExecutor(service);
    }
}
