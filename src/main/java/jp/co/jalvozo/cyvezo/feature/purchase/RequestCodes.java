/*
 * Holds three int codes that are final but assigned in a static block, so they are not
 * compile-time constants and cannot serve as switch case labels.
 */
package jp.co.jalvozo.cyvezo.feature.purchase;

public class RequestCodes {
    public static final int codeZero;
    public static final int codeTwentyNine;
    public static final int codeSixtyNine;

    static {
        codeZero = 0;
        codeTwentyNine = 29;
        codeSixtyNine = 69;
    }
}
