/*
 * Encodes bytes as lower-case hexadecimal text, two characters per byte with the high nibble
 * first. The whole-array method delegates to the range method.
 */
package com.bytedance.sdk.openadsdk.api.b;

import java.util.Objects;

/**
 * Lower-case hexadecimal encoding of byte arrays.
 */
public class c {
    /**
     * Index i holds the hex digit for nibble value i, so the table must keep exactly these 16
     * entries in this order.
     */
    public static final char[] a = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    public static String a(byte[] bytes) {
        Objects.requireNonNull(bytes, "bytes is null");
        return a(bytes, 0, bytes.length);
    }

    public static String a(byte[] bytes, int offset, int length) {
        Objects.requireNonNull(bytes, "bytes is null");
        // A range reaching past the array end, or a negative offset, throws
        // IndexOutOfBoundsException instead of reading out of bounds.
        if (offset >= 0 && offset + length <= bytes.length) {
            char[] chars = new char[length * 2];
            int pos = 0;
            for (int index = 0; index < length; index++) {
                // Masking turns the signed byte into 0..255, so byte -85 becomes 171, which gives
                // 'a' (171 >> 4 = 10) then 'b' (171 & 15 = 11).
                int value = bytes[index + offset] & 255;
                int next = pos + 1;
                char[] digits = a;
                chars[pos] = digits[value >> 4];
                pos = next + 1;
                chars[next] = digits[value & 15];
            }
            return new String(chars, 0, chars.length);
        }
        throw new IndexOutOfBoundsException();
    }
}
