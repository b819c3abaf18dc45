/* Stand-in for ProtocolLib's PacketContainer: a chat packet and its chat component. */
package com.comphenix.protocol.events;

import com.comphenix.protocol.reflect.StructureModifier;
import com.comphenix.protocol.wrappers.WrappedChatComponent;

public class PacketContainer {
	private final StructureModifier<WrappedChatComponent> chatComponents;

	public PacketContainer(WrappedChatComponent chatComponent) {
		chatComponents = new StructureModifier<>(chatComponent);
	}

	public StructureModifier<WrappedChatComponent> getChatComponents() {
		return chatComponents;
	}
}
