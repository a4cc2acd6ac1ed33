/*
 * Reads gzip data made of several concatenated members as one continuous stream. The first
 * instance is the root. When a member ends, read pushes unconsumed input back and builds a new
 * instance over the same pushback stream. It records that instance as the root's child, and from
 * then on the root forwards every read to it. Each new child ends the previous child's Inflater,
 * and close ends the current one.
 */
package com.fenvora.qynovels.ad.input;

import java.io.IOException;
import java.io.InputStream;
import java.io.PushbackInputStream;
import java.util.zip.GZIPInputStream;

public class MultiMemberGZIPInputStream extends GZIPInputStream {
    private MultiMemberGZIPInputStream child;
    private MultiMemberGZIPInputStream parent;
    private boolean eos;
    private int size = -1;

    public MultiMemberGZIPInputStream(InputStream in) throws IOException {
        // The 1024-byte pushback capacity holds input the inflater read past a member, so the next
        // member's header can be read again.
        super(new PushbackInputStream(in, 1024));
    }

    private MultiMemberGZIPInputStream(MultiMemberGZIPInputStream in) throws IOException {
        super(in.in);
        // parent always ends up as the root, so a child that finishes its member attaches its
        // replacement to the root, not to itself.
        parent = (in.parent == null) ? in : in.parent;
        if (parent.child != null) {
            parent.child.inf.end();
        }
        parent.child = this;
    }

    private MultiMemberGZIPInputStream(MultiMemberGZIPInputStream in, int size) throws IOException {
        super(in.in, size);
        this.size = size;
        parent = (in.parent == null) ? in : in.parent;
        if (parent.child != null) {
            parent.child.inf.end();
        }
        parent.child = this;
    }

    @Override
    public void close() throws IOException {
        if (child != null) {
            child.inf.end();
        }
        super.close();
    }

    @Override
    public int read(byte[] b, int offset, int len) throws IOException {
        if (eos) {
            return -1;
        } else if (child != null) {
            return child.read(b, offset, len);
        } else {
            int read = super.read(b, offset, len);
            if (read == -1) {
                // push back bytes past the 8-byte trailer so the next member can be read
                int n = inf.getRemaining() - 8;
                // this.len is the field counting valid bytes in buf, hidden by the parameter. For
                // example, len 512 with 20 remaining gives n = 12, so buf[500..512) is unread.
                if (n > 0) {
                    ((PushbackInputStream) in).unread(buf, this.len - n, n);
                } else {
                    byte[] data = new byte[1];
                    // With no leftover bytes, one byte is probed. End of input sets eos; otherwise
                    // the byte is pushed back for the next header.
                    if (in.read(data, 0, 1) == -1) {
                        eos = true;
                        return -1;
                    } else {
                        ((PushbackInputStream) in).unread(data, 0, 1);
                    }
                }
                if (size == -1) {
                    return (new MultiMemberGZIPInputStream(this)).read(b, offset, len);
                } else {
                    return (new MultiMemberGZIPInputStream(this, size)).read(b, offset, len);
                }
            } else {
                return read;
            }
        }
    }
}
