// Stand-in for Minecraft's class_238 (axis-aligned box): the members the mod calls.
package net.minecraft;

import java.util.Arrays;

public class class_238 {
    public final double field_1323, field_1322, field_1321, field_1320, field_1325, field_1324;

    public class_238(double x1, double y1, double z1, double x2, double y2, double z2) {
        field_1323 = Math.min(x1, x2);
        field_1322 = Math.min(y1, y2);
        field_1321 = Math.min(z1, z2);
        field_1320 = Math.max(x1, x2);
        field_1325 = Math.max(y1, y2);
        field_1324 = Math.max(z1, z2);
    }

    public class_238(class_243 a, class_243 b) {
        this(a.field_1352(), a.field_1351(), a.field_1350(), b.field_1352(), b.field_1351(), b.field_1350());
    }

    public class_243 method_1005() {
        return new class_243((field_1323 + field_1320) / 2, (field_1322 + field_1325) / 2, (field_1321 + field_1324) / 2);
    }

    private double[] values() {
        return new double[]{field_1323, field_1322, field_1321, field_1320, field_1325, field_1324};
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_238 box && Arrays.equals(values(), box.values());
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(values());
    }

    @Override
    public String toString() {
        // Minecraft formats a box's text differently; this lists the minimum then maximum bounds.
        return "box" + Arrays.toString(values());
    }
}
