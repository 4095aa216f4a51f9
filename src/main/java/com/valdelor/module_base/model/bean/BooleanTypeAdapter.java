/*
 * Converts loose JSON flags into a Boolean for Gson. read checks the kind of the next token and
 * picks a rule for it, and write always emits a plain JSON boolean. read never returns null, so a
 * field read through this adapter always gets a value.
 */
package com.valdelor.module_base.model.bean;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Reads a flag the server sends as true/false, as a number (non-zero is true) or as a string
 * ("true" or a non-zero number); null reads as false.
 */
public class BooleanTypeAdapter extends TypeAdapter<Boolean> {

    @Override
    public void write(JsonWriter out, Boolean value) throws IOException {
        // A null Boolean is written as false, so writing it and reading it back gives false, never
        // null.
        out.value(value != null && value);
    }

    @Override
    public Boolean read(JsonReader in) throws IOException {
        JsonToken token = in.peek();
        switch (token) {
            case BOOLEAN:
                return in.nextBoolean();
            case NUMBER:
                return in.nextInt() != 0;
            case STRING:
                String s = in.nextString().trim();
                if ("true".equalsIgnoreCase(s)) return true;
                try {
                    // After trimming, "TRUE" gives true, " 2 " parses to 2 and gives true, and "0"
                    // gives false; "false" or "yes" fail parsing and also give false.
                    return Integer.parseInt(s) != 0;
                } catch (NumberFormatException e) {
                    return false;
                }
            // JSON null, objects and arrays are consumed by skipValue so the reader moves past the
            // value, then they read as false.
            default:
                in.skipValue();
                return false;
        }
    }
}
