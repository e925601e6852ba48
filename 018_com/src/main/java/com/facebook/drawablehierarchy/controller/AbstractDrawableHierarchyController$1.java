/*
 * Subscriber made for each fetch index that passes data source callbacks back to its controller,
 * tagged with the index and with the hasResult flag read when it subscribed. Results go straight
 * to the controller's package-visible onNewResult. Failures go through the static deliverFailure
 * bridge, because the controller's failure handler is private.
 */
package com.facebook.drawablehierarchy.controller;

import com.facebook.imagepipeline.datasource.DataSource;
import com.facebook.imagepipeline.datasource.DataSubscriber;

class AbstractDrawableHierarchyController$1 implements DataSubscriber {
    final AbstractDrawableHierarchyController controller;
    final int index;
    final boolean isFinished;

    AbstractDrawableHierarchyController$1(AbstractDrawableHierarchyController abstractDrawableHierarchyController, int index, boolean isFinished) {
        this.controller = abstractDrawableHierarchyController;
        this.index = index;
        this.isFinished = isFinished;
    }

    @Override
    public void onNewResult(DataSource dataSource) {
        this.controller.onNewResult(dataSource, this.index, dataSource.getResult(), this.isFinished);
    }

    @Override
    public void onFailure(DataSource dataSource) {
        AbstractDrawableHierarchyController.deliverFailure(this.controller, dataSource, this.index, dataSource.getFailureCause());
    }
}
