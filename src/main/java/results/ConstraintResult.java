package results;

/** The result of a constraint-tracking worker whose constraints are unmet. */
public final class ConstraintResult {
}
