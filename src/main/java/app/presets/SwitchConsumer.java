package app.presets;

import app.recents.CategoryFragment;
import app.recents.LibraryFragment;

/**
 * Forwards each received value to one wrapped consumer. switchId picks a branch, but every branch
 * ends in the same c(obj) call.
 */
public final class SwitchConsumer implements z6.e_2 {
    public final int switchId;
    public final ac.l_2 consumer;

    public SwitchConsumer(int i, ac.l_2 unaryFunction) {
        this.switchId = i;
        this.consumer = unaryFunction;
    }

    /**
     * Cases 5 and default forward without the vb.d_2.h call that the other cases make first. Any
     * switchId outside 0 to 8 takes the default branch.
     */
    @Override
    public final void b(Object obj) {
        int i = this.switchId;
        ac.l_2 unaryFunction = this.consumer;
        switch (i) {
            case 0:
                vb.d_2.h(unaryFunction, "$tmp0");
                unaryFunction.c(obj);
                return;
            case 1:
                vb.d_2.h(unaryFunction, "$tmp0");
                unaryFunction.c(obj);
                return;
            case 2:
                vb.d_2.h(unaryFunction, "$tmp0");
                unaryFunction.c(obj);
                return;
            case 3:
                vb.d_2.h(unaryFunction, "$tmp0");
                unaryFunction.c(obj);
                return;
            case 4:
                vb.d_2.h(unaryFunction, "$tmp0");
                unaryFunction.c(obj);
                return;
            case 5:
                unaryFunction.c(obj);
                return;
            case 6:
                int i2 = CategoryFragment.DEFAULT_INDEX;
                vb.d_2.h(unaryFunction, "$tmp0");
                unaryFunction.c(obj);
                return;
            case 7:
                vb.d_2.h(unaryFunction, "$tmp0");
                unaryFunction.c(obj);
                return;
            case 8:
                int i3 = LibraryFragment.DEFAULT_INDEX;
                vb.d_2.h(unaryFunction, "$tmp0");
                unaryFunction.c(obj);
                return;
            default:
                unaryFunction.c(obj);
                return;
        }
    }
}
