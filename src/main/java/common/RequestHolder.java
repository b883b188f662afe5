package common;

import requests.RequestPolicy;

/** Holds the policy of a request. */
public final class RequestHolder {
    /**
     * Case 3 treats a missing holder or policy as not persistent.
     */
    public RequestPolicy policy;
}
