/*
 * Reads single unsigned 32-bit words at absolute file offsets through a FileChannel without moving
 * the channel's position.
 */
package unnamed;

import java.io.Closeable;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

/**
 * 按偏移读取文件中的字
 */
public class TableReader implements Closeable {
    private final FileChannel channel;

    public TableReader(File file) throws IOException {
        channel = new FileInputStream(file).getChannel();
    }

    /**
     * 读取文件 offset 处的无符号 32 位字，字节序取 buffer 的设置
     */
    public long readWord(ByteBuffer buffer, long offset) throws IOException {
        // The buffer needs at least 4 bytes of capacity; clear() keeps its byte order, so the
        // caller's order decides how the bytes are read.
        buffer.clear();
        buffer.limit(4);
        while (buffer.hasRemaining()) {
            // A positioned read can return fewer bytes than asked, so the loop resumes after the
            // bytes already read; reaching end of file first throws.
            if (channel.read(buffer, offset + buffer.position()) < 0) {
                throw new EOFException("no word at offset " + offset);
            }
        }
        buffer.flip();
        // The mask gives the unsigned value, so bytes FF FF FF FE become 4294967294 rather than
        // -2.
        return buffer.getInt() & 0xFFFFFFFFL;
    }

    @Override
    public void close() throws IOException {
        channel.close();
    }
}
