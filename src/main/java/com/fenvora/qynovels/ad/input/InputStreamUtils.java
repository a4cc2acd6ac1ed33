package com.fenvora.qynovels.ad.input;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;

/**
 * Reads a whole stream into one string.
 */
public class InputStreamUtils {
    /**
     * is 读成String
     *
     * @param is       输入流对象
     * @param encoding 编码
     */
    public static String getString(InputStream is, String encoding) throws UnsupportedEncodingException {
        // An unsupported encoding throws here, before anything is read.
        BufferedReader br = new BufferedReader(new InputStreamReader(is, encoding));
        StringBuffer sb = new StringBuffer();
        try {
            String s;
            // readLine drops line terminators, so "a\nb" becomes "ab". An IOException returns null
            // instead of partial text.
            while ((s = br.readLine()) != null) {
                sb.append(s);
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return sb.toString();
    }
}
