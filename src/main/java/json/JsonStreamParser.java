/*
 * Iterates over successive top-level JSON values read from one Reader. hasNext peeks the
 * JsonReader and reports more input until END_DOCUMENT; next checks hasNext, then parses one value
 * with JsonStreams.parse. Reader errors become JsonSyntaxException or JsonIOException, and input
 * that exhausts the stack or memory becomes JsonException.
 */
package json;

import java.io.EOFException;
import java.io.IOException;
import java.io.Reader;
import java.util.Iterator;
import java.util.NoSuchElementException;

import common.JsonStreams;
import jsonstream.JsonReader;
import jsonstream.JsonToken;
import jsonstream.MalformedJsonException;

public final class JsonStreamParser implements Iterator {
    public final JsonReader parser;
    public final Object lock;

    public JsonStreamParser(Reader reader) {
        this.parser = new JsonReader(reader);
        // Set once here, before the first peek, so every read goes through a lenient reader.
        this.parser.lenient = true;
        this.lock = new Object();
    }

    @Override
    public Object next() {
        // Calling next after the last value throws NoSuchElementException instead of attempting a
        // parse.
        if (!this.hasNext()) {
            throw new NoSuchElementException();
        } else {
            try {
                return JsonStreams.parse(this.parser);
            } catch (StackOverflowError e) {
                // Deeply nested input can overflow the stack during parsing; both errors are
                // turned into the same unchecked JsonException.
                throw new JsonException("Failed parsing JSON source to Json", e);
            } catch (OutOfMemoryError e) {
                throw new JsonException("Failed parsing JSON source to Json", e);
            } catch (JsonException e) {
                // An end of input while parsing means there is no further element
                throw e.getCause() instanceof EOFException ? new NoSuchElementException() : e;
            }
        }
    }

    @Override
    public boolean hasNext() {
        // The peek runs under lock, and next reaches it through hasNext before parsing.
        synchronized (this.lock) {
            boolean hasMore;
            try {
                hasMore = this.parser.peek() != JsonToken.END_DOCUMENT;
            } catch (MalformedJsonException e) {
                throw new JsonSyntaxException(e);
            } catch (IOException e) {
                throw new JsonIOException(e);
            }

            return hasMore;
        }
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }
}
