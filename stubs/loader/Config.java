// Stand-in for the Flutter engine's loader settings.
package loader;

/** The loader's settings. */
public final class Config {
    public final Info info = new Info();

    /** Where the app bundle lies. */
    public static final class Info {
        /**
         * Fixed; Flutter reads the manifest.
         */
        public final String path = "flutter_assets";
    }
}
