/* Stand-in for ProtocolLib's WrappedChatComponent: a chat text as chat JSON. */
package com.comphenix.protocol.wrappers;

import com.google.gson.JsonObject;

public class WrappedChatComponent {
	private final String json;

	private WrappedChatComponent(String json) {
		this.json = json;
	}

	public static WrappedChatComponent fromText(String text) {
		JsonObject component = new JsonObject();
		component.addProperty("text", text);
		return new WrappedChatComponent(component.toString());
	}

	public String getJson() {
		return json;
	}
}
