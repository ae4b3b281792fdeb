/*
 * SingletonC implements this, so calling injectApp fills App's injected members from the root
 * graph.
 */
package com.norvolio.weeks12year;

public interface App_GeneratedInjector {
    void injectApp(App app);
}
