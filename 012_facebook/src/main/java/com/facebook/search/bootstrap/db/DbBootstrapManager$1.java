/*
 * Runnable that writes one recent-search entity to the bootstrap database through the manager's
 * insert helper, logging start, success or failure under a per-entity tag.
 */
package com.facebook.search.bootstrap.db;

import android.database.sqlite.SQLiteException;

import com.facebook.search.bootstrap.model.BootstrapEntity;

class DbBootstrapManager$1 implements Runnable {
    final BootstrapEntity entity;
    final DbBootstrapManager manager;

    DbBootstrapManager$1(DbBootstrapManager dbBootstrapManager, BootstrapEntity bootstrapEntity) {
        this.manager = dbBootstrapManager;
        this.entity = bootstrapEntity;
    }

    @Override
    public void run() {
        // For an entity whose id is 42 the tag is "recent_searches_42", so the start and end
        // events of one insert share a key.
        String tag = "recent_searches_" + this.entity.getId();
        try {
            this.manager.performanceLogger.onInsertRecentSearchStart(tag);
            this.manager.insertHelper.insertEntity(this.entity);
            this.manager.performanceLogger.onInsertRecentSearchSuccess(tag);
        } catch (SQLiteException e) {
            this.manager.performanceLogger.onInsertRecentSearchFailure(tag);
        }
    }
}
