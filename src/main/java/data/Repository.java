/*
 * Holds only its kind, which is fixed at construction, and carries no other state.
 */
package data;

/**
 * The store that PresetViewModel2 holds for the preset screens, made for one kind of data.
 */
public final class Repository {
    public final int kind;

    public Repository(int kind) {
        this.kind = kind;
    }
}
