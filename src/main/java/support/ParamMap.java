package support;

import java.util.HashMap;

/** Named parameters of a job. */
public final class ParamMap extends HashMap<String, Object> {
}
