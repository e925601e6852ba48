/*
 * Gives lazy, on-demand access to the GraphCursorDatabase singleton for injection points that ask
 * for a Provider or Lazy. Both interfaces resolve through get, which first checks for an existing
 * instance and only then resolves one with the injector's scope-unaware form.
 */
package com.facebook.graphql.cursor.database;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_GraphCursorDatabase__com_facebook_graphql_cursor_database_GraphCursorDatabase__INJECTED_BY_TemplateInjector implements Lazy<GraphCursorDatabase>, Provider<GraphCursorDatabase> {
   private final InjectorLike injector;
   /**
    * When set, creation is wrapped in this injector's scope; the constructor here leaves it null,
    * so getDatabase takes the unscoped branch.
    */
   @Nullable
   private final ScopeAwareInjector scopeAwareInjector;

   @Override
   public GraphCursorDatabase get() {
      return this.getDatabase();
   }

   Provider_GraphCursorDatabase__com_facebook_graphql_cursor_database_GraphCursorDatabase__INJECTED_BY_TemplateInjector(InjectorLike injector) {
      this.injector = injector;
      this.scopeAwareInjector = null;
   }

   private GraphCursorDatabase getDatabase() {
      // The first call passes no injector and only asks for an instance; resolution with the
      // injector happens only when it returns null.
      GraphCursorDatabase graphCursorDatabase = GraphCursorDatabase.getInstance((InjectorLike)null);
      if(graphCursorDatabase == null) {
         ScopeUnawareInjector injector = this.injector.getInjector().getScopeUnawareInjector();
         if(this.scopeAwareInjector != null) {
            // The previous scope is kept and restored in finally, so a failing getInstance does
            // not leave the scope changed.
            Object prevScope = this.scopeAwareInjector.enterScope();

            try {
               graphCursorDatabase = GraphCursorDatabase.getInstance(injector);
            } finally {
               this.scopeAwareInjector.exitScope(prevScope);
            }
         } else {
            graphCursorDatabase = GraphCursorDatabase.getInstance(injector);
         }
      }

      return graphCursorDatabase;
   }
}
