/*
 * Single-method contract mapping one int value to another.
 */
package app.assets;

public interface IntMapper {

    int map(int value);
}
