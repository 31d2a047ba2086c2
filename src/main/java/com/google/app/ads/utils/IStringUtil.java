package com.google.app.ads.utils;

import java.util.Random;

public class IStringUtil {

    /**
     * Returns n random digits, the first of them not 0, so the text is an n-digit number.
     */
    public static String randomNumber(int n) {
        Random random = new Random();
        StringBuilder digits = new StringBuilder();
        for (int i = 0; i < n; i++) {
            // The first digit is 1 to 9 and the rest are 0 to 9: n = 3 gives 100 to 999, and n = 0
            // gives an empty string.
            digits.append(i == 0 ? 1 + random.nextInt(9) : random.nextInt(10));
        }
        return digits.toString();
    }
}
