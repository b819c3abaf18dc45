/* Stand-in for ProtocolLib's StructureModifier: reads a packet's fields of one type by index. */
package com.comphenix.protocol.reflect;

import java.util.Arrays;
import java.util.List;

public class StructureModifier<T> {
	private final List<T> values;

	@SafeVarargs
	public StructureModifier(T... values) {
		this.values = Arrays.asList(values);
	}

	public T read(int index) {
		return values.get(index);
	}
}
