/* Stand-in for Bukkit's PluginManager: the plug-ins by name, and the event handlers, run in EventPriority order. */
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

/**
 * Keeps plug-ins by name and annotated handler methods; callEvent passes an event to each handler
 * whose parameter accepts it, in priority order, skipping cancelled ones where asked.
 */
public class PluginManager {
	public final Map<String, Plugin> plugins = new LinkedHashMap<>();
	private final List<Handler> handlers = new ArrayList<>();

	private static class Handler {
		final Listener listener;
		final Method method;
		final Plugin plugin;
		final EventHandler info;

		Handler(Listener listener, Method method, Plugin plugin) {
			this.listener = listener;
			this.method = method;
			this.plugin = plugin;
			this.info = method.getAnnotation(EventHandler.class);
		}
	}

	public Plugin getPlugin(String name) {
		return plugins.get(name);
	}

	public boolean isPluginEnabled(String name) {
		return plugins.containsKey(name) && plugins.get(name).isEnabled();
	}

	public void registerEvents(Listener listener, Plugin plugin) {
		for (Method method : listener.getClass().getMethods()) {
			if (method.isAnnotationPresent(EventHandler.class)) {
				handlers.add(new Handler(listener, method, plugin));
			}
		}
	}

	public void callEvent(Event event) {
		List<Handler> called = new ArrayList<>();
		for (Handler handler : handlers) {
			if (handler.method.getParameterTypes()[0].isInstance(event)) {
				called.add(handler);
			}
		}
		called.sort(Comparator.comparing(handler -> handler.info.priority()));
		for (Handler handler : called) {
			if (handler.info.ignoreCancelled() && event.isCancelled()) {
				continue;
			}
			try {
				handler.method.invoke(handler.listener, event);
			} catch (ReflectiveOperationException e) {
				Bukkit.getConsoleSender().sendMessage("Could not pass event " + event.getClass().getSimpleName() + " to "
						+ handler.plugin.getName() + ": " + (e.getCause() == null ? e : e.getCause()));
			}
		}
	}
}
