/*
 * Converts box and color pairs to JSON text and back for the packet. Encode writes an object whose
 * "contexts" array holds one entry per record, with a "color" number and a "box" object with the
 * six min and max coordinates. Decode reads the same keys into client-side BoxContext objects, so
 * the key names in both methods must stay in step. An empty set encodes to an empty contexts array
 * and decodes to an empty set.
 */
package net.brarolix.boa.serialisation;

import java.util.Set;
import java.util.stream.Collectors;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_238;
import net.minidev.json.JSONArray;
import net.minidev.json.JSONObject;
import net.minidev.json.parser.JSONParser;
import net.minidev.json.parser.ParseException;
import net.brarolix.boa.BoxOutline;
import net.brarolix.clienttweaks.util.BoxContext;

public class Serializer {

    /**
     * Converts the boxes and their colors to a JSON string.
     */
    public static String encode(Set<BoxOutline.BoxContextServer> contexts) {
        final JSONArray contextsSerialized = new JSONArray();
        for (BoxOutline.BoxContextServer context : contexts) {
            final JSONObject contextSerialized = new JSONObject();
            // The color is stored as a plain int, so negative values and values with the high bit
            // set round-trip unchanged.
            contextSerialized.put("color", context.color());
            final JSONObject boxSerialized = new JSONObject();
            final class_238 box = context.box();
            boxSerialized.put("minX", box.field_1323);
            boxSerialized.put("minY", box.field_1322);
            boxSerialized.put("minZ", box.field_1321);
            boxSerialized.put("maxX", box.field_1320);
            boxSerialized.put("maxY", box.field_1325);
            boxSerialized.put("maxZ", box.field_1324);
            contextSerialized.put("box", boxSerialized);
            contextsSerialized.add(contextSerialized);
        }
        final JSONObject result = new JSONObject();
        result.put("contexts", contextsSerialized);
        return result.toString();
    }

    /**
     * Parses a JSON string produced by {@link #encode(Set)} back into box contexts.
     */
    @Environment(EnvType.CLIENT)
    public static Set<BoxContext> decode(String string) {
        try {
            // Only a ParseException is wrapped below; a missing key or a value of the wrong type
            // fails inside the map step as an unchecked exception.
            return ((JSONArray) ((JSONObject) new JSONParser(4032).parse(string)).get("contexts"))
                    .stream().map(o -> {
                        final JSONObject contextSerialized = (JSONObject) o;
                        final JSONObject boxSerialized = (JSONObject) contextSerialized.get("box");
                        // The coordinates are cast straight to double, which relies on the encoder
                        // having written them from double fields.
                        return new BoxContext(
                                new class_238(
                                        (double) boxSerialized.get("minX"),
                                        (double) boxSerialized.get("minY"),
                                        (double) boxSerialized.get("minZ"),
                                        (double) boxSerialized.get("maxX"),
                                        (double) boxSerialized.get("maxY"),
                                        (double) boxSerialized.get("maxZ")
                                ),
                                Math.toIntExact((Long) contextSerialized.get("color"))
                        );
                    })
                    .collect(Collectors.toSet());
        } catch (ParseException e) {
            // Malformed text surfaces to the caller, which here is the client packet handler, as
            // an unchecked exception.
            throw new RuntimeException(e);
        }
    }
}
