/*
 * Runnable that checks on the background executor whether the database predates an SDK change, and
 * if so refetches the bootstrap.
 */
package com.facebook.search.bootstrap.db;

class DbBootstrapManager$4 implements Runnable {
    final DbBootstrapManager manager;

    DbBootstrapManager$4(DbBootstrapManager dbBootstrapManager) {
        this.manager = dbBootstrapManager;
    }

    @Override
    public void run() {
        if (this.manager.sdkVersionChanged()) {
            this.manager.fetchBootstrap();
        }
    }
}
