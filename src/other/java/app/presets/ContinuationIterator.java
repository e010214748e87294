/*
 * Frame that resumes ConfigRepository.setConfigDataFromRemote, with callback, current and iterator
 * holding values for that method. invokeSuspend records the incoming result, sets the top bit of
 * stateBits and calls the method again with null and itself.
 */
package app.presets;

import ac.a_2;

import java.util.Iterator;

import ub.e_2;

import wb.c_2;

public final class ContinuationIterator extends c_2 {
    public a_2 callback;
    public Object current;
    public final ConfigRepository host;
    public Iterator iterator;
    public Object result;
    public int stateBits;

    public ContinuationIterator(ConfigRepository configRepository, e_2 continuation) {
        super(continuation);
        this.host = configRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateBits |= Integer.MIN_VALUE;
        return this.host.setConfigDataFromRemote(null, this);
    }
}
