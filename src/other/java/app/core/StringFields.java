/*
 * Holds one shared y0_2 built with r2_2.STRING in both of its first two slots and "" as the third.
 */
package app.core;

import com.google.protobuf.n2_2;
import com.google.protobuf.r2_2;
import com.google.protobuf.y0_2;

public abstract class StringFields {
    public static final y0_2 STRING_FIELD_INFO;

    static {
        n2_2 stringType = r2_2.STRING;
        STRING_FIELD_INFO = new y0_2(stringType, stringType, "");
    }

}
