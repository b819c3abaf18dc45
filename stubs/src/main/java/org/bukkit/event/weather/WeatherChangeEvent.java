/* Stand-in for Bukkit's WeatherChangeEvent: the weather in a world is about to change unless it is cancelled. */
package org.bukkit.event.weather;

import org.bukkit.event.Event;

public class WeatherChangeEvent extends Event {
}
