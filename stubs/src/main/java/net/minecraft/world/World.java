// Stand-in for the game's world: its entities and solid blocks (unit cubes at integer coordinates).
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import net.minecraft.entity.Entity;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;

public class World {
    public final List<Entity> entities = new ArrayList<>();
    public final Set<List<Integer>> blocks = new HashSet<>();

    public <T extends Entity> List<T> func_72872_a(Class<? extends T> type, AxisAlignedBB box) {
        return entities.stream().filter(e -> type.isInstance(e) && e.func_174813_aQ().intersects(box))
                .map(type::cast).collect(Collectors.toList());
    }

    /** Clips the segment against each block's slabs; a segment along a face touches the block. */
    public RayTraceResult func_147447_a(Vec3d from, Vec3d to, boolean liquids, boolean ignoreNoBox, boolean lastUncollidable) {
        double[] p = {from.x, from.y, from.z}, d = {to.x - from.x, to.y - from.y, to.z - from.z};
        for (List<Integer> block : blocks) {
            double enter = 0, exit = 1;
            for (int i = 0; i < 3; i++) {
                double lo = (block.get(i) - p[i]) / d[i], hi = (block.get(i) + 1 - p[i]) / d[i];
                if (lo > hi) { double swap = lo; lo = hi; hi = swap; }
                if (lo > enter) enter = lo;
                if (hi < exit) exit = hi;
            }
            // The result holds only its type, without the hit point, side and block the game's
            // carries; the three flags are ignored.
            if (enter <= exit) return new RayTraceResult(RayTraceResult.Type.BLOCK);
        }
        return null;
    }
}
