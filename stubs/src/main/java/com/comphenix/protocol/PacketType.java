/* Stand-in for ProtocolLib's PacketType: the one packet type the stand-in sends. */
package com.comphenix.protocol;

public class PacketType {
	public static class Play {
		public static class Server {
			public static final PacketType CHAT = new PacketType();
		}
	}
}
