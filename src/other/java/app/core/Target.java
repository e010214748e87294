/*
 * Defines a protobuf-lite message with two int fields, targetId_ as field 1 and count_ as field 2,
 * both read through getters. As in FieldList, h maps a method code to the byte 1, null, the
 * schema, a new instance, a builder, the default instance or a lazily built parser.
 */
package app.core;

import com.google.protobuf.d0_2;
import com.google.protobuf.e0_2;
import com.google.protobuf.j1_2;
import com.google.protobuf.n1_2;

public final class Target extends e0_2 {
	public static final int COUNT_FIELD_NUMBER = 2;
	public static final int TARGET_ID_FIELD_NUMBER = 1;
	private static final Target DEFAULT_INSTANCE;
	private static volatile j1_2 PARSER;

	static {
		DEFAULT_INSTANCE = new Target();
		// Registers the default instance with the base class when Target is first loaded.
		e0_2.o(Target.class, DEFAULT_INSTANCE);
	}

	private int count_;
	private int targetId_;

	public static Target getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	/**
	 * Returns the same instance as getDefaultInstance.
	 */
	public static Target defaultInstance() {
		return DEFAULT_INSTANCE;
	}

	@Override
	public final Object h(int method) {
		if (method == 0) {
			throw null;
		} else {
			int index = method - 1;
			// The nested tests map code n to index n-1 exactly like a switch; code 5 reaches index
			// 4 and builds a MessageBuilder(4).
			if (index != 0) {
				if (index != 1) {
					if (index != 2) {
						if (index != 3) {
							if (index != 4) {
								if (index != 5) {
									if (index != 6) {
										throw new UnsupportedOperationException();
									} else {
										j1_2 current = PARSER;
										j1_2 parser = current;
										if (current == null) {
											synchronized (Target.class) {
												current = PARSER;
												parser = current;
												if (current == null) {
													parser = new d0_2(DEFAULT_INSTANCE);
													PARSER = parser;
												}
											}
										}

										return parser;
									}
								} else {
									return DEFAULT_INSTANCE;
								}
							} else {
								return new MessageBuilder(4);
							}
						} else {
							return new Target();
						}
					} else {
						// Field names are listed in field-number order, targetId_ first.
						Object[] objects = new Object[]{"targetId_", "count_"};
						return new n1_2(DEFAULT_INSTANCE, "", objects);
					}
				} else {
					return null;
				}
			} else {
				return (byte) 1;
			}
		}
	}

	public final int getCount() {
		return this.count_;
	}

	public final int getTargetId() {
		return this.targetId_;
	}
}
