package app.presets;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Forwards each received value to one wrapped consumer. switchId picks a branch, but every branch
 * ends in the same invoke(obj) call.
 */
public final class SwitchConsumer implements OnSuccessListener<Object> {
    public final int switchId;
    public final Function1 consumer;

    public SwitchConsumer(int i, Function1 unaryFunction) {
        this.switchId = i;
        this.consumer = unaryFunction;
    }

    /**
     * Cases 5 and default forward without the null check that the other cases make first. Any
     * switchId outside 0 to 8 takes the default branch.
     */
    @Override
    public final void onSuccess(Object obj) {
        int i = this.switchId;
        Function1 unaryFunction = this.consumer;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(unaryFunction, "$tmp0");
                unaryFunction.invoke(obj);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(unaryFunction, "$tmp0");
                unaryFunction.invoke(obj);
                return;
            case 2:
                Intrinsics.checkNotNullParameter(unaryFunction, "$tmp0");
                unaryFunction.invoke(obj);
                return;
            case 3:
                Intrinsics.checkNotNullParameter(unaryFunction, "$tmp0");
                unaryFunction.invoke(obj);
                return;
            case 4:
                Intrinsics.checkNotNullParameter(unaryFunction, "$tmp0");
                unaryFunction.invoke(obj);
                return;
            case 5:
                unaryFunction.invoke(obj);
                return;
            case 6:
                Intrinsics.checkNotNullParameter(unaryFunction, "$tmp0");
                unaryFunction.invoke(obj);
                return;
            case 7:
                Intrinsics.checkNotNullParameter(unaryFunction, "$tmp0");
                unaryFunction.invoke(obj);
                return;
            case 8:
                Intrinsics.checkNotNullParameter(unaryFunction, "$tmp0");
                unaryFunction.invoke(obj);
                return;
            default:
                unaryFunction.invoke(obj);
                return;
        }
    }
}
