// Stand-in for the game's entity: a box of width by height standing on its position.
package net.minecraft.entity;

import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.world.World;

public class Entity {
    public World field_70170_p;
    public double field_70165_t, field_70163_u, field_70161_v, field_70142_S, field_70137_T, field_70136_U;
    public float field_70177_z, field_70125_A, field_70126_B, field_70127_C, field_70131_O, width;
    public boolean alive = true;

    public Entity(World world, float width, float height) {
        field_70170_p = world;
        this.width = width;
        field_70131_O = height;
    }

    public boolean func_70089_S() { return alive; }

    public float func_70047_e() { return field_70131_O * 0.85F; }

    /**
     * Rebuilt from the position each call; the game's stored box does not follow direct writes to
     * the position fields.
     */
    public AxisAlignedBB func_174813_aQ() {
        return new AxisAlignedBB(field_70165_t - width / 2, field_70163_u, field_70161_v - width / 2,
                field_70165_t + width / 2, field_70163_u + field_70131_O, field_70161_v + width / 2);
    }

    public double func_70068_e(Entity other) {
        double x = other.field_70165_t - field_70165_t, y = other.field_70163_u - field_70163_u, z = other.field_70161_v - field_70161_v;
        return x * x + y * y + z * z;
    }
}
