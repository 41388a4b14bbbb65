/*
 * Converts boxed binding values to primitives, and treats null as the default value.
 */
package android.databinding;

/**
 * Helpers the bindings call on boxed variables. A null box reads as the primitive default, so an
 * unset variable binds as false or 0 instead of throwing.
 */
public class DynamicUtil {
    /**
     * Unboxing a null directly would throw NullPointerException, so the ternary checks for null
     * first.
     */
    public static boolean safeUnbox(java.lang.Boolean boxed) {
        return boxed == null ? false : boxed;
    }

    public static int safeUnbox(java.lang.Integer boxed) {
        return boxed == null ? 0 : boxed;
    }
}
