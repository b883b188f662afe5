package async;

import futures.Future;

/** The future that starting work returns. */
public final class WorkResult extends Future {
}
