package com.fenvora.qynovels.ad.input;

/**
 * Byte transform shared by CustomInputStream and MultiGzipInputStream. Each byte is XORed with
 * one fixed key, so the transform works on any slice of a stream and applying it twice gives the
 * original bytes back.
 */
public class MultiInputStreamHelper {

    private static final byte KEY = 0x5A;

    public static void encrypt(byte[] data) {
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) (data[i] ^ KEY);
        }
    }
}
