/*
 * Serializes message values to tagged bytes and back: encode writes recursively into an in-memory
 * DataOutputStream, and decode reads the same tags from a duplicate of the buffer. Lists and maps
 * nest by recursion, so write and read must agree on every tag number and on the four-byte
 * big-endian count or length that follows each container, string or byte-array tag.
 */
package messaging;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A value is a type byte and its big-endian data: 0 null, 1 true, 2 false, 3 int, 4 long, 6 UTF-8
 * string and 7 byte[] (length-prefixed), 8 list and 9 map (a count, then items or key/value pairs).
 */
public class BinaryPayloadCodec implements PayloadCodec {
    /**
     * Shared stateless instance; StandardCallCodec encodes all its lists through it.
     */
    public static final BinaryPayloadCodec INSTANCE = new BinaryPayloadCodec();

    @Override
    public ByteBuffer encode(Object message) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // DataOutputStream declares IOException even though writing into a ByteArrayOutputStream
        // does not fail, so it is rethrown unchecked to keep encode's signature.
        try {
            write(new DataOutputStream(bytes), message);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        // The wrapped array holds exactly the written bytes, e.g. Integer 5 gives five bytes: tag
        // 3, then 00 00 00 05.
        return ByteBuffer.wrap(bytes.toByteArray());
    }

    @Override
    public Object decode(ByteBuffer message) {
        // A duplicate, so the caller's buffer keeps its position.
        return message == null ? null : read(message.duplicate());
    }

    private static void write(DataOutputStream out, Object value) throws IOException {
        if (value == null) {
            out.write(0);
        } else if (value instanceof Boolean) {
            // Booleans carry no data: the tag byte alone is the value.
            out.write((Boolean) value ? 1 : 2);
        } else if (value instanceof Integer) {
            out.write(3);
            out.writeInt((Integer) value);
        } else if (value instanceof Long) {
            out.write(4);
            out.writeLong((Long) value);
        } else if (value instanceof String || value instanceof byte[]) {
            // Strings are measured in UTF-8 bytes, not chars, so "é" is one char but is written
            // with length 2.
            byte[] data = value instanceof String ? ((String) value).getBytes(StandardCharsets.UTF_8) : (byte[]) value;
            out.write(value instanceof String ? 6 : 7);
            out.writeInt(data.length);
            out.write(data);
        } else if (value instanceof List) {
            out.write(8);
            out.writeInt(((List) value).size());
            for (Object item : (List) value) {
                write(out, item);
            }
        } else if (value instanceof Map) {
            out.write(9);
            out.writeInt(((Map) value).size());
            // Each entry is written key first, then value, in the map's own iteration order.
            for (Map.Entry entry : (Iterable<Map.Entry>) ((Map) value).entrySet()) {
                write(out, entry.getKey());
                write(out, entry.getValue());
            }
        } else {
            // Any other type, such as Double, stops the whole encode with
            // IllegalArgumentException.
            throw new IllegalArgumentException("Unsupported value: " + value.getClass());
        }
    }

    private static Object read(ByteBuffer in) {
        // The tag byte is signed, so a byte such as 0xFF reads as -1 and falls to the default
        // case.
        int type = in.get();
        switch (type) {
            case 0:
                return null;
            case 1:
                return Boolean.TRUE;
            case 2:
                return Boolean.FALSE;
            case 3:
                return in.getInt();
            case 4:
                return in.getLong();
            case 6:
            case 7:
                // The length prefix sizes the array, and get(data) then consumes exactly that many
                // bytes.
                byte[] data = new byte[in.getInt()];
                in.get(data);
                return type == 6 ? new String(data, StandardCharsets.UTF_8) : data;
            case 8:
                int size = in.getInt();
                // Presized from the count, since the item count is known before any item is read.
                ArrayList list = new ArrayList<>(size);
                for (int i = 0; i < size; i++) {
                    list.add(read(in));
                }
                return list;
            case 9:
                int count = in.getInt();
                HashMap map = new HashMap<>();
                for (int i = 0; i < count; i++) {
                    // Java evaluates arguments left to right, so the key is read before the value,
                    // matching the write order.
                    map.put(read(in), read(in));
                }
                return map;
            default:
                // Any tag with no case, including one read from a truncated or misaligned buffer,
                // ends decoding here.
                throw new IllegalArgumentException("Message corrupted: unknown type " + type);
        }
    }
}
