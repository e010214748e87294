/*
 * One shared no-argument function whose invoke does nothing but return k_2.a.
 */
package app.presets;

import ac.a_2;

import bc.i_2;

import pb.k_2;

public final class UnitFactory extends i_2 implements a_2 {
    public static final UnitFactory INSTANCE = new UnitFactory(0);

    public UnitFactory(int i) {
        super(i);
    }

    @Override
    public final Object invoke() {
        return k_2.a;
    }
}
