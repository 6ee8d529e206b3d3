/*
 * Abstract base for codec buffers that hold a flags bit set and a type code, with bit tests, flag
 * setting and four-character rendering of an int; subclasses supply the element-processing steps.
 */
package app.codec;

import graph.Element;

import results.Outcome;

public abstract class CodecBuffer {
    public int flags;
    public int type;
    /**
     * Reads the four bytes most significant first and turns each into one char, so bytes 0x41,
     * 0x42, 0x43, 0x44 give "ABCD".
     */
    public static String fourCcToString(int i) {
        return "" + ((char) (i >> 24 & 0xff)) + ((char) (i >> 16 & 0xff)) + ((char) (i >> 8 & 0xff)) + ((char) (i & 0xff));
    }

    /**
     * Masking after the arithmetic shift keeps the result in 0..255 even for negative input, so -1
     * gives 255.
     */
    public static int topByte(int i) {
        return i >> 24 & 255;
    }

    public static int highByte(int i) {
        return i >> 24 & 255;
    }

    public static String typeToString(int i) {
        return "" + ((char) (i >> 24 & 0xff)) + ((char) (i >> 16 & 0xff)) + ((char) (i >> 8 & 0xff)) + ((char) (i & 0xff));
    }

    public abstract void process(Element element);
    /**
     * True only if every bit of i is set: with flags 0b0110, 0b0010 passes, 0b0011 fails, and 0
     * always passes.
     */
    public final boolean hasFlag(int i) {
        return (this.flags & i) == i;
    }

    public CodecBuffer(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // Types 3 and 1 show flags as four characters; any other type falls back to
        // Object.toString.
        switch (type) {
            case 3:
                return typeToString(flags);
            case 1 :
                return fourCcToString(flags);
            default:
                return super.toString();
        }
    }

    public final boolean hasFlags(int Flags) {
        return (flags & Flags) == Flags;
    }

    public abstract void clear();

    public abstract void prepare(Element element);

    public abstract void handle(Element element);
    public abstract void apply(Element element);

    public abstract Outcome evaluate(Element element);

    public abstract void merge(Element element);

    public final void addFlag(int i) {
        flags = i | flags;
    }
    public abstract void finish(Element element);
    public CodecBuffer(int flags, int type) {
        this.type = type;
        this.flags = flags;
    }

    public CodecBuffer(int flags, Object ignored) {
        // The second argument is not read; the type is always 5.
        this(flags, 5);
    }
}
