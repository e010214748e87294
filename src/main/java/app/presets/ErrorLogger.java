package app.presets;

import app.common.PremiumChecker;

import com.dorteno.gardenex.model.Resource;

/**
 * Posts a failure from FilterRepository as an error value on filtersLive. Both switchId branches
 * do exactly the same thing.
 */
public final class ErrorLogger implements z6.d_2 {
    public final int switchId;
    public final FilterRepository owner;

    public ErrorLogger(FilterRepository filterRepository, int i) {
        this.switchId = i;
        this.owner = filterRepository;
    }

    @Override
    public final void e(Exception exc) {
        int i = this.switchId;
        String str2 = "Something went wrong";
        FilterRepository filterRepository = this.owner;
        switch (i) {
            case 0:
                vb.d_2.h(filterRepository, "this$0");
                vb.d_2.h(exc, "it");
                int d = Resource.DEFAULT_INT;
                // A null exception message becomes the generic "Something went wrong" text, so the
                // posted error never carries a null message.
                String message = exc.getMessage();
                if (message != null) {
                    str2 = message;
                }
                filterRepository.filtersLive.h(PremiumChecker.error(str2));
                return;
            default:
                vb.d_2.h(filterRepository, "this$0");
                vb.d_2.h(exc, "it");
                int d2 = Resource.DEFAULT_INT;
                String message2 = exc.getMessage();
                if (message2 != null) {
                    str2 = message2;
                }
                filterRepository.filtersLive.h(PremiumChecker.error(str2));
                return;
        }
    }
}
