/*
 * One comparator covers two item types. key picks the field by kind, and any kind other than 3
 * treats the items as Category.
 */
package app.util;

import com.dorteno.gardenex.model.Category;
import com.dorteno.gardenex.model.Preset;

import java.util.Comparator;

/**
 * Kind 2 orders categories by their ind, kind 3 orders presets by their id; numerically when both
 * keys are numbers, else as text.
 */
public final class CategoryComparator implements Comparator<Object> {
    public final int kind;

    public CategoryComparator(int kind) {
        this.kind = kind;
    }

    private String key(Object item) {
        return kind == 3 ? ((Preset) item).getId() : ((Category) item).getInd();
    }

    @Override
    public final int compare(Object first, Object second) {
        String a = key(first), b = key(second);
        try {
            // Both keys are trimmed and parsed, so " 10" sorts after "9". If either key fails to
            // parse, both fall back to text order, where "10" sorts before "9".
            return Integer.compare(Integer.parseInt(a.trim()), Integer.parseInt(b.trim()));
        } catch (NumberFormatException e) {
            return a.compareTo(b);
        }
    }
}
