/* Stand-in for ProtocolLib's ProtocolManager: every outgoing chat packet passes its listeners, in ListenerPriority order. */
package com.comphenix.protocol;

import com.comphenix.protocol.events.PacketAdapter;
import com.comphenix.protocol.events.PacketContainer;
import com.comphenix.protocol.events.PacketEvent;
import com.comphenix.protocol.wrappers.WrappedChatComponent;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.bukkit.entity.Player;

public class ProtocolManager {
	private final List<PacketAdapter> listeners = new ArrayList<>();

	public void addPacketListener(PacketAdapter listener) {
		listeners.add(listener);
		listeners.sort(Comparator.comparing(PacketAdapter::getPriority));
	}

	/** Sends the player a chat packet with the text; false when a listener cancelled it. */
	public boolean sendChat(Player player, String text) {
		PacketEvent event = new PacketEvent(new PacketContainer(WrappedChatComponent.fromText(text)), player);
		for (PacketAdapter listener : listeners) {
			listener.onPacketSending(event);
		}
		return !event.isCancelled();
	}
}
