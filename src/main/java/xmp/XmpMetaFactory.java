/*
 * Static entry point that creates empty metadata, parses bytes into metadata and serializes
 * metadata back to bytes. It also holds a shared namespace registry and a lazily built version
 * object. Parsing goes to XmpMetaParser and serializing to XmpMetaSerializer. Before serializing,
 * checkXmpMeta makes sure the object is an XmpMetaImpl, because the serializer takes that concrete
 * type.
 */
package xmp;

import xmpimpl.XmpMetaImpl;
import xmpimpl.XmpMetaParser;
import xmpimpl.XmpMetaSerializer;
import xmpimpl.XmpNamespaceRegistryImpl;
import xmpoptions.ParseOptions;
import xmpoptions.SerializeOptions;

public abstract class XmpMetaFactory {
    public static final Object LOCK = new Object();

    public static XmpNamespaceRegistry schemaRegistry = new XmpNamespaceRegistryImpl();

    public static SplitFragment versionInfo = null;

    /**
     * Throws for any other XmpMeta implementation, and also for null, since instanceof is false
     * for null.
     */
    public static void checkXmpMeta(XmpMeta xmpMeta) {
        if (!(xmpMeta instanceof XmpMetaImpl)) {
            throw new UnsupportedOperationException("The serializing service works only" +
                    "with the XMPMeta implementation of this library");
        }
    }

    public static XmpMeta createXmpMeta() {
        return new XmpMetaImpl();
    }

    public static XmpNamespaceRegistry getSchemaRegistry() {
        return schemaRegistry;
    }

    /**
     * Checking and creating under LOCK gives concurrent callers the same object. If creation
     * throws, the error is printed, versionInfo stays null, and the next call tries again.
     */
    public static SplitFragment getVersionInfo() {
        synchronized (LOCK) {
            if (versionInfo == null) {
                try {
                    versionInfo = new SplitFragment() {
                        @Override
                        public String getMessage() {
                            return "Adobe XMP Core 5.1.0-jc003";
                        }

                        @Override
                        public String toString() {
                            return "Adobe XMP Core 5.1.0-jc003";
                        }
                    };
                } catch (Throwable t) {
                    System.out.println(t);
                }
            }
            return versionInfo;
        }
    }

    public static XmpMeta parseXmp(byte[] bytes) {
        return parseWithOptions(bytes, null);
    }

    public static XmpMeta parseWithOptions(byte[] bytes, ParseOptions options)  {
        return XmpMetaParser.parse(bytes, options);
    }

    /**
     * The check runs first, so the cast below cannot fail.
     */
    public static byte[] serializeXmp(XmpMeta xmpMeta, SerializeOptions options) throws XmpException {
        checkXmpMeta(xmpMeta);
        return XmpMetaSerializer.serialize(((XmpMetaImpl)xmpMeta), options);
    }
}
