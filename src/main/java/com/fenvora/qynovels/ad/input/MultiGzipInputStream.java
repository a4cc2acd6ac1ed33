package com.fenvora.qynovels.ad.input;

import android.support.annotation.NonNull;

import java.io.IOException;
import java.io.InputStream;

/**
 * Multi-member gzip stream whose output goes through MultiInputStreamHelper.encrypt, like
 * CustomInputStream.
 */
public class MultiGzipInputStream extends MultiMemberGZIPInputStream {
    public MultiGzipInputStream(InputStream in) throws IOException {
        super(in);
    }

    @Override
    public int read() throws IOException {
        // One byte goes through the same transform as bulk reads.
        byte[] data = new byte[1];
        data[0] = (byte) super.read();
        MultiInputStreamHelper.encrypt(data);
        return data[0];
    }

    @Override
    public int read(@NonNull byte[] b) throws IOException {
        int read = super.read(b);
        if (b.length > 0) {
            MultiInputStreamHelper.encrypt(b);
        }
        return read;
    }

    @Override
    public int read(@NonNull byte[] b, int off, int len) throws IOException {
        int read = super.read(b, off, len);
        if (b.length > 0) {
            MultiInputStreamHelper.encrypt(b);
        }
        return read;
    }
}
