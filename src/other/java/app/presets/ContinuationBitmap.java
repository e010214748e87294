/*
 * Resumption frame for FilterRepository.applyFilter. invokeSuspend saves the incoming value in
 * result, sets the top bit of stateBits and re-enters applyFilter with two null arguments and this
 * frame.
 */
package app.presets;

import android.graphics.Bitmap;

import ub.e_2;

import wb.c_2;

public final class ContinuationBitmap extends c_2 {
    public Bitmap bitmap;
    public final FilterRepository host;
    public FilterRepository owner;
    public Object result;
    public int stateBits;

    public ContinuationBitmap(FilterRepository filterRepository, e_2 continuation) {
        super(continuation);
        this.host = filterRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateBits |= Integer.MIN_VALUE;
        return this.host.applyFilter(null, null, this);
    }
}
