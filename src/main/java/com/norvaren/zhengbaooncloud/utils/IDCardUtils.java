/*
 * Checks a Chinese resident ID number in one call. A regex picks the 15- or 18-character form, and
 * the birth date inside must parse strictly and must not lie in the future. An 18-character number
 * must also match its check character.
 */
package com.norvaren.zhengbaooncloud.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Checks a Chinese resident ID number: 15 digits, or 17 digits and a check character (0-9 or X)
 * with a valid birth date and the GB 11643 check character.
 */
public class IDCardUtils {

    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    public static boolean IDCardValidate(String idCard) throws ParseException {
        String id = idCard.trim().toUpperCase(Locale.US);
        String birthday;
        // A 15-digit number stores a two-digit year, so digits such as 491231 become 19491231.
        if (id.matches("\\d{15}")) {
            birthday = "19" + id.substring(6, 12);
        } else if (id.matches("\\d{17}[0-9X]")) {
            birthday = id.substring(6, 14);
        } else {
            return false;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        format.setLenient(false);
        Date date = format.parse(birthday);
        if (date.after(new Date()) || !format.format(date).equals(birthday)) {
            return false;
        }
        if (id.length() == 15) {
            return true;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * WEIGHTS[i];
        }
        // The weighted sum mod 11 picks one of the eleven CHECK_CODES; a sum of 100 gives index 1,
        // which is '0'.
        return CHECK_CODES[sum % 11] == id.charAt(17);
    }
}
