/*
 * Reads one fixed-size entry of a binary table, located through the header and decoded in the
 * header's byte order, into selected words of the entry.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class TableEntry extends TableFormat.Entry {
    public TableEntry(TableReader reader, TableFormat.Header header, long index) throws IOException {
        // One 4-byte buffer is reused for every read below.
        ByteBuffer buffer = ByteBuffer.allocate(4);
        buffer.order(header.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        // Entry i starts at entryTableOffset + entrySize * i; with offset 64 and size 40, entry 2
        // starts at 64 + 80 = 144. index is long, so the product is computed in long.
        long offset = header.entryTableOffset + (header.entrySize * index);
        // Reads the 32-bit words of this entry at byte offsets 0, 4, 8 and 20.
        this.firstWord = reader.readWord(buffer, offset);
        this.secondWord = reader.readWord(buffer, offset + 4);
        this.thirdWord = reader.readWord(buffer, offset + 8);
        this.sixthWord = reader.readWord(buffer, offset + 20);
    }
}
