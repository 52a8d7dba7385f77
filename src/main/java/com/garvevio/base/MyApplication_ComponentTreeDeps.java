/*
 * Empty class with no members; nothing in it runs or holds state.
 */
package com.garvevio.base;

public final class MyApplication_ComponentTreeDeps {
}
