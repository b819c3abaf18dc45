/* Stand-in for WorldGuard's RegionManager: the regions of one world. */
package com.sk89q.worldguard.protection.managers;

import com.sk89q.worldguard.protection.regions.ProtectedRegion;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;

public class RegionManager {
    private final List<ProtectedRegion> regions = new ArrayList<>();

    public void addRegion(ProtectedRegion region) {
        regions.add(region);
    }

    /** The regions that hold the location. */
    public List<ProtectedRegion> getApplicableRegions(Location location) {
        List<ProtectedRegion> applicable = new ArrayList<>();
        for (ProtectedRegion region : regions) {
            if (region.contains(location)) {
                applicable.add(region);
            }
        }
        return applicable;
    }
}
