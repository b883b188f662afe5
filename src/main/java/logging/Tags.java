package logging;

/** Log tags. */
public final class Tags {
    public static final String TAG = "ConstraintTrackingWorker";
}
