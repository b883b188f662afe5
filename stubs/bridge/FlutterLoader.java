// Stand-in for the Flutter engine's loader and the Dart callback that it describes.
package bridge;

import android.content.res.AssetManager;

import io.flutter.view.FlutterCallbackInformation;
import loader.Config;

/** The loader singleton, or a Dart callback to run with what it was made with. */
public final class FlutterLoader {
    private static final FlutterLoader INSTANCE = new FlutterLoader(null, null, null, 0);

    public final Config loader = new Config();
    public final AssetManager assets;
    public final String bundlePath;
    public final FlutterCallbackInformation information;
    public final int flags;

    public FlutterLoader(AssetManager assets, String bundlePath, FlutterCallbackInformation information, int flags) {
        this.assets = assets;
        this.bundlePath = bundlePath;
        this.information = information;
        this.flags = flags;
    }

    public static FlutterLoader instance() {
        return INSTANCE;
    }
}
