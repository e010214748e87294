/*
 * Defines a protobuf-lite message whose one repeated field, fields_, holds FieldEntry messages
 * under field number 2; the library reaches its schema, builder, default instance and parser
 * through h.
 */
package app.core;

import com.google.protobuf.d0_2;
import com.google.protobuf.e0_2;
import com.google.protobuf.j1_2;
import com.google.protobuf.k0_2;
import com.google.protobuf.m1_2;
import com.google.protobuf.n1_2;

public final class FieldList extends e0_2 {
	public static final int FIELDS_FIELD_NUMBER = 2;
	private static final FieldList DEFAULT_INSTANCE;
	private static volatile j1_2 PARSER;

	static {
		DEFAULT_INSTANCE = new FieldList();
		e0_2.o(FieldList.class, DEFAULT_INSTANCE);
	}

	/**
	 * Every new instance starts with the shared m1_2.z value.
	 */
	private k0_2 fields_ = m1_2.z;

	public static FieldList getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	@Override
	public final Object h(int method) {
		// Code 0 throws a NullPointerException; any other code n maps to case n-1, so h(7) returns
		// the parser.
		if (method == 0) {
			throw null;
		} else {
			switch (method - 1) {
				case 0:
					return (byte) 1;
				case 1:
					return null;
				case 2:
					Object[] schema = new Object[]{"fields_", FieldEntry.class};

					return new n1_2(DEFAULT_INSTANCE, "", schema);
				case 3:
					return new FieldList();
				case 4:
					return new MessageBuilder(6);
				case 5:
					return DEFAULT_INSTANCE;
				case 6:
					j1_2 parser = PARSER;
					if (parser == null) {
						// Double-checked locking on the volatile PARSER creates one shared parser
						// even when threads race.
						synchronized (FieldList.class) {
							parser = PARSER;
							if (parser == null) {
								parser = new d0_2(DEFAULT_INSTANCE);
								PARSER = parser;
							}
						}
					}
					return parser;
				default:
					throw new UnsupportedOperationException();
			}
		}
	}
}
