/*
 * Plain holders for a table header (byte order, entry table offset, entry size) and for four words
 * of an entry.
 */
package unnamed;

/**
 * 程序头表（ELF 风格）的格式：表头与表项
 */
public class TableFormat {
    public static class Header {
        public boolean bigEndian;
        public long entryTableOffset;
        public int entrySize;
    }

    public abstract static class Entry {
        public long firstWord;
        public long secondWord;
        public long thirdWord;
        public long sixthWord;
    }
}
