package com.facebook.inject.manifest;

import com.facebook.common.process.ProcessName;
import com.facebook.inject.Binder;
import com.facebook.inject.LibraryModule;
import com.facebook.inject.autorequire.ModuleListContainer;

import valrano.GeneratedModuleLists;

/**
 * Requires, in a binder, the modules that the generated module list names for a process: the
 * default process is listed under the empty name, any other under the part of its name after
 * the colon.
 */
public class ManifestModuleLoader {
  private ManifestModuleLoader() {
  }

  public static void register(ProcessName processName, Binder binder) {
    register(new GeneratedModuleLists(), listName(processName), binder);
  }

  static void register(ModuleListContainer container, String listName, Binder binder) {
    for (Class<? extends LibraryModule> moduleClass : container.getModuleClasses(listName)) {
      binder.installLibraryModule(moduleClass);
    }
  }

  private static String listName(ProcessName processName) {
    if (processName.isDefaultProcess()) {
      return "";
    }
    String name = processName.getName();
    int colon = name.indexOf(':');
    return colon >= 0 ? name.substring(colon + 1) : name;
  }
}
