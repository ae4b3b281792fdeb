/*
 * Declares no members, so it holds no state and exposes no behavior.
 */
package com.norvolio.weeks12year;

public final class App_ComponentTreeDeps {
}
