/*
 * Builder that passes the given message straight to the c0_2 constructor.
 */
package app.core;

import com.google.protobuf.c0_2;
import com.google.protobuf.e0_2;

public final class OptionBuilder extends c0_2 {

    public OptionBuilder(e0_2 message) {
        super(message);
    }

}
