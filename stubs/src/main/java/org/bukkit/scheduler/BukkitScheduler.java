/* Stand-in for Bukkit's scheduler: repeating tasks, run as the host advances time tick by tick. */
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {
	private final List<long[]> timings = new ArrayList<>();
	private final List<Runnable> tasks = new ArrayList<>();
	private long tick;

	public void runTaskTimer(Plugin plugin, Runnable task, long delay, long period) {
		timings.add(new long[] {tick + Math.max(1, delay), period});
		tasks.add(task);
	}

	public void tick(long ticks) {
		for (long end = tick + ticks; tick < end;) {
			tick++;
			for (int i = 0; i < tasks.size(); i++) {
				if (timings.get(i)[0] == tick) {
					timings.get(i)[0] += timings.get(i)[1];
					tasks.get(i).run();
				}
			}
		}
	}
}
