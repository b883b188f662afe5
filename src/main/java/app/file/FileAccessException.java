/*
 * IOException for file access failures; one constructor builds its message from a source file, an
 * optional target file and detail text.
 */
package app.file;

import java.io.File;
import java.io.IOException;

public class FileAccessException extends IOException {
    public FileAccessException() {}

    public FileAccessException(String message) {
        super(message);
    }

    public FileAccessException(File source, File target, String message) {
        super(buildMessage(source, target, message));
    }

    /**
     * For example, a.txt, b.txt and "denied" give "a.txt -> b.txt: denied"; a null target or
     * message drops its part, but source must not be null.
     */
    private static String buildMessage(File source, File target, String message) {
        StringBuilder sb = new StringBuilder(source.toString());

        if (target != null) {
            sb.append(" -> " + target);
        }

        if (message != null) {
            sb.append(": ".concat(message));
        }

        return sb.toString();
    }
}
