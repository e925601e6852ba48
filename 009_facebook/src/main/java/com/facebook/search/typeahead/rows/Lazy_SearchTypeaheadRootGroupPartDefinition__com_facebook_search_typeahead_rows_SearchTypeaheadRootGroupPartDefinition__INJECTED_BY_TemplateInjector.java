/*
 * Defers building a SearchTypeaheadRootGroupPartDefinition until the first get() and returns that
 * same object on later calls. The constructor records the injector, its scope-aware injector and
 * the current scope id, and resolve() re-enters those scopes, so creation happens under them
 * rather than under the caller's scopes.
 */
package com.facebook.search.typeahead.rows;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;

public class Lazy_SearchTypeaheadRootGroupPartDefinition__com_facebook_search_typeahead_rows_SearchTypeaheadRootGroupPartDefinition__INJECTED_BY_TemplateInjector
    implements Lazy<SearchTypeaheadRootGroupPartDefinition>
{

    @Override
    public SearchTypeaheadRootGroupPartDefinition get() {
        return resolve();
    }

  public Lazy_SearchTypeaheadRootGroupPartDefinition__com_facebook_search_typeahead_rows_SearchTypeaheadRootGroupPartDefinition__INJECTED_BY_TemplateInjector(InjectorLike injector)
  {
    this.injector = injector;
    this.scopeAwareInjector = injector.getInjector().getScopeAwareInjector();
    this.scopeId = ScopeSet.get().getScope();
  }

  private SearchTypeaheadRootGroupPartDefinition resolve()
  {
    // scopeAwareInjector doubles as the not-yet-resolved flag: it is volatile and set to null only
    // after value is written, so the unlocked check plus the recheck under the lock build the
    // object once and publish value to other threads.
    if (this.scopeAwareInjector != null) {
      synchronized (this)
      {
        if (this.scopeAwareInjector != null) {
          ScopeUnawareInjector scopeUnawareInjector = this.injector.getInjector().getScopeUnawareInjector();
          ScopeAwareInjector currentScopeAwareInjector = this.scopeAwareInjector;
          ScopeSet scopeSet = ScopeSet.get();
          byte previousScopes = scopeSet.enterScope(this.scopeId);
          Object scopeToken = currentScopeAwareInjector.enterScope();
          try
          {
            this.value = SearchTypeaheadRootGroupPartDefinition.getInstance(scopeUnawareInjector);
            // Cleared only on success; if getInstance throws, the flag stays set and the next
            // get() tries again.
            this.scopeAwareInjector = null;
          }
          finally
          {
            currentScopeAwareInjector.exitScope(scopeToken);
            scopeSet.exitScope(previousScopes);
          }
        }
      }
    }
    return this.value;
  }

  @Nullable
  private volatile ScopeAwareInjector scopeAwareInjector;
  private final InjectorLike injector;
  private final byte scopeId;

  private SearchTypeaheadRootGroupPartDefinition value;
}
