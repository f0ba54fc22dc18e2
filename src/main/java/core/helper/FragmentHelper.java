/*
 * Declares a public class with no fields and no methods.
 */
package core.helper;

public class FragmentHelper {
}
