/*
 * NONE is a memberless marker object, distinguishable only by reference.
 */
package type;

public interface Sentinel {
    static Sentinel NONE = new Sentinel() {
    };
}
