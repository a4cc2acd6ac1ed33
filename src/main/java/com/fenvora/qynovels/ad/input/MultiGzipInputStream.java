/*
 * Inflates concatenated gzip members through the parent class, then passes the inflated bytes
 * through MultiInputStreamHelper.encrypt.
 */
package com.fenvora.qynovels.ad.input;

import android.support.annotation.NonNull;

import java.io.IOException;
import java.io.InputStream;

public class MultiGzipInputStream extends MultiMemberGZIPInputStream {
    public MultiGzipInputStream(InputStream in) throws IOException {
        super(in);
    }

    @Override
    public int read() throws IOException {
        byte[] data = new byte[1];
        // Single bytes go through the transforming overload too, and the mask returns 0 to 255.
        return read(data, 0, 1) == -1 ? -1 : data[0] & 0xff;
    }

    @Override
    public int read(@NonNull byte[] b) throws IOException {
        // super.read(b) dispatches to the three-argument override below, so these bytes are
        // transformed exactly once there.
        return super.read(b);
    }

    @Override
    public int read(@NonNull byte[] b, int off, int len) throws IOException {
        int read = super.read(b, off, len);
        if (read > 0) {
            MultiInputStreamHelper.encrypt(b, off, read);
        }
        return read;
    }
}
