/*
 * Text helpers for the reader: hyphen-joined cache keys, chapter text reformatted with two
 * ideographic spaces at each paragraph start, keyword highlighting with an HTML font tag, and
 * expanding a search keyword into the substrings used for matching.
 */
package com.fenvora.qynovels.utils;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class StringUtils {

    /**
     * Each key is prefixed with "-" and the first dash is removed, e.g. ("book", 12, null) gives
     * "book-12-null"; no keys give "".
     */
    public static String creatAcacheKey(Object... keys) {
        String cacheKey = "";
        for (Object key : keys) {
            cacheKey = cacheKey + "-" + key;
        }
        return cacheKey.replaceFirst("-", "");
    }

    public static String formatContent(String content){
        content = content.replaceAll("[\u00a0]*","");//去除不换行空格
        content = content.replaceAll("[ ]*","");//去除空格
        // A literal, non-overlapping replace, so "\n\n\n\n" becomes "\n\n" and longer blank runs
        // are only halved.
        content = content.replace("\n\n", "\n");
        content = content.replace("\n", "\n" + getTwoSpaces());//添加段首空格
        content = getTwoSpaces() + content;//添加段首空格
        return content;
    }

    public static String getTwoSpaces() {
        return "\u3000\u3000";
    }

    /**
     * 为指定的字符添加颜色
     */
    public static String getString(String string, String keyword) {
        // Wraps every exact, case-sensitive occurrence of keyword in the font tag.
        return string.replace(keyword, new StringBuffer()
                .append("<font color=\"#EB6C44\">").append(keyword)
                .append("</font>").toString());
    }

    /**
     * 生成搜索个数(毫无技巧的穷举)
     */
    public static List<String> parseKeyword(String keyword) {
        // Depending on the runtime, split("") may add a leading empty element, which the emptiness
        // checks below skip. For "abc" the list gets prefixes "a", "ab", "abc" then suffixes "c",
        // "bc", "abc", with duplicates kept.
        String[] words = keyword.split("");
        List<String> list = new ArrayList<>();
        addAscGroupWordsToResult(list, words, new StringBuilder(), -1);
        addDescGroupWordsToResult(list, words, new StringBuilder(), words.length);

        return list;
    }

    /**
     * 拆分为单个字符
     */
    public static List<String> parseKeyword1(String keyword) {
        String[] words = keyword.split("");

        List<String> result = new ArrayList<>();
        for (String word : words) {
            if (!TextUtils.isEmpty(word)) {
                result.add(word);
            }
        }
        return result;
    }

    private static void addDescGroupWordsToResult(List<String> result, String[] words, StringBuilder sb, int index) {
        // Prepends characters from the end toward the start, adding each growing suffix; recursion
        // depth equals the array length.
        if (index == 0) return;

        int begin = index - 1;
        sb.insert(0, words[begin]);

        if (!TextUtils.isEmpty(sb.toString())) {
            result.add(sb.toString());
        }

        addDescGroupWordsToResult(result, words, sb, begin);
    }

    private static void addAscGroupWordsToResult(List<String> result, String[] words, StringBuilder sb, int index) {
        // Appends characters from the start, adding each growing prefix until the last element is
        // used.
        if (index == words.length - 1) return;

        int begin = index + 1;
        sb.append(words[begin]);

        if (!TextUtils.isEmpty(sb.toString())) {
            result.add(sb.toString());
        }
        addAscGroupWordsToResult(result, words, sb, begin);
    }

}
