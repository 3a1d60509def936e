/*
 * Checks a typed password against one pattern: "abc12345" passes, while "abcdefgh" (no digit) and
 * "abc_1234" (an underscore) fail.
 */
package cn.sytevel.android.utils;

import java.util.regex.Pattern;

/**
 * Rules for what the user types.
 */
public class Regular {
    /** At least eight characters, letters and digits only, with at least one of each. */
    private static final Pattern PASSWORLD = Pattern.compile("^(?=.*[0-9])(?=.*[A-Za-z])[0-9A-Za-z]{8,}$");

    public static boolean checkpassworld(String passworld) {
        return PASSWORLD.matcher(passworld).matches();
    }
}
