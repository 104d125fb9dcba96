/*
 * Estimates the relative display width of text as the sum of per-character weights: wide
 * characters count 2, upper-case letters 1.5, anything else 1.
 */
package app.util;

/**
 * 简单的判断文字占的相对宽度
 */
public class TextWidthUtils {
    /**
     * 是否是大写
     */
    public static boolean isUpperCase(char chr) {
        return chr < 'Z' && chr > 'A';
    }

    /**
     * 是否是宽字符
     */
    public static boolean isWideChar(char chr) {
        return chr > 0x4E00 && chr < 0x9FFF || chr > 0xFE30 && chr < 0xFFA0;
    }

    /**
     * 获得显示宽度，宽字符算2，大写字母算1.5，其他字符算1
     *
     */
    public static double getDisplayWidth(CharSequence text) {
        double cnt = 0.0;
        for (int i = 0; i < text.length(); ++i) {
            // Example: for "Cb中", 'C' gives 1.5, 'b' gives 1 and '中' (0x4E2D) gives 2, for a total
            // of 4.5.
            cnt += isWideChar(text.charAt(i)) ? 2.0 : ( isUpperCase( text.charAt(i) ) ? 1.5 : 1);
        }
        return cnt;
    }
}
