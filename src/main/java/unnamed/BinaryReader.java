/*
 * Makes the inherited readWord callable as a public method; the constructor and readWord only
 * delegate to ElfParser, which does the reading.
 */
package unnamed;

import com.getkeepsafe.relinker.elf.ElfParser;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * ReLinker's ElfParser with readWord opened to this package.
 */
public class BinaryReader extends ElfParser {
    public BinaryReader(File file) throws IOException {
        super(file);
    }

    @Override
    public long readWord(ByteBuffer buffer, long offset) throws IOException {
        return super.readWord(buffer, offset);
    }
}
