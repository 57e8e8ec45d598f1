// Stand-in for Firebase Firestore (an outside document database): a small in-memory store.
package com.google.firebase.firestore;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.MapperFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.deser.std.StdDeserializer;
import com.fasterxml.jackson.databind.introspect.Annotated;
import com.fasterxml.jackson.databind.introspect.AnnotatedMember;
import com.fasterxml.jackson.databind.introspect.JacksonAnnotationIntrospector;
import com.fasterxml.jackson.databind.json.JsonMapper;
import com.fasterxml.jackson.databind.module.SimpleModule;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;
import com.fasterxml.jackson.databind.util.TokenBuffer;
import com.google.firebase.Timestamp;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Array;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Turns objects into document fields and back the way Firestore's own mapper does: public getters
 * (get*, is*, computed ones too) and public fields are the properties, a setter or private field of
 * a known property is used to read it back, @PropertyName renames, @Exclude leaves out, and fields
 * the class does not know are ignored. Jackson does the bean work; this class sets it up and keeps
 * document values to the types Firestore stores (Long, Double, Boolean, String, Timestamp, List,
 * Map), with dates as Timestamps.
 */
final class DocumentMapper {

    private static final ObjectMapper MAPPER = JsonMapper.builder()
            .annotationIntrospector(new FirestoreAnnotations())
            // Firestore never fills a collection through its getter.
            .disable(MapperFeature.USE_GETTERS_AS_SETTERS)
            .disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES)
            .disable(SerializationFeature.FAIL_ON_EMPTY_BEANS)
            .addModule(new SimpleModule()
                    .addSerializer(Timestamp.class, new EmbeddedSerializer<>(Timestamp.class))
                    .addSerializer(Date.class, new EmbeddedSerializer<>(Date.class))
                    .addDeserializer(Timestamp.class, new TimestampDeserializer()))
            .build();

    private DocumentMapper() {}

    /** The fields of a map or bean, normalised. */
    static Map<String, Object> toData(Object object) {
        if (object instanceof Map) return normaliseMap((Map<?, ?>) object);
        try {
            TokenBuffer buffer = new TokenBuffer(MAPPER, false);
            MAPPER.writeValue(buffer, object);
            return normaliseMap(MAPPER.readValue(buffer.asParser(), Map.class));
        } catch (IOException e) {
            throw new RuntimeException("Could not serialize object of type " + object.getClass().getName(), e);
        }
    }

    static <T> T toObject(Map<String, Object> data, Class<T> valueType) {
        try {
            return MAPPER.convertValue(data, valueType);
        } catch (IllegalArgumentException e) {
            throw new RuntimeException("Could not deserialize object of type " + valueType.getName(), e);
        }
    }

    /** Reads a JSON resource (the seed) into plain maps and lists. */
    static Map<?, ?> readJson(InputStream stream) throws IOException {
        return MAPPER.readValue(stream, Map.class);
    }

    /** A value as Firestore would store it; a bean becomes a map of its fields. */
    static Object normalise(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean
                || value instanceof Timestamp || value instanceof FieldValue) {
            return value;
        }
        if (value instanceof Number) {
            Number number = (Number) value;
            return number instanceof Double || number instanceof Float || number instanceof BigDecimal
                    ? (Object) number.doubleValue() : (Object) number.longValue();
        }
        if (value instanceof Date) return new Timestamp((Date) value);
        if (value instanceof Enum) return ((Enum<?>) value).name();
        if (value instanceof Character) return value.toString();
        if (value instanceof Map) return normaliseMap((Map<?, ?>) value);
        if (value instanceof Collection) {
            List<Object> list = new ArrayList<>();
            for (Object element : (Collection<?>) value) list.add(normalise(element));
            return list;
        }
        if (value.getClass().isArray()) {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < Array.getLength(value); i++) list.add(normalise(Array.get(value, i)));
            return list;
        }
        return toData(value);
    }

    private static Map<String, Object> normaliseMap(Map<?, ?> map) {
        Map<String, Object> result = new LinkedHashMap<>();
        for (Map.Entry<?, ?> entry : map.entrySet()) {
            result.put(String.valueOf(entry.getKey()), normalise(entry.getValue()));
        }
        return result;
    }

    /** Firestore's annotations in Jackson's terms. */
    private static final class FirestoreAnnotations extends JacksonAnnotationIntrospector {
        @Override
        public boolean hasIgnoreMarker(AnnotatedMember member) {
            return member.hasAnnotation(Exclude.class) || super.hasIgnoreMarker(member);
        }

        @Override
        public com.fasterxml.jackson.databind.PropertyName findNameForSerialization(Annotated annotated) {
            PropertyName name = annotated.getAnnotation(PropertyName.class);
            return name != null ? com.fasterxml.jackson.databind.PropertyName.construct(name.value())
                    : super.findNameForSerialization(annotated);
        }

        @Override
        public com.fasterxml.jackson.databind.PropertyName findNameForDeserialization(Annotated annotated) {
            PropertyName name = annotated.getAnnotation(PropertyName.class);
            return name != null ? com.fasterxml.jackson.databind.PropertyName.construct(name.value())
                    : super.findNameForDeserialization(annotated);
        }
    }

    /** Keeps Timestamps (and Dates, as Timestamps) as objects in the field map instead of JSON numbers. */
    private static final class EmbeddedSerializer<T> extends StdSerializer<T> {
        EmbeddedSerializer(Class<T> type) {
            super(type);
        }

        @Override
        public void serialize(T value, JsonGenerator generator, SerializerProvider provider) throws IOException {
            generator.writeEmbeddedObject(value instanceof Date ? new Timestamp((Date) value) : value);
        }
    }

    private static final class TimestampDeserializer extends StdDeserializer<Timestamp> {
        TimestampDeserializer() {
            super(Timestamp.class);
        }

        @Override
        public Timestamp deserialize(JsonParser parser, DeserializationContext context) throws IOException {
            Object value = parser.getEmbeddedObject();
            if (value instanceof Timestamp) return (Timestamp) value;
            if (value instanceof Date) return new Timestamp((Date) value);
            return (Timestamp) context.handleUnexpectedToken(Timestamp.class, parser);
        }
    }
}
