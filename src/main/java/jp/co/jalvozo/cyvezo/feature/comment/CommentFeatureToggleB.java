/*
 * Feature switch that always reports enabled; any check on it passes.
 */
package jp.co.jalvozo.cyvezo.feature.comment;

public final class CommentFeatureToggleB {

    public static boolean isEnabled() {
        return true;
    }
}
