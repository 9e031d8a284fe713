/*
 * Builds the path text for one item of a named array.
 */
package xmp;

public abstract class XmpPathUtils {
    public static String composeArrayItemPath(String arrName, int itemIdx) throws XmpException {
        // Example: "list" with index 3 gives "list[3]". An index of 0, or any negative other than
        // -1, throws error code 104.
        if (itemIdx > 0) {
            return arrName + "[" + itemIdx + "]";
        }
        // -1 addresses the last item of the array
        if (itemIdx == -1) {
            return arrName + "[last()]";
        }

        throw new XmpException("Array index must be larger than zero", 104);
    }
}
