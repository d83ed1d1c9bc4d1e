/*
 * Converts Chinese text to toneless ASCII pinyin through one shared ICU transliterator created on
 * first use.
 */
package com.torritro.f.ch.util;

import android.icu.text.Transliterator;

/**
 * 汉字转拼音
 */
public class PinyinUtils {

    private static Transliterator transliterator;

    /**
     * 汉字转为不带声调的拼音（连写，其他字符原样保留），如 "张三" -> "zhangsan"
     */
    public static synchronized String getPingYin(String text) {
        // Lazily built because creating the transliterator is costly; the synchronized method
        // guards both creation and every later use of the shared instance.
        if (transliterator == null) {
            transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII");
        }
        // All spaces are removed, including spaces already present in the input.
        return transliterator.transliterate(text).replace(" ", "");
    }
}
