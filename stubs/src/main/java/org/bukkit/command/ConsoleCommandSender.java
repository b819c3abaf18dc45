/* Stand-in for Bukkit's console: it has every permission, and prints and keeps what it is sent. */
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

public class ConsoleCommandSender implements CommandSender {
	public final List<String> messages = new ArrayList<>();

	public String getName() {
		return "CONSOLE";
	}

	public void sendMessage(String message) {
		messages.add(message);
		System.out.println("[CONSOLE] " + message);
	}

	public boolean hasPermission(String permission) {
		return true;
	}
}
