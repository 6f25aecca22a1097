/*
 * An empty class marked deprecated; it declares no members to call.
 */
package chain.modules.display.util;

@Deprecated
public class DisplayUtils {
}
