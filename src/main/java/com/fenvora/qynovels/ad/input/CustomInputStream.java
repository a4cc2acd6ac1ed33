/*
 * A buffered stream that passes each byte it returns through MultiInputStreamHelper.encrypt, after
 * buffering and only over the bytes actually read.
 */
package com.fenvora.qynovels.ad.input;

import android.support.annotation.NonNull;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;

public class CustomInputStream extends BufferedInputStream {

    public CustomInputStream(InputStream in) {
        super(in);
    }

    @Override
    public int read() throws IOException {
        byte[] data=new byte[1];
        int c= super.read();
        if(c==-1){
            return -1;
        }
        data[0]= (byte) c;
        MultiInputStreamHelper.encrypt(data);
        // Masking with 0xFF keeps the transformed byte in 0 to 255, so it is never mistaken for
        // the -1 end marker.
        return data[0] & 0xFF;
    }

    @Override
    public int read(@NonNull byte[] b) throws IOException {
        // Uses the three-argument super read because super.read(b) would route back into the
        // override below, and the bytes would be transformed twice.
        int read= super.read(b, 0, b.length);
        if(read>0){
            MultiInputStreamHelper.encrypt(b, 0, read);
        }
        return read;
    }

    @Override
    public int read(@NonNull byte[] b, int off, int len) throws IOException {
        int read= super.read(b, off, len);
        if(read>0){
            MultiInputStreamHelper.encrypt(b, off, read);
        }
        return read;
    }
}
