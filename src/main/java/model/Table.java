package model;

/** The table that parse settings refer to. */
public final class Table {
}
