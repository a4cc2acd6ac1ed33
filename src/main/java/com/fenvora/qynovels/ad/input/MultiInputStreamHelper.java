package com.fenvora.qynovels.ad.input;

/**
 * Byte transform shared by CustomInputStream and MultiGzipInputStream. Each byte is XORed with
 * one fixed key, so the transform works on any slice of a stream and applying it twice gives the
 * original bytes back.
 */
public class MultiInputStreamHelper {

    private static final byte KEY = 0x5A;

    public static void encrypt(byte[] data) {
        encrypt(data, 0, data.length);
    }

    /** The same transform on len bytes of data from off. */
    public static void encrypt(byte[] data, int off, int len) {
        for (int i = off; i < off + len; i++) {
            data[i] = (byte) (data[i] ^ KEY);
        }
    }
}
