/*
 * Finds the schema of a message class, built once per class and cached. A schema freezes a
 * message in place: list and map fields become unmodifiable and nested messages are frozen too.
 */
package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class SchemaRegistry {
    /**
     * The shared registry; makeImmutable looks up the schemas of nested messages through it, so
     * they share this cache.
     */
    public static final SchemaRegistry instance = new SchemaRegistry();
    public final ConcurrentHashMap<Class, Schema> schemas = new ConcurrentHashMap<>();

    /**
     * Returns the cached schema or builds one; if two threads build at once, putIfAbsent keeps
     * whichever was stored first and the other copy is dropped, so every caller gets the same
     * instance.
     */
    public Schema schemaFor(Class messageClass) {
        Schema schema = this.schemas.get(messageClass);
        if (schema == null) {
            schema = new Schema(messageClass);
            Schema previous = this.schemas.putIfAbsent(messageClass, schema);
            if (previous != null) {
                schema = previous;
            }
        }
        return schema;
    }

    public static final class Schema {
        public final List<Field> fields = new ArrayList<>();

        public Schema(Class messageClass) {
            // Walks up from the class through its superclasses, stopping before ProtoMessage, so
            // fields that ProtoMessage itself declares are never collected.
            for (Class c = messageClass; c != null && c != ProtoMessage.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    // Static and final fields are skipped, so makeImmutable only reads and
                    // replaces instance fields that are not final.
                    if (!Modifier.isStatic(field.getModifiers()) && !Modifier.isFinal(field.getModifiers())) {
                        field.setAccessible(true);
                        this.fields.add(field);
                    }
                }
            }
        }

        /**
         * A null field matches none of the cases and stays null; a nested message is frozen
         * through its own schema before its mutable flag is cleared, and one that is already
         * immutable is left alone.
         */
        public void makeImmutable(Object message) {
            try {
                for (Field field : this.fields) {
                    Object value = field.get(message);
                    if (value instanceof List) {
                        field.set(message, Collections.unmodifiableList((List) value));
                    } else if (value instanceof Map) {
                        field.set(message, Collections.unmodifiableMap((Map) value));
                    } else if (value instanceof ProtoMessage && ((ProtoMessage) value).isMutable()) {
                        instance.schemaFor(value.getClass()).makeImmutable(value);
                        ((ProtoMessage) value).stateBits &= ~ProtoMessage.MUTABLE_FLAG;
                    }
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
