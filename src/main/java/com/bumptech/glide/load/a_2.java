package com.bumptech.glide.load;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import pool.BufferPool;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import stream.PooledBufferedInputStream;

/**
 * Static helpers that ask an ordered list of parsers for an image's orientation or type and return
 * the first definite answer. Every list element must be an ImageHeaderParser, or the cast in the
 * loop throws.
 */
public abstract class a_2 {

    /**
     * A result of -1 means this parser could not tell, and the loop in d moves on to the next
     * parser.
     */
    public interface g_2 {
        /** Operates on the given {@link ImageHeaderParser} and returns the result or -1. */
        int a(ImageHeaderParser parser) throws IOException;
    }

    /**
     * UNKNOWN plays the same role as -1 in g_2: h treats it as "try the next parser".
     */
    public interface h_2 {
        /**
         * Operates on the given {@link ImageHeaderParser} and returns the type or
         * {@link ImageHeaderParser.ImageType#UNKNOWN}.
         */
        ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException;
    }

    /**
     * Each parser gets its own stream opened on a freshly rewound descriptor, so reads by one
     * parser never shift where the next one starts.
     */
    public static int a(
            final List list,
            final ParcelFileDescriptorRewinder rewinder,
            final BufferPool options) throws IOException {
        return d(
                list,
                new g_2() {
                    @Override
                    public int a(ImageHeaderParser parser) throws IOException {
                        // Starts as null so the finally block skips close when opening the stream
                        // throws.
                        InputStream is = null;
                        try {
                            is = new PooledBufferedInputStream(
                                    new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()),
                                    options);
                            return parser.getOrientation(is, options);
                        } finally {
                            if (is != null) {
                                // A failed close is swallowed so it cannot replace the orientation
                                // already read or the parser's own exception.
                                try {
                                    is.close();
                                } catch (IOException e) {
                                }
                            }
                            // Rewinds again even on failure, leaving the descriptor at the start
                            // for the next parser or the caller; the returned descriptor is not
                            // used.
                            rewinder.rewindAndGet();
                        }
                    }
                });
    }

    public static int b(
            final List list, final InputStream is, final BufferPool options)
            throws IOException {
        // A null stream answers -1 without consulting any parser.
        if (is == null) {
            return -1;
        }
        // Only streams without mark support are wrapped. A markable stream is used directly, so
        // its position is shared with the caller. The single mark below is the point every parser
        // resets to.
        final InputStream is2 = is.markSupported() ? is : new PooledBufferedInputStream(is, options);
        // Mark limit of 5 MB so every parser can reset to the start.
        is2.mark(5242880);
        return d(
                list,
                new g_2() {
                    @Override
                    public int a(ImageHeaderParser parser) throws IOException {
                        try {
                            return parser.getOrientation(is2, options);
                        } finally {
                            // Reset runs even when the parser throws, so the next parser starts at
                            // the mark. If reset itself throws, that exception replaces the
                            // parser's result.
                            is2.reset();
                        }
                    }
                });
    }

    /**
     * The same buffer goes to every parser and is not rewound here, so each parser sees whatever
     * position the previous one left.
     */
    public static int c(
            final List list,
            final ByteBuffer byteBuffer,
            final BufferPool options) throws IOException {
        if (byteBuffer == null) {
            return -1;
        }
        return d(
                list,
                new g_2() {
                    @Override
                    public int a(ImageHeaderParser parser) throws IOException {
                        return parser.getOrientation(byteBuffer, options);
                    }
                });
    }

    /**
     * Walks the list in order and returns the first result other than -1. An empty list or no
     * match gives -1, and a parser's exception stops the walk and propagates.
     */
    public static int d(
            List list, g_2 operation) throws IOException {
        for (int i = 0, size = list.size(); i < size; i++) {
            final ImageHeaderParser parser = (ImageHeaderParser) list.get(i);
            final int result = operation.a(parser);
            if (result != -1) {
                return result;
            }
        }

        return -1;
    }

    /**
     * Returns the {@link ImageHeaderParser.ImageType} of the image from the
     * {@link com.bumptech.glide.load.data.ParcelFileDescriptorRewinder}, or
     * {@link ImageHeaderParser.ImageType#UNKNOWN} if no parser is able to parse the type.
     *
     * @param parsers     The ordered list of {@link ImageHeaderParser}s used to read the type from the
     *                    stream.
     * @param rewinder    An  {@link com.bumptech.glide.load.data.ParcelFileDescriptorRewinder} over the data for the
     *                    image to determine the type of image.
     * @param byteArrayPool pool to pass to parsers.
     */
    public static ImageHeaderParser.ImageType e(
            List parsers,
            final ParcelFileDescriptorRewinder rewinder,
            final BufferPool byteArrayPool)
            throws IOException {
        return h(
                parsers,
                new h_2() {
                    @Override
                    public ImageHeaderParser.ImageType a(ImageHeaderParser parser)
                            throws IOException {
                        // Same open, close, then rewind pattern as in a, here for getType.
                        InputStream is = null;
                        try {
                            is = new PooledBufferedInputStream(
                                    new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()),
                                    byteArrayPool);
                            return parser.getType(is);
                        } finally {
                            if (is != null) {
                                try {
                                    is.close();
                                } catch (IOException e) {
                                }
                            }
                            rewinder.rewindAndGet();
                        }
                    }
                });
    }

    /**
     * Returns the {@link ImageHeaderParser.ImageType} of the image from the
     * {@link java.io.InputStream}, or {@link ImageHeaderParser.ImageType#UNKNOWN} if the stream is
     * null or no parser is able to parse the type.
     *
     * <p> Streams that do not support mark are wrapped; the stream is marked before parsing and
     * reset after each parser. </p>
     *
     * @param parsers  The ordered list of {@link ImageHeaderParser}s used to read the type from the
     *                 stream.
     * @param is       The {@link java.io.InputStream} to read from.
     * @param byteArrayPool pool to pass to parsers.
     */
    public static ImageHeaderParser.ImageType f(
            List parsers, final InputStream is, final BufferPool byteArrayPool)
            throws IOException {
        if (is == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        final InputStream is2 = is.markSupported() ? is : new PooledBufferedInputStream(is, byteArrayPool);
        // Mark limit of 5 MB so every parser can reset to the start.
        is2.mark(5242880);
        return h(
                parsers,
                new h_2() {
                    @Override
                    public ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException {
                        try {
                            return parser.getType(is2);
                        } finally {
                            // As in b, the reset restores the mark for the next parser even after
                            // an exception.
                            is2.reset();
                        }
                    }
                });
    }

    /**
     * Returns the {@link ImageHeaderParser.ImageType} of the image from the {@link java.nio.ByteBuffer},
     * or {@link ImageHeaderParser.ImageType#UNKNOWN} if the buffer is null or no parser is able to
     * parse the type.
     *
     * @param parsers    The ordered list of {@link ImageHeaderParser}s used to read the type from the
     *                   stream.
     * @param byteBuffer The byteBuffer to read from.
     */
    public static ImageHeaderParser.ImageType g(
            List parsers, final ByteBuffer byteBuffer) throws IOException {
        if (byteBuffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        return h(
                parsers,
                new h_2() {
                    @Override
                    public ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException {
                        return parser.getType(byteBuffer);
                    }
                });
    }

    /**
     * Same rules as d, with UNKNOWN as the "no answer" value: the first result that is not UNKNOWN
     * wins, and an empty list returns UNKNOWN.
     */
    public static ImageHeaderParser.ImageType h(
            List parsers, h_2 operation) throws IOException {
        for (int i = 0, size = parsers.size(); i < size; i++) {
            final ImageHeaderParser parser = (ImageHeaderParser) parsers.get(i);
            final ImageHeaderParser.ImageType type = operation.a(parser);
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }
}
