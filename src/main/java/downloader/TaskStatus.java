/*
 * Seven download task states. Their ordinals follow declaration order, starting with UNDEFINED at
 * 0.
 */
package downloader;

public enum TaskStatus {
    UNDEFINED,
    ENQUEUED,
    RUNNING,
    COMPLETE,
    FAILED,
    CANCELED,
    PAUSED
}
