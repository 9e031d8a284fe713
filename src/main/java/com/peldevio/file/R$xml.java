/*
 * Integer resource ids for the app's XML resources, one constant per file name, inlined into any
 * code that reads them.
 */
package com.peldevio.file;

public final class R$xml {
    public static final int network_security_config_debug = 2132148225;
    public static final int pangle_file_paths = 2132148226;
    public static final int provider_paths = 2132148227;
    public static final int shortcuts = 2132148228;
}
