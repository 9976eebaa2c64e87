/*
 * Provides static accessors for localized strings. Each one looks up a fixed key in the bundle
 * that belongs to this class.
 */
package seldaDex;

import org.openide.util.NbBundle;

class Bundle {
    static String CTL_SeldaDexAction() {
        return NbBundle.getMessage(Bundle.class, "CTL_SeldaDexAction");
    }
    static String CTL_SeldaDexTopComponent() {
        return NbBundle.getMessage(Bundle.class, "CTL_SeldaDexTopComponent");
    }
    static String HINT_SeldaDexTopComponent() {
        return NbBundle.getMessage(Bundle.class, "HINT_SeldaDexTopComponent");
    }
    /**
     * The private constructor stops instances, since every accessor is static.
     */
    private Bundle() {}
}
