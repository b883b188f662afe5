package source;

import java.util.Objects;

/** Names a period by its uid, and tells whether it is an ad. */
public final class PeriodId {
    public final Object uid;
    private final boolean ad;

    public PeriodId(Object uid, boolean ad) {
        this.uid = uid;
        this.ad = ad;
    }

    public boolean isAd() {
        return ad;
    }

    @Override
    public boolean equals(Object other) {
        // The ad flag counts, so the same uid as ad and as non-ad are not equal.
        return other instanceof PeriodId && Objects.equals(uid, ((PeriodId) other).uid) && ad == ((PeriodId) other).ad;
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields equals compares, and a null uid is allowed.
        return Objects.hash(uid, ad);
    }
}
