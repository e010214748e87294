/*
 * Runs its stored action from a coroutine body. create copies the action into a new instance tied
 * to the supplied continuation, and invoke casts its arguments and runs that copy immediately.
 * invokeSuspend hands the resumed value to b91.K0, then calls the action once and returns k_2.a.
 */
package app.presets;

import ac.a_2;

import ac.p_2;

import com.google.android.gms.internal.ads.b91;

import app.core2.x_2;

import pb.k_2;

import ub.e_2;

import wb.i_2;

public final class RunSuspendLambdaB extends i_2 implements p_2 {
    public final a_2 action;

    public RunSuspendLambdaB(a_2 action, e_2 continuation) {
        super(2, continuation);
        this.action = action;
    }

    @Override
    public final e_2 create(Object obj, e_2 continuation) {
        return new RunSuspendLambdaB(this.action, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RunSuspendLambdaB) create((x_2) obj, (e_2) obj2)).invokeSuspend(k_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        b91.K0(obj);
        this.action.invoke();
        return k_2.a;
    }
}
