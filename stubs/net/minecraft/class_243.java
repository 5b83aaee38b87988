// Stand-in for Minecraft's class_243 (3D vector).
package net.minecraft;

public record class_243(double field_1352, double field_1351, double field_1350) {
    public double method_1025(class_243 o) {
        final double x = field_1352 - o.field_1352, y = field_1351 - o.field_1351, z = field_1350 - o.field_1350;
        return x * x + y * y + z * z;
    }
}
