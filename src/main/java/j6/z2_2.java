package j6;

import com.itextpdf.text.io.RandomAccessSourceFactory;
import com.itextpdf.text.pdf.RandomAccessFileOrArray;
import java.io.IOException;

/**
 * Shrunk name of iText's RandomAccessFileOrArray over a byte array. The tokenizer pushes one byte
 * back by writing it to l and setting m; the next read returns it.
 */
public class z2_2 extends RandomAccessFileOrArray {

    public byte l;
    public boolean m;

    public z2_2(byte[] bytes) {
        super(new RandomAccessSourceFactory().createSource(bytes));
    }

    @Override
    public int read() throws IOException {
        if (m) {
            m = false;
            return l & 0xff;
        }
        return super.read();
    }

    @Override
    public long getFilePointer() throws IOException {
        return super.getFilePointer() - (m ? 1 : 0);
    }
}
