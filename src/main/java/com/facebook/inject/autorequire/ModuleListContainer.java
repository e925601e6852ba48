package com.facebook.inject.autorequire;

import com.facebook.inject.LibraryModule;

import java.util.List;

/**
 * Lists the module classes that the injector of a process is built from (valrano's
 * GeneratedModuleLists); an empty process name is the main process.
 */
public interface ModuleListContainer {
  List<Class<? extends LibraryModule>> getModuleClasses(String processName);
}
