/*
 * IntMapper that returns its input unchanged, shared as one instance.
 */
package app.assets;

public final class IdentityIntMapper implements IntMapper {
    public static final IdentityIntMapper INSTANCE = new IdentityIntMapper();

    @Override
    public final int map(int n) {
        return n;
    }
}
