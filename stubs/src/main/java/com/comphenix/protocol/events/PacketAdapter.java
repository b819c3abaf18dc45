/* Stand-in for ProtocolLib's PacketAdapter: a plug-in's listener on outgoing packets. */
package com.comphenix.protocol.events;

import com.comphenix.protocol.PacketType;

import org.bukkit.plugin.Plugin;

public abstract class PacketAdapter {
	private final ListenerPriority priority;

	public PacketAdapter(Plugin plugin, ListenerPriority priority, PacketType... types) {
		this.priority = priority;
	}

	public ListenerPriority getPriority() {
		return priority;
	}

	public void onPacketSending(PacketEvent event) {
	}
}
