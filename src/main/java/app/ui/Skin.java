/*
 * Keeps the skin bits in one static field, 0 until init reads app.skin; with app.skin=1,
 * applySettings(1) is true and applySettings(2) false.
 */
package app.ui;

/**
 * The skin settings: a bit mask read from the system property app.skin (none: 0).
 */
public class Skin {

    private static int settings = 0;

    /**
     * Reads the skin settings.
     */
    public static void init() {
        // Integer.getInteger also gives the default 0 when the property cannot be parsed as a
        // number.
        settings = Integer.getInteger("app.skin", 0);
    }

    /**
     * @param setting the bit of a setting
     * @return whether that setting is on
     */
    public static boolean applySettings(int setting) {
        return (settings & setting) != 0;
    }
}
