/*
 * Resumes ImageSaver.saveBitmap. invokeSuspend keeps the incoming value in result, sets the top
 * bit of stateBits and calls saveBitmap again with null arguments and this frame.
 */
package app.presets;

import ub.e_2;

import wb.c_2;

public final class ContinuationString extends c_2 {
    public final ImageSaver host;
    public ImageSaver owner;
    public String text;
    public Object result;
    public int stateBits;

    public ContinuationString(ImageSaver imageSaver, e_2 continuation) {
        super(continuation);
        this.host = imageSaver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateBits |= Integer.MIN_VALUE;
        return this.host.saveBitmap(null, null, this);
    }
}
